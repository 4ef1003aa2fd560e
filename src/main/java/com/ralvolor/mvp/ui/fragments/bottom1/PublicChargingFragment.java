/*
 * Shows a live public-pile charging order and keeps it updated. doBusiness fetches the current
 * order, and setView fills every view from it. After the first successful render, setView starts a
 * Timer that fetches the order again every six seconds. The Timer is cancelled in destoryBinding
 * or after a stop request succeeds. Depending on the order's step and status codes, setView may
 * replace this screen with the payment or record screen. The buttons open a stop confirmation that
 * calls stopCharge, a dialog showing the four-character stop code, or a help page.
 */
package com.ralvolor.mvp.ui.fragments.bottom1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentPublicPileChargingBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.OrderDetailBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.ui.fragments.bottom3.PhoneRecordNewFragment;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * description:公共桩充电界面
 */
public class PublicChargingFragment extends BaseFragment  {
    /**
     * May arrive empty; setView then takes it from the first order fetched, so later polls ask for
     * that order.
     */
    String orderNo;
    private FragmentPublicPileChargingBinding mBinding;

    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Latest order returned by getCurrentOrder, replaced on each poll and read by setView,
     * stopCharge and the stop-code dialog.
     */
    private OrderDetailBean publicOrderBean;

    /**
     * True until setView first renders a non-null order. It gates the loading indicator and makes
     * sure the timer is started only once.
     */
    private boolean isFirst = true;
    /**
     * Holds only the stop-code dialog so a second one is not opened; the stop confirmation uses
     * its own local dialog.
     */
    private CommonDialog commonDialog;

    @Override
    protected void destoryBinding() {
        mBinding = null;
        // Stops polling when the view is torn down.
        cancelTimerTask();
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentPublicPileChargingBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        mBinding.ivBack.setOnClickListener(v->pop());
    }


    private void excuTimeTask() {
        // Every call creates a new Timer and cancels any older task, so only one task is left
        // scheduled.
        mTimer = new Timer();
        if (mTimerTask != null) mTimerTask.cancel();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                getDetail();
            }
        };
        // Waits 6000 ms before the first poll and then repeats every 6000 ms, so polls land at 6
        // s, 12 s, 18 s and so on.
        mTimer.schedule(mTimerTask,6000L,6000L);
    }

    private void cancelTimerTask() {
        // Both are cancelled and set to null, so a second call, for example from destoryBinding
        // after stopCharge, does nothing.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    @Override
    public void initListener(){
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvCommit.setOnClickListener(this);
        mBinding.tvProblem.setOnClickListener(this);
        mBinding.tvService.setOnClickListener(this);
        mBinding.tvStop.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        getDetail();
    }


    private void getDetail() {
        // Only the first load shows the loading indicator; the periodic refreshes update silently.
        if (isFirst){
            showLoading();
        }
        RxWrapper.getCurrentOrder(orderNo)
                .to(RxLife.toMain(this))
                .subscribe(v->{
                    dismissLoading();
                    publicOrderBean = v;
                    setView();
                },this::showError);
    }

    private void setView(){
        // A null response leaves the previous values on screen.
        if (publicOrderBean == null) return;
        if (TextUtils.isEmpty(orderNo)){
            orderNo = publicOrderBean.getOrderNo();
        }
        // Only when the step code is "02" and the status is set. Status "01" or "04" moves to
        // PayFragment, "02" or "12" moves to PhoneRecordNewFragment, and any other status stays
        // here. The view fields below are still filled afterwards.
        if ("02".equals(publicOrderBean.getChargeStepCode()) && publicOrderBean.getStatus() != null){
            switch (publicOrderBean.getStatus()){
                case "01":
                case "04":
                    startWithPop(PayFragment.newInstance(publicOrderBean.getOrderNo()));
                    break;
                case "02":
                case "12":
                    startWithPop(PhoneRecordNewFragment.newInstance(publicOrderBean));
                    break;
                default:
                    break;
            }
        }


        mBinding.siteName.setText(publicOrderBean.getStationName());
        mBinding.tvAddr.setText(publicOrderBean.getStationAddr());
        mBinding.tvDealer.setText("服务商：" + publicOrderBean.getDealName());
        mBinding.tvNo.setText("订单编号：" + publicOrderBean.getOrderNo());
        mBinding.tvDegree.setText("充电度数：" + publicOrderBean.getPrePayElec());
        mBinding.tvVolate.setText(new SpanUtils().append("充电电压(V) ")
                .append(publicOrderBean.getCurrentU())
                .setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_16))
                .setForegroundColor(getResources().getColor(R.color.black_0))
                .setBold()
                .create());
        mBinding.tvAmber.setText(new SpanUtils().append("充电电流 ")
                .append(publicOrderBean.getCurrentI())
                .setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_16))
                .setForegroundColor(getResources().getColor(R.color.black_0))
                .setBold()
                .create());
        mBinding.tvTimePower.setText(new SpanUtils().append("实时功率(k·Wh) ")
                .append(publicOrderBean.getNowPower())
                .setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_16))
                .setForegroundColor(getResources().getColor(R.color.black_0))
                .setBold()
                .create());
        mBinding.tvSoc.setText(new SpanUtils().append("SOC ")
                .append(publicOrderBean.getSoc())
                .setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_16))
                .setForegroundColor(getResources().getColor(R.color.black_0))
                .setBold()
                .create());
        mBinding.tvMoney.setText(String.valueOf(publicOrderBean.getTActFee()));
        mBinding.tvTime.setText(publicOrderBean.getChargeHourMinute());
        mBinding.tvPower.setText(String.valueOf(publicOrderBean.getChargeVal()));
        // The background image resource comes from the order bean through getStatusImage.
        Glide.with(getContext()).load(getStatusImage()).into(mBinding.bg);
        // The label color is the color resource id supplied by the order bean.
        mBinding.pileStatus.setText(new SpanUtils().append("充电桩：")
                .append(publicOrderBean.getPileStatusDetailName())
                .setForegroundColor(getResources().getColor(publicOrderBean.getTextColor()))
                .create());

        // The stop-code button appears only when the order has a stop code; it is the only way
        // into showImageVerification.
        mBinding.tvStop.setVisibility(TextUtils.isEmpty(publicOrderBean.getStopCode()) ? View.GONE : View.VISIBLE);
        mBinding.tvTimePower.setVisibility(TextUtils.isEmpty(publicOrderBean.getNowPower()) ? View.GONE : View.VISIBLE);
        mBinding.tvSoc.setVisibility(TextUtils.isEmpty(publicOrderBean.getSoc()) ? View.GONE : View.VISIBLE);
        // The polling timer starts here, after the first good render, and not in doBusiness.
        if (isFirst) {
            excuTimeTask();
            isFirst = false;
        }

    }



    private int getStatusImage(){
        return publicOrderBean.getImageRes();
    }

    private void showError(Throwable e){
        showErrorMsg(e);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                pop();
                break;

            case R.id.tv_commit:
                //停止充电
                showLocationDialog();
                break;

            case R.id.tv_service:
                // Opens the help page in a web activity with the title 帮助.
                startHelpH5Activity("http://help.example:9100/","帮助");
                break;

            case R.id.tv_stop:
                showImageVerification();
                break;
        }
    }
    /**
     * description 停止充电确认弹框
     */
    private void showLocationDialog() {
        // Only tv_commit is handled in the listener; it sends the stop request.
        CommonDialog commonDialog = new CommonDialog(_mActivity,R.layout.dialog_stop_charge,new int[]{R.id.tv_cancel,R.id.tv_commit});
        commonDialog.show();
        commonDialog.setCancelable(true);
        commonDialog.setOnDialogItemClickListener((dialog, view) -> {
            switch (view.getId()) {
                case R.id.tv_commit:
                    stopCharge();
                    break;
            }
        });
    }

    private void stopCharge(){
        // Does nothing until an order has been loaded.
        if (publicOrderBean == null)return;
        JsonObject obj = new JsonObject();
        obj.addProperty("pileCode",publicOrderBean.getPileCode());
        obj.addProperty("port",publicOrderBean.getGunPort());
        obj.addProperty("orderNo",publicOrderBean.getOrderNo());
        // Pile type and login type are fixed at "02"; the other fields come from the current
        // order.
        obj.addProperty("pileType","02");
        obj.addProperty("loginType","02");
        obj.addProperty("versionFlag",publicOrderBean.getVersionFlag());

        showLoading();
        setShowLoading(true);
        RxWrapper.stopCharge(obj)
                .to(RxLife.toMain(this))
                .subscribe(v->{
                    // Both loading states are reset on success; showStopError resets the flag on
                    // failure.
                    setShowLoading(false);
                    dismissLoading();
                    if (v != null){
                        // Polling is cancelled before leaving, so no further fetch runs against
                        // this screen.
                        cancelTimerTask();
                        startWithPop(PhoneRecordNewFragment.newInstance(v));
                    }
                },this::showStopError);
    }


    private void showStopError(Throwable e){
        setShowLoading(false);
        showErrorMsg(e);
    }


    private void showImageVerification() {
        // Stops a second stop-code dialog from stacking on top of one that is already showing.
        if (commonDialog != null && commonDialog.isShowing()) return;
        commonDialog = new WeakReference<>(new CommonDialog(_mActivity,R.layout.dialog_stop_code,new int[]{R.id.iv_close}, false, false)).get();
        // With cancelling and outside touches turned off, the iv_close button is the only way to
        // close the dialog.
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
        TextView num1 = commonDialog.findViewById(R.id.num1);
        TextView num2 = commonDialog.findViewById(R.id.num2);
        TextView num3 = commonDialog.findViewById(R.id.num3);
        TextView num4 = commonDialog.findViewById(R.id.num4);
        // Puts each of the first four characters of the stop code into its own box; for "4821" the
        // boxes show 4, 8, 2 and 1.
        num1.setText(publicOrderBean.getStopCode().substring(0,1));
        num2.setText(publicOrderBean.getStopCode().substring(1,2));
        num3.setText(publicOrderBean.getStopCode().substring(2,3));
        num4.setText(publicOrderBean.getStopCode().substring(3,4));
        commonDialog.setOnDialogItemClickListener(new CommonDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CommonDialog dialog, View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        commonDialog.dismiss();
                        break;
                }
            }
        });
    }

}

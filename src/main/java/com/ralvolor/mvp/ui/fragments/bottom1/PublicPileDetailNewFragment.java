/*
 * Shows one public charging pile's details and runs the flow to start charging on it, from picking
 * an amount to confirming that charging began. initPage reads the PileBean passed by newInstance,
 * fills the views, restores the last chosen amount, starts a 5-second detail refresh and registers
 * a local receiver for payment results. startPay builds the pay request from the selected amount,
 * the deduction checkboxes and the chosen port. On success it either hands off to WXPayUtil, whose
 * result comes back through the receiver, or shows the countdown dialog directly. A one-second
 * timer drives that dialog's clock, and at its second tick queryPay starts polling until the pile
 * reports a start or the clock passes one minute.
 */
package com.ralvolor.mvp.ui.fragments.bottom1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentPublicPileDetailNewBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.PileBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.ui.fragments.bottom3.MessageFragment;
import com.ralvolor.mvp.util.ToastUtil;
import com.ralvolor.mvp.util.WXPayUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Implements the checked-change listener so the wallet and card-electric checkboxes can clear each
 * other in onCheckedChanged.
 */
public class PublicPileDetailNewFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private FragmentPublicPileDetailNewBinding mBinding;

    private boolean isCardElectric; // 是否有刷卡电量
    private boolean isWallet;       // 是否有钱包余额
    private boolean startOrEnd;     // 开始充电或结束充电

    /**
     * -1 means no amount is chosen. 0 to 5 index the six amount views in order, worth 20, 30, 50,
     * 100, 150 and 200 yuan. The value is saved as "last_check" only after a pay request succeeds.
     */
    private int mSelectedPostion = -1;
    /**
     * Port string taken from the pile at setup and sent unchanged as gunPort in the pay request.
     */
    private String gunPort;
    private PileBean pileBean;
    /**
     * Status entry picked by setChoosePort. It drives the background image, the status text and
     * whether commit is enabled, and startPay checks its code before paying.
     */
    private PileBean.StatusListBean statusListBean;
    /**
     * Holds the 5-second refresh subscription so onDestroy can dispose it.
     */
    private Disposable mDisposable;

    private boolean isFirstChecked = true; // 一枪还是二枪
    /**
     * setView runs again on every refresh, so this flag keeps excuTimeTask from starting more than
     * one timer.
     */
    private boolean isFirst = true;

    private MyBroadcastReceiver myBroadcastReceiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * The pile is stored under "data", and initPage reads it back from there, so instances must be
     * built through this method.
     */
    public static PublicPileDetailNewFragment newInstance(PileBean data) {
        Bundle args = new Bundle();
        PublicPileDetailNewFragment fragment = new PublicPileDetailNewFragment();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentPublicPileDetailNewBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // Restores the amount saved by the last successful payment. The default of -1 leaves
        // nothing selected.
        mSelectedPostion = SPUtils.getInstance().getInt("last_check", mSelectedPostion);
        pileBean = (PileBean) getArguments().getSerializable("data");
        mBinding.tvTitle.setText(pileBean.getStationName());
        // setGun runs before setView because setChoosePort inside setView picks the list entry
        // from the isFirstChecked flag that setGun sets.
        setGun(pileBean.getGunPort());
        setView();
        setDefaultCheck();
        refreshPile();
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        myBroadcastReceiver = new MyBroadcastReceiver();
        // Both payment result actions go to one receiver. destoryBinding unregisters it.
        IntentFilter intentFilter = new IntentFilter("wx_pay_success");
        intentFilter.addAction("wx_pay_failed");
        localBroadcastManager.registerReceiver(myBroadcastReceiver, intentFilter);
    }

    /**
     * Uses the same index-to-amount pairs as selectDegrees and startPay. For -1 or any other
     * value, no case matches, so no view is selected and mDegrees stays null.
     */
    private void setDefaultCheck() {
        switch (mSelectedPostion) {
            case 0:
                mBinding.tvDegrees5.setSelected(true);
                setDegreesText(20.0);
                break;
            case 1:
                mBinding.tvDegrees10.setSelected(true);
                setDegreesText(30.0);
                break;
            case 2:
                mBinding.tvDegrees15.setSelected(true);
                setDegreesText(50.0);
                break;
            case 3:
                mBinding.tvDegrees20.setSelected(true);
                setDegreesText(100.0);
                break;
            case 4:
                mBinding.tvDegrees30.setSelected(true);
                setDegreesText(150.0);
                break;
            case 5:
                mBinding.tvDegreesAll.setSelected(true);
                setDegreesText(200.0);
                break;
        }
    }

    private void setView() {
        if (pileBean == null) {
            return;
        }
        mBinding.siteName.setText(pileBean.getStationName());
        mBinding.tvDealer.setText("服务商:" + pileBean.getDealName());
        mBinding.tvNo.setText("编号: " + pileBean.getPileCode());
        mBinding.tvPrice.setText(new SpanUtils().append(pileBean.getChargeAmtString()).setFontSize(getResources().getDimensionPixelSize(R.dimen.sp22)).append("元/度").create());
        mBinding.tvAmber.setText("电流:" + pileBean.getRatedCurrentFormat());
        mBinding.tvPower.setText("功率:" + pileBean.getRatedPowerFormat());
        setChoosePort();
        if (isFirst) {
            excuTimeTask();
            isFirst = false;
        }
    }

    /**
     * The first gun takes entry 0 and the second takes entry 1. If the list is null or empty, or
     * the second gun is wanted but there is only one entry, the method returns and the previous
     * statusListBean, possibly null, is kept.
     */
    private void setChoosePort() {
        List<PileBean.StatusListBean> statusList = pileBean.getStatusList();
        if (statusList == null || statusList.size() == 0) {
            return;
        } else {
            if (isFirstChecked) {
                statusListBean = statusList.get(0);
            } else if (statusList.size() == 1) {
                return;
            } else {
                statusListBean = statusList.get(1);
            }

            Glide.with(getContext()).load(getStatusImage(statusListBean)).into(mBinding.bg);
            mBinding.pileStatus.setText(new SpanUtils().append("充电桩：").append(statusListBean.getPileStatusDetailName()).setForegroundColor(getResources().getColor(statusListBean.getTextColor())).create());
            // Commit is enabled purely by the port's enable flag, and each refresh recomputes it.
            mBinding.tvCommit.setEnabled(statusListBean.isEnable());
        }

    }

    private int getStatusImage(PileBean.StatusListBean statusListBean) {
        return statusListBean.getImageRes();
    }

    private void showError(Throwable throwable) {
        dismissTimeCut();
        showErrorMsg(throwable);
    }

    /**
     * 设置一枪还是二枪，以及钱包和刷卡电量余额
     */
    private void setGun(String port) {
        // Port "1" means the first gun, and every other value, including null, means the second.
        // Each balance row is hidden when its balance is zero or below. isWallet and
        // isCardElectric are only ever set to true here.
        gunPort = port;
        //portBean 第一枪
        if (StringUtils.equals("1", port)) {
            isFirstChecked = true;
        } else {
            isFirstChecked = false;
        }
        if (pileBean.getWalletBalanceDouble() <= 0) {
            mBinding.rlBalancePurse.setVisibility(View.GONE);
        } else {
            mBinding.rlBalancePurse.setVisibility(View.VISIBLE);
            mBinding.tvBalancePurseNum.setText(pileBean.getWalletBalance() + "元");
            isWallet = true;
        }
        if (pileBean.getCardElectricBalanceDouble() <= 0) {
            mBinding.rlBalanceOccasion.setVisibility(View.GONE);
            if (isWallet) {
                mBinding.cbBalancePurse.setChecked(true);
            }
        } else {
            mBinding.rlBalanceOccasion.setVisibility(View.VISIBLE);
            mBinding.tvBalanceOccasionNum.setText(pileBean.getCardElectricBalance() + "度");
            isCardElectric = true;
            // When a card-electric balance exists, that option is checked by default. The wallet
            // is pre-checked only when there is a wallet balance and no card balance.
            mBinding.cbBalanceOccasion.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one box unchecks the other, while unchecking does nothing, so both may end up
        // unchecked. The nested uncheck fires this callback with false, so it does not loop.
        if(buttonView.getId() == R.id.cb_balance_purse){
            if (isChecked) {
                mBinding.cbBalanceOccasion.setChecked(false);
            }
        }
        if(buttonView.getId() == R.id.cb_balance_occasion){
            if (isChecked) {
                mBinding.cbBalancePurse.setChecked(false);
            }
        }
    }

    @Override
    public void initListener() {
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvCommit.setOnClickListener(this);
        mBinding.tvService.setOnClickListener(this);
        mBinding.ivMsg.setOnClickListener(this);
        mBinding.cbBalanceOccasion.setOnCheckedChangeListener(this);
        mBinding.cbBalancePurse.setOnCheckedChangeListener(this);

        // Touch listeners replace click listeners. touchEcent consumes every event and acts on
        // ACTION_DOWN, so the selection changes on press.
        mBinding.tvDegrees5.setOnTouchListener((view, event) -> touchEcent(event, mBinding.tvDegrees5));
        mBinding.tvDegrees10.setOnTouchListener((view, event) -> touchEcent(event, mBinding.tvDegrees10));
        mBinding.tvDegrees15.setOnTouchListener((view, event) -> touchEcent(event, mBinding.tvDegrees15));
        mBinding.tvDegrees20.setOnTouchListener((view, event) -> touchEcent(event, mBinding.tvDegrees20));
        mBinding.tvDegrees30.setOnTouchListener((view, event) -> touchEcent(event, mBinding.tvDegrees30));
        mBinding.tvDegreesAll.setOnTouchListener((view, event) -> touchEcent(event, mBinding.tvDegreesAll));
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.iv_msg:
                start(new MessageFragment());
                break;
            case R.id.tv_commit:
                startPay();
                break;
            case R.id.tv_service:
                startHelpH5Activity("http://help.example:9100/", "帮助");
                break;
            default:
                break;
        }
    }

    private void startPay() {

        // The selected amount is read back from the view selection. If nothing is selected,
        // mSelectedPostion stays -1.
        mSelectedPostion = -1;
        if (mBinding.tvDegrees5.isSelected()) {
            mSelectedPostion = 0;
        }
        if (mBinding.tvDegrees10.isSelected()) {
            mSelectedPostion = 1;
        }
        if (mBinding.tvDegrees15.isSelected()) {
            mSelectedPostion = 2;
        }
        if (mBinding.tvDegrees20.isSelected()) {
            mSelectedPostion = 3;
        }
        if (mBinding.tvDegrees30.isSelected()) {
            mSelectedPostion = 4;
        }
        if (mBinding.tvDegreesAll.isSelected()) {
            mSelectedPostion = 5;
        }

        // The saved position is always recomputed from the views first, so a tap that deselects
        // the current amount makes this check fail with the toast.
        if (pileBean == null) {
            return;
        }
        if (mSelectedPostion == -1) {
            ToastUtil.showToast("请选择充电金额");
            return;
        }
        // statusListBean is only assigned in setChoosePort, so the request is blocked until that
        // method has picked a port. An empty status code blocks the request without any
        // message.
        if (statusListBean == null || TextUtils.isEmpty(statusListBean.getPileStatusDetailCode())) {
            return;
        }

        // Each listed status code shows its message for 5 seconds and closes this page. Any other
        // code goes on to payment.
        switch (statusListBean.getPileStatusDetailCode()) {
            case "14":
                showChargeErrorDialog("充电枪未连接，请插枪后重试", 5000);
                pop();
                return;
            case "22":
                showChargeErrorDialog("充电桩离线，请更换其他充电桩", 5000);
                pop();
                return;
            case "15":
                showChargeErrorDialog("充电桩故障，请检查急停按钮或更换充电桩使用", 5000);
                pop();
                return;
            case "19":
                showChargeErrorDialog("车辆是否处于充电预约中或尝试重新插拔枪", 5000);
                pop();
                return;
            case "11":
                showChargeErrorDialog("充电桩正在充电中，请检查充电桩或更换充电桩使用", 5000);
                pop();
                return;
            case "23":
                showChargeErrorDialog("充电桩处于急停中，请检查急停按钮\n解除急停方法：旋转急停按钮", 5000);
                pop();
                return;
        }
        // deductionWay starts at "04" and becomes "06" when the card box is checked. The wallet
        // block below sets "05" later, so the wallet wins if both boxes are checked.
        boolean walletUse = mBinding.cbBalancePurse.isChecked();
        String deductionWay = "04";
        if(mBinding.cbBalanceOccasion.isChecked()) {
            deductionWay = "06";
        }
        String deductionFee = "0";
        // Never null here: a selected amount view implies setDegreesText has stored its amount.
        Double chargeValue = getChargeValue();

        // 使用钱包时，抵扣金额不超过钱包余额
        if(walletUse){
            deductionWay = "05";
            // Wallet covers up to the chosen amount. Example: amount 50, wallet 30 gives
            // deductionFee "30.0" and leaves chargeValue at 20.0; a wallet of 60 gives "50.0" and
            // leaves 0.0. The value sent as inExpAmount below
            // is only the part the wallet does not cover.
            if(pileBean.getWalletBalanceDouble() >= chargeValue){
                deductionFee = chargeValue.toString();
                chargeValue = 0.0;
            } else {
                deductionFee = pileBean.getWalletBalanceDouble().toString();
                chargeValue -= pileBean.getWalletBalanceDouble();
            }
        }

        JsonObject params = new JsonObject();
        params.addProperty("inExpAmount", chargeValue);
        params.addProperty("transactionChannel", "07");
        params.addProperty("gunPort", gunPort);
        params.addProperty("pileCode", pileBean.getPileCode());
        params.addProperty("deductionWay", deductionWay);
        params.addProperty("deductionFee", deductionFee);

        // Commit stays disabled while the request runs and is re-enabled in doFinally whichever
        // way it ends, including just before the external pay screen opens.
        showLoading();
        RxWrapper.requestPay(params).doOnSubscribe(disposable -> {
            mBinding.tvCommit.setEnabled(false);
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            mBinding.tvCommit.setEnabled(true);
        }).to(RxLife.toMain(this)).subscribe(wxPayBean -> {
            SPUtils.getInstance().put("last_check", mSelectedPostion);
            // On the jump path, the countdown starts only when the receiver gets the success
            // broadcast. Otherwise it starts at once.
            if (wxPayBean.isJumpToWx()) {
                WXPayUtil.startWxPay(wxPayBean, getActivity());
            } else {
                showTimeCutDown(true);
            }
        }, this::showError);
    }

    /**
     * Built once and reused for every countdown. The two text views are looked up only on the
     * first show, and the timer and showTimeCutDown write into them.
     */
    private void showChargingDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(_mActivity, R.layout.dialog_charge_launching);
            commonDialog.setCancelable(false);
            commonDialog.setmIsDismissTouchOut(false);
        }
        commonDialog.show();

        if(top_text == null) {
            top_text = commonDialog.findViewById(R.id.tvStatus);
            time_cut_down = commonDialog.findViewById(R.id.tv_time);
        }
    }
    CommonDialog commonDialog;
    /**
     * Builds a new dialog on each call and cancels it after the delay by posting to its text view.
     * An empty message becomes a generic failure text. A delay of 0 means 1500 ms, so queryPay's
     * failure dialog stays 1.5 s and startPay's stays 5 s.
     */
    private void showChargeErrorDialog(String msg, long delayMillis) {
        CommonDialog failedDialog = new CommonDialog(_mActivity, R.layout.dialog_charge_error);
        failedDialog.setCancelable(false);
        failedDialog.setmIsDismissTouchOut(false);
        failedDialog.show();
        TextView error_msg = failedDialog.findViewById(R.id.error_msg);

        if (TextUtils.isEmpty(msg)) {
            msg = "充电失败";
        }

        error_msg.setText(msg);
        error_msg.postDelayed(failedDialog::cancel, (delayMillis == 0) ? 1500 : delayMillis);
    }

    /**
     * Clearing showTimeCut and cutTime stops the timer from counting and polling, and makes the
     * next countdown start at 00:00. Nothing is reset unless the dialog is showing.
     */
    private void dismissTimeCut() {
        if (commonDialog != null && commonDialog.isShowing()) {
            showTimeCut = false;
            cutTime = 0;
            commonDialog.dismiss();
            setShowLoading(false);
        }
    }

    /**
     * second wraps back to 0 on every sixth tick. cutTime counts the seconds the countdown dialog
     * has been open.
     */
    private int second;
    private int cutTime;
    private boolean showTimeCut;
    TextView top_text;
    TextView time_cut_down;
    /**
     * The timer thread writes time, and the handler shows it on the main thread, because views may
     * not be touched from the timer thread.
     */
    private String time;
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            time_cut_down.setText(time);
        }
    };

    /**
     * The flag picks the "starting" or "ending" title. Every call in this class passes true.
     */
    private void showTimeCutDown(boolean startOrEnd) {
        dismissLoading();
        this.startOrEnd = startOrEnd;
        showTimeCut = true;
        showChargingDialog();
        setShowLoading(true);
        if (top_text != null) {
            if (!startOrEnd) {
                top_text.setText("结束充电中……");
            } else {
                top_text.setText("启动充电中……");
            }
        }
        if (time_cut_down != null)
            this.time_cut_down.setText("00:00");
    }

    private Timer mTimer;
    private TimerTask mTimerTask;
    JsonObject jsonObject = new JsonObject();
    /**
     * The task fires every second after a one-second delay on the Timer's own thread. Only the
     * first setView call starts it.
     */
    private void excuTimeTask() {
        mTimer = new Timer();
        if (mTimerTask != null) {
            mTimerTask.cancel();  //将原任务从队列中移除
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                second++;
                if (showTimeCut) {
                    cutTime++;
                }
                if (second % 6 == 0) {
                    second = 0;
                }

                if (showTimeCut && time_cut_down != null) {
                    // The elapsed seconds are formatted as milliseconds, so for example cutTime 5
                    // is shown as "00:05".
                    time = TimeUtils.millis2String(cutTime * 1000, "mm:ss");
                    handler.sendEmptyMessage(1);

                    // 计时到第2秒时开始查询启动结果
                    if(cutTime == 2) {
                        // Polling begins only on the tick where cutTime equals exactly 2, so each
                        // countdown starts one query chain. queryPay keeps itself going after
                        // that. Re-adding the same keys overwrites the shared jsonObject.
                        jsonObject.addProperty("port", pileBean.getGunPort());
                        jsonObject.addProperty("pileCode", pileBean.getPileCode());
                        queryPay();
                    }
                }
            }
        };

        mTimer.schedule(mTimerTask, 1000, 1000);  //第二个参数是初次执行时间，第三个参数是执行间隔时间
    }

    /**
     * Called from destoryBinding so the one-second task stops once the views are gone.
     */
    private void cancelTimerTask() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Returning true consumes every touch, so the view gets no click or other default handling.
     * Only ACTION_DOWN changes the selection.
     */
    private boolean touchEcent(MotionEvent motionEvent, TextView textView) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            selectDegrees(textView);
            textView.requestFocus();
            hideSoftKeyboard(getContext(), textView);
        }
        return true;
    }


    public void hideSoftKeyboard(Context context, View view) {
        if (view == null)
            return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // 点击已选中的项会取消选中，点击其他项则只选中该项
    private void selectDegrees(TextView textView) {
        // Because of short-circuiting, setDegreesText runs only for the tapped view when it was
        // unselected, and its true result selects it. Every other view becomes unselected. A
        // deselect leaves mDegrees at its old value, but startPay then finds no position.
        mBinding.tvDegrees5.setSelected(textView == mBinding.tvDegrees5 && !mBinding.tvDegrees5.isSelected() && setDegreesText(20.0));
        mBinding.tvDegrees10.setSelected(textView == mBinding.tvDegrees10 && !mBinding.tvDegrees10.isSelected() && setDegreesText(30.0));
        mBinding.tvDegrees15.setSelected(textView == mBinding.tvDegrees15 && !mBinding.tvDegrees15.isSelected() && setDegreesText(50.0));
        mBinding.tvDegrees20.setSelected(textView == mBinding.tvDegrees20 && !mBinding.tvDegrees20.isSelected() && setDegreesText(100.0));
        mBinding.tvDegrees30.setSelected(textView == mBinding.tvDegrees30 && !mBinding.tvDegrees30.isSelected() && setDegreesText(150.0));
        mBinding.tvDegreesAll.setSelected(textView == mBinding.tvDegreesAll && !mBinding.tvDegreesAll.isSelected() && setDegreesText(200.0));
    }

    String[] words2 = {"5度", "10度", "15度", "20度", "充满即止"};

    private Double mDegrees = null;

    /**
     * Stores the amount and shows it with an estimated energy equal to the amount divided by the
     * price, truncated. For example, 50 yuan at a price of 1.2 shows 41. The method returns true
     * so it can sit inside selectDegrees' && chains.
     */
    private Boolean setDegreesText(double degrees) {
        this.mDegrees = degrees;

        mBinding.tvMode.setText(new SpanUtils().append("请选择充电金额").append("（").append(String.valueOf(mDegrees.intValue())).append("元，").append("预估充电").append(String.valueOf((int)(degrees / Double.parseDouble(pileBean.getChargeAmt()))) ).setFontSize(getResources().getDimensionPixelSize(R.dimen.sp22)).append("度）").create());
        return true;
    }

    private Double getChargeValue() {
        return mDegrees;
    }

    private String getChargeMode() {
        // "3" once any amount has been stored, "1" while mDegrees is still null.
        return mDegrees == null ? "1" : "3";
    }

    private String getChargePort() {
        // Maps the gun flag back to the port string "1" or "2".
        return isFirstChecked ? "1" : "2";
    }

    private void refreshPile() {
        // Fetches the pile every 5 seconds after an initial 5-second wait. A non-null result
        // replaces pileBean and reruns setView, which refreshes the texts and the port status.
        // Fetch errors are handled per request, so the interval keeps running.
        mDisposable = Observable.interval(5, 5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    RxWrapper.getPileDetail(pileBean.getPileCode()).to(RxLife.toMain(this)).subscribe(bean -> {
                        dismissLoading();
                        if (bean != null) {
                            pileBean = bean;
                            setView();
                        }
                    }, throwable -> showErrorMsg(throwable));
                });
    }

    private void queryPay() {
        RxWrapper.queryPay(jsonObject).doOnSubscribe(disposable -> {
        }).doFinally(() -> {
        }).to(RxLife.toMain(this)).subscribe(queryPayBean -> {
            // A true flag closes the countdown and replaces this page with the charging page.
            if (queryPayBean.isFlag()) {
                dismissTimeCut();
                startWithPop(new PublicChargingFragment());
            } else {
                // 计时超过01:00仍未启动则提示失败，否则继续查询
                if(time_cut_down != null && time_cut_down.getText().length() > 0 &&
                        Integer.parseInt(time_cut_down.getText().toString().replace(":","")) > 100) {
                    dismissTimeCut();
                    showChargeErrorDialog(queryPayBean.getRemark(), 0);
                } else {
                    // The next query is sent as soon as a negative answer arrives, with no delay
                    // between requests.
                    queryPay();
                }
            }
        }, this::showError);
    }


    @Override
    protected void destoryBinding() {
        mBinding = null;
        cancelTimerTask();
        if (localBroadcastManager != null && myBroadcastReceiver != null) {
            localBroadcastManager.unregisterReceiver(myBroadcastReceiver);
        }
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A success broadcast starts the same countdown as the direct success path. A failure
            // broadcast re-enables commit and shows a retry toast.
            if ("wx_pay_success".equals(intent.getAction())) {
                showTimeCutDown(true);
            } else if ("wx_pay_failed".equals(intent.getAction())) {
                mBinding.tvCommit.setEnabled(true);
                ToastUtil.showToast("支付失败，请重试");
            }
        }

    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the 5-second detail refresh started in refreshPile.
        mDisposable.dispose();
    }
}

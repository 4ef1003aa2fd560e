/*
 * Shows one private charging pile and drives it either through the server (linkMode4G true) or
 * over a Bluetooth link to the pile. In server mode getDetail fetches a ChargeDetail and setView
 * renders it, while start, stop, reservation and plug-and-charge actions become RxWrapper
 * requests. In Bluetooth mode the same actions become BleUtils writes; their answers arrive in
 * myNotifyCallBack and reservation results are then mirrored to the server through
 * submitReservation. A one-second Timer refreshes details on every sixth tick while requested is
 * true, and requested is cleared whenever the fragment opens another screen. A failed or dropped
 * Bluetooth link calls go4g, which clears the Bluetooth state and returns to server mode.
 */
package com.ralvolor.mvp.ui.fragments.bottom2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ThreadUtils;
import cn.com.heaton.blelibrary.ble.zdutils.BleUtils;
import cn.com.heaton.blelibrary.ble.zdutils.PileDataBean;
import cn.com.heaton.blelibrary.ble.zdutils.ZDNotifyCallBack;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.PrivateDetailLayoutBinding;
import com.ralvolor.mvp.global.base.App;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.base.SupportFragment;
import com.ralvolor.mvp.model.ChargeDetail;
import com.ralvolor.mvp.model.StartResultBean;
import com.ralvolor.mvp.model.WeekBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.LocalTipDialog;
import com.ralvolor.mvp.ui.customView.BleDialog;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.ui.fragments.MainFragment;
import com.ralvolor.mvp.ui.fragments.bottom3.MessageFragment;
import com.ralvolor.mvp.ui.fragments.localble.LocalPileFragment;
import com.ralvolor.mvp.util.ToastUtil;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class PrivateDetailFragment extends BaseFragment {
    /**
     * Created on first use by showTypeChooseDialog and then reused; its two panels are restyled on
     * every show to match the current mode.
     */
    CommonDialog typeChooseDialog;
    private ChargeDetail chargeDetail;
    /**
     * Seconds elapsed while the start/stop progress dialog is up. MyTimerTask increments it only
     * while showTimeCut is true, and dismissTimeCut resets it to 0.
     */
    private int cutTime;
    /**
     * Tick counter for MyTimerTask; it is reset to 0 on every sixth tick, when details are
     * refreshed.
     */
    private int second;
    private boolean showTimeCut;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * True until the first ChargeDetail has been rendered. getDetail shows the loading view only
     * then, setView starts the polling timer once and clears the flag, and onSupportVisible skips
     * its refresh while the flag is still set.
     */
    private boolean isFirst = true;
    /**
     * Set by showTimeCutDown: true for a start request, false for a stop request. chargeResult
     * uses it to choose both the toast text and the delay before refreshing.
     */
    private boolean startOrEnd;
    /**
     * mm:ss text built on the Timer thread in MyTimerTask; handler copies it into time_cut_down.
     */
    private String time;
    CommonDialog commonDialog;
    TextView time_cut_down;
    TextView top_text;
    /**
     * Receives the empty message that MyTimerTask sends each second and writes time into the
     * countdown view, so the view is touched only on the thread that created the handler rather
     * than on the Timer thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {//更新UI
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            time_cut_down.setText(time);
        }
    };
    private CommonDialog couponDialog;
    /**
     * When false, showChargeUI ignores status codes unless isStop is set. setView clears it for a
     * non-new pile with an active reservation, so the reservation label it has just applied is not
     * overwritten by the later setUI call.
     */
    private boolean setUi = true;
    /**
     * Gate for detail refreshes and error handling. It is false while the fragment is invisible or
     * after it has started another screen, and onSupportVisible sets it back to true.
     */
    private boolean requested = true;

    /**
     * The pile code is stored under the key "data"; getInitData reads it back together with the
     * pile name.
     */
    public static PrivateDetailFragment newInstance(String data, String pileName) {
        Bundle bundle = new Bundle();
        PrivateDetailFragment fragment = new PrivateDetailFragment();
        bundle.putSerializable("data", data);
        bundle.putSerializable("pileName", pileName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void destoryBinding() {
        dismissMorePileDialog();
        BusUtils.unregister(this);
        mBinding = null;
    }
    PrivateDetailLayoutBinding mBinding;
    @Override
    public View getContentView(LayoutInflater layoutInflater, ViewGroup container) {

        mBinding = PrivateDetailLayoutBinding.inflate(layoutInflater, container, false);

        return mBinding.getRoot();
    }

    String pileName;
    String pileCode;
    @SuppressLint("SetTextI18n")
    @Override
    public void initPage(Bundle data) {
        // Reads the pile code and name from the fragment arguments and ignores the data parameter.
        getInitData(getArguments());
        mBinding.toolBar.setNavigationOnClickListener(v -> {
            pop();
        });
    }

    public void getInitData(Bundle data) {
        pileCode = data.getString("data");
        pileName = data.getString("pileName");
    }
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Stops timer-driven refreshes and error dialogs while another screen covers this one.
        requested = false;
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        requested = true;
        // Clearing isDismiss lets the Bluetooth prompt appear again after the user returns. On the
        // first visit doBusiness already loads details, so only later visits refresh here.
        isDismiss = false;
        if (isFirst) return;
        getDetail();
    }
    @Override
    public void onNewBundle(Bundle args){
        super.onNewBundle(args);
    }
    @Override
    public void initListener() {
        mBinding.setTime.setOnClickListener(this);
        mBinding.setting.setOnClickListener(this);
        mBinding.startCharge.setOnClickListener(this);
        mBinding.openTime.setOnClickListener(this);
        mBinding.personAdd.setOnClickListener(this);
        mBinding.ivMsg.setOnClickListener(this);
        mBinding.tvConnectType.setOnClickListener(this);
        mBinding.tvChange.setOnClickListener(this);
        mBinding.openCharge.setOnClickListener(this);
        mBinding.tvAli.setOnClickListener(this);

        // Sends the whitelist inquiry straight to the connected pile; the answer arrives in
        // on8047WhiteNotify.
        mBinding.tvWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BleUtils.INSTANCE.write0047Inquiry(mConnectedDevice);
            }
        });
    }
    @Override
    public void doBusiness() {
        getDetail();
    }

    /**
     * Runs once from doBusiness, again on each later visible event, and every six seconds from
     * MyTimerTask. In server mode it fetches details and re-renders. In Bluetooth mode it asks the
     * pile for its status with write0051, and the reply lands in on8051Notify.
     */
    private void getDetail() {
        if (!requested) return;
        if (isFirst) {
            showLoading();
        }
        if (linkMode4G){
            // The request is bound to the fragment lifecycle through RxLife, so the result is
            // delivered on the main thread and dropped once the fragment is gone.
            RxWrapper.getPrivatePileDetail(pileCode).to(RxLife.toMain(PrivateDetailFragment.this)).subscribe(item -> {
                dismissLoading();
                // openTime is disabled while a reservation toggle is in flight; any fresh detail
                // response re-enables it.
                mBinding.openTime.setEnabled(true);
                this.chargeDetail = item;
                showCouponDialog();
                // isNew selects the newer reservation flow, isBluetooth allows the Bluetooth
                // fallback prompts, and a connect way containing "03" marks the pile as already
                // bound for Bluetooth.
                isNew = item.getIsNew().equals("Y");
                isBluetooth = item.getIsBluetooth().equals("Y");
                hasBoundBle = item.getConnectWay().contains("03");
                setView();
                // When the connect way is exactly "03", server mode is abandoned and a scan starts
                // at once. requestScan reads chargeDetail, so it must already be set by this
                // point.
                if (item.getConnectWay().equals("03")) {//只有蓝牙
                    linkMode4G = false;
                    requestScan();
                }
                // The multi-phone dialog shows only when more than one phone is registered and the
                // stored week number is lower than the current one. The stored value defaults to
                // -1, so the first qualifying load always shows it.
                if (item != null&& item.getUserPhoneCount() > 1&& SPUtils.getInstance().getInt("key_week",-1) < getWeek()) {
                    showMorePileDialog();
                }
            }, e -> {
                showOpenError(e);
            });
        }else {
            // A missing or dropped Bluetooth link falls back to 4G instead of writing to a dead
            // device, unless a scan or connection is still under way.
            if (mConnectedDevice==null||mConnectedDevice.isDisconnected()){
                if (mBleLinking) return;
                go4g();
                return;
            }
            // requested is checked again here because the scan and connect checks above can return
            // early without touching it.
            if (!requested) return;
            // In Bluetooth mode this write is the whole refresh; the UI updates later from
            // on8051Notify.
            BleUtils.INSTANCE.write0051(pileCode,mConnectedDevice);
        }
    }
    /**
     * Returns true, after showing the Bluetooth prompt, when the last server status code is "22"
     * and the pile supports Bluetooth. Every action handler that calls it returns at once on true.
     * It returns false before any details have loaded.
     */
    private boolean offLineEvent() {
        if (chargeDetail == null) return false;

        if (chargeDetail.getPileStatusDetailCode().equals("22") && isBluetooth) {
            showBleDialog();
            return true;
        }
        return false;
    }

    @Override
    public void onWidgetClick(View view) {
        // Each case reads the button text set by showChargeUI or showChargeUIBle to decide whether
        // an action is allowed. Changing those label strings therefore changes this logic too.
        switch (view.getId()) {
            case R.id.setting: //设置
                goToSetting();
                break;
            case R.id.tv_change: //切换方式
                // Opens the local Bluetooth pile screen only when the show_local preference is
                // set, and otherwise shows the tip dialog. When this fragment is nested, the
                // parent starts the screen so it stacks above the parent. requested is cleared
                // first so polling stops while the other screen is on top.
                if (offLineEvent())return;
                if (SPUtils.getInstance().getBoolean("show_local", false)){
                    MobclickAgent.onEvent(getContext(),"key_ble_detail");
                    if (getParentFragment()!=null){
                        requested = false;
                        ((SupportFragment)getParentFragment()).start(new LocalPileFragment());
                    }else{
                        requested = false;
                        start(new LocalPileFragment());
                    }
                }else {
                    LocalTipDialog.INSTANCE.showDialog(this, 3);
                }
                break;
            case R.id.person_add:
                goToPrivateList();
                break;
            case R.id.iv_msg:
                // Assumes this fragment always has a SupportFragment parent.
                SupportFragment parentFragment = (SupportFragment) getParentFragment();
                parentFragment.start(new MessageFragment());
                break;
            case R.id.set_time: // 设置预约时间
                if (offLineEvent())return;
                if (chargeDetail == null) return;
                // Reservations cannot be edited while plug-and-charge is on or while charging; the
                // charging state is read from the start button label.
                if (mBinding.openCharge.isChecked()) {
                    ToastUtil.showToast("即插即充模式，无法编辑预约");
                    return;
                }
                if (mBinding.startCharge.getText().toString().equals("停止充电")) {
                    ToastUtil.showToast("充电中无法预约");
                    return;
                }
                // New piles edit reservations in ReservationFragment, whose result comes back
                // under request code 222. In server mode the form is prefilled from chargeDetail;
                // an empty charge type becomes 1 and empty hours become 0. In Bluetooth mode it is
                // prefilled from the last pile report, or left empty if none has arrived yet.
                if (isNew) {
                    SupportFragment pf = (SupportFragment) getParentFragment();
                    if (linkMode4G){
                        requested = false;
                        pf.startForResult(ReservationFragment.newInstance(chargeDetail.getStartChargeTime(), chargeDetail.getEndChargeTime(), chargeDetail.getWeeks(), !chargeDetail.getChargeTypeCode().isEmpty() ? Integer.parseInt(chargeDetail.getChargeTypeCode()) : 1, !chargeDetail.getChargeHours().isEmpty() ? Integer.parseInt(chargeDetail.getChargeHours()) : 0), 222);
                    }else {
                        if (mPileDataBean==null){
                            pf.startForResult(new ReservationFragment(), 222);
                        }else {
                            pf.startForResult(ReservationFragment.newInstance(mPileDataBean.getStartTime(), mPileDataBean.getEndTime(), mPileDataBean.getWeeks(), mPileDataBean.getEndType(), mPileDataBean.getEndHour()), 222);
                        }
                    }
                } else {
                    // Older piles use the inline time picker, which posts the chosen times with
                    // openOrClose.
                    setSubscrbeClick("ON");
                }
                break;

            case R.id.start_charge:
                if (offLineEvent())return;

                // With plug-and-charge on, the button only shows a hint, since charging follows
                // plugging and unplugging the gun.
                if (mBinding.openCharge.isChecked()) {
                    String text = mBinding.startCharge.getText().toString();
                    switch (text) {
                        case "开始充电":
                            ToastUtil.showToast("即插即充模式，请插枪开启充电");
                            break;
                        case "停止充电":
                            ToastUtil.showToast("即插即充模式，请拔枪停止充电");
                            break;
                    }
                    return;
                }
                // In Bluetooth mode the label picks the command: start and stop both go through
                // the location permission check to write0032, while the reservation label only
                // shows a toast.
                if (!linkMode4G) {
                    String text = mBinding.startCharge.getText().toString();
                    switch (text) {
                        case "开始充电":
                            requestPermission(pileCode, true);
                            break;
                        case "停止充电":
                            requestPermission(pileCode, false);
                            break;
                        case "预约充电中":
                            ToastUtil.showToast("预约充电中");
                            break;
                    }
                    return;
                }

                if (chargeDetail == null)return;
                String text = chargeDetail.getPileStatusDetailCode();
                // Server status codes "21" and "14" block starting or stopping with a "gun not
                // connected" toast.
                switch (text) {
                    case "21":
                    case "14":
                        ToastUtil.showToast("枪未连接");
                        return;
                }
                // showChargeUI marks the button selected only in its start state. An unselected
                // button therefore means stop, and a selected one opens the start confirmation.
                // The non-4G inner branches are never reached, because Bluetooth mode has already
                // returned above.
                if (!view.isSelected()){
                    if (linkMode4G){
                        stopCharge();
                    }else {
                        requestPermission(pileCode,false);
                    }
                }else {
                    if (linkMode4G){
                        showStartDialog();
                    }else {
                        requestPermission(pileCode,true);
                    }
                }
                break;
            case R.id.open_time: // 预约开关
                if (offLineEvent())return;
                if (chargeDetail == null) return;
                // A CheckBox has already toggled its own state before onClick runs, so each
                // rejection below calls setChecked(!isChecked()) to undo the toggle.
                CheckBox openTime = (CheckBox) view;
                if (mBinding.startCharge.getText().toString().equals("停止充电")) {
                    ToastUtil.showToast("充电中无法预约");
                    openTime.setChecked(!openTime.isChecked());
                    return;
                }
                if (mBinding.openCharge.isChecked()){
                    ToastUtil.showToast("即插即充模式，无法开启预约");
                    openTime.setChecked(!openTime.isChecked());
                    return;
                }
                // The time and repeat labels are shown as selected only while the reservation
                // switch is on.
                mBinding.timeFrom.setSelected(openTime.isChecked());
                mBinding.repeat.setSelected(openTime.isChecked());
                if (linkMode4G){
                    // In server mode a reservation cannot be switched on while the time label
                    // still reads "00:00-00:00".
                    if (openTime.isChecked() && mBinding.timeFrom.getText().toString().equals("00:00-00:00")) {
                        openTime.setChecked(false);
                        ToastUtil.showToast("请先设置预约时间");
                        return;
                    }
                    // Disabled until the next detail response re-enables it in getDetail, which
                    // prevents double toggles.
                    mBinding.openTime.setEnabled(false);
                    // Older piles toggle through openOrClose with their saved times; newer ones
                    // resend the full reservation through submitReservation with the switch value.
                    if (chargeDetail.getIsNew().equals("N")){
                        openOrClose(chargeDetail.getStartChargeTime(), chargeDetail.getEndChargeTime(), openTime.isChecked() ? "ON" : "OFF");
                    }else {
                        showLoading();
                        submitReservation(chargeDetail.getStartChargeTime(),
                                chargeDetail.getEndChargeTime(),
                                chargeDetail.getWeeks(),
                                !chargeDetail.getChargeTypeCode().isEmpty() ?
                                        Integer.parseInt(chargeDetail.getChargeTypeCode()) : 1,
                                !chargeDetail.getChargeHours().isEmpty() ?
                                        Integer.parseInt(chargeDetail.getChargeHours()) : 0, "Y", openTime.isChecked() ? "ON" : "OFF");
                    }
                }else {
                    if (openTime.isChecked()){
                        // Switching on over Bluetooth needs both a pile report and the last
                        // ReservationFragment result. The stored bundle is then resent to the pile
                        // by saveChargeNew.
                        if (mPileDataBean == null || mBundleData == null||mBinding.timeFrom.getText().toString().equals("00:00-00:00")) {
                            openTime.setChecked(false);
                            ToastUtil.showToast("请先设置预约时间");
                            return;
                        }else {
                            saveChargeNew(mBundleData);
                        }
                    }else {
                        // Switching off over Bluetooth needs mStartTime and the related fields for
                        // the server sync in on8036Notify. If no reservation was sent in this
                        // session, they are copied from the last pile report before write0036.
                        if (mStartTime.isEmpty() && mPileDataBean != null) {
                            mStartTime = mPileDataBean.getStartTime();
                            mEndTime = mPileDataBean.getEndTime();
                            mWeeks = mPileDataBean.getWeeks();
                            mEndType = mPileDataBean.getEndType();
                            mEndHour = mPileDataBean.getEndHour();
                        }
                        BleUtils.INSTANCE.write0036(mConnectedDevice);
                    }

                }
                break;

            case R.id.open_charge: // 即插即充
                if (offLineEvent())return;
                CheckBox openCharge = (CheckBox) view;
                String text1 = mBinding.startCharge.getText().toString();
                if (text1.equals("停止充电")) {
                    ToastUtil.showToast("充电中无法操作");
                    mBinding.openCharge.setChecked(!openCharge.isChecked());
                    return;
                }
                if (text1.equals("预约充电中")) {
                    ToastUtil.showToast("预约充电中无法操作");
                    mBinding.openCharge.setChecked(!openCharge.isChecked());
                    return;
                }
                if (mBinding.openTime.isChecked()) {
                    ToastUtil.showToast("预约充电中无法操作");
                    mBinding.openCharge.setChecked(!openCharge.isChecked());
                    return;
                }
                // Server mode shows progress dialog 6 and toggles plug-and-charge on the server,
                // then refreshes. Bluetooth mode writes 0047, and the result toast comes from
                // on8047Notify.
                if (linkMode4G){
                    BleDialog.INSTANCE.showProgressDialog(this, 6);
                    RxWrapper.plugandplay(pileCode, openCharge.isChecked() ? "Y" : "N").to(RxLife.toMain(PrivateDetailFragment.this)).subscribe(item -> {
                        BleDialog.INSTANCE.dismiss();
                        if (item.getPlugAndPlay().equals("Y")) {
                            ToastUtil.showToast("即插即充已开启");
                        } else {
                            ToastUtil.showToast("即插即充已关闭");
                        }
                        getDetail();
                    }, e -> showError(e));
                }else {

                    BleUtils.INSTANCE.write0047(openCharge.isChecked(), mConnectedDevice);

                }
                break;
            case R.id.tv_ali: // 支付宝链接
                // Opens the fixed link in whatever app handles ACTION_VIEW for it.
                Intent intent = new Intent("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://ur.alipay.com/_3wZZavHoQ2P5atZU8PVTIQ");
                intent.setData(content_url);
                startActivity(intent);
                break;
        }
    }

    CommonDialog morePileDialog;

    /**
     * Offers 4G and Bluetooth. Choosing Bluetooth scans directly when the pile is already bound,
     * and otherwise opens BleScanFragment under request code 333.
     */
    private void showTypeChooseDialog() {
        if (typeChooseDialog == null) {
            typeChooseDialog = new CommonDialog(_mActivity, R.layout.dialog_switch, new int[]{R.id.ll_4g, R.id.ll_ble});
        }
        typeChooseDialog.show();

        LinearLayout g4 = typeChooseDialog.findViewById(R.id.ll_4g);
        LinearLayout ble = typeChooseDialog.findViewById(R.id.ll_ble);
        TextView g4Title = typeChooseDialog.findViewById(R.id.tv_4g_title);
        TextView bleTitle = typeChooseDialog.findViewById(R.id.tv_ble_title);
        TextView g4Content = typeChooseDialog.findViewById(R.id.tv_4g_content);
        TextView bleContent = typeChooseDialog.findViewById(R.id.tv_ble_content);


        // Panel 0 is 4G and panel 1 is Bluetooth; the current mode decides which is highlighted.
        int position = linkMode4G ? 0 : 1;
        changeColor(position, g4, ble, g4Title, bleTitle, g4Content, bleContent);

        typeChooseDialog.setOnDialogItemClickListener((dialog, itemView) -> {
            switch (itemView.getId()) {
                case R.id.ll_4g:
                    go4g();
                    ToastUtil.showToast("已切换4G");
                    break;
                case R.id.ll_ble:
                    if (hasBoundBle){
                        linkMode4G = false;
                        requestScan();
                    }else {
                        requested = false;
                        ((SupportFragment) getParentFragment()).startForResult(new BleScanFragment(), 333);
                    }
                    break;
            }
        });
    }

    /**
     * Returns to server mode on the UI thread. It is called from Bluetooth callbacks that may run
     * on other threads. Clearing mPileDataBean and mBundleData makes later reservation edits start
     * from server data. Any exception, such as from mBinding having been cleared by
     * destoryBinding, is swallowed.
     */
    private void go4g() {
        ThreadUtils.ui(() -> {
            try {
                linkMode4G = true;
                mPileDataBean = null;
                mBundleData = null;
                mBinding.tvConnectType.setText("4G已连接 >");
                mBinding.tvConnectType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_4g, 0, 0, 0);
            } catch (Exception e) {

            }
        });

    }


    /**
     * position 0 highlights the 4G panel and 1 the Bluetooth panel; the texts of the unselected
     * panel are disabled.
     */
    private void changeColor(int position, LinearLayout g4, LinearLayout ble, TextView g4Title, TextView bleTitle, TextView g4Content, TextView bleContent) {
        g4.setBackgroundResource(position == 0 ? R.drawable.connect_selected : R.drawable.connect_unselected);
        ble.setBackgroundResource(position == 1 ? R.drawable.connect_selected : R.drawable.connect_unselected);
        g4Title.setEnabled(position == 0);
        bleTitle.setEnabled(position == 1);
        g4Content.setEnabled(position == 0);
        bleContent.setEnabled(position == 1);
    }

    private CommonDialog bleDialog;
    /**
     * True only while the last status code given to setStop was "11"; it lets showChargeUI apply
     * updates even when setUi is false.
     */
    boolean isStop;
    /**
     * Set when the user cancels the Bluetooth prompt so that showBleDialog stays silent until
     * onSupportVisible resets it.
     */
    private Boolean isDismiss = false;

    /**
     * Non-cancelable prompt that offers the local Bluetooth screen. The dialog is built once and
     * its click listener is set again on each show.
     */
    private void showBleDialog() {
        if (isDismiss) return;
        if (bleDialog == null) {
            bleDialog = new CommonDialog(_mActivity, R.layout.net_failed, new int[]{R.id.tv_cancel, R.id.tv_commit},false);
        }
        bleDialog.setCancelable(false);
        bleDialog.show();
        bleDialog.setOnDialogItemClickListener((dialog, itemView) -> {
            switch (itemView.getId()) {
                case R.id.tv_cancel:
                    bleDialog.dismiss();
                    isDismiss = true;
                    break;
                case R.id.tv_commit:
                    bleDialog.dismiss();
                    if (getParentFragment()!=null){
                        requested = false;
                        ((SupportFragment)getParentFragment()).start(new LocalPileFragment());
                    }else{
                        requested = false;
                        start(new LocalPileFragment());
                    }
                    break;
            }
        });
    }

    /**
     * Needs fine location permission and Bluetooth switched on; if either is refused, the fragment
     * falls back to 4G. Any existing links are dropped first. mBleLinking stays true until the
     * scan ends empty, the connection fails, or notifications are ready, so getDetail does not
     * fall back to 4G mid-connection.
     */
    private void requestScan() {
        if (PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
            if (mBle.isBleEnable()) {
                mBle.disconnectAll();
                mBleLinking = true;
                mBle.startScan(new BleScanCallback<BleDevice>() {
                    @Override
                    public void onLeScan(BleDevice device, int rssi, byte[] scanRecord) {
                        // The first advertised name equal to the pile's MAC id wins. Later results
                        // are ignored once a device is chosen, and a scan result without a name is
                        // skipped.
                        if (mConnectedDevice!=null)return;
                        if (device.getBleName() == null) return;
                        if (device.getBleName().equals(chargeDetail.getPileMacId())) {
                            mConnectedDevice = device;
                            mBle.stopScan();
                            // Connection progress is reported to myBleConnectCallback, and
                            // progress dialog 5 stays up until notification setup succeeds or the
                            // connection fails.
                            mBle.connect(mConnectedDevice,myBleConnectCallback);
                            BleDialog.INSTANCE.showProgressDialog(PrivateDetailFragment.this, 5);
                        }
                    }

                    @Override
                    public void onStop() {
                        super.onStop();
                        if (mConnectedDevice == null) {
                            mBleLinking = false;
                            BleDialog.INSTANCE.dismiss();
                            ToastUtil.showToast("无法连接相关蓝牙，请重试");
                        }
                    }
                }, 10000);
            } else {
                ToastUtil.showToast("请打开蓝牙");
                go4g();
            }
        } else {
            // After a grant the whole scan check runs again; a denial keeps server mode. The
            // rationale step declines to ask again.
            PermissionUtils.permission("LOCATION").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    requestScan();
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort("拒绝权限会导致蓝牙功能不可用,请前往设置手动打开");
                    go4g();
                }
            }).rationale((activity, shouldRequest) -> shouldRequest.again(false)).request();
        }
    }

    /**
     * Reused buffer for the custom repeat label built in getWeekSelected.
     */
    private StringBuilder mRepeat = new StringBuilder();
    /**
     * Turns a weeks string into a repeat label. The digits 1 to 7 mean Monday to Sunday and are
     * found with contains, so separators are ignored. An empty selection, all seven days, exactly
     * 6 and 7, and exactly 1 to 5 get fixed labels. For example "135" yields the Monday, Wednesday
     * and Friday names joined by "、".
     */
    private String getWeekSelected(String weekSelected) {
        mWeekList.clear();
        mWeekList.add(getWeek("周一", "1", weekSelected.contains("1")));
        mWeekList.add(getWeek("周二", "2", weekSelected.contains("2")));
        mWeekList.add(getWeek("周三", "3", weekSelected.contains("3")));
        mWeekList.add(getWeek("周四", "4", weekSelected.contains("4")));
        mWeekList.add(getWeek("周五", "5", weekSelected.contains("5")));
        mWeekList.add(getWeek("周六", "6", weekSelected.contains("6")));
        mWeekList.add(getWeek("周日", "7", weekSelected.contains("7")));
        mWeekSelectedList.clear();
        for (int i = 0; i < mWeekList.size(); i++) {
            if (mWeekList.get(i).isSelect()) {
                mWeekSelectedList.add(i + 1);
            }
        }
        if (mWeekSelectedList.isEmpty()) return "请选择";
        int size = mWeekSelectedList.size();
        if (size == 7) return "每天";
        if (size == 2 && mWeekSelectedList.contains(6) && mWeekSelectedList.contains(7)) return "周末";
        if (size == 5 && mWeekSelectedList.contains(1) && mWeekSelectedList.contains(2) && mWeekSelectedList.contains(3) && mWeekSelectedList.contains(4) && mWeekSelectedList.contains(5))
            return "工作日";
        // Each selected name is appended with a trailing "、", and the last character is then
        // removed. At least one day is selected here, because the empty case has already returned.
        mRepeat.delete(0, mRepeat.length());
        for (WeekBean mWeek : mWeekList) {
            if (mWeek.isSelect()) {
                mRepeat.append(mWeek.getWeek()).append("、");
            }
        }
        mRepeat.delete(mRepeat.length() - 1, mRepeat.length());
        return mRepeat.toString();
    }
    private ArrayList<WeekBean> mWeekList = new ArrayList<>();
    private ArrayList<Integer> mWeekSelectedList = new ArrayList<>();
    /**
     * Builds one day entry with its display name, digit type and selection flag.
     */
    private WeekBean getWeek(String s, String type, boolean select) {
        WeekBean weekBean = new WeekBean();
        weekBean.setWeek(s);
        weekBean.setSelect(select);
        weekBean.setType(type);
        return weekBean;
    }
    /**
     * Starts a 30-second countdown, ticking each second, inside progress dialog 4 while the pile
     * waits for the swipe-card step. on0007Notify cancels it on success; otherwise onFinish opens
     * the retry dialog. The tick value is whole seconds left, for example 29999 ms shows "29".
     */
    private void showSwipeCodeDialog() {
        mTimerCode = new CountDownTimer(1000 * 30, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String num = String.valueOf(millisUntilFinished / 1000);
                BleDialog.INSTANCE.setTime(num);
            }

            @Override
            public void onFinish() {
                BleDialog.INSTANCE.dismiss();
                showFailedDialog();
            }
        };
        BleDialog.INSTANCE.showProgressDialog(PrivateDetailFragment.this, 4);
        mTimerCode.start();
    }

    /**
     * Cancel drops the Bluetooth link and returns to 4G; confirm resends the 0203 swipe-card
     * request, which restarts the countdown through on8203Notify.
     */
    private void showFailedDialog() {
        CommonDialog failDialog = new CommonDialog(_mActivity, R.layout.dialog_bind_failed, new int[]{R.id.tv_cancel, R.id.tv_commit},false,false);
        failDialog.show();
        failDialog.setCancelable(false);
        failDialog.setOnDialogItemClickListener(new CommonDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CommonDialog dialog, View itemView) {
                switch (itemView.getId()) {
                    case R.id.tv_cancel:
                        mBle.disconnectAll();
                        go4g();
                        dialog.cancel();
                        break;
                    case R.id.tv_commit:
                        dialog.cancel();
                        BleUtils.INSTANCE.write0203(mConnectedDevice);
                        break;
                }
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mTimerCode!=null){
            mTimerCode.cancel();
            mTimerCode = null;
        }
    }

    /**
     * Maps the pile status from a Bluetooth report onto the start button. Statuses 4 and 5 show
     * stop, 9 shows the disabled reservation label, and any other value shows start. Only the
     * start state is selected, which matches the server-mode check in onWidgetClick.
     */
    private void showChargeUIBle(int setStatus) {
        switch (setStatus) {
            case 4:
            case 5://充电中
                mBinding.startCharge.setSelected(false);
                mBinding.startCharge.setText("停止充电");
                mBinding.startCharge.setEnabled(true);
                break;
            case 9:
                mBinding.startCharge.setSelected(false);
                mBinding.startCharge.setText("预约充电中");
                mBinding.startCharge.setEnabled(false);
                break;
            default:
                mBinding.startCharge.setSelected(true);
                mBinding.startCharge.setText("开始充电");
                mBinding.startCharge.setEnabled(true);
                break;

        }

    }

    /**
     * Sends the start or stop command only over a live Bluetooth link and opens the countdown
     * dialog first; on8032OnNotify or on8032OffNotify later closes it. Without a link the fragment
     * switches to 4G and tells the user. The code parameter is not used.
     */
    private void toStartChargeByBle(String code, boolean chargePermission) {
        if (mConnectedDevice!=null&&!linkMode4G&&!mConnectedDevice.isDisconnected()){
            showTimeCutDown(chargePermission);
            BleUtils.INSTANCE.write0032(chargePermission,mConnectedDevice);
        }else {
            go4g();
            ToastUtil.showToast("蓝牙连接失败，已切换4G");
        }
    }

    CommonDialog startDialog;

    /**
     * Asks whether to bind this phone. Cancel records the current week so the dialog stays hidden
     * until the week number grows; confirm binds the phone through bindThisPhoe. The dialog and
     * its listener are created once.
     */
    private void showMorePileDialog() {
        if (morePileDialog == null) {
            morePileDialog = new CommonDialog(_mActivity, R.layout.more_pile_dialog, new int[]{R.id.tv_sure, R.id.tv_cancel}, false, false);
            morePileDialog.setCancelable(false);
            morePileDialog.setOnDialogItemClickListener((dialog, itemView) -> {
                switch (itemView.getId()) {
                    case R.id.close:
                    case R.id.tv_cancel:
                        morePileDialog.dismiss();
                        setWeek();
                        break;
                    case R.id.tv_sure:
                        morePileDialog.dismiss();
                        bindThisPhoe();
                        break;
                }
            });
        }
        morePileDialog.show();
    }

    private void setWeek() {
        SPUtils.getInstance().put("key_week", getWeek());
    }

    /**
     * Week of the year from a Chinese-locale calendar; the value stored under key_week is compared
     * against it in getDetail.
     */
    private int getWeek() {
        return Calendar.getInstance(Locale.CHINESE).get(Calendar.WEEK_OF_YEAR);
    }

    private void dismissMorePileDialog() {
        if (morePileDialog != null && morePileDialog.isShowing()) {
            morePileDialog.dismiss();
        }
    }

    /**
     * The response is only reported when it is a Boolean; any other type gets no toast after the
     * loading view closes.
     */
    private void bindThisPhoe() {
        showLoading();
        RxWrapper.bindNow(pileCode).to(RxLife.toMain(this)).subscribe(item -> {
            dismissLoading();
            if (item instanceof java.lang.Boolean) {
                if ((Boolean) item) {
                    ToastUtil.showToast("绑定成功");
                } else {
                    ToastUtil.showToast("绑定失败");
                }
            }
        }, e -> showChargeError(e));
    }

    /**
     * Renders a server ChargeDetail. The connection label is hidden here, so it only appears again
     * when go4g or onNotifySuccess writes to it.
     */
    private void setView() {
        mBinding.tvConnectType.setVisibility(View.GONE);
        mBinding.setCharge.setVisibility(isNew ? View.VISIBLE : View.GONE);
        mBinding.openCharge.setChecked(chargeDetail.getPlugAndPlay().equals("Y"));
        // immediate and full are reloaded from the server only while the time picker is closed, so
        // a refresh every six seconds cannot overwrite choices being made in an open picker.
        if (pvTime==null||!pvTime.isShowing()){
            immediate = "ON".equals(chargeDetail.getChargeNow());
            full = "01".equals(chargeDetail.getChargeTypeCode());
        }

        LogUtils.eTag("sfy", "immediate2::" + immediate + "--full2::" + full);
        mBinding.chargePileName.setText(chargeDetail.getPileName());
        mBinding.pileCode.setText("电桩编号：" + chargeDetail.getPileCode());
        mBinding.openTime.setChecked(chargeDetail.isChecked());
        mBinding.timeFrom.setSelected(true);
        mBinding.repeat.setSelected(true);
        // immediate replaces the start time with the immediate word and full replaces the end time
        // with the full word; for example false and false give "08:00-10:00".
        mBinding.timeFrom.setText((immediate ? "即刻" : chargeDetail.getStartChargeTime()) + "-" + (full ? "充满" : chargeDetail.getEndChargeTime()));
        mBinding.repeat.setText(!chargeDetail.isChecked() ? "单击此处修改预约时间" : chargeDetail.getTimeSpan() + "后将启动充电桩");
        // Each metric falls back to "--" when the server value is empty.
        mBinding.chargeTime.setText(new SpanUtils().append(chargeDetail != null && !TextUtils.isEmpty(chargeDetail.getChargeHourMinute()) ? chargeDetail.getChargeHourMinute() : "--").setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_20)).setBold().create());
        mBinding.chargeTimeText.setText(new SpanUtils().append("充电时长").append("(H)").setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_8)).create());
        mBinding.chargeDegree.setText(new SpanUtils().append(chargeDetail != null && !TextUtils.isEmpty(chargeDetail.getChargeVal()) ? chargeDetail.getChargeVal() : "--").setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_20)).setBold().create());
        mBinding.chargeDegreeText.setText(new SpanUtils().append("充电量").append("(k·Wh)").setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_8)).create());
        mBinding.chargeVol.setText(new SpanUtils().append(chargeDetail != null && !TextUtils.isEmpty(chargeDetail.getCurrentU()) ? chargeDetail.getCurrentU() : "--").setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_20)).setBold().create());
        mBinding.chargeVolText.setText(new SpanUtils().append("充电电压").append("(V)").setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_8)).create());
        mBinding.chargeCurrent.setText(new SpanUtils().append(chargeDetail != null && !TextUtils.isEmpty(chargeDetail.getCurrentI()) ? chargeDetail.getCurrentI() : "--").setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_20)).setBold().create());
        mBinding.chargeCurrentText.setText(new SpanUtils().append("充电电流").append("(A)").setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_8)).create());
        Glide.with(getContext()).load(getStatusImage()).centerCrop().into(mBinding.bg);
        mBinding.pileStatus.setText(new SpanUtils().append("充电桩：").append(chargeDetail.getPileStatusDetailName()).setForegroundColor(getResources().getColor(chargeDetail.getTextColor())).create());

        // The polling timer starts after the first successful render, not when the fragment is
        // created.
        if (isFirst) {
            excuTimeTask();
            isFirst = false;
        }

        setStop(chargeDetail.getPileStatusDetailCode());
        // For a non-new pile with its reservation on, the reservation label is forced unless the
        // status is "11". setUi is then cleared so setUI below keeps it; in every other case setUi
        // is true and setUI applies the status code.
        if (!isNew){
            setUi = true;
            if (chargeDetail.isChecked()){
                if (!isStop)showChargeUI("13");
                setUi = false;
            }
        }else {
            setUi = true;
        }
        setUI();
        // Plug-and-charge overrides whatever setUI chose and disables the button.
        if (chargeDetail.getPlugAndPlay().equals("Y")) {
            mBinding.startCharge.setSelected(false);
            mBinding.startCharge.setText("即插即用开启中");
            mBinding.startCharge.setEnabled(false);
        }
        // An empty weeks string gets the "set reservation time" hint; otherwise the repeat label
        // from getWeekSelected replaces the reservation text set above.
        String week = chargeDetail.getWeeks();
        if (week.isEmpty()){
            mBinding.repeat.setText("点击设置预约充电时间");
        }else {
            String dateSelected = getWeekSelected(week);
            mBinding.repeat.setText("循环预约：" + dateSelected);
        }
    }

    /**
     * Time-picker flags: immediate means start now instead of at a set time, and full means charge
     * until full instead of until an end time. They are sent as chargeNow and chargeTypeCode by
     * openOrClose.
     */
    private boolean immediate = true;
    private boolean full = true;

    private int getStatusImage() {
        return chargeDetail.getImageRes();
    }

    private void setUI() {
        if (chargeDetail == null) return;
        // Does nothing before the first detail has loaded.
        showChargeUI(chargeDetail.getPileStatusDetailCode());
    }

    /**
     * Codes "13" and "12" show the disabled reservation label, "19" and "11" show stop, and
     * anything else shows start. Only the start state is selected, which is what the start_charge
     * case tests.
     */
    private void showChargeUI(String text) {
        if (!isStop&&!setUi)return;
        switch (text) {
            case "13":
            case "12":
                mBinding.startCharge.setSelected(false);
                mBinding.startCharge.setText("预约充电中");
                mBinding.startCharge.setEnabled(false);
                break;
            case "19":
            case "11":
                mBinding.startCharge.setSelected(false);
                mBinding.startCharge.setText("停止充电");
                mBinding.startCharge.setEnabled(true);
                break;
            default:
                mBinding.startCharge.setSelected(true);
                mBinding.startCharge.setText("开始充电");
                mBinding.startCharge.setEnabled(true);
                break;

        }
    }

    /**
     * Builds the server start request with the pile's code and gun port plus fixed mode and source
     * fields. The countdown dialog opens before the call, and the button is disabled from
     * subscription until the request finishes, whether it succeeds or fails.
     */
    private void startCharge() {
        JsonObject object = new JsonObject();
        object.addProperty("pileCode", chargeDetail.getPileCode());
        object.addProperty("port", chargeDetail.getGunPort());
        object.addProperty("pileType", "01");
        object.addProperty("chargeMode", "1");
        object.addProperty("source", "02");
        object.addProperty("loginType", "02");
        object.addProperty("versionFlag", "4");
        showTimeCutDown(true);
        RxWrapper.startCharge(object).doOnSubscribe(disposable -> {
            mBinding.startCharge.setEnabled(false);
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            mBinding.startCharge.setEnabled(true);
        }).to(RxLife.toMain(this)).subscribe(item -> {
            chargeResult(item);
        }, e -> {
            showChargeError(e);
        });
    }

    /**
     * A start result is applied at once and a stop result after 5000 ms (startOrEnd false gives (0
     * or 5) * 1000). The handler then clears the loading state, shows the server's text, closes
     * the countdown dialog and refreshes.
     */
    private void chargeResult(StartResultBean item) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setShowLoading(false);
                dismissLoading();
                try{
                    if (startOrEnd){
                        ToastUtil.showToast(item.getRemark());
                    }else {
                        ToastUtil.showToast(item.getChargeStepName());
                    }
                    dismissTimeCut();
                    getDetail();
                }catch (JsonSyntaxException exception){
                    exception.printStackTrace();
                }

            }
        }, (startOrEnd?0:5) * 1000);
    }



    /**
     * Same flow as startCharge, except that the request carries the current orderNo and the button
     * is not disabled.
     */
    private void stopCharge() {
        JsonObject object = new JsonObject();
        object.addProperty("pileCode", chargeDetail.getPileCode());
        object.addProperty("port", chargeDetail.getGunPort());
        object.addProperty("orderNo", chargeDetail.getOrderNo());
        object.addProperty("pileType", "01");
        object.addProperty("loginType", "02");
        object.addProperty("versionFlag", "4");
        showTimeCutDown(false);
        RxWrapper.stopPrivateCharge(object).to(RxLife.toMain(this)).subscribe(item -> {
            chargeResult(item);
        }, e -> {
            showChargeError(e);
        });
    }

    /**
     * Resets the counter only when the dialog is actually showing; otherwise showTimeCut stays as
     * it was.
     */
    private void dismissTimeCut() {
        if (commonDialog!=null && commonDialog.isShowing()) {
            showTimeCut = false;
            cutTime = 0;
            commonDialog.dismiss();
        }
    }

    /**
     * Opens a fresh progress dialog with the label for start or stop and a 00:00 counter. Setting
     * showTimeCut makes MyTimerTask count seconds into it.
     */
    private void showTimeCutDown(boolean chargeStart) {
        startOrEnd = chargeStart;
        showTimeCut = true;
        showChargingDialog();
        setShowLoading(true);
        if (top_text!=null){
            if (!chargeStart) {
                top_text.setText("结束充电中……");
            }else {
                top_text.setText("启动充电中……");
            }
        }
        if (time_cut_down!=null){
            time_cut_down.setText("00:00");
        }
    }

    /**
     * Builds the inline picker used for older piles. onff is passed unchanged to openOrClose when
     * the user confirms.
     */
    private void setSubscrbeClick(String onff) {
        mSelectTimeStart = true;
        Calendar startDate = null;
        // Without immediate, the start wheels open at the saved start time parsed as HH:mm. With
        // immediate, startDate stays null.
        if (!immediate) {
            Date date = TimeUtils.string2Date(chargeDetail.getStartChargeTime(), TimeUtils.getSafeDateFormat("HH:mm"));
            startDate = Calendar.getInstance();
            startDate.setTime(date);
        }
        // The builder's own time callback is empty; the times are read from the wheels in the
        // tv_sure handler instead.
        pvTime = new TimePickerBuilder(getContext(), (date, v) -> {

        }).setLayoutRes(R.layout.custom_time, layout -> {
            LinearLayout time_start = layout.findViewById(R.id.ll_time_start);
            LinearLayout time_end = layout.findViewById(R.id.ll_time_end);
            TextView tv_time_start = layout.findViewById(R.id.tv_time_start);
            TextView tv_time_end = layout.findViewById(R.id.tv_time_end);
            TextView tv_immediate = layout.findViewById(R.id.tv_immediate);
            TextView tv_full = layout.findViewById(R.id.tv_full);
            TextView tv_sure = layout.findViewById(R.id.tv_sure);
            // The two tab listeners only act when the other tab is active, so tapping the current
            // tab does nothing.
            tv_time_start.setOnClickListener(v -> {
                if (mSelectTimeStart) return;
                selectedTab(time_start, time_end, tv_time_start, tv_time_end);
            });
            tv_time_end.setOnClickListener(v -> {
                if (!mSelectTimeStart) return;
                selectedTab(time_start, time_end, tv_time_start, tv_time_end);
            });

            WheelView hour_start = layout.findViewById(R.id.hour);
            WheelView min_start = layout.findViewById(R.id.min);
            WheelView hour_end = layout.findViewById(R.id.hour_end);
            WheelView min_end = layout.findViewById(R.id.min_end);
            // The end wheels come from the custom layout and are set up here as 0 to 23 hours and
            // 0 to 59 minutes. The start wheels are configured by the builder's hour and minute
            // type.
            hour_end.setAdapter(new NumericWheelAdapter(0, 23));
            hour_end.setGravity(Gravity.CENTER);
            hour_end.setCyclic(false);
            min_end.setAdapter(new NumericWheelAdapter(0, 59));
            min_end.setGravity(Gravity.CENTER);
            min_end.setCyclic(false);
            // When not charging until full, the end wheels are placed on the saved end time; for
            // example "22:30" selects hour 22 and minute 30.
            if (!full) {
                String endChargeTime = chargeDetail.getEndChargeTime();
                String[] split = endChargeTime.split(":");
                hour_end.setCurrentItem(Integer.parseInt(split[0]));
                min_end.setCurrentItem(Integer.parseInt(split[1]));
            }
            tv_immediate.setTextColor(getResources().getColor(immediate ? R.color.circle_theme : R.color.grey_ad));
            tv_immediate.setBackgroundColor(Color.parseColor(immediate ? "#FFEEF8F8" : "#FFF5F5F5"));
            tv_full.setBackgroundColor(Color.parseColor(full ? "#FFEEF8F8" : "#FFF5F5F5"));
            tv_full.setTextColor(getResources().getColor(full ? R.color.circle_theme : R.color.grey_ad));
            // Moving a start wheel clears immediate, and moving an end wheel clears full, so
            // picking a time overrides the shortcut.
            hour_start.setOnItemSelectedListener(index->{
                setImmediate(tv_immediate);
            });
            min_end.setOnItemSelectedListener(index->{
                setFull(tv_full);
            });

            min_start.setOnItemSelectedListener(index->{
                setImmediate(tv_immediate);
            });
            hour_end.setOnItemSelectedListener(index-> {
                setFull(tv_full);
            });
            // The shortcut buttons toggle their flag with XOR and restyle themselves.
            tv_immediate.setOnClickListener(v -> {
                immediate ^= true;
                tv_immediate.setTextColor(getResources().getColor(immediate ? R.color.circle_theme : R.color.grey_ad));
                tv_immediate.setBackgroundColor(Color.parseColor(immediate ? "#FFEEF8F8" : "#FFF5F5F5"));
            });
            tv_full.setOnClickListener(v -> {
                full ^= true;
                tv_full.setBackgroundColor(Color.parseColor(full ? "#FFEEF8F8" : "#FFF5F5F5"));
                tv_full.setTextColor(getResources().getColor(full ? R.color.circle_theme : R.color.grey_ad));
            });
            tv_sure.setOnClickListener(v -> {
                // Wheel positions are zero-padded; for example hour 7 and minute 5 give "07:05".
                String hours_start = String.format("%02d", hour_start.getCurrentItem());
                String min_starts = String.format("%02d", min_start.getCurrentItem());
                String endTime = String.format("%02d", hour_end.getCurrentItem()) + ":" +
                        String.format("%02d", min_end.getCurrentItem());
                String starTime = hours_start + ":" + min_starts;
                openOrClose(starTime, endTime, onff);
                pvTime.dismiss();
            });
        })
                .setDate(startDate)
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                .setLineSpacingMultiplier(2.5f)
                .setLabel("", "", "", "", "", "")
                .setType(new boolean[]{false, false, false, true, true, false})
                .build();
        pvTime.show();
    }

    /**
     * Turns the full shortcut off and greys its button.
     */
    private void setFull(TextView tv_full) {
        full = false;
        tv_full.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
        tv_full.setTextColor(getResources().getColor(R.color.grey_ad));
    }

    /**
     * Turns the immediate shortcut off and greys its button.
     */
    private void setImmediate(TextView tv_immediate) {
        immediate = false;
        tv_immediate.setTextColor(getResources().getColor(R.color.grey_ad));
        tv_immediate.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
    }

    /**
     * Flips between the start and end tabs: the active tab's text turns dark and only its wheel
     * panel stays visible.
     */
    private void selectedTab(LinearLayout time_start, LinearLayout time_end, TextView tv_time_start, TextView tv_time_end) {
        mSelectTimeStart ^= true;
        tv_time_start.setTextColor(getResources().getColor(mSelectTimeStart ? R.color.black_0 : R.color.grey_83));
        tv_time_end.setTextColor(getResources().getColor(mSelectTimeStart ? R.color.grey_83 : R.color.black_0));
        time_start.setVisibility(mSelectTimeStart ? View.VISIBLE : View.INVISIBLE);
        time_end.setVisibility(mSelectTimeStart ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Saves an older pile's reservation on the server. chargeNow and chargeTypeCode come from the
     * immediate and full fields rather than from parameters. Only switching on shows a success
     * toast; both outcomes refresh through getDetail.
     */
    private void openOrClose(String starTime, String endTime, String onOff) {
        LogUtils.eTag("sfy", "immediate::" + immediate + "--full::" + full);
        JsonObject object = new JsonObject();
        object.addProperty("pileCode", pileCode);
        object.addProperty("gunPort", chargeDetail.getGunPort());
        object.addProperty("startChargeTime", starTime);
        object.addProperty("endChargeTime", endTime);
        object.addProperty("chargeNow", immediate ? "ON" : "OFF");
        object.addProperty("chargeTypeCode", full ? "01" : "05");
        object.addProperty("repeatTypeCode", "03");
        object.addProperty("isRemind", "N");
        object.addProperty("isToday", "N");
        object.addProperty("isToday", "N");
        object.addProperty("isCustom", "N");
        object.addProperty("isRepeat", "N");
        object.addProperty("onOff", onOff);
        object.addProperty("sendCmd", "Y");
        object.addProperty("bookChargeNo", chargeDetail.getBookChargeNo());
        RxWrapper.pileEdit(object).to(RxLife.toMain(this)).subscribe(item -> {
            if (onOff.equals("ON")){
                ToastUtil.showToast("预约充电成功");
            }
            dismissLoading();
            getDetail();
        }, e -> {
            showError(e);
        });
    }

    /**
     * Like showError, but also re-enables the reservation switch, which a failed detail load would
     * otherwise leave disabled.
     */
    private void showOpenError(Throwable e) {
        if (!requested) return;
        mBinding.openTime.setEnabled(true);
        showBleChoose(e);
        showError(e);
    }

    /**
     * Skipped while requested is false. Otherwise it counts connection errors toward the Bluetooth
     * prompt, shows the message and closes both loading views.
     */
    private void showError(Throwable e) {
        if (!requested) return;
        showBleChoose(e);
        showErrorMsg(e);
        dismissLoading();
        BleDialog.INSTANCE.dismiss();
    }

    /**
     * Used for charge and bind requests; it also clears the loading state and closes the countdown
     * dialog.
     */
    private void showChargeError(Throwable e) {
        if (!requested) return;
        showBleChoose(e);
        setShowLoading(false);
        dismissTimeCut();
        showErrorMsg(e);
    }
    /**
     * Counts timeouts and connection failures for showBleChoose; it is never reset.
     */
    private int errorCount;
    /**
     * Only for Bluetooth-capable piles. Because && stops at the type test, only
     * SocketTimeoutException or ConnectException increment the count, and the prompt appears when
     * the count reaches exactly 2.
     */
    private void showBleChoose(Throwable e) {
        if (!isBluetooth) return;
        if ((e instanceof SocketTimeoutException||e instanceof ConnectException)&&++errorCount==2){
            showBleDialog();
        }
    }
    /**
     * Creates a new non-cancelable dialog on each call and repoints top_text and time_cut_down at
     * its views, so they always refer to the latest dialog.
     */
    private void showChargingDialog() {
        commonDialog = new WeakReference<CommonDialog>(new CommonDialog(_mActivity, R.layout.dialog_charge_launching)).get();
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
        top_text = commonDialog.findViewById(R.id.tvStatus);
        time_cut_down = commonDialog.findViewById(R.id.tv_time);

    }
    /**
     * The task first runs 1000 ms after scheduling and then every 1000 ms. Any earlier task is
     * cancelled before the new one is scheduled.
     */
    private void excuTimeTask() {
        mTimer = new Timer();
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = new MyTimerTask();
        mTimer.schedule(mTimerTask, 1000, 1000);
    }

    /**
     * Runs on the Timer's own thread. It drives both the six-second detail refresh and the
     * countdown shown in the charging dialog.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            second++;
            if (showTimeCut) {
                cutTime++;
            }
            //每6秒更新一次详情
            if (second % 6 == 0) {
                // After the reset, the refresh runs only while requested is true.
                second = 0;
                if (requested){
                    getDetail();
                }
            }
            if (showTimeCut&& time_cut_down != null){
                // cutTime counts seconds; for example 75 seconds formats as "01:15", and the text
                // is handed to handler for display.
                time = TimeUtils.millis2String(cutTime * 1000, "mm:ss");
                handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Applies a status code from elsewhere through the same path as setView. The code "00" is
     * ignored.
     */
    public void updateStatus(String status) {
        LogUtils.e(TAG," status: "+status);
        if(StringUtils.equals(status,"00")) return;
        setStop(status);
        showChargeUI(status);
    }

    /**
     * Only the code "11" sets isStop; any other code clears it.
     */
    private void setStop(String code) {
        if ("11".equals(code)) {
            isStop = true;
        } else {
            isStop = false;

        }
    }
    /**
     * Set in onDestroy; onConnectionChanged and onNotifySuccess check it so that late Bluetooth
     * events do not touch this fragment.
     */
    private Boolean mHasDistory = false;
    @Override
    public void onDestroy() {
        // The flag is set before disconnecting, so the disconnect event that follows does not call
        // go4g.
        mHasDistory = true;
        mBle.disconnectAll();
        cancelTimerTask();
        super.onDestroy();
    }

    /**
     * Cancelling the Timer stops future runs; both fields are nulled so excuTimeTask can start
     * fresh.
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
     * Confirmation before a server start. Created once; confirm calls startCharge and close or
     * cancel only dismiss.
     */
    private void showStartDialog() {
        if (startDialog == null) {
            startDialog = new CommonDialog(_mActivity, R.layout.start_charge_dialog, new int[]{R.id.tv_sure, R.id.tv_cancel, R.id.close},false,false);
            startDialog.setCancelable(false);
            startDialog.setOnDialogItemClickListener((dialog, itemView) -> {
                switch (itemView.getId()) {
                    case R.id.close:
                    case R.id.tv_cancel:
                        startDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        startDialog.dismiss();
                        startCharge();
                        break;
                }
            });
        }
        startDialog.show();
    }

    private void goToPrivateList() {
        // Polling is paused before the parent switches its child list.
        requested = false;
        MainFragment parentFragment = (MainFragment) getParentFragment();
        if (parentFragment != null) parentFragment.setChileFragmentList();
    }
    /**
     * Request code for a result that replaces this fragment's arguments and reloads the pile.
     */
    private static final int toListResult = 102;
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 333 && resultCode == 334) {
            linkMode4G = false;
            requestScan();
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 222:
                    mBundleData = data;
                    saveChargeNew(data);
                    break;
                case 111:
                    MainFragment parentFragment = (MainFragment) getParentFragment();
                    if (parentFragment != null) parentFragment.setChileFragmentList();
                    break;
                case toListResult:
                    setArguments(data);
                    getInitData(data);
                    getDetail();
                    break;
            }
        }

    }

    /**
     * Applies a ReservationFragment bundle. Over Bluetooth it encodes the schedule into write0035
     * (one-time, empty weeks) or write0035New (repeating), and keeps the values in the m fields
     * for the server sync in on8035Notify. In server mode it submits directly. endType 1 means
     * charge until full, 4 a number of hours, and 5 an end time.
     */
    private void saveChargeNew(Bundle data) {
        String startTime = data.getString("startTime");
        String endTime = data.getString("endTime");
        String weeks = data.getString("weeks");
        // Missing endType and endHour both default to 1.
        int endType = data.getInt("endType",1);
        int endHour = data.getInt("endHour",1);
        if (!linkMode4G){
            if (weeks.isEmpty()){
                // One-time reservation: the HH:mm start is completed with seconds and today's date
                // from millis2String. If that moment is not in the future, it moves to tomorrow;
                // for example "08:30" at 10:00 becomes tomorrow 08:30.
                String defaultTime = ":00";
                String startTimeSfy = startTime + defaultTime;
                long currentTimeMillis = System.currentTimeMillis();
                String dateStart = TimeUtils.millis2String(currentTimeMillis);
                String[] dateStartSplit = dateStart.split(" ");
                String startTimeYMD = dateStartSplit[0] + " " + startTimeSfy;
                long startTimeMillis = TimeUtils.string2Millis(startTimeYMD);
                if (startTimeMillis<=currentTimeMillis){

                    startTimeMillis = TimeUtils.getMillis(startTimeMillis,1,TimeConstants.DAY);
                }
                switch (endType) {
                    case 1://充满自停
                        // Times are sent as whole epoch seconds; an end of 0 means charge until
                        // full.
                        BleUtils.INSTANCE.write0035((int) (startTimeMillis/1000), 0,mConnectedDevice);
                        break;
                    case 4://小时
                        // The end is the start plus endHour hours; for example a 22:00 start with
                        // 3 gives 01:00 the next day.
                        long finalTimeMillis = TimeUtils.getMillis(startTimeMillis,endHour,TimeConstants.HOUR);
                        BleUtils.INSTANCE.write0035((int) (startTimeMillis/1000), (int) (finalTimeMillis/1000), mConnectedDevice);
                        break;
                    case 5:
                        // The end starts out on today's date. It moves one day if the start had to
                        // move, then one more day if it is still not after the start. For example,
                        // at 10:00 a 22:00 start with an 06:00 end keeps the start and gives an
                        // end of tomorrow 06:00.
                        String endTimeSfy = endTime + defaultTime;
                        long endTimeMillis = TimeUtils.string2Millis(dateStartSplit[0] + " " + endTimeSfy);

                        String dateStartYMD = dateStartSplit[0] + " " + startTimeSfy;
                        long startTime1 = TimeUtils.string2Millis(dateStartYMD);

                        if (startTime1<=currentTimeMillis){
                            endTimeMillis = TimeUtils.getMillis(endTimeMillis,1,TimeConstants.DAY);
                        }

                        if (endTimeMillis<= startTimeMillis){
                            endTimeMillis = TimeUtils.getMillis(endTimeMillis,1,TimeConstants.DAY);
                        }
                        BleUtils.INSTANCE.write0035((int) (startTimeMillis/1000),(int) (endTimeMillis/1000),mConnectedDevice);
                        break;
                }
            }else {
                // The repeating format drops the colon; for example "07:30" becomes "0730".
                String[] splitStart = startTime.split(":");
                String starTimeNew = splitStart[0]+splitStart[1];
                Log.e("sfy:::startTime",starTimeNew);
                // Builds a seven-bit day mask in the order Saturday to Monday, then Sunday in the
                // lowest bit, and sends it as hex. For example weeks "135" gives binary 0010101,
                // which is 21, or "15".
                String substring = Integer.toHexString(Integer.parseInt((weeks.contains("6") ? "1" : "0") + (weeks.contains("5") ? "1" : "0") +
                        (weeks.contains("4") ? "1" : "0") + (weeks.contains("3") ? "1" : "0") +
                        (weeks.contains("2") ? "1" : "0") + (weeks.contains("1") ? "1" : "0") +
                        (weeks.contains("7") ? "1" : "0"),2));
                // One-digit hex is padded to two characters; for example weeks "7" gives "1",
                // which becomes "01".
                if (substring.length()==1){
                    substring = "0"+substring;
                }
                switch (endType) {
                    case 1://充满自停
                        BleUtils.INSTANCE.write0035New(starTimeNew,"0000",substring,mConnectedDevice);
                        break;
                    case 4://小时
                        // The duration is sent as HHmm; endHour 3 gives "300", padded to "0300",
                        // and 12 gives "1200".
                        String finalTime = String.valueOf(endHour)+"00";
                        if (endHour<10){
                            finalTime = "0"+finalTime;
                        }
                        BleUtils.INSTANCE.write0035New(starTimeNew,finalTime,substring,mConnectedDevice);
                        break;
                    case 5:
                        // The duration from start to end is computed on today's date, moving the
                        // end one day ahead when it is not after the start. For example 22:00 to
                        // 06:30 gives 8 h 30 min, sent as "0830".
                        String endTimeSfy = endTime + ":00";
                        String dateStart = TimeUtils.millis2String(System.currentTimeMillis());
                        String[] dateStartSplit = dateStart.split(" ");
                        long endTimeMillis = TimeUtils.string2Millis(dateStartSplit[0] + " " + endTimeSfy);
                        String dateNew = dateStartSplit[0] + " " + startTime+ ":00";
                        long startTimeNow = TimeUtils.string2Millis(dateNew);
                        if (endTimeMillis<= startTimeNow){
                            endTimeMillis = TimeUtils.getMillis(endTimeMillis,1,TimeConstants.DAY);
                        }
                        long timeDiff = endTimeMillis-startTimeNow;
                        long timeHour = timeDiff/(3600000L);
                        long timeMin = (timeDiff - 3600000L*timeHour)/(60000L);
                        StringBuilder time = new StringBuilder();
                        if (timeHour<10){
                            time.append("0");
                        }
                        time.append(timeHour);
                        if (timeMin<10){
                            time.append("0");
                        }
                        time.append(timeMin);
                        BleUtils.INSTANCE.write0035New(starTimeNew,time.toString(),substring,mConnectedDevice);
                        break;
                }
            }
             // Kept for the server sync that on8035Notify and on8036Notify perform once the pile
             // confirms.
             mStartTime = startTime;
             mEndTime = endTime;
             mEndType = endType;
             mEndHour = endHour;
             mWeeks = weeks;

        }else{
            // Server mode sends the reservation with sendCmd "Y" and switches it on.
            submitReservation(startTime, endTime, weeks, endType, endHour, "Y", "ON");
        }
    }
    /**
     * Last end type and hour sent or read over Bluetooth; see mStartTime.
     */
    private int mEndType;
    private int mEndHour;
    /**
     * Shows the coupon or payment promotion once per app process, tracked by App.IS_SHOW_COUPON.
     * It stays hidden when neither flag is set, when a coupon has no picture, or when the dialog
     * is already open.
     */
    private void showCouponDialog() {
        if (couponDialog != null && couponDialog.isShowing()) return;
        if (!chargeDetail.isCoupon() && !chargeDetail.isAliPush()) return;
        if (chargeDetail.isCoupon() && TextUtils.isEmpty(chargeDetail.getCouponPicture())) return;
        if (App.IS_SHOW_COUPON) return;
        couponDialog = new WeakReference<CommonDialog>(new CommonDialog(_mActivity, R.layout.dialog_discount_coupon, new int[]{R.id.iv_close, R.id.tv_go_ali}, false, false)).get();
        couponDialog.setCancelable(false);
        couponDialog.setCanceledOnTouchOutside(false);
        couponDialog.show();
        MobclickAgent.onEvent(_mActivity, "key_zfb_show");
        App.IS_SHOW_COUPON = true;

        ImageView image = couponDialog.findViewById(R.id.iv_coupon);
        ConstraintLayout cl_layout = couponDialog.findViewById(R.id.cl_layout);


        // The payment variant fixes the image aspect ratio at 145:135 and shows a bundled
        // drawable; a coupon loads its picture name from a fixed image host.
        if (chargeDetail.isAliPush()) {
            ConstraintSet set = new ConstraintSet();
            set.clone(cl_layout);
            set.setDimensionRatio(image.getId(), "145:135");
            set.applyTo(cl_layout);
        }

        Glide.with(getContext()).load(chargeDetail.isAliPush() ? R.drawable.ic_zfb : "http://images.example:6777/" + chargeDetail.getCouponPicture()).into(image);
        couponDialog.setOnDialogItemClickListener(new CommonDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CommonDialog dialog, View itemView) {
                switch (itemView.getId()) {
                    case R.id.iv_close:
                        couponDialog.dismiss();
                        break;

                    case R.id.tv_go_ali:
                        couponDialog.dismiss();
                        MobclickAgent.onEvent(_mActivity, "key_zfb_click");
                        Intent intent = new Intent("android.intent.action.VIEW");
                        // The button opens the fixed payment link for the payment variant and the
                        // pile's own link for a coupon.
                        Uri content_url = Uri.parse(chargeDetail.isAliPush() ? "https://ur.alipay.com/_3wZZavHoQ2P5atZU8PVTIQ" : chargeDetail.getAliLinkAddress());
                        intent.setData(content_url);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * isBluetooth and isNew come from each server detail. linkMode4G is the current transport:
     * true for server requests, false for Bluetooth writes.
     */
    private Boolean isBluetooth = false;
    private Boolean linkMode4G = true;
    private Boolean isNew = false;
    /**
     * Opens the settings screen under request code 111 only when both a parent and details exist;
     * polling is paused first.
     */
    private void goToSetting() {
        SupportFragment parentFragment = (SupportFragment) getParentFragment();
        if (parentFragment != null && chargeDetail != null) {
            requested = false;
            parentFragment.startForResult(PileSettingFragment.newInstance(chargeDetail.getPileCode(), chargeDetail.getPileName(),chargeDetail.getIsBluetooth().equals("Y")), 111);
        }
    }

    /**
     * Runs the Bluetooth start or stop once fine location permission is held, asking for it first
     * if needed. A denial only shows a toast and keeps the current mode.
     */
    private void requestPermission(String code, boolean chargePermission) {
        if (PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")){
            toStartChargeByBle(code,chargePermission);
        }else {
            PermissionUtils.permission("LOCATION").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    toStartChargeByBle(code,chargePermission);
                }

                @Override
                public void onDenied() {
                    ToastUtil.showToast("拒绝权限会导致蓝牙功能无法使用");
                }
            }).rationale((activity, shouldRequest) -> shouldRequest.again(false)).request();

        }
    }
    /**
     * Set from the connect way in getDetail; when true, choosing Bluetooth scans directly instead
     * of opening BleScanFragment.
     */
    private boolean hasBoundBle;
    /**
     * True from the start of a scan until it ends without a match, the connection fails, or
     * notifications are ready. While it is true, getDetail neither refreshes nor falls back to 4G.
     */
    private boolean mBleLinking;
    /**
     * Tracks the link to the device chosen in requestScan. Readiness triggers MTU and notification
     * setup, and a failure or disconnect returns to 4G.
     */
    private  final BleConnectCallback myBleConnectCallback = new BleConnectCallback<BleDevice>() {
        // 连接状态的改变

        @Override
        public void onConnectionChanged(BleDevice device) {
            if (mHasDistory)return;
            if (device.isConnected()) {
                mConnectedDevice = device;
            }else if (device.isConnecting()){
                // While the library is still connecting, no device is kept, so a write cannot go
                // to a link that is not ready yet.
                mConnectedDevice = null;
            } else if (device.isDisconnected()) {
// 连接断开
                mConnectedDevice = null;
                go4g();
            }

        }

        @Override
        public void onConnectFailed(BleDevice device, int errorCode) {
            super.onConnectFailed(device, errorCode);
            mConnectedDevice=null;
            mBleLinking = false;
            BleDialog.INSTANCE.dismiss();
            ToastUtil.showToast("蓝牙连接失败");
            go4g();


        }

        @Override
        public void onReady(BleDevice device) {
            super.onReady(device);
            mConnectedDevice = device;
            BleUtils.INSTANCE.setMtuEnableNotify(mConnectedDevice, myNotifyCallBack);
        }
    };
    /**
     * Last status report from the pile via on8051Notify; go4g clears it.
     */
    private PileDataBean mPileDataBean = null;
    private BleDevice mConnectedDevice = null;
    /**
     * Last ReservationFragment result; switching the reservation back on over Bluetooth resends
     * it.
     */
    private Bundle mBundleData = null;
    /**
     * Swipe-card countdown; it is cancelled in onStop or on0007Notify.
     */
    private CountDownTimer mTimerCode = null;
    private boolean mSelectTimeStart = true;//是起点还是终点
    private TimePickerView pvTime = null;

    /**
     * Values last sent to the pile in saveChargeNew, or copied from the report when switching off,
     * which submitReservation needs for the server sync.
     */
    private String mStartTime="";
    private String mEndTime="";
    private String mWeeks="";
    /**
     * Handles every message from the pile. The replies to 0051, 0035, 0036, 0047 and 0032 update
     * the UI or sync the server, and 0001, 0007 and 8203 drive the binding sequence.
     */
    private final ZDNotifyCallBack myNotifyCallBack = new SoftReference<ZDNotifyCallBack>(new ZDNotifyCallBack() {
        @Override
        public void onNotifySuccess() {
            super.onNotifySuccess();
            if (mHasDistory)return;

            // Bluetooth mode becomes active only here, once notifications work; the label switches
            // and the connect dialog closes.
            linkMode4G = false;
            mBleLinking = false;
            mBinding.tvConnectType.setText("蓝牙已连接 >");
            mBinding.tvConnectType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ble_light, 0, 0, 0);
            ToastUtil.showToast("蓝牙连接成功");
            BleDialog.INSTANCE.dismiss();
        }

        @Override
        public void on0001Notify(@org.jetbrains.annotations.Nullable String content) {
            super.on0001Notify(content);
            // Acknowledges with 8001, then waits 1000 ms before asking for the whitelist; the
            // write is posted to the UI thread.
            BleUtils.INSTANCE.write8001(true,mConnectedDevice);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    ThreadUtils.ui(()->{
                        BleUtils.INSTANCE.write0047Inquiry(mConnectedDevice);
                    });

                }
            },1000);

        }

        @Override
        public void on8047Notify(boolean success) {
            super.on8047Notify(success);
            if (success){
                ToastUtil.showToast("即插即充设置成功");
            }else {
                ToastUtil.showToast("即插即充设置失败");
            }
        }

        @Override
        public void on8047WhiteNotify(boolean inWhitelist) {
            super.on8047WhiteNotify(inWhitelist);
            // inWhitelist true refreshes the details. Otherwise this phone is not recognised, and
            // swipe-card binding starts with 0203.
            if (inWhitelist){
                getDetail();

            }else {
                BleUtils.INSTANCE.write0203(mConnectedDevice);
            }
        }

        @Override
        public void on0007Notify() {
            super.on0007Notify();
            BleUtils.INSTANCE.write8007(true,mConnectedDevice);
            BleDialog.INSTANCE.dismiss();
            if (mTimerCode!=null){
                mTimerCode.cancel();
                mTimerCode = null;
            }
            getDetail();
        }

        @Override
        public void on8203Notify() {
            super.on8203Notify();
            // The pile has accepted the 0203 request, so the 30-second swipe-card countdown
            // starts.
            showSwipeCodeDialog();
        }



        @Override
        public void on8051Notify(@org.jetbrains.annotations.Nullable PileDataBean model) {
            super.on8051Notify(model);

            mPileDataBean = model;
            switch (mPileDataBean.getStatus()){
                case 3:
                case 4:
                    Glide.with(getContext()).load(R.drawable.private_connected).centerCrop().into(mBinding.bg);
                    break;
                case 5:
                    Glide.with(getContext()).load(R.drawable.private_charging).centerCrop().into(mBinding.bg);
                    break;
                case 9:
                    Glide.with(getContext()).load(R.drawable.private_connected).centerCrop().into(mBinding.bg);
                    break;
                    default:
                        Glide.with(getContext()).load(R.drawable.private_cut_line).centerCrop().into(mBinding.bg);
            }
            mBinding.openTime.setChecked(mPileDataBean.getChargeOn());
            mBinding.timeFrom.setSelected(true);
            mBinding.repeat.setSelected(true);
            mBinding.openCharge.setChecked(mPileDataBean.getPlugOn());
            // An empty end time is shown with the charge-until-full word.
            mBinding.timeFrom.setText(mPileDataBean.getStartTime()+"-"+(mPileDataBean.getEndTime().isEmpty()? "充满" : mPileDataBean.getEndTime()));
            mBinding.repeat.setText("点击设置预约充电时间");
            mBinding.pileStatus.setText(new SpanUtils().append("充电桩：").append(mPileDataBean.getStatusCodeName()).setForegroundColor(getResources().getColor(chargeDetail.getTextColor())).create());
            mBinding.chargeVol.setText(new SpanUtils().append(String.valueOf(mPileDataBean.getVoltage())).setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_20)).setBold().create());
            mBinding.chargeCurrent.setText(new SpanUtils().append(String.valueOf(mPileDataBean.getCurrent())).setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_20)).setBold().create());
            // The charge button follows the pile status, unless plug-and-charge is on, in which
            // case it shows the disabled plug-and-charge label.
            showChargeUIBle(mPileDataBean.getStatus());
            if (mPileDataBean.getPlugOn()){
                mBinding.startCharge.setSelected(false);
                mBinding.startCharge.setText("即插即用开启中");
                mBinding.startCharge.setEnabled(false);
            }
            String week = mPileDataBean.getWeeks();
            if (week.isEmpty()){
                mBinding.repeat.setText("点击设置预约充电时间");
            }else {
                String dateSelected = getWeekSelected(week);
                mBinding.repeat.setText("循环预约：" + dateSelected);
            }

        }

        @Override
        public void on8035Notify(@NotNull String string) {
            super.on8035Notify(string);
            switch (string){
                case "00":
                    submitReservation(mStartTime, mEndTime, mWeeks, mEndType, mEndHour, "N", "ON");
                    break;
                case "01":
                    ToastUtils.showShort("故障中，预约充电失败");
                    break;
                case "02":
                    ToastUtils.showShort("充电中，预约充电失败");

                    break;
                case "03":
                    ToastUtils.showShort("已被预约，预约充电失败");

                    break;
                case "04":
                    ToastUtils.showShort("未插枪，预约充电失败");
                    break;
                default: ToastUtils.showShort("预约充电失败");
            }
        }

        @Override
        public void on8036Notify(@NotNull String string) {
            super.on8036Notify(string);
            switch (string){
                case "00":
                    submitReservation(mStartTime, mEndTime, mWeeks, mEndType, mEndHour, "N", "OFF");
                    break;
                case "01":
                    ToastUtils.showShort("故障中，取消预约充电失败");

                    break;
                case "02":
                    ToastUtils.showShort("充电中，取消预约充电失败");

                    break;
                case "03":
                    ToastUtils.showShort("已被预约，取消预约充电失败");

                    break;
                case "04":
                    ToastUtils.showShort("未插枪，取消预约充电失败");

                    break;
                default: ToastUtils.showShort("取消预约充电失败");
            }
        }

        @Override
        public void on8032OnNotify(boolean status) {
            super.on8032OnNotify(status);

            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    ThreadUtils.ui(()->{
                        dismissTimeCut();
                    });
                    if (!status){
                        ToastUtil.showToast("启动充电失败，请插枪后重试");
                    }

                }
            },status? 2500 : 1500);
        }

        @Override
        public void on8032OffNotify(boolean status) {
            super.on8032OffNotify(status);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    ThreadUtils.ui(()->{
                        dismissTimeCut();
                    });
                    if (!status){
                        ToastUtil.showToast("停止充电失败");
                    }

                }
            },status?4500:1500);
        }
    }).get();

    /**
     * Shared Ble instance; requestScan, go4g paths and onDestroy use it to scan, connect and
     * disconnect.
     */
    private final Ble<BleDevice> mBle = new SoftReference<Ble<BleDevice>>(Ble.getInstance()).get();

    /**
     * Saves a new-style reservation on the server. byBle is sent as sendCmd: "Y" when the server
     * should command the pile, and "N" when the pile was already set over Bluetooth. The time
     * parameter is the end time, sent only for end types other than 1 and 4.
     */
    private void submitReservation(String start, String time, String weeks, int endType, int endHour, String byBle,String onOrOff) {
        JsonObject object = new JsonObject();
        object.addProperty("pileCode", pileCode);
        object.addProperty("gunPort", chargeDetail.getGunPort());
        object.addProperty("isRemind", "N");
        object.addProperty("isToday", "N");
        object.addProperty("isCustom", "N");
        object.addProperty("isRepeat", "N");
        object.addProperty("onOff",onOrOff);
        object.addProperty("bookChargeNo", chargeDetail.getBookChargeNo());
        // New-style reservations always send chargeNow "OFF"; the end behaviour comes from endType
        // alone.
        object.addProperty("chargeNow", "OFF");
        object.addProperty("startChargeTime", start);
        object.addProperty("sendCmd", byBle);
        // endType 1 maps to code "01" and 4 to "04" with the hour count; any other value is
        // treated as an end time with code "05".
        switch (endType) {
            case 1:
                object.addProperty("chargeTypeCode", "01");
                break;
            case 4:
                object.addProperty("chargeTypeCode", "04");
                object.addProperty("chargeHours", endHour + "");
                break;
            default:
                object.addProperty("chargeTypeCode", "05");
                object.addProperty("endChargeTime", time);
                break;

        }
        // Any weeks value makes the reservation repeat ("11"); an empty one makes it one-time
        // ("01").
        object.addProperty("repeatTypeCode", !weeks.isEmpty() ? "11" : "01");
        object.addProperty("weeks", weeks);
        // Progress dialog 8 stays up until success closes it or showError does.
        BleDialog.INSTANCE.showProgressDialog(this, 8);
        RxWrapper.pileEdit(object).to(RxLife.toMain(this)).subscribe(item -> {
            BleDialog.INSTANCE.dismiss();
            if (onOrOff.equals("ON")){
                ToastUtil.showToast("预约充电成功");
            }
            setShowLoading(false);
            dismissLoading();
            getDetail();
        }, e -> {
            showError(e);
        });
    }



}

/*
 * Connects to one charging pile over Bluetooth LE by its advertised name, shows its live status
 * and sends its charge, reservation and plug-and-charge commands. doBusiness starts requestScan,
 * which reuses an existing connection with that name or scans for it; once the link is ready,
 * notifications are enabled with myNotifyCallBack. Pile replies arrive in that callback: the 0001
 * handler stores pileCode, and each 8051 status report redraws the page and, on the first report,
 * starts a one-second timer that polls status every six seconds. Clicks check the connection and
 * the current button label and checkbox states before writing a command. mConnectedDevice,
 * pileCode, mPileDataBean and requested are shared by clicks, BLE callbacks and the timer thread.
 */
package com.ralvolor.mvp.ui.fragments.localble;

import android.Manifest;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ThreadUtils;
import cn.com.heaton.blelibrary.ble.zdutils.BleUtils;
import cn.com.heaton.blelibrary.ble.zdutils.PileDataBean;
import cn.com.heaton.blelibrary.ble.zdutils.ZDNotifyCallBack;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.LocalDetailLayoutBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.base.SupportFragment;
import com.ralvolor.mvp.model.WeekBean;
import com.ralvolor.mvp.ui.customView.BleDialog;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.ui.fragments.bottom2.ReservationFragment;
import com.ralvolor.mvp.ui.fragments.bottom3.MessageFragment;
import com.ralvolor.mvp.util.ToastUtil;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen for a single pile opened by name. Most button actions depend on mConnectedDevice being
 * set and on the labels that the status handlers last wrote.
 */
public class LocalDetailFragment extends BaseFragment {
    /**
     * Created by excuTimeTask and cancelled with its task in cancelTimerTask when the fragment is
     * destroyed.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Seconds since the last periodic status poll; the timer task resets it to 0 on every sixth
     * tick, so it stays between 0 and 5 between ticks.
     */
    private int second;
    /**
     * Counts up from 0 while showTimeCut is true and is reset to 0 by dismissTimeCut; the timer
     * formats it as mm:ss for the charging dialog.
     */
    private int cutTime; //倒计时秒计数
    /**
     * Text handed from the Timer thread to handler, which writes it into time_cut_down.
     */
    private String time;
    /**
     * True from showTimeCutDown until dismissTimeCut, and gates both cutTime counting and the
     * dialog text updates.
     */
    private boolean showTimeCut;
    /**
     * Records whether the last charge command was a start (true) or a stop (false).
     */
    private boolean startOrEnd;
    /**
     * The charging progress dialog; top_text and time_cut_down are views looked up inside it in
     * showChargingDialog.
     */
    CommonDialog commonDialog;
    TextView time_cut_down;
    TextView top_text;
    /**
     * When true, showChargeUI updates the button even if setUi is false; setStop sets it only for
     * status "11".
     */
    boolean isStop;
    /**
     * Makes sure the polling timer is started once, on the first 8051 status report.
     */
    private boolean isFirst = true;
    CommonDialog morePileDialog;

    /**
     * Request code that onFragmentResult treats as a returned pile selection, reloading the name
     * from the result bundle.
     */
    private final int toListResult = 102;

    /**
     * Assigned in getContentView and set to null in destoryBinding, so view code is only valid
     * between those two calls.
     */
    LocalDetailLayoutBinding mBinding;
    CommonDialog startDialog;
    CommonDialog typeChooseDialog;

    public LocalDetailFragment() {
    }

    /**
     * A Handler built without arguments uses the looper of the thread that creates the fragment;
     * the Timer thread sends it an empty message so the view write happens there instead of on the
     * Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message carries nothing; the text comes from the shared time field written just
            // before sendEmptyMessage.
            time_cut_down.setText(time);
        }
    };

    /**
     * Together with isStop, decides whether showChargeUI may change the button; while both are
     * false it returns early.
     */
    private boolean setUi = true;


    /**
     * Set in onSupportVisible and cleared in onSupportInvisible, so getDetail and the timer stop
     * polling the pile while the page is hidden.
     */
    private boolean requested = true; //是否主动请求数据


    /**
     * SoftReference.get() is called at once, so the field ends up holding an ordinary strong
     * reference to the shared Ble instance.
     */
    private final Ble<BleDevice> mBle = new SoftReference<Ble<BleDevice>>(Ble.getInstance()).get(); //获取蓝牙实例，单例


    private BleDevice mConnectedDevice; //手机蓝牙已连接 设备
    /**
     * Starts empty and is filled by the 0001 notification; the 0051 status request and the charge
     * commands use it.
     */
    private String pileCode = ""; //手机蓝牙已连接的桩编号

    /**
     * Last reservation bundle returned by ReservationFragment; enabling the reservation switch
     * needs it, and cancelling a reservation clears it.
     */
    private Bundle mBundleData;

    private Boolean hasBoundBle = false;

    /**
     * Starts as false, copied from hasBoundBle, and onDestroy sets it to true; the connection
     * callback and onNotifySuccess return early once it is set, so they do not touch a destroyed
     * view.
     */
    private Boolean mHasDistory = hasBoundBle;

    /**
     * Puts the Bluetooth name under "deviceName". The value is a String, so getInitData reads it
     * back with getString.
     */
    public static LocalDetailFragment newInstance(String bleName) {
        Bundle args = new Bundle();
        LocalDetailFragment fragment = new LocalDetailFragment();
        args.putSerializable("deviceName", bleName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Closes the pile dialog before the binding is dropped, while its host views still exist.
     */
    @Override
    protected void destoryBinding() {
        dismissMorePileDialog();
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = LocalDetailLayoutBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        getInitData(getArguments()); //初始化数据
        mBinding.toolBar.setNavigationOnClickListener(v -> pop());
    }

    /**
     * The bundle must not be null. A missing "deviceName" leaves mBleName null, and then no device
     * name matches it in requestScan.
     */
    private void getInitData(Bundle bundle) {
        mBleName = bundle.getString("deviceName");
        mBinding.chargePileName.setText(mBleName);
    }

    /**
     * Returning to the page reloads the name and turns polling back on. It does not rescan; it
     * only marks the link as down when Bluetooth is off.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getInitData(getArguments()); //初始化数据
        requested = true;
        if (!mBle.isBleEnable()) {
            ThreadUtils.ui(() -> {
                mBinding.tvConnectType.setText("蓝牙断开连接 >");
                mBinding.tvConnectType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ble_normal, 0, 0, 0);
                mBinding.tvConnectType.setTextColor(getResources().getColor(R.color.grey_A6));
                ToastUtil.showToast("手机蓝牙未开启");
            });
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        requested = false;
    }

    /**
     * Unregisters every multi-command notify callback held by BleUtils, so pile replies stop
     * reaching this view once it is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BleUtils.INSTANCE.clearNotify();//释放所有多指令监听回调
    }

    @Override
    public void onNewBundle(Bundle args) {
        super.onNewBundle(args);
        getInitData(args); //初始化数据
    }

    @Override
    public void initListener() {
        mBinding.setTime.setOnClickListener(this);
        mBinding.startCharge.setOnClickListener(this);
        mBinding.openTime.setOnClickListener(this);
        mBinding.personAdd.setOnClickListener(this);
        mBinding.ivMsg.setOnClickListener(this);
        mBinding.tvConnectType.setOnClickListener(this);
        mBinding.tvTop.setOnClickListener(this);
        mBinding.openCharge.setOnClickListener(this);
        mBinding.setting.setOnClickListener(this);

    }

    @Override
    public void doBusiness() {
        requestScan();
    }


    /**
     * Sends the 0051 request only when a device is connected and the page is visible; otherwise it
     * does nothing. The timer and several reply handlers call it.
     */
    private void getDetail() {
        if (mConnectedDevice != null && mConnectedDevice.isConnected()) {
            if (!requested) return;
            BleUtils.INSTANCE.write0051(pileCode, mConnectedDevice); //主动请求桩当前状态
        }
    }


    /**
     * Each case checks Bluetooth and mConnectedDevice first, then reads the start button's current
     * label and the two checkboxes to refuse actions that clash with charging, reservation or
     * plug-and-charge mode.
     */
    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.set_time:
                if (mBle.isBleEnable() && mConnectedDevice != null) {
                    // Plug-and-charge mode is checked before the charging state, so in that mode
                    // its toast wins even while charging.
                    if (mBinding.openCharge.isChecked()) {
                        ToastUtil.showToast("即插即充模式，无法编辑预约");
                        return;
                    }
                    if (mBinding.startCharge.getText().toString().equals("停止充电")) {
                        ToastUtil.showToast("充电中无法预约");
                        return;
                    }
                    // No status report has arrived yet, so the reservation page opens empty;
                    // otherwise it is prefilled from the last report. Both use request code 222,
                    // which onFragmentResult turns into saveChargeNew.
                    if (mPileDataBean == null) {
                        startForResult(new ReservationFragment(), 222);
                        return;
                    }
                    startForResult(ReservationFragment.newInstance(mPileDataBean.getStartTime(), mPileDataBean.getEndTime(), mPileDataBean.getWeeks(), mPileDataBean.getEndType(), mPileDataBean.getEndHour()), 222);
                } else {
                    ToastUtil.showToast("请先连接蓝牙");
                }
                break;
            case R.id.start_charge:
                // The button label written by the status handlers decides whether a start or a
                // stop command is sent.
                if (mBle.isBleEnable() && mConnectedDevice != null) {
                    //提交开始充电或停止充电
                    String isStart = mBinding.startCharge.getText().toString();
                    // In plug-and-charge mode charging follows the plug, so only a hint is shown
                    // and no command is written.
                    if (mBinding.openCharge.isChecked()) {
                        switch (isStart) {
                            case "开始充电":
                                ToastUtil.showToast("即插即充模式，请插枪开启充电");
                                break;
                            case "停止充电":
                                ToastUtil.showToast("即插即充模式，请拔枪停止充电");
                                break;
                            default:
                                break;
                        }
                        return;
                    }
                    // Labels not listed here, such as the plug-and-charge label, fall through with
                    // no action.
                    switch (isStart) {
                        case "开始充电":
                            //调用开启充电接口
                            requestPermission(pileCode, true);
                            break;
                        case "停止充电":
                            requestPermission(pileCode, false);
                            break;
                        case "预约充电中":
                            ToastUtil.showToast("预约充电中");
                            break;
                    }
                } else {
                    ToastUtil.showToast("请先连接蓝牙");
                }
                break;
            case R.id.open_time:
                //蓝牙预约充电
                CheckBox cb = (CheckBox) view;
                if (mBle.isBleEnable() && mConnectedDevice != null) {
                    if (mBinding.startCharge.getText().toString().equals("停止充电")) {
                        ToastUtil.showToast("充电中无法预约");
                        cb.setChecked(!cb.isChecked());
                        return;
                    }
                    if (mBinding.openCharge.isChecked()) {
                        ToastUtil.showToast("即插即充模式，无法开启预约");
                        cb.setChecked(!cb.isChecked());
                        return;
                    }
                    // Both views are marked selected before the reservation command is sent, which
                    // is the same state the 8051 handler gives them.
                    mBinding.timeFrom.setSelected(true);
                    mBinding.repeat.setSelected(true);
                    if (cb.isChecked()) {
                        //开启预约
                        if (mPileDataBean == null || mBundleData == null) {
                            cb.setChecked(false);
                            ToastUtil.showToast("请先设置预约时间");
                            return;
                        }
                        saveChargeNew(mBundleData);//调用设置预约时间
                    } else {
                        //取消预约
                        mBundleData = null;
                        // The progress dialog stays open until on8036Notify dismisses it, whatever
                        // the result code is.
                        BleDialog.INSTANCE.showProgressDialog(LocalDetailFragment.this, 7);
                        BleUtils.INSTANCE.write0036(mConnectedDevice);

                    }
                } else {
                    ToastUtil.showToast("请先连接蓝牙");
                    cb.setChecked(!cb.isChecked());
                }
                break;
            case R.id.person_add:
                goToPrivateList();
                break;
            case R.id.tv_top:
                pop();
                break;
            case R.id.iv_msg:
                // When hosted inside a parent fragment the message page is pushed on the parent's
                // stack; otherwise it is pushed on this fragment's stack.
                SupportFragment msgParent = (SupportFragment) getParentFragment();
                if (msgParent != null) {
                    msgParent.start(new MessageFragment());
                } else {
                    start(new MessageFragment());
                }
                break;
            case R.id.tv_connect_type:
                // Rescans only when the label is not the connected text, so tapping an already
                // connected link does nothing.
                if (!mBinding.tvConnectType.getText().toString().equals("蓝牙已连接 >")) {
                    requestScan(); //直接进入蓝牙连接
                }
                break;
            case R.id.open_charge:
                // The checkbox's new state is the requested mode. The guards refuse the change
                // while charging, while a reservation is charging, or while the reservation switch
                // is on, and they revert the box each time.
                CheckBox checkBox = (CheckBox) view;
                if (mBle.isBleEnable() && mConnectedDevice != null) {
                    if (mBinding.startCharge.getText().toString().equals("停止充电")) {
                        ToastUtil.showToast("充电中无法操作");
                        mBinding.openCharge.setChecked(!checkBox.isChecked());
                        return;
                    }
                    if (mBinding.startCharge.getText().toString().equals("预约充电中")) {
                        ToastUtil.showToast("预约充电中无法操作");
                        mBinding.openCharge.setChecked(!checkBox.isChecked());
                        return;
                    }
                    if (mBinding.openTime.isChecked()) {
                        ToastUtil.showToast("预约充电中无法操作");
                        mBinding.openCharge.setChecked(!checkBox.isChecked());
                        return;
                    }
                    //打开/关闭即插即充 0047
                    BleDialog.INSTANCE.showProgressDialog(LocalDetailFragment.this, 6);
                    // Sends the checkbox's new state; on8047Notify closes the progress dialog
                    // opened just above.
                    BleUtils.INSTANCE.write0047(checkBox.isChecked(), mConnectedDevice);
                } else {
                    ToastUtil.showToast("请先连接蓝牙");
                    mBinding.openCharge.setChecked(!checkBox.isChecked());
                }
                break;
            case R.id.setting:
                SupportFragment startFragment = (SupportFragment) getParentFragment();
                if (startFragment != null) {
                    // The settings page returns on request code 333; onFragmentResult goes to the
                    // pile list for result 111 and pops this page for any other result that
                    // carries data.
                    startFragment.startForResult(LocalPileSettingFragment.newInstance(mBleName), 333);
                } else {
                    startForResult(LocalPileSettingFragment.newInstance(mBleName), 333);
                }
                break;
            default:
                break;
        }
    }

    //------------------------------------蓝牙相关配置-----------------------------------

    private String mBleName = ""; //需要连接的蓝牙

    /**
     * Without location permission, the permission is requested and the method runs again once it
     * is granted. With Bluetooth on, an existing connection whose name matches is reused; if there
     * is none, a 10-second scan connects to the first device advertising mBleName.
     */
    private void requestScan() {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (mBle.isBleEnable()) {
                List<BleDevice> bleList = mBle.getConnectedDevices(); //获取已连接的设备
                // Names are compared exactly. On a match no scan is done: the notify callback is
                // re-registered on the live link and a status request goes out at once.
                for (BleDevice tem : bleList) {
                    if (tem.getBleName().equals(mBleName)) {
                        mBinding.tvConnectType.setText("蓝牙已连接 >");
                        mBinding.tvConnectType.setTextColor(getResources().getColor(R.color.theme_color));
                        mBinding.tvConnectType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ble_light, 0, 0, 0);
                        mConnectedDevice = tem;

                        BleUtils.INSTANCE.reSetCallBack(myNotifyCallBack);
                        getDetail();
                        return;
                    }
                }
                mBle.startScan(new BleScanCallback<BleDevice>() {
                    @Override
                    public void onLeScan(BleDevice device, int rssi, byte[] scanRecord) {
                        // Devices that do not advertise a name are skipped before equals is called
                        // on it.
                        if (device.getBleName() == null) {
                            return;
                        }
                        if (device.getBleName().equals(mBleName)) {
                            try {
                                // The scan is stopped before connecting, so later scan results
                                // cannot replace the chosen device. Exceptions from connect are
                                // swallowed.
                                mConnectedDevice = device;
                                mBle.stopScan();
                                mBle.connect(mConnectedDevice, myBleConnectCallback);
                                BleDialog.INSTANCE.showProgressDialog(LocalDetailFragment.this, 5);
                            } catch (Exception e) {

                            }

                        }
                    }

                    @Override
                    public void onStop() {
                        super.onStop();
                        if (mConnectedDevice == null) {
                            try {
                                ThreadUtils.ui(() -> {
                                    BleDialog.INSTANCE.dismiss();
                                    ToastUtil.showToast("无法连接相关蓝牙，请重试");
                                    mBinding.tvConnectType.setText("蓝牙断开连接 >");
                                    mBinding.tvConnectType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ble_normal, 0, 0, 0);
                                    mBinding.tvConnectType.setTextColor(getResources().getColor(R.color.grey_A6));
                                    ToastUtil.showToast("蓝牙断开连接");
                                });
                            } catch (Exception e) {

                            }
                        }
                    }
                }, 10 * 1000);
            } else {
                ToastUtil.showToast("请打开蓝牙");
            }
        } else {
            // Asks for the location permission group; granting it calls requestScan again so the
            // Bluetooth checks run with the permission now in place.
            PermissionUtils.permission("LOCATION").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    requestScan();
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort("拒绝权限会导致蓝牙功能不可用,请前往设置手动打开");
                }
            }).rationale((activity, shouldRequest) -> shouldRequest.again(false)).request();
        }
    }

    /**
     * get() is called at once, so the field holds a strong reference to the callback. It keeps
     * mConnectedDevice in step with the link state, and onReady hands off to notification setup.
     */
    private final BleConnectCallback myBleConnectCallback = new SoftReference<BleConnectCallback<BleDevice>>(new BleConnectCallback<BleDevice>() {
        @Override
        public void onConnectionChanged(BleDevice device) {
            // Once the fragment is destroyed, state changes are ignored so no view of the dropped
            // binding is touched.
            if (mHasDistory)
                return;
            if (device.isConnected()) {
                mConnectedDevice = device;
            } else if (device.isConnecting()) {
                // While a reconnect is in progress the device is cleared, so clicks that need
                // mConnectedDevice are refused until onReady or the connected state sets it again.
                mConnectedDevice = null;
            } else if (device.isDisconnected()) {
                mConnectedDevice = null;
                try {
                    ThreadUtils.ui(() -> {
                        mBinding.tvConnectType.setText("蓝牙断开连接 >");
                        mBinding.tvConnectType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ble_normal, 0, 0, 0);
                        mBinding.tvConnectType.setTextColor(getResources().getColor(R.color.grey_A6));
                        ToastUtil.showToast("蓝牙断开连接");
                        BleDialog.INSTANCE.dismiss();
                    });
                } catch (Exception e) {
                    BleDialog.INSTANCE.dismiss();
                }
            }
        }

        @Override
        public void onConnectFailed(BleDevice device, int errorCode) {
            super.onConnectFailed(device, errorCode);
            // Clears the device so every command button falls back to asking for a connection.
            mConnectedDevice = null;
            BleDialog.INSTANCE.dismiss();
            ToastUtil.showToast("蓝牙连接失败");
        }

        @Override
        public void onReady(BleDevice device) {
            super.onReady(device);
            mConnectedDevice = device;
            // Enables notifications after setting the MTU; the outcome comes back as
            // onNotifySuccess or onNotifyFailed on myNotifyCallBack.
            BleUtils.INSTANCE.setMtuEnableNotify(mConnectedDevice, myNotifyCallBack); //设置MTU并开启通知
        }
    }).get();

    /**
     * Buffers reused by getWeekSelected on each call instead of allocating new ones.
     */
    private ArrayList<WeekBean> mWeekList = new ArrayList<>();
    private ArrayList<Integer> mWeekSelectedList = new ArrayList<>();
    private StringBuilder mRepeat = new StringBuilder();
    /**
     * Digits 1 to 7 stand for Monday to Sunday, found by a contains check. Examples: "67" gives
     * the weekend label, "12345" the workday label, all seven digits give every day, and "135"
     * gives Monday, Wednesday and Friday joined by the separator. With no digits the prompt text
     * is returned.
     */
    private String getWeekSelected(String weeks) {
        mWeekList.clear();
        mWeekList.add(getWeek("周一", "1", weeks.contains("1")));
        mWeekList.add(getWeek("周二", "2", weeks.contains("2")));
        mWeekList.add(getWeek("周三", "3", weeks.contains("3")));
        mWeekList.add(getWeek("周四", "4", weeks.contains("4")));
        mWeekList.add(getWeek("周五", "5", weeks.contains("5")));
        mWeekList.add(getWeek("周六", "6", weeks.contains("6")));
        mWeekList.add(getWeek("周日", "7", weeks.contains("7")));
        mWeekSelectedList.clear();
        for (int i = 0; i < mWeekList.size(); i++) {
            if (mWeekList.get(i).isSelect()) {
                // Stores day numbers 1 to 7 from the list position, which is what the weekend and
                // workday checks compare against.
                mWeekSelectedList.add(i + 1);
            }
        }
        if (mWeekSelectedList.isEmpty()) return "请选择";
        int size = mWeekSelectedList.size();
        if (size == 7) return "每天";
        if (size == 2 && mWeekSelectedList.contains(6) && mWeekSelectedList.contains(7)) {
            return "周末";
        }
        if (size == 5 && mWeekSelectedList.contains(1) && mWeekSelectedList.contains(2) && mWeekSelectedList.contains(3) && mWeekSelectedList.contains(4) && mWeekSelectedList.contains(5)) {
            return "工作日";
        }

        // The builder is cleared before joining. At least one day is selected by this point, so
        // the trailing separator always exists to be removed.
        mRepeat.delete(0, mRepeat.length());
        for (WeekBean w : mWeekList) {
            if (w.isSelect()) {
                mRepeat.append(w.getWeek()).append("、");
            }
        }
        mRepeat.delete(mRepeat.length() - 1, mRepeat.length());
        return mRepeat.toString();
    }


    private WeekBean getWeek(String week, String weekInt, boolean select) {
        WeekBean weekBean = new WeekBean();
        weekBean.setWeek(week);
        weekBean.setSelect(select);
        weekBean.setType(weekInt);
        return weekBean;
    }

    /**
     * Latest status report from 8051, null until the first one arrives; the reservation actions
     * check it before using its times.
     */
    private PileDataBean mPileDataBean = null;
    private CountDownTimer mTimerCode = null;

    /**
     * Started by on8203Notify. It counts 30 seconds, showing the seconds left in the dialog;
     * on0007Notify or onStop cancel it, and if neither does, the failure dialog appears when it
     * runs out.
     */
    private void showSwipeCodeDialog() {
        mTimerCode = new SoftReference<>(new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 29,600 ms remaining shows as 29.
                String swipeTime = String.valueOf(millisUntilFinished / 1000);
                BleDialog.INSTANCE.setTime(swipeTime);
            }

            @Override
            public void onFinish() {
                BleDialog.INSTANCE.dismiss();
                showFailedDialog();
            }
        }).get();
        BleDialog.INSTANCE.showProgressDialog(LocalDetailFragment.this, 4);
        mTimerCode.start();
    }

    /**
     * Offers two choices: cancel disconnects every Bluetooth link, and retry sends 0203 again,
     * whose 8203 reply restarts the 30-second countdown.
     */
    private void showFailedDialog() {
        CommonDialog commonDialog = new CommonDialog(_mActivity, R.layout.dialog_bind_failed, new int[]{R.id.tv_cancel, R.id.tv_commit}, false, false);
        commonDialog.show();
        commonDialog.setCancelable(false);
        commonDialog.setOnDialogItemClickListener(new CommonDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CommonDialog commonDialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        mBle.disconnectAll(); //断开全部连接
                        commonDialog.cancel();
                        break;
                    case R.id.tv_commit:
                        commonDialog.cancel();
                        BleUtils.INSTANCE.write0203(mConnectedDevice); //重新发送0203指令
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Leaving the screen stops a running scan and cancels the countdown; a cancelled
     * CountDownTimer does not call onFinish, so the failure dialog will not open later.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mBle.isScanning()) {
            mBle.stopScan();
        }

        if (mTimerCode != null) {
            mTimerCode.cancel();
            mTimerCode = null;
        }
    }

    /**
     * Uses the numeric codes listed in the 8051 handler. Charging (4) and reservation (5) both
     * show the stop label, 9 disables the button, and any other code shows the start label.
     */
    private void showChargeUIBle(int status) {
        switch (status) {
            case 4://充电中
            case 5://预约状态
                mBinding.startCharge.setSelected(false);
                mBinding.startCharge.setText("停止充电");
                mBinding.startCharge.setEnabled(true);
                break;
            case 9://预约充电完成
                mBinding.startCharge.setSelected(false);
                mBinding.startCharge.setText("预约充电中");
                mBinding.startCharge.setEnabled(false);
                break;
            default://除以上状态，其余情况均可通过APP控制按钮进行充电
                mBinding.startCharge.setSelected(true);
                mBinding.startCharge.setText("开始充电");
                mBinding.startCharge.setEnabled(true);
                break;
        }
    }

    /**
     * The check accepts any device that is not fully disconnected. The progress dialog opens
     * before 0032 is written, and on8032OnNotify or on8032OffNotify closes it after a delay.
     */
    private void toStartChargeByBle(String imei, boolean charge) {
        if (mConnectedDevice != null && !mConnectedDevice.isDisconnected()) {
            showTimeCutDown(charge);
            BleUtils.INSTANCE.write0032(charge, mConnectedDevice);
        } else {
            ToastUtil.showToast("蓝牙连接失败");
        }
    }


    private void dismissMorePileDialog() {
        if (morePileDialog != null && morePileDialog.isShowing()) {
            morePileDialog.dismiss();
        }
    }

    /**
     * The two nested ifs return only when isStop and setUi are both false. The status codes here
     * are strings, unlike the numeric ones in showChargeUIBle.
     */
    private void showChargeUI(String status) {
        if (!isStop)
            if (!setUi)
                return;
        switch (status) {
            case "11": //充电中
            case "19": //等待停止充电
                mBinding.startCharge.setSelected(false);
                mBinding.startCharge.setText("停止充电");
                mBinding.startCharge.setEnabled(true);
                break;
            case "12": //预约充电中
            case "13": //等待开始预约充电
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
     * Flags are reset only if the dialog is still showing, which stops the timer counting; calling
     * it when no dialog is open has no effect.
     */
    private void dismissTimeCut() {
        if (commonDialog != null && commonDialog.isShowing()) {
            showTimeCut = false;
            cutTime = 0;
            commonDialog.dismiss();
        }
    }

    /**
     * showTimeCut is set before the dialog is built, so the timer starts counting at once. The
     * dialog must be created first because top_text and time_cut_down are looked up inside it.
     */
    private void showTimeCutDown(boolean chargeStart) {
        this.startOrEnd = chargeStart;
        showTimeCut = true;
        showChargingDialog();
        setShowLoading(true);
        if (top_text != null) {
            if (!chargeStart) {
                top_text.setText("结束充电中……");
            } else {
                top_text.setText("启动充电中……");
            }
        }
        if (time_cut_down != null) {
            time_cut_down.setText("00:00");
        }
    }

    private void showError(Throwable e) {
        showErrorMsg(e);
    }

    /**
     * Used for a failed charge command: it turns loading off and closes the charging dialog before
     * showing the message.
     */
    private void showChargeError(Throwable e) {
        setShowLoading(false);
        dismissTimeCut();
        showErrorMsg(e);
    }

    /**
     * Each call builds a new dialog and moves the view fields to it; WeakReference.get() returns
     * the dialog right away, so the field keeps a strong reference.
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
     * Runs every second after a one-second delay on the Timer thread. Every sixth tick it polls
     * status (for example at 6 s and 12 s), and while the charging dialog is up it counts cutTime
     * and posts the text through handler.
     */
    private void excuTimeTask() {
        mTimer = new Timer();
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = new TimerTask() {

            @Override
            public void run() {
                second += 1;
                if (showTimeCut) {
                    cutTime += 1;
                }
                if (second % 6 == 0) {
                    second = 0;
                    if (requested) {
                        getDetail();
                    }
                }
                if (showTimeCut) {
                    if (time_cut_down != null) {
                        // cutTime * 1000 turns seconds into milliseconds for the mm:ss pattern.
                        time = TimeUtils.millis2String(cutTime * 1000, "mm:ss");
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        };
        mTimer.schedule(mTimerTask, 1000, 1000);
    }


    private void setStop(String isStop) {
        // Only the string "11" counts as stopped; any other value, including null, clears the
        // flag.
        if ("11".equals(isStop)) {
            this.isStop = true;
        } else {
            this.isStop = false;
        }
    }


    @Override
    public void onDestroy() {
        // The flag is set before the timer is cancelled, so callbacks that arrive during teardown
        // already see it and return.
        mHasDistory = true;
        cancelTimerTask();
        super.onDestroy();
    }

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
     * Handles every reply and event from the pile on the enabled notification channel; get() is
     * called at once, so the field holds a strong reference.
     */
    private final ZDNotifyCallBack myNotifyCallBack = new SoftReference<>(new ZDNotifyCallBack() {
        @Override
        public void onNotifyFailed() {
            super.onNotifyFailed();
            // A failed notification setup drops every connection, so the next attempt starts from
            // a fresh scan.
            try {
                BleDialog.INSTANCE.dismiss();
                mBle.disconnectAll();
                ToastUtil.showToast("建立连接失败，请重试！");
            } catch (Exception e) {
                mBle.disconnectAll();
            }
        }

        @Override
        public void onNotifySuccess() {
            super.onNotifySuccess();
            // Returns before touching mBinding if the fragment has been destroyed.
            if (mHasDistory) return;
            mBinding.tvConnectType.setText("蓝牙已连接 >");
            mBinding.tvConnectType.setTextColor(getResources().getColor(R.color.theme_color));
            mBinding.tvConnectType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ble_light, 0, 0, 0);
            ToastUtil.showToast("蓝牙连接成功");
            BleDialog.INSTANCE.dismiss();
        }

        @Override
        public void on8035Notify(String resultCode) {
            super.on8035Notify(resultCode);
            BleDialog.INSTANCE.dismiss();
            switch (resultCode) {
                case "00":
                    ToastUtils.showShort("预约充电成功");
                    getDetail(); //主动获取请求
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
                case "05":
                    ToastUtils.showShort("即插即充模式，无法开启预约");
                    break;
                default:
                    ToastUtils.showShort("预约充电失败");
                    break;

            }
        }

        @Override
        public void on8036Notify(String resultCode) {
            super.on8036Notify(resultCode);
            BleDialog.INSTANCE.dismiss();
            switch (resultCode) {
                case "00":
                    ToastUtils.showShort("取消预约充电成功");
                    getDetail(); //主动获取请求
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
                case "05":
                    ToastUtils.showShort("即插即充模式，取消预约失败");
                    break;
                default:
                    ToastUtils.showShort("取消预约充电失败");
                    break;

            }
        }

        @Override
        public void on8032OnNotify(boolean isSuccess) {
            super.on8032OnNotify(isSuccess);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    ThreadUtils.ui(LocalDetailFragment.this::dismissTimeCut);//关闭进度条
                    if (!isSuccess) {
                        ToastUtil.showToast("启动充电失败，请插枪后重试");
                    }
                }
            }, isSuccess ? 2500 : 1500);
        }

        @Override
        public void on8032OffNotify(boolean isSuccess) {
            super.on8032OffNotify(isSuccess);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    ThreadUtils.ui(LocalDetailFragment.this::dismissTimeCut); //关闭进度条
                    if (!isSuccess) {
                        ToastUtil.showToast("停止充电失败");
                    }
                }
            }, isSuccess ? 4500 : 1500);
        }

        @Override
        public void on0001Notify(String pileCode) {
            super.on0001Notify(pileCode);
            LocalDetailFragment.this.pileCode = pileCode;
            BleUtils.INSTANCE.write8001(true, mConnectedDevice);
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    ThreadUtils.ui(() -> BleUtils.INSTANCE.write0047Inquiry(mConnectedDevice)); //询问即插即充设置
                }
            }, 1000);
        }

        @Override
        public void on8047Notify(boolean isSuccess) {
            super.on8047Notify(isSuccess);
            BleDialog.INSTANCE.dismiss();
            if (isSuccess) {
                ToastUtil.showToast("即插即充设置成功");
            } else {
                ToastUtil.showToast("即插即充设置失败");
            }
        }

        @Override
        public void on8047WhiteNotify(boolean isSuccess) {
            super.on8047WhiteNotify(isSuccess);
            if (isSuccess) {
                //在白名单中，添加成功
                getDetail(); //是在白名单的情况，主动请求桩当前状态
            } else {
                //未添加白名单，重新发送添加白名单指令
                BleUtils.INSTANCE.write0203(mConnectedDevice);
            }
        }

        @Override
        public void on0007Notify() {
            super.on0007Notify();
            BleUtils.INSTANCE.write8007(true, mConnectedDevice);
            BleDialog.INSTANCE.dismiss();
            if (LocalDetailFragment.this.mTimerCode != null) {
                LocalDetailFragment.this.mTimerCode.cancel();
                LocalDetailFragment.this.mTimerCode = null;
            }
            getDetail();
        }

        @Override
        public void on8203Notify() {
            super.on8203Notify();
            showSwipeCodeDialog();
        }

        @Override
        public void on8051Notify(PileDataBean pileDataBean) {
            super.on8051Notify(pileDataBean);
            if (isFirst) {
                excuTimeTask();
                isFirst = false;
            }
            mPileDataBean = pileDataBean;
            /*
    0	空闲
    1	启动充电中
    2	结束充电中
    3	充电完成
    4	充电中
    5	预约状态
    8	故障
    9	预约充电完成
    10	桩未连接*/
            switch (mPileDataBean.getStatus()) {
                // Codes 3, 4 and 9 share one background image, 5 has its own, and every other code
                // uses the default image.
                case 3:
                case 4:
                    Glide.with(getContext()).load(R.drawable.private_connected).centerCrop().into((mBinding.bg));

                    break;
                case 5:
                    Glide.with(getContext()).load(R.drawable.private_charging).centerCrop().into((mBinding.bg));
                    break;
                case 9:
                    Glide.with(getContext()).load(R.drawable.private_connected).centerCrop().into((mBinding.bg));
                    break;
                default:
                    Glide.with(getContext()).load(R.drawable.private_cut_line).centerCrop().into((mBinding.bg));
                    break;

            }
            mBinding.openTime.setChecked(pileDataBean.getChargeOn());
            mBinding.timeFrom.setSelected(true);
            mBinding.repeat.setSelected(true);
            mBinding.openCharge.setChecked(pileDataBean.getPlugOn());
            // An empty end time is shown as the until-full label, so a start of "22:00" with no
            // end shows "22:00-" followed by that label.
            mBinding.timeFrom.setText(pileDataBean.getStartTime() + "-" + (pileDataBean.getEndTime().isEmpty() ? "充满" : pileDataBean.getEndTime()));
            mBinding.repeat.setText("点击设置预约充电时间");
            mBinding.pileStatus.setText(new SpanUtils().append("充电桩：")
                    .append(pileDataBean.getStatusCodeName())
                    .setForegroundColor(getResources().getColor(R.color.theme_color)).create());
            mBinding.chargeVol.setText(new SpanUtils().append(String.valueOf(pileDataBean.getVoltage())).setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_20)).setBold().create());
            mBinding.chargeCurrent.setText(new SpanUtils().append(String.valueOf(pileDataBean.getCurrent())).setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_20)).setBold().create());
            showChargeUIBle(pileDataBean.getStatus());
            // Runs after showChargeUIBle so that plug-and-charge mode overrides whatever label the
            // status chose, and disables the button.
            if (mPileDataBean.getPlugOn()) {
                mBinding.startCharge.setSelected(false);
                mBinding.startCharge.setText("即插即用开启中");
                mBinding.startCharge.setEnabled(false);
            }
            // weeks must not be null. An empty value keeps the prompt set above; otherwise the
            // repeat text is built by getWeekSelected.
            String weeksStr = mPileDataBean.getWeeks();
            if (weeksStr.isEmpty()) {
                mBinding.repeat.setText("点击设置预约充电时间");
            } else {
                String weekSelected = getWeekSelected(weeksStr);
                mBinding.repeat.setText("循环预约：" + weekSelected);
            }
        }
    }).get();

    /**
     * startWithPop replaces this page with the pile list, going through the parent's stack when
     * there is a parent.
     */
    private void goToPrivateList() {
        SupportFragment startFragment = (SupportFragment) getParentFragment();
        if (startFragment != null) {
            startFragment.startWithPop(new LocalPileFragment());
        } else {
            startWithPop(new LocalPileFragment());
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 333 && data != null) {
            if (resultCode == 111) {
                goToPrivateList();
            } else
                pop();
        }
        // Booking and pile-switch results are handled only for RESULT_OK.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 222:
                    //设置预约时间
                    mBundleData = data;
                    saveChargeNew(data);
                    break;
                case toListResult:
                    getInitData(data); //初始化数据
                    // Storing the returned bundle as the arguments makes onSupportVisible reload
                    // the same pile later.
                    setArguments(data);
                    getDetail();
                    break;
            }
        }
    }


    /**
     * Needs weeks to be non-null and times as "HH:mm". An empty weeks string sends a one-off 0035
     * with absolute start and end seconds; otherwise 0035New gets an HHmm start, a day mask and an
     * end field. endType 1 means open-ended, 5 means an end clock time and 4 means a number of
     * hours; any other type sends nothing.
     */
    private void saveChargeNew(Bundle chargeBundle) {
        String startTime = chargeBundle.getString("startTime");
        String endTime = chargeBundle.getString("endTime");
        String weeks = chargeBundle.getString("weeks");
        int endType = chargeBundle.getInt("endType", 1);
        int endHour = chargeBundle.getInt("endHour", 1);
        if (weeks.isEmpty()) { //单次预约
            String openStart = startTime + ":00";
            long current = System.currentTimeMillis();
            // The library's default format puts the date before a space, so the first element is
            // today's date, to which the chosen time is added.
            String[] nowDateTime = TimeUtils.millis2String(current).split(" ");
            long reservationStartTime = TimeUtils.string2Millis(nowDateTime[0] + " " + openStart);
            // A start time not later than now moves to the next day. At 23:00, a start of "22:30"
            // becomes 22:30 tomorrow.
            if (reservationStartTime <= current) {
                reservationStartTime = TimeUtils.getMillis(reservationStartTime, 1, TimeConstants.DAY);
            }
            long endValue;
            switch (endType) {
                case 1:
                    // An end of 0 is sent for an open-ended reservation.
                    endValue = 0;
                    BleUtils.INSTANCE.write0035((int) (reservationStartTime / 1000), (int) (endValue / 1000), mConnectedDevice);
                    break;
                case 5:
                    String openEnd = endTime + ":00";
                    endValue = TimeUtils.string2Millis(nowDateTime[0] + " " + openEnd);
                    long startMillis = TimeUtils.string2Millis(nowDateTime[0] + " " + openStart);
                    // Continuing the 23:00 example with end "06:00": today 06:00 first moves to
                    // tomorrow because the start rolled over, and since that is still before 22:30
                    // tomorrow it moves once more, to the day after.
                    if (startMillis <= current) //小于当前时间,滚入第二天
                        endValue = TimeUtils.getMillis(endValue, 1, TimeConstants.DAY);
                    if (endValue <= reservationStartTime) //若结束时间不晚于开始时间,滚入第二天
                        endValue = TimeUtils.getMillis(endValue, 1, TimeConstants.DAY);

                    BleUtils.INSTANCE.write0035((int) (reservationStartTime / 1000), (int) (endValue / 1000), mConnectedDevice);
                    break;
                case 4:
                    // The end is the start plus endHour hours; with no extra in the bundle endHour
                    // defaults to 1.
                    endValue = TimeUtils.getMillis(reservationStartTime, endHour, TimeConstants.HOUR);
                    BleUtils.INSTANCE.write0035((int) (reservationStartTime / 1000), (int) (endValue / 1000), mConnectedDevice);
                    break;
            }
        } else { //循环预约
            String[] split = startTime.split(":");
            // Removes the colon, so "07:30" becomes "0730".
            String startEndTime = split[0] + split[1]; //开始时间
            Log.e("sfy:::startTime", startEndTime);
            // The bits go from Saturday down to Monday, then Sunday. For weeks "135" this gives
            // "0101010", which is 42 or "2a" in hex.
            String dateSelect = weeks.contains("6") ? "1" : "0"; //星期六
            dateSelect += weeks.contains("5") ? "1" : "0"; //星期五
            dateSelect += weeks.contains("4") ? "1" : "0"; //星期四
            dateSelect += weeks.contains("3") ? "1" : "0"; //星期三
            dateSelect += weeks.contains("2") ? "1" : "0"; //星期二
            dateSelect += weeks.contains("1") ? "1" : "0"; //星期一
            dateSelect += weeks.contains("7") ? "1" : "0"; //星期日
            dateSelect = Integer.toHexString(Integer.parseInt(dateSelect, 2));
            // toHexString gives lowercase digits without padding, so Sunday alone ("0000001")
            // becomes "1" and is padded here to "01"; all seven days give "7f".
            dateSelect = dateSelect.length() == 1 ? "0" + dateSelect : dateSelect;
            String endValue;
            switch (endType) {
                case 1:
                    endValue = "0000";
                    BleUtils.INSTANCE.write0035New(startEndTime, endValue, dateSelect, mConnectedDevice);
                    break;
                case 5:

                    String[] nowDateTime = TimeUtils.millis2String(System.currentTimeMillis()).split(" ");
                    long startMillis = TimeUtils.string2Millis(nowDateTime[0] + " " + startTime + ":00");
                    long endMillis = TimeUtils.string2Millis(nowDateTime[0] + " " + endTime + ":00");
                    // An end not later than the start means the next day, so 22:00 to 06:00
                    // becomes an eight-hour span.
                    if (endMillis <= startMillis) //结束时间不晚于开始时间,滚入第二天
                        endMillis = TimeUtils.getMillis(endMillis, 1, TimeConstants.DAY);

                    long reservationSize = (endMillis - startMillis);
                    // The span is split into whole hours and leftover minutes and written as HHmm,
                    // so eight hours is sent as "0800".
                    long hours = reservationSize / (3600L * 1000L);
                    long minus = (reservationSize - (3600L * 1000L) * hours) / (60 * 1000L);
                    StringBuilder timeChargeTime = new StringBuilder();
                    if (hours < 10) {
                        timeChargeTime.append("0");
                    }
                    timeChargeTime.append(hours);
                    if (minus < 10) {
                        timeChargeTime.append("0");
                    }
                    timeChargeTime.append(minus);
                    BleUtils.INSTANCE.write0035New(startEndTime, timeChargeTime.toString(), dateSelect, mConnectedDevice);
                    break;
                case 4:
                    // A number of hours is sent as HH00, so 3 becomes "0300" and 12 becomes
                    // "1200".
                    endValue = endHour + "00";
                    endValue = endHour < 10 ? "0" + endValue : endValue;
                    BleUtils.INSTANCE.write0035New(startEndTime, endValue, dateSelect, mConnectedDevice);
                    break;
            }
        }
    }

    /**
     * Charge commands are also gated on the location permission; once it is granted the same start
     * or stop request continues.
     */
    private void requestPermission(String imei, boolean charge) {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            toStartChargeByBle(imei, charge);
        } else {
            PermissionUtils.permission("LOCATION").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    toStartChargeByBle(imei, charge);
                }

                @Override
                public void onDenied() {
                    ToastUtil.showToast("拒绝权限会导致蓝牙功能无法使用");
                }
            }).rationale((activity, shouldRequest) -> shouldRequest.again(false)).request();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        return true;
    }
}

/*
 * Finds nearby BLE devices whose names start with "ZDBT" and lists them. When one is tapped, it
 * connects to it and runs a notify-and-write exchange with the pile, then saves the pile as a
 * local binding. Saved bindings are a JSON list of LocalPileBean kept in SPUtils under
 * "key_local_ble": initPage loads it, and sendPileCode appends to it and writes it back. After a
 * connection, onReady enables MTU and notifications routed to myNotifyCallBack. Its 0001, 8203 and
 * 0007 handlers drive the exchange through the shared fields mConnectedDevice, mPileCode, mCanSend
 * and requested, and the timers. The test buttons write single frames to the first connected
 * device.
 */
package com.ralvolor.mvp.ui.fragments.localble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ThreadUtils;
import cn.com.heaton.blelibrary.ble.zdutils.BleUtils;
import cn.com.heaton.blelibrary.ble.zdutils.HexUtil;
import cn.com.heaton.blelibrary.ble.zdutils.MsgUtil;
import cn.com.heaton.blelibrary.ble.zdutils.ZDNotifyCallBack;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.adapter.BleAdapter;
import com.ralvolor.mvp.databinding.FragmentBleListBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.LocalPileBean;
import com.ralvolor.mvp.model.MyBluetoothDevice;
import com.ralvolor.mvp.ui.customView.BleDialog;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.util.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LocalScanFragment extends BaseFragment {

    /**
     * Pile code reported by the last 0001 notification; it stays null until one arrives and is
     * read by the bt0051 button and by sendPileCode.
     */
    String mPileCode;
    private FragmentBleListBinding mBinding;

    /**
     * Shared library singleton, so scan and connection state here is the same state any other user
     * of Ble sees.
     */
    final Ble<BleDevice> mBle = Ble.getInstance();
    private Disposable mDisposable;
    /**
     * The adapter is handed the list field itself in initPage, so every clear or add on list
     * followed by a notify call changes the rows directly.
     */
    private final BleAdapter bleAdapter = new BleAdapter();

    /**
     * One row per device address; onLeScan skips addresses already present.
     */
    private final ArrayList<MyBluetoothDevice> list = new ArrayList<>();
    private final ArrayList<BleDevice> listDevice = new ArrayList<>();
    /**
     * In-memory copy of the saved bindings, matched by device name both before connecting and
     * before saving.
     */
    private final ArrayList<LocalPileBean> localPileBean = new ArrayList<>();
    private Boolean fromBind = false;

    /**
     * The flag is stored in the arguments and later copied into every LocalPileBean this fragment
     * saves.
     */
    public static LocalScanFragment newInstance(boolean fromBind) {

        Bundle args = new Bundle();
        LocalScanFragment fragment = new LocalScanFragment();
        args.putBoolean("fromBind", fromBind);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // While the fragment is visible, the 0001 and 0007 notification handlers act; while it is
        // hidden, they return early.
        requested = true;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        requested = false;
    }

    @Override
    protected void destoryBinding() {

    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentBleListBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    /**
     * Starts true so notifications are handled before the first visibility callback.
     */
    boolean requested = true;
    @Override
    public void initPage(Bundle savedInstanceState) {
        // Relies on the fragment having been created with newInstance; a missing key falls back to
        // false.
        fromBind = getArguments().getBoolean("fromBind", false);

        mBinding.rvDevice.setAdapter(bleAdapter);
        bleAdapter.setNewInstance(list);
        mBinding.toolBar.setNavigationOnClickListener(v -> {
            pop();
        });

        String key_local_ble = SPUtils.getInstance().getString("key_local_ble", "");
        // An empty string means nothing has been saved yet, so parsing is skipped and the list
        // stays empty.
        if (!key_local_ble.isEmpty()) {
            List<LocalPileBean> list2 = GsonUtils.fromJson(key_local_ble, new TypeToken<List<LocalPileBean>>() {
            }.getType());

            localPileBean.addAll(list2);

        }

    }

    @Override
    public void initListener() {
        dismissLoading();
        bleAdapter.setOnItemClickListener((adapter, view, position) -> {
            //先校验是否已经在本地绑定
            for (int i = 0; i < localPileBean.size(); i++) {
                String name = bleAdapter.getData().get(position).getName();
                if (localPileBean.get(i).getDeviceName().equals(name)){
                    ToastUtil.showToast("此充电桩本地已绑定");
                    return;
                }
            }
            showLoading();
            // Stops scanning and drops every other connection first, so the device connected next
            // is the only one and testCMD's index 0 refers to it.
            if (mBle.isScanning()) {
                mBle.stopScan();
            }
            mBle.disconnectAll();
            MyBluetoothDevice device = bleAdapter.getData().get(position);
            device.setSecondName("正在连接");

            // If the system already has a bonded device with the same name, the row label is
            // replaced with the paired text instead of the connecting text.
            Set<BluetoothDevice> boundedDevices = mBle.getBoundedDevices();
            if (!boundedDevices.isEmpty()) {
                for (BluetoothDevice boundedDevice : boundedDevices) {
                    if (device.getName().equals(boundedDevice.getName())) {
                        device.setSecondName("已配对设备");
                    }
                }
            }
            adapter.notifyItemChanged(position);
            // The callbacks below update the tapped row object in place and refresh only that
            // position.
            mBle.connect(device.getAddress(), new BleConnectCallback<BleDevice>() {

                @Override
                public void onConnectionChanged(BleDevice bleDevice) {

                    // On connection, a 15-second guard starts. If on0001Notify does not cancel it
                    // in time, the guard dismisses the dialog, shows a timeout toast and
                    // disconnects.
                    if (bleDevice.isConnected()) {
                        device.setSecondName("已连接");
                        mConnectedDevice = bleDevice;
                        //15秒内未完成关联则断开
                        BleDialog.INSTANCE.showProgressDialog(LocalScanFragment.this, 0);
                        // The previous guard is cancelled first, so at most one guard timer is
                        // pending.
                        cancelLogTimer();
                        mLogTimer = new WeakReference<>(new Timer()).get();
                        mLogTask = new WeakReference<>(new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    // TimerTask runs on the Timer's own thread, so the dialog,
                                    // toast and disconnect are posted to the UI thread.
                                    ThreadUtils.ui(() -> {
                                        BleDialog.INSTANCE.dismiss();
                                        ToastUtils.showShort("关联超时，请重试！");
                                        mBle.disconnectAll();
                                    });
                                } catch (Exception e) {
                                }
                            }
                        }).get();
                        mLogTimer.schedule(mLogTask, 15000);

                    } else if (bleDevice.isConnecting()) {
                        device.setSecondName("连接中..");
                        mConnectedDevice = null;
                    } else if (bleDevice.isDisconnected()) {
                        device.setSecondName("已断开连接");
                        mConnectedDevice = null;
                        BleDialog.INSTANCE.dismiss();
                    }
                    adapter.notifyItemChanged(position);

                }

                @Override
                public void onConnectFailed(BleDevice bleDevice, int errorCode) {
                    super.onConnectFailed(bleDevice, errorCode);
                    device.setSecondName("连接失败，请重试");
                    adapter.notifyItemChanged(position);
                    dismissLoading();
                    mConnectedDevice = null;
                    BleDialog.INSTANCE.dismiss();
                }

                @Override
                public void onReady(BleDevice bleDevice) {
                    super.onReady(bleDevice);
                    dismissLoading();
                    mConnectedDevice = bleDevice;
                    BleUtils.INSTANCE.setMtuEnableNotify(bleDevice, myNotifyCallBack);

                }

            });
        });
        // Each test button builds one frame with MsgUtil and sends it through testCMD; build or
        // send exceptions are only printed.
        mBinding.bt8001.setOnClickListener(v -> {
            try {
                testCMD(MsgUtil.loginAnswer(false));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mBinding.bt0203.setOnClickListener(v -> {
            try {
                testCMD(MsgUtil.bindBle("01"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mBinding.bt0051.setOnClickListener(v -> {
            try {
                testCMD(MsgUtil.checkStatus(mPileCode));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mBinding.bt0032On.setOnClickListener(v -> {
            try {
                testCMD(MsgUtil.sendChargeFreeCmn("01", true, "1.2.23"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mBinding.bt0032Off.setOnClickListener(v -> {
            try {
                testCMD(MsgUtil.sendChargeFreeCmn("01", false, "1.2.23"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mBinding.bt0035.setOnClickListener(v -> {
            try {
                // Seconds since the epoch, cast to int; for i = 1000 the schedule sent runs from
                // 1100 to 1200, that is 100 to 200 seconds ahead.
                int i = (int) (System.currentTimeMillis() / 1000);
                testCMD(MsgUtil.scheduleCharging(i + 100, i + 200));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mBinding.bt0036.setOnClickListener(v -> {
            try {
                testCMD(MsgUtil.cancelScheduleCharging());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mBinding.btMtu.setOnClickListener(v -> {
            try {
                // With nothing connected, get(0) throws IndexOutOfBoundsException, which the catch
                // below prints.
                BleDevice bleDevice = mBle.getConnectedDevices().get(0);
                mBle.setMTU(bleDevice.getBleAddress(), 512, new BleMtuCallback<BleDevice>() {
                    @Override
                    public void onMtuChanged(BleDevice device, int mtu, int status) {
                        super.onMtuChanged(device, mtu, status);
                        // A status of 0 is BluetoothGatt.GATT_SUCCESS; any other value counts as
                        // failure.
                        if (status == 0) {
                            ToastUtil.showToast("成功设置MTU:" + mtu);
                        } else {
                            ToastUtil.showToast("设置MTU失败");
                        }
                    }

                });
                testCMD(MsgUtil.cancelScheduleCharging());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mBinding.btNotify.setOnClickListener(v -> {
            try {
                BleDevice bleDevice = mBle.getConnectedDevices().get(0);
                // Enables notifications on characteristic fff1 of service fff0 with the library's
                // shared callback, not with myNotifyCallBack.
                mBle.enableNotifyByUuid(bleDevice, true,UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"), BleUtils.MyBleNotifyCallback.Companion.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mBinding.bt0041On.setOnClickListener(v -> {
            // Uses mConnectedDevice as it is, which is null when no connection has been
            // established or after a disconnect.
            BleUtils.INSTANCE.write0035New("14:00","20:00","25",mConnectedDevice);

        });

    }

    /**
     * Does nothing when no device is connected. Otherwise it writes to characteristic fff2 of
     * service fff0 on the first connected device. Only success is reported, as a hex toast and a
     * log line.
     */
    private void testCMD(byte[] data) {
        List<BleDevice> connectedDevices = mBle.getConnectedDevices();
        if (connectedDevices.isEmpty()) {
            return;
        }
        BleDevice bleDevice = connectedDevices.get(0);

        mBle.writeByUuid(bleDevice, data, UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"), new BleWriteCallback<BleDevice>() {
            @Override
            public void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {
                String s = HexUtil.formatHexString(characteristic.getValue());
                ToastUtil.showToast("写入成功："+s);
                BleLog.e("Ble", "写入成功：" + s);
            }
        });
    }

    /**
     * Receiver for the notifications enabled in onReady; its handlers run the binding exchange.
     */
    final ZDNotifyCallBack myNotifyCallBack = new SoftReference<>(new ZDNotifyCallBack() {
        @Override
        public void onNotifyFailed() {
            super.onNotifyFailed();
            // Any exception in this block, such as mConnectedDevice already being null, skips the
            // toast and disconnects everything instead.
            try {
                BleDialog.INSTANCE.dismiss();
                //解除该设备的系统配对
                Set<BluetoothDevice> boundedDevices = mBle.getBoundedDevices();
                // Removes the system bond whose address matches the current connection, so a later
                // attempt starts unpaired.
                for (BluetoothDevice boundedDevice : boundedDevices) {
                    if (boundedDevice.getAddress().equals(mConnectedDevice.getBleAddress())) {
                        MsgUtil.unpairDevice(boundedDevice);
                    }
                }
                ToastUtil.showToast("建立连接失败，请重试！");
            } catch (Exception e) {
                mBle.disconnectAll();
            }
        }

        @Override
        public void on0001Notify(@NonNull String pileCode) {
            super.on0001Notify(pileCode);
            if (!requested) {
                return;
            }
            // The 15-second guard is cancelled before the mCanSend check, so even a repeated 0001
            // that is ignored still stops the timeout.
            cancelLogTimer();
            // mCanSend blocks a second 0001 from starting an overlapping 8001 and 0203 sequence
            // until the delayed 0203 write has gone out.
            if (!mCanSend) {
                return;
            }
            mCanSend = false;
            ThreadUtils.ui(() -> {
                BleUtils.INSTANCE.write8001(true,mConnectedDevice);
                mPileCode = pileCode;
                // 0203 is written 200 ms after 8001 on a new Timer thread; mCanSend is reopened
                // only after that write, on the UI thread.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ThreadUtils.ui(() -> {
                            BleUtils.INSTANCE.write0203(mConnectedDevice);
                            mCanSend = true;
                        });
                    }

                }, 200);
            });
        }

        private void showError(Throwable throwable) {
            mCanSend = true;
        }

        @Override
        public void on8203Notify() {
            // The pile answered the bind request, so the 30-second swipe-card countdown starts.
            super.on8203Notify();
            showSwipeCodeDialog();
        }

        @Override
        public void on0007Notify() {
            // 8007 is written back before the binding is saved.
            super.on0007Notify();
            if (!requested) {
                return;
            }
            BleUtils.INSTANCE.write8007(true,mConnectedDevice);
            sendPileCode();
        }

    }).get();

    /**
     * Set on connect and in onReady, cleared on connecting, disconnect and failure; the
     * notification handlers and the dialogs read it.
     */
    public BleDevice mConnectedDevice = null;

    Boolean mCanSend = true;

    /**
     * If the device name is already saved, it shows a toast and pops without writing. Otherwise it
     * appends the new bean and stores the whole list as JSON. It then logs the analytics event and
     * shows the success dialog.
     */
    final void sendPileCode() {
        BleDialog.INSTANCE.dismiss();
        if (mConnectedDevice == null) {
            ToastUtils.showShort("蓝牙设备已断开，请重试！");
        } else {
            LocalPileBean localPileBean1 = new LocalPileBean();
            localPileBean1.setDeviceName(mConnectedDevice.getBleName());
            localPileBean1.setDeviceAddress(mConnectedDevice.getBleAddress());
            localPileBean1.setFromBind(fromBind);
            localPileBean1.setPileCode(mPileCode);
            //检测是否绑定过
            for (LocalPileBean bean : localPileBean) {
                if (bean.getDeviceName().equals(localPileBean1.getDeviceName())) {
                    //已绑定
                    ToastUtil.showToast("该充电桩已绑定！");
                    pop();
                    return;
                }
            }
            localPileBean.add(localPileBean1);


            String toJson = GsonUtils.toJson(localPileBean);
            SPUtils.getInstance().put("key_local_ble", toJson);
            MobclickAgent.onEvent(getContext(), "key_ble_bind");
            showSuccessDialog();
        }
    }

    private void showSuccessDialog() {
        // The dialog cannot be dismissed by back or outside touch; it closes by the countdown or
        // the link.
        CommonDialog commonDialog = new CommonDialog(_mActivity, R.layout.dialog_bind_success, new int[]{R.id.tv_sure}, false);
        commonDialog.show();
        commonDialog.setCancelable(false);
        TextView tv_counter = (TextView) commonDialog.getView(R.id.tv_counter);
        showTimer(tv_counter, commonDialog);
    }

    private void showFailedDialog() {
        // Cancel disconnects everything. Commit writes 0203 again, which restarts the path that
        // leads to on8203Notify.
        CommonDialog commonDialog = new CommonDialog(_mActivity, R.layout.dialog_bind_failed, new int[]{R.id.tv_cancel, R.id.tv_commit}, false);
        commonDialog.show();
        commonDialog.setCancelable(false);
        commonDialog.setOnDialogItemClickListener((dialog, view) -> {
            int id = view.getId();
            if (id == R.id.tv_cancel) {
                mBle.disconnectAll();

                commonDialog.cancel();
            } else if (id == R.id.tv_commit) {
                commonDialog.cancel();
                BleUtils.INSTANCE.write0203(mConnectedDevice);
            }
        });
    }

    private void showTimer(TextView tv_counter, CommonDialog commonDialog) {
        // intervalRange(1, 5, 0, 1s) emits 1 to 5, one per second starting at once, so the counter
        // shows 4, 3, 2, 1, 0. After the fifth value, doOnComplete pops and closes the dialog.
        // Each tick rebuilds the whole span, link included.
        mDisposable = Observable.intervalRange(1, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> SpanUtils.with(tv_counter).append("点击跳转详情页面").setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        // The link leaves early; the interval keeps running until it completes or
                        // onDestroyView disposes it.
                        pop();
                        commonDialog.cancel();
                        cancelLogTimer();
                    }
                }).append(String.valueOf(5 - aLong)).setForegroundColor(getResources().getColor(R.color.theme_color)).append("s").create()).doOnComplete(() -> {
                    pop();
                    commonDialog.cancel();
                    cancelLogTimer();
                }).subscribe();
    }

    private CountDownTimer mTimer = null;

    private void showError(@NonNull Throwable throwable) {
        showErrorMsg(throwable);
    }

    final void showSwipeCodeDialog() {
        // Ticks once a second for 30 s and shows whole seconds left, for example 29999 ms gives
        // "29". On finish it swaps the progress dialog for the failure dialog.
        mTimer = new SoftReference<>(new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                String s = String.valueOf(millisUntilFinished / 1000);
                BleDialog.INSTANCE.setTime(s);
            }

            public void onFinish() {
                BleDialog.INSTANCE.dismiss();
                showFailedDialog();
            }
        }).get();
        BleDialog.INSTANCE.showProgressDialog(LocalScanFragment.this, 4);
        mTimer.start();
    }

    TimerTask mLogTask = null;
    Timer mLogTimer = null;

    @Override
    public void onStop() {
        super.onStop();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        cancelLogTimer();
    }

    /**
     * 关闭计时器
     */
    final void cancelLogTimer() {
        // Nulls both fields, so repeated calls from onStop, on0001Notify and the success dialog do
        // nothing extra.
        if (mLogTimer != null) {
            mLogTimer.cancel();
            mLogTimer = null;
        }
        if (mLogTask != null) {
            mLogTask.cancel();
            mLogTask = null;
        }
    }

    @Override
    public void doBusiness() {
        mBinding.srlBle.autoRefresh();
        // Each pull to refresh runs requestScan.
        mBinding.srlBle.setOnRefreshListener(refreshLayout -> requestScan());

    }

    /**
     * Needs the fine location permission and Bluetooth on. It clears both lists, restarts any
     * running scan and scans for 5000 ms; the scan's onStop ends the refresh spinner.
     */
    private void requestScan() {
        if (PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
            if (mBle.isBleEnable()) {
                list.clear();
                listDevice.clear();
                bleAdapter.notifyDataSetChanged();
                if (mBle.isScanning()) {
                    mBle.stopScan();
                }
                mBle.startScan(new BleScanCallback<BleDevice>() {
                    @Override
                    public void onLeScan(BleDevice device, int rssi, byte[] scanRecord) {
                        // Devices without a name are never listed, and the address check drops
                        // repeat reports of a device already in the list.
                        if (device.getBleName() == null) {
                            return;
                        }

                        for (MyBluetoothDevice item : list) {
                            if (item.getAddress().equals(device.getBleAddress())) {
                                return;
                            }
                        }
                        // Only names starting with this prefix are added, to both the row list and
                        // listDevice.
                        if (device.getBleName().startsWith("ZDBT")) {
                            MyBluetoothDevice myBluetoothDevice = new MyBluetoothDevice();
                            myBluetoothDevice.setName(device.getBleName());
                            myBluetoothDevice.setAddress(device.getBleAddress());
                            listDevice.add(device);
                            list.add(myBluetoothDevice);
                            bleAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onStop() {
                        super.onStop();
                        mBinding.srlBle.finishRefresh();
                    }
                }, 5000);
            } else {
                ToastUtils.showShort("请打开蓝牙");
            }
        } else {
            PermissionUtils
                    .permission("LOCATION")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // Once granted, the scan is retried from the top.
                            requestScan();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("拒绝权限会导致某些功能不可用,请前往设置手动打开");
                        }
                    })
                    .rationale((activity, shouldRequest) -> shouldRequest.again(false))
                    .request();
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops a pending countdown from popping after the view is gone.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any scan still running is stopped when the fragment is destroyed.
        if (mBle.isScanning()) {
            mBle.stopScan();
        }
    }
}

/*
 * Lists nearby Bluetooth LE devices and runs a pile-binding exchange with the one the user taps. A
 * pull-to-refresh calls requestScan. It checks location permission and Bluetooth, drops
 * connections, empties the list and scans for five seconds, adding each named device once by
 * address. A tap stops any scan and connects. Once connected, a 15-second timer disconnects unless
 * a notify arrives, and onReady enables MTU and notifications with myNotifyCallBack. Its
 * on0001Notify queries the server with the pile code, on8203Notify starts a 30-second card-swipe
 * countdown, and on0007Notify acknowledges and submits the binding through sendPileCode. The
 * callbacks share mConnectedDevice, mPileCode and mCanSend, and onStop cancels both timers.
 */
package com.ralvolor.mvp.ui.fragments.bottom2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ThreadUtils;
import cn.com.heaton.blelibrary.ble.zdutils.BleUtils;
import cn.com.heaton.blelibrary.ble.zdutils.HexUtil;
import cn.com.heaton.blelibrary.ble.zdutils.ZDNotifyCallBack;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.adapter.BleAdapter;
import com.ralvolor.mvp.databinding.FragmentBleListBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.MyBluetoothDevice;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.BleDialog;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.util.ToastUtil;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class BleScanFragment extends BaseFragment {
    private FragmentBleListBinding mBinding;
    /**
     * Library singleton used here for scanning, connecting, bonded-device lookup and
     * disconnecting.
     */
    final Ble<BleDevice> mBle = Ble.getInstance();
    private final BleAdapter bleAdapter = new BleAdapter();
    /**
     * Rows shown by bleAdapter come from this list, set in initPage. Scans append to it and then
     * notify the adapter, and requestScan clears it before each new scan.
     */
    private final ArrayList<MyBluetoothDevice> list = new ArrayList<>();
    /**
     * Pile code from the most recent on0001Notify; sendPileCode submits it with the binding.
     */
    String mPileCode;
    /**
     * Connection timeout task and timer, armed when a device connects; cancelLogTimer cancels and
     * nulls both, so they are null whenever nothing is pending.
     */
    TimerTask mLogTask = null;
    Timer mLogTimer = null;

    @Override
    protected void destoryBinding() {

    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup parent) {
        mBinding = FragmentBleListBinding.inflate(inflater, parent, false);
        return mBinding.getRoot();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        mBinding.rvDevice.setAdapter(bleAdapter);
        bleAdapter.setNewInstance(list);

        mBinding.toolBar.setNavigationOnClickListener(slowView -> {
            pop();
        });
    }

    @Override
    public void initListener() {
        dismissLoading();
        // position and clickDevice are captured by the connect callback below, so every later
        // status update repaints this same row.
        bleAdapter.setOnItemClickListener((adapter, view, position) -> {
            showLoading();
            // Stopping the scan first keeps the scan callback from appending rows while this
            // connection is being set up.
            if (mBle.isScanning()) {
                // 当前处于扫描状态时，停止扫描
                mBle.stopScan();
            }
            MyBluetoothDevice clickDevice = bleAdapter.getData().get(position);
            clickDevice.setSecondName("正在连接");
            // Matching is by name, not address. clickDevice's name is never null because scans
            // skip unnamed devices, and equals returns false for a bonded device whose name is
            // null. A match overwrites the label set just above.
            Set<BluetoothDevice> boundedDevices = mBle.getBoundedDevices(); //先查找配对过的列表。
            if (!boundedDevices.isEmpty()) {
                for (BluetoothDevice device1 : boundedDevices) {
                    if (clickDevice.getName().equals(device1.getName())) {
                        clickDevice.setSecondName("已配对设备");
                    }
                }
            }
            adapter.notifyItemChanged(position);
            // The row label follows each connection state. mConnectedDevice is set on connect and
            // onReady, and cleared on connecting, disconnect and failure.
            mBle.connect(clickDevice.getAddress(), new BleConnectCallback<BleDevice>() {
                @Override
                public void onConnectionChanged(BleDevice device) {
                    if (device.isConnected()) {
                        clickDevice.setSecondName("已连接");
                        mConnectedDevice = device;
                        BleDialog.INSTANCE.showProgressDialog(BleScanFragment.this, 0);

                        // 15秒内未收到桩的通知则视为关联超时
                        cancelLogTimer();
                        mLogTimer = new WeakReference<Timer>(new Timer()).get();
                        mLogTask = new WeakReference<TimerTask>(new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    // The TimerTask runs on the timer's background thread, so the
                                    // dialog, toast and disconnect are posted to the UI thread.
                                    ThreadUtils.ui(() -> {
                                        BleDialog.INSTANCE.dismiss();
                                        ToastUtils.showShort("关联超时，请重试！");
                                        mBle.disconnectAll();
                                    });
                                } catch (Exception e) {
                                }

                            }
                        }).get();
                        // A fresh timer is scheduled on each connect. A previous mLogTimer still
                        // pending is cancelled before it is replaced.
                        mLogTimer.schedule(mLogTask, 15000);
                    } else if (device.isConnecting()) {
                        clickDevice.setSecondName("连接中..");
                        mConnectedDevice = null;
                    } else if (device.isDisconnected()) {
                        clickDevice.setSecondName("已断开连接");
                        mConnectedDevice = null;
                        // The timeout is cancelled on disconnect so it cannot fire against a
                        // connection that is already gone.
                        cancelLogTimer();
                        BleDialog.INSTANCE.dismiss();
                    }
                    adapter.notifyItemChanged(position);

                }

                 //连接失败
                @Override
                public void onConnectFailed(BleDevice device, int errorCode) {
                    super.onConnectFailed(device, errorCode);
                    clickDevice.setSecondName("连接失败，请重试");
                    adapter.notifyItemChanged(position);
                    dismissLoading();
                    mConnectedDevice = null;
                    BleDialog.INSTANCE.dismiss();
                }

                @Override
                public void onReady(BleDevice device) {
                    super.onReady(device);
                    dismissLoading();
                    mConnectedDevice = device;
                    //连接成功后，就去设置MTU和通知
                    BleUtils.INSTANCE.setMtuEnableNotify(device, myNotifyCallBack);

                }

            });
        });

    }
    public BleDevice mConnectedDevice = null;
    /**
     * Guard so only one on0001Notify at a time starts the server lookup. It turns true again only
     * after the delayed 0203 write or on an error. While a lookup is pending, after a pile
     * reported as bound, or after a null pile, further 0001 notifies only cancel the timeout.
     */
    Boolean mCanSend = true;
    @SuppressLint("CheckResult")

    final ZDNotifyCallBack myNotifyCallBack = (new SoftReference<>(new ZDNotifyCallBack() {
        @Override
        public void on0001Notify(String s) {
            super.on0001Notify(s);
            // Any 0001 notify counts as the pile answering, so the connection timeout is cancelled
            // even when the guard below drops the notify.
            cancelLogTimer();
            if (!mCanSend) return;
            mCanSend = false;

            //收到桩编号后，查询桩的关联情况
            ThreadUtils.ui(() -> {
            BleDialog.INSTANCE.showProgressDialog(BleScanFragment.this, 1);
            // Stored before the request so sendPileCode can bind this code later.
            mPileCode = s;
            RxWrapper.checkPileBlue(s).to(RxLife.toMain(BleScanFragment.this))
                .subscribe(pile -> ThreadUtils.ui(() -> {
                    dismissLoading();
                    if (pile != null) { //有桩体关联信息
                        // The 8001 reply carries the server's bound flag in both branches. When
                        // pile is null, nothing is written and only the loading indicator is
                        // dismissed.
                        BleUtils.INSTANCE.write8001(pile.isFlag(), mConnectedDevice);
                        if (pile.isFlag()) {
                            ToastUtil.showToast("该充电桩已绑定");
                            BleDialog.INSTANCE.dismiss();
                        } else {
                            //延迟一秒下命令
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    ThreadUtils.ui(() -> {
                                        BleUtils.INSTANCE.write0203(mConnectedDevice);
                                        mCanSend = true;
                                    });
                                }
                            }, 1000);
                        }
                    }

                }), e -> showError(e));
            });

        }

        private void showError(Throwable e) {
            mCanSend = true;
            BleDialog.INSTANCE.dismiss();
            // The qualified call reaches the fragment's own showError; an unqualified call here
            // would resolve to this method itself.
            BleScanFragment.this.showError(e);
        }

        @Override
        public void on8203Notify() {
            super.on8203Notify();
            //弹框提示刷卡
            showSwipeCodeDialog();
        }

        @Override
        public void on0007Notify() {
            super.on0007Notify();
            // 回复8007后提交绑定
            BleUtils.INSTANCE.write8007(true, mConnectedDevice);
            // sendPileCode reads mPileCode and mConnectedDevice, so it depends on on0001Notify
            // having run and the device still being set. A null mConnectedDevice throws there.
            sendPileCode();
        }
    })).get();


    @Override
    public void doBusiness() {
        mBinding.srlBle.autoRefresh();
        // Each refresh restarts a scan, and the scan callback's onStop ends the refresh indicator.
        mBinding.srlBle.setOnRefreshListener(refreshLayout -> {
            requestScan();
        });
    }

    private void requestScan() {
        // Without fine location, a permission request runs instead and calls requestScan again
        // once granted.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            boolean bleEnable = mBle.isBleEnable();
            if (bleEnable) {
                // Every rescan drops existing connections and empties the list, so rows never
                // carry state from an earlier scan.
                mBle.disconnectAll();
                list.clear();
                bleAdapter.notifyDataSetChanged();
                if (mBle.isScanning()) {
                    // 当前处于扫描状态时，停止扫描
                    mBle.stopScan();
                }

                // The scan runs for 5000 ms; onStop then finishes the pull-to-refresh.
                mBle.startScan(new BleScanCallback<BleDevice>() {
                    @Override
                    public void onLeScan(BleDevice device, int rssi, byte[] scanRecord) {
                        // Unnamed advertisers are skipped, which keeps getName non-null for the
                        // bonded-name comparison on tap.
                        if (device.getBleName() == null) {
                            return;
                        }
                        // Linear duplicate check by address. A device heard three times in one
                        // scan yields one row, but the whole list is walked for each
                        // advertisement.
                        for (MyBluetoothDevice device1 : list) {
                            if (device1.getAddress().equals(device.getBleAddress())) {  //如果设备已存在列表中，就直接退出
                                return;
                            }
                        }
                        MyBluetoothDevice betaDevice = new MyBluetoothDevice();
                        betaDevice.setName(device.getBleName());
                        betaDevice.setAddress(device.getBleAddress());
                        list.add(betaDevice);
                        bleAdapter.notifyDataSetChanged();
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
            // Requests the "LOCATION" group. The rationale step answers again(false), and a denial
            // only shows a toast.
            PermissionUtils.permission("LOCATION").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    requestScan();
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort("拒绝权限会导致某些功能不可用,请前往设置手动打开");
                }
            }).rationale((activity, shouldRequest) -> shouldRequest.again(false)).request();
        }
    }


    /**
     * Sends raw bytes to the first connected device through a fixed service and
     * write-characteristic UUID. It returns silently when nothing is connected and toasts the
     * written value as hex on success.
     */
    private void testCMD(byte[] datas) {
        if (mBle.getConnectedDevices().isEmpty()) {
            return;
        }

        BleDevice device = mBle.getConnectedDevices().get(0);
        UUID service_uuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
        UUID write_uuid = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

        mBle.writeByUuid(device, datas, service_uuid, write_uuid,
                new BleWriteCallback<BleDevice>() {
                    @Override
                    public void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {
                        byte[] value = characteristic.getValue();
                        String getValue = HexUtil.formatHexString(value);
                        ToastUtil.showToast("写入成功：" + getValue);
                        BleLog.e("Ble", "写入成功：" + getValue);
                    }
                }
        );
    }

    /**
     * Card-swipe countdown started by showSwipeCodeDialog; onStop cancels it.
     */
    private CountDownTimer mTimer = null;


    final void showSwipeCodeDialog() {
        // Ticks every second for 30 s. onTick shows whole seconds left by integer division, so
        // 29,400 ms remaining shows "29". On expiry the progress dialog closes and the failure
        // dialog appears.
        mTimer = new SoftReference<>(new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                String time = String.valueOf(l / 1000);
                BleDialog.INSTANCE.setTime(time);
            }

            @Override
            public void onFinish() {
                BleDialog.INSTANCE.dismiss();
                showFailedDialog();

            }
        }).get();
        BleDialog.INSTANCE.showProgressDialog(this, 4);
        mTimer.start();
    }

    private void showFailedDialog() {
        // The dialog cannot be dismissed without a choice. Cancel disconnects every device; commit
        // closes it and writes 0203 again to mConnectedDevice.
        CommonDialog commonDialog = new CommonDialog(_mActivity,
                R.layout.dialog_bind_failed, new int[]{R.id.tv_cancel, R.id.tv_commit},
                false);
        commonDialog.show();
        commonDialog.setCancelable(false);
        commonDialog.setOnDialogItemClickListener(new CommonDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CommonDialog dialog, View view) {
                int id = view.getId();
                if (id == com.ralvolor.mvp.R.id.tv_cancel) {
                    mBle.disconnectAll();
                    commonDialog.cancel();

                } else if (id == com.ralvolor.mvp.R.id.tv_commit) {
                    commonDialog.cancel();

                    BleUtils.INSTANCE.write0203(mConnectedDevice);

                }
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen cancels the countdown and the connection timeout, so neither shows
        // dialogs or disconnects after the fragment stops.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        cancelLogTimer();

    }

    /**
     * Cancels both the Timer and its task and nulls them. With nothing pending it does nothing, so
     * callers invoke it freely.
     */
    final void cancelLogTimer(){
        if (mLogTimer != null) {
            mLogTimer.cancel();
            mLogTimer = null;
        }
        if (mLogTask != null) {
            mLogTask.cancel();
            mLogTask = null;
        }
    }

    final void sendPileCode() {
        // Shows dialog step 3, then submits the binding with the stored pile code, passing the
        // device name in two arguments. On success it returns result code 334 with an empty bundle
        // and pops; on failure the fragment's showError reports it.
        BleDialog.INSTANCE.showProgressDialog(this, 3);
        RxWrapper.bindPile(mPileCode, mConnectedDevice.getBleName(), "03", "蓝牙", mConnectedDevice.getBleName(), "")
                .to(RxLife.toMain(this)).subscribe(pile1 -> {
            dismissLoading();
            Bundle bundle = new Bundle();
            setFragmentResult(334, bundle);
            pop();
        }, e -> showError(e));
    }

    private void showError(Throwable e) {
        showErrorMsg(e);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Runs a Bluetooth LE firmware update for a charging pile. It first reads the firmware file into
 * memory and works out how many fixed-size packets it needs. It then finds the device by its
 * Bluetooth name, either among devices already connected or through a ten-second scan and connect.
 * After that, the device's notifies drive every step through myNotifyCallBack: 0001 leads to an
 * upgrade request (0205), an 8205 reply of "00" starts a background thread that writes each
 * packet, and 8048 reports the result. A fifteen-second timer ends the session if no 0001 notify
 * arrives after connecting, and the flags mCanScan and mCanSend stop repeated callbacks from
 * starting a step twice.
 */
package com.ralvolor.mvp.ui.fragments.bottom3

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.com.heaton.blelibrary.ble.utils.ThreadUtils
import cn.com.heaton.blelibrary.ble.zdutils.BleUtils
import cn.com.heaton.blelibrary.ble.zdutils.ByteUtil
import cn.com.heaton.blelibrary.ble.zdutils.ZDNotifyCallBack

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.ralvolor.mvp.R
import com.ralvolor.mvp.databinding.FragmentUpdateStatusBinding
import com.ralvolor.mvp.global.base.BaseFragment
import com.ralvolor.mvp.ui.customView.BleDialog
import com.ralvolor.mvp.util.FileUtils
import com.ralvolor.mvp.util.ToastUtil

import java.io.FileInputStream
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * 升级状态页面
 */
class UpdateStatusFragment :
    BaseFragment() {
    /* 蓝牙client */
    private val mBle: Ble<BleDevice> = Ble.getInstance()
    private var pileNo: String? = null
    private var runnable: Runnable? = null
    /**
     * True while the scan is still looking for a match. The first matching result clears it so
     * later results are ignored, and the scan's onStop reads it to tell whether nothing was found.
     */
    private var mCanScan = true
    private var mUpdateType = 0

    private lateinit var mBleName: String
    private lateinit var mVersion: String

    /**
     * Target of every write. It is cleared on connecting, disconnect or connect failure, and
     * sendBagOnce checks it before each packet to stop when the link is gone.
     */
    private var mConnectedDevice: BleDevice? = null
    private var mPileCode: String? = null
    private lateinit var mFileUrl: String
    /**
     * The whole firmware image. initFile fills it before any scan starts, and both requestOta and
     * sendBagOnce read it.
     */
    private lateinit var targetArray: ByteArray

    private var mIsNew = true

    private lateinit var binding: FragmentUpdateStatusBinding

    /* 每包字节数 */
    var mBagMaxByte = 250

    /* 总包数 */
    var mBagTotalNum = 0

    /* 当前第几包 */
    var mBagNowIndex = 0

    /* 分包间隔 */
    var mMillisecond = 200L
    override fun getContentView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentUpdateStatusBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Missing string arguments become empty strings rather than null.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        arguments?.let {
            pileNo = it.getString(ARG_PILE_CODE).orEmpty()
            mFileUrl = it.getString(ARG_FILE_URL).orEmpty()
            mBleName = it.getString(ARG_BLE_NAME).orEmpty()
            mVersion = it.getString(ARG_VERSION).orEmpty()
        }

    }

    override fun initListener() {
        binding.toolBarA.setNavigationOnClickListener { pop() }
        binding.tvHelp.setOnClickListener(this)
    }

    /**
     * initFile must run before startScan, because an already connected device goes straight to
     * requestOta, which needs targetArray and mBagTotalNum.
     */
    override fun doBusiness() {
        if (!mBle.isBleEnable) {
            ToastUtil.showToast("请打开蓝牙")
            pop()
            return
        }
        initFile()
        startScan()
        // Cancelling the loading dialog leaves the page.
        mLoadingDialog?.setOnCancelListener {
            pop()
        }
    }

    override fun onWidgetClick(view: View?) {
        when (view?.id) {
            R.id.tv_help -> {
                //打开我的升级帮助页面
                start(HelpFragment.newInstance())
            }
        }
    }

    /**
     * Needs fine location permission to scan. If it is not granted, the permission is requested
     * and startScan runs again once it is granted.
     */
    private fun startScan() {
        showLoading()
        //判断是否授权
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // A device with the same name that is already connected is reused. Its notifications
            // are pointed at this page's callback and the upgrade is requested at once, without
            // scanning.
            val devices = mBle.connectedDevices
            for (device: BleDevice in devices) {
                if (device.bleName == mBleName) {
                    dismissLoading()
                    mConnectedDevice = device
                    //重新设置通知数据
                    BleUtils.reSetCallBack(myNotifyCallBack)
                    requestOta()
                    return
                }
            }
            mCanScan = true
            // Otherwise every existing connection is dropped before the 10000 ms scan starts.
            mBle.disconnectAll()
            mBle.startScan(object : BleScanCallback<BleDevice>() {
                override fun onLeScan(device: BleDevice?, rssi: Int, scanRecord: ByteArray?) {
                    if (device == null || device.bleName == null) {
                        return
                    }
                    if (!mCanScan) {
                        return
                    }
                    if (device.bleName == mBleName) {
                        mCanScan = false
                        mBle.stopScan()
                        mBle.connect(
                            device.bleAddress,
                            object : BleConnectCallback<BleDevice>() {
                                override fun onConnectionChanged(device: BleDevice?) {
                                    if (device!!.isConnected) {
                                        mConnectedDevice = device
                                        BleDialog.showProgressDialog(this@UpdateStatusFragment, 0)
                                        // Starts the 15000 ms timeout. If on0001Notify has not
                                        // cancelled it by then, the UI thread disconnects all
                                        // devices and leaves the page.
                                        mLogTimer = WeakReference(Timer()).get()
                                        mLogTask = WeakReference(object : TimerTask() {
                                            override fun run() {
                                                try {
                                                    ThreadUtils.ui {
                                                        BleDialog.dismiss()
                                                        ToastUtils.showShort("关联超时，请重试！")
                                                        mBle.disconnectAll()
                                                        pop()

                                                    }
                                                } catch (e: Exception) {
                                                }
                                            }
                                        }).get()
                                        mLogTimer!!.schedule(mLogTask, 15000)
                                    } else if (device.isConnecting) {
                                        // Connecting and disconnected states clear the device, so
                                        // a packet loop in progress stops at its next check.
                                        mConnectedDevice = null
                                    } else if (device.isDisconnected) {
                                        mConnectedDevice = null
                                        BleDialog.dismiss()
                                    }
                                }

                                override fun onConnectFailed(device: BleDevice?, errorCode: Int) {
                                    super.onConnectFailed(device, errorCode)
                                    mConnectedDevice = null
                                    cancelLogTimer()
                                    BleDialog.dismiss()
                                }

                                // When the link is ready, the MTU is set and notifications are
                                // enabled with myNotifyCallBack. onNotifySuccess or onNotifyFailed
                                // then reports the outcome.
                                override fun onReady(device: BleDevice?) {
                                    super.onReady(device)
                                    mConnectedDevice = device
                                    BleUtils.setMtuEnableNotify(device, myNotifyCallBack)
                                }
                            })
                    }
                }

                // Called when the scan ends, either after 10000 ms or through stopScan. If
                // mCanScan is still true, no matching name was seen. It is then reset so the next
                // scan can match.
                override fun onStop() {
                    super.onStop()
                    dismissLoading()
                    if (mCanScan) {
                        ToastUtils.showShort("未搜索到桩蓝牙！")
                        pop()
                    }
                    mCanScan = true
                }
            }, 10000)
        } else PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    startScan()
                }

                override fun onDenied() {
                    ToastUtil.showToast("拒绝权限会蓝牙功能不可用,请前往设置手动打开")
                }

            })
            .rationale { activity, shouldRequest ->
                shouldRequest.again(false)
            }
            .request()
    }

    private var mLogTimer: Timer? = null
    private var mLogTask: TimerTask? = null

    /**
     * Cancels the timeout so it cannot fire while the page is not visible.
     */
    override fun onStop() {
        super.onStop()

        cancelLogTimer()
    }

    /**
     * Can be called more than once: it cancels and nulls the timer and the task separately.
     */
    private fun cancelLogTimer() {
        if (mLogTimer != null) {
            mLogTimer!!.cancel()
            mLogTimer = null
        }
        if (mLogTask != null) {
            mLogTask!!.cancel()
            mLogTask = null
        }
    }

    /**
     * The size comes from available() on the first stream. The packet count is rounded up: 1000
     * bytes at 250 per packet gives 4 packets, and 1001 bytes gives 5. An empty file gives 0
     * packets, so sendBagOnce writes nothing.
     */
    private fun initFile() {
        val inputStream = FileInputStream(mFileUrl)
        targetArray = ByteArray(inputStream.available())
        val fis = FileInputStream(mFileUrl)
        fis.read(targetArray)

        mBagTotalNum = if (targetArray.size % mBagMaxByte == 0) {
            targetArray.size / mBagMaxByte
        } else {
            (targetArray.size / mBagMaxByte) + 1
        }
        BleLog.e("包参数", "每包字节数: $mBagMaxByte,总包数: $mBagTotalNum,总字节: ${targetArray.size}")
    }

    /**
     * 请求升级
     */
    private fun requestOta() {
        // The XOR checksum of the whole image is sent with the version and packet count in the
        // 0205 request. The device answers through on8205Notify.
        val checkData = ByteUtil.getXOR(targetArray)
        BleUtils.write0205(mVersion, mBagTotalNum, checkData, mConnectedDevice)
    }

    /**
     * Runs on the background thread that on8205Notify starts, so every view change is posted
     * through tvVerStatus. Packet i starts at byte i * 250, so packet 3 starts at 750.
     */
    private fun sendBagOnce() {
        if (mBagTotalNum > 0) {
            for (i in 0 until mBagTotalNum) {
                if (mConnectedDevice == null || mConnectedDevice!!.isDisconnected) {
                    binding.tvVerStatus.post {
                        BleDialog.dismiss()
                        ToastUtil.showToast("蓝牙断开")
                        otaStatus(false)
                    }
                    break
                }
                mBagNowIndex = i
                binding.tvVerStatus.post {
                    // Progress is shown 1-based, from 1 to mBagTotalNum.
                    BleDialog.upDataProgress(mBagNowIndex + 1, mBagTotalNum)
                }
                //包拆分完成写流程
                val totalNum = Integer.toHexString(mBagTotalNum)
                // Numbers are sent as unpadded hex strings, for example 10 packets becomes "a" and
                // 250 becomes "fa".
                val nowIndex = Integer.toHexString(mBagNowIndex)
                val bagMax = Integer.toHexString(mBagMaxByte)
                val bagData = ByteUtil.subBytes(targetArray, mBagNowIndex * mBagMaxByte, mBagMaxByte)
                BleUtils.write0048("01", totalNum, nowIndex, bagMax, bagData, mConnectedDevice)
                //写间隔
                Thread.sleep(mMillisecond)
            }
        }
    }

    /**
     * 数据发送
     */
    private val myNotifyCallBack by lazy {
        object : ZDNotifyCallBack() {
            override fun onNotifySuccess() {
                super.onNotifySuccess()
                dismissLoading()
                BleDialog.showProgressDialog(this@UpdateStatusFragment, 0)
            }

            override fun onNotifyFailed() {
                super.onNotifyFailed()
                BleDialog.dismiss()
                ToastUtil.showToast("建立连接失败，请重试！")
            }

            /**
             * Cancels the connect timeout. mCanSend drops repeat 0001 notifies until, 200 ms after
             * the 8001 reply, the upgrade request goes out and the guard reopens.
             */
            override fun on0001Notify(pileCode: String) {
                super.on0001Notify(pileCode)
                BleDialog.dismiss()
                cancelLogTimer()
                if (!mCanSend) {
                    return
                }
                mCanSend = false
                ThreadUtils.ui {
                    BleUtils.write8001(true, mConnectedDevice)
                    mPileCode = pileCode
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            ThreadUtils.ui {
                                requestOta()
                                mCanSend = true
                            }
                        }
                    }, 200)
                }
            }

            /**
             * "00" means the device accepts the upgrade. Because sendBagOnce sleeps between
             * packets, it runs on a new thread after a one-second wait. Every other code ends in
             * the failed status.
             */
            override fun on8205Notify(code: String) {
                super.on8205Notify(code)
                when (code) {
                    "00" -> {
                        BleDialog.showProgressDialog(this@UpdateStatusFragment, 9)
                        Thread {
                            Thread.sleep(1000)
                            sendBagOnce()
                        }.start()
                    }
                    "01" -> {
                        ToastUtil.showToast("充电中禁止升级")
                        otaStatus(false)

                    }
                    "02" -> {
                        ToastUtil.showToast("版本号相同，不升级")
                        otaStatus(false)
                    }
                    "03" -> {
                        otaStatus(false)
                        ToastUtil.showToast("升级失败，请重试")
                    }
                    else -> {
                        otaStatus(false)
                        ToastUtil.showToast("升级失败")
                    }
                }
            }

            /**
             * "10" is success: resultCode becomes 1, the firmware file is deleted and the success
             * status is shown. All other codes show a failure message.
             */
            override fun on8048Notify(code: String) {
                super.on8048Notify(code)
                BleDialog.dismiss()
                when (code) {
                    "10" -> {
                        resultCode = 1
                        ToastUtil.showToast("升级完成")
                        FileUtils.deleteFile(mFileUrl)
                        otaStatus(true)
                    }
                    "11" -> {
                        otaStatus(false)
                        ToastUtil.showToast("文件合法性校验失败")
                    }

                    "12" -> {
                        ToastUtil.showToast("文件不完整（中间丢包）")
                        otaStatus(false)
                    }

                    "13" -> {
                        ToastUtil.showToast("文件接收超时，失败")
                        otaStatus(false)
                    }

                    else -> {
                        otaStatus(false)
                        ToastUtil.showToast("升级失败")
                    }
                }
            }
        }
    }

    /**
     * 更新桩的状态
     */
    var resultCode = -1

    /**
     * False between a 0001 notify and the upgrade request sent 200 ms later.
     */
    private var mCanSend = true

    /**
     * Touches views, so it must run on the main thread. Only the failure branch sets the failure
     * icon.
     */
    internal fun otaStatus(status: Boolean) {
        if (status) {
            binding.tvVerStatus.text = "升级成功"
            binding.tvVerStatus.visibility = View.VISIBLE
        } else {
            binding.tvVerStatus.text = "升级失败"
            binding.tvVerStatus.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_up_fail, 0, 0)
            binding.tvVerStatus.visibility = View.VISIBLE
        }
    }

    /**
     * Releases every Bluetooth connection when the binding is destroyed.
     */
    override fun destoryBinding() {
        mBle.disconnectAll()
    }

    /**
     * newInstance packs the four strings into the arguments that initPage reads.
     */
    companion object {
        /* 桩号 */
        private const val ARG_PILE_CODE = "pile_code"

        /* 文件路径 */
        private const val ARG_FILE_URL = "file_url"

        /* 蓝牙名 */
        private const val ARG_BLE_NAME = "ble_name"

        /* 升级版本号 */
        private const val ARG_VERSION = "version"

        /**
         * @param pileCode 桩号
         * @param fileUrl 文件路径
         * @param bleName 蓝牙名
         * @param version 版本号
         * @return A new instance of fragment UpdateStatusFragment.
         */
        @JvmStatic
        fun newInstance(
            pileCode: String,
            fileUrl: String,
            bleName: String,
            version: String,
        ) = UpdateStatusFragment()
            .apply {
                arguments = Bundle().apply {
                    putString(ARG_PILE_CODE, pileCode)
                    putString(ARG_FILE_URL, fileUrl)
                    putString(ARG_BLE_NAME, bleName)
                    putString(ARG_VERSION, version)
                }
            }
    }

}

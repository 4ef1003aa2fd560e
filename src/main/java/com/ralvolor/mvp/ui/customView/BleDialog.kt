/*
 * Keeps one shared progress dialog for Bluetooth operations, with its title, message and extra
 * views picked by an integer type. showProgressDialog builds and shows the dialog, or only swaps
 * its text when one is already showing. setTime, upDataProgress and dismiss then update or close
 * that same dialog. The dialog cannot be cancelled, except for type 5.
 */
package com.ralvolor.mvp.ui.customView

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.ralvolor.mvp.R
import java.lang.ref.WeakReference

object BleDialog {

    var mDialog: MaterialDialog? = null

    fun isShowDialog() = mDialog?.isShowing ?: false

    //显示对话框
    fun showProgressDialog(fragment: Fragment, type: Int) {
        // Reusing a visible dialog avoids stacking a second one, so only the type-dependent text
        // and views change.
        if (isShowDialog()) {
            setText(type)
            return
        }
        mDialog =
            WeakReference(
                MaterialDialog(fragment.requireContext())
                    .customView(R.layout.dialog_ble, noVerticalPadding = true)
            ).get()
        // Caps the width at 300 dp, converted to pixels for the current screen density.
        mDialog!!.maxWidth(literal = ConvertUtils.dp2px(300F))
        mDialog!!.cancelable(false)

        setText(type)

        mDialog!!.lifecycleOwner(fragment)

        if (fragment.isDetached || fragment.isRemoving) {
            return
        }

        mDialog!!.show()
    }

    fun setTime(time: String) {
        if (!isShowDialog()) {
            return
        }
        // Does nothing unless a dialog is showing; a time of "05" displays as "0:05".
        mDialog!!.findViewById<TextView>(R.id.tv_remainder).text = "0:$time"
    }

    //具体什么文本
    private fun setText(type: Int) {
        val tvDialogTitle = mDialog!!.findViewById<TextView>(R.id.tv_dialog_title)
        val tvDialogContent = mDialog!!.findViewById<TextView>(R.id.tv_dialog_content)
        val tvRemainder = mDialog!!.findViewById<TextView>(R.id.tv_remainder)
        val tvBluetoothTip = mDialog!!.findViewById<TextView>(R.id.tv_tip)
        val clProgressBar = mDialog!!.findViewById<ConstraintLayout>(R.id.cl_progressBar)
        // Visibility is reset on every call so that views left over from an earlier type are
        // hidden: type 4 shows the remainder text and tip, and type 9 shows the progress bar.
        tvRemainder.visibility = if (type == 4) View.VISIBLE else View.GONE
        tvBluetoothTip.visibility = if (type == 4) View.VISIBLE else View.GONE
        clProgressBar.visibility = if (type == 9) View.VISIBLE else View.GONE
        // Resets the dialog to non-cancelable on every call, because only type 5 switches
        // cancelling back on below.
        mDialog!!.cancelable(false)
        var title = ""
        var content = ""
        when (type) {
            0 -> {
                title = "关联中..."
                content = "正在关联中，请稍后"
            }
            1 -> {
                title = "校验中..."
                content = "正在查询是否绑定该桩"
            }
            2 -> {
                title = "蓝牙连接中..."
                content = "请在充电桩上刷卡以授权"
            }
            3 -> {
                title = "绑定中..."
                content = "正在绑定中，请稍后"
            }
            4 -> {
                title = "刷卡授权中..."
                content = "请在充电桩上刷卡以授权"
            }
            5 -> {
                title = "蓝牙连接中..."
                content = "蓝牙正在连接请稍等"
                mDialog!!.cancelable(true)
            }
            6 -> {
                title = "设置中..."
                content = "即插即充设置中请稍等"
            }
            7 -> {
                title = "设置中..."
                content = "预约充电设置中请稍等"
            }
            8 -> {
                title = "设置中..."
                content = "预约充电设置中请稍等"
            }
            9 -> {
                title = "固件升级中..."
                content = "固件正在升级，请不要断开蓝牙且保持距离"
                // Type 9 reuses the tip view with its own text and overrides the visibility set
                // above, since the tip is otherwise visible only for type 4.
                tvBluetoothTip.setText("提示：升级中请不要退出app")
                tvBluetoothTip.visibility = View.VISIBLE
            }
            else -> {
                // Any type outside 0 to 9 falls back to a generic loading title and message.
                title = "请求中..."
                content = "正在加载中，请稍后"
            }
        }

        tvDialogTitle.text = title
        tvDialogContent.text = content
    }

    fun dismiss() {
        // Any exception thrown while dismissing is swallowed, so callers can call this without
        // guarding it.
        try {
            if (mDialog != null) {
                if (mDialog!!.isShowing) {
                    mDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
        }
    }

    fun upDataProgress(progress: Int, max: Int) {
        // Relies on showProgressDialog having built the dialog first; the bar itself is only
        // visible for type 9.
        val progressBar = mDialog!!.findViewById<ProgressBar>(R.id.progress)
        progressBar.setProgress(progress)
        progressBar.setMax(max)
    }
}

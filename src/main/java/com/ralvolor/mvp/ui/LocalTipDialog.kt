/*
 * Shows a Bluetooth usage tip dialog before opening the local pile screen, keeping it in one
 * shared field. showDialog builds the dialog, ties it to the fragment's lifecycle and shows it.
 * Confirming saves the "show_local" preference when the checkbox is ticked, logs an analytics
 * event chosen by flag and then navigates. isShowDialog and dismiss act on whichever dialog was
 * built last.
 */
package com.ralvolor.mvp.ui

import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.SPUtils
import com.umeng.analytics.MobclickAgent
import com.ralvolor.mvp.R
import com.ralvolor.mvp.global.base.SupportFragment
import com.ralvolor.mvp.ui.fragments.localble.LocalPileFragment
import java.lang.ref.WeakReference

/**
 * 蓝牙功能提示,这里只是告诉用户, 使用蓝牙功能时候需要注意的点
 *
 */
object LocalTipDialog {

    /**
     * Holds only the dialog from the most recent showDialog call, because each call overwrites it.
     */
    var mDialog: MaterialDialog? = null

    fun isShowDialog() = mDialog?.isShowing ?: false

    fun showDialog(fragment: Fragment, flag: Int) {
        mDialog =
            WeakReference(
                MaterialDialog(fragment.requireContext())
                    .customView(R.layout.dialog_ble_tip, noVerticalPadding = true)
            ).get()
        mDialog!!.cancelable(true)
        // Binding to the fragment's lifecycle lets the dialog close along with the fragment.
        mDialog!!.lifecycleOwner(fragment)

        // The dialog is already built and stored before this check, so after an early return
        // mDialog refers to a dialog that is not shown, and isShowDialog reports false.
        if (fragment.isDetached || fragment.isRemoving) {
            return
        }

        mDialog!!.window!!.setDimAmount(0F)

        val dialog = mDialog!!

        val tvCommit = dialog.findViewById<TextView>(R.id.tv_commit)
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val cbLocal = dialog.findViewById<CheckBox>(R.id.cb_tip)

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        tvCommit.setOnClickListener {
            if (cbLocal.isChecked) {
                SPUtils.getInstance().put("show_local", true)
            }

            dialog.dismiss()

            // flag picks the analytics key, with 0 to 3 each mapping to one event; any other value
            // logs nothing but still goes on to navigate.
            when (flag) {
                0 -> {
                    MobclickAgent.onEvent(dialog.context, "key_ble_login")
                }
                1 -> {
                    MobclickAgent.onEvent(dialog.context, "key_ble_my")
                }
                2 -> {
                    MobclickAgent.onEvent(dialog.context, "key_ble_list")
                }
                3 -> {
                    MobclickAgent.onEvent(dialog.context, "key_ble_detail")
                }
            }

            // A top-level fragment starts LocalPileFragment itself, while a child fragment hands
            // this to its parent; whichever is used must be a SupportFragment for the cast to
            // hold.
            if (fragment.parentFragment == null) {
                (fragment as SupportFragment).start(LocalPileFragment())
            } else {
                (fragment.parentFragment as SupportFragment).start(LocalPileFragment())
            }
        }

        dialog.show()
    }

    fun dismiss() {
        if (mDialog != null) {
            if (mDialog!!.isShowing) {
                mDialog!!.dismiss()
            }
        }
    }
}

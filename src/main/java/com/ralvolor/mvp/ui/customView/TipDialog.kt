/*
 * Singleton that shows one help dialog at a time for a fragment. mDialog keeps the last dialog, so
 * a call while it is showing is ignored.
 */
package com.ralvolor.mvp.ui.customView

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ConvertUtils
import com.ralvolor.mvp.R
import com.ralvolor.mvp.databinding.DialogOfflineTipBinding

/**
 * 离线(蓝牙直连)模式的使用说明, shown from the local pile list.
 */
object TipDialog {

    /**
     * Keeps the latest dialog even after dismissal; only isShowing is checked, so a dismissed
     * dialog is replaced on the next call.
     */
    private var mDialog: MaterialDialog? = null

    fun showProgressDialog(fragment: Fragment) {
        if (mDialog?.isShowing == true) return
        val dialog = MaterialDialog(fragment.requireContext())
            .customView(R.layout.dialog_offline_tip, noVerticalPadding = true)
        mDialog = dialog
        // Caps the width at 300 dp converted to pixels.
        dialog.maxWidth(literal = ConvertUtils.dp2px(300F))
        dialog.cancelable(true)
        // Ties the dialog to the fragment's lifecycle, so it is dismissed when the fragment is
        // destroyed.
        dialog.lifecycleOwner(fragment)

        val binding = DialogOfflineTipBinding.bind(dialog.getCustomView())
        binding.tvTipTitle.text = "离线模式说明"
        binding.tvTipContent.text = "离线模式通过手机蓝牙直接连接充电桩，无需网络即可启停充电、预约充电和设置充电桩。\n" +
                "1. 使用前请打开手机蓝牙，并靠近充电桩。\n" +
                "2. 首次使用需添加充电桩，并按提示在充电桩上刷卡授权。\n" +
                "3. 添加的充电桩只保存在本手机上，更换手机后需重新添加。"
        binding.tvCommit.setOnClickListener { dialog.dismiss() }

        // The dialog is fully built by now, but a detached or removing fragment gets nothing
        // shown; mDialog then holds a dialog that is not showing, which does not block the next
        // call.
        if (fragment.isDetached || fragment.isRemoving) {
            return
        }
        dialog.show()
    }
}

/*
 * Shows messages for one charging-pile code in a pull-to-refresh list, with the pile's name and
 * code in a header. On view creation it asks RxWrapper for the user's own pile; when that returns
 * a non-empty code, the code is stored in mPileCode and the messages for it are loaded. Tapping
 * the pile chooser fetches a list of piles and opens a bottom picker dialog; picking one replaces
 * mPileCode and reloads. Refresh and every message load read the shared mPileCode, and the view
 * binding is valid only between getContentView and destoryBinding.
 */
package com.ralvolor.mvp.ui.fragments.bottom3

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.rxjava.rxlife.RxLife
import com.ralvolor.mvp.R
import com.ralvolor.mvp.adapter.NodeSectionAdapter
import com.ralvolor.mvp.databinding.FragmentMessageBinding
import com.ralvolor.mvp.global.base.BaseFragment
import com.ralvolor.mvp.model.PrivatePileBean
import com.ralvolor.mvp.rxwapper.RxWrapper
import com.ralvolor.mvp.util.ToastUtil

import java.lang.ref.SoftReference

class MessageFragment : BaseFragment() {

    /**
     * Set in getContentView and cleared in destoryBinding, so the binding getter throws outside
     * that window.
     */
    private var _binding: FragmentMessageBinding? = null

    /**
     * Holds the picker's choices; the picker's options1 index points into this list.
     */
    private val pileList by lazy {
        ArrayList<PrivatePileBean.ContentBean>()
    }

    private val nodeAdapter by lazy {
        NodeSectionAdapter()
    }

    private val binding get() = _binding!!

    private var pvOptions: OptionsPickerView<PrivatePileBean.ContentBean>? = null

    /**
     * Stays empty until getPersonPile or the picker sets it, and every getMsg request sends this
     * value.
     */
    private var mPileCode = ""

    override fun onNewBundle(args: Bundle?) {
        super.onNewBundle(args)
    }

    override fun getContentView(
        layoutInflater: LayoutInflater,
        container: ViewGroup
    ): View {
        _binding = FragmentMessageBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun initListener() {

    }

    override fun initPage(savedInstanceState: Bundle) {
    }


    override fun onLazyInitView(savedInstanceState: Bundle?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            toolBar.setNavigationOnClickListener {
                pop()
            }
            tvPileChoose.setOnClickListener {
                doBusiness()
            }
            rvMsg.adapter = nodeAdapter
            nodeAdapter.setEmptyView(R.layout.empty_msg)
            getPersonPile()
            srlMsg.setOnRefreshListener {
                // With no pile chosen there is nothing to load, so the spinner stops at once
                // instead of waiting for the 10 s fallback.
                if (mPileCode.isNullOrEmpty()) {
                    srlMsg.finishRefresh()
                    return@setOnRefreshListener
                }
                getMsg()
                // Fallback: stop the refresh indicator after 10 s if no response arrives
                srlMsg.finishRefresh(10000)
            }
        }
    }

    private fun getPersonPile() {
        RxWrapper.getPersonPile().to(RxLife.toMain(this))
            .subscribe({
                // A null result or an empty code leaves the header blank and mPileCode empty, so
                // pull-to-refresh does nothing until the picker sets a code.
                if (it != null && it.pileCode.isNotEmpty()) {
                    mPileCode = it.pileCode
                    binding.apply {
                        tvPileName.text = it.pileName
                        tvPileImei.text = it.pileCode
                    }
                    getMsg()
                }
            }, {
                showErrorMsg(it)
            })
    }

    private fun getMsg() {
        RxWrapper.getMsg(mPileCode).to(RxLife.toMain(this))
            .subscribe({
                // Both the success and error paths stop the spinner, so it does not wait for the
                // fallback timeout.
                binding.srlMsg.finishRefresh()
                nodeAdapter.setList(it)
            }, {
                binding.srlMsg.finishRefresh()
                showErrorMsg(it)
            })
    }

    override fun doBusiness() {
        RxWrapper.getPrivateList(0).to(RxLife.toMain(this))
            .subscribe({
                // An empty or missing list shows a toast and opens no picker, so the current pile
                // stays selected.
                if (it == null || it.content.isNullOrEmpty()) {
                    ToastUtil.showToast("暂未绑定充电桩")
                    return@subscribe
                }
                // Clearing first keeps picker indexes matched to the latest result; for example, a
                // 2-item reply after a 3-item one leaves 2 entries, not 5.
                pileList.clear()
                pileList.addAll(it.content)
                showOptionSelect()
            }, {
                showErrorMsg(it)
            })
    }

    private fun showOptionSelect() {
        // The select callback reads the pvOptions field, which holds the built picker by the time
        // a user can tap. It therefore dismisses this same dialog before it loads messages for the
        // chosen pile.
        pvOptions = SoftReference(OptionsPickerBuilder(context) { options1, _, _, _ ->
            pileList[options1].apply {
                mPileCode = pileCode
                binding.tvPileName.text = pileName
                binding.tvPileImei.text = pileCode
                pvOptions?.dismiss()
                getMsg()
            }
        }.setLayoutRes(R.layout.custom_piles_dialog) {
            val tvCommit = it.findViewById<TextView>(R.id.tv_commit)
            tvCommit.setOnClickListener {
                // returnData passes the wheel's current selection to the select callback, so the
                // custom commit button confirms the choice.
                pvOptions?.returnData()
            }
        }.isDialog(true).build<PrivatePileBean.ContentBean>()).get()

        // Zero side margins, MATCH_PARENT width and bottom gravity make the picker span the full
        // width at the bottom of the screen.
        val params: FrameLayout.LayoutParams =
            (pvOptions)!!.dialogContainerLayout.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = 0
        params.rightMargin = 0

        val mDialogWindow: Window = (pvOptions)!!.dialog.window!!
        mDialogWindow.setGravity(Gravity.BOTTOM)
        mDialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        mDialogWindow.decorView.setPadding(0, 0, 0, 0)
        mDialogWindow.setWindowAnimations(R.style.bottom_animation)


        // The data is set after the window setup and before show, so the wheel opens already
        // filled.
        pvOptions?.setPicker(pileList)
        pvOptions?.show()
    }

    override fun onWidgetClick(view: View) {

    }

    override fun destoryBinding() {
        // After this call the binding getter throws, so any work that touches views must be
        // finished by now.
        _binding = null
    }
}

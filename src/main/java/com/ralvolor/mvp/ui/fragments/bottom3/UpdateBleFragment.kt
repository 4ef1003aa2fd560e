/*
 * Collects a pile code and a product model, then asks for the latest version info for that model's
 * code and opens UpDownFragment with the result. Typing in the pile code field shows or hides the
 * clear icon and fills the device name as "DEEPAL-" plus the code. Choosing a model in the picker
 * sets mIndex, which is the state shared with the check request. getContentView must assign
 * binding before initListener or any click handler touches it.
 */
package com.ralvolor.mvp.ui.fragments.bottom3

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ToastUtils
import com.rxjava.rxlife.RxLife
import com.ralvolor.mvp.R
import com.ralvolor.mvp.databinding.FragmentUpdateBleBinding
import com.ralvolor.mvp.global.base.BaseFragment
import com.ralvolor.mvp.rxwapper.RxWrapper
import com.ralvolor.mvp.util.ToastUtil

class UpdateBleFragment : BaseFragment() {

    /**
     * Assigned only in getContentView; reading it earlier throws because the property is lateinit.
     */
    private lateinit var binding: FragmentUpdateBleBinding

    /**
     * Index into both name and code. It starts at 0, so code[0] is requested until the picker
     * callback, its only writer, changes it.
     */
    private var mIndex = 0

    /**
     * Position i pairs with code[i], so both lists must keep the same length and order.
     */
    var name: List<String> = listOf(
        "长安平台单相交流桩V标(无屏、32A、刷卡、蓝牙、联网)",
        "长安平台单相交流桩V标(无屏、16A、刷卡、蓝牙、联网)",
        "长安平台单相交流桩V标(无屏，蓝牙、无联网、32A、刷卡)",
        "长安平台单相交流桩V标(无屏、蓝牙、无联网、16A、刷卡)",
        "长安平台单相交流桩欧尚(无屏、32A、刷卡、蓝牙、联网)",
        "长安平台单相交流桩欧尚(无屏、16A、刷卡、蓝牙、联网)",
        "长安平台单相交流桩欧尚(无屏、32A、刷卡、蓝牙、无联网)",
        "长安平台单相交流桩欧尚(无屏、16A、刷卡、蓝牙、无联网)",
        "长安平台单相交流桩深蓝(无屏、32A、刷卡、蓝牙、无联网)",
        "长安平台单相交流桩深蓝(无屏、16A、刷卡、蓝牙、联网)",
        "长安平台单相交流桩深蓝(无屏、32A、刷卡、蓝牙、联网)",
        "长安平台单相交流桩深蓝(无屏、16A、刷卡、蓝牙、无联网)",
        "长安平台单相交流桩凯程(无屏、32A、刷卡、蓝牙、联网)",
        "长安平台单相交流桩凯程(无屏、16A、刷卡、蓝牙、联网)",
        "长安平台单相交流桩凯程(无屏、32A、刷卡、蓝牙、无联网)",
        "长安平台单相交流桩凯程(无屏、16A、刷卡、蓝牙、无联网)"
    )

    /**
     * Example: picking the third label sets mIndex to 2, and the check then requests "2007110002".
     */
    var code: List<String> =
        listOf(
            "2007110000",
            "2007110001",
            "2007110002",
            "2007110003",
            "2007110004",
            "2007110005",
            "2007110006",
            "2007110007",
            "2007110008",
            "2007110009",
            "2007110010",
            "2007110011",
            "2007110012",
            "2007110013",
            "2007110014",
            "2007110015"
        )

    /**
     * Lazy, so activity and resources are read on the first model tap, not when the fragment is
     * constructed; the callback keeps only the first column's index.
     */
    private val mOptions: OptionsPickerView<Any> by lazy {
        OptionsPickerBuilder(activity) { options1: Int, _: Int, _: Int, _: View? ->
            mIndex = options1
            // Filling tvModel here is what lets the go_check model test pass.
            binding.tvModel.text = name[mIndex]
        }.setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("")
            .setCancelColor(resources.getColor(R.color.colorAccent))
            .setSubmitColor(resources.getColor(R.color.colorAccent))
            .isRestoreItem(true)
            .build()
    }

    override fun initListener() {
        binding.toolBarA.setNavigationOnClickListener {
            pop()
        }
        binding.tvHelp.setOnClickListener(this)
        binding.goCheck.setOnClickListener(this)
        binding.tvModel.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)

        binding.etPileCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    binding.ivDelete.visibility = View.VISIBLE
                } else {
                    binding.ivDelete.visibility = View.GONE
                }
                // The device name is derived from the pile code
                if (s == null || s.isEmpty()) {
                    binding.etName.setText("")
                } else {
                    binding.etName.setText("DEEPAL-$s")
                }
            }
        })

    }

    override fun initPage(savedInstanceState: Bundle?) {
    }

    override fun doBusiness() {
    }

    /**
     * Handles the clicks registered with this in initListener, choosing the action by view id.
     */
    override fun onWidgetClick(view: View?) {
        when (view?.id) {
            R.id.tv_help -> {
                start(HelpFragment.newInstance())
            }
            R.id.tv_model -> {
                // The list is set on every tap, and setSelectOptions(mIndex) reopens the picker at
                // the last choice.
                mOptions.setPicker(name)
                mOptions.setSelectOptions(mIndex)
                mOptions.show()
            }
            R.id.go_check -> {
                // Length is the only check: 7 characters are rejected and 8 or more pass.
                if (binding.etPileCode.text.length < 8) {
                    ToastUtils.showShort("请输入正确的桩编码！")
                    binding.etPileCode.requestFocus()
                    return
                }
                // Passes only when tvModel has text, which the picker callback supplies.
                if (binding.tvModel.text.isNullOrEmpty()) {
                    ToastUtils.showShort("请选择桩产品型号！")
                    return
                }

                showLoading()
                // RxLife.toMain ties the request to this fragment's lifecycle and delivers results
                // on the main thread.
                RxWrapper.getLatestVersionInfo(
                    code[mIndex]
                ).to(
                    RxLife.toMain(this)
                )
                    .subscribe({
                        dismissLoading()
                        if (it != null) {
                            // Passes the version info, the chosen code, the derived device name
                            // and the model label to the next screen.
                            start(
                                UpDownFragment.newInstance(
                                    it,
                                    code[mIndex],
                                    binding.etName.text.toString(),
                                    name[mIndex]
                                )
                            )
                        } else {
                            ToastUtil.showToast("暂未查询到设备信息！")
                        }
                    }) {
                        // The failure path shows the same toast as a null result, then passes the
                        // error to showErrorMsg.
                        ToastUtil.showToast("暂未查询到设备信息！")
                        showErrorMsg(it)
                    }
            }
            R.id.iv_delete -> {
                // Clearing fires afterTextChanged, which hides this icon and empties etName.
                binding.etPileCode.text.clear()
            }
            else -> {

            }
        }
    }

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Passes false because the fragment's container attaches the returned root itself.
        binding = FragmentUpdateBleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun destoryBinding() {
    }

    companion object {
        @JvmStatic
        fun newInstance() = UpdateBleFragment()
    }
}

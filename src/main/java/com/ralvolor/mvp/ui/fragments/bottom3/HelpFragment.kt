/*
 * Static help page for firmware upgrades: it inflates a view-binding layout, fills the help text
 * once, and the toolbar's back arrow pops the fragment.
 */
package com.ralvolor.mvp.ui.fragments.bottom3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvolor.mvp.databinding.FragmentHelpBinding
import com.ralvolor.mvp.global.base.BaseFragment

/**
 * 固件升级帮助
 */
class HelpFragment : BaseFragment() {
    /**
     * lateinit, set in getContentView, which must run before initPage and initListener touch it.
     */
    private lateinit var binding: FragmentHelpBinding

    companion object {
        @JvmStatic
        fun newInstance() = HelpFragment()
    }

    override fun getContentView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentHelpBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // The steps form one string joined by newlines, so the TextView shows each step on its own
        // line.
        binding.tvHelp.text = "1. 输入充电桩编号（见充电桩铭牌），并选择充电桩型号，点击检查更新。\n" +
                "2. 有新版本时，先下载升级包（需要网络）；已下载的升级包可直接离线升级。\n" +
                "3. 升级前请打开手机蓝牙并靠近充电桩，充电中的充电桩无法升级，请先停止充电。\n" +
                "4. 升级过程中请不要退出App，不要断开蓝牙，并保持手机与充电桩的距离。\n" +
                "5. 升级失败时，请返回重新进入升级页面再次尝试。"
    }

    override fun initListener() {
        binding.toolBarA.setNavigationOnClickListener {
            pop()
        }
    }

    /**
     * This page does no data loading and has nothing to release, so these overrides are empty.
     */
    override fun doBusiness() {
    }

    override fun destoryBinding() {
    }

    override fun onWidgetClick(view: View?) {
    }
}

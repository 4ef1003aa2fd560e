/*
 * Shows a page of agreement and privacy links, where each of five text views opens a fixed web
 * page under its own title through startH5Activity, and the toolbar's navigation button pops the
 * fragment. BaseFragment drives the flow. getContentView inflates the binding, initPage and
 * initListener attach the click handlers, and onWidgetClick picks the page by view id.
 * destoryBinding drops the binding so it is not held after the view is gone.
 */
package com.ralvolor.mvp.ui.fragments.bottom3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentProtocolBinding;
import com.ralvolor.mvp.global.base.BaseFragment;

//用户协议
public class ProtocolFragment extends BaseFragment {
    private FragmentProtocolBinding mBinding;

    /**
     * Takes no arguments because the fragment reads nothing from a Bundle.
     */
    public static ProtocolFragment newInstance() {
        return new ProtocolFragment();
    }

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentProtocolBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // Back navigation only pops this fragment off the stack.
        mBinding.toolBarA.setNavigationOnClickListener( v ->  pop());
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initListener() {
        // All five views share one handler, so adding a new link needs both a listener here and a
        // matching case in onWidgetClick.
        mBinding.tvUserProtocol.setOnClickListener(this::onWidgetClick);
        mBinding.tvPrivateProtocol.setOnClickListener(this::onWidgetClick);
        mBinding.tvInformationList.setOnClickListener(this::onWidgetClick);
        mBinding.tvPrivateProtocolDigest.setOnClickListener(this::onWidgetClick);
        mBinding.tvInformationShare.setOnClickListener(this::onWidgetClick);
    }

    @Override
    public void onWidgetClick(View v) {
        // Any id without a case is ignored. Each case passes a page address and the title as the
        // second argument to startH5Activity.
        switch (v.getId()) {
            case R.id.tv_user_protocol:
                startH5Activity("https://cdn.vendor.example/app/policy/privacy_new_01.html","用户协议");
                break;
            case R.id.tv_private_protocol:
                startH5Activity("https://cdn.vendor.example/app/policy/privacy_new_02.html", "隐私政策");
                break;
            case R.id.tv_private_protocol_digest:
                startH5Activity("https://cdn.vendor.example/app/policy/privacy_new_03.html", "隐私政策摘要");
                break;
            case R.id.tv_information_list:
                startH5Activity("https://cdn.vendor.example/app/policy/privacy_new_04.html", "个人信息收集清单");
                break;
            case R.id.tv_information_share:
                startH5Activity("https://cdn.vendor.example/app/policy/privacy_new_05.html", "个人信息共享清单");
                break;
        }
    }
}

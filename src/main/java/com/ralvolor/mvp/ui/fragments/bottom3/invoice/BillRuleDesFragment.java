/*
 * Shows a fixed page of invoicing rules. getContentView inflates a view binding, and the toolbar's
 * navigation button pops the page. doBusiness fills the text view with the rules paragraph and
 * then a service phone number that is colored and clickable. The binding exists only between
 * getContentView and destoryBinding, so every method that uses mBinding must run inside that
 * window.
 */
package com.ralvolor.mvp.ui.fragments.bottom3.invoice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SpanUtils;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentBillRuleDesBinding;
import com.ralvolor.mvp.global.base.BaseFragment;

public class BillRuleDesFragment extends BaseFragment {

    /**
     * Set in getContentView and cleared in destoryBinding so the fragment keeps no views once its
     * view is gone.
     */
    private FragmentBillRuleDesBinding mBinding;

    /**
     * Public no-arg constructor, required so the system can recreate this fragment; prefer newInstance().
     */
    public BillRuleDesFragment(){}

    /**
     * Takes no arguments, so it only wraps the constructor and sets nothing in the arguments
     * bundle.
     */
    public static BillRuleDesFragment newInstance(){
        return new BillRuleDesFragment();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentBillRuleDesBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        mBinding.toolBar.setNavigationOnClickListener(v-> pop());
    }

    @Override
    public void doBusiness() {
        // Builds one spannable text. The rules stay plain; only the appended phone number gets the
        // theme color and a click handler, and the false argument turns off its underline.
        SpanUtils.with(mBinding.tvContent)
                .append("1.开票金额仅支持六个月内充电实付金额，不包含优惠券抵扣金额、折扣金额部分；" +
                        "企业账户充电订单不提供个人开票，由企业统一开票。\n\n2.电子普通发票:\n" +
                        "(1）电子普通发票是税局认可的有效收付款凭证其法律效力与纸质发票等同;\n" +
                        "（2）由桩到家提供的发票已启用电子普通发票，用户可在开票记录中查看发票。\n" +
                        "（3）电子发票一经开出，无法转开纸质发票。\n\n" +
                        "3.桩到家开票：\n" +
                        "（1）由桩到家提供发票服务的订单，仅支持电子普通发票，不限制最低开票金额；\n\n" +
                        "4.发票申请提交后，将在7个工作日内开出发票。\n" +
                        "如有疑问，可联系客服")
                .append("400-000-0000")
                .setClickSpan(getResources().getColor(R.color.circle_theme),false,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number already filled in and needs
                        // no call permission, while ACTION_CALL would place the call and does need
                        // it.
                        Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                        startActivity(dialIntent);
                    }
                })
                .create();

    }

    @Override
    public void onWidgetClick(View v) {

    }
}

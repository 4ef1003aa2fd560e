/*
 * Outer login screen: it hosts LoginAndRegister1Fragment in fl_container and owns the agreement
 * checkbox and its clickable protocol text. The checkbox state is stored in the "CB_CHECK"
 * preference, which the login and password-reset fragments read before sending a request. Each
 * initPage resets the flag to false. Bus events from other fragments change the header image
 * ("update_account_ui") or tick the checkbox ("update_checkbox_ui"). Back presses first unwind the
 * child fragment stack and pop this fragment only when one entry or none is left.
 */
package com.ralvolor.mvp.ui.fragments.account;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.umeng.analytics.MobclickAgent;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentLoginRegisterBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.base.SupportFragment;
import com.ralvolor.mvp.global.helper.ScreenHelper;
import com.ralvolor.mvp.ui.LocalTipDialog;
import com.ralvolor.mvp.ui.fragments.localble.LocalPileFragment;

/**
 * Describe: 登录注册
 */
public class LoginAndRegisterFragment extends BaseFragment {

    private FragmentLoginRegisterBinding mBinding;
    /**
     * Each span opens its web page through startH5Activity with a title. updateDrawState turns off
     * the default underline.
     */
    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            startH5Activity("https://cdn.example/policy/privacy_new_02.html", "隐私政策");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };
    ClickableSpan serviceProtocol = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            startH5Activity("https://cdn.example/policy/privacy_new_01.html", "用户协议");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };


    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mScreenAdapterListener.adapter(ScreenHelper.HEIGHT);
        mBinding = FragmentLoginRegisterBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }


    @Override
    public void doBusiness() {

    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // Passing true writes synchronously, so the cleared flag is in place before any child page
        // reads it.
        SPUtils.getInstance().put("CB_CHECK", false, true);
        // The child pages run in this fragment's child manager, which is the stack that
        // onBackPressedSupport unwinds.
        loadRootFragment(R.id.fl_container, new LoginAndRegister1Fragment());
        // Two clickable segments joined by a plain "和". The serviceProtocol and privacySpan spans
        // are attached to the segment appended just before each call.
        SpanUtils.with(mBinding.tvProtocol).append("《服务协议》")
                .setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                .setClickSpan(serviceProtocol)
                .append("和").setForegroundColor(ColorUtils.getColor(R.color.text_color_bc))
                .append("《隐私政策》")
                .setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                .setClickSpan(privacySpan)
                .create();

        BusUtils.register((this));


        boolean mbChecked = SPUtils.getInstance().getBoolean("CB_CHECK", false);
        // Every checkbox change is saved at once, so the other fragments see the current state the
        // next time they read it.
        mBinding.cbProtocol.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance().put("CB_CHECK", isChecked, true);
        });

        mBinding.tvChange.setOnClickListener(this);

    }


    @Override
    public void onDestroyView() {
        BusUtils.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initListener() {
        mBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressedSupport();
                break;
            case R.id.tv_change:
                // With "show_local" set, log the analytics event and open LocalPileFragment.
                // Otherwise show LocalTipDialog instead.
                if (SPUtils.getInstance().getBoolean("show_local", false)) {
                    MobclickAgent.onEvent(getContext(), "key_ble_login");
                    // The fragment is pushed through the parent when nested, so it goes onto the
                    // parent's stack rather than this one.
                    if (getParentFragment() != null) {
                        ((SupportFragment) getParentFragment()).start(new LocalPileFragment());
                    } else {
                        start(new LocalPileFragment());
                    }
                } else {
                    LocalTipDialog.INSTANCE.showDialog(this, 0);
                }
                break;
        }
    }

    @BusUtils.Bus(tag = "update_account_ui")
    public void updateUI(boolean show) {
        // true shows bg_login_car2 and false shows bg_login_car. LoginAndRegister1Fragment posts
        // false whenever it becomes visible.
        mBinding.iv1.setImageResource(show ? R.drawable.bg_login_car2 : R.drawable.bg_login_car);
    }

    @BusUtils.Bus(tag = "update_checkbox_ui")
    public void noParamFun() {
        // Ticking the box also fires the checkbox listener, so "CB_CHECK" is written twice here.
        mBinding.cbProtocol.setChecked(true);
        SPUtils.getInstance().put("CB_CHECK", true);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Children beyond the root LoginAndRegister1Fragment are popped one at a time. With one
        // entry or none this fragment pops itself. The press is always consumed.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStack();
        } else {
            pop();
        }
        return true;
    }
}

/*
 * Holds the login and register pages in a horizontal ViewPager2 with a linked TabLayout. The
 * selected tab title is set bold at 18sp and the others plain at 16sp. The fragment listens on
 * BusUtils for the "login" tag, which switches back to the login page, reloads the saved account
 * into it and resets the register flow. Each time the fragment becomes visible it posts
 * "update_account_ui" so that the enclosing LoginAndRegisterFragment shows its default image.
 */
package com.ralvolor.mvp.ui.fragments.account;

import static androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentLoginRegister1Binding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.helper.ScreenHelper;

import java.util.ArrayList;
import java.util.List;

public class LoginAndRegister1Fragment extends BaseFragment {
    private FragmentLoginRegister1Binding mBinding;
    /**
     * Index-parallel to titles: position 0 is login and position 1 is register. Both the adapter
     * and the tab mediator index into these.
     */
    List<Fragment> mFragments = new ArrayList<>();
    String[] titles = {"登录", "注册"};

    @Override
    protected void destoryBinding() {
        mBinding = null;
        BusUtils.unregister(this);
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mScreenAdapterListener.adapter(ScreenHelper.HEIGHT);
        mBinding = FragmentLoginRegister1Binding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        mBinding.viewPage.setOrientation(ORIENTATION_HORIZONTAL);

        // The instances are also kept in fields so that showLogin can call them directly.
        loginPwdFragment = new LoginPwdFragment();
        mFragments.add(loginPwdFragment);
        registerContainerFragment = new RegisterContainerFragment();
        mFragments.add(registerContainerFragment);


        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab titles are rebuilt as spans at each selection change. Only the selected one
                // is bold at 18sp.
                tab.setText(new SpanUtils().append(tab.getText()).setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_18)).setBold().create());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setText(new SpanUtils().append(tab.getText()).setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_16)).create());

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mBinding.viewPage.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instances, so the pager shows the same objects that
                // showLogin talks to.
                return mFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragments.size();
            }
        });
        // The true argument lets the mediator rebuild the tabs when the adapter's data changes.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, new
                TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int
                            position) {
                        // The first tab is styled as selected from the start, matching the page
                        // the pager opens on.
                        if (position == 0) {
                            tab.setText(new SpanUtils().append(titles[position]).setFontSize(getResources().getDimensionPixelSize(R.dimen.sp_18)).setBold().create());
                        } else {
                            tab.setText(titles[position]);
                        }

                    }
                }).attach();
        // Registered here and unregistered in destoryBinding, so "login" events reach showLogin
        // only while the view exists.
        BusUtils.register((this));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Received by LoginAndRegisterFragment.updateUI. With false it shows the bg_login_car
        // image.
        BusUtils.post("update_account_ui", false);
    }

    @Override
    public void initListener() {


    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View v) {

    }

    LoginPwdFragment loginPwdFragment;
    RegisterContainerFragment registerContainerFragment;

    @Override
    public boolean onBackPressedSupport() {
        LogUtils.e(TAG);
        // Returning false leaves the back press unhandled here, so it reaches the enclosing
        // fragment's handler.
        return false;

    }

    @BusUtils.Bus(tag = "login")
    public void showLogin() {

        // Show the login page, refill the account and password from the preferences, and send the
        // register container back to its first step.
        mBinding.viewPage.setCurrentItem(0);
        loginPwdFragment.setAcc();
        registerContainerFragment.toFirst();
    }
}

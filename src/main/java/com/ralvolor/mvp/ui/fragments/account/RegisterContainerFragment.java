/*
 * Hosts the registration steps in the register_container child area, with Register1Fragment loaded
 * as the root in initPage. toFirst pops the child back stack immediately until one entry remains;
 * for example, three entries become one after two pops. onBackPressedSupport pops one step while
 * more than one entry exists and otherwise lets the base class handle back.
 */
package com.ralvolor.mvp.ui.fragments.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentRegisterContainerBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.helper.ScreenHelper;

public class RegisterContainerFragment extends BaseFragment {
    private FragmentRegisterContainerBinding mBinding;

    @Override
    protected void destoryBinding() {
        this.mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mScreenAdapterListener.adapter(ScreenHelper.HEIGHT);
        mBinding = FragmentRegisterContainerBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        loadRootFragment(R.id.register_container, new Register1Fragment());
    }

    public void toFirst() {
        while (getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks the back press as consumed, so it does not also close the
        // container.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return super.onBackPressedSupport();
    }
}

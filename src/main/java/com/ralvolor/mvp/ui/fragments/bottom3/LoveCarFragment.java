/*
 * Shows a layout whose only wired action is the `adding` view. Tapping it pushes a fresh
 * `NewCarFragment`.
 */
package com.ralvolor.mvp.ui.fragments.bottom3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentLoveCarBinding;
import com.ralvolor.mvp.global.base.BaseFragment;

public class LoveCarFragment extends BaseFragment {

    private FragmentLoveCarBinding mBinding;
    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentLoveCarBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // The click listener is registered here rather than in `initListener`, which stays empty.
        // Clicks reach `onWidgetClick` through the base class.
        mBinding.adding.setOnClickListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onWidgetClick(View v) {
        if (v.getId() == R.id.adding) {
            // A new instance is started on each tap, so repeated taps push separate fragments.
            start(new NewCarFragment());
        }
    }

    @Override
    public void doBusiness() {

    }
}

/*
 * Shows a static page inflated from FragmentYouCarBinding with no listeners, data loading or click
 * handling, since every hook besides inflation and binding cleanup is empty.
 */
package com.ralvolor.mvp.ui.fragments.bottom3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvolor.mvp.databinding.FragmentYouCarBinding;
import com.ralvolor.mvp.global.base.BaseFragment;

public class YouCarFragment extends BaseFragment {
    /**
     * Set when the content view is inflated and cleared in destoryBinding, so the fragment drops
     * its reference to those views.
     */
    private FragmentYouCarBinding mBinding;


    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentYouCarBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }
}

/*
 * Hosts a tabbed pager of invoice-record lists behind a toolbar whose back arrow pops the screen.
 * initViewPager fills mFragments, backs a FragmentStateAdapter with that list and links the pager
 * to the tab layout, labelling each tab from titles by its position.
 */
package com.ralvolor.mvp.ui.fragments.bottom3.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralvolor.mvp.databinding.FragmentBillRecordBinding;
import com.ralvolor.mvp.global.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BillRecordFragment extends BaseFragment {

    private FragmentBillRecordBinding mBinding;
    /**
     * Pages handed to the pager adapter; the list's size alone sets the page and tab count.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Tab labels indexed by page position; with one page in mFragments only the first title is
     * used.
     */
    private String[] titles = new String[]{"已开发票", "申请中", "未成功"};

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentBillRecordBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle mSavedInstanceState) {
        initViewPager();
    }

    @Override
    public void initListener() {
        mBinding.toolBarA.setNavigationOnClickListener((v)-> {
            pop();
        });
        mBinding.tvCommit.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View v) {
        v.getId();
    }

    @Override
    public void doBusiness() {

    }

    private void goToOrder() {
        start(new BillSelectOrderFragment());
    }

    private void initViewPager() {

        // Status 11 is passed unchanged to BillListFragment, which sends it with each page
        // request.
        mFragments.add(BillListFragment.newInstance(11));
        mBinding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The adapter is tied to this fragment, so the pages are its child fragments, which lets
        // BillListFragment reach this screen through getParentFragment.
        mBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragments.size();
            }
        });

        // The two true flags turn on auto-refresh and smooth scrolling; attach runs after
        // setAdapter because the mediator needs the pager's adapter to create the tabs.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, true, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }

        }).attach();
    }

}

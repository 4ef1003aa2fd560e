/*
 * Shows the locally stored charging-pile list, kept as a JSON array in SPUtils under
 * "key_local_ble", and lets the user unbind a pile, open its detail page or go to the scan page.
 * refreash is the one loader: it parses the stored JSON, copies it into localPileBean and the
 * adapter, sets the footer title and stops the refresh animation. Unbinding edits localPileBean,
 * writes it back to storage and calls refreash again, so storage stays the source of what is
 * shown. refreash does nothing until initPage has built the adapter and footer, and initListener
 * starts the first load through autoRefresh.
 */
package com.ralvolor.mvp.ui.fragments.localble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.heaton.blelibrary.ble.zdutils.BleUtils;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.adapter.LocalPileAdapter;
import com.ralvolor.mvp.databinding.FootViewOfflineBinding;
import com.ralvolor.mvp.databinding.FragmentPileLocalBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.base.SupportFragment;
import com.ralvolor.mvp.model.LocalPileBean;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.ui.customView.TipDialog;
import com.ralvolor.mvp.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalPileFragment extends BaseFragment implements OnItemClickListener {

    private LocalPileAdapter mAdapter;
    private FragmentPileLocalBinding mBinding;
    /**
     * Mirror of the last list read from storage; unBindPile removes by adapter position, so it
     * must keep the same order as the adapter data, which refreash guarantees by filling both from
     * one parse.
     */
    private final ArrayList<LocalPileBean> localPileBean = new ArrayList<>();

    private CommonDialog commonDialog;

    FootViewOfflineBinding footViewBinding;

    private boolean first = true;
    /**
     * Stores the flag in the arguments under "data".
     */
    public static LocalPileFragment newInstance(boolean isSetting) {
        Bundle args = new Bundle();
        LocalPileFragment fragment = new LocalPileFragment();
        args.putBoolean("data", isSetting);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void destoryBinding() {
        // Unregisters from BusUtils when the binding is released, so no event reaches this
        // fragment after its view is gone.
        BusUtils.unregister(this);
        mBinding = null;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads each time the page becomes visible, so a pile removed on the settings page is
        // gone when the user comes back here.
        refreash();
        SPUtils.getInstance().put("private_check", false);
    }

    private void refreash(){
        // onSupportVisible can fire before initPage; without this guard footViewBinding would
        // still be null.
        if (mAdapter == null) return;
        String data = SPUtils.getInstance().getString("key_local_ble", "");
        // An empty string marks "no piles"; unBindPile writes it when the last pile is removed, so
        // this branch clears the list.
        if (data.isEmpty()) {
            mAdapter.setNewInstance(Collections.emptyList());
            footViewBinding.topTitle.setText("没有找到您的充电桩，可以选择以下服务");
        } else {
            // The TypeToken keeps the generic element type at runtime so Gson builds LocalPileBean
            // objects rather than maps.
            List<LocalPileBean> list = GsonUtils.fromJson(data, new TypeToken<List<LocalPileBean>>() {
            }.getType());
            localPileBean.clear();
            localPileBean.addAll(list);
            // The adapter holds the parsed list while localPileBean holds its own copy of the
            // elements, so removing from localPileBean does not change the screen until the next
            // refreash.
            mAdapter.setNewInstance(list);
            footViewBinding.topTitle.setText("您可以选择以下服务");
        }
        finishRefresh();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        mBinding.toolBar.setVisibility(View.GONE);
        // The toolbar is hidden, but its navigation button still pops this page if it is shown.
        mBinding.toolBar.setNavigationOnClickListener(v -> pop());
        mAdapter = new LocalPileAdapter();
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setAdapter(mAdapter);
        // A click on a child view inside an item opens the unbind confirmation for that row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> showUnbindDialog(position));
        addFootView();
    }

    private void showUnbindDialog(int position){
        // The dialog is built once and reused on later calls.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(_mActivity, R.layout.unbind_dialog, new int[]{R.id.tv_sure, R.id.tv_cancel, R.id.close}, false);
            commonDialog.setCancelable(false);
        }
        // Re-bind the listener each time so it targets the currently selected position
        commonDialog.setOnDialogItemClickListener((dialog, view) -> {
            int id = view.getId();
            if (id == R.id.close || id == R.id.tv_cancel) {
                commonDialog.dismiss();
            } else if (id == R.id.tv_sure) {
                commonDialog.dismiss();
                unBindPile(position);
            }
        });
        commonDialog.show();
    }

    private void unBindPile(int position) {
            // position is the adapter index; for stored piles [A, B, C], confirming on B (position
            // 1) leaves [A, C], which is saved and reloaded.
            localPileBean.remove(position);
            if (localPileBean.isEmpty()) {
                // Writes an empty string instead of "[]" so refreash takes its empty branch and
                // shows the no-pile title.
                SPUtils.getInstance().put("key_local_ble", "");
            } else {
                String data = GsonUtils.toJson(localPileBean);
                SPUtils.getInstance().put("key_local_ble", data);
            }
            refreash();
    }

    private void addFootView() {
        footViewBinding = FootViewOfflineBinding.bind(getLayoutInflater().inflate(R.layout.foot_view_offline, null));
        footViewBinding.bindPile.setOnClickListener(this);
        // The footer is added at index 0, ahead of any other footers, and stays visible whether
        // the list is empty or not.
        mAdapter.addFooterView(footViewBinding.getRoot(), 0);
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentPileLocalBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void initListener() {
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreash();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        mAdapter.setOnItemClickListener(this);
        mBinding.tvTop.setOnClickListener(this);
        mBinding.bottomText.setOnClickListener(this);
        // autoRefresh calls onRefresh, which runs the first refreash.
        mBinding.refresh.autoRefresh();
    }

    @Override
    public void onWidgetClick(View view) {
        int i = view.getId();
        if (i == R.id.bind_pile) {
            goToBind();
        } else if (i == R.id.bottom_text) {
            showTipDialog();
        } else if (i == R.id.tv_top) {
            pop();
        }
    }

   private void showTipDialog(){
        TipDialog.INSTANCE.showProgressDialog(this);
   }

    private void goToBind(){
        // When nested, the scan page is started on the parent's stack; otherwise on this
        // fragment's own.
        SupportFragment parentFragment = (SupportFragment) getParentFragment();
        if (parentFragment != null) {
            parentFragment.start(LocalScanFragment.newInstance(false));
        } else {
            start(LocalScanFragment.newInstance(false));
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so this page does not close itself on back.
        return true;
    }

    public void showErrorCallback(final String msg) {
        finishRefresh();
        ToastUtil.showToast(msg);
    }

    public void finishRefresh() {
        //停止刷新动画
        if (mBinding.refresh.getState() == RefreshState.Refreshing) {
            mBinding.refresh.finishRefresh();
        } else {
            mBinding.refresh.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears BleUtils notifications when the view is destroyed.
        BleUtils.INSTANCE.clearNotify();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Ignores positions past the data, such as a footer row whose position equals the data
        // size.
        if (position > mAdapter.getData().size() - 1) return;
        SupportFragment parentFragment = (SupportFragment) getParentFragment();
        LocalPileBean item = mAdapter.getData().get(position);
        if (parentFragment != null) {
            // startWithPop replaces this page with the detail page for the tapped pile's device
            // name.
            parentFragment.startWithPop(LocalDetailFragment.newInstance(item.getDeviceName()));
        } else {
            startWithPop(LocalDetailFragment.newInstance(item.getDeviceName()));
        }
    }
}

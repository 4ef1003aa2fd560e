/*
 * Lists the logged-in user's private charging piles page by page, with a footer of service actions
 * and the current install progress. refreash runs from initParam, from every onSupportVisible and
 * from pull-to-refresh. When logged in it reloads page 0; otherwise it opens the login screen,
 * gated by toLogin. getList sends two independent requests, one for the pile page and one for
 * install orders keyed by the phone stored under "key_phone". The first order's detail then fills
 * the footer. With jump true, which is the default, a pile whose select() is true is returned to
 * the caller as a fragment result and this screen is popped. Navigation goes to the parent
 * SupportFragment's stack when there is a parent.
 */
package com.ralvolor.mvp.ui.fragments.bottom2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.adapter.PrivatePileAdapter;
import com.ralvolor.mvp.databinding.FootViewBinding;
import com.ralvolor.mvp.databinding.FragmentPrivatePileBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.base.SupportFragment;
import com.ralvolor.mvp.global.helper.AppHelper;
import com.ralvolor.mvp.model.InstallProcessBean;
import com.ralvolor.mvp.model.InstallProcessNow;
import com.ralvolor.mvp.model.PrivatePileBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.LocalTipDialog;
import com.ralvolor.mvp.ui.fragments.MainFragment;
import com.ralvolor.mvp.ui.fragments.account.LoginAndRegisterFragment;
import com.ralvolor.mvp.ui.fragments.localble.LocalPileFragment;
import com.ralvolor.mvp.util.ToastUtil;

import java.util.Collections;
import java.util.List;

public class PrivatePileFragment extends BaseFragment implements OnItemClickListener {
    private PrivatePileBean privatePileBean;
    private PrivatePileAdapter mAdapter;
    private FragmentPrivatePileBinding mBinding;
    /**
     * Footer inflated once in addFootView; the request callbacks update its title and install
     * rows.
     */
    FootViewBinding footViewBinding;
    /**
     * Latest install orders; setInstallView and goToProcess use only the first entry.
     */
    private List<InstallProcessNow> installProcessNowList;

    /**
     * Click span on the shop name in the bottom text; it opens the shop and draws without an
     * underline.
     */
    ClickableSpan helpAndReback = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            toMall();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };

    public void initParam() {
        refreash();
    }

    /**
     * jump is stored under "data". When true, initPage hides the toolbar and setView sends a
     * selected pile back as a result.
     */
    public static PrivatePileFragment newInstance(boolean jump) {
        Bundle args = new Bundle();
        PrivatePileFragment fragment = new PrivatePileFragment();
        args.putBoolean("data", jump);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    /**
     * Uses the first of two shop apps that is installed, opening the shop through its app scheme;
     * with neither app installed, it opens the shop's mobile page in the in-app browser.
     */
    private void toMall() {
        if (AppUtils.isAppInstalled("com.tmall.wireless")) {
            AppHelper.gotoShop(getActivity(), "tmall://page.tm/shop?shopId=100000001");
        } else if (AppUtils.isAppInstalled("com.taobao.taobao")) {
            AppHelper.gotoShop(getActivity(), "taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001");
        } else {
            startH5Activity("https://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000001", true);
        }
    }

    /**
     * Reloads each time the fragment is shown, so returning from the login, bind or scan screens
     * picks up changes.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        refreash();

    }

    /**
     * When logged out, login opens only while toLogin is true, and the flag is then cleared so
     * later visibility changes don't reopen it. Pull-to-refresh re-arms it.
     */
    private void refreash() {
        if (AppHelper.isLogin()) {
            pageNum = 0;
            getList();
        } else {
            if (toLogin) {
                goToLogin();
                toLogin = false;
                finishRefresh();
            }

        }

    }

    private boolean first = true;
    private int pageNum = 0;

    /**
     * Both requests below dismiss the loading indicator, and a failure in either one finishes the
     * refresh gesture and shows the error.
     */
    private void getList() {
        if (first) {
            showLoading();
            first = false;
        }
        RxWrapper.getPrivateList(pageNum).to(RxLife.toMain(this)).subscribe(model -> {
            dismissLoading();
            finishRefresh();
            this.privatePileBean = model;
            setView();
        }, this::showError);
       RxWrapper.getInstallProcessNow(SPUtils.getInstance().getString("key_phone")).to(RxLife.toMain(this)).subscribe(list -> {
            dismissLoading();
            installProcessNowList = list;
            setInstallView();
        }, this::showError);

    }

    /**
     * A null or empty order list hides the progress row. Otherwise the detail of the first order
     * is fetched. An empty detail list leaves the footer's visibility unchanged.
     */
    private void setInstallView() {
        if (installProcessNowList == null || installProcessNowList.size() == 0) {
            footViewBinding.installProcess.setVisibility(View.GONE);
            return;
        }
        InstallProcessNow installProcessNow = installProcessNowList.get(0);
        RxWrapper.getInstallProcessDetail(SPUtils.getInstance().getString("key_phone"), installProcessNow.getOrderNo()).to(RxLife.toMain(this)).subscribe(list -> {
            dismissLoading();
            if (list != null && list.size() > 0) {
                footViewBinding.checkInstallProcess.setVisibility(View.GONE);
                footViewBinding.installProcess.setVisibility(View.VISIBLE);
                InstallProcessBean bean = list.get(0);
                // getStepString writes the step text into the view, and the next line reads it
                // back to prefix the creation time and two tabs, so this order matters.
                bean.getStepString(getContext(), footViewBinding.chargePileProcess);
                footViewBinding.chargePileProcess.setText(bean.createdWhen + "\t\t" + footViewBinding.chargePileProcess.getText());
            }
        }, this::showError);
    }

    private void setView() {
        // An empty page disables load-more, but the list is cleared only on page 0, so an empty
        // later page keeps the rows already shown.
        if (privatePileBean == null || privatePileBean.content == null || privatePileBean.content.size() <= 0) {
            footViewBinding.topTitle.setText("没有找到您充电桩，可以选择以下服务");
            mBinding.refresh.setEnableLoadMore(false);
            if (pageNum <= 0) {
                mAdapter.setNewInstance(Collections.emptyList());
            }
            return;
        }
        footViewBinding.topTitle.setText("您可以选择以下服务");
        // With jump true, every selected pile triggers backToDetail. The loop does not stop there,
        // and the page is still bound to the adapter afterwards.
        for (int i = 0; i < privatePileBean.content.size(); i++) {
            PrivatePileBean.ContentBean bean = privatePileBean.content.get(i);
            if (bean.select() && jump) {
                backToDetail(bean);

            }
        }

        // Example: 10 rows on page 0 replace the list, pageNum becomes 1 and load-more is on; 3
        // rows on page 1 are appended, pageNum stays 1 and load-more turns off.
        if (isrefresh()) {
            mAdapter.setNewInstance(privatePileBean.content);
        } else {
            mAdapter.addData(privatePileBean.content);
        }
        if (this.privatePileBean.content.size() >= 10) {
            pageNum++;
            mBinding.refresh.setEnableLoadMore(true);
        } else {
            mBinding.refresh.setEnableLoadMore(false);
        }

    }

    private void showError(Throwable throwable) {
        finishRefresh();
        showErrorMsg(throwable);
    }

    private boolean jump = true;

    @Override
    public void initPage(Bundle savedInstanceState) {
        // Defaults to true when the argument is missing. Because the toolbar is hidden in that
        // mode, its back button appears only when jump is false.
        jump = getArguments().getBoolean("data", true);
        mBinding.toolBar.setVisibility(jump ? View.GONE : View.VISIBLE);
        mBinding.toolBar.setNavigationOnClickListener(v -> pop());
        mAdapter = new PrivatePileAdapter();
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.tvChange.setOnClickListener(this);
        // A click on any child view of a row opens the scan screen, whatever the position.
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            SupportFragment fragment = (SupportFragment) getParentFragment();
            if (fragment != null) {
                fragment.start(new BleScanFragment());
            } else {
                start(new BleScanFragment());
            }
        });
        // SpanUtils applies the click span and theme colour to the most recently appended segment,
        // so only the middle piece of text is clickable and coloured.
        SpanUtils.with(mBinding.bottomText).append("天猫").append("示例汽车用品店").setClickSpan(helpAndReback).setForegroundColor(getResources().getColor(R.color.theme_color)).append("提供充电桩与安装服务").create();
        addFootView();
    }

    private void addFootView() {
        // Inflated without a parent and added as the adapter's footer at index 0; its rows report
        // clicks through onWidgetClick.
        footViewBinding = FootViewBinding.bind(getLayoutInflater().inflate(R.layout.foot_view, null));
        footViewBinding.checkInstallProcess.setOnClickListener(this);
        footViewBinding.installProcess.setOnClickListener(this);
        footViewBinding.bindPile.setOnClickListener(this);
        footViewBinding.llAli.setOnClickListener(this);
        mAdapter.addFooterView(footViewBinding.getRoot(), 0);
    }

    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentPrivatePileBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    /**
     * True until the login screen has been opened once by refreash; onRefresh sets it back to
     * true.
     */
    private boolean toLogin = true;

    public void initListener() {
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same guard as the other paged lists: load more only after a full page, and only
                // when online.
                if (pageNum > 0) {
                    if(NetworkUtils.isConnected()){
                        getList();
                    }else{
                        mBinding.refresh.finishLoadMore();
                    }
                } else {
                    mBinding.refresh.finishLoadMore();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                toLogin = true;
                refreash();
            }
        });
        mAdapter.setOnItemClickListener(this);
    }

    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                // When the "show_local" preference is set, it logs an analytics event and opens
                // the local pile list; otherwise it shows the tip dialog with argument 2.
                if (SPUtils.getInstance().getBoolean("show_local", false)) {
                    MobclickAgent.onEvent(getContext(), "key_ble_list");
                    if (getParentFragment() != null) {
                        ((SupportFragment) getParentFragment()).start(new LocalPileFragment());
                    } else {
                        start(new LocalPileFragment());
                    }
                } else {
                    LocalTipDialog.INSTANCE.showDialog(this, 2);
                }
                break;
            case R.id.ll_ali:
                // Opens the link through an ACTION_VIEW intent handled by another app.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://ur.alipay.com/_ExampleLinkToken000000"));
                startActivity(intent);
                break;
            case R.id.bind_pile:
                goToBind();
                break;
            case R.id.check_install_process:
                goToEmpty();
                break;
            case R.id.install_process:
                goToProcess();
                break;
            default:
                break;
        }
    }

    private void goToEmpty() {
        // The cast assumes any parent is a SupportFragment; a parent puts the new screen on its
        // own stack instead of this fragment's.
        SupportFragment fragment = (SupportFragment) getParentFragment();
        if (fragment != null) {
            fragment.start(new InstallEmptyProcessFragment());
        } else {
            start(new InstallEmptyProcessFragment());
        }
    }

    private void goToLogin() {
        SupportFragment fragment = (SupportFragment) getParentFragment();
        if (fragment != null) {
            fragment.start(new LoginAndRegisterFragment());
        } else {
            start(new LoginAndRegisterFragment());
        }
    }

    private void goToProcess() {
        // Does nothing until an install order has been loaded.
        if (installProcessNowList == null || installProcessNowList.size() == 0) {
            return;
        }
        SupportFragment fragment = (SupportFragment) getParentFragment();
        if (fragment != null) {
            fragment.start(InstallProcessFragment.newInstance(installProcessNowList.get(0)));
        } else {
            start(InstallProcessFragment.newInstance(installProcessNowList.get(0)));
        }
    }

    private void goToBind() {
        // Binding requires a login; logged-out users are sent to the login screen instead.
        if (!AppHelper.isLogin()) {
            goToLogin();
            return;
        }
        SupportFragment fragment = (SupportFragment) getParentFragment();
        if (fragment != null) {
            fragment.start(new BindPrivatePileFragment());
        } else {
            start(new BindPrivatePileFragment());
        }
    }

    /**
     * Intentionally empty, because loading is driven by initParam and onSupportVisible.
     */
    @Override
    public void doBusiness() {

    }

    /**
     * Shows a toast and stops the refresh or load-more indicator.
     */
    public void showErrorCallback(String msg) {
        finishRefresh();
        ToastUtil.showToast(msg);
    }

    public void finishRefresh() {
        if (mBinding.refresh.getState() == RefreshState.Refreshing) {
            mBinding.refresh.finishRefresh();
        } else {
            mBinding.refresh.finishLoadMore();
        }
    }

    public boolean isrefresh() {
        return pageNum == 0;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // Assumes the parent is a MainFragment; the tapped pile's code and name go to it, and
        // nothing happens without a parent.
        MainFragment fragment = (MainFragment) getParentFragment();
        PrivatePileBean.ContentBean bean = (PrivatePileBean.ContentBean) mAdapter.getData().get(position);
        if (fragment != null) {
            fragment.setDetail(bean.pileCode, bean.pileName);
        }
    }

    private void backToDetail(PrivatePileBean.ContentBean bean) {
        // The pile code travels under "data" and the name under "pileName".
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean.pileCode);
        bundle.putSerializable("pileName", bean.pileName);
        // Sends the pile code and name to the caller with RESULT_OK, then closes this screen.
        setFragmentResult(RESULT_OK, bundle);
        pop();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns false, leaving the back press unconsumed so the default handling applies.
        return false;
    }

}

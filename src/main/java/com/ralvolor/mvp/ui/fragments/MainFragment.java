/*
 * Hosts the three bottom tabs of the main screen and changes what the middle tab shows.
 * loadFragments fills mFragmentList with the public pile page, a private pile slot and the mine
 * page, and reuses children the fragment manager already holds. The radio bar listener then shows
 * one entry at a time and records it in currentPos. Each time the page becomes visible,
 * getPersonPile asks the server whether the logged-in user has a private pile, then puts either
 * the pile list page or the pile detail page into slot 1. setDetail and setChileFragmentList let
 * other code make the same swap directly, and back presses and fragment results are routed from
 * here.
 */
package com.ralvolor.mvp.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentMainBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.base.SupportFragment;
import com.ralvolor.mvp.global.helper.AppHelper;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.ui.fragments.account.LoginAndRegisterFragment;
import com.ralvolor.mvp.ui.fragments.bottom1.PublicPileFragment;
import com.ralvolor.mvp.ui.fragments.bottom2.PrivateDetailFragment;
import com.ralvolor.mvp.ui.fragments.bottom2.PrivatePileFragment;
import com.ralvolor.mvp.ui.fragments.bottom3.MineFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * description：  主页面
 */
public class MainFragment extends BaseFragment {
    private FragmentMainBinding mBinding;
    /**
     * After loadFragments has run it holds three entries: index 0 is the public pile page, index 1
     * is a PrivatePileFragment or a PrivateDetailFragment, and index 2 is MineFragment. Later code
     * only replaces index 1 with set, so the size stays three, and the indexes match currentPos
     * and the bottom0, bottom1 and bottom2 buttons.
     */
    private List<SupportFragment> mFragmentList = new ArrayList<>();
    private String version;
    /**
     * Index of the tab last selected in the radio bar (0, 1 or 2). It stays 0 until a tab is
     * picked, and it decides which list entry receives fragment results.
     */
    private int currentPos;
    private CommonDialog commonDialog;
    /**
     * True until the first successful private pile response. On that first response a found pile
     * switches to the private tab; later responses only refresh the private tab when it is already
     * selected.
     */
    private boolean first = true;

    @Override
    public void initPage(Bundle savedInstanceState) {
        loadFragments();
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentMainBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    /**
     * 数据
     */
    private void getPersonPile() {
        // Nothing happens for a logged-out user, so slot 1 keeps whatever it held.
        if (AppHelper.isLogin()) {
            // setDetail sets this flag when it had to create a new detail page. The next
            // visibility callback then consumes the flag and skips one request, so the server
            // answer does not replace the detail that was just set.
            boolean isCheck = SPUtils.getInstance().getBoolean("private_check", false);
            if (isCheck) {
                SPUtils.getInstance().put("private_check", false);
                return;
            }
            //判断有没有私有桩
            RxWrapper.getPersonPile()
                    .to(RxLife.toMain(this)).subscribe(bean -> {
                dismissLoading();
                // A null body or an empty pileCode means there is no private pile. Slot 1 then
                // gets the list page, reusing an existing child of that class so no second
                // instance is created.
                if (bean == null || TextUtils.isEmpty(bean.pileCode)) {
                    //判断是否有私人桩
                    PrivatePileFragment privatePileFragment = findChildFragment(PrivatePileFragment.class);
                    if (privatePileFragment == null) {
                        mFragmentList.set(1, new PrivatePileFragment());
                    } else {
                        mFragmentList.set(1, privatePileFragment);
                    }
                } else {
                    //判断是否有私人桩
                    PrivateDetailFragment privateDetailFragment = findChildFragment(PrivateDetailFragment.class);
                    if (privateDetailFragment == null) {
                        mFragmentList.set(1, PrivateDetailFragment.newInstance(bean.pileCode, bean.pileName));
                    } else {
                        // An existing detail page is not recreated. It is given the new code and
                        // name under the keys data and pileName, then reloaded through onNewBundle
                        // and getInitData.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", bean.pileCode);
                        bundle.putSerializable("pileName", bean.pileName);
                        privateDetailFragment.setArguments(bundle);
                        privateDetailFragment.onNewBundle(bundle);
                        privateDetailFragment.getInitData(bundle);
                        mFragmentList.set(1, privateDetailFragment);
                    }
                    if (first) {
                        //第一次加载
                        if (currentPos == 1) {
                            showPerson();
                        } else {
                            // Checking bottom1 fires the radio bar listener, which sets currentPos
                            // to 1 and shows slot 1. A user with a pile therefore lands on the
                            // private tab on first load.
                            mBinding.bottom1.setChecked(true);
                        }
                    }

                }
                // After the first load, slot 1 is only redrawn when the private tab is already
                // selected. When the first response has no pile, none of these branches shows
                // anything.
                if (!first) {
                    //第一次加载后
                    if (currentPos == 1) {
                        showPerson();
                    }
                }
                // The flag is only cleared on success, so after an error the next visible call
                // still uses the first-load behaviour.
                if (first) {
                    first = false;
                }
            }, throwable -> showError(throwable));
        }
    }

    /**
     * 显示详情
     */
    public void setDetail(String code, String name) {
        // Mirrors the detail branch of getPersonPile for a given code and name, then shows slot 1
        // through showPerson without changing currentPos or the checked button.
        PrivateDetailFragment privateDetailFragment = findChildFragment(PrivateDetailFragment.class);
        if (privateDetailFragment == null) {
            // Only a newly created detail page raises private_check, which makes the next
            // getPersonPile skip its request once.
            mFragmentList.set(1, PrivateDetailFragment.newInstance(code, name));
            //检查私有桩
            SPUtils.getInstance().put("private_check", true);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", code);
            bundle.putSerializable("pileName", name);
            privateDetailFragment.setArguments(bundle);
            privateDetailFragment.onNewBundle(bundle);
            privateDetailFragment.getInitData(bundle);
            mFragmentList.set(1, privateDetailFragment);
        }
        //显示私有桩详情
        showPerson();

    }

    /**
     * 显示充电管理
     */
    public void setChileFragmentList() {
        //判断是否有私人桩
        PrivatePileFragment privatePileFragment = findChildFragment(PrivatePileFragment.class);
        // Puts the pile list page into slot 1, reusing an existing child when there is one, and
        // shows it the same way setDetail does.
        if (privatePileFragment == null) {
            mFragmentList.set(1, new PrivatePileFragment());
        } else {
            mFragmentList.set(1, privatePileFragment);
        }
        showPerson();
    }

    private void showError(Throwable e) {

        showErrorMsg(e);
    }

    /**
     * When no PublicPileFragment child exists, three new pages are created and loaded as root
     * fragments with index 0 shown. Otherwise the pages already live in the fragment manager, for
     * example after a state restore, and are only collected back into the list so they are not
     * added twice.
     */
    private void loadFragments() {
        PublicPileFragment firstFragment = findChildFragment(PublicPileFragment.class);
        // This local variable shadows the field first and only decides whether the root fragments
        // must be loaded; the field is not touched here.
        int first = 0;
        if (firstFragment == null) {
            if (!mFragmentList.isEmpty()) {
                mFragmentList.clear();
            }
            mFragmentList.add(new PublicPileFragment());
            mFragmentList.add(new PrivatePileFragment());
            mFragmentList.add(new MineFragment());
            //显示
            first = 0;
        } else {
            if (!mFragmentList.isEmpty()) {
                mFragmentList.clear();
            }
            mFragmentList.add(firstFragment);
            //判断是否有私人桩
            PrivatePileFragment privatePileFragment = findChildFragment(PrivatePileFragment.class);
            if (privatePileFragment == null) {
                mFragmentList.add(new PrivatePileFragment());
            } else {
                mFragmentList.add(privatePileFragment);
            }
            MineFragment mineFragment = findChildFragment(MineFragment.class);
            if (mineFragment == null) {
                mFragmentList.add(new MineFragment());
            } else {
                mFragmentList.add(mineFragment);
            }
            first = 1;
        }
        //显示
        if (first == 0) {
            //默认加载主页
            loadMultipleRootFragment(R.id.container, 0, mFragmentList.get(0), mFragmentList.get(1), mFragmentList.get(2));
        }
        // The update notice is shown when the installed version name equals the string compared
        // below and version_check has not yet been stored.
        version = AppUtils.getAppVersionName();
        boolean isCheck = SPUtils.getInstance().getBoolean("version_check", false);
        if (!isCheck && "4.3.3".equals(version)) {
            showUpdateMsg();
        }
    }

    @Override
    public void initListener() {
        // Tabs 0 and 2 show their list entry directly. Tab 1 needs a login and may load slot 1
        // into the container for the first time through showPerson.
        mBinding.naviBar.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.bottom0:
                    currentPos = 0;
                    showHideFragment(mFragmentList.get(0));
                    break;
                // When the user is logged out, the previous button is checked again: bottom0 when
                // currentPos is 0, otherwise bottom2. That check fires this listener again for
                // that tab before the login page opens.
                case R.id.bottom1:
                    //判断是否登录
                    if (!AppHelper.isLogin()) {
                        //恢复移动之前状态
                        if (currentPos == 0) {
                            mBinding.bottom0.setChecked(true);
                        } else {
                            mBinding.bottom2.setChecked(true);
                        }
                        goToLogin();
                        return;
                    }
                    currentPos = 1;
                    showPerson();
                    break;
                case R.id.bottom2:
                    currentPos = 2;
                    showHideFragment(mFragmentList.get(2));
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 登录页
     */
    private void goToLogin() {
        // The login page is started from the parent SupportFragment when there is one, so it opens
        // at the parent's level instead of from this page.
        SupportFragment parentFragment = (SupportFragment) getParentFragment();
        if (parentFragment != null) {
            parentFragment.start(new LoginAndRegisterFragment());
        } else {
            start(new LoginAndRegisterFragment());
        }
    }

    /**
     * 显示私有桩详情/充电管理
     */
    private void showPerson() {
        // Looks up a child of the same class as slot 1. If there is none yet, slot 1 is first
        // loaded into the container, and then showHideFragment brings it forward.
        SupportFragment sportFragment = (SupportFragment) findChildFragment(mFragmentList.get(1).getClass());
        if (sportFragment == null) {
            loadMultipleRootFragment(R.id.container, currentPos, mFragmentList.get(1));
        }
        showHideFragment(mFragmentList.get(1));
    }


    private void showUpdateMsg() {
        // The dialog exposes tv_commit and iv_close as clickable items and is not cancelable. Only
        // tv_commit stores version_check, so closing it with iv_close lets the notice appear again
        // the next time loadFragments runs.
        commonDialog = new WeakReference<>(new CommonDialog(_mActivity, R.layout.dialog_main_open,
                new int[]{R.id.tv_commit, R.id.iv_close}, true, false)).get();
        commonDialog.setCancelable(false);
        commonDialog.show();
        TextView tv_tip_title = (TextView) commonDialog.getView(R.id.tv_tip_title);
        TextView tv_tip_content = (TextView) commonDialog.getView(R.id.tv_tip_content);
        tv_tip_title.setText("桩到家APP" + version + "版本更新说明");
        tv_tip_content.setText("亲爱的用户：\n　　您已更新到桩到家APP" + version + "版，公桩充电流程从后付费模式变更为先付费模式，您的相关充电权益维持不变。");
        commonDialog.setOnDialogItemClickListener((dialog, view) -> {
            switch (view.getId()) {
                case R.id.tv_commit:
                    SPUtils.getInstance().put("version_check", true);
                    break;
            }
        });
    }

    @Override
    public void onSupportVisible() {
        // Runs on every return to this page, so the private tab picks up pile changes made on
        // other screens.
        super.onSupportVisible();
        //判断是否有私人桩
        getPersonPile();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Pops one entry when more than one is on the back stack, otherwise exits the app.
        // Returning true consumes every back press.
        int count = getFragmentManager().getBackStackEntryCount();
        if (count > 1) {
            getFragmentManager().popBackStack();
        } else {
            AppHelper.exitApp();
        }
        return true;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Forwards the result to the entry of the selected tab. The size check stops currentPos
        // from indexing a list that is not filled yet.
        if (mFragmentList != null && mFragmentList.size() > currentPos) {
            SupportFragment parentFragment = mFragmentList.get(currentPos);
            parentFragment.onFragmentResult(requestCode, resultCode, data);
        }
    }
}

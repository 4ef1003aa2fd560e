/*
 * Builds the "mine" tab from the user's login state and account data. Each time the page becomes
 * visible, onSupportVisible runs doBusiness. Logged-out users see a login prompt and the account
 * widgets are hidden. Logged-in users see those widgets, and getData fetches the customer info.
 * updateUi then fills the header, and the result is cached in userChargeInfoBean for the balance,
 * bill-record and self-setting pages to use. onWidgetClick routes every click. Most targets are
 * started on the parent SupportFragment and sit behind a login check that otherwise opens the
 * login page.
 */
package com.ralvolor.mvp.ui.fragments.bottom3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentMineBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.base.SupportFragment;
import com.ralvolor.mvp.global.helper.AppHelper;
import com.ralvolor.mvp.model.UserChargeInfoBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.LocalTipDialog;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.ui.fragments.account.LoginAndRegisterFragment;
import com.ralvolor.mvp.ui.fragments.bottom3.invoice.BillSelectOrderFragment;
import com.ralvolor.mvp.ui.fragments.localble.LocalPileFragment;

/**
 * @desc 我的
 */
public class MineFragment extends BaseFragment {
    /**
     * Created in getContentView and cleared in destoryBinding, so view access is only valid
     * between those two calls.
     */
    private FragmentMineBinding mBinding;
    /**
     * Last non-null customer info returned by getData, or null before the first successful load;
     * goToBalance and goToRecord do nothing while it is null.
     */
    public UserChargeInfoBean userChargeInfoBean;
    /**
     * Built on the first total-card click and reused for later clicks.
     */
    CommonDialog adDialog;

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentMineBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Rerunning on every visible event refreshes the page after the user comes back from login
        // or any pushed page.
        doBusiness();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        mBinding.setting.setOnClickListener(this);
        mBinding.imageView2.setOnClickListener(this);
        mBinding.balanceLayout.setOnClickListener(this);
        mBinding.ivMineTotal.setOnClickListener(this);
        mBinding.ivMineCard.setOnClickListener(this);
        mBinding.ivMineChargeRecord.setOnClickListener(this);
        mBinding.ivMineCustomer.setOnClickListener(this);
        mBinding.ivMineAbout.setOnClickListener(this);
        mBinding.userName.setOnClickListener(this);
        mBinding.ivMsg.setOnClickListener(this);
        mBinding.tvChange.setOnClickListener(this);
        mBinding.ivMineBillRecord.setOnClickListener(this);
        mBinding.rlProtocol.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // The avatar click listener is attached only in this branch, so tapping the avatar opens
        // login only after a logged-out pass has run.
        if (!AppHelper.isLogined()) {
            mBinding.ivMineTotal.setVisibility(View.GONE);
            mBinding.ivMineCard.setVisibility(View.GONE);
            mBinding.imagePerson.setOnClickListener(this);
            mBinding.userName.setText("尚未登录，请登录获取您的信息");
            mBinding.userName.setTextSize(16);
            mBinding.userAddress.setVisibility(View.GONE);
            mBinding.userPhone.setVisibility(View.GONE);
            mBinding.imageView2.setVisibility(View.GONE);
            mBinding.balanceLayout.setVisibility(View.GONE);
        } else {
            mBinding.ivMineTotal.setVisibility(View.VISIBLE);
            mBinding.ivMineCard.setVisibility(View.VISIBLE);
            mBinding.userAddress.setVisibility(View.VISIBLE);
            mBinding.userPhone.setVisibility(View.VISIBLE);
            mBinding.imageView2.setVisibility(View.VISIBLE);
            // The balance row is not shown here; updateUi decides its visibility from the wallet
            // balance once data arrives.
            mBinding.userName.setTextSize(18);
            getData();
        }
    }

    private void getData() {
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // fragment's lifecycle; failures go to showError.
        RxWrapper.getCustInfo()
                .to(RxLife.toMain(this))
                .subscribe((userChargeInfoBean) -> {
                    dismissLoading();
                    // A null result leaves both the UI and the cached bean as they were.
                    if (userChargeInfoBean != null) {
                        updateUi(userChargeInfoBean);
                        this.userChargeInfoBean = userChargeInfoBean;
                    }
                }, e -> showError(e));
    }

    private void showError(Throwable e) {
        showErrorMsg(e);
    }


    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.imageView2:
                if (!AppHelper.isLogined()) {
                    gotoLogin();
                } else {
                    goToSelf();
                }
                break;
            case R.id.setting://设置(个人中心)
                ((SupportFragment) getParentFragment()).start(new SettingFragment());
                break;
            case R.id.iv_msg://消息
                if (!AppHelper.isLogined()) {
                    gotoLogin();
                } else {
                    ((SupportFragment) getParentFragment()).start(new MessageFragment());
                }
                break;
            case R.id.tv_change://本地
                // The "show_local" preference defaults to false, which shows the tip dialog
                // instead; once true, an analytics event is logged and the local pile page opens,
                // falling back to this fragment's own start when there is no parent.
                if (SPUtils.getInstance().getBoolean("show_local", false)) {
                    MobclickAgent.onEvent(getContext(), "key_ble_my");
                    if (getParentFragment() != null) {
                        ((SupportFragment) getParentFragment()).start(new LocalPileFragment());
                    } else {
                        start(new LocalPileFragment());
                    }
                } else {
                    LocalTipDialog.INSTANCE.showDialog(this, 1);
                }
                break;
            case R.id.imagePerson://个人头像
                if (!AppHelper.isLogined()) {
                    gotoLogin();
                }
                break;
            case R.id.user_name: //头部登录状态切换
                if (!AppHelper.isLogin()) {
                    gotoLogin();
                }
                break;
            case R.id.iv_mine_total:
                if (!AppHelper.isLogin()) {
                    gotoLogin();
                } else {
                    showAdDialog();
                }
                break;
            case R.id.iv_mine_bill_record:
                if (!AppHelper.isLogined()) {
                    gotoLogin();
                } else {
                    goToRecord();
                }
                break;
            case R.id.iv_mine_card:
                if (!AppHelper.isLogin()) {
                    gotoLogin();
                } else {
                    startH5Activity("http://app-server.example:6777/h5_chargeCardList", "");
                }
                break;
            case R.id.iv_mine_charge_record:
                if (!AppHelper.isLogined()) {
                    gotoLogin();
                } else {
                    ((SupportFragment) getParentFragment()).start(new MineChargeDetailFragment());
                }
                break;
            case R.id.iv_mine_customer:
                if (!AppHelper.isLogin()) {
                    gotoLogin();
                } else {
                    startHelpH5Activity("http://help-center.example:9100/", "帮助");
                }
                break;
            case R.id.iv_mine_about:
                ((SupportFragment) getParentFragment()).start(new MineAboutUsFragment());
                break;
            case R.id.rl_protocol:
                ((SupportFragment) getParentFragment()).start(new ProtocolFragment());
                break;
            case R.id.balance_layout:
                goToBalance();
                break;
        }
    }

    private void showAdDialog() {
        if (adDialog == null) {
            adDialog = new CommonDialog(getContext(), R.layout.ad_dialog, new int[]{R.id.tv_sure});
        }
        adDialog.show();
    }

    /**
     * Passes the cached wallet balance and customer number into BalanceFragment; a click before
     * any data has loaded is ignored.
     */
    private void goToBalance() {//余额充值
        if (userChargeInfoBean != null) {
            ((SupportFragment) getParentFragment()).start(BalanceFragment.newInstance(userChargeInfoBean.getWalletBalance(), userChargeInfoBean.getCustNo()));
        }
    }

    private void goToRecord() {
        if (userChargeInfoBean != null) {
            ((SupportFragment) getParentFragment()).start(new BillSelectOrderFragment());
        }
    }

    /**
     * 个人设置
     */
    private void goToSelf() {
        // The cached bean goes under the "userChargeInfoBean" key; it is null if getData has not
        // yet succeeded.
        SettingOneselfFragment fragment = new SettingOneselfFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userChargeInfoBean", userChargeInfoBean);
        fragment.setArguments(bundle);
        ((SupportFragment) getParentFragment()).start(fragment);
    }

    /**
     * 去登录
     */
    private void gotoLogin() {
        ((SupportFragment) getParentFragment()).start(new LoginAndRegisterFragment());
    }

    private void updateUi(UserChargeInfoBean userChargeInfoBean) {
        // Stores the customer name with isCommit set to true, so the preference write is committed
        // synchronously.
        SPUtils.getInstance().put("user_name", userChargeInfoBean.getCustName(), true);
        mBinding.userName.setText(userChargeInfoBean.getCustName());
        mBinding.userPhone.setText(hidePhoneNumber(userChargeInfoBean.getMobile()));
        mBinding.userAddress.setText(userChargeInfoBean.getCustAddr());
        // The head image value is a relative path appended to the server base; an empty value
        // keeps whatever avatar the view already shows.
        if (!userChargeInfoBean.getHeadImg().isEmpty()) {
            Glide.with(this).load("http://app-server.example:6777/" + userChargeInfoBean.getHeadImg()).into(mBinding.imagePerson);
        }
        mBinding.ivMineTotalValue.setText(userChargeInfoBean.getCardElectricBalance() + "度");
        // A balance of zero or less hides the balance row; a positive one shows it with the string
        // form from getWalletBalance.
        if (userChargeInfoBean.getWalletBalanceDouble() <= 0) {
            mBinding.balanceLayout.setVisibility(View.GONE);
        } else {
            mBinding.balanceLayout.setVisibility(View.VISIBLE);
            mBinding.balance.setText(userChargeInfoBean.getWalletBalance());
        }
    }

    /**
     * Masks the middle four digits of an 11-character number, e.g. "12345678901" gives "123" +
     * "****" + "8901" = "123****8901"; null or any other length is returned unchanged.
     */
    public String hidePhoneNumber(String phoneNumber) {
        if (phoneNumber != null && phoneNumber.length() == 11) { // 检查手机号是否存在且长度为11位
            String firstPart = phoneNumber.substring(0, 3); // 第一部分
            String lastPart = phoneNumber.substring(7); // 第二部分
            return firstPart + "****" + lastPart;
        } else {
            return phoneNumber; // 返回原手机号，不需要隐藏
        }
    }
}

/*
 * Builds the settings page: the app version and any newer one, a push toggle, device pages,
 * payment password, profile-related rows and a sign-out action. initPage styles the upgrade label,
 * registers most clicks and reveals the login-only rows when AppHelper reports a login.
 * initListener adds two more clicks. doBusiness fills the version text and the push switch. Every
 * registered click ends up in onWidgetClick, which routes it by view id.
 */
package com.ralvolor.mvp.ui.fragments.bottom3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentSettingBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.base.SupportFragment;
import com.ralvolor.mvp.global.helper.AppHelper;
import com.ralvolor.mvp.ui.fragments.MainFragment;
import com.ralvolor.mvp.ui.fragments.localble.LocalPileFragment;
import com.ralvolor.mvp.util.PushHelper;

public class SettingFragment extends BaseFragment {
    private FragmentSettingBinding mBinding;

    @Override
    protected void destoryBinding() { mBinding = null; }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentSettingBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        //设备升级
        SpanUtils.with(mBinding.tvBleUpdate)
                .append("设备升级")
                .append("(长安深蓝)")
                .setFontSize(10, true)
                .create();
        //设置支付密码
        mBinding.settingPwd.setOnClickListener(this);
        //退出登录
        mBinding.goCheck.setOnClickListener(this);
        mBinding.toolBarA.setNavigationOnClickListener( v-> { pop(); } );
        mBinding.tvBle.setOnClickListener(this);
        mBinding.tvBleUpdate.setOnClickListener(this);
        //未登录状态下,支付密码,安全中心,退出登录按钮不显示
        if (AppHelper.isLogined()){
            // Only the logged-in branch changes visibility. When logged out, these views keep
            // whatever visibility the layout gives them.
            mBinding.settingPwd.setVisibility(View.VISIBLE);
            //安全中心
            mBinding.settingPush.setVisibility(View.VISIBLE);
            //退出登录按钮
            mBinding.tvLogout.setVisibility(View.VISIBLE);
            mBinding.goCheck.setVisibility(View.VISIBLE);
            //编辑资料
            mBinding.tvEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        mBinding.checkInstallProcess.setOnClickListener(this);
        //退出登录
        mBinding.tvLogout.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        //当前版本
        mBinding.curVersion.setText("当前版本"+ AppUtils.getAppVersionName());
        //有新版本时显示可更新的版本号
        checkUpdate(newestBean -> {
            // This callback receives the newer version's bean and makes the label visible. This
            // call passes false, while the manual check in onWidgetClick passes true with no
            // callback.
            mBinding.versionCode.setText("版本可更新"+newestBean.getVersionName());
            mBinding.versionCode.setVisibility(View.VISIBLE);
        },false);

        // The switch is set from the stored push state before the listener is attached, so the
        // initial setChecked does not call enablePush or disablePush.
        mBinding.cbPush.setChecked(PushHelper.isPushEnabled());
        mBinding.cbPush.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                PushHelper.enablePush();
            } else {
                PushHelper.disablePush();
            }
        });
    }
    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            //检查安装更新
            case R.id.check_install_process:
                checkUpdate(null,true);
                break;
            //退出登录
            case R.id.go_check:
                // Clears the stored user data first, then pops back to MainFragment.
                AppHelper.ClearUserData();
                popTo(MainFragment.class, false);
                break;
            //设置支付密码
            case R.id.setting_pwd:
                start(new SettingPwdFragment());
                break;
            // When this fragment is nested, the parent starts LocalPileFragment so it lands on the
            // parent's stack. The parent must be a SupportFragment or the cast throws a
            // ClassCastException.
            case R.id.tv_ble:
                //有父Fragment时由父Fragment启动
                if (getParentFragment()!=null){
                    ((SupportFragment)getParentFragment()).start(new LocalPileFragment());
                }else  start(new LocalPileFragment());
                break;
            case R.id.tv_ble_update://设备升级
                // Device upgrade opens through the fragment's factory method rather than a plain
                // constructor.
                start(UpdateBleFragment.newInstance());
                break;
            // tv_logout opens a separate LogoutFragment, while go_check above clears the data
            // directly.
            case R.id.tv_logout:
                start(new LogoutFragment());
                break;
        }
    }
}

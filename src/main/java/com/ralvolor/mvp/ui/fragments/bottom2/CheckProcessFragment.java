/*
 * Looks up a charging pile's installation progress by phone number. The confirm button checks the
 * trimmed input against an exact mobile-number pattern before getData requests the progress list,
 * and only the first entry is used. Depending on the boolean passed to newInstance, that entry
 * either opens InstallProcessFragment or goes back to the caller as a result.
 */
package com.ralvolor.mvp.ui.fragments.bottom2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.RegexUtils;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.CheckProcessBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.InstallProcessNow;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.util.ToastUtil;

import java.util.List;

public class CheckProcessFragment extends BaseFragment {
    CheckProcessBinding mBinding;
    /**
     * Last list returned by getInstallProcessNow; setInstallView reads it.
     */
    private List<InstallProcessNow> installProcessNowList;
    private boolean openProcessPage = true;

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    /**
     * openProcessPage=true opens InstallProcessFragment. openProcessPage=false returns the result
     * with RESULT_OK under "data".
     */
    public static CheckProcessFragment newInstance(boolean openProcessPage) {

        Bundle args = new Bundle();
        CheckProcessFragment fragment = new CheckProcessFragment();
        // The boolean travels under "data", the same key the result bundle uses for the progress
        // entry.
        args.putBoolean("data", openProcessPage);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup parent) {
        mBinding = CheckProcessBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onWidgetClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_sure) {//查询
                // Invalid numbers never reach the server; a toast asks for a correct phone number
                // instead.
                if (RegexUtils.isMobileExact(mBinding.etPileCode.getText().toString().trim())) {
                    getData();
                } else {
                    ToastUtil.showToast("请输入正确的手机号");
                }
        } else if (id == R.id.iv_light) {
                // The icon button clears the input.
                mBinding.etPileCode.setText("");
        }
    }

    @Override
    public void initListener() {
        mBinding.tvSure.setOnClickListener(this);
        mBinding.ivLight.setOnClickListener(this);
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // Arguments are read without a null check, so the fragment must be built with newInstance
        // or otherwise given a Bundle.
        Bundle arguments = getArguments();
        // openProcessPage defaults to true when the argument is missing.
        openProcessPage = arguments.getBoolean("data", true);
        mBinding.toolBar.setNavigationOnClickListener(slowView -> {
            pop();
        });
    }

    @Override
    public void doBusiness() {

    }

    private void getData() {
        showLoading();
        RxWrapper.getInstallProcessNow(mBinding.etPileCode.getText().toString().trim())
                .to(RxLife.toMain(this))
                .subscribe(installProcessNowList -> {
                    dismissLoading();
                    // Stored on the field before setInstallView, which reads the field rather than
                    // the lambda argument.
                    this.installProcessNowList = installProcessNowList;
                    setInstallView();

                }, e -> {
                    showError(e);
                });
    }

    private void setInstallView() {
        // Null and empty results are treated alike: a toast, and the page stays open.
        if (installProcessNowList == null || installProcessNowList.size() == 0) {
            ToastUtil.showToast("未查询到安装进度");
            return;
        }
        if (openProcessPage) {
            start(InstallProcessFragment.newInstance(installProcessNowList.get(0)));
        } else {
            Bundle bundle = new Bundle();
            // The entry is put with putSerializable, so InstallProcessNow must be Serializable for
            // this bundle.
            bundle.putSerializable("data", installProcessNowList.get(0));
            setFragmentResult(RESULT_OK, bundle);
            pop();
        }

    }

    private void showError(Throwable e) {
        showErrorMsg(e);
    }
}

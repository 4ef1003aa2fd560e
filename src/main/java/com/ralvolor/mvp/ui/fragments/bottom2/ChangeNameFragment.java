/*
 * Renames a charging pile. initPage reads "pileCode" and "name" from the arguments and sets the
 * title. The confirm button sends the trimmed new name with editPileName; on success the name goes
 * back to the caller and the page pops.
 */
package com.ralvolor.mvp.ui.fragments.bottom2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.ChangeNameBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.util.ToastUtil;

public class ChangeNameFragment extends BaseFragment {
     ChangeNameBinding mBinding;
    private String id ;
    private String pileCode;

    @Override
    protected void destoryBinding() {
        mBinding=null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup parent) {
        mBinding=ChangeNameBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onWidgetClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_sure) {
                // Input is trimmed first, so a name made only of spaces counts as empty and is
                // rejected with a toast.
                String s = mBinding.etPileCode.getText().toString().trim();
                if (TextUtils.isEmpty(s)){
                    ToastUtil.showToast("请输入桩名称");
                    return;
                }
                showLoading();
                // pileCode comes from the arguments. The request is scoped to this fragment
                // through RxLife, and errors go to showErrorMsg.
                RxWrapper.editPileName(pileCode,s).to(RxLife.toMain(this)).subscribe(pileChargeOrder -> {
                    dismissLoading();
                    Bundle bundle = new Bundle();
                    bundle.putString("name", s);
                    // On success, the caller gets the new name under "name" with RESULT_OK.
                    setFragmentResult(RESULT_OK, bundle);
                    pop();
                }, e -> {
                    showError(e);
                });
        } else if (viewId == R.id.service) {
                startHelpH5Activity("http://help.example:9100/", "帮助");
        }
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Arguments must be supplied: getArguments returns null for a fragment created without
        // them, and this line would then throw.
        pileCode = arguments.getString("pileCode");
        String name = arguments.getString("name");
        // A missing or empty name falls back to the generic title; otherwise the name prefixes it.
        if (TextUtils.isEmpty(name)){
            mBinding.title.setText("充电桩设置");
        }else {
            mBinding.title.setText(name + "的充电桩设置");
        }
    }

    @Override
    public void initListener() {
        mBinding.tvSure.setOnClickListener(this);
        mBinding.toolBar.setNavigationOnClickListener(slowView -> {
            pop();
        });
        mBinding.service.setOnClickListener(this);

    }


    @Override
    public void doBusiness() {

    }
    private void showError(Throwable e) {
        showErrorMsg(e);
    }
}

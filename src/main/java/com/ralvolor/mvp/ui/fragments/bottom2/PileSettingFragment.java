/*
 * Settings page for one bound charging pile, identified by the pileCode, name and isBT arguments.
 * It puts the name in the toolbar title, shows a service number that can be dialled, and routes
 * taps to renaming, charge records, help, BLE local piles and unbinding. Unbinding goes through a
 * confirm dialog, the server call, removal of the pile from the BLE list cached in SPUtils, and a
 * success dialog whose dismissal returns RESULT_OK and pops. A rename result is written back into
 * the arguments, which the rename and record pages reuse.
 */
package com.ralvolor.mvp.ui.fragments.bottom2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.PileSettingBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.base.SupportFragment;
import com.ralvolor.mvp.model.LocalPileBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.ui.fragments.localble.LocalPileFragment;
import com.ralvolor.mvp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PileSettingFragment extends BaseFragment {
    PileSettingBinding mBinding;
    @Override
    protected void destoryBinding() {
        mBinding=null;
    }

    private String name,pileCode;
    private Boolean isBT;
    private CommonDialog commonDialog;
    /**
     * Working copy of the cached BLE list, refilled from SPUtils on each successful unbind before
     * it is edited.
     */
    private final ArrayList<LocalPileBean> localPileBean= new ArrayList<LocalPileBean>();

    /**
     * isBT must be non-null: putBoolean takes a primitive, so a null Boolean is unboxed and
     * throws.
     */
    public static PileSettingFragment newInstance(String pileCode,String name,Boolean isBT) {
        Bundle args=new Bundle();
        PileSettingFragment fragment = new PileSettingFragment();
        args.putString("pileCode",pileCode);
        args.putString("name",name);
        args.putBoolean("isBT",isBT);
        fragment.setArguments(args);
        return  fragment;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding=PileSettingBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        Bundle bundle=getArguments();
        name= bundle.getString("name");
        pileCode=bundle.getString("pileCode");
        isBT = bundle.getBoolean("isBT",false);
        mBinding.tvBle.setVisibility(isBT?View.VISIBLE:View.GONE);
        mBinding.toolBar.setNavigationOnClickListener(view -> pop());
        setNameText();
        // The number is a click span in the theme colour. Tapping it opens the dialer with the
        // number filled in via ACTION_DIAL, without placing the call.
        SpanUtils.with(mBinding.servicePhone)
                .append("桩到家-服务电话").append(" ")
                .append("400-000-0000")
                .setClickSpan(getResources().getColor(R.color.circle_theme), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + "400-000-0000"));
                        startActivity(intent);
                    }
                })
                .create();
    }

    @Override
    public void initListener() {
        mBinding.chargeDetail.setOnClickListener(this);
        mBinding.chargeRecord.setOnClickListener(this);
        mBinding.changeName.setOnClickListener(this);
        mBinding.helpService.setOnClickListener(this);
        mBinding.unbindPile.setOnClickListener(this);
        mBinding.tvBle.setOnClickListener(this);
        mBinding.toolBar.setNavigationOnClickListener(v -> pop());

    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.change_name:
                goToChange();
                break;
            case R.id.charge_record:
                goToRecord();
                break;
            case R.id.help_service:
                startHelpH5Activity("http://help.example:9100/", "帮助");
                break;
            case R.id.unbind_pile:
                showUnbindDialog();
                break;
            case R.id.tv_ble:
                goBle();
                break;
        }
    }

    private void goBle() {
        SupportFragment parentFragment = (SupportFragment) getParentFragment();
        // With no parent fragment, LocalPileFragment is started on this fragment's own stack.
        if(parentFragment!= null) {
            parentFragment.start(new LocalPileFragment());
        }else {
            start(new LocalPileFragment());
        }
    }

    private void showUnbindDialog() {
        // The confirm dialog is built once and reused on later taps. It is not cancelable, so back
        // presses and outside touches do not close it, and only the confirm view goes on to
        // unBindPile.
        if(commonDialog==null) {
            commonDialog=new CommonDialog(_mActivity,R.layout.unbind_dialog,new int[]{R.id.tv_sure,R.id.tv_cancel,R.id.close},false);
            commonDialog.setCancelable(false);
            commonDialog.setOnDialogItemClickListener((dialog, view) -> {
                switch (view.getId()) {
                    case R.id.close:
                    case R.id.tv_cancel:
                        commonDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        commonDialog.dismiss();
                        unBindPile();
                        break;
                }
            });
        }
        commonDialog.show();
    }

    private void unBindPile() {
        showLoading();
        // The server call uses the current name field, which onFragmentResult keeps up to date
        // after a rename.
        RxWrapper.unBindPile(pileCode,name)
                .to(RxLife.toMain(this))
                .subscribe(unbindResult ->{
                    dismissLoading();
                    // A false flag leaves the cache untouched and only shows a toast.
                    if (unbindResult.isFlag()) {

                        // drop the unbound pile from the locally cached BLE pile list
                        String json = SPUtils.getInstance().getString("key_local_ble", "");
                        if (!json.isEmpty()) {
                            List<LocalPileBean> bleBL=GsonUtils.fromJson(json,new TypeToken<List<LocalPileBean>>() {}.getType());
                            localPileBean.clear();
                            localPileBean.addAll(bleBL);
                            for (LocalPileBean item : localPileBean) {
                                // Only entries added by binding with the same pileCode match, and
                                // only the first match is removed; with no match the stored JSON
                                // is not rewritten.
                                if (item.getFromBind() && item.getPileCode().equals(pileCode)) {
                                    localPileBean.remove(item);
                                    if (localPileBean.isEmpty()) {
                                        // An emptied list is stored as an empty string, which the
                                        // isEmpty check above treats as no cache, rather than as
                                        // an empty JSON array.
                                        SPUtils.getInstance().put("key_local_ble", "");
                                    } else {
                                        String result = GsonUtils.toJson(localPileBean);
                                        SPUtils.getInstance().put("key_local_ble", result);
                                    }
                                    // Leaving the loop right after remove keeps the for-each
                                    // iterator from advancing over a modified list, which would
                                    // throw ConcurrentModificationException.
                                    break;
                                }
                            }
                        }

                        showUnbindSuccess();
                    }else {
                        ToastUtil.showToast("解绑失败");
                    }
                } , this::showError);
    }

    private void showError(Throwable throwable) {
        showErrorMsg(throwable);
    }

    private void showUnbindSuccess() {
        CommonDialog commonDialog=new CommonDialog(_mActivity,R.layout.dialog_unbind_success,new int[]{R.id.tv_sure,R.id.close},false);
        commonDialog.show();
        commonDialog.setOnDialogItemClickListener((dialog, view) -> {
            switch (view.getId()) {
                case R.id.close:
                case R.id.tv_sure:
                    commonDialog.dismiss();
                    break;
            }
        });
        // Any dismissal, by either button or otherwise, reports RESULT_OK with an empty bundle to
        // the opener and then pops this page.
        commonDialog.setOnDismissListener(dialog-> {
            setFragmentResult(RESULT_OK,new Bundle());
            pop();
        });
    }

    private void goToChange() {
        ChangeNameFragment changeNameFragment=new ChangeNameFragment();
        // ChangeNameFragment receives the same pileCode, name and isBT arguments; its result comes
        // back as request 1.
        changeNameFragment.setArguments(getArguments());
        startForResult(changeNameFragment,1);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if(resultCode!=RESULT_OK) return;
        if(data==null) return;
        name=data.getString("name");
        // Writing the new name into the arguments makes later goToChange and goToRecord calls pass
        // it on.
        getArguments().putString("name",name);
        setNameText();
    }

    private void setNameText() {
        // mBinding is null after destoryBinding, so the title is set only while the view exists;
        // the name field still keeps the new value.
        if(mBinding != null)
        mBinding.toolBar.setTitle(name+"的充电桩设置");
    }

    @Override
    public void doBusiness() {

    }

    private void goToRecord() {
        PrivateChargeRecordFragment f=new PrivateChargeRecordFragment();
        f.setArguments(getArguments());
        start(f);
    }


}

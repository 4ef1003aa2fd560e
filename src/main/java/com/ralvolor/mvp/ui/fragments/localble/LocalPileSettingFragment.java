/*
 * Settings page for one stored pile, identified by the device name passed in the arguments.
 * initPage loads the whole stored pile list, sets the toolbar title and builds a service line
 * whose phone number opens the dialer. Confirming unbind removes the first stored entry with that
 * name, rewrites storage, and returns result 111 before closing; tapping tv_ble returns result 112
 * and closes. A rename from ChangeNameFragment comes back through onFragmentResult and updates
 * both the field and the arguments.
 */
package com.ralvolor.mvp.ui.fragments.localble;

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
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.PileLocalSettingBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.LocalPileBean;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.ui.fragments.MainFragment;
import com.ralvolor.mvp.ui.fragments.bottom2.ChangeNameFragment;
import com.ralvolor.mvp.ui.fragments.bottom2.PrivateChargeRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class LocalPileSettingFragment extends BaseFragment {

    PileLocalSettingBinding mBinding;
    /**
     * Holds every stored pile, not just this one, because unbinding rewrites the whole list.
     */
    private final ArrayList<LocalPileBean> localPileBean = new ArrayList<>();

    /**
     * Device name matched against getDeviceName in unBindPile and shown in the title.
     */
    private String name;

    private CommonDialog commonDialog;

    public static LocalPileSettingFragment newInstance(String name) {
        Bundle args = new Bundle();
        LocalPileSettingFragment fragment = new LocalPileSettingFragment();
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without the container.
        mBinding = PileLocalSettingBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        name = getArguments().getString("name");
        // With nothing stored, localPileBean stays empty and unbinding finds no match.
        String data = SPUtils.getInstance().getString("key_local_ble", "");
        if (!data.isEmpty()) {
            List<LocalPileBean> list = GsonUtils.fromJson(data, new TypeToken<List<LocalPileBean>>() {
            }.getType());
            localPileBean.clear();
            localPileBean.addAll(list);
        }
        mBinding.toolBar.setNavigationOnClickListener(v -> pop());
        setNameText();
        // Only the number part is clickable and colored; tapping it opens the dialer with the
        // number filled in, which with ACTION_DIAL does not place the call itself.
        SpanUtils.with(mBinding.servicePhone)
                .append("桩到家-服务电话 ")
                .append("400-000-0000")
                .setClickSpan(getResources().getColor(R.color.circle_theme), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + "400-000-0000");
                        intent.setData(data);
                        startActivity(intent);
                    }
                })
                .create();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void initListener() {
        mBinding.unbindPile.setOnClickListener(this);
        mBinding.tvBle.setOnClickListener(this);
        mBinding.toolBar.setNavigationOnClickListener(v -> pop());
    }

    @Override
    public void onWidgetClick(View view) {
        int i = view.getId();
        if (i == R.id.unbind_pile) {
            showUnbindDialog();
        } else if (i == R.id.tv_ble) {
            Bundle bundle = new Bundle();
            // Result code 112 with an empty bundle goes to the fragment that started this one for
            // result; then the page closes.
            setFragmentResult(112, bundle);
            pop();
        }
    }

    private void goBle(){
        pop();
        start(new LocalPileFragment());
    }

    private void showUnbindDialog() {
        // Unlike the list page, the listener here is set once, since unBindPile takes no per-call
        // argument.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(_mActivity, R.layout.unbind_dialog, new int[]{R.id.tv_sure, R.id.tv_cancel, R.id.close}, false);
            commonDialog.setCancelable(false);
            commonDialog.setOnDialogItemClickListener((dialog, view) -> {
                int id = view.getId();
                if (id == R.id.close || id == R.id.tv_cancel) {
                    commonDialog.dismiss();
                } else if (id == R.id.tv_sure) {
                    commonDialog.dismiss();
                    unBindPile();
                }
            });
        }
        commonDialog.show();
    }


    private void unBindPile() {
        // Linear search by name; break stops after the first match, so only one entry is removed
        // even if names repeat, and iteration ends right after the list is changed.
        for (int i = 0; i < localPileBean.size(); i++) {
            LocalPileBean item = localPileBean.get(i);
            if (item.getDeviceName().equals(name)){
                localPileBean.remove(item);
                if (localPileBean.isEmpty()) {
                    // Same empty-string marker the list page checks to show no piles.
                    SPUtils.getInstance().put("key_local_ble", "");
                } else {
                    String data = GsonUtils.toJson(localPileBean);
                    SPUtils.getInstance().put("key_local_ble", data);
                }
                // Result code 111 is sent before pop so the caller receives it when this page
                // closes.
                setFragmentResult(111, new Bundle());
                pop();
                break;
            }
        }
    }

    private void showError(Throwable throwable) {
        showErrorMsg(throwable);
    }

    private void showUnbindSuccess() {
        CommonDialog successDialog = new CommonDialog(_mActivity, R.layout.dialog_unbind_success, new int[]{R.id.tv_sure, R.id.close}, false);
        successDialog.show();
        successDialog.setOnDialogItemClickListener(new CommonDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CommonDialog dialog, View view) {
                int id = view.getId();
                if (id == R.id.close || id == R.id.tv_sure) {
                    successDialog.dismiss();
                }
            }
        });
        // Closing the success dialog by any route pops back to MainFragment, keeping MainFragment
        // itself.
        successDialog.setOnDismissListener(dialog1 -> {
            popTo(MainFragment.class, false);
        });
    }

    private void goToChange() {
        // Passes this page's arguments so the rename page receives the current "name"; request
        // code 1.
        ChangeNameFragment fragment = new ChangeNameFragment();
        fragment.setArguments(getArguments());
        startForResult(fragment, 1);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a confirmed rename (RESULT_OK) is applied.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                name = data.getString("name");
                // Writing back to the arguments keeps later pages opened with them, such as
                // goToChange and goToRecord, on the new name.
                getArguments().putString("name", name);
                setNameText();
            }
        }
    }

    private void setNameText() {
        // The result can arrive when the view is gone; then only the field is updated and the
        // title is set on the next initPage.
        if (mBinding != null)
            mBinding.toolBar.setTitle(name + "的充电桩设置");
    }

    private void goToRecord() {
        PrivateChargeRecordFragment fragment = new PrivateChargeRecordFragment();
        // Hands the same arguments, including the current name, to the record page.
        fragment.setArguments(getArguments());
        start(fragment);
    }
}

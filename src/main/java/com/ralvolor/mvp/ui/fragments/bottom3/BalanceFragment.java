/*
 * Shows a balance handed in through the arguments, asks the user to confirm it in a dialog, then
 * sends that balance and the customer number in one backend request. `initPage` reads the bundle
 * that `newInstance` fills and uses it without a null check, so the fragment has to be created
 * through `newInstance`. A click on `go_check` opens the reusable confirmation dialog. Confirming
 * there calls `toBalance`. On success a second dialog appears, and closing it in any way pops this
 * fragment.
 */
package com.ralvolor.mvp.ui.fragments.bottom3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.BalanceLayoutBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.CommonDialog;

public class BalanceFragment extends BaseFragment {


    /**
     * data: 余额
     */

    BalanceLayoutBinding mBinding;
    /**
     * The amount shown in both the page and the dialog, and also the amount sent in the request.
     * It falls back to "0" when the "data" argument is absent.
     */
    private String balance;
    private String userCustNo;

    /**
     * The keys "data" and "userCustNo" must match the ones `initPage` reads back. A different key
     * gives the "0" default for the balance and null for the customer number.
     */
    public static BalanceFragment newInstance(String data, String userCustNo) {
        Bundle bundle = new Bundle();
        BalanceFragment fragment = new BalanceFragment();
        bundle.putString("data", data);
        bundle.putString("userCustNo", userCustNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void destoryBinding() {
        this.mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = BalanceLayoutBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        balance = arguments.getString("data", "0");
        userCustNo = arguments.getString("userCustNo");
        mBinding.toolBar.setNavigationOnClickListener(view -> pop());
        mBinding.conversion.setText(getBalanceText());
    }

    /**
     * The same balance fills two placeholders of `balance_format`. For a balance of "12.5" both
     * placeholders show "12.5".
     */
    private String getBalanceText() {
        return getString(R.string.balance_format, balance, balance);
    }

    @Override
    public void initListener() {
        mBinding.goCheck.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View v) {
        if (v.getId() == R.id.go_check)
            showEnsureDialog();

    }

    /**
     * Built lazily on the first click and reused afterwards. Its click listener is attached only
     * once, when it is created.
     */
    private CommonDialog commonDialog;

    private void showEnsureDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(_mActivity, R.layout.balance_ensure, new int[]{R.id.tv_sure, R.id.tv_cancel}, false);
            commonDialog.setOnDialogItemClickListener(new CommonDialog.OnCustomDialogItemClickListener() {
                @Override
                public void OnCustomDialogItemClick(CommonDialog customCustomDialog, View view) {
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            commonDialog.dismiss();
                            break;
                        case R.id.tv_sure:
                            commonDialog.dismiss();
                            toBalance();
                            break;
                    }
                }
            });
        }
        // The text is set again on every show, so the dialog always reflects the current `balance`
        // field.
        commonDialog.show();
        TextView conversion = commonDialog.findViewById(R.id.dialog_conversion);
        conversion.setText(getBalanceText());
    }

    private void toBalance() {
        // The loading indicator stays up until the success callback dismisses it.
        showLoading();
        // `RxLife.toMain` delivers the result on the main thread and ties the subscription to this
        // fragment's lifecycle.
        RxWrapper.balance(userCustNo, balance)
                .to(RxLife.toMain(this))
                .subscribe(o -> {
                    dismissLoading();
                    showSucess();
                }, this::showError);

    }

    private void showSucess() {
        CommonDialog sucessDialog = new CommonDialog(_mActivity, R.layout.dialog_balance_success, new int[]{R.id.tv_sure, R.id.close}, false);
        sucessDialog.show();
        sucessDialog.setOnDialogItemClickListener(new CommonDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CommonDialog customCustomDialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_sure:
                    case R.id.close:
                        sucessDialog.dismiss();
                        break;
                }
            }
        });
        // Dismissing by either button or by any other means pops this fragment. The user therefore
        // leaves the page after every success.
        sucessDialog.setOnDismissListener(dialog -> pop());
    }

    /**
     * Failures go to the base class's shared error display.
     */
    private void showError(Throwable e) {
        showErrorMsg(e);

    }


    @Override
    public void doBusiness() {

    }
}

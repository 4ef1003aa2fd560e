/*
 * Shared setup for activities. onCreate sets the content view and then runs the subclass hooks in
 * a fixed order. Clicks are passed through a rapid-click filter before onWidgetClick. A loading
 * dialog is created on first use and reused, and it is dismissed when the activity is destroyed.
 */
package com.ralvolor.mvp.global.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.DialogLoadingBinding;
import com.ralvolor.mvp.global.helper.AppHelper;

/**
 * Base of the app's activities: onCreate sets getContentView as the content, then runs initPage,
 * initListener and doBusiness, in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    /**
     * The simple class name of the concrete activity, e.g. a subclass named MainActivity gets
     * "MainActivity".
     */
    protected String TAG = getClass().getSimpleName();
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before initPage, which typically binds views to it. The parent
        // is null because the activity window supplies the layout.
        setContentView(getContentView(getLayoutInflater(), null));
        initPage(savedInstanceState);
        initListener();
        doBusiness();
    }

    @Override
    public void onClick(View v) {
        // Presses that AppHelper.isFastClick reports as too quick are dropped, so one burst of
        // taps reaches onWidgetClick at most once.
        if (!AppHelper.isFastClick()) {
            onWidgetClick(v);
        }
    }

    public void showLoading() {
        // The dialog is built on the first showLoading and reused afterwards. It cannot be closed
        // by touching outside it, but it can still be cancelled with back.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.dialog_custom);
            mLoadingDialog.setContentView(DialogLoadingBinding.inflate(getLayoutInflater()).getRoot());
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps the dialog's window from outliving the activity.
        dismissLoading();
        super.onDestroy();
    }
}

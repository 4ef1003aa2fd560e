/*
 * Lets the user type a charging pile code and look it up with RxWrapper.getPileDetail. A pile that
 * is found replaces this screen with its detail page, and an empty result shows a toast instead. A
 * light button turns the camera torch on and off. The camera is opened on the first torch tap,
 * reused after that, and released in destoryBinding, while isOpened holds the torch state that
 * setTorch applies.
 */
package com.ralvolor.mvp.ui.fragments.bottom1;

import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentPileCodeBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.util.ToastUtil;

/**
 * description: 输入桩编号
 */
public class PileCodeFragment extends BaseFragment {

    private FragmentPileCodeBinding mBinding;

    /**
     * Torch state the user asked for; it starts off and is flipped on each tap of the light
     * button.
     */
    private boolean isOpened = false;
    /**
     * Stays null until the light button is first tapped, so a user who never touches the torch
     * never opens the camera.
     */
    private Camera mCamera;

    @Override
    protected void destoryBinding() {
        if (mCamera != null){
            // Frees the camera when the view goes away, so it is not held after the screen closes.
            mCamera.release();
        }
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentPileCodeBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        mBinding.toolBar.setNavigationOnClickListener(view -> pop());

    }

    @Override
    public void initListener(){
        mBinding.ivLight.setOnClickListener(this);
        mBinding.tvCommit.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()){
            case R.id.iv_light:
                // The flag is flipped before setTorch reads it; from off, one tap sets it true and
                // applies FLASH_MODE_TORCH, and a second tap sets it back to FLASH_MODE_OFF.
                isOpened = !isOpened;
                setTorch();
                break;

            case R.id.tv_commit:
                String code = mBinding.etPileCode.getText().toString();
                // An empty code stops here with a toast, before any loading indicator or request.
                if (TextUtils.isEmpty(code)){
                    ToastUtil.showToast("请输入桩码");
                    return;
                }
                showLoading();
                // RxLife.toMain delivers the result on the main thread and ties the subscription
                // to this fragment's lifecycle.
                RxWrapper.getPileDetail(code)
                        .to(RxLife.toMain(this))
                        .subscribe(v->{
                            dismissLoading();
                            if (v != null){
                                // The gun port is set to "1" on the found pile before it is passed
                                // to the detail page.
                                v.setGunPort("1");
                                // startWithPop replaces this screen, so going back from the detail
                                // page skips the code entry.
                                startWithPop(PublicPileDetailNewFragment.newInstance(v));
                            }else {
                                ToastUtil.showToast("未找到桩");
                            }
                        },this::showError);
                break;
        }
    }

    private void showError(Throwable e){
        showErrorMsg(e);
    }

    private void setTorch() {
        try {
            // Opens the camera only once, and later toggles reuse the same instance.
            if (mCamera == null) {
                mCamera = Camera.open();
            }
            //获取Camera参数
            Camera.Parameters parameters = mCamera.getParameters();
            //设置相机的生效模式
            parameters.setFlashMode(isOpened ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            //并将参数传递给Camera对象
            mCamera.setParameters(parameters);
        } catch (Exception ex) {
        }
    }

    @Override
    public void doBusiness() {

    }
}

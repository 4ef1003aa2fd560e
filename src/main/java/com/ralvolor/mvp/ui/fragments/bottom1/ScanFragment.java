/*
 * Runs a QR code scanner and routes each decoded result. getContentView inflates the binding and
 * builds a CaptureHelper over the surface and viewfinder views, and onResume, onPause and
 * onDestroy forward to that helper. Decoded text reaches onScanQRCodeSuccess through
 * onResultCallback. In "add" mode the raw text goes back to the caller; otherwise a pile code and
 * gun number are parsed, the pile detail is fetched and its page replaces this one.
 */
package com.ralvolor.mvp.ui.fragments.bottom1;

import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentScanBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.helper.ScreenHelper;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.util.ToastUtil;

public class ScanFragment extends BaseFragment implements OnCaptureCallback {
    FragmentScanBinding mBinding;

    //订单码对应的gunNo
    String gunNo = "1"; //默认为1
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 0x0086;
    private CaptureHelper mCaptureHelper;

    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    private View ivTorch;

    private boolean isOpened;
    /**
     * Set from the "from" argument in initPage. "add" hides the code-entry and help views and
     * returns the raw scan; any other value takes the pile lookup path.
     */
    private String mFrom ="public";

    @Override
    protected void destoryBinding() {

    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mScreenAdapterListener.adapter(ScreenHelper.HEIGHT);
        mBinding = FragmentScanBinding.inflate(inflater,container,false);
        // initUI reads the surface, viewfinder and torch views from mBinding, so it can only run
        // after inflation.
        initUI();
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        mFrom = bundle.getString("from","public");

        if ("add".equals(mFrom)){
            mBinding.pileCode.setVisibility(View.GONE);
            mBinding.vHelp.setVisibility(View.GONE);
        }
    }

    @Override
    public void doBusiness() {

    }

    public void initUI() {

        surfaceView    = mBinding.surfaceView;
        viewfinderView = mBinding.viewfinderView;
        ivTorch        = mBinding.tvLight;
        initCaptureHelper();
    }

    public void initCaptureHelper() {
        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView, null);
        mCaptureHelper.setOnCaptureCallback(this);
        mCaptureHelper.onCreate();
        ivTorch.setOnClickListener(v -> {
            // The view's selected flag doubles as the torch state: the torch is set to the
            // opposite of the flag, then the flag is flipped to match.
            mCaptureHelper.getCameraManager().setTorch(!ivTorch.isSelected());
            ivTorch.setSelected(!ivTorch.isSelected());
        });
    }


    @Override
    public boolean onResultCallback(String result) {
        onScanQRCodeSuccess(result);
        // Returning true tells CaptureHelper that this fragment has handled the scan.
        return true;
    }




    @Override
    public void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void initListener() {
        mBinding.ivDelete.setOnClickListener(this);
        mBinding.pileCode.setOnClickListener(this);
        mBinding.tvProblem.setOnClickListener(this);
        mBinding.tvHelp.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()){
            case R.id.iv_delete:
                this.pop();
                break;
            case R.id.pile_code:
                startWithPop(new PileCodeFragment());
                break;
            case R.id.tv_help:
                this.startHelpH5Activity("http://help.example:9100/","帮助");
                break;


        }
    }

    // Scanned code is the pile code after "?" (or after the download prefix), optionally followed by "/gunNo"
    public void onScanQRCodeSuccess(String result) {
        LogUtils.e(TAG,result);
        result = result.trim();
        vibrate();
        if(StringUtils.isEmpty(result)){
            ToastUtil.showToast("二维码有误,请换根桩试试");
        }else{
            if(mFrom.equals("add")){
                Bundle bundle = new Bundle();
                bundle.putString("code",result);
                // The caller receives the trimmed text under key "code" with result code 113, and
                // no server lookup is made in this mode.
                setFragmentResult(113,bundle);
                pop();
            }else{
                // For "x?P12/2" the text after "?" gives "P12/2", which is split below into code
                // "P12" and gunNo "2". Text with the download prefix and no "?" keeps whatever
                // follows the prefix.
                String code = result.replace("https://app.example/download.html/", "");
                if (result.contains("?")) {
                    code = result.substring(result.indexOf("?") + 1);
                }

                // Only the first '/' splits. With no '/', gunNo keeps the value it already holds,
                // which starts as "1".
                if (code.contains("/")) {
                    int index = code.indexOf("/");
                    gunNo = code.substring(index + 1);
                    code = code.substring(0, index);
                }


                showLoading();
                // RxLife.toMain delivers the result on the main thread and ties the subscription
                // to this fragment's lifecycle.
                RxWrapper.getPileDetail(code)
                        .to(RxLife.toMain(this))
                        .subscribe(pile -> {
                            dismissLoading();
                            if(pile != null){
                                pile.setGunPort(gunNo);
                                startWithPop(PublicPileDetailNewFragment.newInstance(pile));
                            }else{
                                ToastUtil.showToast("未找到桩");
                            }
                        },e->showError(e));
            }
        }
    }

    private void showError(Throwable e){
        this.showErrorMsg(e);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) _mActivity.getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 500 ms on every decoded result, before the text is checked.
        vibrator.vibrate(500);
    }


}

/*
 * Runs the splash screen: a progress animation plays, then a stored privacy-consent flag decides
 * whether a consent dialog appears, a three-page guide is shown once, and finally an advert is
 * fetched before MainActivity opens. Control flows initPage → animation end → showPrivacyTips or
 * next → setAd → getAdvertasment → adInfoCallback. toMainAcitivity is the exit to MainActivity; it
 * cancels the delayed task and finishes. mCurruntType is state shared by the ad callbacks, the
 * click handler and onResume, and it decides whether a tap on the picture is ignored, opens the
 * advert page, or leaves the screen.
 */
package com.ralvolor.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.adapter.FirstUseAdapter;
import com.ralvolor.mvp.databinding.ActivitySplashBinding;
import com.ralvolor.mvp.global.base.App;
import com.ralvolor.mvp.global.base.BaseActivity;
import com.ralvolor.mvp.model.BannerBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.CommonDialog;

public class SplashActivity extends BaseActivity implements View.OnClickListener {

    ActivitySplashBinding mBinding;

    private ImageView mIv_pic;
    private TextView mTv_skip;
    /**
     * Click-through address of the loaded advert. It is set only when the ad has a non-empty
     * banner URL and is read when the picture is tapped.
     */
    private String mAdUrl;

    private String mAdNo;
    /**
     * Values for mCurruntType. REQUEST means no ad result yet. SUCCESS means an ad with a link.
     * ERROR means an ad without a link or a failed request. BACK means the advert page was opened,
     * so returning here should continue to MainActivity.
     */
    private final int TYPE_REQUEST = 0;
    private final int TYPE_SUCCESS = 1;
    private final int TYPE_ERROR = 2;
    private final int TYPE_BACK = 3;
    /**
     * Created while the activity is built on the UI thread, so the auto-advance task posted here
     * runs on the main looper.
     */
    Handler mHandler = new Handler();
    Runnable task = new Runnable() {
        @Override
        public void run() {
            toMainAcitivity();
        }
    };

    /**
     * Starts as REQUEST so that taps on the picture are ignored until the advert result arrives.
     */
    private int mCurruntType=TYPE_REQUEST;

    @Override
    public void doBusiness() {

    }

    /**
     * Shows a consent dialog whose body has two clickable spans, which open the agreement and
     * privacy pages in H5Activity. Accepting stores privace_scanned and continues with next().
     * Declining only finishes the activity.
     */
    private void showPrivacyTips() {
        CommonDialog commonDialog = new CommonDialog(this, R.layout.dialog_privacy);
        commonDialog.show();
        TextView tv_content = commonDialog.findViewById(R.id.tv_content);
        TextView tv_sure = commonDialog.findViewById(R.id.tv_sure);
        TextView tv_cancel = commonDialog.findViewById(R.id.tv_cancel);
        SpanUtils.with(tv_content) // 设置文本 使用链式语法进行设置
                .append("欢迎使用桩到家APP。根据《常见类型移动互联网应用程序必要个人信息范围规定》本APP属于“实用工具类”类型，基本功能服务为“新能源汽车充电服务”，收集的必要个人信息包括：注册用户移动电话号码")
                .appendLine()
                .appendLine()
                .append("在您使用本APP服务之前，请您务必审慎阅读")
                .append("《用户协议》")
                .setClickSpan(getResources().getColor(R.color.circle_theme), false, userAgreementSpan)
                .append("《隐私政策》")
                .setClickSpan(getResources().getColor(R.color.circle_theme), false, privacySpan)
                .append("，我们将严格按照政策内容使用和保护您的个人信息，为您提供更好的服务。")
                .create();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before next() so that on the next launch the animation-end check goes
                // straight to next().
                SPUtils.getInstance().put("privace_scanned", true);
                commonDialog.dismiss();
                next();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                finish();
            }
        });
        // The back key cannot dismiss the dialog, so the user has to pick one of the two buttons.
        commonDialog.setCancelable(false);
    }


    /**
     * Click target for the agreement span. privacySpan below does the same for the privacy page.
     * Both use the two-argument startH5Activity, so no ad number and no showBack flag are sent.
     */
    View.OnClickListener userAgreementSpan = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            startH5Activity("https://cdn.example/policy/privacy_new_01.html", "用户协议");
        }
    };

    View.OnClickListener privacySpan = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startH5Activity("https://cdn.example/policy/privacy_new_02.html", "隐私政策");
        }
    };


    /**
     * Asks for the location, storage, phone and camera permission groups. Granted and denied both
     * reset the state to REQUEST and call next(), so refusing does not block the splash flow. The
     * rationale callback always asks again.
     */
    private void requestPermissions() {
        PermissionUtils.permission("LOCATION", "STORAGE", "PHONE", "CAMERA")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        mCurruntType = TYPE_REQUEST;
                        next();
                    }

                    @Override
                    public void onDenied() {
                        mCurruntType = TYPE_REQUEST;
                        next();
                    }

                })
                .rationale(new PermissionUtils.OnRationaleListener() {

                    @Override
                    public void rationale(final UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .request();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    private void showPermissionDialog() {
    }

   /**
    * Fetches the advert list and delivers the result on the main thread, tied to this activity's
    * lifecycle through RxLife. Only the first entry is used. A null or empty list goes straight to
    * MainActivity, and a request error goes through showError.
    */
   private void getAdvertasment() {
        RxWrapper.getAdvertasment().to(RxLife.toMain(this))
                .subscribe(response -> {
                    if (response != null && response.size() > 0) {
                        // The skip text becomes visible only once there is an ad to show.
                        mBinding.tvSkip.setVisibility(View.VISIBLE);
                        adInfoCallback(response.get(0));
                    } else{
                        toMainAcitivity();
                    }
                }, this::showError);
    }


    /**
     * Marks the state as ERROR and leaves at once, so a failed request does not hold the user on
     * the splash screen.
     */
    private void showError(Throwable throwable) {
        dismissLoading();
        mCurruntType = TYPE_ERROR;
        toMainAcitivity();
    }

    /**
     * Auto-advance after 2000 ms unless the user skips or taps first. toMainAcitivity removes the
     * task, so it cannot launch MainActivity a second time.
     */
    private void goToMainPage() {
        mHandler.postDelayed(task, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // BACK is set after the advert page opens. Coming back to this screen then moves straight
        // on to MainActivity instead of waiting.
        if(mCurruntType == TYPE_BACK){
            toMainAcitivity();
        }
    }

    @Override
    public void onDestroy() {
        // Leaving this screen cancels the pending auto-advance.
        mHandler.removeCallbacks(task);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Skip always leaves. A picture tap does nothing while the state is REQUEST. Otherwise the
        // pending auto-advance is cancelled first, so it cannot fire while the advert page is
        // open. Then a SUCCESS state opens the advert with its number, and any other state leaves
        // at once.
        switch (v.getId()) {
            case R.id.tv_skip:
                toMainAcitivity();
                break;
            case R.id.iv_pic:
                if (mCurruntType == TYPE_REQUEST) {
                    return;
                }
                mHandler.removeCallbacks(task);
                if (mCurruntType == TYPE_SUCCESS) {
                    startH5Activity(mAdUrl, "",mAdNo);
                    // After the user returns from the advert, onResume sees BACK and continues to
                    // MainActivity.
                    mCurruntType = TYPE_BACK;
                } else {
                    toMainAcitivity();
                }
                break;
        }
    }

    /**
     * Advert variant: besides url and title, it passes adNo and showBack=true to H5Activity.
     */
    protected void startH5Activity(String url, String title,String adNo) {
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("adNo",adNo);
        intent.putExtra("showBack",true);
        startActivity(intent);
    }


    protected void startH5Activity(String url,String title) {
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title",title);
        startActivity(intent);
    }

    /**
     * The two-second auto-advance is scheduled before the null check, so even a null bean leaves
     * after two seconds. A non-empty image path is loaded with Glide, using ic_launcher_page as
     * both placeholder and error image. The banner URL then decides the state: SUCCESS keeps the
     * URL and number for a tap, and ERROR makes a tap simply leave.
     */
    public void adInfoCallback(BannerBean response) {
        goToMainPage();
        if (response == null) {
            return;
        }
        String picUrl = response.getImagePath();
        if (!StringUtils.isEmpty(picUrl)) {
            LogUtils.e(TAG, "图片地址: " + picUrl);
            Glide.with(this).asBitmap().load(picUrl)
                    .error(R.drawable.ic_launcher_page)
                    .placeholder(R.drawable.ic_launcher_page).into(mIv_pic);
        }
        if (StringUtils.isEmpty(response.getBannerUrl())) {
            mCurruntType = TYPE_ERROR;
        } else {
            mAdUrl = response.getBannerUrl();
            mAdNo = response.getBannerNo();
            mCurruntType = TYPE_SUCCESS;
        }

    }


    /**
     * Removing the task first stops a still-pending auto-advance from starting MainActivity again
     * after a manual skip or tap.
     */
    private void toMainAcitivity() {
        mHandler.removeCallbacks(task);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = ActivitySplashBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    /**
     * Finds the picture and skip views and runs cycel_anim on the progress bar. Nothing else
     * starts until the animation ends. At that point the animation layout is hidden and the stored
     * privace_scanned flag chooses between next() and the consent dialog.
     */
    @Override
    public void initPage(Bundle savedInstanceState) {
        mIv_pic = findViewById(R.id.iv_pic);
        mTv_skip = findViewById(R.id.tv_skip);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.cycel_anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.animateLayout.setVisibility(View.GONE);
                boolean scanned = SPUtils.getInstance().getBoolean("privace_scanned");
                if (scanned) {
                    next();
                } else {
                    showPrivacyTips();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mBinding.progressBar.startAnimation(animation);
    }

    /**
     * Runs once consent is given: calls App.initUM, stores USER_AGREET, then either shows the
     * guide pager or goes straight to the advert. first_use reads as true when it was never
     * stored, so a fresh install sees the guide.
     */
    private void next() {
        App.getInstance().initUM();
        SPUtils.getInstance().put("USER_AGREET", true);
        if (SPUtils.getInstance().getBoolean("first_use", true)) {
            mBinding.viewPage.setVisibility(View.VISIBLE);
            mBinding.ivPic.setVisibility(View.GONE);
            mBinding.tvSkip.setVisibility(View.GONE);
            FirstUseAdapter adapter = new FirstUseAdapter();
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.go) {
                        setAd();
                        // first_use is cleared only when the guide's go button is tapped. If the
                        // guide is left any other way, it shows again on the next launch.
                        SPUtils.getInstance().put("first_use", false);
                    }
                }
            });
            mBinding.viewPage.setAdapter(adapter);
        } else {
            setAd();
        }
    }

    /**
     * Swaps the guide pager for the advert picture before the request starts, so the picture area
     * is already showing when the result arrives.
     */
    private void setAd() {
        mBinding.viewPage.setVisibility(View.GONE);
        mBinding.ivPic.setVisibility(View.VISIBLE);
        getAdvertasment();
    }

    @Override
    public void initListener() {
        mIv_pic.setOnClickListener(this);
        mTv_skip.setOnClickListener(this);
    }
}

/*
 * Drives the home tab: a header with scan, station-list and map buttons, an image banner, a
 * dismissible message ticker and a short list of nearby charging stations. A continuous AMap
 * location client fills latitude and longitude. Its first good fix saves them to SPUtils and loads
 * the station list, and later visits reload the list with the newest coordinates. When the page
 * becomes visible and the user is logged in, the current order is queried, which sets
 * scanOrChargingOrPay and the scan button background. A tap on scan sets the check flag so that
 * the next answer also routes to scanning, paying or charging. Header clicks and list row clicks
 * push new fragments onto the parent fragment's stack, and banner or ticker taps that carry a URL
 * open it through startH5Activity.
 */
package com.ralvolor.mvp.ui.fragments.bottom1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;
import com.stx.xhb.xbanner.XBanner;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.adapter.JDViewAdapter;
import com.ralvolor.mvp.adapter.PublicPileAdapter;
import com.ralvolor.mvp.clusterutil.GPSUtil;
import com.ralvolor.mvp.databinding.FragmentPublicPileBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.base.SupportFragment;
import com.ralvolor.mvp.global.helper.AppHelper;
import com.ralvolor.mvp.model.BannerBean;
import com.ralvolor.mvp.model.CheckOrderBean;
import com.ralvolor.mvp.model.PublicStationBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.ui.fragments.account.LoginAndRegisterFragment;
import com.ralvolor.mvp.ui.fragments.bottom3.MessageFragment;
import com.ralvolor.mvp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as the adapter's item click and item child click listener and as the location listener, so
 * the adapter and the location client both call back into this instance.
 */
public class PublicPileFragment extends BaseFragment implements OnItemClickListener, OnItemChildClickListener,AMapLocationListener  {

    private FragmentPublicPileBinding mBinding;
    private PublicPileAdapter mAdapter;
    /**
     * Header inflated without a parent in initHeadView and added to the adapter in updateUI; it
     * holds the scan, site and map buttons and the search bar.
     */
    private View mHeadView;

    private TextView mTv_scan, mTv_site, mTv_map;
    /**
     * Last station list received by getList; the click handlers read rows from mAdapter.getData()
     * rather than from this field.
     */
    private List<PublicStationBean> mList = new ArrayList<>();
    /**
     * Holds 0 until the first successful fix from onLocationChanged; used as the origin for the
     * station list, search, detail and navigation screens.
     */
    double latitude;
    double longitude;
    /**
     * True until the first station list is requested. While it is set, onSupportVisible runs
     * checkUpdate instead of getList, and onLocationChanged loads the list from its first fix. It
     * is cleared there and again when getList succeeds.
     */
    private boolean first = true;
    /**
     * Set only by a scan tap; the next successful order check clears it and navigates according to
     * scanOrChargingOrPay.
     */
    private boolean check = false;   // 扫码检测充电状态
    private boolean openGps;
    /**
     * Latest order response, kept so that goToPay can read its order number.
     */
    private CheckOrderBean checkOrderBean;
    /**
     * A null value means there is no open order, so the scan button starts scanning.
     * getChargeStatus writes this field and setScanStaus resets it.
     */
    Boolean scanOrChargingOrPay=null; // true-》pay false -》charging
    /**
     * Loaded from the key_delete_msg preference when messages arrive, or created on the first
     * dismissal, then extended and written back on each dismissal.
     */
    private JSONArray jsonArray;  //存放已经删除的消息id


    /**
     * Created once by initLocationOption; onDestroy stops it, unregisters the listener and
     * destroys it.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void destoryBinding() {
        // Stops the ticker's scrolling before the binding reference is dropped.
        mBinding.adverView.stop();
        mBinding = null;
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where location permission was never granted and no client
        // was built.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(this);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentPublicPileBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // initListener attaches listeners to mAdapter and to the header buttons, so this method
        // has to run before it.
        initHeadView();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new PublicPileAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        // Starts both the banner request and the home message request.
        getBannerImage();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Refreshes the order state each time the page is shown, so the scan button reflects
        // whether an order is payable or charging.
        getChargeStatus();
        // Before the first fix there are no coordinates yet, so the list waits for
        // onLocationChanged; afterwards it reloads with the last known position.
        if(!first)
            getList();

        if(first)
            checkUpdate(null,false);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    private  void getChargeStatus(){
        if (AppHelper.isLogin()){
            // RxLife.toMain delivers the result on the main thread and ties the subscription to
            // this fragment's lifecycle.
            RxWrapper.checkOrder().to(RxLife.toMain(this)).subscribe(checkOrderBean -> {
                PublicPileFragment.this.checkOrderBean=checkOrderBean;
                // A null response leaves the previous scanOrChargingOrPay value and button
                // background in place.
                if (checkOrderBean!=null){
                    // A payable order takes precedence over a running charge. The pay branch
                    // stores "2" in AppHelper and the charging branch stores "1", and each picks
                    // its own button background.
                    if (checkOrderBean.isPay()){ // 去缴费
                        AppHelper.setChargeStatus("2");
                        scanOrChargingOrPay=true;
                        // Check status "04" selects paying_selector; any other status selects
                        // pay_selector.
                        if ("04".equals(checkOrderBean.getCheckStatus()))
                        mTv_scan.setBackground(getResources().getDrawable(R.drawable.paying_selector));
                        else  mTv_scan.setBackground(getResources().getDrawable(R.drawable.pay_selector));

                    }else if (checkOrderBean.isCharge()){  // 去充电
                        scanOrChargingOrPay=false;
                        AppHelper.setChargeStatus("1");
                        mTv_scan.setBackground(getResources().getDrawable(R.drawable.charging_selector));
                    }else{
                        setScanStaus();
                    }
                }

                // The flag is cleared before navigating, so a later refresh from onSupportVisible
                // does not navigate again.
                if (check){
                    check=false;
                    // With no open order the camera is needed. If it is granted, ScanFragment
                    // opens with from=PublicPile. Otherwise the explanation dialog is shown until
                    // one denial has set key_camera to false, after which only a toast points to
                    // the system settings.
                    if (scanOrChargingOrPay==null){// 去扫码
                        if(PermissionUtils.isGranted(PermissionConstants.CAMERA)){
                            SupportFragment fragment = (SupportFragment) this.getParentFragment();
                            ScanFragment scanFragment = new ScanFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("from","PublicPile");
                            scanFragment.setArguments(bundle);
                            fragment.start(scanFragment);
                        }else{
                            if(SPUtils.getInstance().getBoolean("key_camera",true)) {
                                showCameraDialog();
                            }else {
                                ToastUtil.showToast("相机扫码权限获取失败,请在应用权限中手动开启!");
                            }
                        }
                    }else if (scanOrChargingOrPay) { // 到缴费
                        goToPay();
                    }else {  // 到充电
                        goToPileCharging();
                    }
                }
            },e->{
                // On failure the button falls back to the plain scan state.
                showStatusError(e);
            });
        }else {
            setScanStaus();
        }

    }

    private  void showStatusError(Throwable e){
        setScanStaus();
        showError(e);
    }

    private  void setScanStaus(){
        // Resets the state in all three places it is kept: this field, the AppHelper copy and the
        // button background.
        scanOrChargingOrPay=null;
        AppHelper.setChargeStatus(null);
        if (mTv_scan!=null)
            mTv_scan.setBackground(getResources().getDrawable(R.drawable.selector_scan));
    }


    private void initHeadView() {
        mHeadView = getLayoutInflater().inflate(R.layout.head_public_pile, null);
        mTv_scan = mHeadView.findViewById(R.id.tv_scan);
        mTv_site = mHeadView.findViewById(R.id.tv_site);
        mTv_map = mHeadView.findViewById(R.id.tv_map);
        // The search bar is handled by the rl_search case in onWidgetClick.
        mHeadView.findViewById(R.id.rl_search).setOnClickListener(this);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mTv_map.setOnClickListener(this);
        mTv_site.setOnClickListener(this);
        mTv_scan.setOnClickListener(this);
        // Slides without a URL ignore taps; this includes the blank placeholder added by
        // setBannerImage.
        mBinding.xbanner.setOnItemClickListener((banner, model, view, position) -> {
            BannerBean bannerBean= (BannerBean) model;
            if (bannerBean!=null&&!StringUtils.isEmpty(bannerBean.getBannerUrl())){
                startH5Activity(bannerBean.getBannerUrl(),true);
            }
        });
        mBinding.ivMsg.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

        updateUI();
        // Without permission nothing is requested at startup; the location dialog appears only
        // after the user taps the site or map button.
        if(PermissionUtils.isGranted(PermissionConstants.LOCATION)) {
            doLocation();
        }
    }

    private void doLocation() {
        // Starts locating directly when permission is already granted. Otherwise it shows the
        // explanation dialog, unless an earlier denial set key_local to false, in which case only
        // a toast is shown.
        if(PermissionUtils.isGranted(PermissionConstants.LOCATION)) {
            // The AMap privacy consent is recorded before initLocationOption constructs the
            // client.
            AMapLocationClient.updatePrivacyShow(getContext(),true,true);
            AMapLocationClient.updatePrivacyAgree(getContext(),true);
            initLocationOption();
        }else {
            if(SPUtils.getInstance().getBoolean("key_local",true)) {
                showLocationDialog();
            }else {
                ToastUtil.showToast("定位权限获取失败,请在应用权限中手动开启!");
            }
        }
    }

    private void showLocationDialog() {
        // Non-cancelable dialog: Cancel only closes it, and Confirm closes it and then requests
        // location permission.
        CommonDialog commonDialog = new CommonDialog(_mActivity, R.layout.dialog_location, new int[]{R.id.tv_cancel, R.id.tv_commit}, false,false);
        commonDialog.show();
        commonDialog.setCancelable(false);
        commonDialog.setOnDialogItemClickListener((dialog, view) -> {
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            dialog.cancel();
                            break;

                        case R.id.tv_commit:
                            dialog.cancel();
                            // On grant, locating starts the same way as in doLocation. A denial
                            // stores key_local=false, so later taps show a toast instead of this
                            // dialog.
                            PermissionUtils.permission(PermissionConstants.LOCATION)
                                    .callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            AMapLocationClient.updatePrivacyShow(getContext(),true,true);
                                            AMapLocationClient.updatePrivacyAgree(getContext(),true);
                                            initLocationOption();
                                        }

                                        @Override
                                        public void onDenied() {
                                            SPUtils.getInstance().put("key_local",false);
                                        }
                                    })
                                    .rationale((activity, shouldRequest) -> shouldRequest.again(false))
                                    .request();
                            break;

                    }
                });
    }

    private void showCameraDialog() {
        // Same flow as the location dialog, except that Confirm hands over to
        // checkCameraPermission.
        CommonDialog commonDialog = new CommonDialog(_mActivity, R.layout.dialog_scan, new int[]{R.id.tv_cancel, R.id.tv_commit}, false,false);
        commonDialog.show();
        commonDialog.setCancelable(false);
        commonDialog.setOnDialogItemClickListener((dialog, view) -> {
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            dialog.cancel();
                            break;

                        case R.id.tv_commit:
                            dialog.cancel();
                            checkCameraPermission();
                            break;

                    }
                });
    }

    private void updateUI() {
        // Runs from doBusiness, after initPage has built both the header and the adapter.
        mAdapter.addHeaderView(mHeadView);
    }

    /*
     * 实例化定位配置类
     */
    private void initLocationOption() {
        // Repeated calls reuse the existing client and never start a second one.
        if(mLocationClient==null) {
            try {
                //初始化定位
                mLocationClient = new AMapLocationClient(getContext());
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位回调监听
                mLocationClient.setLocationListener(this);
                //设置定位模式为高精度模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(2000);
                //给定位客户端对象设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
                //启动定位
                mLocationClient.startLocation();
            }catch (Exception e){
                // If the constructor throws, mLocationClient stays null, so a later call tries
                // again.
                e.printStackTrace();
            }

        }
    }

    private void getList() {
        GPSUtil.bd09_To_Gcj02(latitude, longitude);
        // Sends the current coordinates with pageNum 0 and pageSize 4; both coordinates are 0 if
        // no fix has arrived yet.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("lat",latitude);
        jsonObject.addProperty("lon",longitude);
        jsonObject.addProperty("pageNum",0);
        jsonObject.addProperty("pageSize",4);
        RxWrapper.getStationList(jsonObject).to(RxLife.toMain(this))
                .subscribe(list -> {
                    dismissLoading();
                    if(first)
                        first = false;
                    mList = list;
                    // Replaces the adapter data rather than appending to it, so the list shows
                    // only the latest response.
                    mAdapter.setNewInstance(list);
                    mBinding.tvEmpty.setVisibility(View.GONE);

                }, e -> {
                    showError(e);
                });

    }

    /**
     * 异常情况处理
     *
     * @param e
     */
    private void showError(Throwable e) {
        showErrorMsg(e);
    }






    @Override
    public void onWidgetClick(View view) {
        // Only one of the three header buttons stays selected: all three are cleared, then the
        // tapped view is marked.
        clearSelectedStatus();
        view.setSelected(true);
        switch (view.getId()) {



            case R.id.tv_scan:  // 扫码充电
                // The order status request decides where the tap leads, through the check branch
                // in getChargeStatus.
                if (AppHelper.isLogin()){
                    check=true; //去扫码
                    getChargeStatus();
                }else {
                    goToLogin();
                }

                break;
            case R.id.tv_site: // 场站列表

                // The station list and the map both need coordinates, so without permission the
                // tap asks for it instead of opening the screen.
                if(PermissionUtils.isGranted(PermissionConstants.LOCATION)) {
                    goToSite();
                }else {
                    doLocation();
                }

                break;
            case R.id.tv_map:   // 地图列表
                if(PermissionUtils.isGranted(PermissionConstants.LOCATION)) {
                    ((SupportFragment) this.getParentFragment()).start(new MapFragment());
                }else {
                    doLocation();
                }

                break;
            case R.id.rl_search: // 去搜索
                goToSearch();
                break;
            case R.id.iv_msg:
                // Messages need a logged-in user; otherwise the login screen opens.
                if (AppHelper.isLogined()){
                    ((SupportFragment) this.getParentFragment()).start(new MessageFragment());
                }else {
                    goToLogin();
                }
                break;

        }
    }

    private void goToSite() {
        ((SupportFragment) this.getParentFragment()).start(StationListFragment.newInstance(latitude,longitude));
    }

    /**
     * Uses the order number from the latest status response stored in checkOrderBean.
     */
    private void goToPay() {
        ((SupportFragment) this.getParentFragment()).start(PayFragment.newInstance(checkOrderBean.getOrderNo()));
    }

    private void goToLogin(){
        ((SupportFragment) this.getParentFragment()).start(new LoginAndRegisterFragment());
    }

    private void goToPileCharging(){
        ((SupportFragment) this.getParentFragment()).start(new PublicChargingFragment());
    }

    private void goToSearch(){
        ((SupportFragment) this.getParentFragment()).start(SearchPileFragment.newInstance(latitude,longitude));
    }


    /**
     * 检查APP是否获取了相机权限
     * 如果没有获取权限则弹出动态授权的提示框
     */
    private void checkCameraPermission() {
        // Requests camera permission at runtime; on grant, it opens the scanner with the same
        // arguments that getChargeStatus uses.
        PermissionUtils.permission(PermissionConstants.CAMERA).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                SupportFragment fragment = (SupportFragment) PublicPileFragment.this.getParentFragment();
                ScanFragment scanFragment = new ScanFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from","PublicPile");
                scanFragment.setArguments(bundle);
                fragment.start(scanFragment);
            }

            @Override
            public void onDenied() {
                // Posted to the ticker view, so the preference write and the toast run on the main
                // thread.
                mBinding.adverView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stops showCameraDialog from appearing again; later scan taps without
                        // permission only show a toast.
                        SPUtils.getInstance().put("key_camera",false);
                        ToastUtil.showToast("拒绝权限会导致扫码功能无法使用,请在应用权限中手动开启!");
                    }
                });
            }
        }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                shouldRequest.again(false);
            }
        }).request();
    }



    private void clearSelectedStatus() {
        mTv_scan.setSelected(false);
        mTv_site.setSelected(false);
        mTv_map.setSelected(false);
    }

    /**
     * 获取Banner图
     */
    private void getBannerImage() {

        // The banner and the message ticker come from two independent requests, and each one
        // substitutes or hides its own view on error.
        RxWrapper.findBanner().to(RxLife.toMain(this))
                .subscribe(list -> {
                    dismissLoading();
                    setBannerImage(list);
                }, e -> {
                    showBannerError(e);
                });

        RxWrapper.getHomeMessage().to(RxLife.toMain(this))
                .subscribe(list -> {
                    // Ids dismissed earlier are stored as a JSON string array under
                    // key_delete_msg.
                    String jsonString = SPUtils.getInstance().getString("key_delete_msg");
                    // Filters out dismissed messages. For example, stored ["a","c"] and messages
                    // with ids a, b and c leave only b.
                    if (!TextUtils.isEmpty(jsonString)&&list!=null&&list.size()>0){
                        jsonArray = new JSONArray(jsonString);
                        List<BannerBean> delete= new ArrayList<>(list.size());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String id = (String) jsonArray.get(i);
                            for (int j = 0; j < list.size(); j++) {
                                BannerBean bannerBean = list.get(j);
                                if (id.equals(bannerBean.getId())){  //将服务端id对应的实体存入
                                    delete.add(bannerBean);
                                }
                            }
                        }
                        // Matches are collected first and removed afterwards, so the list is not
                        // changed while it is being scanned.
                        list.removeAll(delete);
                    }
                    if (list!=null&&list.size()>0){
                        JDViewAdapter jdViewAdapter = new JDViewAdapter(list);
                        // Dismissing a message appends its id and rewrites the whole array to
                        // key_delete_msg, so the message stays hidden on later loads.
                        jdViewAdapter.setRemoveCallBack(data -> {
                                if (jsonArray==null)
                                    jsonArray=new JSONArray();
                                jsonArray.put(data.getId());
                                SPUtils.getInstance().put("key_delete_msg",jsonArray.toString());
                        });
                        jdViewAdapter.setClick(data -> {
                                if(!TextUtils.isEmpty(data.getBannerUrl())){
                                    startH5Activity(data.getBannerUrl(),true);
                                }
                        });
                        mBinding.adverView.setAdapter(jdViewAdapter);
                        mBinding.adverView.start();
                    }else {
                        // When no messages remain after filtering, the ticker is hidden entirely.
                        mBinding.adverView.setVisibility(View.GONE);
                    }

                }, e -> {
                    showHomeMessageError(e);
                });

    }

    private void showBannerError(Throwable e) {
        setBannerImage(null);
        showError(e);
    }

    private void setBannerImage(List<BannerBean> imageList) {
        // A failed or empty result becomes one blank BannerBean, so the banner still shows a
        // single slide drawn with the placehold image.
        if (imageList == null) {
            imageList = new ArrayList<>(1);
        }
        if (imageList.size() == 0) {
            imageList.add(new BannerBean());
        }

        mBinding.xbanner.setBannerData(imageList);
        mBinding.xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BannerBean item = (BannerBean) model;
                // Glide shows placehold both while loading and on failure.
                Glide.with(getContext()).load(item.getImagePath()).placeholder(R.drawable.placehold).error(R.drawable.placehold).into(imageView);
            }
        });
    }


    private void showHomeMessageError(Throwable e) {
        // A failed message request hides the ticker instead of leaving it empty.
        mBinding.adverView.setVisibility(View.GONE);
        showError(e);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Banner autoplay runs only while this fragment is shown.
        if (hidden) {
            mBinding.xbanner.stopAutoPlay();
        } else {
            mBinding.xbanner.startAutoPlay();
        }
    }

    /**
     * Opens the station detail for the tapped row and passes the current coordinates along.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ((SupportFragment) this.getParentFragment()).start(SiteDetailFragment.newInstance(mAdapter.getData().get(position), latitude, longitude), 1);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PublicStationBean publicStationBean = mAdapter.getData().get(position);
        // Starts route guidance from the current position to the station; for both ends the
        // longitude is passed before the latitude.
        startNavigartion(longitude,latitude,publicStationBean.getlon(),publicStationBean.getlat(),publicStationBean.getStationAddr());
    }

    // 定位失败通知
    private void getLocDiagnosticMessage(int errorCode ,int locationMode) {

        switch (errorCode){
            case 161:
                switch (locationMode) {
                    case 1://高精度下 ，返回结果来自gps+网络定位 ，如果无法获取当前位置建议切换到仅设备模式或者检查网络后重试
                        if (latitude==0.000000)
                            ToastUtil.showToast("定位失败，建议您打开GPS");
                    case 2://仅设备模式 无法获取当前位置 建议检查网络后重试
                        if (latitude==0.000000)
                            ToastUtil.showToast("定位失败，建议您打开Wi-Fi");
                }
            case 167:
                if (locationMode==8&&latitude==0.000000)
                    ToastUtil.showToast("定位失败，请确认您定位的开关是否打开");
                break;
        }


    }

    private int getEmptyView() {
        return R.layout.empty_view;
    }

    /**
     * With the two-second interval this is called repeatedly, and only fixes with error code 0
     * update the coordinates.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                // The first good fix loads the list and saves the coordinates as strings under
                // key_lat and key_lon. The flag is cleared without waiting for the response, so
                // the fixes that follow do not send another request.
                if(first) {
                    getList();
                    first = false;
                    SPUtils.getInstance().put("key_lat", ""+latitude);
                    SPUtils.getInstance().put("key_lon", ""+longitude);
                }
            }
        }
    }
}

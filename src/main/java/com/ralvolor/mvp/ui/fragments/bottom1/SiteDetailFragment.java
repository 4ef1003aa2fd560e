/*
 * Shows one charging station's detail page: a map marker, its DC and AC pile lists, time-of-day
 * prices, nearby stations and actions for navigation, help and scanning. The constructor arguments
 * fill the station and coordinates, initMap and initPage wire the map and lists, and doBusiness
 * issues two requests whose results flow into setView and the nearby-station list. setView splits
 * the price periods by pile type into two lists, picks a default pile and a current period, and
 * hands the result to setPileChargeAmtsView. Pile taps and nearby-station taps reuse the same
 * path: a tap on a nearby station replaces the current station and reruns positioning and both
 * requests.
 */
package com.ralvolor.mvp.ui.fragments.bottom1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.adapter.PcPileAdapter;
import com.ralvolor.mvp.adapter.PileChargeAdapter;
import com.ralvolor.mvp.adapter.SiteAsideAdapter;
import com.ralvolor.mvp.clusterutil.GPSUtil;
import com.ralvolor.mvp.databinding.SiteDetailBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.helper.AppHelper;
import com.ralvolor.mvp.model.PcPileBean;
import com.ralvolor.mvp.model.PileChargeAmtsBean;
import com.ralvolor.mvp.model.PublicStationBean;
import com.ralvolor.mvp.model.PublicStationDetail;
import com.ralvolor.mvp.model.UserDefinedBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.ui.fragments.account.LoginAndRegisterFragment;
import com.ralvolor.mvp.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SiteDetailFragment extends BaseFragment {
    SiteDetailBinding mBinding;
    /**
     * Station whose details are shown; replaced when a nearby station is tapped, and read by the
     * map marker, both requests and navigation.
     */
    private PublicStationBean publicStationBean;
    /**
     * Rows shown in the cost list. This list is handed to pileChargeAdapter in initPage, so it is
     * refilled in place rather than replaced.
     */
    private List<UserDefinedBean> pileChargeList = new ArrayList<>();
    /**
     * Price periods for DC piles, parsed from charge entries whose pile type is "02".
     */
    private List<UserDefinedBean> pileChargeList01 = new ArrayList<>();
    /**
     * Price periods for AC piles, parsed from charge entries whose pile type is "01".
     */
    private List<UserDefinedBean> pileChargeList02 = new ArrayList<>();
    private PublicStationDetail publicStationDetail;
    private PcPileAdapter dcPileAdapter;
    private PcPileAdapter acPileAdapter;
    private PileChargeAdapter pileChargeAdapter;
    private SiteAsideAdapter siteAsideAdapter;
    // 地图相关
    private AMap aMap;
    // 传入过来的经纬度
    double longitude;
    /**
     * Coordinates passed to newInstance; they are sent with the detail request and used as the
     * start point for navigation and the station list.
     */
    double latitude;
    /**
     * Default pile type chosen in setView: "02" for DC, "01" for AC. While it is "00", setView
     * selects no price period.
     */
    private String pileType = "00";

    /**
     * Packs the station and coordinates into the arguments Bundle under the keys "data", "lat" and
     * "lon"; onCreateView reads them back under the same keys.
     */
    public static SiteDetailFragment newInstance(PublicStationBean data, double lat, double lon) {
        Bundle bundle = new Bundle();
        SiteDetailFragment fragment = new SiteDetailFragment();
        bundle.putSerializable("data", data);
        bundle.putDouble("lon", lon);
        bundle.putDouble("lat", lat);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void destoryBinding() {
        // The map view is destroyed while the binding still refers to it; after the next line it
        // can no longer be reached.
        mBinding.map.onDestroy();
        this.mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        // The map is set up right after inflation, so aMap exists before initPage or a map-loaded
        // callback can use it.
        mBinding = SiteDetailBinding.inflate(inflater);
        initMap();
        return mBinding.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before super.onCreateView runs, so the station and coordinates are
        // already set when the base view setup begins.
        Bundle arguments = getArguments();
        // 拿到数据
        publicStationBean = (PublicStationBean) arguments.getSerializable("data");
        longitude = arguments.getDouble("lon");
        latitude = arguments.getDouble("lat");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 方法描述：onResume方法
     * <p>
     */
    @Override
    public void onResume() {
        super.onResume();
        // The map view needs the host's lifecycle events passed on to it; here, and in onPause and
        // onSaveInstanceState, each call is forwarded after the fragment's own handling.
        mBinding.map.onResume();
    }

    /**
     * 方法描述：onPause方法
     * <p>
     */
    @Override
    public void onPause() {
        super.onPause();
        mBinding.map.onPause();
    }

    /**
     * 方法描述：onSaveInstanceState方法
     * <p>
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.map.onSaveInstanceState(outState);
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // 执行map.onCreate(savedInstanceState)，实现地图生命周期管理
        mBinding.map.onCreate(savedInstanceState);
        // Pile rows scroll horizontally, while the cost rows below scroll vertically.
        mBinding.toolbar.setNavigationOnClickListener(v -> pop());
        // 直流充电桩
        mBinding.dcPile.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        dcPileAdapter = new PcPileAdapter();
        mBinding.dcPile.setAdapter(dcPileAdapter);
        // 交流充电桩
        mBinding.exPile.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        acPileAdapter = new PcPileAdapter();
        mBinding.exPile.setAdapter(acPileAdapter);
        // 费用
        mBinding.rvCost.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        pileChargeAdapter = new PileChargeAdapter();
        // The cost adapter is bound to pileChargeList once; setPileChargeAmtsView later changes
        // that list's contents and notifies the adapter.
        pileChargeAdapter.setNewInstance(pileChargeList);
        mBinding.rvCost.setAdapter(pileChargeAdapter);
        // 直流充电桩点击事件
        dcPileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 直流充电桩更换选中
                for (PcPileBean pcPileBean : publicStationDetail.getDcPileList()) {
                    pcPileBean.setCheck(false);
                }
                // 交流充电桩更换选中
                for (PcPileBean pcPileBean : publicStationDetail.getAcPileList()) {
                    pcPileBean.setCheck(false);
                }
                publicStationDetail.getDcPileList().get(position).setCheck(true);

                int chargeTipPosition = 0;
                // 获取当前时间
                double currentDate = Double.parseDouble(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HHmm")));
                // 循环判断当前时间在那个时间段
                for (int i = 0; i < pileChargeList01.size(); i++) {
                    if (currentDate >= pileChargeList01.get(i).getStartTimeDouble() && currentDate <= pileChargeList01.get(i).getEndTimeDouble()) {
                        chargeTipPosition = i;
                        break;
                    }
                }
                // Both adapters are refreshed because the tap may have cleared a checked pile in
                // the other list.
                dcPileAdapter.notifyDataSetChanged();
                acPileAdapter.notifyDataSetChanged();
                // A DC tap always shows the DC price periods, even when the AC list was shown
                // before.
                setPileChargeAmtsView(pileChargeList01, chargeTipPosition);
            }
        });
        // 交流充电桩点击事件
        acPileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 直流充电桩更换选中
                for (PcPileBean pcPileBean : publicStationDetail.getDcPileList()) {
                    pcPileBean.setCheck(false);
                }
                // 交流充电桩更换选中
                for (PcPileBean pcPileBean : publicStationDetail.getAcPileList()) {
                    pcPileBean.setCheck(false);
                }
                // Same exclusive selection as the DC handler, but the tapped AC pile is marked and
                // the AC periods are shown.
                publicStationDetail.getAcPileList().get(position).setCheck(true);

                int chargeTipPosition = 0;
                // 获取当前时间
                double currentDate = Double.parseDouble(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HHmm")));
                // 循环判断当前时间在那个时间段
                for (int i = 0; i < pileChargeList02.size(); i++) {
                    if (currentDate >= pileChargeList02.get(i).getStartTimeDouble() && currentDate <= pileChargeList02.get(i).getEndTimeDouble()) {
                        chargeTipPosition = i;
                        break;
                    }
                }
                dcPileAdapter.notifyDataSetChanged();
                acPileAdapter.notifyDataSetChanged();
                setPileChargeAmtsView(pileChargeList02, chargeTipPosition);
            }
        });
        // 附近电站
        siteAsideAdapter = new SiteAsideAdapter();
        mBinding.site.setAdapter(siteAsideAdapter);
        // A tapped nearby station replaces the current one and reloads the page in place; no new
        // fragment is opened.
        siteAsideAdapter.setOnItemClickListener((adapter, view, position) -> {
            refreshPage((PublicStationBean) siteAsideAdapter.getData().get(position));
        });
    }

    // 点击附近点，刷新页面
    private void refreshPage(PublicStationBean bean) {
        // Order matters: the station is replaced first, because setPosition and doBusiness both
        // read publicStationBean.
        this.publicStationBean = bean;
        setPosition();
        doBusiness();
    }

    // 设置点位
    private void setPosition() {
        // A longitude of exactly 0 is treated as no coordinates, so no marker is placed and the
        // camera stays where it is.
        if (this.publicStationBean != null && this.publicStationBean.getlon() != 0) {
            LatLng latLng = new LatLng(this.publicStationBean.getlat(), this.publicStationBean.getlon(), false);
            MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.pile_active)).position(latLng);
            Marker marker = aMap.addMarker(markerOption);
            // The station object is attached to the marker so that code holding the marker can
            // reach its station.
            marker.setObject(publicStationBean);
            mapTo(latLng.latitude, latLng.longitude);
        } else {
            LogUtils.d("showBottomView2");
        }
    }

    private void mapTo(double lat,double lng) {
        // Moves the camera to the point at zoom level 13 without animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 13));
    }


    private void showError(Throwable error) {
        // Errors from both network requests go through this method to the base class's message
        // display.
        showErrorMsg(error);
    }

    // 地图设置
    private void initMap() {
        // 初始化地图
        if (aMap == null) {
            aMap = mBinding.map.getMap();
            aMap.setMyLocationEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏缩放控制器
        }
        // The marker is placed only after the map reports it has loaded, because setPosition adds
        // a marker and moves the camera.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                setPosition();
            }
        });
        // 手动隐藏地图的第二个子控件（图片或缩放控制器）
        View zoomControls = mBinding.map.getChildAt(1);
        if (zoomControls != null && (zoomControls instanceof ImageView || zoomControls instanceof ZoomControls)) {
            zoomControls.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initListener() {
        mBinding.moreSite.setOnClickListener(this);
        mBinding.tvScan.setOnClickListener(this);
        mBinding.service.setOnClickListener(this);
        mBinding.navi.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        // Nothing is requested when no station was passed in.
        if (publicStationBean != null) {
            mBinding.title.setText(publicStationBean.getStationName());
            // 百度地图转高德地图经纬度
            GPSUtil.bd09_To_Gcj02(latitude, longitude);
            //电子地图请求网络，构建Map<Stirng,String>的Json
            JsonObject jsonObject = new JsonObject();
            // The detail request carries the fragment's coordinates from newInstance, not the
            // station's own position.
            jsonObject.addProperty("lon", this.longitude);
            jsonObject.addProperty("lat", this.latitude);
            jsonObject.addProperty("stationNo", publicStationBean.getStationNo());
            showLoading();
            // RxLife.toMain delivers results on the main thread and ties the subscription to this
            // fragment's lifecycle, so the callbacks can touch views.
            RxWrapper.getStationDetail(jsonObject)
                    .to(RxLife.toMain(this))
                    .subscribe(publicStationDetail -> {
                        this.dismissLoading();
                        this.publicStationDetail = publicStationDetail;
                        setView();
                    }, error -> {
                        showError(error);
                    });
            // 附近电站
            getList();
        }
    }

    // 附近电站
    private void getList() {
        // 电子地图请求网络，构建Map<Stirng,String>的Json
        JsonObject jsonObject = new JsonObject();
        // Queries up to 3 stations around this station's RtLat/RtLon within a distance of 5,
        // starting at page 0.
        jsonObject.addProperty("lat", publicStationBean.getRtLat());
        jsonObject.addProperty("lon", publicStationBean.getRtLon());
        jsonObject.addProperty("pageNum", 0);
        jsonObject.addProperty("pageSize", 3);
        jsonObject.addProperty("overDistance", 5);
        RxWrapper.getStationList(jsonObject)
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    // Both requests dismiss the loading indicator, so whichever succeeds first
                    // hides it.
                    dismissLoading();
                    if (data == null) {
                        return;
                    }
                    // 从附近列表中去掉当前电站
                    PublicStationBean stationBean = null;
                    for (PublicStationBean stationItem : data) {
                        if (stationItem.getStationNo().equals(publicStationBean.getStationNo())) {
                            stationBean = stationItem;
                            break;
                        }
                    }
                    if (stationBean != null) {
                        data.remove(stationBean);
                    }
                    siteAsideAdapter.setNewInstance(data);
                }, error -> {
                    showError(error);
                });
    }

    private void setView() {
        if (publicStationDetail == null) {
            return;
        }
        // The open-to-outside-vehicles notice is shown only when the flag is exactly "N"; any
        // other value hides it.
        if (publicStationDetail.getExternalVehicleFlag().equals("N")) {
            mBinding.dcPileOpen.setVisibility(View.VISIBLE);
        } else {
            mBinding.dcPileOpen.setVisibility(View.GONE);
        }


        mBinding.pileArea.setText(publicStationDetail.getCounty());
        mBinding.pileName.setText(publicStationDetail.getStationName());
        mBinding.address.setText(publicStationDetail.getStationAddr());
        // Shows the station's base price first. If a default pile type was chosen and its period
        // list is not empty, setPileChargeAmtsView then overwrites it.
        mBinding.price.setText(new SpanUtils().append(publicStationDetail.getChargeAmt())
                .setFontSize(getResources().getDimensionPixelSize(R.dimen.sp22))
                .append("元/度").create());
        mBinding.distance.setText(publicStationDetail.getStationDistance() + "km");
        mBinding.pretime.setText("预计" + publicStationDetail.getPredictTime() + "分钟");
        mBinding.pileDesc.setText(publicStationDetail.getStationDesc());
        // When DC piles exist, the first DC pile is checked and the type becomes "02".
        if (publicStationDetail.getDcPileList() != null && publicStationDetail.getDcPileList().size() != 0) {
            mBinding.dcPileText.setVisibility(View.VISIBLE);
            // 设置第一个选中
            publicStationDetail.getDcPileList().get(0).setCheck(true);
            pileType = "02";
        } else {
            mBinding.dcPileText.setVisibility(View.GONE);
        }
        // AC takes priority: if both lists exist, the first DC pile is unchecked again and the
        // first AC pile wins. For example, 2 DC and 3 AC piles select AC pile 0 and use pileType
        // "01".
        if (publicStationDetail.getAcPileList() != null && publicStationDetail.getAcPileList().size() != 0) {
            mBinding.exPileText.setVisibility(View.VISIBLE);
            // 设置第一个选中
            if (publicStationDetail.getDcPileList() != null && publicStationDetail.getDcPileList().size() != 0) {
                publicStationDetail.getDcPileList().get(0).setCheck(false);
            }
            publicStationDetail.getAcPileList().get(0).setCheck(true);
            pileType = "01";
        } else {
            mBinding.exPileText.setVisibility(View.GONE);
        }

        // Both period lists are cleared before refilling, so a reload for another station does not
        // append to the old station's periods.
        pileChargeList01.clear();
        pileChargeList02.clear();
        // Each charge entry carries a JSON string of periods. Type "02" fills the DC list, type
        // "01" fills the AC list, and entries of any other type are ignored.
        for (PileChargeAmtsBean pileChargeAmtsBean : publicStationDetail.getPileChargeAmts()) {
            if ("02".equals(pileChargeAmtsBean.getPileType())) {
                pileChargeList01.addAll(getList(pileChargeAmtsBean.getUserDefined()));
            } else if ("01".equals(pileChargeAmtsBean.getPileType())) {
                pileChargeList02.addAll(getList(pileChargeAmtsBean.getUserDefined()));
            }
        }

        // Picks the current period for the default pile type, using the same HHmm matching as the
        // tap handlers.
        if ("02".equals(pileType)) {
            int chargeTipPosition = 0;
            //获取当前时间
            double currentDate = Double.parseDouble(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HHmm")));
            //循环判断当前时间在那个时间段
            for (int i = 0; i < pileChargeList01.size(); i++) {
                if (currentDate >= pileChargeList01.get(i).getStartTimeDouble() && currentDate <= pileChargeList01.get(i).getEndTimeDouble()) {
                    chargeTipPosition = i;
                    break;
                }
            }
            setPileChargeAmtsView(pileChargeList01, chargeTipPosition);

        } else if ("01".equals(pileType)) {

            int chargeTipPosition = 0;
            //获取当前时间
            double currentDate = Double.parseDouble(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HHmm")));
            //循环判断当前时间在那个时间段
            for (int i = 0; i < pileChargeList02.size(); i++) {
                if (currentDate >= pileChargeList02.get(i).getStartTimeDouble() && currentDate <= pileChargeList02.get(i).getEndTimeDouble()) {
                    chargeTipPosition = i;
                    break;
                }
            }
            setPileChargeAmtsView(pileChargeList02, chargeTipPosition);
        }

        // The pile adapters receive the detail's own lists. The check flags set above, and those
        // set later by taps, therefore live in these pile objects.
        dcPileAdapter.setNewInstance(publicStationDetail.getDcPileList());
        acPileAdapter.setNewInstance(publicStationDetail.getAcPileList());
        mBinding.serviceProvider.setText("服务商：" + publicStationDetail.getDealName());
        mBinding.servicePhone.setText(publicStationDetail.getContactPhone());
        mBinding.compeny.setText(publicStationDetail.getDealAbbrName());
    }

    /**
     * Parses a JSON array of period objects. Arrays.asList returns a fixed-size view, so callers
     * copy it into their own lists with addAll.
     */
    private List<UserDefinedBean> getList(String userDefined) {
        Gson gson = new Gson();
        return Arrays.asList(gson.fromJson(userDefined, UserDefinedBean[].class));
    }

    /**
     * Shows the period at chargeTipPosition as the headline price and refreshes the cost list with
     * all periods of the chosen type.
     */
    private void setPileChargeAmtsView(List<UserDefinedBean> data, int chargeTipPosition) {
        if (!data.isEmpty()) {
            // Only reached when the list is non-empty. The index always comes from a loop over
            // this same list, or is 0.
            mBinding.price.setText(new SpanUtils().append(data.get(chargeTipPosition).getTotalVal())
                    .setFontSize(getResources().getDimensionPixelSize(R.dimen.sp22))
                    .append("元/度").create());
        }
        // With no periods, both the cost title and the cost block are hidden; otherwise both are
        // shown.
        if(data.size()<=0){
            mBinding.tvCost.setVisibility(View.GONE);
            mBinding.clCost.setVisibility(View.GONE);
        } else {
            mBinding.tvCost.setVisibility(View.VISIBLE);
            mBinding.clCost.setVisibility(View.VISIBLE);
        }
        pileChargeList.clear();
        pileChargeList.addAll(data);
        pileChargeAdapter.notifyDataSetChanged();
    }

    /**
     * 方法描述：Widget, 如：按钮, EditText
     * <p>
     */
    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            // 更多充电站
            case R.id.more_site:
                // Opens the full station list around the coordinates passed to newInstance, not
                // around the current station.
                start(StationListFragment.newInstance(latitude, longitude));
                break;
            // 导航
            case R.id.navi:
                // Navigation runs from the fragment's coordinates to the current station's
                // coordinates, and the station address is passed along.
                startNavigartion(longitude,latitude,publicStationBean.getlon(), publicStationBean.getlat(), publicStationBean.getStationAddr());
                break;
            // 服务
            case R.id.service:
                startHelpH5Activity("http://help.example:9100/", "帮助");
                break;
            // 扫一扫
            case R.id.tv_scan:
                if(AppHelper.isLogin()){
                    // isChargeOrPay has three outcomes: null means no open order, true means an
                    // unpaid order, and false means an order still charging. Only null lets
                    // scanning proceed.
                    Boolean result = AppHelper.isChargeOrPay();
                    // 没有任何订单
                    if (result == null) {
                        showCameraDialog();
                        // break leaves the switch here, so the order toasts below are skipped.
                        break;
                    }
                    // 有未支付订单
                    if (result) {
                        ToastUtil.showToast("有未支付订单，请完成订单");
                    }
                    // 有充电中订单
                    else {
                        ToastUtil.showToast("有充电中订单，请完成订单");
                    }
                } else { // 没登录、去登录
                    // A user who is not logged in goes to login; the scan flow is not resumed
                    // after login.
                    start(new LoginAndRegisterFragment());
                }
                break;
            default:
                break;
        }
    }

    private void showCameraDialog() {
        // The dialog cannot be dismissed with back or an outside tap; it closes only through its
        // cancel or confirm button.
        CommonDialog dialog = new CommonDialog(_mActivity, R.layout.dialog_scan, new int[]{R.id.tv_cancel, R.id.tv_commit}, false, false);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setOnDialogItemClickListener(new CommonDialog.OnCustomDialogItemClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void OnCustomDialogItemClick(CommonDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel: //取消
                        dialog.cancel();
                        break;
                    case R.id.tv_commit: //确定
                        // The dialog is closed before the camera permission is requested. Scanning
                        // opens only after the permission is granted.
                        dialog.cancel();
                        PermissionUtils.permission("CAMERA")
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        start(new ScanFragment());
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtil.showToast("拒绝权限会导致扫码功能无法使用,请开启!");
                                    }
                                })
                                .rationale(new PermissionUtils.OnRationaleListener() {
                                    @Override
                                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                                        // Answers the rationale prompt with again(false), so the
                                        // request is not shown again after an earlier refusal.
                                        shouldRequest.again(false);
                                    }
                                })
                                .request();

                        break;
                }
            }
        });
    }
}

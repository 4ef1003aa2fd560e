/*
 * Shows a map of stations around the user's position and a bottom sheet that describes the tapped
 * station. After initPage sets up the map view, setUpMap registers the fragment as the map's
 * location source, so the map calls activate, which starts a location client polling every 2000
 * ms. Each successful fix is stored in onLocationChanged; the first one also loads nearby stations
 * through getCarList, which adds one marker per station carrying its bean. Tapping such a marker
 * highlights it, keeps its bean in carBean and fills the bottom sheet, whose buttons open details,
 * search or navigation with the stored coordinates. deactivate stops location in onDestroy, and
 * destoryBinding releases the map.
 */
package com.ralvolor.mvp.ui.fragments.bottom1;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.clusterutil.clustering.Cluster;
import com.ralvolor.mvp.clusterutil.clustering.view.MyClusterItem;
import com.ralvolor.mvp.databinding.MapEmptyBinding;
import com.ralvolor.mvp.databinding.MapLayoutBinding;
import com.ralvolor.mvp.databinding.MapPileItemBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.PublicStationBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the map's location source and its marker click handler, and receives both location
 * results and orientation sensor events.
 */
public class MapFragment extends BaseFragment implements AMapLocationListener,
        LocationSource, SensorEventListener, AMap.OnMarkerClickListener {

    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption;
    MapLayoutBinding mBinding;
    //定位需要的声明
    private OnLocationChangedListener mListener;//定位监听器
    private LatLng userLatLng;
    //标识，用于判断是否只显示一次定位信息和用户重新定位
    private volatile boolean isFristLocation = true;
    Marker locationMarker;
    /**
     * 填充等Ui
     */
    private UiSettings mUiSettings;
    //当前所点桩体的信息
    private PublicStationBean carBean;

    private String stationNo;

    private float mCurrentAccracy;
    private int mXDirection;

    private MarkerOptions markerOption;
    private AMap aMap;
    private BottomSheetBehavior<FrameLayout> mBehavior;
    //最近一次成功的定位结果
    private AMapLocation mAMapLocation;
    //传感器管理器(用于确定手机的方向)
    private SensorManager mSensorManager;
    private Double lastX = 0d;
    /**
     * Marker currently drawn with the active icon; onMarkerClick swaps its icon back to the normal
     * one before highlighting a new marker.
     */
    private Marker currentMark;
    /**
     * Coordinates of the latest successful fix, 0 until one arrives; they are passed to detail,
     * search and navigation.
     */
    public double mCurrentLantitude;
    public double mCurrentLongitude;
    /**
     * Items given to the multi-point overlay in initMark.
     */
    List<MultiPointItem> list = new ArrayList<>();

    /**
     * Stores the given string in the fragment arguments under the key "data".
     */
    public static MapFragment newInstance(String data) {
        Bundle args = new Bundle();
        MapFragment fragment = new MapFragment();
        args.putString("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    /**
     * The map view must get onDestroy before the binding is dropped, because afterwards the view
     * can no longer be reached; the other references are cleared so the map, views and beans are
     * not held after the view goes away.
     */
    @Override
    protected void destoryBinding() {
        mUiSettings = null;
        aMap = null;
        mBinding.map.onDestroy();
        mBinding = null;
        mBehavior = null;
        mSensorManager = null;
        currentMark = null;
        userLatLng = null;
        carBean = null;
        mAMapLocation = null;
        markerOption = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = MapLayoutBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // The map view has to receive onCreate, with any saved state, before getMap is called in
        // init.
        mBinding.map.onCreate(savedInstanceState);
        mBehavior = BottomSheetBehavior.from(mBinding.bottomSheet);
        mBinding.toolBar.setNavigationOnClickListener(v -> pop());
        // Relies on mBehavior, so it must run after the behavior is created above.
        showEmptyBottom();
        initVariables();
        init();
    }

    private void init() {
        // The map object is fetched and configured only once per fragment view.
        if (aMap == null) {
            aMap = mBinding.map.getMap();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     *
     */
    private void setUpMap() {
        //设置定位监听
        aMap.setLocationSource(this);
        //设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        aMap.setMyLocationStyle(new MyLocationStyle());
        // Turning on the location layer makes the map call activate on this fragment, which starts
        // location updates.
        aMap.setMyLocationEnabled(true);
        aMap.setOnMarkerClickListener(this);
        // The built-in zoom buttons are hidden; the btn_nav button handles recentering.
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    /**
     * 在地图上添加站点Marker，并绑定站点数据。
     *
     */
    private void addMarkersToMap(PublicStationBean data) {
        LatLng element = new LatLng(data.getlat(), data.getlon(),false);
        markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.pile_point))
                .position(element);
        Marker marker = aMap.addMarker(markerOption);
        // The bean is attached to the marker so onMarkerClick can read it back; markers without a
        // bean are ignored there.
        marker.setObject(data);
    }

    /**
     * Creates the active marker and a multi-point overlay showing the items in list; tapping a
     * point moves the active marker onto it.
     */
    private void initMark() {
        currentMark = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.pile_active)));
        MultiPointOverlay overlay = null;
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.pile_point);
        MultiPointOverlayOptions multiPointOverlayOptions = new MultiPointOverlayOptions();
        multiPointOverlayOptions.icon(bitmapDescriptor);
        multiPointOverlayOptions.anchor(0.5f,0.5f);
        overlay = aMap.addMultiPointOverlay(multiPointOverlayOptions);
        aMap.setOnMultiPointClickListener(new AMap.OnMultiPointClickListener() {
            @Override
            public boolean onPointClick(MultiPointItem item) {
                Log.i("amap ", "onPointClick");
                // The active marker may have been removed from the map, so a new one is added
                // before it is moved.
                if (currentMark.isRemoved()) {
                    currentMark = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.pile_active)));
                }
                currentMark.setPosition(item.getLatLng());
                currentMark.setToTop();
                return false;
            }
        });
        // Zooms to level 13 before the overlay receives its items.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        if (overlay != null) {
            overlay.setItems(list);
            overlay.setEnable(true);
        }
    }

    /**
     * 定位回调，首次定位成功时加载附近站点并移动到当前位置
     *
     * @param location
     */

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes that arrive after deactivate has cleared mListener are ignored.
        if (mListener != null && location != null) {
            // An error code of 0 marks a successful fix; any other code is logged below.
            if (location != null && location.getErrorCode() == 0) {
                //（自己添加一个变量用于保存数据）
                mAMapLocation = location;
                LatLng userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                mCurrentLantitude = location.getLatitude();
                mCurrentLongitude =location.getLongitude();
                this.userLatLng = userLatLng;
                //isFristLocation防止反复加载站点和移动当前位置
                if (isFristLocation) {
                    isFristLocation = false;
                    getCarList(userLatLng);
                    // Only the first fix is forwarded to the map; later fixes just refresh the
                    // stored coordinates and mAMapLocation, which the locate button sends again.
                    mListener.onLocationChanged(location);
                }
            } else {
                String errText = "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    private void showError(Throwable throwable){
        showErrorMsg(throwable);
    }

    /**
     * Replaces the sheet content with the empty layout holding the search field, then keeps the
     * sheet fully expanded with zero peek height and no dragging, so it cannot be swiped away.
     */
    private void showEmptyBottom(){
        mBinding.bottomSheet.removeAllViews();
        MapEmptyBinding emptyBinding = MapEmptyBinding.inflate(getLayoutInflater());
        // The search field goes to the fragment's click handling, which opens the search page.
        emptyBinding.searchText.setOnClickListener(this);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBinding.bottomSheet.getLayoutParams();
        layoutParams.height = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
        mBinding.bottomSheet.setLayoutParams(layoutParams);
        mBinding.bottomSheet.addView(emptyBinding.getRoot());
        mBehavior.setPeekHeight(0);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBehavior.setDraggable(false);
    }

    /**
     * Reads carBean without a null check; it is called only from onMarkerClick after carBean is
     * known to be non-null.
     */
    private void showPileItemBottom(){
        mBinding.bottomSheet.removeAllViews();
        MapPileItemBinding itemBinding = MapPileItemBinding.inflate(getLayoutInflater());
        Glide.with(getContext()).load(carBean.getImageUrl()).into(itemBinding.image);
        itemBinding.navi.setOnClickListener(this);
        itemBinding.searchTextView.setOnClickListener(this);
        itemBinding.pileDetail.setOnClickListener(this::onWidgetClick);
        itemBinding.pileName.setText(carBean.getStationName());
        // The price is the amount in the larger font followed by the unit text; for example an
        // amount of 1.2 reads "1.2" then "元/度".
        itemBinding.price.setText(new SpanUtils().append("" + carBean.getChargeAmt())
                .setFontSize(getResources().getDimensionPixelSize(R.dimen.dp22))
                .append("元/度").create());
        // The park-rate label is shown only when the bean reports its port type as shown, and it
        // takes the park-rate name as its text.
        if (carBean.getPortTypeShow()) {
            itemBinding.freePark.setVisibility(View.VISIBLE);
            itemBinding.freePark.setText(carBean.getParkRateName());
        } else {
            itemBinding.freePark.setVisibility(View.GONE);
        }
        // An empty port type name hides the label instead of showing a blank chip.
        if (carBean.getPortTypeName().isEmpty()) {
            itemBinding.openPark.setVisibility(View.GONE);
        } else {
            itemBinding.openPark.setVisibility(View.VISIBLE);
            itemBinding.openPark.setText(carBean.getPortTypeName());
        }
        itemBinding.miles.setText("距离" + carBean.getStationDistance() + "km");
        // Free and total pile counts, so 3 free of 10 reads "3/10 可用".
        itemBinding.useful.setText(carBean.getFreePileCount() +"/"+ carBean.getTotalPileCount() + " 可用");
        itemBinding.address.setText(carBean.getStationAddr());
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBinding.bottomSheet.getLayoutParams();
        layoutParams.height = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
        mBinding.bottomSheet.setLayoutParams(layoutParams);
        mBinding.bottomSheet.addView(itemBinding.getRoot());
        mBehavior.setPeekHeight(0);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBehavior.setDraggable(false);
    }

    @Override
    public void initListener() {
        mBinding.btnNav.setOnClickListener(this::onWidgetClick);
    }

    @Override
    public void onWidgetClick(View view) {
        // The search field and the station sheet's search view both open the search page; the
        // navigation button and the locate button use the last stored fix.
        switch (view.getId()){
            case R.id.pile_detail:
                start(SiteDetailFragment.newInstance(carBean,mCurrentLantitude,mCurrentLongitude));
                break;
            case R.id.search_text_view:
            case R.id.search_text:
                start(SearchPileFragment.newInstance(mCurrentLantitude,mCurrentLongitude));
                break;
            case R.id.navi:
                // Arguments are in longitude, latitude order: the user's fix first, then the
                // station's position, then its address.
                startNavigartion(mCurrentLongitude, mCurrentLantitude, carBean.getlon(), carBean.getlat(), carBean.getStationAddr());
                break;
            case R.id.btn_nav:
                mapTo(mCurrentLantitude,mCurrentLongitude);
                break;
        }
    }

    /**
     * Sends the last successful fix back to the map's location listener; the latitude and
     * longitude arguments are not read.
     */
    private void mapTo(double latitude,double longitude) {
        mListener.onLocationChanged(mAMapLocation);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The binding is null once destoryBinding has run, so the map state is saved only while
        // the view exists.
        if (mBinding != null) {
            mBinding.map.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view must get the fragment's resume and pause callbacks to keep rendering
        // correctly.
        mBinding.map.onResume();
        setMap();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.map.onPause();
    }

    @Override
    public void onDestroy() {
        // Location updates stop before the fragment is torn down, so no fixes arrive afterwards.
        deactivate();
        super.onDestroy();
    }

    /**
     * 设置手机方向传感器
     */
    protected void initVariables() {
        // Gets the sensor manager from the hosting activity's system services.
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * 定位传感器（手机方向）回调函数
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        //当传感器监测到的数值发生变化时就会调用
        float x = event.values[SensorManager.DATA_X];  //获取自身手机方向的绕Z轴的方向
    }

    private void ClusterOnClick(Cluster<MyClusterItem> clusters) {
    }

    /**
     * Sends the position and paging values of -1 to the station list request; RxLife.toMain
     * delivers the result on the main thread and ties the subscription to this fragment's
     * lifecycle.
     */
    private void getCarList(LatLng location) {
        JsonObject data = new JsonObject();
        data.addProperty("lat", location.latitude);
        data.addProperty("lon", location.longitude);
        data.addProperty("pageNum", -1);
        data.addProperty("pageSize", -1);
        showLoading();
        RxWrapper.getStationList(data)
                .to(RxLife.toMain(this))
                .subscribe(pileListBeans -> {
                    dismissLoading();
                    // Every station returned becomes one marker carrying its bean.
                    for (int j = 0; j < pileListBeans.size(); j++) {
                        addMarkersToMap(pileListBeans.get(j));
                    }
                }, this::showError);
    }

    private void setCustomLocationIcon() {
    }

    //激活定位
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is replaced on every call, but the client is built only while none exists.
        mListener = listener;
        if (mlocationClient == null) {
            try {
                //  初始化定位
                mlocationClient = new AMapLocationClient(getContext());
                //  初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //  设置定位回调监听
                mlocationClient.setLocationListener(this);
                //  设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 设置定位间隔,单位毫秒
                mLocationOption.setInterval(2000);
                //  设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                //  按固定间隔发起定位请求,在deactivate()中停止并销毁
                mlocationClient.startLocation();
            } catch (Exception e) {
                // On failure the exception is only printed and no fixes arrive; if the constructor
                // threw, mlocationClient stays null, so a later activate tries again.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void deactivate() {
        // The listener is cleared first so any late callback is dropped by the null check in
        // onLocationChanged.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // aMap is null after destoryBinding, and a click in that state changes nothing.
        if (aMap != null) {
            carBean = (PublicStationBean) marker.getObject();
            // Markers without a station bean, such as the active marker from initMark, consume the
            // click and do nothing.
            if (carBean == null) {
                return true;
            }
            // On the first tap currentMark may be null; otherwise the previous highlight is reset
            // to the normal icon.
            if (currentMark != null) currentMark.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.pile_point));
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.pile_active));
            currentMark = marker;
            showPileItemBottom();
        }
        // Returning true consumes the click, so the map does not also run its default marker-click
        // behaviour.
        return true;
    }

    private void setMap() {
    }
}

/*
 * Shows a paged, searchable list of stations near a position passed in through the fragment
 * arguments. newInstance stores the coordinates, initPage reads them back and loads page 0, and
 * getList is the one loader used by the first load, pull-to-refresh, search and load-more. The
 * shared pageNum decides whether a response replaces the adapter data (page 0) or is appended, and
 * it only advances when a full page of 10 arrives. Tapping an item opens a detail screen, and its
 * navi button starts navigation from the stored position to that station.
 */
package com.ralvolor.mvp.ui.fragments.bottom1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.adapter.StationAdapter;
import com.ralvolor.mvp.clusterutil.GPSUtil;
import com.ralvolor.mvp.databinding.StationListBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.PublicStationBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StationListFragment extends BaseFragment {
    StationListBinding mBinding;
    double longitude;
    double latitude;//当前位置的经纬度
    StationAdapter adapter;
    /**
     * Index of the next page to request. A value of 0 means the next response replaces the list,
     * and the value only grows after a full page arrives.
     */
    private int pageNum;
    private List<PublicStationBean> searchList = new ArrayList<>();
    /**
     * Makes the loading overlay appear only for the very first request. Later loads rely on the
     * refresh layout's own header and footer indicators.
     */
    private boolean first = true;

    /**
     * The coordinates travel in the arguments under "lat" and "lon", which initPage reads back.
     */
    public static StationListFragment newInstance(double lat, double lon) {
        Bundle bundle = new Bundle();
        StationListFragment stationListFragment = new StationListFragment();
        bundle.putDouble("lon", lon);
        bundle.putDouble("lat", lat);
        stationListFragment.setArguments(bundle);
        return stationListFragment;

    }

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = StationListBinding.inflate(inflater);
        return mBinding.getRoot();
    }


    @Override
    public void doBusiness() {

    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        longitude = arguments.getDouble("lon");
        latitude = arguments.getDouble("lat");
        adapter = new StationAdapter();
        mBinding.toolBar.setNavigationOnClickListener((v -> pop()));
        mBinding.recyclerView.setAdapter(adapter);
        getList(null);

    }

    /**
     * Builds the request from the stored position, the current page and a fixed page size of 10.
     * name is null for an unfiltered list and holds the typed text for search or load-more.
     */
    private void getList(String name) {
        GPSUtil.bd09_To_Gcj02(latitude, longitude);
        JsonObject paramMap = new JsonObject();
        paramMap.addProperty("lat", latitude);
        paramMap.addProperty("lon", longitude);
        paramMap.addProperty("pageNum", pageNum);
        paramMap.addProperty("pageSize", 10);
        paramMap.addProperty("stationName", name);
        if (first) {
            showLoading();
            first = false;
        }
        // The subscription is tied to this fragment by RxLife and delivered on the main thread, so
        // the binding and adapter can be touched in the callback.
        RxWrapper.getStationList(paramMap).to(RxLife.toMain(this)).subscribe(searchList -> {
            dismissLoading();
            finishRefresh();
            this.searchList = searchList;
            // Example: page 0 returns 10 items, so they replace the list, pageNum becomes 1 and
            // load-more is enabled. If the next page then returns 4 items, they are appended,
            // pageNum stays 1 and load-more is switched off.
            if (isrefresh()) {
                adapter.setNewInstance(this.searchList);
            } else {
                adapter.addData(this.searchList);
            }

            if (searchList.size() >= 10) {
                pageNum++;
                mBinding.refresh.setEnableLoadMore(true);
            } else {
                mBinding.refresh.setEnableLoadMore(false);
            }
            adapter.notifyDataSetChanged();

        }, this::showError);
    }

    private void showError(Throwable e) {
        finishRefresh();
        showErrorMsg(e);
    }

    public boolean isrefresh() {
        return pageNum == 0 ? true : false;

    }

    /**
     * Closes whichever indicator is active: the refresh header while refreshing, otherwise the
     * load-more footer. The footer branch also covers the first load and searches, where no
     * gesture started either indicator.
     */
    public void finishRefresh() {
        if (mBinding.refresh.getState() == RefreshState.Refreshing) {
            mBinding.refresh.finishRefresh();
        } else {
            mBinding.refresh.finishLoadMore();
        }
    }

    @Override
    public void initListener() {
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override//加载更多
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only runs after at least one full page has arrived. Otherwise, or when
                // offline, the footer is closed at once so it does not keep spinning. The search
                // box text is reused so that later pages keep the same filter.
                if (pageNum > 0) {
                    if (NetworkUtils.isConnected()) {
                        getList(mBinding.search.getText().toString().trim());
                    } else {
                        mBinding.refresh.finishLoadMore();

                    }

                } else {
                    mBinding.refresh.finishLoadMore();
                }
            }

            @Override//刷新
            public void onRefresh(RefreshLayout refreshLayout) {
                refreash();
            }
        });
        mBinding.search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search((EditText) v);
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs after the search.
                return false;
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter's current data is read by position, so the tapped item matches whatever
            // the last replace or append left in the list.
            start(SiteDetailFragment.newInstance((PublicStationBean) this.adapter.getData().get(position), latitude, longitude));
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.navi) {
                PublicStationBean bean = (PublicStationBean) this.adapter.getData().get(position);
                // Navigation is given the current longitude and latitude first, then the station's
                // longitude, latitude and address.
                startNavigartion(longitude, latitude, bean.getlon(), bean.getlat(), bean.getStationAddr());
            }
        });
        mBinding.searchImage.setOnClickListener(this::onWidgetClick);
        mBinding.map.setOnClickListener(this);
        mBinding.service.setOnClickListener(this);
    }

    private void refreash() {
        // Refresh drops any search filter: the page is reset, the box is cleared and an unfiltered
        // load is made.
        pageNum = 0;
        mBinding.search.setText("");
        getList(null);
    }

    private void search(EditText v) {
        String stationName = v.getText().toString().trim();
        // An empty or blank query only shows a prompt. Otherwise the list restarts from page 0,
        // filtered by the typed name.
        if (TextUtils.isEmpty(stationName)) {
            ToastUtil.showToast("请输入");
        } else {
            pageNum = 0;
            getList(stationName);
        }
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.service:
                startHelpH5Activity("http://help-center.example:9100/","帮助");
                break;
            case R.id.map://定位到地图界面
                start(new MapFragment());
                break;
            case R.id.search_image:
                search(mBinding.search);
                break;
        }
    }


}

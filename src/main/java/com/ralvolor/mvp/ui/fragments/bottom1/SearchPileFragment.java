/*
 * Lists charging stations near a given position and lets the user search them by name. newInstance
 * stores the latitude and longitude as arguments. initPage reads them, attaches the adapter and
 * loads five nearby stations as recommendations. A search, started by the keyboard's search action
 * or the search icon, fetches up to 100 stations matching the name. It shows them above the
 * remembered recommendations and toggles an empty-state message. Tapping a row opens its site
 * detail, and its navi child starts navigation to that station.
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

import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.adapter.SearchPileAdapter;
import com.ralvolor.mvp.clusterutil.GPSUtil;
import com.ralvolor.mvp.databinding.SearchPileBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.PublicStationBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class  SearchPileFragment extends BaseFragment {

    SearchPileBinding mBinding;

    double longitude;
    double latitude;
    SearchPileAdapter adapter;
    /**
     * Filled by getList and kept so that each search can append these stations after its own
     * matches.
     */
    private List<PublicStationBean> recommednList = new ArrayList<>();
    private List<PublicStationBean> searchList = new ArrayList<>();

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = SearchPileBinding.inflate(inflater);
        return mBinding.getRoot();
    }


    /**
     * Use newInstance to create this fragment so that the "lat"/"lon" arguments are set. The
     * public no-argument constructor is there for the framework to recreate the fragment.
     */
    public SearchPileFragment() {
    }


    public static SearchPileFragment newInstance(double lat, double lon) {
        Bundle args = new Bundle();
        SearchPileFragment fragment = new SearchPileFragment();
        args.putDouble("lon", lon);
        args.putDouble("lat", lat);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Bundle.getDouble returns 0.0 for a missing key, so the "lon" and "lat" keys written in
        // newInstance must match these.
        longitude = args.getDouble("lon");
        latitude = args.getDouble("lat");
        adapter = new SearchPileAdapter();
        mBinding.toolBar.setNavigationOnClickListener(view -> {
            pop();
        });
        // The adapter is created in this method, and initListener attaches its click listeners to
        // it, so initPage has to run before initListener.
        mBinding.recyclerView.setAdapter(adapter);
        getList();
    }


    @Override
    public void doBusiness() {

    }


    private void getList() {
        GPSUtil.bd09_To_Gcj02(latitude, longitude);

        JsonObject requestParam = new JsonObject();
        // Coordinates go out as stored. pageNum 0 with pageSize 5 asks for the first five
        // stations, which become the recommendations.
        requestParam.addProperty("lat", latitude);
        requestParam.addProperty("lon", longitude);
        requestParam.addProperty("pageNum", 0);
        requestParam.addProperty("pageSize", 5);


        showLoading();
        RxWrapper.getStationList(requestParam)
                .to(RxLife.toMain(this))
                .subscribe(stationBeans -> {

                    dismissLoading();
                    recommednList = stationBeans;
                    adapter.setNewInstance(recommednList);
                }, e -> this.showError(e));
    }

    private void showError(Throwable e) {
        this.showErrorMsg(e);
    }

    @Override
    public void initListener() {
        mBinding.search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action triggers a search. false is returned in both
                // branches, so the event is never consumed here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search((EditText) v);
                    return false;
                }
                return false;
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, so after a search it can pick either a
            // match or an appended recommendation.
            start(SiteDetailFragment.newInstance((PublicStationBean) adapter.getData().get(position),latitude,longitude));
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.navi) {
                PublicStationBean stationBean = (PublicStationBean) adapter.getData().get(position);
                // The user's stored longitude and latitude come first, then the station's lon, lat
                // and address.
                startNavigartion(longitude, latitude, stationBean.getlon(), stationBean.getlat(), stationBean.getStationAddr());
            }
        });
        mBinding.searchImage.setOnClickListener(this);
        mBinding.map.setOnClickListener(this);
        mBinding.service.setOnClickListener(this);
    }

    private void search(EditText mSearch) {
        String content = mSearch.getText().toString().trim();
        // Blank or whitespace-only input shows a prompt and sends no request.
        if (TextUtils.isEmpty(content)){
            ToastUtil.showToast("请输入");
            return;
        }
        JsonObject requestParam = new JsonObject();
        requestParam.addProperty("lat", latitude);
        requestParam.addProperty("lon", longitude);
        requestParam.addProperty("pageNum", 0);
        // Same coordinates as getList, but up to 100 results filtered by stationName.
        requestParam.addProperty("pageSize", 100);
        requestParam.addProperty("stationName",content);

        showLoading();
        RxWrapper.getStationList(requestParam)
                .to(RxLife.toMain(this))
                .subscribe(stationBeans -> {
                    dismissLoading();
                    searchList = stationBeans;
                    adapter.setNewInstance(searchList);
                    // The empty-state text depends only on the matches, checked before the
                    // recommendations are appended.
                    if(searchList==null||searchList.size()==0){
                        mBinding.noPileText.setVisibility(View.VISIBLE);
                    }else{
                        mBinding.noPileText.setVisibility(View.GONE);
                    }
                    // With 3 matches and 5 recommendations the list shows 8 rows, matches first.
                    // With no matches the text is shown and only the 5 recommendations remain.
                    adapter.addData(recommednList);
                    adapter.notifyDataSetChanged();
                }, e -> this.showError(e));
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.map:
                // MapFragment is pushed without popping this screen, so going back returns to the
                // search.
                start(new MapFragment());
                break;
            case R.id.search_image:
                search(mBinding.search);
                break;
            case R.id.service:
                this.startHelpH5Activity("http://help.example:9100/","帮助");
                break;
        }
    }
}

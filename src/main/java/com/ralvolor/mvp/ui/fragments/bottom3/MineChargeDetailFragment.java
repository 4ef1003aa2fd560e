/*
 * Shows paged charge records for one month and one pile type, plus monthly summary figures. The
 * pile choice is persisted under "KEY_pile": 0 maps to `PILE_PUBLIC`, and any other value maps to
 * `PILE_PRIVATE`. It decides which of two adapters backs the list. Each `getData` call fires two
 * independent requests. The paged list flows into `updateUI`, and the summary fills the header
 * views. `pageNum` is the shared paging cursor: `refresh` resets it to 0, `updateUI` advances it
 * after a full page, and load-more proceeds only when it is above 0. Changing the month or the
 * pile type reloads from page 0.
 */
package com.ralvolor.mvp.ui.fragments.bottom3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.adapter.MinePrivateRecordAdapter;
import com.ralvolor.mvp.adapter.MinePublicRecordAdapter;
import com.ralvolor.mvp.databinding.MineChargeDetailBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.PublicRecordBean;
import com.ralvolor.mvp.model.SettingPopBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.SettingPop;
import com.ralvolor.mvp.ui.fragments.bottom1.PayFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MineChargeDetailFragment extends BaseFragment implements OnItemClickListener {

    private MineChargeDetailBinding mBinding;
    private String sPhone = null;
    private static String PILE_PUBLIC = "02";
    private static String PILE_PRIVATE = "01";
    /**
     * Static, so the value is shared by all instances and outlives the fragment until `initPage`
     * sets it again from the stored preference.
     */
    private static String pileType = "02";
    private SettingPop settingPop;
    private MinePublicRecordAdapter minePublicRecordAdapter;
    private MinePrivateRecordAdapter minePrivateRecordAdapter;
    /**
     * Holds only the latest page returned and is replaced on each success. The accumulated rows
     * live in the adapters.
     */
    private List<PublicRecordBean.PublicRecord> mPublicList = new ArrayList<>();
    private double dMonthChargeCount = 0;
    private double dMonthChargeElec = 0;
    private double dTotalChargeElec = 0;
    private double dServiceDays = 0;
    private String sCurrentMonth = null;
    /**
     * Page index sent with the record request. 0 means the first page, and `isRefresh` relies on
     * that to decide whether to clear the adapter.
     */
    private int pageNum = 0;
    /**
     * Makes only the first `getData` call show the loading indicator. Later refreshes rely on the
     * pull-to-refresh animation instead.
     */
    private boolean first = true;

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = MineChargeDetailBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // Any stored value other than 0 selects the private type.
        if (SPUtils.getInstance().getInt("KEY_pile", 0) == 0) {
            pileType = PILE_PUBLIC;
            mBinding.pile.setText("公共桩");
        } else {
            pileType = PILE_PRIVATE;
            mBinding.pile.setText("私人桩");
        }
        selectAdapt(pileType);
    }

    @Override
    public void initListener() {
        mBinding.evMonth.setOnClickListener(this);
        mBinding.pileType.setOnClickListener(this);
        mBinding.toolBar.setOnClickListener(this);
        mBinding.pile.setOnClickListener(this);
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A `pageNum` of 0 means no full page has been loaded yet, so the load-more
                // animation is ended at once. It is also ended when offline, without a request.
                if (pageNum > 0) {
                    if (NetworkUtils.isConnected()) {
                        getData();
                    } else {
                        mBinding.refresh.finishLoadMore();
                    }
                } else {
                    mBinding.refresh.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void refresh() {
        // With the cursor back at 0, `updateUI` treats the next response as the first page and
        // clears the current adapter before adding rows.
        pageNum = 0;
        getData();
    }

    @Override
    public void doBusiness() {
        // The current date is formatted twice: once with a year-month label pattern for display,
        // and once as "yyyy-MM" for the requests.
        mBinding.evMonth.setText(getCurrentMD("yyyy年MM月"));
        sCurrentMonth = getCurrentMD("yyyy-MM");
        getData();
    }

    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.toolBar:
                pop();
                break;
            case R.id.ev_month:
                // The flag array turns on only the first two picker columns, so just a year and a
                // month can be chosen.
                TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // `sCurrentMonth` is updated in the request format before the label is
                        // changed to the display format.
                        sCurrentMonth = TimeUtils.date2String(date, TimeUtils.getSafeDateFormat("yyyy-MM"));
                        if (!sCurrentMonth.equals(mBinding.evMonth.getText())) {
                            mBinding.evMonth.setText(TimeUtils.date2String(date, TimeUtils.getSafeDateFormat("yyyy年MM月")));
                            refresh();
                        }
                    }
                }).setType(new boolean[]{true, true, false, false, false, false}).build();
                pvTime.show();
                break;
            case R.id.pile_type:
            case R.id.pile:
                showPop();
                break;
        }
    }

    List<SettingPopBean> list;

    /**
     * The popup and its option list are built once, lazily. The initial check mark comes from the
     * stored preference, and a stored value outside 0..1 leaves neither option checked.
     */
    private void showPop() {
        if (settingPop == null) {
            list = new ArrayList<>();
            int type = SPUtils.getInstance().getInt("KEY_pile", 0);
            list.add(new SettingPopBean("公共桩"));
            list.add(new SettingPopBean("私人桩"));
            if (type >= 0 && type < list.size()) {
                list.get(type).check = true;
            }
            settingPop = new SettingPop(getContext(), list);
            settingPop.setOnTopListener(new SettingPop.ClickListener() {
                @Override
                public void topClick(int position) {
                    // Each choice updates the label, `pileType`, the check marks and the stored
                    // preference. It then swaps the adapter and reloads from page 0.
                    switch (position) {
                        case 0:
                            mBinding.pile.setText("公共桩");
                            pileType = PILE_PUBLIC;
                            list.get(0).check = true;
                            list.get(1).check = false;
                            SPUtils.getInstance().put("KEY_pile", 0);
                            break;
                        case 1:
                            mBinding.pile.setText("私人桩");
                            pileType = PILE_PRIVATE;
                            list.get(0).check = false;
                            list.get(1).check = true;
                            SPUtils.getInstance().put("KEY_pile", 1);
                            break;
                    }
                    settingPop.notifyData();
                    selectAdapt(pileType);
                    refresh();
                }
            });
        }
        // Anchored below the `pileType` view and shifted up by 10 px.
        settingPop.showAsDropDown(mBinding.pileType, 0, -10);
    }

    private void updateUI(String pileType) {
        // On the first page the adapter is emptied before appending, so stale rows from an earlier
        // month or type disappear.
        if (isRefresh()) {
            if (pileType.equals(PILE_PUBLIC)) {
                minePublicRecordAdapter.setNewInstance(null);
            } else {
                minePrivateRecordAdapter.setNewInstance(null);
            }
        }
        int size = mPublicList.size();
        if (size > 0) {
            if (pileType.equals(PILE_PUBLIC)) {
                minePublicRecordAdapter.addData(mPublicList);
            } else {
                minePrivateRecordAdapter.addData(mPublicList);
            }
        }
        // A page with fewer than 10 rows is treated as the last one. For example, 10 rows at
        // `pageNum` 0 moves it to 1 and enables load-more. A following page of 4 rows is appended,
        // load-more is disabled and `pageNum` stays 1.
        if (size < 10) {
            mBinding.refresh.setEnableLoadMore(false);
        } else {
            pageNum++;
            mBinding.refresh.setEnableLoadMore(true);
        }
    }

    private String getCurrentMD(String pattern) {
        return TimeUtils.date2String(new Date(), TimeUtils.getSafeDateFormat(pattern));
    }

    private void getData() {
        //充电记录列表
        if (first) {
            showLoading();
            first = false;
        }
        // Sends whatever `pageNum` and `pileType` hold at the moment of the call. The null
        // argument is passed through unchanged.
        RxWrapper.getChargeRecord(sCurrentMonth, pileType, null, pageNum)
                .to(RxLife.toMain(this))
                .subscribe(mPublicList -> {
                    dismissLoading();
                    // The lambda parameter shadows the field, so `this.` is needed to store the
                    // response.
                    this.mPublicList = mPublicList;
                    updateUI(pileType);
                    // Ends either the refresh or the load-more animation, whichever is running.
                    finishRefresh();
                }, e -> {
                    showError(e);
                    finishRefresh();
                });

        // Runs alongside the page request on every `getData`, including load-more, and fills the
        // summary views independently of paging.
        RxWrapper.getRecordInfo(sCurrentMonth, pileType, null, "100")
                .to(RxLife.toMain(this))
                .subscribe(continuousChargeTimesBean -> {
                    dTotalChargeElec = continuousChargeTimesBean.getTotalCharegeElec();
                    dServiceDays = continuousChargeTimesBean.getServiceDay();
                    dMonthChargeCount = continuousChargeTimesBean.getMonthChargeCount();
                    dMonthChargeElec = continuousChargeTimesBean.getMonthChargeElec();
                    // The count and the service days are cast to int, which truncates: 3.0 shows
                    // as "3".
                    mBinding.tvTotal.setText("当月充电" + ((int) dMonthChargeCount) + "次, 共" + dMonthChargeElec + "度");
                    mBinding.tv12.setText(String.valueOf(dTotalChargeElec));
                    mBinding.tv2.setText("桩到家陪你度过 " + ((int) dServiceDays) + " 天");
                    // Dismissed here as well as in the list callback, since either request may
                    // finish first.
                    dismissLoading();
                }, this::showError);
    }

    private void showError(Throwable e) {
        showErrorMsg(e);
    }

    private void selectAdapt(String pileType) {
        // A new layout manager is created on every switch, along with the adapter change.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        if (pileType.equals(PILE_PUBLIC)) {
            if (minePublicRecordAdapter == null) {
                minePublicRecordAdapter = new MinePublicRecordAdapter();
            }
            mBinding.recyclerView.setAdapter(minePublicRecordAdapter);
            // Only the public adapter gets the item listener, so taps on private rows do nothing.
            minePublicRecordAdapter.setOnItemClickListener(this);
        } else {
            if (minePrivateRecordAdapter == null) {
                minePrivateRecordAdapter = new MinePrivateRecordAdapter();
            }
            mBinding.recyclerView.setAdapter(minePrivateRecordAdapter);
        }
    }

    private boolean isRefresh() {
        return pageNum == 0;
    }


    private void finishRefresh() {
        // Any state other than `Refreshing` is taken to be a load-more and ended as one.
        if (mBinding.refresh.getState() == RefreshState.Refreshing) {
            mBinding.refresh.finishRefresh();
        } else {
            mBinding.refresh.finishLoadMore();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only public records react. A null status is ignored, and only the statuses "01" and "04"
        // open `PayFragment` with the record's order number.
        if (pileType.equals(PILE_PUBLIC)) {
            // The position indexes the adapter's accumulated rows, not the latest page held in
            // `mPublicList`.
            PublicRecordBean.PublicRecord bean = minePublicRecordAdapter.getData().get(position);
            if (bean.getStatus() != null) {
                switch (bean.getStatus()) {
                    case "01":
                    case "04":
                        start(PayFragment.newInstance(bean.getOrderNo()));
                        break;
                }
            }
        }
    }
}

/*
 * Lets the user pick a month, loads that month's uninvoiced charging orders, and lets them select
 * orders to build one invoice request. doBusiness sets the current month and loads the list;
 * getData replaces the list and resets the selection. Selection has two paths, the checkbox in
 * each row (initAdapter) and the select-all box (onCheckedChanged). Both update the shared
 * mTotalPrice and orderList through modifyBillPrice, which also redraws the total label. Only
 * orders whose pay status is "02" can be selected, and commit passes the total and the selected
 * orders to BillFormFragment.
 */
package com.ralvolor.mvp.ui.fragments.bottom3.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.adapter.BillSelectOrderAdapter;
import com.ralvolor.mvp.databinding.FragmentBillSelectOrderBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.BillOrderBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.fragments.bottom1.PayFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class BillSelectOrderFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    private FragmentBillSelectOrderBinding mBinding;
    private BillSelectOrderAdapter mAdapter;
    /**
     * Month in yyyy-MM form, sent with each list request; set in doBusiness and again whenever a
     * month is picked.
     */
    private String sCurrentMonth = null;
    /**
     * Orders currently selected for invoicing. modifyBillPrice keeps it in step with mTotalPrice,
     * and commit passes the whole list to BillFormFragment.
     */
    private final ArrayList<BillOrderBean> orderList = new ArrayList<>();
    /**
     * Sum of the actual paid fees of the selected orders. A value of zero counts as nothing
     * selected and blocks commit.
     */
    private double mTotalPrice = 0.0;

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentBillSelectOrderBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        initAdapter();
    }

    @Override
    public void initListener() {
        mBinding.toolBarA.setNavigationOnClickListener(v-> pop());
        mBinding.tvCommit.setOnClickListener(this);
        mBinding.evMonth.setOnClickListener(this);
        mBinding.tvRecord.setOnClickListener(this);
        mBinding.cbSelectAll.setOnCheckedChangeListener(this);
    }

    @Override
    public void doBusiness() {
        // The request uses the yyyy-MM pattern while the label uses the localized year-month
        // pattern, so the two strings are built separately.
        sCurrentMonth = getCurrentMD("yyyy-MM");
        mBinding.evMonth.setText(getCurrentMD("yyyy年MM月"));
        getData();
    }


    /**
     * Formats the current time with the given pattern; for example "yyyy-MM" gives a four-digit
     * year, a dash and a two-digit month.
     */
    private String getCurrentMD(String format) {
        return TimeUtils.date2String(new Date(), TimeUtils.getSafeDateFormat(format));
    }


    @Override
    public void onWidgetClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ev_month){
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this.getContext(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String newDate = TimeUtils.date2String(date, TimeUtils.getSafeDateFormat("yyyy-MM"));
                    // sCurrentMonth is updated before the comparison, so the next request uses the
                    // picked month whether or not the list reloads here.
                    sCurrentMonth = newDate;
                    if (!newDate.equals(mBinding.evMonth.getText())) {
                        mBinding.evMonth.setText(TimeUtils.date2String(date,TimeUtils.getSafeDateFormat("yyyy年MM月")));
                        getData();
                    }

                }
            });
            // Only the year and month columns are shown; the six flags stand for year, month, day,
            // hour, minute and second, in that order.
            TimePickerView timePickerView = timePickerBuilder.setType(new boolean[]{true, true, false, false, false, false}).build();
            timePickerView.show();
        } else if (viewId == R.id.tv_commit){
            // Compared through BigDecimal so that a total of 0.0 counts as nothing selected; the
            // user gets a toast and stays on the page.
            if (BigDecimal.valueOf(mTotalPrice).compareTo(BigDecimal.ZERO) == 0){
                ToastUtils.showLong("请选择开票订单");
            } else {
                BillFormFragment billFormFragment = new BillFormFragment();
                Bundle bundle = new Bundle();
                // The form page reads the total and the selected orders under these two keys.
                bundle.putDouble("checked.Bill.Price",mTotalPrice);
                bundle.putSerializable("checked.Bill.order.no",orderList);
                billFormFragment.setArguments(bundle);
                start(billFormFragment);
            }

        } else if (viewId == R.id.tv_record){
            start(new BillRecordFragment());
        }
    }


    private void initAdapter() {
        mAdapter = new BillSelectOrderAdapter(false);
        mBinding.rvList.setAdapter(mAdapter);
        // Rows contain views with these same ids, and a click on one of them reaches the listener
        // below with that row's position.
        mAdapter.addChildClickViewIds(R.id.tv_commit,R.id.cb_select_all);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final int viewId = view.getId();
                if (viewId == R.id.cb_select_all){
                    //先移除全选监听，避免下面设置全选状态时触发全选事件
                    mBinding.cbSelectAll.setOnCheckedChangeListener(null);
                    //取出点击的订单，payStatus为02时才可开票
                    BillOrderBean billOrderBean=(BillOrderBean) adapter.getData().get(position);
                    // A tap on a row that is not payable changes nothing, but the select-all state
                    // below is still recomputed.
                    if (billOrderBean.getPayStatus().equals("02")){
                        //可以选的开发票的item  修改对应对象选择与否 以及修改金额
                        billOrderBean.setSelect(!billOrderBean.isSelect());
                        modifyBillPrice(billOrderBean.isSelect(),billOrderBean);
                    }

                    // Sets the select-all box to true for each selected payable row and to false
                    // at the first unselected one. It therefore ends checked only if every payable
                    // row is selected, and it stays as it was if there are no payable rows.
                    for (BillOrderBean orederBean : mAdapter.getData()) {
                        if (orederBean.getPayStatus().equals("02")){
                            //如果其中有没选中的item 就取消全选按钮并跳出循环
                            if (!orederBean.isSelect()){
                                mBinding.cbSelectAll.setChecked(false);
                                break;
                            } else {
                                mBinding.cbSelectAll.setChecked(true);
                            }
                        }
                    }
                    //恢复全选监听
                    mBinding.cbSelectAll.setOnCheckedChangeListener(BillSelectOrderFragment.this::onCheckedChanged);
                } else if (viewId == R.id.tv_commit){
                    // The commit button inside a row opens payment for that single order instead.
                    start(PayFragment.newInstance(mAdapter.getItem(position).getOrderNo()));
                }
            }
        });
    }

    //修改订单选中状态后的处理方法 由于多次使用 抽出来
    private void modifyBillPrice(Boolean isSelect, BillOrderBean billOrderBean) {
        //修改开票金额及已选订单列表
        if (this.mTotalPrice != 0) {
            // BigDecimal.valueOf goes through the double's decimal string, so 12.3 plus 4.5 gives
            // exactly 16.8 with no binary rounding tail. The result is turned back into a double
            // below.
            BigDecimal totalPrice = BigDecimal.valueOf(this.mTotalPrice);
            BigDecimal price = BigDecimal.valueOf(billOrderBean.getActPayFee());

            if (isSelect) {
                totalPrice = totalPrice.add(price);
                //添加bean订单至list中
                orderList.add(billOrderBean);
            } else {
                totalPrice = totalPrice.subtract(price);
                //从list中去除bean订单
                orderList.remove(billOrderBean);
            }
            this.mTotalPrice = totalPrice.doubleValue();
        } else {
            //总金额为0时，选中则直接以该订单金额作为总金额
            if (isSelect) {
                // When the total is zero, a selection takes that order's fee directly, and a
                // deselection is ignored.
                this.mTotalPrice = billOrderBean.getActPayFee();
                orderList.add(billOrderBean);
            }
        }

        //更改总价格
        SpanUtils.with(mBinding.tvTotalPrice)
                .append("开票金额\t\t")
                .setClickSpan(getContext().getResources().getColor(R.color.black), false, null)
                .append(this.mTotalPrice+"")
                .setClickSpan(getContext().getResources().getColor(R.color._0BBAB4), false, null)
                .append("\t\t元")
                .setClickSpan(getContext().getResources().getColor(R.color.black), false, null)
                .create();
    }

    /**
     * The new list replaces the old one, and the total and selected orders from the previous month
     * are cleared.
     */
    private void getData() {
        // RxLife.toMain delivers results on the main thread and ties the subscription to this
        // fragment's lifecycle.
        RxWrapper.uninvoicPileOrderList(sCurrentMonth)
                .to(RxLife.toMain(this))
                .subscribe(s-> {
                            mTotalPrice = 0.0;
                            orderList.clear();
                            mAdapter.setNewInstance(s);
                        },
                        e->showErrorMsg(e));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Starts again from zero, so checking rebuilds the total from every payable order, and
        // unchecking leaves the total at zero and the list empty. For example, fees of 10 and 5
        // give 10 on the first call (the zero branch) and then 15.
        this.mTotalPrice = 0.0;
        orderList.clear();
        //点击全选事件 修改订单状态
        for (BillOrderBean orederBean : mAdapter.getData()) {
            if (orederBean.getPayStatus().equals("02")){
                orederBean.setSelect(isChecked);
                modifyBillPrice(orederBean.isSelect(),orederBean);
            }
        }
        // Row checkboxes are redrawn once, after all select flags have changed.
        mAdapter.notifyDataSetChanged();
    }
}

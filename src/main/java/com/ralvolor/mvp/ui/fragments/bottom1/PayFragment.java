/*
 * Shows a finished charging order and lets the user pay it either by WeChat (type "03") or from
 * the account balance (type "04"), optionally using a coupon that covers part of the kWh. Loading
 * runs as a chain: order detail, then coupons, then balance, and each request starts only after
 * the previous one succeeds. The price is computed once the balance is known. The fields
 * currentSale, checkPos, deduction, payDegree and result are shared by the coupon dialog, the
 * price calculation and the pay request, and setPayPrice needs orderDetailBean and balanceBean to
 * be set first. WeChat results come back as local broadcasts that replace this page with a success
 * or failure page.
 */
package com.ralvolor.mvp.ui.fragments.bottom1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.adapter.SaleAdapter;
import com.ralvolor.mvp.databinding.FragmentPayBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.global.helper.ScreenHelper;
import com.ralvolor.mvp.model.BalanceBean;
import com.ralvolor.mvp.model.OrderDetailBean;
import com.ralvolor.mvp.model.PayWay;
import com.ralvolor.mvp.model.SaleBean;
import com.ralvolor.mvp.rxwapper.RxWrapper;
import com.ralvolor.mvp.ui.customView.CommonDialog;
import com.ralvolor.mvp.util.ToastUtil;
import com.ralvolor.mvp.util.WXPayUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class PayFragment  extends BaseFragment {

    private FragmentPayBinding mBinding;

    /**
     * Created in initPage as the WeChat entry and also stored as element 0 of list. Its type
     * string selects the branch in setPayPrice and the channel in pay().
     */
    private PayWay payWay;//当前支付方式

    private OrderDetailBean orderDetailBean;//订单详情

    String orderNo;

    private List<PayWay> list;//选择支付方式支付方式列表

    /**
     * Index into list, where 0 is the WeChat entry and 1 is the balance entry. It is handed back
     * to the picker so the picker reopens on the current choice.
     */
    private int selectOptions;//当前支付方式position
    private OptionsPickerView pvOptions;
    private LocalBroadcastManager localBroadcastManager;
    private MyBroadcastReceiver myBroadcastReceiver;//接收支付结果广播


    private List<SaleBean> saleBeans;//拥有的优惠券

    private BalanceBean balanceBean;//余额

    private MyDialog myDialog;//优惠对话框


    /**
     * Null means no coupon deduction. It is set by setDefulatDeduction on load and replaced only
     * when chooseFinish commits the dialog.
     */
    private SaleBean currentSale;//当前使用的优惠券

    /**
     * Written only by getCount. With no coupon it keeps an old value, but that value is not shown
     * then.
     */
    private double payDegree;//仍需支付的度数

     /**
      * Coupon kWh deducted from the order. It is 0 without a coupon and is sent as deductionElec.
      */
     double deduction;//已抵扣度数

     /**
      * Amount in yuan to pay. It stays negative when the balance cannot cover the order, and pay()
      * refuses to submit in that case.
      */
     double result;//需要支付金额

    public PayFragment(){}


    /**
     * The string is the order number, which initPage reads back under the same "data" key.
     */
    public static PayFragment newInstance(String data) {
        Bundle args = new Bundle();
        PayFragment fragment = new PayFragment();
        args.putString("data",data);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Unregisters the receiver so that payment broadcasts no longer reach a page whose binding has
     * been cleared.
     */
    @Override
    protected void destoryBinding() {
        mBinding = null;
        if(localBroadcastManager != null){
            if(myBroadcastReceiver != null){
                localBroadcastManager.unregisterReceiver(myBroadcastReceiver);
            }
        }
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mScreenAdapterListener.adapter(ScreenHelper.HEIGHT);
        mBinding = FragmentPayBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // Assumes the fragment was built by newInstance; otherwise getArguments() returns null.
        orderNo = getArguments().getString("data");
        // The callbacks are delivered on the main thread after initPage returns, so payWay and
        // list below already exist when they run.
        getOrderDetail();


        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        myBroadcastReceiver = new MyBroadcastReceiver();
        // Both action names must match the strings the WeChat result sender broadcasts, or
        // onReceive never fires.
        IntentFilter intentFilter = new IntentFilter("wx_pay_success");
        intentFilter.addAction("wx_pay_failed");
        localBroadcastManager.registerReceiver(myBroadcastReceiver,intentFilter);

        payWay = new PayWay("微信支付", "03", true);

        // Builds list now so that the balance callback can write the balance into index 1.
        initPayWay();
    }

    @SuppressLint("CheckResult")
    private void getOrderDetail(){
        showLoading();
        RxWrapper.getOrderDetail(orderNo)
                .to(RxLife.toMain(this))
                .subscribe(param->{
                    orderDetailBean = param;
                    setView();
                    // An order with more than 120 kWh skips the coupon and balance loading and
                    // shows a blocking dialog whose only button leaves the page.
                    if(param != null && param.getChargeVal() > 120){
                        dismissLoading();
                        showErrorDucDialog();
                    }else{
                        RxWrapper.getSale(orderNo)
                                .to(RxLife.toMain(this))
                                .subscribe(sales->{
                                    saleBeans = sales;
                                    RxWrapper.findBalance(SPUtils.getInstance().getString("user_no"))
                                            .to(RxLife.toMain(PayFragment.this))
                                            .subscribe(param1 -> {
                                                dismissLoading();
                                                balanceBean =param1;

                                                // The default coupon must be chosen before
                                                // getTotalAmt and setPayPrice run, because both read
                                                // currentSale.
                                                setDefulatDeduction();
                                                setPayText(getTotalAmt());
                                                if(list!= null && param1 != null){
                                                    // Index 1 is the balance entry added by initPayWay.
                                                    list.get(1).setDeduction(param1.gettBalance());
                                                }

                                                setPayWay();

                                                // Runs last because it needs both orderDetailBean
                                                // and balanceBean to compute result and the button
                                                // text.
                                                setPayPrice();
                                            },e->showError(e));
                                },e->showError(e));
                    }

                },e->showError(e));
    }

    /**
     * 充电度数异常dialog
     */
    private void showErrorDucDialog(){
        // The dialog cannot be cancelled, so tv_sure is the only way out, and it pops this page.
        CommonDialog commonDialog = new CommonDialog(getContext(),R.layout.pay_error_dialog,new int[]{R.id.tv_sure},false);

        commonDialog.setOnDialogItemClickListener(new CommonDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CommonDialog commonDialog, View v) {
                switch (v.getId()){
                    case R.id.tv_sure:
                        commonDialog.dismiss();
                        pop();
                        break;
                }
            }
        });

        commonDialog.show();
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        TextView title = commonDialog.findViewById(R.id.content);
        // Builds the message with a clickable service number that opens the dialer.
        SpanUtils.with(title)
                .append("非常抱歉，本次充电订单有异常")
                .appendLine()
                .append("请联系客服")
                .append("400-000-0000")
                .setClickSpan(getResources().getColor(R.color.circle_theme),true,v -> {
                    PhoneUtils.dial("400-000-0000");
                })
                .create();
    }

    /**
     * 获取总共余额
     */
    private double getTotalAmt(){
        // Adds the balance and the coupon's card electric balance through BigDecimal, so the sum
        // has no binary floating error. For example, 30 plus 10 gives 40. It returns 0 until the
        // balance is loaded.
        if(balanceBean != null){
            if(currentSale != null){
                return BigDecimal.valueOf(balanceBean.gettBalance()).add(BigDecimal.valueOf(currentSale.getCardElectricBalance())).doubleValue();
            }else{
                return BigDecimal.valueOf(balanceBean.gettBalance()).doubleValue();
            }

        }
        return 0;
    }


    /**
     * 默认值
     */
    private void setDefulatDeduction(){
        // Picks the first dealer coupon that has money and stops there. If there is none, it picks
        // the last coupon with money. For example, with [A no money, B money, C money] and no
        // dealer coupon it picks C at index 2, while with [B money, D dealer with money] it picks
        // D. checkPos is synced so the dialog shows the same check.
        if(saleBeans != null && saleBeans.size() > 0){
            int pos  =-1;
            int lastMoneyPos=-1;
            for (int i = 0;i<saleBeans.size();i++){
                SaleBean saleBean = saleBeans.get(i);
                if(saleBean.isDealer() && saleBean.hasMoney()){
                    pos = i;
                    break;
                }
                if(saleBean.hasMoney()){
                    lastMoneyPos = i;
                }
            }
            if(pos == -1){
                pos = lastMoneyPos;
            }

            if(pos != -1){
                currentSale = saleBeans.get(pos);
                checkPos = pos;
                currentSale.setChecked(true);
            }
        }
    }



    private void setView(){
        // The detail callback can deliver null, in which case nothing is filled in.
        if(orderDetailBean == null){
            return ;
        }
        mBinding.tvStationName.setText(orderDetailBean.getStationName());
        mBinding.tvTime.setText(orderDetailBean.getBeginTimeFormat()+"\t"+orderDetailBean.getWeekDay());
        mBinding.tvDealer.setText(orderDetailBean.getDealName());
        mBinding.tvNo.setText(orderDetailBean.getPileCode());
        mBinding.tvVersion.setText(orderDetailBean.getChargeOverReason());
        mBinding.tvOrderNo.setText(orderDetailBean.getOrderNo());
        mBinding.tvMoney.setText(orderDetailBean.getTActFee()+"");
        mBinding.tvChargeTime.setText(orderDetailBean.getChargeHourMinute());
        mBinding.tvStartTime.setText(orderDetailBean.getBeginTimeFormat());
        mBinding.tvEndTime.setText(orderDetailBean.getEndTimeFormat());
        mBinding.tvAddr.setText(orderDetailBean.getStationAddr());

        mBinding.payContent.tvChargeDegree.setText("充电度数:"+orderDetailBean.getChargeVal());
        mBinding.payContent.tvPriceUnit.setText("单价:"+orderDetailBean.getTtlVal()+"元/度");

    }

    private void setPayText(double totalAmount){
        // With no positive balance, the pay way row is disabled and loses its arrow, so the picker
        // cannot be opened and WeChat stays selected.
        if(balanceBean != null && balanceBean.gettBalance() <= 0){
            mBinding.payContent.tv10.setSelected(true);
            mBinding.payContent.tvPayType.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
            mBinding.payContent.rlPay.setEnabled(false);
            return;
        }

        // The row is enabled with the right arrow whatever totalAmount is.
        if(totalAmount < orderDetailBean.getTActFee()){
            mBinding.payContent.tv10.setSelected(false);
            mBinding.payContent.tvPayType.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.arrow_right,0);
            mBinding.payContent.rlPay.setEnabled(true);
        }else{
            mBinding.payContent.tv10.setSelected(false);
            mBinding.payContent.tvPayType.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.arrow_right,0);
            mBinding.payContent.rlPay.setEnabled(true);
        }
    }

    /**
     * 设置支付方式
     */
    private void setPayWay(){
        if(payWay != null){
            mBinding.payContent.tvPayType.setText(payWay.getName());
        }
    }

    private void showError(Throwable e){
        showErrorMsg(e);
    }


    @Override
    public void initListener() {
        // Every click goes through onWidgetClick.
        mBinding.tvBack.setOnClickListener(this);
        mBinding.tvService.setOnClickListener(this);
        mBinding.payContent.tvSubmit.setOnClickListener(this);
        mBinding.payContent.rlDiscount.setOnClickListener(this);
        mBinding.payContent.tvService.setOnClickListener(this);
        mBinding.payContent.rlPay.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }




    @Override
    public void onWidgetClick(View v) {
        // tv_service in the top bar opens help, while tvService in the pay panel dials the order's
        // service number.
        switch (v.getId()){
            case R.id.tv_back:
                pop();
                break;
            case R.id.tv_service:
                goToHelp();
                break;
            case R.id.rl_discount:
                showDialog();
                break;
            case R.id.rl_pay:
                showPayWayDialog();
                break;
            case R.id.tvService:
                if(orderDetailBean != null){
                    callPhone(orderDetailBean.getServiceTel());
                }
                break;
            case R.id.tvSubmit:
                pay();
                break;
        }
    }
    /**
     * 显示支付方式Dialog
     */
    private void showPayWayDialog(){
        // The picker is built once around list; later calls only move the selection to
        // selectOptions before showing it.
        initPayWay();
        if(pvOptions == null){
            pvOptions = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
                setPayWayChecked(options1);
            }).build();
            pvOptions.setPicker(list);
        }
        pvOptions.setSelectOptions(selectOptions);
        pvOptions.show();
    }

    /**
     * 初始化支付方式list
     */
    private void initPayWay(){
        // Runs only once, so repeated calls keep the same entries and the balance already written
        // into index 1.
        if(list == null){
            list = new ArrayList<>();
            list.add(payWay);
            list.add(new PayWay("余额支付", "04"));
        }
    }

    /**
     * 设置当前支付方式
     */
    private void setPayWayChecked(int position){
        // Recomputes the price because result depends on the pay way.
        selectOptions  = position;
        payWay = list.get(selectOptions);
        setPayWay();
        setPayPrice();
    }

    /**
     * 支付
     */
    @SuppressLint("CheckResult")
    private void pay(){
        // Only the balance branch of setPayPrice leaves result negative, so this blocks a balance
        // payment that the balance cannot cover.
        if(result < 0){
            ToastUtil.showToast("余额不足您可以选择微信支付");
            return ;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("custNo", SPUtils.getInstance().getString("user_no"));
        jsonObject.addProperty("orderNo", orderDetailBean.getOrderNo());
        jsonObject.addProperty("operateType","02");
        jsonObject.addProperty("userType","02");

        jsonObject.addProperty("transactionChannel",getPayWay());//03-微信 04-余额支付
        // The amount goes into exactly one of inExpAmount (WeChat) or deductionFee (balance), and
        // the other is 0. For example, result 18.0 with "03" sends inExpAmount 18.0 and
        // deductionFee 0.
        jsonObject.addProperty("inExpAmount",getPayWay().equals("03") ? result :0);
        jsonObject.addProperty("deductionFee",getPayWay().equals("04") ? result : 0);
        jsonObject.addProperty("deductionElec",deduction );

        // Without a coupon the request sends way "01" with the name meaning no deduction.
        jsonObject.addProperty("deductionWay" ,currentSale == null ? "01" :currentSale.getDeductionWay());

        jsonObject.addProperty("deductionWayName",currentSale ==null ? "不抵扣" :currentSale.getDeductionWayName());

        showLoading();
        RxWrapper.payOrder(jsonObject)
                .to(RxLife.toMain(this))
                .subscribe(payParam->{
                    dismissLoading();
                    // In the WeChat case the outcome arrives later through MyBroadcastReceiver.
                    // Otherwise the server has already settled the order, so the success page
                    // replaces this one.
                    if(payParam.isJumpToWx()){
                        //调起微信支付
                        WXPayUtil.startWxPay(payParam,getActivity());
                    }else{
                        ToastUtil.showToast("订单完成");
                        startWithPop(PaymentSuccessFragment.newInstance(orderDetailBean.getOrderNo()));
                    }
                },e-> showError(e));
    }

    /**
     * 获取支付方式
     */
    private String getPayWay(){
        // Falls back to the WeChat type "03" when no pay way is set.
        if(payWay != null){
            return payWay.getType();
        }
        return "03";
    }


    /**
     * Bottom sheet that lists the coupons. Ticking a box only moves checkPos; currentSale changes
     * only in chooseFinish, and cancelling resets the ticks through notifyData.
     */
    class MyDialog extends Dialog{

        private Context context;
        RecyclerView recyclerView ;
        SaleAdapter adapter ;

        public MyDialog(@NonNull Context context) {
            super(context, R.style.dialog_custom);
            this.context = context;
            init();
        }

        public MyDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            this.context = context;
            init();
        }

        protected MyDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
            this.context = context;
            init();
        }


        public void notifyItem(int position){
            adapter.notifyItemChanged(position);
        }

        /**
         * 有多个选中时单独处理
         * @param saleBean
         */
        public void notifyData(SaleBean saleBean){
            // Makes saleBean the checked item and unchecks the one at checkPos if it differs; a
            // null argument just unchecks checkPos. For example, with checkPos 2 and a saleBean at
            // index 0, item 2 is unchecked, item 0 is checked and checkPos becomes 0.
            if(saleBean == null){
                if(checkPos != -1){
                    SaleBean s = adapter.getData().get(checkPos);
                    s.setChecked(false);
                }

            }else{
                saleBean.setChecked(true);
                if(checkPos != -1 && adapter.getData().get(checkPos) != saleBean){
                    SaleBean s = adapter.getData().get(checkPos);
                    s.setChecked(false);
                }

            }
            // indexOf gives -1 when saleBean is not in the adapter data.
            checkPos = saleBean == null ? -1 : adapter.getData().indexOf(saleBean);
            adapter.notifyDataSetChanged();
        }



        /**
         * Keeps a single selection. The clicked coupon takes the checkbox state and updates
         * checkPos, then the loop unchecks the first other checked coupon and stops.
         */
        private void init(){
            adapter = new SaleAdapter();
            adapter.setOnItemChildClickListener((adp, view1, position) -> {
                if(view1.getId() == R.id.choose_sale){
                    boolean checked =((CheckBox)view1).isChecked();
                    // Edits saleBeans directly, which is the same list handed to the adapter in
                    // onCreate.
                    saleBeans.get(position).setChecked(checked);
                    if(checked){
                        checkPos = position;
                    }else{
                        checkPos = -1;
                    }

                    //取消原先选中
                    for (int i = 0;i<saleBeans.size();i++){
                        if(position !=i){
                            SaleBean saleBean = saleBeans.get(i);
                            if(saleBean.isChecked()){
                                saleBean.setChecked(false);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }


                }
            });
        }


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Window sx_dialog = getWindow();
            sx_dialog.setGravity(Gravity.BOTTOM);
            sx_dialog.setWindowAnimations(R.style.bottom_animation);
            setContentView(R.layout.sale);
            // The cast works because showDialog passes getActivity().
            Activity mActivity = (Activity) context;
            Display display = mActivity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Stretches the sheet to the full display width.
            lp.width = display.getWidth();
            getWindow().setAttributes(lp);

            // Stores the title in the fragment field so that setPayPrice can update its kWh text.
            title = findViewById(R.id.title);
            recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setAdapter(adapter);
            adapter.setNewInstance(saleBeans);
            findViewById(R.id.help).setOnClickListener(v -> goToHelp());
            findViewById(R.id.tv_finish).setOnClickListener(v -> chooseFinish());
        }




    }

    TextView title;//充电优惠券Dialog title

    /**
     * 显示选择优惠券Dialog
     */
    private void showDialog(){
        // The dialog is created once. Back or an outside touch cancels it, which resets the ticks
        // to the committed currentSale.
        if(myDialog == null){
            myDialog = new MyDialog(getActivity());
            myDialog.setOnCancelListener(dialog->{
                myDialog.notifyData(currentSale);
            });
        }

        myDialog.show();
    }

    /**
     * Shared by setDefulatDeduction, the dialog and chooseFinish. -1 means no coupon is ticked.
     */
    private int checkPos = -1;//当前选中的优惠券位置

    /**
     * Commits the dialog's tick as currentSale, or null when nothing is ticked, then recomputes
     * the price and the pay row.
     */
    private void chooseFinish(){
        if(checkPos != -1){
            currentSale = saleBeans.get(checkPos);
            setPayPrice();
        }else{
            currentSale = null;
            setPayPrice();
        }

        setPayText(getTotalAmt());
        if(myDialog != null && myDialog.isShowing()){
            myDialog.dismiss();
        }
    }

    private void goToHelp(){
        startHelpH5Activity("http://help.example:9100/","帮助");
    }

    /**
     * 设置抵扣信息
     */
    private void setDeductionText(){
        // With no coupon the deduction line is cleared and the chooser shows its prompt.
        if(currentSale == null){
            mBinding.payContent.deduction.setText("");
            mBinding.payContent.tvChoose.setText("请选择");
        }else{
            mBinding.payContent.deduction.setText("已抵扣"+deduction+"度电仍需支付"+payDegree+"度");
            mBinding.payContent.tvChoose.setText(currentSale.getDeductionWayName());
        }
    }

    /**
     * 设置充电金额
     */
    private void setPayPrice(){
        // With a coupon, the remaining kWh times the unit price is rounded up to cents. For
        // example, charge 20 with coupon 5 gives deduction 5 and payDegree 15; at 1.2 that is
        // 18.00. For balance payment, a balance of 10 gives 10 - 18 = -8, so a toast shows and
        // result stays -8, while a balance of 30 sets result to 18.0.
        String text ;
        if(currentSale != null){
            deduction = getCount();
            // UP rounds away from zero at two places. For example, 15 × 1.2345 = 18.5175, which
            // becomes 18.52.
            BigDecimal pay = BigDecimal.valueOf(payDegree).multiply(BigDecimal.valueOf(orderDetailBean.getTtlVal())).setScale(2, RoundingMode.UP);

            switch (getPayWay()){
                case "03":
                    result = pay.doubleValue();
                    if(result < 0){
                        result = 0;
                    }

                    break;
                case "04":
                    // A pay of 0 means the coupon covers every kWh, so nothing is drawn from the
                    // balance.
                    if(pay.doubleValue() <= 0){
                        result = 0;
                    }else{
                        BigDecimal bigDecimal= BigDecimal.valueOf(balanceBean.gettBalance());
                        result = bigDecimal.subtract(pay).doubleValue();
                        if(result < 0){
                            ToastUtil.showToast("余额不足您可以选择微信支付");
                        }else{
                            result = pay.doubleValue();
                        }
                    }
                    break;
            }
            text = "("+orderDetailBean.getChargeVal()+"度-抵扣"+deduction+"度)*"+orderDetailBean.getTtlVal()+"元="+result+"元";
        }else{
            switch (getPayWay()){
                case "03":
                    // Without a coupon, WeChat pays the order's actual fee unchanged.
                    result = orderDetailBean.getTActFee();
                    break;
                case "04":
                    BigDecimal bigDecimal = BigDecimal.valueOf(orderDetailBean.getTActFee());
                    // A negative difference is kept in result so that pay() refuses; otherwise
                    // result is the full fee.
                    result =(BigDecimal.valueOf(balanceBean.gettBalance()).subtract(bigDecimal)).doubleValue();
                    if(result < 0){
                        ToastUtil.showToast("余额不足您可以选择微信支付");
                    }else{
                        result = bigDecimal.doubleValue();
                    }
                    break;
            }
            deduction = 0;
            text = result+"元";
        }

        setDeductionText();
        mBinding.payContent.tvPayMoney.setText(text);
        mBinding.payContent.tvSubmit.setText("支付"+result+"元");

        // The title is null until the coupon dialog has been created once.
        if(title != null){
            title.setText("抵扣"+deduction+"度");
        }
    }

    /**
     * 获取抵扣度数
     */
    private double getCount(){
        // Needs a non-null currentSale. It caps the deduction at the charged kWh and sets
        // payDegree as a side effect. For example, with charge 20, a card of 25 returns 20 with
        // payDegree 0, and a card of 5 returns 5 with payDegree 15.
        double money ;
        if(currentSale.getCardElectricBalance() >= orderDetailBean.getChargeVal()){
            money = orderDetailBean.getChargeVal();
            payDegree =0;
        }else{
            money = currentSale.getCardElectricBalance();
            payDegree = BigDecimal.valueOf(orderDetailBean.getChargeVal()).subtract(BigDecimal.valueOf(money)).doubleValue();
        }
        return money;
    }


    /**
     * Replaces this page with the success or failure page for the same order number.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if("wx_pay_success".equals(intent.getAction())){
                startWithPop(PaymentSuccessFragment.newInstance(orderDetailBean.getOrderNo()));
            }else  if("wx_pay_failed".equals(intent.getAction())){
                startWithPop(PaymentFailedFragment.newInstance(orderDetailBean.getOrderNo()));
            }
        }
    }
}

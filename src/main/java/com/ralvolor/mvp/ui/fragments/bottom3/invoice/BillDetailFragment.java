/*
 * Shows the detail of one invoice record. The id passed to newInstance is read back from the
 * arguments in onCreate, doBusiness fetches the record with RxWrapper.invoicRecordFindByNo, and
 * setData fills the views from the returned BillDetailModel. Status codes drive the styling: "11"
 * shows the invoicing-time row and the completed icon, "12" and "13" recolour the status, and "13"
 * also replaces the title with the review remarks and hides the progress steps. The contact button
 * opens the dialer, and the amount line links to BillOrderFragment for the same id.
 */
package com.ralvolor.mvp.ui.fragments.bottom3.invoice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SpanUtils;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentBillDetailBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.BillDetailModel;
import com.ralvolor.mvp.rxwapper.RxWrapper;

public class BillDetailFragment extends BaseFragment {
    private FragmentBillDetailBinding mBinding;
    /**
     * Order id read from the "order_id" argument; it stays null when there are no arguments and is
     * then passed on unchanged to the request and to BillOrderFragment.
     */
    private String mOrderId;

    /**
     * Stores the id under "order_id", the key onCreate reads, so the id survives the framework
     * re-creating the fragment.
     */
    public static BillDetailFragment newInstance(String id) {
        BillDetailFragment fragment = new BillDetailFragment();
        Bundle args = new Bundle();
        args.putString("order_id",id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            mOrderId = getArguments().getString("order_id");
        }
    }

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentBillDetailBinding.inflate(inflater,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        // The back arrow pops the fragment directly instead of going through onWidgetClick.
        mBinding.toolBar.setNavigationOnClickListener(v -> pop());
        mBinding.tvContact.setOnClickListener(this);
        mBinding.tvCommit.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        getData();
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()){
            case R.id.tv_contact:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);//跳转到拨号界面，同时传递电话号码
                Uri data = Uri.parse("tel:400-000-0000");
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    private void getData(){
        // Failures go to the base class's showErrorMsg; a successful response is handed to setData
        // on the main thread.
        RxWrapper.invoicRecordFindByNo(mOrderId).to(RxLife.toMain(this)).subscribe(baseResponse ->{
            setData(baseResponse);
        }, this::showErrorMsg);
    }

    private void setData(BillDetailModel baseResponse) {
        mBinding.tvBillStatus.setText(baseResponse.getInvoicingStatusName());
        // The invoicing-time row is shown only for status "11"; equals is called on the status, so
        // it must be non-null here and in the switch below.
        mBinding.rlInvoicTime.setVisibility(baseResponse.getInvoicingStatus().equals("11")?View.VISIBLE:View.GONE);
        mBinding.textView.setText("发票金额："+baseResponse.getInvoicableAmount()+"元");
        // Prefers the server's type name; when that is empty, code "01" gives the ordinary-invoice
        // label and any other code the VAT special-invoice label.
        mBinding.tvTitle.setText(TextUtils.isEmpty(baseResponse.getInvoicingTypeName())? (baseResponse.getInvoicingType().equals("01")?"普通发票":"增值税专用发票"):baseResponse.getInvoicingTypeName());
        // Same text as the title, which a status "13" record later overwrites.
        mBinding.tvBillType.setText(TextUtils.isEmpty(baseResponse.getInvoicingTypeName())? (baseResponse.getInvoicingType().equals("01")?"普通发票":"增值税专用发票"):baseResponse.getInvoicingTypeName());
        mBinding.tvBillContent.setText("*供电*充电服务");
        // Header code "01" shows the individual label; every other code shows the enterprise
        // label.
        mBinding.tvHeadType.setText(baseResponse.getInvoicingHeaderStatus().equals("01")?"个人":"企业");
        mBinding.tvHeadName.setText(baseResponse.getEnterpriseName());
        mBinding.tvEdTime.setText(baseResponse.getInvoicTime());
        mBinding.tvStTime.setText(baseResponse.getCreatedWhen());
        mBinding.tvOrderStatus.setText(baseResponse.getInvoicingStatusName());
        mBinding.tvChargeTime.setText(baseResponse.getLastModifiedWhen());

        //备注
        mBinding.tvCommitRemark.setText(baseResponse.getCommitRemark());
        // The remark row is hidden when the remark is null or empty.
        mBinding.rlRemark.setVisibility(TextUtils.isEmpty(baseResponse.getCommitRemark())?View.GONE:View.VISIBLE);

        // Builds the amount line as the amount plus two tabs, then a coloured "view order" span
        // whose click opens BillOrderFragment for the same id. The amount's click span has a null
        // listener, so it only carries the black colour.
        SpanUtils.with(mBinding.tvMoney)
                .append(baseResponse.getInvoicableAmount()+"\t\t")
                .setClickSpan(getContext().getResources().getColor(R.color.black), false, null)
                .append("查看订单").setClickSpan(getContext().getResources().getColor(R.color._0BBAB4), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(BillOrderFragment.newInstance(mOrderId));
            }
        })
                .create();

        // Any code other than "11", "12" or "13" keeps the default colours and icons.
        switch (baseResponse.getInvoicingStatus()){
            case "11"://开票完成
                mBinding.ivCompleteStatus.setImageDrawable(getContext().getResources().getDrawable(R.drawable.status_on));
                mBinding.tvBillStatus.setTextColor(getContext().getResources().getColor(R.color.black));
                break;
            case "12"://开票中
                mBinding.tvBillStatus.setTextColor(getContext().getResources().getColor(R.color._0BBAB4));
                break;
            case "13"://开票失败
                mBinding.tvBillStatus.setTextColor(getContext().getResources().getColor(R.color._FF6E6E));

                // A failed record replaces the title set above with a bold heading and the review
                // remarks on the next line.
                SpanUtils.with(mBinding.tvTitle)
                        .append("具体原因").setBold()
                        .setClickSpan(getContext().getResources().getColor(R.color.black), false, null)
                        .appendLine()
                        .append(baseResponse.getReviewRemarks()).setClickSpan(getContext().getResources().getColor(R.color._0BBAB4), false, null)
                        .create();

                // Hides every step icon, label and connector, so a failed record shows no progress
                // track.
                mBinding.ivCommitStatus.setVisibility(View.GONE);
                mBinding.tvCommitStatus.setVisibility(View.GONE);
                mBinding.ivAuditStatus.setVisibility(View.GONE);
                mBinding.tvAuditStatus.setVisibility(View.GONE);
                mBinding.ivCompleteStatus.setVisibility(View.GONE);
                mBinding.tvCompleteStatus.setVisibility(View.GONE);
                mBinding.view2.setVisibility(View.GONE);
                mBinding.view3.setVisibility(View.GONE);

                break;
        }

        // The status block is made visible only after all fields are filled, whatever the status.
        mBinding.llStatus.setVisibility(View.VISIBLE);

    }
}

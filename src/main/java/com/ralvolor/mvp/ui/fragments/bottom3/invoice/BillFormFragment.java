/*
 * Collects invoice details for a set of orders chosen on an earlier screen and submits them as one
 * invoice request. onCreate reads the total price and the order beans from the arguments, and
 * derives from them the list of order numbers that is sent later. Two picker dialogs choose the
 * receipt type and the header type; each choice edits the other picker's options, updates the
 * shown label and calls setVisibilityBytTaxType. taxType folds the pair of choices into one of
 * three codes, and that code drives both which fields are shown and which fields
 * isSatisfiedIfCommit requires. Commit builds a JSON body from the form and, on success, opens
 * CommitSuccessFragment with the returned invoicing number; a company picked on the search screen
 * fills the header name and starts a lookup of its tax number.
 */
package com.ralvolor.mvp.ui.fragments.bottom3.invoice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.FragmentBillFormBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.BillOrderBean;
import com.ralvolor.mvp.model.Company;
import com.ralvolor.mvp.rxwapper.RxWrapper;

import java.util.ArrayList;
import java.util.List;

public class BillFormFragment extends BaseFragment {

    /**
     * Tags passed to optionsDialog so one picker builder serves both choices; the callback
     * switches on the same tag to know which list options1 indexes.
     */
    private static final String TAX_RECEIPT_TYPE = "tax.Receipt.Type";
    private static final String TAX_RECEIPT_HEADER_TYPE = "tax.Receipt.Header.Type";
    private static final String COMMON = "普通发票";
    private static final String TAX = "增值税专用发票";
    private static final String COMPANY = "企业";
    private static final String PERSONAL = "个人";
    /**
     * Codes returned by taxType; they are only compared with each other in switches and equality
     * checks and are never sent to the server.
     */
    private static final int COMPANY_TAX = 0x30;
    private static final int COMPANY_COMMON = 0x40;
    private static final int PERSONAL_COMMON = 0x50;
    public static final String CHECKED_BILL_PRICE = "checked.Bill.Price";
    public static final String CHECKED_BILL_ORDER_NO = "checked.Bill.order.no";
    /**
     * Kept whole so the order screen can be opened with the same beans, while orderNoList holds
     * just their order numbers for submission.
     */
    private ArrayList<BillOrderBean> orderList;
    /**
     * Current picker options, changed at runtime: the header list starts with only COMPANY because
     * the default type TAX excludes PERSONAL, and each pick adds or removes entries so TAX and
     * PERSONAL are not offered together.
     */
    private final List<String> taxReceiptTypeList = new ArrayList<>();
    private final List<String> taxReceiptHeaderTypeList = new ArrayList<>();
    /**
     * The defaults match the initial picker contents, so taxType starts as COMPANY_TAX.
     */
    private String selectedTaxType = TAX;
    private String selectedTaxHeaderType = COMPANY;
    private FragmentBillFormBinding mBinding;
    public final static int REQUEST_SEARCH = 32;
    private final List<String> orderNoList = new ArrayList<>();
    private double checkedBillPrice;

    @Override
    protected void destoryBinding() {
        mBinding = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing price defaults to 0, which the total line then shows as "0.0".
            checkedBillPrice = getArguments().getDouble(CHECKED_BILL_PRICE, 0d);
            // When the list is absent, orderList stays null and orderNoList stays empty.
            orderList = (ArrayList<BillOrderBean>) getArguments().getSerializable(CHECKED_BILL_ORDER_NO);
            if (orderList != null) {
                for (BillOrderBean bean : orderList) {
                    orderNoList.add(bean.getOrderNo());
                }
            }
        }
        // The picker lists are filled once per instance here, before any dialog can open.
        taxReceiptTypeList.add(TAX);
        taxReceiptTypeList.add(COMMON);
        taxReceiptHeaderTypeList.add(COMPANY);
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentBillFormBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initPage(Bundle mSavedInstanceState) {

        // The number span is clickable and opens the dialer with the number prefilled via
        // ACTION_DIAL, which places no call by itself.
        SpanUtils.with(mBinding.tvPhone)
                .append("客服热线:")
                .append("400-000-0000")
                .setClickSpan(getResources().getColor(R.color.circle_theme), false, (view)-> {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:400-000-0000");
                    intent.setData(data);
                    startActivity(intent);
                })
                .create();

        // Three spans colour the label, amount and unit separately, each through a click span with
        // a null listener. The amount is the double's default string form, e.g. 12.5 shows as
        // "12.5" and 100 as "100.0".
        SpanUtils.with(mBinding.tvTotalPrice)
                .append("开票金额\t\t")
                .setClickSpan(getContext().getResources().getColor(R.color.black), false, null)
                .append("" + checkedBillPrice)
                .setClickSpan(getContext().getResources().getColor(R.color._0BBAB4), false, null)
                .append("\t\t元" )
                .setClickSpan(getContext().getResources().getColor(R.color.black),false, null)
                .create();

    }

    @Override
    public void initListener() {
        mBinding.toolBarA.setNavigationOnClickListener((v)-> {
            pop();
        });

        // Each of these clicks goes to onWidgetClick, which switches on the view id.
        mBinding.tvOrderEnter.setOnClickListener(this);
        mBinding.tvCommit.setOnClickListener(this);
        mBinding.tvRule.setOnClickListener(this);
        mBinding.taxReceiptType.setOnClickListener(this);
        mBinding.taxReceiptHeaderType.setOnClickListener(this);
        mBinding.imgSearch.setOnClickListener(this);

    }

    @Override
    public void doBusiness() {
        // Company address entry is capped at 50 characters; the header name gets its own
        // 40-character cap only when PERSONAL is picked.
        mBinding.companyAddress.etRight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
    }

    /**
     * Only the exact pairs TAX with COMPANY and COMMON with COMPANY get their own codes; every
     * other pair, including PERSONAL with either type, yields PERSONAL_COMMON.
     */
    private int taxType() {
        int type;

        if (selectedTaxType.equals(TAX) && selectedTaxHeaderType.equals(COMPANY)) {
            type = COMPANY_TAX;
        } else if (selectedTaxType.equals(COMMON) && selectedTaxHeaderType.equals(COMPANY)) {
            type = COMPANY_COMMON;
        } else {
            type = PERSONAL_COMMON;
        }

        return type;
    }

    /**
     * Toasts the first required field that is empty for the current taxType and returns false;
     * returns true only when every required field has text.
     */
    private boolean isSatisfiedIfCommit() {

        String email = mBinding.email.getRightText();
        String companyName = mBinding.imgSearch.getRightText();
        String taxNumber = mBinding.taxNumber.getRightText();
        String bankAddress = mBinding.bankAddress.getRightText();
        String bankNumber = mBinding.bankNumber.getRightText();
        String companyAddress = mBinding.companyAddress.getRightText();
        String tel = mBinding.tel.getRightText();

        boolean isCompleted = true;

        // COMPANY_TAX requires all seven fields, COMPANY_COMMON requires header name, tax number
        // and email, and PERSONAL_COMMON requires only the email, which is checked after the
        // switch.
        switch (taxType()) {
            case COMPANY_TAX:
                if (companyName.isEmpty()) {
                    ToastUtils.showShort("请输入发票抬头" );
                    return false;
                }
                if (taxNumber.isEmpty()) {
                    ToastUtils.showShort("请输入税号"  );
                    return false;
                }
                if (bankAddress.isEmpty()) {
                    ToastUtils.showShort("请输入开户银行"  );
                    return false;
                }
                if (bankNumber.isEmpty()) {
                    ToastUtils.showShort("请输入银行卡号"  );
                    return false;
                }
                if (companyAddress.isEmpty()) {
                    ToastUtils.showShort("请输入企业地址"  );
                    return false;
                }
                if (tel.isEmpty()) {
                    ToastUtils.showShort("请输入电话号码"  );
                    return false;
                }
                if (email.isEmpty()) {
                    ToastUtils.showShort("请输入邮箱"  );
                    return false;
                }
            // COMPANY_TAX has no break, so once its checks pass, control runs through these three
            // checks, which pass again, and reaches the break.
            case COMPANY_COMMON:
                if (companyName.isEmpty()) {
                    ToastUtils.showShort("请输入发票抬头"  );
                    return false;
                }
                if (taxNumber.isEmpty()) {
                    ToastUtils.showShort("请输入税号"  );
                    return false;
                }
                if (email.isEmpty()) {
                    ToastUtils.showShort("请输入邮箱"  );
                    return false;
                }
                break;
            case PERSONAL_COMMON:
                break;
            default:
                return true;
        }

        // Every case that breaks reaches this check, so an email is required for all three codes.
        if (email.isEmpty()) {
            ToastUtils.showShort("请输入邮箱"  );
            return false;
        }

        return isCompleted;
    }

    /**
     * Example: COMPANY_TAX leaves all five rows visible, COMPANY_COMMON shows only the tax number,
     * and PERSONAL_COMMON hides all five. Email, header name and remark rows are not touched here.
     */
    private void setVisibilityBytTaxType() {

        int visibilityAll = View.VISIBLE;
        if (taxType() == PERSONAL_COMMON || taxType() == COMPANY_COMMON) {
            visibilityAll = View.GONE;
        }

        mBinding.taxNumber.setVisibility(taxType() == COMPANY_COMMON ? View.VISIBLE : visibilityAll);
        mBinding.bankAddress.setVisibility(visibilityAll);
        mBinding.bankNumber.setVisibility(visibilityAll);
        mBinding.companyAddress.setVisibility(visibilityAll);
        mBinding.tel.setVisibility(visibilityAll);

    }


    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.tax_receipt_type -> optionsDialog(TAX_RECEIPT_TYPE);
            case R.id.tax_receipt_header_type -> optionsDialog(TAX_RECEIPT_HEADER_TYPE);
            case R.id.tv_rule -> start(BillRuleDesFragment.newInstance());
            // Validation runs first, so nothing is sent while any required field is empty.
            case R.id.tv_commit -> {
                if (isSatisfiedIfCommit()) {
                    JsonObject jsonObject = new JsonObject();
                    // Fixed codes: TAX sends "02" and COMMON "01"; COMPANY sends "02" and PERSONAL
                    // "01".
                    if (selectedTaxType.equals(TAX)) {
                        jsonObject.addProperty("invoicingType"
                                ,"02");
                    } else {
                        jsonObject.addProperty("invoicingType"
                                ,"01");
                    }

                    if (selectedTaxHeaderType.equals(COMPANY)) {
                        jsonObject.addProperty("invoicingHeaderStatus"
                                ,"02");
                    } else {
                        jsonObject.addProperty("invoicingHeaderStatus"
                                ,"01");
                    }

                    // Every field is read and sent, including rows hidden for the current type, so
                    // text typed before switching type still goes out.
                    String email = mBinding.email.getRightText();
                    String companyName = mBinding.imgSearch.getRightText();
                    String taxNumber = mBinding.taxNumber.getRightText();
                    String bankAddress = mBinding.bankAddress.getRightText();
                    String bankNumber = mBinding.bankNumber.getRightText();
                    String companyAddress = mBinding.companyAddress.getRightText();
                    String tel = mBinding.tel.getRightText();
                    String ieRemark = mBinding.ieRemark.getRightText();

                    jsonObject.addProperty("enterpriseName",companyName);
                    jsonObject.addProperty("depositBank",bankAddress);
                    jsonObject.addProperty("bankAccount",bankNumber);
                    jsonObject.addProperty("businessAddress",companyAddress);
                    jsonObject.addProperty("enterprisePhone",tel);
                    jsonObject.addProperty("custEmail",email);
                    jsonObject.addProperty("taxNumber",taxNumber);
                    jsonObject.addProperty("commitRemark",ieRemark);

                    // RxLife ties the request to this fragment's lifecycle and delivers results on
                    // the main thread; errors go to showErrorMsg and the form stays open.
                    RxWrapper.addInvoice(orderNoList, jsonObject)
                            .to(RxLife.toMain(this))
                            .subscribe(success -> {
                        final var fragment = new CommitSuccessFragment();
                        Bundle bundle = new Bundle();
                        // The returned invoicing number is passed under the "tax.no" key.
                        bundle.putString("tax.no", success.invoicingNo);
                        fragment.setArguments(bundle);
                        start(fragment);
                    }, this::showErrorMsg);
                }
            }
            case R.id.imgSearch -> {
                // Compares against the header type label that the header picker sets, so no search
                // opens once PERSONAL is shown and the name is entered by hand instead.
                if (PERSONAL.equals(mBinding.taxReceiptHeaderType.getRightText())) {
                    return;
                }
                // The chosen company comes back through onFragmentResult with REQUEST_SEARCH.
                startForResult(new SearchTaxReceiptHeaderNameFragment(), REQUEST_SEARCH);
            }
            case R.id.tv_order_enter -> {
                // Uses the same key BillOrderFragment reads and passes no order id, so that screen
                // shows this list without making a request.
                BillOrderFragment fragment = new BillOrderFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("checked.Bill.order.no", orderList);
                fragment.setArguments(bundle);
                start(fragment);
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Only successful returns that carry data from the search screen are handled; a null
        // company leaves the form unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_SEARCH) {
                Company company = (Company) data.getSerializable("selected.company");
                if (company != null) {
                    mBinding.imgSearch.setRightText(company.entname);
                    // The tax number is fetched separately by company id and filled in when the
                    // reply arrives.
                    getCompanyTaxNumber(company.companyid);
                }
            }
        }

    }

    private void getCompanyTaxNumber(String companyId) {
        RxWrapper.findInvoiceTaxnumber(companyId)
                .to(RxLife.toMain(this))
                .subscribe(companyTax -> {
            mBinding.taxNumber.setRightText(companyTax.getTAXNUMBER());
        }, this::showErrorMsg);
    }

    /**
     * Builds and shows a single-column picker; options1 in the callback is an index into the list
     * that the switch below passes to setPicker for the same tag.
     */
    private void optionsDialog(String tag) {

        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
            switch (tag) {
                case TAX_RECEIPT_TYPE -> {
                    // Example: from type list [TAX, COMMON] and header list [COMPANY], picking
                    // COMMON makes the header list [COMPANY, PERSONAL]; picking PERSONAL then
                    // makes the type list [COMMON]; picking COMPANY again appends TAX, giving
                    // [COMMON, TAX].
                    String selectType = taxReceiptTypeList.get(options1);
                    if (TAX.equals(selectType)) {
                        if (taxReceiptHeaderTypeList.contains(PERSONAL)) {
                            taxReceiptHeaderTypeList.remove(PERSONAL);
                        }
                    } else {
                        if (!taxReceiptHeaderTypeList.contains(PERSONAL)) {
                            taxReceiptHeaderTypeList.add(PERSONAL);
                        }
                    }
                    selectedTaxType = selectType;
                    mBinding.taxReceiptType.setRightText(selectedTaxType);
                    setVisibilityBytTaxType();
                }
                case TAX_RECEIPT_HEADER_TYPE -> {
                    // This local shadows the field, hence the this. prefix when it is stored.
                    String selectedTaxHeaderType = taxReceiptHeaderTypeList.get(options1);
                    if (PERSONAL.equals(selectedTaxHeaderType)) {
                        // The header name row is switched with setInput and refreshed with
                        // updateRightText; only PERSONAL also caps that input at 40 characters.
                        mBinding.imgSearch.setInput(true);
                        mBinding.imgSearch.updateRightText();
                        mBinding.imgSearch.etRight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
                        if (taxReceiptTypeList.contains(TAX)) {
                            taxReceiptTypeList.remove(TAX);
                        }
                    } else {
                        mBinding.imgSearch.setInput(false);
                        mBinding.imgSearch.updateRightText();
                        if (!taxReceiptTypeList.contains(TAX)) {
                            taxReceiptTypeList.add(TAX);
                        }
                    }
                    this.selectedTaxHeaderType = selectedTaxHeaderType;
                    mBinding.taxReceiptHeaderType.setRightText(this.selectedTaxHeaderType);
                    setVisibilityBytTaxType();
                }
            }
        }).build();

        // The list is chosen by the same tag the callback switches on, so options1 indexes the
        // list that was displayed.
        switch (tag) {
            case TAX_RECEIPT_HEADER_TYPE -> pvCustomOptions.setPicker(taxReceiptHeaderTypeList);
            case TAX_RECEIPT_TYPE -> pvCustomOptions.setPicker(taxReceiptTypeList);
        }

        pvCustomOptions.show();

    }

}

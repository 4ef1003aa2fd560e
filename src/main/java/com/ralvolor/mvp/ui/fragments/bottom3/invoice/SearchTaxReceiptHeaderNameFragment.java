/*
 * Searches invoice title companies by keyword and hands the chosen one back to the page that
 * opened this one. Typing only stores the keyword. A search runs on the keyboard's search action
 * or on the search icon, and its results replace the list. Tapping a result sends that Company
 * back as the fragment result and closes the page; an empty keyword shows a toast instead of
 * sending a request.
 */
package com.ralvolor.mvp.ui.fragments.bottom3.invoice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rxjava.rxlife.RxLife;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.adapter.TaxReceiptHeaderNameAdapter;
import com.ralvolor.mvp.databinding.FragmentNameHeaderReceiptTaxSearchBinding;
import com.ralvolor.mvp.global.base.BaseFragment;
import com.ralvolor.mvp.model.Company;
import com.ralvolor.mvp.rxwapper.RxWrapper;

/**
 * 发票抬头名称搜索页面
 */
public class SearchTaxReceiptHeaderNameFragment extends BaseFragment {
    /**
     * 搜索结果回传key, {@link Bundle} 中value为 {@link Company}
     */
    public static final String SELECTED_COMPANY = "selected.company";
    /**
     * Valid only between getContentView and destoryBinding.
     */
    FragmentNameHeaderReceiptTaxSearchBinding binding;
    /**
     * Created with the fragment rather than with the view, so initPage reattaches the same adapter
     * each time the view is rebuilt.
     */
    private final TaxReceiptHeaderNameAdapter taxReceiptHeaderNameAdapter = new TaxReceiptHeaderNameAdapter();
    /**
     * Latest text of the search box, updated on every edit; it is null until the user types.
     */
    private String keyword;

    @Override
    protected void destoryBinding() {
        binding = null;
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentNameHeaderReceiptTaxSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        binding.rvSearch.setAdapter(taxReceiptHeaderNameAdapter);
    }

    @Override
    public void initListener() {
        taxReceiptHeaderNameAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast is needed because the listener receives the adapter's raw data list.
            Company company = (Company) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable(SELECTED_COMPANY,company);
            // RESULT_OK is the result code; the Company travels under SELECTED_COMPANY.
            setFragmentResult(RESULT_OK,bundle);
            // The result is set before pop, so the calling page receives it when this page closes.
            pop();
        });
        binding.imgSearch.setOnClickListener(this);
        binding.toolBarA.setNavigationOnClickListener(v-> pop());
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions are ignored, and returning false leaves the default handling of
            // the key in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
                KeyboardUtils.hideSoftInput(v);
            }
            return false;
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored for the next search only; typing by itself sends no request.
                keyword = s.toString();
            }
        });
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View v) {
        if (v.getId() == R.id.imgSearch) {
            doSearch();
        }
    }

    private void doSearch() {
        if (canSearch()) {
            RxWrapper.findInvoiceCorp(keyword)
                .to(RxLife.toMain(this))
                .subscribe(it->taxReceiptHeaderNameAdapter.setNewInstance(it), this::showErrorMsg);
        } else {
            ToastUtils.showLong("请输入关键字");
        }
    }

    private boolean canSearch() {
        // Only null and empty text are rejected, so a keyword made only of spaces still sends a
        // request.
        return keyword != null && !keyword.isEmpty();
    }
}

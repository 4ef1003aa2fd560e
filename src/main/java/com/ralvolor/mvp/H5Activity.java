package com.ralvolor.mvp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvolor.mvp.databinding.HelpH5Binding;

/**
 * A web page. Extras: "url"; "title" (shown above the page; the page's own title when absent);
 * "showBack" (a back arrow on the toolbar; also shown when a title is given); "adNo" (the ad number
 * of a splash ad, not used by the page).
 */
public class H5Activity extends AppCompatActivity {

    private HelpH5Binding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = HelpH5Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        boolean showBack = intent.getBooleanExtra("showBack", false);

        if (showBack || !TextUtils.isEmpty(title)) {
            mBinding.toolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            mBinding.toolBar.setNavigationOnClickListener(v -> finish());
        }
        mBinding.title.setText(title);
        mBinding.title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        WebSettings settings = mBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                    return false;
                }
                // Other schemes (shop apps, tel:) go to the app that handles them.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception ignored) {
                    // no app for it
                }
                return true;
            }
        });
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    mBinding.title.setText(pageTitle);
                    mBinding.title.setVisibility(View.VISIBLE);
                }
            }
        });
        if (!TextUtils.isEmpty(url)) {
            mBinding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mBinding.webView.destroy();
        super.onDestroy();
    }
}

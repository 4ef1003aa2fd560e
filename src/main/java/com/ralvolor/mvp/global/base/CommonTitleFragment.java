/*
 * Base for fragments that show their content under a toolbar whose back arrow pops the fragment,
 * and that can swap that content for an error page. getContentView must run first, because
 * initPage and showPageError both use the title binding it creates. showPageError picks an image,
 * a message and whether to show retry from the exception type, then puts the error page in the
 * content container. The retry button calls reloadPage, which each subclass supplies.
 */
package com.ralvolor.mvp.global.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.databinding.ErrorPageBinding;
import com.ralvolor.mvp.databinding.FragmentCommonTitleBinding;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import rxhttp.wrapper.exception.HttpStatusCodeException;

public abstract class CommonTitleFragment extends BaseFragment {

    /**
     * Set by getContentView and cleared by destoryBinding, so it must not be used outside that
     * span.
     */
    protected FragmentCommonTitleBinding mCommonTitleBinding;

    /**
     * Inflated on the first error and then reused, so the retry listener is attached only once.
     */
    private ErrorPageBinding mErrorPageBinding;

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        mCommonTitleBinding = FragmentCommonTitleBinding.inflate(inflater, container, false);
        return mCommonTitleBinding.getRoot();
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        mCommonTitleBinding.toolBar.setNavigationIcon(R.drawable.arrow_left_white);
        mCommonTitleBinding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
    }

    protected abstract void reloadPage();

    protected void showPageError(Throwable e) {
        if (mErrorPageBinding == null) {
            mErrorPageBinding = ErrorPageBinding.inflate(getLayoutInflater());
            mErrorPageBinding.retry.setOnClickListener((v) -> reloadPage());
        }
        int retryVisibility = View.VISIBLE;
        int errorBg = R.drawable.ic_error_default;
        // Kept as the message for unmatched types and for HTTP codes other than 404, 403 and 500;
        // it may be null.
        String errorMsg = e.getMessage();

        // These are separate ifs, so a later match overrides an earlier one. A ConnectException
        // also passes the SocketException check, which only sets the same network image again.
        if (e instanceof ConnectException) {
            errorMsg = getString(R.string.network_error);
            errorBg = R.drawable.ic_net_error;
        }
        if (e instanceof UnknownHostException) {
            errorMsg = getString(R.string.network_error);
            errorBg = R.drawable.ic_net_error;
        }
        if (e instanceof SocketException) {
            errorBg = R.drawable.ic_net_error;
        }
        if (e instanceof SocketTimeoutException) {
            errorBg = R.drawable.ic_net_error;
        }
        if (e instanceof HttpStatusCodeException) {
            int statusCode = ((HttpStatusCodeException) e).getStatusCode();

            switch (statusCode) {
                case 404:
                    errorMsg = getString(R.string.page_not_found);
                    break;
                case 403:
                    errorMsg = getString(R.string.lose_login_permission);
                    break;
                case 500:
                    errorMsg = getString(R.string.service_error);
                    break;
                default:
            }
            // HTTP status and parse failures hide retry; INVISIBLE keeps its space in the layout.
            retryVisibility = View.INVISIBLE;
        }


        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof MalformedJsonException) {
            errorMsg = getString(R.string.data_parse_exception);
            retryVisibility = View.INVISIBLE;
        }
        mErrorPageBinding.errorImg.setBackgroundResource(errorBg);
        mErrorPageBinding.errorText.setText(errorMsg);
        mErrorPageBinding.retry.setVisibility(retryVisibility);

        // Clearing also detaches an error page added by an earlier call, since addView throws if
        // the view already has a parent.
        mCommonTitleBinding.contentContainer.removeAllViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mCommonTitleBinding.contentContainer.addView(mErrorPageBinding.getRoot(), params);
    }

    @Override
    protected void destoryBinding() {
        // Both the title binding and the cached error page binding are released.
        mCommonTitleBinding = null;
        mErrorPageBinding = null;
    }


    @Override
    public boolean onBackPressedSupport() {
        // Toolbar navigation uses this too; returning true marks the back press as handled.
        pop();
        return true;
    }

}

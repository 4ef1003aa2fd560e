/*
 * Declares a page's hooks for inflating the content view, page setup, listeners, click handling
 * and business work, on top of View.OnClickListener.
 */
package com.ralvolor.mvp.global.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

interface IBaseView extends View.OnClickListener {

    View getContentView(final LayoutInflater inflater, final ViewGroup container);

    void initPage(final Bundle savedInstanceState);

    void initListener();

    void onWidgetClick(View view);

    void doBusiness();


}

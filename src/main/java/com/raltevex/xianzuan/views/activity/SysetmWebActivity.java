/*
 * Reads its extras in initData, while getActivityTitle supplies the title, and loads either inline
 * HTML or a URL into a web view that shows progress.
 */
package com.raltevex.xianzuan.views.activity;

import android.os.Bundle;

import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.views.base.BaseFragmentActivity;
import com.raltevex.xianzuan.views.widget.ProgressNewWebView;

/**
 * Web page with the "title" extra in the top bar: the HTML of "htmlData" when "isContent" is true,
 * otherwise the page at "url".
 */
public class SysetmWebActivity extends BaseFragmentActivity {
    private ProgressNewWebView wv_webView;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_system_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        wv_webView = findViewById(R.id.wv_webView);
        if (getIntent().getBooleanExtra("isContent", false)) {
            // With a null base URL, relative links and resources in the HTML have nothing to
            // resolve against.
            wv_webView.loadDataWithBaseURL(null, getIntent().getStringExtra("htmlData"), "text/html", "utf-8", null);
        } else {
            wv_webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @Override
    protected void getContentPresenterImp() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected String getActivityTitle() {
        // MessagDialog and HomeFragment both pass this extra; without it the title is null.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void onClick(int id) {

    }
}

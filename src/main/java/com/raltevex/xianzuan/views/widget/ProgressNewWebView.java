package com.raltevex.xianzuan.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.raltevex.xianzuan.utils.ScreenUtil;

/**
 * WebView with a thin horizontal progress bar along its top edge (as in view_web_progress),
 * filled while a page loads and hidden once it has loaded. Links open inside this view.
 */
public class ProgressNewWebView extends WebView {
    private ProgressBar progressbar;

    public ProgressNewWebView(Context context) {
        this(context, null);
    }

    public ProgressNewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The height is 3 dp converted to pixels for this context. x and y of 0 put the bar at the
        // top-left corner.
        progressbar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.getPxByDp(3, context), 0, 0));
        addView(progressbar);
        // A plain WebViewClient keeps link navigation inside this view instead of handing the URL
        // to another app.
        setWebViewClient(new WebViewClient());
        // A caller that sets its own WebChromeClient replaces this one and the bar stops moving.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows for any value below 100 and hides at 100, so each new load brings
                // it back.
                progressbar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressbar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}

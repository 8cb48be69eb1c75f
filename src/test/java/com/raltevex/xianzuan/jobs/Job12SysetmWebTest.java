/*
 * Launches SysetmWebActivity twice, with the two sets of extras its callers send, and reads the
 * WebView's calls back through its shadow. With isContent true, the htmlData string is loaded as
 * text/html data and no URL is loaded. With only a url extra, that URL is loaded and no data is.
 * In both cases the title extra is shown in tv_pagetitle.
 */
package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.views.activity.SysetmWebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Job 12: the web page shows its title over HTML content or over a URL, with the extras its callers send. */
public class Job12SysetmWebTest extends AppTestBase {

    @Test
    public void showsHtmlContentOrUrlUnderTitle() {
        Intent html = new Intent(RuntimeEnvironment.getApplication(), SysetmWebActivity.class)
                .putExtra("title", "隐私协议")
                .putExtra("htmlData", "<h3>隐私协议</h3><p>条款</p>")
                .putExtra("isContent", true);
        Activity page = launch(SysetmWebActivity.class, html);
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.tv_pagetitle)).getText().toString());
        // ShadowWebView records the last loadUrl and loadDataWithBaseURL calls separately, so a
        // null in the other slot shows that only one loading mode ran.
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.wv_webView));
        assertEquals("<h3>隐私协议</h3><p>条款</p>", web.getLastLoadDataWithBaseURL().data);
        assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
        assertNull(web.getLastLoadedUrl());

        Intent url = new Intent(RuntimeEnvironment.getApplication(), SysetmWebActivity.class)
                .putExtra("title", "详情")
                .putExtra("url", "https://www.recycle-service.example/activity");
        // A second launch creates a new activity and WebView, so the data loaded by the first page
        // cannot show up in these checks.
        page = launch(SysetmWebActivity.class, url);
        assertEquals("详情", ((TextView) page.findViewById(R.id.tv_pagetitle)).getText().toString());
        web = shadowOf((WebView) page.findViewById(R.id.wv_webView));
        assertEquals("https://www.recycle-service.example/activity", web.getLastLoadedUrl());
        // Without isContent the page never calls loadDataWithBaseURL, even though title and url
        // are both present.
        assertNull(web.getLastLoadDataWithBaseURL());
    }
}

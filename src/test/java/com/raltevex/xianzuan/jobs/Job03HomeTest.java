/*
 * Checks the home page against a server that cannot be reached at first and is reachable later. A
 * port is reserved and released so the first load fails. The xianzuan.server system property is
 * then pointed at the shared test server, and a pull on the refresh layout reloads the page. The
 * test waits for three categories and a visible banner, then taps a banner page and a category and
 * reads the intents they start.
 */
package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.views.activity.AddRecordDetailActivity;
import com.raltevex.xianzuan.views.activity.MainActivity;
import com.raltevex.xianzuan.views.activity.SysetmWebActivity;
import com.raltevex.xianzuan.views.fragment.HomeFragment;

import org.junit.Test;

import java.net.ServerSocket;

/** Job 3: the home page shows banners and categories, reloads on a pull and opens a category's form. */
public class Job03HomeTest extends AppTestBase {

    @Test
    public void showsBannersAndCategoriesRefreshesAndOpensACategory() throws Exception {
        // The first load finds no server; the pull to refresh then reaches it
        int deadPort;
        // Binding port 0 lets the OS pick a free port, and closing the socket straight away leaves
        // a port that refuses connections, so the first load gets no reply.
        try (ServerSocket s = new ServerSocket(0)) {
            deadPort = s.getLocalPort();
        }
        System.setProperty("xianzuan.server", "http://127.0.0.1:" + deadPort);
        MainActivity main = launch(MainActivity.class, null);
        View home = page(main, HomeFragment.class);
        RecyclerView categories = home.findViewById(R.id.recycle_view);
        ConvenientBanner banner = home.findViewById(R.id.convenientBanner);
        // An empty category list shows that the failed load put nothing on screen before the
        // refresh.
        assertEquals(0, categories.getAdapter().getItemCount());

        System.setProperty("xianzuan.server", server.baseUrl());
        drag(home.findViewById(R.id.refreshLayout), 100, 400);
        waitFor(() -> categories.getAdapter().getItemCount() == 3 && banner.getVisibility() == View.VISIBLE);
        advance(100);
        String shown = textOf(categories);
        assertTrue(shown, shown.contains("手机回收") && shown.contains("旧手机高价回收") && shown.contains("黄金首饰"));

        // Three banners from the server; the first one (type 2) opens its HTML content
        ViewPager pages = banner.getCBLoopViewPager();
        int count = pages.getAdapter().getCount();
        // Any multiple of three from three upward passes, so with three banners a count of 3, or a
        // repeated 6 or 9, is accepted.
        assertTrue(count >= 3 && count % 3 == 0);
        ((ViewGroup) pages).getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(SysetmWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("htmlData").contains("回收流程"));

        // Tapping a category opens its form
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddRecordDetailActivity.class.getName(), add.getComponent().getClassName());
        // Position 1 is the second category, whose id the server gives as "2"; that id is passed
        // on under REQUEST_ID.
        assertEquals("2", add.getStringExtra(AddRecordDetailActivity.REQUEST_ID));
    }
}

/*
 * Opens ImagePagerActivity with three image URLs and start index 1, and checks that the pager and
 * its text indicator agree. The test expects three pages with item 1 current, an indicator of
 * "2/3", and "3/3" after moving to item 2. The indicator counts from 1 while the pager index
 * counts from 0, so item 1 reads as 2.
 */
package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.views.activity.ImagePagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 13: the viewer pages through the given images from the given index, with an "n/total" indicator. */
public class Job13ImagePagerTest extends AppTestBase {

    @Test
    public void pagesThroughImagesFromIndex() {
        String[] urls = {"https://oss.example/xianzuan/a.png", "https://oss.example/xianzuan/b.png",
                "https://oss.example/xianzuan/c.png"};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra("image_urls", urls)
                .putExtra("image_index", 1);
        Activity viewer = launch(ImagePagerActivity.class, intent);
        ViewPager pager = viewer.findViewById(R.id.pager);
        TextView indicator = viewer.findViewById(R.id.indicator);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", indicator.getText().toString());
        // the middle page and both neighbours are image pages
        assertEquals(3, pager.getChildCount());
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertTrue(pager.getChildAt(i) instanceof ImageView);
        }

        // The indicator is read straight after setCurrentItem, so it is updated by the page-change
        // callback within that call.
        pager.setCurrentItem(2);
        assertEquals("3/3", indicator.getText().toString());
    }
}

/*
 * Drives the main screen through its bottom bar and back key in one test. The pager starts on page
 * 0 and ignores a touch down. It moves to page 1 and back to 0 only through the two menu items. It
 * needs two back presses to finish: the first only shows a toast and leaves the activity running.
 */
package com.raltevex.xianzuan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.raltevex.xianzuan.AppTestBase;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.views.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 2: home and profile pages switch only by the bottom bar; back twice within 2 s leaves. */
public class Job02MainTest extends AppTestBase {

    @Test
    public void bottomBarSwitchesPagesAndBackTwiceLeaves() {
        MainActivity main = launch(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.vp_2);
        assertEquals(0, pager.getCurrentItem());

        // The pager takes no touches, so a swipe cannot page
        long t = SystemClock.uptimeMillis();
        // A stock ViewPager with pages returns true for ACTION_DOWN, so false here means the pager
        // turns the touch away before any swipe can begin.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0)));
        assertEquals(0, pager.getCurrentItem());

        main.findViewById(R.id.menu_item_two).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.menu_item_home).performClick();
        assertEquals(0, pager.getCurrentItem());

        // The two presses run back to back with no clock advance, so the second one falls inside
        // the exit window.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

package com.raltevex.xianzuan.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off; pages then change only through setCurrentItem.
 */
public class NoSlideViewPager extends ViewPager {
    /**
     * Paging starts enabled, so the pager swipes like a plain ViewPager until
     * setPagingEnabled(false).
     */
    private boolean isPagingEnabled = true;

    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //false 禁止滑动
    public void setPagingEnabled(boolean enabled) {
        this.isPagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With paging off, super is never called and the touch counts as unhandled, so no drag can
        // start.
        return isPagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves the touches to the page's own views.
        return isPagingEnabled && super.onInterceptTouchEvent(ev);
    }
}

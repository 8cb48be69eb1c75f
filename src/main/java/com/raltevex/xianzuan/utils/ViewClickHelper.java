/*
 * Wraps a click listener so that taps on one view are throttled.
 */
package com.raltevex.xianzuan.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击：上一次点击后 1 秒内的点击被忽略（按 SystemClock.elapsedRealtime 计时），
 * 加载框由监听里的请求自己显示。
 */
public class ViewClickHelper {
    private static final long CLICK_INTERVAL = 1000;

    public static void setOnClickListenerWithLoading(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starts one interval back so the first click always runs; each wrapped view keeps its
            // own timer.
            private long lastClickTime = -CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // Ignored clicks leave the timer alone, so taps at 5000, 5600 and 6100 ms run the
                // first and third.
                if (now - lastClickTime < CLICK_INTERVAL) {
                    return;
                }
                lastClickTime = now;
                listener.onClick(v);
            }
        });
    }
}

/*
 * Converts dp to pixels; adding 0.5 before truncating rounds the result, e.g. 5 dp at density 1.5
 * gives 8.
 */
package com.raltevex.xianzuan.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算。
 */
public class ScreenUtil {

    /**
     * dp 转 px，四舍五入。
     */
    public static int getPxByDp(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

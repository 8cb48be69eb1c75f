/*
 * The constructor adds a hidden status-bar view at the top and a hidden navigation-bar view at the
 * bottom of the window's decor view. The setters then show or hide each view and give the top one
 * a background.
 */
package com.raltevex.xianzuan.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 透明状态栏/导航栏下的着色：在 DecorView 顶部和底部各放一个与系统栏等高的 View。
 */
public class SystemBarTintManager {
    private final View statusBarTintView;
    private final View navBarTintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        statusBarTintView = addTintView(decorView, "status_bar_height", Gravity.TOP);
        navBarTintView = addTintView(decorView, "navigation_bar_height", Gravity.BOTTOM);
    }

    private static View addTintView(ViewGroup decorView, String heightName, int gravity) {
        int resId = decorView.getResources().getIdentifier(heightName, "dimen", "android");
        // The height comes from the platform's own dimension, and a name that is not found gives
        // the view zero height.
        int height = resId > 0 ? decorView.getResources().getDimensionPixelSize(resId) : 0;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = gravity;
        View view = new View(decorView.getContext());
        // Added hidden, so nothing is drawn until the matching enable method is called.
        view.setVisibility(View.GONE);
        decorView.addView(view, params);
        return view;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * @param res 颜色资源 id（不是颜色值）
     */
    public void setStatusBarTintResource(int res) {
        // This call colours only the status-bar view, and the colour shows only once that view is
        // enabled.
        statusBarTintView.setBackgroundResource(res);
    }
}

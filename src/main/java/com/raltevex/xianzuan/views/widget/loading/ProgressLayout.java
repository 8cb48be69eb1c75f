/*
 * Both constructors end in the two-argument one. It adds one default-style ProgressBar, sized to
 * its content with CENTER gravity, so building the frame in code or from XML gives the same single
 * child.
 */
package com.raltevex.xianzuan.views.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The progress area of dmax_spots_dialog: an indeterminate spinner centred in the frame.
 */
public class ProgressLayout extends FrameLayout {

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}

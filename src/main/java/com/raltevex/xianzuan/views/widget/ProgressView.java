/*
 * A ProgressBar subclass that adds no behaviour. Its constructors only pass the context and XML
 * attributes on, so layouts can inflate it.
 */
package com.raltevex.xianzuan.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning indicator of view_loading (load_progress_bar).
 */
public class ProgressView extends ProgressBar {

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

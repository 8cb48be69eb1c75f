package com.raltevex.xianzuan.views.widget.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.raltevex.xianzuan.R;

/**
 * The dialogs' show and dismiss animations. Each call loads a new Animation, so a dialog can set
 * its own listener without affecting another dialog.
 */
public class AnimationLoader {

    public static Animation getInAnimation(Context context) {
        // Each call parses the resource into a new Animation instance, so callers never share one.
        return AnimationUtils.loadAnimation(context, R.anim.color_dialog_in);
    }

    public static Animation getOutAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.color_dialog_out);
    }
}

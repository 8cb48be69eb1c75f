package com.raltevex.xianzuan.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.raltevex.xianzuan.R;

/**
 * Dialog on color_dialog whose content view animates in on start and out on dismiss; with
 * animation on, the window closes only after the out animation ends.
 */
public abstract class AnimDialog extends Dialog {
    /**
     * This is read at every onStart and dismiss, so changing it before show is enough.
     */
    protected boolean mIsShowAnim = true;
    private View mDialogView;
    private Animation mAnimIn, mAnimOut;

    public AnimDialog(Context context) {
        super(context, R.style.color_dialog);
        // Each dialog loads its own Animation objects, so the listener below belongs to this
        // dialog alone.
        mAnimIn = AnimationLoader.getInAnimation(getContext());
        mAnimOut = AnimationLoader.getOutAnimation(getContext());
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted so the view is not removed inside its own animation callback.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        // This calls Dialog.dismiss directly. this.dismiss would start the out
                        // animation again and never close.
                        AnimDialog.super.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Inflates the layout as content on a transparent window and returns it; with a gravity other
     * than NO_GRAVITY the window also spans the full width there.
     */
    protected View setView(int layoutId, int gravity) {
        View view = View.inflate(getContext(), layoutId, null);
        setContentView(view);
        Window window = getWindow();
        if (gravity != Gravity.NO_GRAVITY) {
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(gravity);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // mDialogView is only set here, so setView must run, normally in onCreate, before onStart
        // or dismiss touch it.
        mDialogView = window.getDecorView().findViewById(android.R.id.content);
        return view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mIsShowAnim) mDialogView.startAnimation(mAnimIn);
    }

    @Override
    public void dismiss() {
        if (mIsShowAnim) {
            // The window stays until the out animation ends. The listener from the constructor
            // then closes it.
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }
}

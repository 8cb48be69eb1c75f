/*
 * Shows a centered, full-width confirm dialog with cancel and confirm buttons. It plays an entry
 * animation when started and an exit animation before closing. The two animations are loaded once
 * at construction. onCreate then inflates the layout and finds the content frame that both
 * animations run on, so onStart, which Dialog calls after onCreate, can animate it. Closing goes
 * through the overridden dismiss, which only starts the exit animation; its listener performs the
 * real dismissal afterwards. Button presses notify an optional ItemClick callback, then close the
 * dialog.
 */
package com.raltevex.xianzuan.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.TextView;

import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.views.widget.dialog.AnimationLoader;

public class DelMessagDialog extends Dialog implements View.OnClickListener {
    private FileCache mFileCache;//缓存
    TextView cancel_btn, sure_btn, tv_status_name, tv_start_time, tv_end_time, tv_msg;

    private View mDialogView;
    private boolean mIsShowAnim = true;

    private Animation animationIn;
    private Animation animationOut;

   private ItemClick itemClick;

    public DelMessagDialog(Context context, int theme) {
        super(context, R.style.color_dialog);
        init();
    }

    public DelMessagDialog(Context context) {
        this(context, 0);
    }

    /**
     * Lets the animation listener reach Dialog.dismiss directly; calling the overridden dismiss
     * there would just restart the exit animation.
     */
    private void callDismiss() {
        super.dismiss();
    }

    private void init() {
        animationIn = AnimationLoader.getInAnimation(getContext());
        animationOut = AnimationLoader.getOutAnimation(getContext());

        initAnimListener();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.view_del, null);
        setContentView(view);
        Window window = getWindow();
        // Zero decor padding, MATCH_PARENT width and a transparent background let the inflated
        // layout span the full screen width with only its own drawing visible.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
        // The content frame wraps the inflated layout, so animating it moves the whole dialog
        // body.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        cancel_btn = view.findViewById(R.id.cancel_btn);
        sure_btn = view.findViewById(R.id.sure_btn);
        tv_status_name = view.findViewById(R.id.tv_status_name);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        tv_msg = view.findViewById(R.id.tv_msg);

        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);

        mFileCache = FileCache.get(getContext());

    }
   public void setData(){


    }
    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean isShow) {
        if (isShow) {
            mDialogView.startAnimation(animationIn);
        }
    }

    /**
     * With animation on, the window stays open until the exit animation ends and its listener
     * closes it.
     */
    private void dismissWithAnimation(boolean isShow) {
        if (isShow) {
            mDialogView.startAnimation(animationOut);
        } else {
            super.dismiss();
        }
    }

    private void initAnimListener() {
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers closing until after the animation callback has returned, rather
                // than tearing down the view from inside it.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        callDismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // The callback runs before the dialog starts closing, and both buttons close it even when
        // no callback is set.
        switch (v.getId()) {
            case R.id.cancel_btn:
                if(itemClick!=null)itemClick.cancelBtn();
                dismiss();
                break;
            case R.id.sure_btn:
                if(itemClick!=null)itemClick.sureBtn();
                dismiss();
                break;

        }

    }

    public interface ItemClick {
        void sureBtn();

        void cancelBtn();
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
}

package com.raltevex.xianzuan.views.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.raltevex.xianzuan.R;

/**
 * Title, text and two buttons (layout_colordialog). The texts and listeners are set before show
 * and put on the views when the dialog is created. A button without a listener only
 * closes the dialog. With animation on, the window closes after the out animation ends.
 */
public class ColorDialog extends Dialog implements View.OnClickListener {
    private View mDialogView;
    private TextView mTitleTv, mContentTv, mPositiveBtn, mNegativeBtn;
    private boolean mIsShowAnim = true;
    private Animation mAnimIn, mAnimOut;

    private CharSequence mTitle, mContentText, mPositiveText, mNegativeText;
    private OnPositiveListener mPositiveListener;
    private OnNegativeListener mNegativeListener;

    public ColorDialog(Context context) {
        super(context, R.style.color_dialog);
        mAnimIn = AnimationLoader.getInAnimation(context);
        mAnimOut = AnimationLoader.getOutAnimation(context);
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
                        ColorDialog.super.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.layout_colordialog, null);
        setContentView(view);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        mTitleTv = view.findViewById(R.id.tvTitle);
        mContentTv = view.findViewById(R.id.tvContent);
        mPositiveBtn = view.findViewById(R.id.btnPositive);
        mNegativeBtn = view.findViewById(R.id.btnNegative);
        mTitleTv.setText(mTitle);
        mContentTv.setText(mContentText);
        if (mPositiveText != null) mPositiveBtn.setText(mPositiveText);
        if (mNegativeText != null) mNegativeBtn.setText(mNegativeText);
        mPositiveBtn.setOnClickListener(this);
        mNegativeBtn.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mIsShowAnim) mDialogView.startAnimation(mAnimIn);
    }

    @Override
    public void dismiss() {
        if (mIsShowAnim) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public ColorDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    public ColorDialog setContentText(CharSequence text) {
        mContentText = text;
        return this;
    }

    public ColorDialog setPositiveListener(CharSequence text, OnPositiveListener l) {
        mPositiveText = text;
        mPositiveListener = l;
        return this;
    }

    public ColorDialog setNegativeListener(CharSequence text, OnNegativeListener l) {
        mNegativeText = text;
        mNegativeListener = l;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnPositive) {
            if (mPositiveListener != null) mPositiveListener.onClick(this);
            else dismiss();
        } else if (v.getId() == R.id.btnNegative) {
            if (mNegativeListener != null) mNegativeListener.onClick(this);
            else dismiss();
        }
    }

    public interface OnPositiveListener {
        void onClick(ColorDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(ColorDialog dialog);
    }
}

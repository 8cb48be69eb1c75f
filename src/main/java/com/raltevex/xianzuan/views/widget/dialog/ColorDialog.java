package com.raltevex.xianzuan.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.raltevex.xianzuan.R;

/**
 * Title, text and two buttons (layout_colordialog). The texts and listeners are set before show
 * and put on the views when the dialog is created. A button without a listener only
 * closes the dialog. With animation on, the window closes after the out animation ends.
 */
public class ColorDialog extends AnimDialog implements View.OnClickListener {
    private TextView mTitleTv, mContentTv, mPositiveBtn, mNegativeBtn;

    private CharSequence mTitle, mContentText, mPositiveText, mNegativeText;
    private OnPositiveListener mPositiveListener;
    private OnNegativeListener mNegativeListener;

    public ColorDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = setView(R.layout.layout_colordialog, Gravity.NO_GRAVITY);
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

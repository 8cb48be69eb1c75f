/*
 * Setters store the texts and listeners in fields and return this for chaining. Only onCreate, run
 * when the dialog is first created, copies the fields to the views. Values set after that do not
 * change what is shown. Dismissing goes through AnimDialog, which plays the out animation first
 * when animation is on.
 */
package com.raltevex.xianzuan.views.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.raltevex.xianzuan.R;

/**
 * Title, text and two buttons (layout_colordialog). The texts and listeners are set before show
 * and put on the views when the dialog is created. With animation on, the window closes after
 * the out animation ends.
 */
public class ColorDialog extends AnimDialog implements View.OnClickListener {
    private CharSequence mTitle, mContentText, mPositiveText, mNegativeText;
    private OnPositiveListener mPositiveListener;
    private OnNegativeListener mNegativeListener;

    public ColorDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NO_GRAVITY keeps the window at the style's size. setView also records the content view
        // that AnimDialog animates, so it has to run here, before onStart starts the in animation.
        View view = setView(R.layout.layout_colordialog, Gravity.NO_GRAVITY);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(mTitle);
        ((TextView) view.findViewById(R.id.tvContent)).setText(mContentText);
        TextView positiveBtn = view.findViewById(R.id.btnPositive);
        TextView negativeBtn = view.findViewById(R.id.btnNegative);
        positiveBtn.setText(mPositiveText);
        negativeBtn.setText(mNegativeText);
        positiveBtn.setOnClickListener(this);
        negativeBtn.setOnClickListener(this);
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
        // Any click that is not on btnPositive counts as negative. Both listeners must be set
        // before a button can be clicked, since they are called without a null check. The dialog
        // does not close itself; a listener can dismiss it through the dialog it receives.
        if (v.getId() == R.id.btnPositive) {
            mPositiveListener.onClick(this);
        } else {
            mNegativeListener.onClick(this);
        }
    }

    public interface OnPositiveListener {
        void onClick(ColorDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(ColorDialog dialog);
    }
}

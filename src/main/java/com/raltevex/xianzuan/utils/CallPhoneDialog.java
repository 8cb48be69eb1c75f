/*
 * Bottom sheet that asks whether to call a number: the number is the tappable call row, next to a
 * cancel row. onClick passes the dialog to one of two listeners and never calls dismiss, so each
 * listener closes the dialog itself.
 */
package com.raltevex.xianzuan.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.views.widget.dialog.AnimDialog;

/**
 * Call confirmation at the bottom of the screen (dialog_call_phone). As in
 * BaseFragmentActivity.showDialog, the positive listener belongs to cancel (tv_cancel) and the
 * negative one to calling (tv_phone, which shows the number).
 */
public class CallPhoneDialog extends AnimDialog implements View.OnClickListener {
    private String mPhone;
    private OnPositiveListener mPositiveListener;
    private OnNegativeListener mNegativeListener;

    public CallPhoneDialog(Context context, String phone) {
        super(context);
        // Cleared in the constructor, so the flag is already set when onCreate runs during show.
        mIsShowAnim = false;
        mPhone = phone;
    }

    /**
     * Shows the dialog at once and returns it, so listeners are chained on after show; onClick
     * reads them only when a row is tapped.
     */
    public static CallPhoneDialog show(Context context, String phone) {
        CallPhoneDialog dialog = new CallPhoneDialog(context, phone);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = setView(R.layout.dialog_call_phone, Gravity.BOTTOM);
        TextView tv_phone = view.findViewById(R.id.tv_phone);
        // Set in onCreate because the views exist only once show has created the dialog.
        tv_phone.setText(mPhone);
        tv_phone.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public CallPhoneDialog setPositiveListener(OnPositiveListener l) {
        mPositiveListener = l;
        return this;
    }

    public CallPhoneDialog setNegativeListener(OnNegativeListener l) {
        mNegativeListener = l;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            mPositiveListener.onClick(this);
        } else {
            // Any other clicked view, which here can only be tv_phone, goes to the negative
            // listener; neither listener is null-checked, so set both before a row can be tapped.
            mNegativeListener.onClick(this);
        }
    }

    public interface OnPositiveListener {
        void onClick(CallPhoneDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(CallPhoneDialog dialog);
    }
}

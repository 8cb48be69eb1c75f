package com.raltevex.xianzuan.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raltevex.xianzuan.R;

/**
 * Call confirmation at the bottom of the screen (dialog_call_phone). As in
 * BaseFragmentActivity.showDialog, the positive listener belongs to cancel (tv_cancel) and the
 * negative one to calling (tv_phone, which shows the number); without a listener a tap only
 * closes the dialog.
 */
public class CallPhoneDialog extends Dialog implements View.OnClickListener {
    private String mPhone;
    private OnPositiveListener mPositiveListener;
    private OnNegativeListener mNegativeListener;

    public CallPhoneDialog(Context context, String phone) {
        super(context, R.style.color_dialog);
        mPhone = phone;
    }

    public static CallPhoneDialog show(Context context, String phone) {
        CallPhoneDialog dialog = new CallPhoneDialog(context, phone);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_call_phone, null);
        setContentView(view);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);
        TextView tv_phone = view.findViewById(R.id.tv_phone);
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
        if (v.getId() == R.id.tv_cancel && mPositiveListener != null) {
            mPositiveListener.onClick(this);
        } else if (v.getId() == R.id.tv_phone && mNegativeListener != null) {
            mNegativeListener.onClick(this);
        } else {
            dismiss();
        }
    }

    public interface OnPositiveListener {
        void onClick(CallPhoneDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(CallPhoneDialog dialog);
    }
}

package com.raltevex.xianzuan.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.raltevex.xianzuan.R;

/**
 * Notice dialog on view_update_msg; either button closes it.
 */
public class MsgDialog extends Dialog implements View.OnClickListener {

    public MsgDialog(Context context) {
        super(context, R.style.color_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.view_update_msg, null);
        setContentView(view);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view.findViewById(R.id.cancel_btn).setOnClickListener(this);
        view.findViewById(R.id.sure_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}

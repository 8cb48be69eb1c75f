/*
 * Centred yes/no dialog in which each button calls the optional ItemClick first and then
 * dismisses, so callers need not close it themselves.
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
 * Confirmation dialog with a message and two buttons (view_common); animates in on start and out
 * on dismiss. setContent is called after show, once the views exist.
 */
public class CommonMessagDialog extends AnimDialog implements View.OnClickListener {
    /**
     * Package-visible and assigned only in onCreate.
     */
    TextView tv_content;

    private ItemClick itemClick;

    public CommonMessagDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = setView(R.layout.view_common, Gravity.CENTER);
        tv_content = view.findViewById(R.id.tv_content);
        view.findViewById(R.id.cancel_btn).setOnClickListener(this);
        view.findViewById(R.id.sure_btn).setOnClickListener(this);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                // itemClick may be unset; the dialog still closes.
                if (itemClick != null) itemClick.cancelBtn();
                dismiss();
                break;
            case R.id.sure_btn:
                // Same order as cancel: notify first, then dismiss.
                if (itemClick != null) itemClick.sureBtn();
                dismiss();
                break;
        }
    }

    public interface ItemClick {
        void sureBtn();

        void cancelBtn();
    }

    /**
     * Can be set before or after show, since it is read only when a button is clicked.
     */
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
}

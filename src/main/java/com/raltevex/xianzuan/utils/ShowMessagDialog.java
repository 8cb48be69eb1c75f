package com.raltevex.xianzuan.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.views.widget.dialog.AnimDialog;

/**
 * First-launch agreement dialog (view_show_message); animates in on start and out on dismiss.
 * The two links report rows 1 and 2 and leave it open; accepting stores SHOW_MESSAGE, so later
 * launches skip the dialog, and reports row 4; refusing reports exitApp.
 */
public class ShowMessagDialog extends AnimDialog implements View.OnClickListener {
    private ItemClick itemClick;

    public ShowMessagDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = setView(R.layout.view_show_message, Gravity.CENTER);
        view.findViewById(R.id.cancel_btn).setOnClickListener(this);
        view.findViewById(R.id.out_btn).setOnClickListener(this);
        view.findViewById(R.id.tv_show_msg).setOnClickListener(this);
        view.findViewById(R.id.tv_show_msg_yszc).setOnClickListener(this);
        view.findViewById(R.id.sure_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_show_msg://用户协议
                // The two links report without dismissing, so the agreement is still open when the
                // user comes back.
                if (itemClick != null) itemClick.sureBtn(1);
                break;
            case R.id.tv_show_msg_yszc://隐私协议
                if (itemClick != null) itemClick.sureBtn(2);
                break;
            case R.id.sure_btn://同意
                // The acceptance time in milliseconds is stored before the callback runs, so it is
                // saved whatever the listener does next.
                FileCache.get(getContext()).put(FileNameCache.SHOW_MESSAGE, String.valueOf(System.currentTimeMillis()));
                if (itemClick != null) itemClick.sureBtn(4);
                dismiss();
                break;
            case R.id.cancel_btn:
            // The cancel and out buttons both mean refusal: exitApp is reported, then the dialog
            // closes.
            case R.id.out_btn://不同意
                if (itemClick != null) itemClick.exitApp();
                dismiss();
                break;
        }
    }

    public interface ItemClick {
        void sureBtn(int row);

        void exitApp();
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
}

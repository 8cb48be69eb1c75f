/*
 * Shows a centred message box and reports its two buttons to an optional ItemClick listener.
 * onCreate inflates the layout, wires both buttons to this dialog and keeps the three views that
 * setData then fills, so setData has to follow creation. The title and url from setData stay in
 * fields for the sure button, which notifies the listener, opens the url if there is one, and then
 * closes.
 */
package com.raltevex.xianzuan.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.views.activity.SysetmWebActivity;
import com.raltevex.xianzuan.views.widget.dialog.AnimDialog;

/**
 * Message dialog with a title, text and picture (view_sign_message), e.g. the submit success;
 * animates in on start and out on dismiss. setData is called after show, once the views exist; a
 * given url opens in the in-app web page from the sure button.
 */
public class MessagDialog extends AnimDialog implements View.OnClickListener {
    TextView tv_status_name, tv_msg;
    ImageView iv_image;
    /**
     * Remembered from setData so that onClick can pass them to SysetmWebActivity as its "title"
     * and "url" extras.
     */
    private String mTitle, mUrl;

    private ItemClick itemClick;

    public MessagDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = setView(R.layout.view_sign_message, Gravity.CENTER);
        tv_status_name = view.findViewById(R.id.tv_status_name);
        tv_msg = view.findViewById(R.id.tv_msg);
        iv_image = view.findViewById(R.id.iv_image);
        view.findViewById(R.id.cancel_btn).setOnClickListener(this);
        view.findViewById(R.id.sure_btn).setOnClickListener(this);
    }

    public void setData(String title, String content, String image, String url) {
        mTitle = title;
        mUrl = url;
        tv_status_name.setText(title);
        tv_msg.setText(content);
        ImageUtil.loadPicture(getContext(), iv_image, image, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                // A missing listener is allowed, and either button still closes the dialog.
                if (itemClick != null) itemClick.cancelBtn();
                dismiss();
                break;
            case R.id.sure_btn:
                if (itemClick != null) itemClick.sureBtn();
                // A null or empty url skips the web page, so the button only closes the dialog.
                if (!TextUtils.isEmpty(mUrl)) {
                    Intent intent = new Intent(getContext(), SysetmWebActivity.class);
                    intent.putExtra("title", mTitle);
                    intent.putExtra("url", mUrl);
                    getContext().startActivity(intent);
                }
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

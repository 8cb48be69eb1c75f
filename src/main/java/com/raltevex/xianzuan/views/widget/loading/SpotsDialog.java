package com.raltevex.xianzuan.views.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.raltevex.xianzuan.R;

/**
 * Loading dialog: the progress area with a message under it (dmax_spots_dialog). Touches outside
 * never close it; back closes it only when it was built cancelable.
 */
public class SpotsDialog extends Dialog {
    private CharSequence message;

    public SpotsDialog(Context context, String message, boolean cancelable) {
        super(context, R.style.color_dialog);
        this.message = message;
        // cancelable only decides whether back closes the dialog. The next line turns outside taps
        // off in every case.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dmax_spots_dialog);
        TextView title = findViewById(R.id.dmax_spots_title);
        // The message is applied once at creation, and nothing here changes it afterwards.
        title.setText(message);
    }
}

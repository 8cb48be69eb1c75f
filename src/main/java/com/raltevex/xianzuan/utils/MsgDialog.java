package com.raltevex.xianzuan.utils;

import android.app.Dialog;
import android.content.Context;

import com.raltevex.xianzuan.R;

/**
 * Notice dialog of MyFragment, which builds it but never shows it; hence no content.
 */
public class MsgDialog extends Dialog {

    public MsgDialog(Context context) {
        // Only the color_dialog theme is applied; there is no layout or content.
        super(context, R.style.color_dialog);
    }
}

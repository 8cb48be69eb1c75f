package com.raltevex.xianzuan.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具类：短时显示一条文字提示。
 * The ToastType name only picks a style; all styles show as a plain system toast here.
 */
public class ToastUtil {

    /**
     * Shows a short toast; call it from a thread with a Looper, normally the main thread.
     */
    public static void TextToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void TextNewToast(Context context, String msg) {
        // With no type given, the success style name is passed on.
        TextNewToast(context, msg, "ToastTypeSuccess");
    }

    /**
     * @param type a name from ToastType, e.g. "ToastTypeInfo"
     */
    public static void TextNewToast(Context context, String msg, String type) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

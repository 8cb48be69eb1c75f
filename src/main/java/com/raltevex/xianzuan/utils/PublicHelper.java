/*
 * Opens the phone dialer with the number already filled in.
 */
package com.raltevex.xianzuan.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 公共操作：拨打电话。
 */
public class PublicHelper {

    /**
     * 打开拨号界面并填好号码（ACTION_DIAL，不需要运行时的 CALL_PHONE 授权）。
     */
    public static void callTel(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // This flag is needed when the context is not an Activity, such as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

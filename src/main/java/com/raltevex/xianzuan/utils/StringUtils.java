/*
 * Static helpers that each stand alone. The channel name comes from the manifest, and the
 * signature sorts and hashes request parameters. The clipboard and password helpers act only on
 * the context or views passed in.
 */
package com.raltevex.xianzuan.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 字符串相关工具：渠道名、请求签名、复制到剪贴板、密码显示切换。
 */
public class StringUtils {

    /**
     * 渠道名取自清单 meta-data "CHANNEL"，没有时为 "android"。
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData.get returns an Object, so a numeric channel value is turned into its text
            // form; a missing bundle or key falls through to the default.
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "android";
    }

    /**
     * 请求签名：参数按 key 升序排列，拼成 "k1=v1&k2=v2..."，取其 MD5 的 32 位小写十六进制串。
     */
    public static String getSignStr(HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts the keys without changing the caller's map, e.g. {b=2, a=1}
        // becomes "a=1&b=2"; a null value is appended as the text "null".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0–255 before formatting, e.g. -1
                // gives "ff" and 5 gives "05", so the 16 digest bytes make 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 复制文字到剪贴板并提示。
     */
    public static void copyToClipboard(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
        ToastUtil.TextToast(context, "已复制");
    }

    /**
     * 切换输入框的密码显示/隐藏；图标的 selected 状态表示“显示中”，光标留在末尾。
     */
    public static void showPwd(EditText editText, ImageView imageView) {
        // True means the text is masked now, so it is about to be shown and the icon becomes
        // selected.
        boolean show = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        imageView.setSelected(show);
        // Puts the cursor after the last character, e.g. at 6 for a six-character password.
        editText.setSelection(editText.getText().length());
    }
}

/*
 * Two thin Glide wrappers; loadPicture differs only by the placeholder shown while the image
 * loads.
 */
package com.raltevex.xianzuan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 用 Glide 加载网络图片。
 */
public class ImageUtil {

    /**
     * 加载头像/图标。
     */
    public static void loadHeader(Context context, ImageView imageView, String url) {
        // No placeholder and no size given, so Glide sizes the image to the view.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载图片。
     *
     * @param placeholder 占位图资源 id，0 表示不用占位图
     */
    public static void loadPicture(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }
}

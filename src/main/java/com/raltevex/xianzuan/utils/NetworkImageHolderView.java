/*
 * Supplies one ConvenientBanner page whose image view is created once and then filled for each
 * banner.
 */
package com.raltevex.xianzuan.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.raltevex.xianzuan.model.entity.BannerPro;

/**
 * One ConvenientBanner page: the banner's picture, filling the page.
 */
public class NetworkImageHolderView implements Holder<BannerPro> {
    /**
     * Set by createView and reused by UpdateUI, so the library must create the view before
     * updating it.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerPro data) {
        ImageUtil.loadPicture(context, imageView, data.getPicUrl(), 0);
    }
}

/*
 * Shrinks pager pages as they move off centre and shifts them sideways toward the centre;
 * ViewPager calls transformPage for each page on every scroll step, and a position of 0 means the
 * page is centred.
 */
package com.bigkoo.convenientbanner.listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 *  pager移动效果
 *
 */

public class RotationPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    public RotationPageTransformer() {
    }

    @Override
    public void transformPage(View page, float position) {
        // Scale falls linearly with distance but never goes below 0.85: position 0.1 gives 0.9,
        // and a position of 0.15 or more gives 0.85.
        float scaleFactor = Math.max(MIN_SCALE, 1.0F - Math.abs(position));
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        if (position <= -1.0F) {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position < 0.0F) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else if (position >= 0.0F && position < 1.0F) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else if (position >= 1.0F) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }

        // With width 1000, height 500 and scale 0.85, the margins are 75 and 37.5, so a page to
        // the left moves 56.25 right and any other page moves 56.25 left.
        float horMargin = pageWidth * (1 - scaleFactor) / 2;
        float verMargin = pageHeight * (1 - scaleFactor) / 2;
        if (position < 0){
            page.setTranslationX(horMargin - verMargin / 2);
        } else {
            page.setTranslationX(-horMargin + verMargin / 2);
        }
    }
}

/*
 * Builds a pager whose adapter inflates one image view per URL on demand and removes it when the
 * pager drops the page. The page-change listener and the start-up code both write the indicator
 * text from the same URL array, which is read once from the intent.
 */
package com.raltevex.xianzuan.views.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.utils.ImageUtil;
import com.raltevex.xianzuan.views.base.BaseFragmentActivity;
import com.raltevex.xianzuan.views.widget.HackyViewPager;

/**
 * 查看大图: the "image_urls" array, one page each, opened at "image_index"; the indicator shows
 * the 1-based page over the total, e.g. "2/3".
 */
public class ImagePagerActivity extends BaseFragmentActivity {
    private HackyViewPager pager;
    private TextView indicator;
    private String[] mUrls;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.photo_image_detail_pager;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pager = findViewById(R.id.pager);
        indicator = findViewById(R.id.indicator);
        mUrls = getIntent().getStringArrayExtra("image_urls");
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows the URL array, so the extra must be present.
                return mUrls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the image view itself as the page key, so matching is
                // plain identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated without attaching, so that it can be added to the container once, after
                // the load has started.
                ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.view_image, container, false);
                ImageUtil.loadPicture(mContext, imageView, mUrls[position], 0);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key object is the view added in instantiateItem, so removing it undoes that
                // add.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + mUrls.length);
            }
        });
        // ViewPager clamps an out-of-range index to the first or the last page.
        pager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
        // Set here as well, because staying on page 0 fires no selection.
        indicator.setText((pager.getCurrentItem() + 1) + "/" + mUrls.length);
    }

    @Override
    protected void getContentPresenterImp() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    protected void onClick(int id) {

    }
}

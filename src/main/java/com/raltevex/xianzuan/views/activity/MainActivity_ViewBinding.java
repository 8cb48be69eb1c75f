/*
 * Assigns MainActivity's bottom navigation bar and no-swipe pager from the source view, and
 * releases them in unbind.
 */
package com.raltevex.xianzuan.views.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.views.widget.NoSlideViewPager;

/**
 * Binds MainActivity's bottom bar and page container and clears them again on unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Both lookups throw, naming the field, if the id is absent or the view has a different class.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bviv_bar, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_2, "field 'mViewPager'", NoSlideViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The binding forgets its target first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigationView = null;
    target.mViewPager = null;
  }
}

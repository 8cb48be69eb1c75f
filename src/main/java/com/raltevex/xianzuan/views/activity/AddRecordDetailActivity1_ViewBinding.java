/*
 * Connects AddRecordDetailActivity1's banner, content layout and list fields to the views with the
 * matching ids under a root view. unbind sets those fields back to null.
 */
package com.raltevex.xianzuan.views.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.raltevex.xianzuan.R;

public class AddRecordDetailActivity1_ViewBinding implements Unbinder {
  private AddRecordDetailActivity1 target;

  public AddRecordDetailActivity1_ViewBinding(AddRecordDetailActivity1 target) {
    // With no root given, the window's decor view is searched, which holds the whole content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public AddRecordDetailActivity1_ViewBinding(AddRecordDetailActivity1 target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.lly_content, "field 'layout'", LinearLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddRecordDetailActivity1 target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.layout = null;
    target.recycle_view = null;
  }
}

/*
 * Binds the header title, time, icon and content container of GoodsRecordDetailActivity, looking
 * each up by id in the given root view. With one argument, the root is the window's decor view. A
 * missing view or a wrong type makes findRequiredViewAsType throw, so the layout must hold all
 * four ids. unbind nulls the fields and clears target, and a second unbind throws.
 */
package com.raltevex.xianzuan.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.xianzuan.R;

public class GoodsRecordDetailActivity_ViewBinding implements Unbinder {
  private GoodsRecordDetailActivity target;

  public GoodsRecordDetailActivity_ViewBinding(GoodsRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsRecordDetailActivity_ViewBinding(GoodsRecordDetailActivity target, View source) {
    this.target = target;

    target.tv_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tv_detail_title'", TextView.class);
    target.tv_detail_time = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tv_detail_time'", TextView.class);
    target.lly_content = Utils.findRequiredViewAsType(source, R.id.lly_content, "field 'lly_content'", LinearLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_detail_title = null;
    target.tv_detail_time = null;
    target.lly_content = null;
    target.iv_icon = null;
  }
}

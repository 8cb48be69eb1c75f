/*
 * Wires three view fields of GoodsRecordListActivity from the source view in the constructor and
 * nulls them in unbind; each binding unbinds once.
 */
package com.raltevex.xianzuan.views.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.xianzuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the record list's refresh layout, list and no-data panel and clears them on unbind.
 */
public class GoodsRecordListActivity_ViewBinding implements Unbinder {
  private GoodsRecordListActivity target;

  public GoodsRecordListActivity_ViewBinding(GoodsRecordListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The layout id recycle_view feeds the field named recyclerview; the quoted name is used only
    // in the error raised when the view is missing or of the wrong type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerview'", RecyclerView.class);
    target.lly_nodata = Utils.findRequiredViewAsType(source, R.id.lly_nodata, "field 'lly_nodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsRecordListActivity target = this.target;
    // A second unbind finds the target already gone and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview = null;
    target.lly_nodata = null;
  }
}

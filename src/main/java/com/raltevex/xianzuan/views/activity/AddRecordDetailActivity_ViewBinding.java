/*
 * Fills five view fields of AddRecordDetailActivity from the source view when constructed and
 * empties them again in unbind. unbind may be called only once per binding, and the activity must
 * not read these fields after it.
 */
package com.raltevex.xianzuan.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.raltevex.xianzuan.R;

/**
 * Binds the add-record screen's banner, form list, submit button and permission note, and clears
 * them on unbind.
 */
public class AddRecordDetailActivity_ViewBinding implements Unbinder {
  private AddRecordDetailActivity target;

  public AddRecordDetailActivity_ViewBinding(AddRecordDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class stops binding with an error that names the field.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    target.lly_top_content_update = Utils.findRequiredViewAsType(source, R.id.lly_top_content_update, "field 'lly_top_content_update'", LinearLayout.class);
    target.tv_content_update = Utils.findRequiredViewAsType(source, R.id.tv_content_update, "field 'tv_content_update'", TextView.class);
  }

  @Override
  public void unbind() {
    AddRecordDetailActivity target = this.target;
    // The target reference is dropped first, so calling unbind twice throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.recyclerView = null;
    target.btnSubmit = null;
    target.lly_top_content_update = null;
    // Nulling the fields means the activity no longer holds these views after unbind.
    target.tv_content_update = null;
  }
}

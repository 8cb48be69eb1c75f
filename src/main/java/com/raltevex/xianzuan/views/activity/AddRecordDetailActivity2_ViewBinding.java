/*
 * Looks up three views by id in the source view and stores them in the activity's fields. unbind
 * nulls those fields and forgets the activity, and it can run only once.
 */
package com.raltevex.xianzuan.views.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.raltevex.xianzuan.R;

/**
 * Binds AddRecordDetailActivity2's submit button, banner and form list and clears them on unbind.
 */
public class AddRecordDetailActivity2_ViewBinding implements Unbinder {
  private AddRecordDetailActivity2 target;

  public AddRecordDetailActivity2_ViewBinding(AddRecordDetailActivity2 target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the id is absent or the view is of another
    // type.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddRecordDetailActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind finds null and throws.
    this.target = null;

    target.btnSubmit = null;
    target.convenientBanner = null;
    target.recyclerView = null;
  }
}

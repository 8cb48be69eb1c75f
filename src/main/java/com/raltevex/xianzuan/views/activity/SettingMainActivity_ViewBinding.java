/*
 * Binds the seven settings views into SettingMainActivity's fields by resource id.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type. unbind clears
 * those fields, and a second call throws because the stored target has already been set to null.
 */
package com.raltevex.xianzuan.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.xianzuan.R;

public class SettingMainActivity_ViewBinding implements Unbinder {
  private SettingMainActivity target;

  public SettingMainActivity_ViewBinding(SettingMainActivity target) {
    // With no root view given, lookups start from the window's decor view, which holds the whole
    // content tree.
    this(target, target.getWindow().getDecorView());
  }

  public SettingMainActivity_ViewBinding(SettingMainActivity target, View source) {
    this.target = target;

    target.lly_exit = Utils.findRequiredViewAsType(source, R.id.lly_exit, "field 'lly_exit'", LinearLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_ys = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tv_ys'", TextView.class);
    target.tv_zcxy = Utils.findRequiredViewAsType(source, R.id.tv_zcxy, "field 'tv_zcxy'", TextView.class);
    target.lly_rem_user = Utils.findRequiredViewAsType(source, R.id.lly_rem_user, "field 'lly_rem_user'", LinearLayout.class);
    target.tv_syqd = Utils.findRequiredViewAsType(source, R.id.tv_syqd, "field 'tv_syqd'", TextView.class);
    target.tv_gxqd = Utils.findRequiredViewAsType(source, R.id.tv_gxqd, "field 'tv_gxqd'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingMainActivity target = this.target;
    // target is cleared right after this check, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lly_exit = null;
    target.tv_version = null;
    target.tv_ys = null;
    target.tv_zcxy = null;
    target.lly_rem_user = null;
    target.tv_syqd = null;
    target.tv_gxqd = null;
  }
}

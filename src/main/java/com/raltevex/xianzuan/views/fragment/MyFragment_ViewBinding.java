/*
 * Fills the fragment's fields from its inflated view in the Butter Knife way. Each lookup must
 * succeed for the binder to be built, and the app name is read once from resources. unbind later
 * drops the view references and detaches the binder from the fragment, after which a second unbind
 * throws.
 */
package com.raltevex.xianzuan.views.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.xianzuan.R;

/**
 * Binds MyFragment's views from the inflated fragment_mine and its string resource; unbind clears
 * the views only.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the found view is not of the requested class. So
    // all fourteen views must exist in the layout before the fragment gets any of them.
    target.lly_data = Utils.findRequiredViewAsType(source, R.id.lly_data, "field 'lly_data'", LinearLayout.class);
    target.lly_nodata = Utils.findRequiredViewAsType(source, R.id.lly_nodata, "field 'lly_nodata'", LinearLayout.class);
    target.iv_copy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'iv_copy'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.iv_web = Utils.findRequiredViewAsType(source, R.id.iv_web, "field 'iv_web'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_web = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tv_web'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_login_out = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);

    // The string comes from the source view's context, so it follows that context's configuration
    // at bind time and is not refreshed later.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.appName = res.getString(R.string.app_name);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails the null check above instead of
    // nulling the fields again.
    this.target = null;

    // appName is left as it is: only the view fields are cleared, and the string stays readable
    // after unbind.
    target.lly_data = null;
    target.lly_nodata = null;
    target.iv_copy = null;
    target.iv_right = null;
    target.iv_web = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_web = null;
    target.tv_tel = null;
    target.tv_wx = null;
    target.tv_content = null;
    target.tv_login_out = null;
    target.tv_more = null;
    target.tv_login = null;
  }
}

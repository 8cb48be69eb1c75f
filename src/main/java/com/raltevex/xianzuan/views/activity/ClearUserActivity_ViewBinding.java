/*
 * Binds the eight views that ClearUserActivity declares with @BindView, looking each up by id in
 * the given root view. The one-argument constructor uses the activity window's decor view as that
 * root. Utils.findRequiredViewAsType throws if a view is missing or has the wrong type, so the
 * layout must contain every id. unbind nulls every field and clears target, so a second unbind
 * throws. After this, bt_get_verify is null, which is the case the countdown's null checks guard
 * against.
 */
package com.raltevex.xianzuan.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.xianzuan.R;

public class ClearUserActivity_ViewBinding implements Unbinder {
  private ClearUserActivity target;

  public ClearUserActivity_ViewBinding(ClearUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClearUserActivity_ViewBinding(ClearUserActivity target, View source) {
    this.target = target;

    target.et_forget_newpsw = Utils.findRequiredViewAsType(source, R.id.et_forget_newpsw, "field 'et_forget_newpsw'", EditText.class);
    target.bt_forget_confirm = Utils.findRequiredViewAsType(source, R.id.bt_forget_confirm, "field 'bt_forget_confirm'", Button.class);
    target.et_forget_verify = Utils.findRequiredViewAsType(source, R.id.et_forget_verify, "field 'et_forget_verify'", EditText.class);
    target.bt_get_verify = Utils.findRequiredViewAsType(source, R.id.bt_get_verify, "field 'bt_get_verify'", Button.class);
    target.iv_yj_pwd = Utils.findRequiredViewAsType(source, R.id.iv_yj_pwd, "field 'iv_yj_pwd'", ImageView.class);
    target.et_forget_newpsw1 = Utils.findRequiredViewAsType(source, R.id.et_forget_newpsw1, "field 'et_forget_newpsw1'", EditText.class);
    target.iv_yj_pwd1 = Utils.findRequiredViewAsType(source, R.id.iv_yj_pwd1, "field 'iv_yj_pwd1'", ImageView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    ClearUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_forget_newpsw = null;
    target.bt_forget_confirm = null;
    target.et_forget_verify = null;
    target.bt_get_verify = null;
    target.iv_yj_pwd = null;
    target.et_forget_newpsw1 = null;
    target.iv_yj_pwd1 = null;
    target.tv_user_phone = null;
  }
}

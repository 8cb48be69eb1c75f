/*
 * Connects LoginActivity's eight view fields to the views with matching ids, and clears them again
 * in unbind. Each lookup requires the view to exist and to have the stated type, and its
 * description names the field. unbind works only once, because it clears target and a second call
 * throws IllegalStateException.
 */
package com.raltevex.xianzuan.views.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevex.xianzuan.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Uses the window's decor view as the root for the lookups, so the activity's layout must
   * already be set when this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails here, with the quoted field name in the
    // message.
    target.login_user_name = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'login_user_name'", EditText.class);
    target.et_forget_verify = Utils.findRequiredViewAsType(source, R.id.et_forget_verify, "field 'et_forget_verify'", EditText.class);
    target.login_user_btn = Utils.findRequiredViewAsType(source, R.id.login_user_btn, "field 'login_user_btn'", TextView.class);
    target.iv_del_tel = Utils.findRequiredViewAsType(source, R.id.iv_del_tel, "field 'iv_del_tel'", ImageView.class);
    target.tv_userxy = Utils.findRequiredViewAsType(source, R.id.tv_userxy, "field 'tv_userxy'", TextView.class);
    target.ck_user_xy = Utils.findRequiredViewAsType(source, R.id.ck_user_xy, "field 'ck_user_xy'", CheckBox.class);
    target.tv_userys = Utils.findRequiredViewAsType(source, R.id.tv_userys, "field 'tv_userys'", TextView.class);
    target.bt_get_verify = Utils.findRequiredViewAsType(source, R.id.bt_get_verify, "field 'bt_get_verify'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target being null means unbind has already run, so a second call fails at once instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the references to the views; anything that reads them afterwards,
    // such as the timer callbacks, has to check for null.
    target.login_user_name = null;
    target.et_forget_verify = null;
    target.login_user_btn = null;
    target.iv_del_tel = null;
    target.tv_userxy = null;
    target.ck_user_xy = null;
    target.tv_userys = null;
    target.bt_get_verify = null;
  }
}

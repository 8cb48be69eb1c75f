/*
 * Gives typed access to the eight required child views of the login layout: a check box, two edit
 * texts, an image view and four text views. inflate creates the tree and calls bind, which
 * resolves each child by id. bind throws a NullPointerException with the name of the first child
 * it cannot find; otherwise it wraps the children with the LinearLayout root for getRoot.
 */
package com.raltevex.xianzuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevex.xianzuan.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, while the view with the same id is a Button in the clear-user binding; each
   * binding follows its own layout, so a shared id name does not mean a shared type.
   */
  @NonNull
  public final TextView btGetVerify;

  @NonNull
  public final CheckBox ckUserXy;

  @NonNull
  public final EditText etForgetVerify;

  @NonNull
  public final ImageView ivDelTel;

  @NonNull
  public final TextView loginUserBtn;

  @NonNull
  public final EditText loginUserName;

  @NonNull
  public final TextView tvUserxy;

  @NonNull
  public final TextView tvUserys;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btGetVerify,
      @NonNull CheckBox ckUserXy, @NonNull EditText etForgetVerify, @NonNull ImageView ivDelTel,
      @NonNull TextView loginUserBtn, @NonNull EditText loginUserName, @NonNull TextView tvUserxy,
      @NonNull TextView tvUserys) {
    this.rootView = rootView;
    this.btGetVerify = btGetVerify;
    this.ckUserXy = ckUserXy;
    this.etForgetVerify = etForgetVerify;
    this.ivDelTel = ivDelTel;
    this.loginUserBtn = loginUserBtn;
    this.loginUserName = loginUserName;
    this.tvUserxy = tvUserxy;
    this.tvUserys = tvUserys;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater, because an attaching inflate
    // would return parent instead of the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in constructor-argument order; a null result breaks out with id naming that view,
    // so when several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.bt_get_verify;
      TextView btGetVerify = rootView.findViewById(id);
      if (btGetVerify == null) {
        break missingId;
      }

      id = R.id.ck_user_xy;
      CheckBox ckUserXy = rootView.findViewById(id);
      if (ckUserXy == null) {
        break missingId;
      }

      id = R.id.et_forget_verify;
      EditText etForgetVerify = rootView.findViewById(id);
      if (etForgetVerify == null) {
        break missingId;
      }

      id = R.id.iv_del_tel;
      ImageView ivDelTel = rootView.findViewById(id);
      if (ivDelTel == null) {
        break missingId;
      }

      id = R.id.login_user_btn;
      TextView loginUserBtn = rootView.findViewById(id);
      if (loginUserBtn == null) {
        break missingId;
      }

      id = R.id.login_user_name;
      EditText loginUserName = rootView.findViewById(id);
      if (loginUserName == null) {
        break missingId;
      }

      id = R.id.tv_userxy;
      TextView tvUserxy = rootView.findViewById(id);
      if (tvUserxy == null) {
        break missingId;
      }

      id = R.id.tv_userys;
      TextView tvUserys = rootView.findViewById(id);
      if (tvUserys == null) {
        break missingId;
      }

      // The cast ties bind to a LinearLayout root; any other root type raises a ClassCastException
      // here.
      return new ActivityLoginBinding((LinearLayout) rootView, btGetVerify, ckUserXy,
          etForgetVerify, ivDelTel, loginUserBtn, loginUserName, tvUserxy, tvUserys);
    }
    // Only reached through a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

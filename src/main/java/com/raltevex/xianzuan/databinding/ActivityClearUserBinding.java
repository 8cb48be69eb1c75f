/*
 * Binds the clear-user layout to typed view fields. inflate builds the layout and hands the root
 * to bind. bind looks up each required child by id and fails with a NullPointerException naming
 * the first id it cannot find. On success the views are held as final fields for the caller, and
 * getRoot returns the layout root.
 */
package com.raltevex.xianzuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevex.xianzuan.R;

/**
 * Instances come only from bind through the private constructor, so every field is non-null once
 * an object exists.
 */
public final class ActivityClearUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btForgetConfirm;

  @NonNull
  public final Button btGetVerify;

  @NonNull
  public final EditText etForgetNewpsw;

  @NonNull
  public final EditText etForgetNewpsw1;

  @NonNull
  public final EditText etForgetVerify;

  @NonNull
  public final ImageView ivYjPwd;

  @NonNull
  public final ImageView ivYjPwd1;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvUserPhone;

  private ActivityClearUserBinding(@NonNull LinearLayout rootView,
      @NonNull Button btForgetConfirm, @NonNull Button btGetVerify, @NonNull EditText etForgetNewpsw,
      @NonNull EditText etForgetNewpsw1, @NonNull EditText etForgetVerify,
      @NonNull ImageView ivYjPwd, @NonNull ImageView ivYjPwd1, @NonNull TextView tvMsg,
      @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.btForgetConfirm = btForgetConfirm;
    this.btGetVerify = btGetVerify;
    this.etForgetNewpsw = etForgetNewpsw;
    this.etForgetNewpsw1 = etForgetNewpsw1;
    this.etForgetVerify = etForgetVerify;
    this.ivYjPwd = ivYjPwd;
    this.ivYjPwd1 = ivYjPwd1;
    this.tvMsg = tvMsg;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards, so parent only supplies layout
    // parameters; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_clear_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id set to the first
    // missing view; the check order therefore decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.bt_forget_confirm;
      Button btForgetConfirm = rootView.findViewById(id);
      if (btForgetConfirm == null) {
        break missingId;
      }

      id = R.id.bt_get_verify;
      Button btGetVerify = rootView.findViewById(id);
      if (btGetVerify == null) {
        break missingId;
      }

      id = R.id.et_forget_newpsw;
      EditText etForgetNewpsw = rootView.findViewById(id);
      if (etForgetNewpsw == null) {
        break missingId;
      }

      id = R.id.et_forget_newpsw1;
      EditText etForgetNewpsw1 = rootView.findViewById(id);
      if (etForgetNewpsw1 == null) {
        break missingId;
      }

      id = R.id.et_forget_verify;
      EditText etForgetVerify = rootView.findViewById(id);
      if (etForgetVerify == null) {
        break missingId;
      }

      id = R.id.iv_yj_pwd;
      ImageView ivYjPwd = rootView.findViewById(id);
      if (ivYjPwd == null) {
        break missingId;
      }

      id = R.id.iv_yj_pwd1;
      ImageView ivYjPwd1 = rootView.findViewById(id);
      if (ivYjPwd1 == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-id error.
      return new ActivityClearUserBinding((LinearLayout) rootView, btForgetConfirm, btGetVerify,
          etForgetNewpsw, etForgetNewpsw1, etForgetVerify, ivYjPwd, ivYjPwd1, tvMsg, tvUserPhone);
    }
    // Reached only by a break; the id is turned into its resource name so the message shows a
    // name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

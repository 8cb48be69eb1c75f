/*
 * Binds the view_no_login layout, a LinearLayout root with one text view, tv_login. inflate builds
 * the tree and calls bind. bind requires tv_login and exposes the root twice, through getRoot and
 * as viewNoLogin.
 */
package com.raltevex.xianzuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevex.xianzuan.R;

public final class ViewNoLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final LinearLayout viewNoLogin;

  private ViewNoLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogin,
      @NonNull LinearLayout viewNoLogin) {
    this.rootView = rootView;
    this.tvLogin = tvLogin;
    this.viewNoLogin = viewNoLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false gives the root layout params from that parent. The explicit
   * addView then attaches it only on request and needs a non-null parent.
   */
  @NonNull
  public static ViewNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_no_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoLoginBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the missing view.
    missingId: {
      id = R.id.tv_login;
      TextView tvLogin = (TextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // Same object as the root. Only tv_login is looked up, so it is the only id the error
      // message can name.
      LinearLayout viewNoLogin = (LinearLayout) rootView;

      return new ViewNoLoginBinding((LinearLayout) rootView, tvLogin, viewNoLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

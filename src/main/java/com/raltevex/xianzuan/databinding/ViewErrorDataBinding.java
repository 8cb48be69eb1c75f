/*
 * Binds the view_error_data layout, which has no looked-up children: its root LinearLayout is the
 * only view exposed. inflate builds the tree and bind wraps it with no id checks.
 */
package com.raltevex.xianzuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevex.xianzuan.R;

public final class ViewErrorDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, exposed under the layout's own name.
   */
  @NonNull
  public final LinearLayout viewErrorData;

  private ViewErrorDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewErrorData) {
    this.rootView = rootView;
    this.viewErrorData = viewErrorData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_error_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorDataBinding bind(@NonNull View rootView) {
    // With no child to look up, this explicit check is the only guard, so a null view fails here
    // with the message rootView instead of at a later call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout viewErrorData = (LinearLayout) rootView;

    return new ViewErrorDataBinding((LinearLayout) rootView, viewErrorData);
  }
}

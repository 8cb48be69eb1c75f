/*
 * Binds the view_no_message layout, whose root LinearLayout is the only view exposed. bind looks
 * up no children, so any view that casts to LinearLayout is accepted.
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

public final class ViewNoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewNoMessage;

  private ViewNoMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewNoMessage) {
    this.rootView = rootView;
    this.viewNoMessage = viewNoMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still gets layout params from parent. addView
    // attaches it afterwards when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_no_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoMessageBinding bind(@NonNull View rootView) {
    // This is the only validation bind performs; a null view stops here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout viewNoMessage = (LinearLayout) rootView;

    return new ViewNoMessageBinding((LinearLayout) rootView, viewNoMessage);
  }
}

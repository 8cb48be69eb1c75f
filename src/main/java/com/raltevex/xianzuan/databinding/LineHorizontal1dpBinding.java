/*
 * Wraps the line_horizontal_1dp layout, which has no child views bound, so the binding keeps only
 * its LinearLayout root. inflate builds the view, and bind only checks and casts the root.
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

/**
 * 1dp的分割线
 */
public final class LineHorizontal1dpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LineHorizontal1dpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineHorizontal1dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineHorizontal1dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate returns the root itself; parent only lends layout params.
    View root = inflater.inflate(R.layout.line_horizontal_1dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineHorizontal1dpBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null test on the passed view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root that is not a LinearLayout.
    return new LineHorizontal1dpBinding((LinearLayout) rootView);
  }
}

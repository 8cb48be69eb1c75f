/*
 * Wraps the inflated splash layout, whose root LinearLayout is also exposed as llyTop, so getRoot
 * and llyTop return the same object. inflate builds the tree from R.layout.activity_splash and
 * passes it to bind, which does no child lookups.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyTop;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llyTop) {
    this.rootView = rootView;
    this.llyTop = llyTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding with null fields
    // from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById here, because the root view is the llyTop view; a root of any other
    // type throws ClassCastException.
    LinearLayout llyTop = (LinearLayout) rootView;

    return new ActivitySplashBinding((LinearLayout) rootView, llyTop);
  }
}

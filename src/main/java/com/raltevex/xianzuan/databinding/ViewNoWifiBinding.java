/*
 * Binds the view_no_wifi layout, a LinearLayout root holding one text view, tv_retry. inflate
 * builds the tree and calls bind. bind requires tv_retry, reuses the root as viewNoWifi, and
 * throws with the resource name if tv_retry is absent.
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

public final class ViewNoWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final LinearLayout viewNoWifi;

  private ViewNoWifiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRetry,
      @NonNull LinearLayout viewNoWifi) {
    this.rootView = rootView;
    this.tvRetry = tvRetry;
    this.viewNoWifi = viewNoWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation. Attaching happens through
   * addView when attachToParent is true, so a null parent then throws.
   */
  @NonNull
  public static ViewNoWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_no_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoWifiBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the missing view.
    missingId: {
      id = R.id.tv_retry;
      TextView tvRetry = (TextView) rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      // No lookup is needed: viewNoWifi and rootView are the same LinearLayout. The cast throws
      // ClassCastException if the root has another type.
      LinearLayout viewNoWifi = (LinearLayout) rootView;

      return new ViewNoWifiBinding((LinearLayout) rootView, tvRetry, viewNoWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

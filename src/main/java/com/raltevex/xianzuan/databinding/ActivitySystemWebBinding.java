/*
 * Wraps the inflated system web layout and exposes its time label and the ProgressNewWebView
 * inside it. Either inflate overload builds the tree from R.layout.activity_system_web and calls
 * bind. bind looks up tv_time, then wv_webView, and throws on the first one that is absent, naming
 * it. Only bind calls the private constructor, so both fields are set once and are non-null.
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
import com.raltevex.xianzuan.views.widget.ProgressNewWebView;

public final class ActivitySystemWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ProgressNewWebView wvWebView;

  private ActivitySystemWebBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime,
      @NonNull ProgressNewWebView wvWebView) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.wvWebView = wvWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the next step attaches the view, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_system_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id on the failing lookup; if wv_webView is missing, id equals R.id.wv_webView
    // when the message is built.
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.wv_webView;
      ProgressNewWebView wvWebView = rootView.findViewById(id);
      if (wvWebView == null) {
        break missingId;
      }

      return new ActivitySystemWebBinding((LinearLayout) rootView, tvTime, wvWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

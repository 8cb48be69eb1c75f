/*
 * Wraps the inflated spots dialog layout and exposes its ProgressLayout and title label. Either
 * inflate overload builds the tree from R.layout.dmax_spots_dialog and calls bind. bind finds
 * dmax_spots_progress, then dmax_spots_title, and throws a NullPointerException carrying the
 * resource name of the first id it does not find. The private constructor is called only from bind
 * and sets each field once.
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
import com.raltevex.xianzuan.views.widget.loading.ProgressLayout;

public final class DmaxSpotsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressLayout dmaxSpotsProgress;

  @NonNull
  public final TextView dmaxSpotsTitle;

  private DmaxSpotsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressLayout dmaxSpotsProgress, @NonNull TextView dmaxSpotsTitle) {
    this.rootView = rootView;
    this.dmaxSpotsProgress = dmaxSpotsProgress;
    this.dmaxSpotsTitle = dmaxSpotsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmaxSpotsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmaxSpotsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve layout params; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dmax_spots_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmaxSpotsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order; if the progress view is missing, the title is never searched and
    // the message names dmax_spots_progress.
    missingId: {
      id = R.id.dmax_spots_progress;
      ProgressLayout dmaxSpotsProgress = rootView.findViewById(id);
      if (dmaxSpotsProgress == null) {
        break missingId;
      }

      id = R.id.dmax_spots_title;
      TextView dmaxSpotsTitle = rootView.findViewById(id);
      if (dmaxSpotsTitle == null) {
        break missingId;
      }

      // Casts the root, so a layout whose top element is not a LinearLayout throws
      // ClassCastException here.
      return new DmaxSpotsDialogBinding((LinearLayout) rootView, dmaxSpotsProgress, dmaxSpotsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

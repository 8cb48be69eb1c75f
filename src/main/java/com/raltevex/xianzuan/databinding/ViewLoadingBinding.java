/*
 * Binds the view_loading layout: a FrameLayout root containing a ProgressView and the text_more
 * text view. inflate builds the tree and hands it to bind. bind looks up the two children by id,
 * reuses the root as loadingLayout, and throws naming the first child it cannot find.
 */
package com.raltevex.xianzuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.views.widget.ProgressView;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressView loadProgressBar;

  /**
   * Holds the same FrameLayout as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView textMore;

  private ViewLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressView loadProgressBar, @NonNull FrameLayout loadingLayout,
      @NonNull TextView textMore) {
    this.rootView = rootView;
    this.loadProgressBar = loadProgressBar;
    this.loadingLayout = loadingLayout;
    this.textMore = textMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but the inflater does not attach the root.
   * addView does that when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.load_progress_bar;
      ProgressView loadProgressBar = (ProgressView) rootView.findViewById(id);
      if (loadProgressBar == null) {
        break missingId;
      }

      // This cast sits between the two lookups and needs no null check, since rootView was already
      // dereferenced above.
      FrameLayout loadingLayout = (FrameLayout) rootView;

      id = R.id.text_more;
      TextView textMore = (TextView) rootView.findViewById(id);
      if (textMore == null) {
        break missingId;
      }

      return new ViewLoadingBinding((FrameLayout) rootView, loadProgressBar, loadingLayout,
          textMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_colordialog layout: a dialog body under a LinearLayout root, with a title, a
 * content text and image, negative and positive text buttons, a divider and several LinearLayout
 * containers. inflate creates the tree and bind gathers the children into final fields. Every
 * field except loading is found by id, while loading is the root view itself. A missing id ends
 * bind with a NullPointerException that names the resource.
 */
package com.raltevex.xianzuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevex.xianzuan.R;

public final class LayoutColordialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  /**
   * Declared as a plain View, so bind accepts whatever view class carries the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final LinearLayout llBkg;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds the same object as rootView, as set in bind.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, and it passes the root twice, once as rootView and once as
   * loading.
   */
  private LayoutColordialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull View divider, @NonNull ImageView ivContent,
      @NonNull LinearLayout llBkg, @NonNull LinearLayout llBtnGroup,
      @NonNull LinearLayout llContent, @NonNull LinearLayout loading, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.divider = divider;
    this.ivContent = ivContent;
    this.llBkg = llBkg;
    this.llBtnGroup = llBtnGroup;
    this.llContent = llContent;
    this.loading = loading;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColordialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColordialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root. Attaching, if asked, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_colordialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColordialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups follow field order, btnNegative first and tvTitle last, and only the first absent id
    // is reported.
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.llBkg;
      LinearLayout llBkg = rootView.findViewById(id);
      if (llBkg == null) {
        break missingId;
      }

      id = R.id.llBtnGroup;
      LinearLayout llBtnGroup = rootView.findViewById(id);
      if (llBtnGroup == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // No findViewById here: the root is cast and used directly, so this step cannot break out. A
      // root that is not a LinearLayout throws ClassCastException here, before tvContent is looked
      // up.
      LinearLayout loading = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView; by this point the cast for loading has already
      // passed.
      return new LayoutColordialogBinding((LinearLayout) rootView, btnNegative, btnPositive, divider,
          ivContent, llBkg, llBtnGroup, llContent, loading, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

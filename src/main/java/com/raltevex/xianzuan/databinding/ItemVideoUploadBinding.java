/*
 * Binds the item_video_upload layout: a FrameLayout root with two LinearLayout areas, a delete
 * ImageView, a thumbnail ImageView and a ProgressBar. inflate creates the tree and passes its root
 * to bind. bind finds all five children by id before it builds the binding, so an instance never
 * has a null field; the first child not found ends in a NullPointerException naming its resource.
 */
package com.raltevex.xianzuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevex.xianzuan.R;

public final class ItemVideoUploadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flAdd;

  @NonNull
  public final LinearLayout flOk;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final ProgressBar pbUpload;

  /**
   * Private constructor; it stores the references bind found without checking them again.
   */
  private ItemVideoUploadBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout flAdd,
      @NonNull LinearLayout flOk, @NonNull ImageView ivDelete,
      @NonNull ImageView ivVideoThumbnail, @NonNull ProgressBar pbUpload) {
    this.rootView = rootView;
    this.flAdd = flAdd;
    this.flOk = flOk;
    this.ivDelete = ivDelete;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.pbUpload = pbUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from returning the parent, so bind always receives the layout's
    // own root. Attaching, if asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoUploadBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Five lookups run in field order. The first null breaks out with id still set to that view's
    // id, and the code after the block turns it into the exception.
    missingId: {
      id = R.id.flAdd;
      LinearLayout flAdd = rootView.findViewById(id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.flOk;
      LinearLayout flOk = rootView.findViewById(id);
      if (flOk == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivVideoThumbnail;
      ImageView ivVideoThumbnail = rootView.findViewById(id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.pbUpload;
      ProgressBar pbUpload = rootView.findViewById(id);
      if (pbUpload == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires a FrameLayout.
      return new ItemVideoUploadBinding((FrameLayout) rootView, flAdd, flOk, ivDelete,
          ivVideoThumbnail, pbUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

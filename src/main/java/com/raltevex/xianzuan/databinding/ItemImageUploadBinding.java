/*
 * Binds the item_image_upload layout, whose FrameLayout root holds a LinearLayout add area, a
 * delete ImageView, an image ImageView and a ProgressBar. inflate builds the tree from the layout
 * and hands its root to bind. bind finds each child by id and returns an instance holding the four
 * children and the root. A missing child ends in a NullPointerException naming its resource.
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

public final class ItemImageUploadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar pbUpload;

  /**
   * Private: instances come only from bind, after every child has been found.
   */
  private ItemImageUploadBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout flAdd,
      @NonNull ImageView ivDelete, @NonNull ImageView ivImage, @NonNull ProgressBar pbUpload) {
    this.rootView = rootView;
    this.flAdd = flAdd;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.pbUpload = pbUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root itself. The optional addView then puts it
    // under parent, which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageUploadBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.flAdd;
      LinearLayout flAdd = rootView.findViewById(id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pbUpload;
      ProgressBar pbUpload = rootView.findViewById(id);
      if (pbUpload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a FrameLayout, even when all
      // four children were found.
      return new ItemImageUploadBinding((FrameLayout) rootView, flAdd, ivDelete, ivImage, pbUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

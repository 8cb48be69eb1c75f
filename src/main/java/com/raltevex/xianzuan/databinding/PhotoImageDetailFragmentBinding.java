/*
 * Binds the photo_image_detail_fragment layout: a RelativeLayout root with back and right image
 * buttons, a right text, a page title, an ImageView with a name text, and a ProgressBar named
 * loading. inflate builds the tree from the layout and hands its root to bind. bind finds all
 * seven children by id in field order and returns them with the root in final fields. The first
 * child not found stops bind with a NullPointerException naming its resource.
 */
package com.raltevex.xianzuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevex.xianzuan.R;

public final class PhotoImageDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibRight;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imageName;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvPagetitle;

  @NonNull
  public final TextView tvRight;

  /**
   * Private; only bind calls it, once all seven lookups are non-null.
   */
  private PhotoImageDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibRight, @NonNull ImageView image,
      @NonNull TextView imageName, @NonNull ProgressBar loading, @NonNull TextView tvPagetitle,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibRight = ibRight;
    this.image = image;
    this.imageName = imageName;
    this.loading = loading;
    this.tvPagetitle = tvPagetitle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the result is this layout's root and never the parent. addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_image_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoImageDetailFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The order is ib_back, ib_right, image, imageName, loading, tv_pagetitle, tv_right. For
    // example, with image missing, the error names image and the last four ids are never looked
    // up.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_right;
      ImageButton ibRight = rootView.findViewById(id);
      if (ibRight == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageName;
      TextView imageName = rootView.findViewById(id);
      if (imageName == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_pagetitle;
      TextView tvPagetitle = rootView.findViewById(id);
      if (tvPagetitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, else it throws ClassCastException.
      return new PhotoImageDetailFragmentBinding((RelativeLayout) rootView, ibBack, ibRight, image,
          imageName, loading, tvPagetitle, tvRight);
    }
    // getResourceName gives the full resource name of the id, so the message names the view rather
    // than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

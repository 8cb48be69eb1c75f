/*
 * Binds the lv_item_banner_meeting_list layout: a RelativeLayout root with two ImageViews, image
 * and iv_start. inflate builds the tree, and bind finds both children by id. bind then keeps them
 * with the root in final fields, exposed through getRoot and the public fields.
 */
package com.raltevex.xianzuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevex.xianzuan.R;

public final class LvItemBannerMeetingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivStart;

  /**
   * Private; bind is the only caller and passes views it has already found non-null.
   */
  private LvItemBannerMeetingListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivStart) {
    this.rootView = rootView;
    this.image = image;
    this.ivStart = ivStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemBannerMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemBannerMeetingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.lv_item_banner_meeting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemBannerMeetingListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // image is looked up before iv_start, so if both are missing the message names image.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      return new LvItemBannerMeetingListBinding((RelativeLayout) rootView, image, ivStart);
    }
    // Runs only after a break; id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_goods_record_img layout: a LinearLayout root holding iv_image, a nested
 * LinearLayout lly_image_list, a RelativeLayout rrl_video and tv_item_title. inflate creates the
 * tree and passes it to bind. bind fetches each child by id in a fixed order and throws on the
 * first gap, so callers get either a fully populated binding or an exception.
 */
package com.raltevex.xianzuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevex.xianzuan.R;

public final class ViewGoodsRecordImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llyImageList;

  @NonNull
  public final RelativeLayout rrlVideo;

  @NonNull
  public final TextView tvItemTitle;

  private ViewGoodsRecordImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llyImageList, @NonNull RelativeLayout rrlVideo,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llyImageList = llyImageList;
    this.rrlVideo = rrlVideo;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsRecordImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent without attaching lets the root get layout params suited to that parent. The
   * manual addView runs only when attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static ViewGoodsRecordImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_goods_record_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsRecordImgBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.iv_image;
      // The cast relies on the layout: if the view with this id is not an ImageView, a
      // ClassCastException is thrown instead of the missing-view error.
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lly_image_list;
      LinearLayout llyImageList = (LinearLayout) rootView.findViewById(id);
      if (llyImageList == null) {
        break missingId;
      }

      id = R.id.rrl_video;
      RelativeLayout rrlVideo = (RelativeLayout) rootView.findViewById(id);
      if (rrlVideo == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = (TextView) rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ViewGoodsRecordImgBinding((LinearLayout) rootView, ivImage, llyImageList, rrlVideo,
          tvItemTitle);
    }
    // For example, if iv_image and lly_image_list exist but rrl_video does not, id still holds
    // R.id.rrl_video here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

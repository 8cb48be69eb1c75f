/*
 * Binds the view_sign_message layout, a LinearLayout root holding seven TextViews and one
 * ImageView, to typed final fields. Both inflate overloads end in bind, and bind can also wrap a
 * root that was inflated elsewhere. bind looks up each child by id and returns a binding whose
 * fields never change. A missing child makes it throw a NullPointerException naming the absent id,
 * so renaming or deleting an id in the layout fails at binding time rather than later.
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

public final class ViewSignMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvStartContent;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvTag;

  private ViewSignMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull ImageView ivImage, @NonNull TextView sureBtn, @NonNull TextView tvEndTime,
      @NonNull TextView tvMsg, @NonNull TextView tvStartContent, @NonNull TextView tvStatusName,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.ivImage = ivImage;
    this.sureBtn = sureBtn;
    this.tvEndTime = tvEndTime;
    this.tvMsg = tvMsg;
    this.tvStartContent = tvStartContent;
    this.tvStatusName = tvStatusName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, so whoever adds this
    // view later must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is left to
    // addView because inflating with attach set to true would return the parent instead of the
    // layout root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_sign_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that lookup's id.
    // Lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_start_content;
      TextView tvStartContent = rootView.findViewById(id);
      if (tvStartContent == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextView tvStatusName = rootView.findViewById(id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ViewSignMessageBinding((LinearLayout) rootView, cancelBtn, ivImage, sureBtn,
          tvEndTime, tvMsg, tvStartContent, tvStatusName, tvTag);
    }
    // getResourceName gives the package:type/name form, so an absent tv_msg is reported as
    // ...:id/tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

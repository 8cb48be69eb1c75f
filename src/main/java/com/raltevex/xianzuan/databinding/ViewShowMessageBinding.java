/*
 * Binds the view_show_message layout, a LinearLayout root with seven text views: tv_title, tv_tag,
 * tv_show_msg, tv_show_msg_yszc and three named cancel_btn, out_btn and sure_btn. inflate builds
 * the tree and passes it to bind. bind looks up all seven by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding has every field
 * set.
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

public final class ViewShowMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView outBtn;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView tvShowMsg;

  @NonNull
  public final TextView tvShowMsgYszc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ViewShowMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView outBtn, @NonNull TextView sureBtn, @NonNull TextView tvShowMsg,
      @NonNull TextView tvShowMsgYszc, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.outBtn = outBtn;
    this.sureBtn = sureBtn;
    this.tvShowMsg = tvShowMsg;
    this.tvShowMsgYszc = tvShowMsgYszc;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout params to the root during inflation without attaching it. addView
   * attaches it afterwards only if attachToParent is true, and a null parent in that case throws.
   */
  @NonNull
  public static ViewShowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_show_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShowMessageBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // Lookups run in a fixed order: cancel_btn, out_btn, sure_btn, tv_show_msg,
      // tv_show_msg_yszc, tv_tag, tv_title. If tv_show_msg and tv_tag are both absent, the checks
      // stop at tv_show_msg and only that one is reported.
      id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.out_btn;
      TextView outBtn = (TextView) rootView.findViewById(id);
      if (outBtn == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = (TextView) rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tv_show_msg;
      TextView tvShowMsg = (TextView) rootView.findViewById(id);
      if (tvShowMsg == null) {
        break missingId;
      }

      id = R.id.tv_show_msg_yszc;
      TextView tvShowMsgYszc = (TextView) rootView.findViewById(id);
      if (tvShowMsgYszc == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewShowMessageBinding((LinearLayout) rootView, cancelBtn, outBtn, sureBtn,
          tvShowMsg, tvShowMsgYszc, tvTag, tvTitle);
    }
    // id still holds the last id tried, and getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

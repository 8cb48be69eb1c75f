/*
 * Wraps the top_bar_back layout, whose root is a LinearLayout, and keeps direct references to its
 * two image buttons and two text views so callers avoid repeated lookups. An instance comes from
 * inflate, which builds the view tree and hands it to bind, or from bind on a tree that already
 * exists. bind checks that every required child is present before it builds the object.
 */
package com.raltevex.xianzuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevex.xianzuan.R;

public final class TopBarBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibRight;

  /**
   * Same object as rootView. bind casts the root itself to fill this field rather than looking up
   * a child, so the layout's root serves as the top bar.
   */
  @NonNull
  public final LinearLayout llytTopbar;

  @NonNull
  public final TextView tvPagetitle;

  @NonNull
  public final TextView tvRight;

  private TopBarBackBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibRight, @NonNull LinearLayout llytTopbar,
      @NonNull TextView tvPagetitle, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibRight = ibRight;
    this.llytTopbar = llytTopbar;
    this.tvPagetitle = tvPagetitle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that fit it; attaching is
   * done by hand below. When attachToParent is true, parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static TopBarBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_bar_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarBackBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = (ImageButton) rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_right;
      ImageButton ibRight = (ImageButton) rootView.findViewById(id);
      if (ibRight == null) {
        break missingId;
      }

      LinearLayout llytTopbar = (LinearLayout) rootView;

      id = R.id.tv_pagetitle;
      TextView tvPagetitle = (TextView) rootView.findViewById(id);
      if (tvPagetitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new TopBarBackBinding((LinearLayout) rootView, ibBack, ibRight, llytTopbar,
          tvPagetitle, tvRight);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // ib_back exists but ib_right does not, the message ends with the name of ib_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated mine fragment layout and exposes sixteen child views: four ImageViews, two
 * LinearLayouts, a SmartRefreshLayout and nine TextViews. Either inflate overload builds the tree
 * from R.layout.fragment_mine and passes it to bind. bind resolves each id in the order the fields
 * are declared and throws on the first one that is absent. The private constructor runs only after
 * all sixteen lookups succeed, so no field of a returned binding is null.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The root returned by getRoot; every other field is found beneath it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivWeb;

  @NonNull
  public final LinearLayout llyData;

  @NonNull
  public final LinearLayout llyNodata;

  @NonNull
  public final ImageView man;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeb;

  @NonNull
  public final TextView tvWx;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopy,
      @NonNull ImageView ivRight, @NonNull ImageView ivWeb, @NonNull LinearLayout llyData,
      @NonNull LinearLayout llyNodata, @NonNull ImageView man,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvContent,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginOut, @NonNull TextView tvMore,
      @NonNull TextView tvTel, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvWeb, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivRight = ivRight;
    this.ivWeb = ivWeb;
    this.llyData = llyData;
    this.llyNodata = llyNodata;
    this.man = man;
    this.refreshLayout = refreshLayout;
    this.tvContent = tvContent;
    this.tvLogin = tvLogin;
    this.tvLoginOut = tvLoginOut;
    this.tvMore = tvMore;
    this.tvTel = tvTel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWeb = tvWeb;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the XML root are discarded, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is asked for, so addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Sixteen lookups share one id variable, and a break at any of them jumps to the error path
    // with id naming that view; e.g. a missing tv_login gives a message built from R.id.tv_login
    // after the first eight views were found.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_web;
      ImageView ivWeb = rootView.findViewById(id);
      if (ivWeb == null) {
        break missingId;
      }

      id = R.id.lly_data;
      LinearLayout llyData = rootView.findViewById(id);
      if (llyData == null) {
        break missingId;
      }

      id = R.id.lly_nodata;
      LinearLayout llyNodata = rootView.findViewById(id);
      if (llyNodata == null) {
        break missingId;
      }

      id = R.id.man;
      ImageView man = rootView.findViewById(id);
      if (man == null) {
        break missingId;
      }

      // R.id.refreshLayout is also looked up by the home fragment binding; here it must resolve to
      // a SmartRefreshLayout within this layout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      // R.id.tv_time is shared with the system web binding; in both layouts it must be a TextView
      // or the assignment throws ClassCastException.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_web;
      TextView tvWeb = rootView.findViewById(id);
      if (tvWeb == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException, even though
      // every lookup has already succeeded.
      return new FragmentMineBinding((LinearLayout) rootView, ivCopy, ivRight, ivWeb, llyData,
          llyNodata, man, refreshLayout, tvContent, tvLogin, tvLoginOut, tvMore, tvTel, tvTime,
          tvTitle, tvWeb, tvWx);
    }
    // getResourceName expands the numeric id into its full resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

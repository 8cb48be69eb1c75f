/*
 * Maps the goods-record-list layout onto fields for a no-data container, a RecyclerView and a
 * SmartRefreshLayout. inflate builds the view tree and passes the root to bind. bind looks up the
 * three children by id in a fixed order and throws a NullPointerException naming the first missing
 * one; otherwise it returns the holder.
 */
package com.raltevex.xianzuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevex.xianzuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityGoodsRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyNodata;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Typed as SmartRefreshLayout, so the layout element with id refreshLayout must be that class or
   * a subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityGoodsRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyNodata, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llyNodata = llyNodata;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root joins parent only through the addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsRecordListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On the first null lookup the break skips the constructor call, with id still set to that
    // view's id.
    missingId: {
      id = R.id.lly_nodata;
      LinearLayout llyNodata = rootView.findViewById(id);
      if (llyNodata == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityGoodsRecordListBinding((LinearLayout) rootView, llyNodata, recycleView,
          refreshLayout);
    }
    // getResourceName gives the package-qualified name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

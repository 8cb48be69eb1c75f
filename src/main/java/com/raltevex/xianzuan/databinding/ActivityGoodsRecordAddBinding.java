/*
 * Binds the goods-record-add layout. inflate creates the view tree, and bind finds the submit text
 * view, banner, two containers, list and update text by id and wraps them in an immutable holder.
 * A missing child stops binding with a NullPointerException naming its id, and getRoot returns the
 * LinearLayout root.
 */
package com.raltevex.xianzuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.raltevex.xianzuan.R;

public final class ActivityGoodsRecordAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is a TextView, so the layout view with this id must be a TextView or a subclass, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConvenientBanner convenientBanner;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final LinearLayout llyTopContentUpdate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContentUpdate;

  private ActivityGoodsRecordAddBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ConvenientBanner convenientBanner, @NonNull LinearLayout llyContent,
      @NonNull LinearLayout llyTopContentUpdate, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvContentUpdate) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.convenientBanner = convenientBanner;
    this.llyContent = llyContent;
    this.llyTopContentUpdate = llyTopContentUpdate;
    this.recyclerView = recyclerView;
    this.tvContentUpdate = tvContentUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsRecordAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsRecordAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, so parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_goods_record_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsRecordAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order of the constructor arguments and stop at the first null; id then
    // still holds that view's id for the error built after the block.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.convenientBanner;
      ConvenientBanner convenientBanner = rootView.findViewById(id);
      if (convenientBanner == null) {
        break missingId;
      }

      id = R.id.lly_content;
      LinearLayout llyContent = rootView.findViewById(id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.lly_top_content_update;
      LinearLayout llyTopContentUpdate = rootView.findViewById(id);
      if (llyTopContentUpdate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content_update;
      TextView tvContentUpdate = rootView.findViewById(id);
      if (tvContentUpdate == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; calling bind on any
      // other view type throws a ClassCastException here.
      return new ActivityGoodsRecordAddBinding((LinearLayout) rootView, btnSubmit, convenientBanner,
          llyContent, llyTopContentUpdate, recyclerView, tvContentUpdate);
    }
    // Only a break from the labelled block gets here; getResourceName turns the id into a readable
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

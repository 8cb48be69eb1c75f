/*
 * Wraps one inflated record-list item layout and exposes its two EditTexts, options container,
 * RadioGroup, image RecyclerView and two labels. inflate builds the tree from
 * R.layout.item_add_record_list and passes it to bind. bind looks up the seven ids in field order
 * and throws, naming the first one that is absent. Every field is final and set only by the
 * private constructor, so a binding is complete once bind returns.
 */
package com.raltevex.xianzuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevex.xianzuan.R;

public final class ItemAddRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etMultiline;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvUoloadTex;

  private ItemAddRecordListBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull EditText etMultiline, @NonNull LinearLayout llOptions,
      @NonNull RadioGroup rgOptions, @NonNull RecyclerView rvImages, @NonNull TextView tvLabel,
      @NonNull TextView tvUoloadTex) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.etMultiline = etMultiline;
    this.llOptions = llOptions;
    this.rgOptions = rgOptions;
    this.rvImages = rvImages;
    this.tvLabel = tvLabel;
    this.tvUoloadTex = tvUoloadTex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true the caller's parent gets the
    // view through addView, so it must not be null then.
    View root = inflater.inflate(R.layout.item_add_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddRecordListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id on the failing lookup; e.g. if rvImages is absent, etInput through
    // rgOptions were found and the message names rvImages.
    missingId: {
      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etMultiline;
      EditText etMultiline = rootView.findViewById(id);
      if (etMultiline == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = rootView.findViewById(id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.rgOptions;
      // The generic findViewById types each result by its variable, so a view of a different class
      // under these ids throws ClassCastException at the assignment.
      RadioGroup rgOptions = rootView.findViewById(id);
      if (rgOptions == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvUoloadTex;
      TextView tvUoloadTex = rootView.findViewById(id);
      if (tvUoloadTex == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws ClassCastException if
      // the item's top element is not a LinearLayout.
      return new ItemAddRecordListBinding((LinearLayout) rootView, etInput, etMultiline, llOptions,
          rgOptions, rvImages, tvLabel, tvUoloadTex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

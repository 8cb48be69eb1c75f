/*
 * Wraps the inflated settings layout and finds the eight child views it needs, so callers use
 * final fields instead of repeated findViewById calls. Either inflate overload builds the view
 * tree from R.layout.activity_setting_main and hands it to bind. bind resolves each id in a fixed
 * order and stops at the first one that is absent. The root must be a LinearLayout, because bind
 * casts it before calling the private constructor, the only place the fields are set.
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

public final class ActivitySettingMainBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; every other field is a descendant found inside
   * it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyExit;

  @NonNull
  public final LinearLayout llyRemUser;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvGxqd;

  @NonNull
  public final TextView tvSyqd;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvYs;

  @NonNull
  public final TextView tvZcxy;

  private ActivitySettingMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyExit, @NonNull LinearLayout llyRemUser, @NonNull TextView tvExit,
      @NonNull TextView tvGxqd, @NonNull TextView tvSyqd, @NonNull TextView tvVersion,
      @NonNull TextView tvYs, @NonNull TextView tvZcxy) {
    this.rootView = rootView;
    this.llyExit = llyExit;
    this.llyRemUser = llyRemUser;
    this.tvExit = tvExit;
    this.tvGxqd = tvGxqd;
    this.tvSyqd = tvSyqd;
    this.tvVersion = tvVersion;
    this.tvYs = tvYs;
    this.tvZcxy = tvZcxy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the XML root are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so parent only supplies layout params;
    // the addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_setting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path with id still holding the failed lookup;
    // e.g. if tv_exit is missing, lly_exit and lly_rem_user were found and id equals R.id.tv_exit.
    missingId: {
      id = R.id.lly_exit;
      LinearLayout llyExit = rootView.findViewById(id);
      if (llyExit == null) {
        break missingId;
      }

      id = R.id.lly_rem_user;
      LinearLayout llyRemUser = rootView.findViewById(id);
      if (llyRemUser == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_gxqd;
      TextView tvGxqd = rootView.findViewById(id);
      if (tvGxqd == null) {
        break missingId;
      }

      id = R.id.tv_syqd;
      TextView tvSyqd = rootView.findViewById(id);
      if (tvSyqd == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = rootView.findViewById(id);
      if (tvYs == null) {
        break missingId;
      }

      id = R.id.tv_zcxy;
      TextView tvZcxy = rootView.findViewById(id);
      if (tvZcxy == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySettingMainBinding((LinearLayout) rootView, llyExit, llyRemUser, tvExit,
          tvGxqd, tvSyqd, tvVersion, tvYs, tvZcxy);
    }
    // Turns the failing numeric id into its full resource name, so the message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main layout's bottom navigation bar, top container, a text view and a NoSlideViewPager
 * to typed fields. inflate builds the layout and hands the root to bind. bind finds the four
 * children by id and either returns the holder or throws a NullPointerException naming the first
 * missing id.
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
import com.raltevex.xianzuan.views.widget.NoSlideViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bvivBar;

  @NonNull
  public final LinearLayout llyTopContent;

  @NonNull
  public final TextView tvMenuTwo;

  /**
   * Typed as the app's own NoSlideViewPager, so the layout element with id vp_2 must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final NoSlideViewPager vp2;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bvivBar, @NonNull LinearLayout llyTopContent,
      @NonNull TextView tvMenuTwo, @NonNull NoSlideViewPager vp2) {
    this.rootView = rootView;
    this.bvivBar = bvivBar;
    this.llyTopContent = llyTopContent;
    this.tvMenuTwo = tvMenuTwo;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root instead of parent, because attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup updates id first, so the error names exactly the view that came back null.
    missingId: {
      id = R.id.bviv_bar;
      BottomNavigationView bvivBar = rootView.findViewById(id);
      if (bvivBar == null) {
        break missingId;
      }

      id = R.id.lly_top_content;
      LinearLayout llyTopContent = rootView.findViewById(id);
      if (llyTopContent == null) {
        break missingId;
      }

      id = R.id.tv_menu_two;
      TextView tvMenuTwo = rootView.findViewById(id);
      if (tvMenuTwo == null) {
        break missingId;
      }

      id = R.id.vp_2;
      NoSlideViewPager vp2 = rootView.findViewById(id);
      if (vp2 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, matching the return type of getRoot.
      return new ActivityMainBinding((LinearLayout) rootView, bvivBar, llyTopContent, tvMenuTwo,
          vp2);
    }
    // Built only after a break out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_zone_header layout, a LinearLayout root holding one Banner. inflate creates the
 * view tree and bind looks up the banner by id. A miss makes bind throw, so no binding exists with
 * a null banner.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.youth.banner.Banner;

public final class LayoutZoneHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerNewArea;

  private LayoutZoneHeaderBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerNewArea) {
    this.rootView = rootView;
    this.bannerNewArea = bannerNewArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZoneHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the header detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZoneHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_zone_header, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZoneHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a miss can report the missing view.
    int id;
    missingId: {
      id = R.id.banner_new_area;
      // The lookup's result type comes from this assignment. If the view with this id is not a
      // Banner, a ClassCastException is thrown here instead of the missing-view exception.
      Banner bannerNewArea = ViewBindings.findChildViewById(rootView, id);
      if (bannerNewArea == null) {
        break missingId;
      }

      return new LayoutZoneHeaderBinding((LinearLayout) rootView, bannerNewArea);
    }
    // With a single lookup, a miss always reports banner_new_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

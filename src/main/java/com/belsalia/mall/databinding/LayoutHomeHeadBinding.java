/*
 * Binds the home header layout, a LinearLayout root holding a Banner, a MagicIndicator and a
 * ViewPager2. inflate builds the tree, optionally adds it to a parent, and hands it to bind. bind
 * looks up the three children in a fixed order and returns a holder exposing them. Callers then
 * wire the banner, indicator and pager through these fields. The binding itself does no wiring.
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
import androidx.viewpager2.widget.ViewPager2;

import com.belsalia.mall.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutHomeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final MagicIndicator tabMagicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that only bind creates instances, after every child lookup has succeeded.
   */
  private LayoutHomeHeadBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerHome,
      @NonNull MagicIndicator tabMagicIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.tabMagicIndicator = tabMagicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters. Attaching is a separate step, so with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeadBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    // Lookups run banner, indicator, pager. When several children are absent, the message names
    // the first in that order. For example, with both the indicator and the pager missing, it
    // names tab_magic_indicator.
    missingId: {
      id = R.id.banner_home;
      Banner bannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.tab_magic_indicator;
      MagicIndicator tabMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabMagicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast matches this layout's root. A root of another type throws
      // ClassCastException.
      return new LayoutHomeHeadBinding((LinearLayout) rootView, bannerHome, tabMagicIndicator,
          viewPager);
    }
    // Turns the failing numeric id into a readable resource name, so the exception points at the
    // child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

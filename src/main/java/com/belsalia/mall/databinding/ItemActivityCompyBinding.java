/*
 * Binds the two TextViews of the item_activity_compy layout after inflating its views directly
 * into a caller-supplied parent. The parent then serves as the holder's root. bind throws naming
 * the first id it cannot find.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ItemActivityCompyBinding implements ViewBinding {
  /**
   * Holds the parent container passed to inflate or the view passed to bind. It is not cast to any
   * layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftTip;

  private ItemActivityCompyBinding(@NonNull View rootView, @NonNull TextView tvGift,
      @NonNull TextView tvGiftTip) {
    this.rootView = rootView;
    this.tvGift = tvGift;
    this.tvGiftTip = tvGiftTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityCompyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so null is checked explicitly and rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the layout's views to it.
    inflater.inflate(R.layout.item_activity_compy, parent);
    // The views are now children of parent, so the lookup starts there.
    return bind(parent);
  }

  @NonNull
  public static ItemActivityCompyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search so the error path can name the failing id.
      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_tip;
      TextView tvGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTip == null) {
        break missingId;
      }

      // Reached only when both tv_gift and tv_gift_tip were found.
      return new ItemActivityCompyBinding(rootView, tvGift, tvGiftTip);
    }
    // id is the first missing view, e.g. R.id.tv_gift_tip if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

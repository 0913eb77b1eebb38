/*
 * Binds the item_good_sepc_select layout to typed fields. inflate turns the layout into a view
 * tree and hands its root to bind, which resolves two FlexboxLayout and two TextView children by
 * id and wraps them with the LinearLayout root. The holder only stores references. After one bind
 * call, a caller reaches the views through the public final fields, and getRoot returns the top
 * view to place in a container.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.FlexboxLayout;

public final class ItemGoodSepcSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexFirst;

  @NonNull
  public final FlexboxLayout flexSecond;

  @NonNull
  public final TextView tvSpuGroupNameFirst;

  @NonNull
  public final TextView tvSpuGroupNameSecond;

  private ItemGoodSepcSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexFirst, @NonNull FlexboxLayout flexSecond,
      @NonNull TextView tvSpuGroupNameFirst, @NonNull TextView tvSpuGroupNameSecond) {
    this.rootView = rootView;
    this.flexFirst = flexFirst;
    this.flexSecond = flexSecond;
    this.tvSpuGroupNameFirst = tvSpuGroupNameFirst;
    this.tvSpuGroupNameSecond = tvSpuGroupNameSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodSepcSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodSepcSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by hand just below, and a null parent with attachToParent true fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_good_sepc_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodSepcSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null one leaves the block with id still set to
    // it. For example, if flex_first resolves but flex_second does not, the exception names
    // flex_second and the two text views are never searched.
    missingId: {
      id = R.id.flex_first;
      FlexboxLayout flexFirst = ViewBindings.findChildViewById(rootView, id);
      if (flexFirst == null) {
        break missingId;
      }

      id = R.id.flex_second;
      FlexboxLayout flexSecond = ViewBindings.findChildViewById(rootView, id);
      if (flexSecond == null) {
        break missingId;
      }

      id = R.id.tv_spu_group_name_first;
      TextView tvSpuGroupNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSpuGroupNameFirst == null) {
        break missingId;
      }

      id = R.id.tv_spu_group_name_second;
      TextView tvSpuGroupNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSpuGroupNameSecond == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. Any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new ItemGoodSepcSelectBinding((LinearLayout) rootView, flexFirst, flexSecond,
          tvSpuGroupNameFirst, tvSpuGroupNameSecond);
    }
    // getResourceName turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_new_area_rule layout, a LinearLayout root with two TextViews, to typed fields.
 * inflate builds the tree and passes its root to bind. bind looks up tv_rule_msg, then
 * tv_rule_name, and builds the binding only if both are found; otherwise it throws, naming the
 * first one missing.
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

public final class ItemNewAreaRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRuleMsg;

  @NonNull
  public final TextView tvRuleName;

  /**
   * Private; reached only from bind once both text views are known to be non-null.
   */
  private ItemNewAreaRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRuleMsg,
      @NonNull TextView tvRuleName) {
    this.rootView = rootView;
    this.tvRuleMsg = tvRuleMsg;
    this.tvRuleName = tvRuleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAreaRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAreaRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_new_area_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAreaRuleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.tv_rule_msg;
      TextView tvRuleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleMsg == null) {
        break missingId;
      }

      // Reached only when tv_rule_msg was found, so a failure here always names tv_rule_name.
      id = R.id.tv_rule_name;
      TextView tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemNewAreaRuleBinding((LinearLayout) rootView, tvRuleMsg, tvRuleName);
    }
    // Names the first missing id, for example "com.belsalia.mall:id/tv_rule_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

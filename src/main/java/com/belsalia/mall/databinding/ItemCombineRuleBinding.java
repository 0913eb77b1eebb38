/*
 * Wraps the item_combine_rule layout, holding its two text views for a rule's message and name.
 * Either inflate overload passes the new root to bind. bind returns a binding only when both views
 * exist under the root, and otherwise throws a NullPointerException naming the missing id.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ItemCombineRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRuleMsg;

  @NonNull
  public final TextView tvRuleName;

  private ItemCombineRuleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRuleMsg,
      @NonNull TextView tvRuleName) {
    this.rootView = rootView;
    this.tvRuleMsg = tvRuleMsg;
    this.tvRuleName = tvRuleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCombineRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCombineRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root, not parent; parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_combine_rule, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCombineRuleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks here and skips the return, with id set to the absent view.
    missingId: {
      id = R.id.tv_rule_msg;
      TextView tvRuleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleMsg == null) {
        break missingId;
      }

      id = R.id.tv_rule_name;
      TextView tvRuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleName == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the layout root is another
      // type.
      return new ItemCombineRuleBinding((ConstraintLayout) rootView, tvRuleMsg, tvRuleName);
    }
    // For example, with tv_rule_msg absent, the first lookup breaks at once and tv_rule_name is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

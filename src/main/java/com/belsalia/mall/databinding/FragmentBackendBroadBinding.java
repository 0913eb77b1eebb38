/*
 * Gives typed access to the fifteen child views of the fragment_backend_broad layout and to its
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves the children by id in
 * the order the fields are declared. It builds the binding only when every child exists; otherwise
 * it throws, naming the first id it could not find. The fields are public and final, so callers
 * read the views directly but cannot replace them.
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

public final class FragmentBackendBroadBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout only after all fifteen lookups have succeeded, so a
   * root of the wrong type surfaces as a ClassCastException rather than a missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout containerBalance;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tip4;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvQuerySettlement;

  @NonNull
  public final TextView tvWaitSettlement;

  /**
   * Private, so bind is the only way to build a binding; the constructor stores exactly the views
   * bind found, none of them null.
   */
  private FragmentBackendBroadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPay, @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2,
      @NonNull ConstraintLayout containerBalance, @NonNull TextView tip, @NonNull TextView tip2,
      @NonNull TextView tip3, @NonNull TextView tip4, @NonNull TextView tvBalance,
      @NonNull TextView tvCategory, @NonNull TextView tvCount, @NonNull TextView tvPayment,
      @NonNull TextView tvQuery, @NonNull TextView tvQuerySettlement,
      @NonNull TextView tvWaitSettlement) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.containerBalance = containerBalance;
    this.tip = tip;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.tvBalance = tvBalance;
    this.tvCategory = tvCategory;
    this.tvCount = tvCount;
    this.tvPayment = tvPayment;
    this.tvQuery = tvQuery;
    this.tvQuerySettlement = tvQuerySettlement;
    this.tvWaitSettlement = tvWaitSettlement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackendBroadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent, so the root's own layout_ attributes have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackendBroadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and the result is
    // the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_backend_broad, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackendBroadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id takes that view's id, so a break leaves it naming the view that was
    // not found. If btn_pay through tip4 are found but tv_balance is missing, id holds
    // R.id.tv_balance and the six remaining lookups are skipped.
    missingId: {
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.container_balance;
      ConstraintLayout containerBalance = ViewBindings.findChildViewById(rootView, id);
      if (containerBalance == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip3;
      TextView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tip4;
      TextView tip4 = ViewBindings.findChildViewById(rootView, id);
      if (tip4 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_query_settlement;
      TextView tvQuerySettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvQuerySettlement == null) {
        break missingId;
      }

      id = R.id.tv_wait_settlement;
      TextView tvWaitSettlement = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitSettlement == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order: many neighbouring
      // parameters share the TextView type, so a swap would still compile and bind the wrong
      // views.
      return new FragmentBackendBroadBinding((ConstraintLayout) rootView, btnPay, cl1, cl2,
          containerBalance, tip, tip2, tip3, tip4, tvBalance, tvCategory, tvCount, tvPayment,
          tvQuery, tvQuerySettlement, tvWaitSettlement);
    }
    // Runs only after a break; getResourceName gives the full package:type/name form of the
    // missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

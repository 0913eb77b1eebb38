/*
 * Binds the stock details screen layout to typed view references. inflate builds the view tree
 * from R.layout.activity_backend_stock_details, may attach it to a parent, and passes the root to
 * bind. bind finds each required child by ID and builds the binding, one field of which is a
 * nested title-bar binding. Callers must go through inflate or bind, since the constructor is
 * private.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.xw.repo.XEditText;

public final class ActivityBackendStockDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final XEditText searchInput;

  @NonNull
  public final ViewTitleBarBinding toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCount;

  private ActivityBackendStockDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnScan, @NonNull RecyclerView rv, @NonNull XEditText searchInput,
      @NonNull ViewTitleBarBinding toolbar, @NonNull TextView tvBalance,
      @NonNull TextView tvCategory, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.rv = rv;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvCategory = tvCategory;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackendStockDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackendStockDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and attaching is done separately below, so root is the
    // layout's own root and never the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_backend_stock_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackendStockDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if btn_scan is absent the block exits with id = R.id.btn_scan,
    // and the message ends in a name such as com.belsalia.mall:id/btn_scan.
    missingId: {
      id = R.id.btn_scan;
      ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_input;
      XEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is wrapped in ViewTitleBarBinding, and this class exposes that binding
      // rather than the raw view.
      ViewTitleBarBinding binding_toolbar = ViewTitleBarBinding.bind(toolbar);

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

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityBackendStockDetailsBinding((ConstraintLayout) rootView, btnScan, rv,
          searchInput, binding_toolbar, tvBalance, tvCategory, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

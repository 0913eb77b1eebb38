/*
 * Binds the activity_invoice_detail_preview layout, a ConstraintLayout root with a FrameLayout and
 * a WebView, to typed fields. The inflate overloads create the layout and call bind. bind requires
 * both ids and throws a NullPointerException naming the first one absent.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ActivityInvoiceDetailPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flToolbar;

  /**
   * A platform WebView; the binding only finds it and sets nothing on it.
   */
  @NonNull
  public final WebView pdfView;

  private ActivityInvoiceDetailPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flToolbar, @NonNull WebView pdfView) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceDetailPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, which receives the root by addView once inflation
   * is done.
   */
  @NonNull
  public static ActivityInvoiceDetailPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice_detail_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * fl_toolbar is checked before pdf_view, so if both are missing the message names fl_toolbar.
   */
  @NonNull
  public static ActivityInvoiceDetailPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.fl_toolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      WebView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The cast requires the androidx ConstraintLayout at the root of the layout; any other root
      // class throws ClassCastException.
      return new ActivityInvoiceDetailPreviewBinding((ConstraintLayout) rootView, flToolbar,
          pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

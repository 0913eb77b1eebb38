/*
 * Binds the number_adder_layout layout: a LinearLayout root with a count edit field and two text
 * views named for adding and reducing. bind looks them up in the order et_count, tv_add,
 * tv_reduce. The first one absent stops the binding and is named in the exception.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class NumberAdderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvReduce;

  private NumberAdderLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull TextView tvAdd, @NonNull TextView tvReduce) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.tvAdd = tvAdd;
    this.tvReduce = tvReduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberAdderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller decides where the adder goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberAdderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.number_adder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberAdderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a miss can report the missing view.
    int id;
    missingId: {
      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      // Reached only if et_count was found. A miss here reports tv_add even if tv_reduce is also
      // absent.
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Another top-level type fails with a ClassCastException.
      return new NumberAdderLayoutBinding((LinearLayout) rootView, etCount, tvAdd, tvReduce);
    }
    // id names the id that failed. For example, with et_count and tv_add present but tv_reduce
    // absent, the message names tv_reduce.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

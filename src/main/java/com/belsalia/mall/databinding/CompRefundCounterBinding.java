/*
 * Binds the comp_refund_counter layout, inflated directly into a caller's parent, to its two
 * TextView buttons and its EditText. inflate attaches the layout to the parent and then calls bind
 * on that parent. bind finds each child by id in a fixed order and throws on the first one
 * missing, so a returned binding always has all three fields set.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class CompRefundCounterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnMinus;

  @NonNull
  public final TextView btnPlus;

  @NonNull
  public final EditText etInputNum;

  private CompRefundCounterBinding(@NonNull View rootView, @NonNull TextView btnMinus,
      @NonNull TextView btnPlus, @NonNull EditText etInputNum) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.etInputNum = etInputNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompRefundCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because this variant cannot inflate without one: both
    // the attach step and the later bind depend on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.comp_refund_counter, parent);
    return CompRefundCounterBinding.bind(parent);
  }

  @NonNull
  public static CompRefundCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_minus;
      TextView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      TextView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.et_input_num;
      EditText etInputNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputNum == null) {
        break missingId;
      }

      return new CompRefundCounterBinding(rootView, btnMinus, btnPlus, etInputNum);
    }
    // The message names the first missing id; for example, it names et_input_num when both buttons
    // were found but the input field was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

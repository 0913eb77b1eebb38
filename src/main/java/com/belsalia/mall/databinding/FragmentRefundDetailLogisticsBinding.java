/*
 * Provides typed references into the refund logistics layout: an input field, a row container, a
 * name label and a custom select text view under a LinearLayout root. inflate creates the view
 * tree, and bind resolves the four children by id. bind builds the holder only when all four are
 * present and otherwise throws with the absent view's resource name.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.belsalia.mall.view.textview.SpecialTextView;

public final class FragmentRefundDetailLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLogisticsNo;

  @NonNull
  public final RelativeLayout rlLogistics;

  @NonNull
  public final TextView tvLogisticsName;

  @NonNull
  public final SpecialTextView tvSelect;

  /**
   * Reached only from bind, after each argument has been found, which is why every field can be
   * declared non-null.
   */
  private FragmentRefundDetailLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLogisticsNo, @NonNull RelativeLayout rlLogistics,
      @NonNull TextView tvLogisticsName, @NonNull SpecialTextView tvSelect) {
    this.rootView = rootView;
    this.etLogisticsNo = etLogisticsNo;
    this.rlLogistics = rlLogistics;
    this.tvLogisticsName = tvLogisticsName;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundDetailLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundDetailLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. If attachToParent is true, the root is then appended as the
    // last child of the same parent its layout params were generated from.
    View root = inflater.inflate(R.layout.fragment_refund_detail_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundDetailLogisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.et_logistics_no;
      EditText etLogisticsNo = ViewBindings.findChildViewById(rootView, id);
      if (etLogisticsNo == null) {
        break missingId;
      }

      id = R.id.rl_logistics;
      RelativeLayout rlLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rlLogistics == null) {
        break missingId;
      }

      id = R.id.tv_logistics_name;
      TextView tvLogisticsName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsName == null) {
        break missingId;
      }

      id = R.id.tv_select;
      // SpecialTextView is matched only by id here. The element in the layout must be this class
      // or a subclass, or the assignment fails with ClassCastException.
      SpecialTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      return new FragmentRefundDetailLogisticsBinding((LinearLayout) rootView, etLogisticsNo,
          rlLogistics, tvLogisticsName, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

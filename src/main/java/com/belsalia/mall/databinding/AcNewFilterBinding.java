/*
 * Connects the ac_new_filter layout to typed references for its root LinearLayout and eleven child
 * views, none of which uses a nested binding. The two inflate overloads build the view tree and
 * both end in bind. bind resolves each child id in declaration order and constructs the binding
 * only when every lookup succeeds. The first child found missing ends the search and is reported
 * through a NullPointerException that carries its resource name.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;
import com.xw.repo.XEditText;

public final class AcNewFilterBinding implements ViewBinding {
  /**
   * This field is returned by getRoot. Its type means bind accepts only a LinearLayout as the
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flShopCard;

  @NonNull
  public final ImageView imgActionLeft;

  @NonNull
  public final ImageView imgActionRight;

  @NonNull
  public final RelativeLayout llTitleDefault;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final XEditText searchInput;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvTabShopCartNum;

  @NonNull
  public final TextView txtActionRight;

  @NonNull
  public final TextView txtActionTitle;

  private AcNewFilterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flShopCard, @NonNull ImageView imgActionLeft,
      @NonNull ImageView imgActionRight, @NonNull RelativeLayout llTitleDefault,
      @NonNull RecyclerView rv, @NonNull XEditText searchInput, @NonNull TextView tvFilterName,
      @NonNull TextView tvTabShopCartNum, @NonNull TextView txtActionRight,
      @NonNull TextView txtActionTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flShopCard = flShopCard;
    this.imgActionLeft = imgActionLeft;
    this.imgActionRight = imgActionRight;
    this.llTitleDefault = llTitleDefault;
    this.rv = rv;
    this.searchInput = searchInput;
    this.tvFilterName = tvFilterName;
    this.tvTabShopCartNum = tvTabShopCartNum;
    this.txtActionRight = txtActionRight;
    this.txtActionTitle = txtActionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcNewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shorthand for inflating with no parent, which leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcNewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater derive the root's layout
    // params from it. Any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.ac_new_filter, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcNewFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search. When a break leaves this block, id therefore holds the
    // lookup that failed, and the lines after the block rely on that value.
    missingId: {
      id = R.id.fl_container;
      // The found view is cast to the variable's declared type. If a view of another class is
      // under this id, ClassCastException is thrown and the break is never reached.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_shop_card;
      FrameLayout flShopCard = ViewBindings.findChildViewById(rootView, id);
      if (flShopCard == null) {
        break missingId;
      }

      id = R.id.img_action_left;
      ImageView imgActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgActionLeft == null) {
        break missingId;
      }

      id = R.id.img_action_right;
      ImageView imgActionRight = ViewBindings.findChildViewById(rootView, id);
      if (imgActionRight == null) {
        break missingId;
      }

      id = R.id.ll_title_default;
      RelativeLayout llTitleDefault = ViewBindings.findChildViewById(rootView, id);
      if (llTitleDefault == null) {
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

      id = R.id.tv_filter_name;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      id = R.id.tv_tab_shop_cart_num;
      TextView tvTabShopCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTabShopCartNum == null) {
        break missingId;
      }

      id = R.id.txt_action_right;
      TextView txtActionRight = ViewBindings.findChildViewById(rootView, id);
      if (txtActionRight == null) {
        break missingId;
      }

      id = R.id.txt_action_title;
      TextView txtActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtActionTitle == null) {
        break missingId;
      }

      // This line runs only after all eleven null checks pass. A root that is not a LinearLayout
      // fails this cast.
      return new AcNewFilterBinding((LinearLayout) rootView, flContainer, flShopCard, imgActionLeft,
          imgActionRight, llTitleDefault, rv, searchInput, tvFilterName, tvTabShopCartNum,
          txtActionRight, txtActionTitle);
    }
    // Example: if txt_action_title is the only missing view, the ten earlier lookups succeed and
    // id ends as R.id.txt_action_title. The message then reads "Missing required view with ID:"
    // followed by a name of the form package:id/txt_action_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_dialog_auth, a LinearLayout root holding two ImageViews, btn_go_auth and
 * btn_re_login. Callers inflate through either overload or pass an existing tree to bind. bind
 * checks btn_go_auth first and then btn_re_login, throwing a NullPointerException named after the
 * first one absent; otherwise it returns the holder with both set.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class FragmentDialogAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so the view with this ID must be an ImageView or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ImageView btnGoAuth;

  @NonNull
  public final ImageView btnReLogin;

  private FragmentDialogAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnGoAuth,
      @NonNull ImageView btnReLogin) {
    this.rootView = rootView;
    this.btnGoAuth = btnGoAuth;
    this.btnReLogin = btnReLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attachment is done by the addView below, at most
    // once, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAuthBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id still holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.btn_go_auth;
      ImageView btnGoAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnGoAuth == null) {
        break missingId;
      }

      id = R.id.btn_re_login;
      ImageView btnReLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnReLogin == null) {
        break missingId;
      }

      return new FragmentDialogAuthBinding((LinearLayout) rootView, btnGoAuth, btnReLogin);
    }
    // For example, a tree lacking btn_re_login reaches here with id equal to R.id.btn_re_login,
    // giving a message ending in "id/btn_re_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

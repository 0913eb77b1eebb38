/*
 * Gives typed access to a countdown made of four text views for days, hours, minutes and seconds.
 * inflate adds the layout's views straight into a required parent and binds that parent, so the
 * parent is the root. bind looks the four views up from the largest unit to the smallest and stops
 * at the first missing one, naming it in the exception.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class LayoutSeckillCountDownBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate or bind, kept as a plain View with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  private LayoutSeckillCountDownBinding(@NonNull View rootView, @NonNull TextView tvDay,
      @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeckillCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the views need a parent to be
    // inflated into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent. The return value is ignored, and
    // parent is what bind searches and wraps.
    inflater.inflate(R.layout.layout_seckill_count_down, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSeckillCountDownBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing child view.
    int id;
    // The lookups run from tv_day to tv_second. If hours and seconds are both missing, the error
    // names tv_hour, because that lookup runs first.
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any view containing the four ids can be bound.
      return new LayoutSeckillCountDownBinding(rootView, tvDay, tvHour, tvMinute, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

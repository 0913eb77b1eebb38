/*
 * Binds hot search words to numbered rows. Each rank badge gets a rounded gradient background,
 * with the first three rows drawn from their own colour pairs and every later row in one flat
 * colour.
 */
package com.belsalia.mall.ui.search;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.HotSearchResp;
import com.belsalia.mall.uiutils.DrawableUtils;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.ViewUtils;

import java.util.List;

public class HotWordAdapter extends BaseQuickAdapter<HotSearchResp.HotWord, BaseViewHolder> {

  public HotWordAdapter(List<HotSearchResp.HotWord> data) {
    super(R.layout.item_hot_word, data);
  }


  @Override
  protected void convert(BaseViewHolder helper, HotSearchResp.HotWord item) {
    int color0;
    int color1;

    TextView idTv = helper.getView(R.id.tv_num);
    // The colour pair depends on the row's layout position. Positions 0, 1 and 2 each get their
    // own two-stop gradient, and position 3 onward uses the same value twice, so the badge shows a
    // single colour.
    if (helper.getLayoutPosition() == 0) {
      color0 = 0xFFEC8042;
      color1 = 0xFFE82619;
    } else if (helper.getLayoutPosition() == 1) {
      color0 = 0xFFEE9460;
      color1 = 0xFFE85919;
    } else if (helper.getLayoutPosition() == 2) {
      color0 = 0xFFF9BC51;
      color1 = 0xFFF58543;
    } else {
      color0 = 0xFFC8C8C8;
      color1 = 0xFFC8C8C8;
    }

    ViewUtils.setBackgroundDrawable(idTv, DrawableUtils
        .makeGradientRoundDrawable(new int[]{color0, color1}, UIUtils.dip2px(3),
            GradientDrawable.Orientation.LEFT_RIGHT));

    // The rank shown is the adapter position plus one, so the first row reads "1" and the fourth
    // reads "4".
    helper.setText(R.id.tv_num, (1 + helper.getAdapterPosition()) + "");
    // Appending an empty string turns a null search word into the text "null" rather than failing.
    helper.setText(R.id.tv_title, item.getSearch() + "");
  }
}

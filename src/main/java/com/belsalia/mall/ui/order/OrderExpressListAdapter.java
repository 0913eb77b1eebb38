/*
 * Renders tracking events as a vertical timeline. The first row gets a blue dot and title with no
 * line above, the last row a grey dot with no line below, and middle rows grey with both lines. A
 * list with a single row also hides that row's bottom line.
 */
package com.belsalia.mall.ui.order;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.OrderExpressListResponse;

import java.util.List;

public class OrderExpressListAdapter extends BaseQuickAdapter<OrderExpressListResponse.ExpressItemList, BaseViewHolder> {
    public OrderExpressListAdapter(List<OrderExpressListResponse.ExpressItemList> data) {
        super(R.layout.item_express, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderExpressListResponse.ExpressItemList item) {
        View lineTop = helper.getView(R.id.line_top);
        View lineBottom = helper.getView(R.id.line_bottom);
        View dot = helper.getView(R.id.dot);
        TextView tvTitle = helper.getView(R.id.tv_title);
        // Rows are recycled, so each branch sets the views it needs. The middle branch turns both
        // lines back on; for three items, row 0 hides the top line, row 2 hides the bottom line,
        // and row 1 shows both.
        if(helper.getLayoutPosition()==0){
            lineTop.setVisibility(View.INVISIBLE);
            dot.setBackgroundResource(R.drawable.shape_dot_1084d1_7);
            tvTitle.setTextColor(helper.itemView.getResources().getColor(R.color.color_1084D1));
        }else if(helper.getLayoutPosition() == getItemCount()-1){
            lineBottom.setVisibility(View.INVISIBLE);
            dot.setBackgroundResource(R.drawable.shape_dot_bbbbbb_7);
            tvTitle.setTextColor(helper.itemView.getResources().getColor(R.color.color_999999));
        }else{
            lineTop.setVisibility(View.VISIBLE);
            dot.setBackgroundResource(R.drawable.shape_dot_bbbbbb_7);
            lineBottom.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(helper.itemView.getResources().getColor(R.color.color_999999));
        }
        // A single row takes the first branch, which never hides the bottom line, so it is hidden
        // here to avoid a line trailing below the only event.
        if(getData().size()==1){
            lineBottom.setVisibility(View.INVISIBLE);
        }
        // Each row shows the event's remark as its title and its accept time beneath it.
        helper.setText(R.id.tv_title,item.getRemark());
        helper.setText(R.id.tv_time,item.getAcceptTime());
    }
}

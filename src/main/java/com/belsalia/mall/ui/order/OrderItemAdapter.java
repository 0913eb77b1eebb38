/*
 * Binds address entries (AddressListResponse.OneAddress) to rows of the address-list layout. Name
 * and mobile are joined as the title, the address is the subtitle, and an isDefault value of 1
 * shows the default icon, red text and a checked box on the toggle.
 */
package com.belsalia.mall.ui.order;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.http.bean.AddressListResponse;

import java.util.List;

public class OrderItemAdapter extends BaseQuickAdapter<AddressListResponse.OneAddress, BaseViewHolder> {

    public OrderItemAdapter(List<AddressListResponse.OneAddress> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListResponse.OneAddress item) {
        helper.setText(R.id.tv_title,item.getReceiptPersonName()+" "+item.getReceiptMobile());
        helper.setText(R.id.tv_sub_title,item.getReceiptAddress());
        TextView tv_setting_default = helper.getView(R.id.tv_toggle_default);
        TextView tv_title = helper.getView(R.id.tv_title);
        //是否默认收货地址，1为默认
        if (item.getIsDefault() ==1){
            // Sets the default-marker icon to the right of the title.
            tv_title.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icon_default,0);

            tv_setting_default.setTextColor(tv_setting_default.getResources().getColor(R.color.color_ed0d0d));
            tv_setting_default.setText("已设为默认");
            tv_setting_default.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_select_rect_yes,0,0,0);
        }else{
            // Rows are recycled, so this branch must clear the title icon and reset the toggle's
            // colour, text and box. Without it, a reused view would keep a previous row's default
            // styling.
            tv_title.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            tv_setting_default.setTextColor(tv_setting_default.getResources().getColor(R.color.color_666666));
            tv_setting_default.setText("设为默认");
            tv_setting_default.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_select_rect_no,0,0,0);

        }

    }
}

/*
 * Binds each order to the single-order row layout: the header number, the status text or the
 * payment countdown, a product preview, and the price, count, discount and paid amounts. The
 * status comes from handOverFlag. Pending payment (1) shows a live countdown, or a cancelled label
 * once expired. One product shows a single image and title, while several products show a nested
 * horizontal list whose taps open the order detail. Each branch sets the visibility of both
 * alternatives because row views are recycled.
 */
package com.belsalia.mall.ui.order;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.base.MyActivityManager;
import com.belsalia.mall.http.bean.QueryOrderPageResponse;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.FloatUtils;
import com.belsalia.mall.utils.GlideImageUtil;
import com.belsalia.mall.view.textview.MoneyTextView;

import java.util.List;

public class OrderListItemAdapter extends BaseQuickAdapter<QueryOrderPageResponse.Data.OneOrderItem, BaseViewHolder> {

    public OrderListItemAdapter(List<QueryOrderPageResponse.Data.OneOrderItem> data) {
        super(R.layout.item_order_item_one_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryOrderPageResponse.Data.OneOrderItem item) {
        // Flag 3 rows show the refund number when one exists, otherwise the order number, and hide
        // the pay-amount block.
        if (item.getHandOverFlag() ==3){
            //售后订单
            if (!TextUtils.isEmpty(item.getRefundNo())){
                helper.setText(R.id.tv_order_no,"售后单号："+item.getRefundNo());

            }else{
                helper.setText(R.id.tv_order_no,"订单号："+item.getOrderNo());
            }
            helper.getView(R.id.ll_pay_amount).setVisibility(View.GONE);
        }else {
            helper.setText(R.id.tv_order_no,"订单号："+item.getOrderNo());
            helper.getView(R.id.ll_pay_amount).setVisibility(View.VISIBLE);
        }
        View view_wait_pay = helper.getView(R.id.ll_wait_pay);
        TextView tv_status = helper.getView(R.id.tv_status);
        // Flag 1 means unpaid: the countdown block is shown and the status label hidden.
        // OrderFragment.onTicket later rewrites tv_pay_left_time in place.
        if (item.getHandOverFlag()==1){
            //未支付
            view_wait_pay.setVisibility(View.VISIBLE);
            tv_status.setVisibility(View.GONE);
            String remainingTime = UIUtils.getRemainingTime(item.getExpireDate());
            //待付款状态，已失效
            if (TextUtils.isEmpty(remainingTime) || TextUtils.equals(remainingTime,"0")){
                view_wait_pay.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("已取消");
            }else{
                helper.setText(R.id.tv_pay_left_time,remainingTime);
            }


        }else{
            view_wait_pay.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
            String statusStr = "";
            // Flag 2 text comes from getCompleteStr, flags 3 to 7 get fixed labels, and any other
            // value falls through to the completed text.
            if (item.getHandOverFlag() ==2){
                statusStr = getCompleteStr(item);
            } else if (item.getHandOverFlag() ==3){
                statusStr = "已取消";
            }else if (item.getHandOverFlag()==4){
                statusStr = "待发货";
            }else if (item.getHandOverFlag()==5){
                statusStr = "已发货";
            }else if (item.getHandOverFlag()==6){
                statusStr = "售后中";
            }else if (item.getHandOverFlag()==7){
                statusStr = "支付中";
            }
            else{
                statusStr = "已完成";
            }
            tv_status.setText(statusStr);
        }

        ImageView iv = helper.getView(R.id.iv);
        ViewGroup rl = helper.getView(R.id.ll_one);
        RecyclerView rv = helper.getView(R.id.rv_image);
        // When details is null or empty, neither branch runs and the preview views keep whatever
        // visibility and content they already had.
        if (item.getDetails() != null) {
            if (item.getDetails().size() == 1) {
                rl.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                GlideImageUtil.loadImage(item.getDetails().get(0).getProIcon(),iv, com.belsalia.mall.R.drawable.img_default_goods);
                helper.setText(R.id.tv_title,item.getDetails().get(0).getProName());
                helper.setText(R.id.tv_sub_title,item.getDetails().get(0).getProBrand()+"|"+item.getDetails().get(0).getProModel());

            } else if (item.getDetails().size() > 1) {
                // A new nested adapter and layout manager are created on every bind of a
                // multi-product row.
                ListItemMultiListAdapter listItemMultiListAdapter = new ListItemMultiListAdapter(item.getDetails());
                // Horizontal layout with vertical scrolling turned off, so vertical drags pass to
                // the outer order list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        //关闭竖直滚动
                        return false;
                    }
                };
                // The row's RecyclerView is reused across binds. Adding the decoration only when
                // none exists stops the 8dp right gap from stacking up on each rebind.
                if (rv.getItemDecorationCount()==0){
                    rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            outRect.right = UIUtils.dip2px(8);
                        }
                    });
                }

                // The adapter holds no activity reference, so taps on a thumbnail or on the list
                // itself start the detail screen from the activity that MyActivityManager reports
                // as current.
                listItemMultiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        OrderDetailActivity.toOrderDetail(MyActivityManager.getActivityManager().currentActivity(),item.getOrderId());
                    }
                });
                rv.setOnClickListener((v)->{
                    OrderDetailActivity.toOrderDetail(MyActivityManager.getActivityManager().currentActivity(),item.getOrderId());
                });
                rv.setLayoutManager(linearLayoutManager);
                rv.setAdapter(listItemMultiListAdapter);
                rl.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            }
        }
        //商品单价
        helper.setText(R.id.tv_price,item.getOriginalPrice()+"");
        //商品数量
        helper.setText(R.id.tv_total, "共计"+item.getTotalProducts()+"件");
        //商品优惠
        MoneyTextView moneyTextView_discount = helper.getView(R.id.tv_discount);
        // The discount is formatted by MoneyTextView, while tv_price above shows originalPrice
        // through plain string concatenation.
        moneyTextView_discount.setAmount(item.getDiscount());
        //商品实付
        MoneyTextView moneyTextView_pay = helper.getView(R.id.tv_pay);
        moneyTextView_pay.setAmount(item.getOrderPrice());
    }

    /**
     * When the refund is zero the order is "completed". Otherwise orderPrice minus expressPrice is
     * compared with refundPrice: equal gives "refunded", larger gives "completed (with refund)",
     * smaller gives an empty string. For example, with an order of 100 and express of 10, a refund
     * of 90 gives refunded, 30 gives completed with refund, and 95 gives "".
     */
    private String getCompleteStr(QueryOrderPageResponse.Data.OneOrderItem item){
        if (FloatUtils.compare(item.getRefundPrice(),0f)==0){
            return "已完成";
        }else{
            int result = FloatUtils.compare(FloatUtils.subtract(item.getOrderPrice(), item.getExpressPrice()),
                    item.getRefundPrice());
            if (result ==0){
                return "已退款";
            } else if (result>=0) {
                return "已完成(有退款)";
            }else{
                return "";
            }

        }
    }
}

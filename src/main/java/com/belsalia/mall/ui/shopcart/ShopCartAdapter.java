/*
 * Binds each shopping-cart product to a list row: its image, title, price, check state, quantity
 * box, payment and discount labels, spec line and activity tags. Quantity edits reach
 * handleOnTextChange in two ways: from the keyboard action listener set in convert, or from
 * onKeyboardHide when the hosting screen calls it. Both paths run it while the box still has focus
 * and clear focus afterwards. userUpdateNumber checks the value against the minimum and multiplier
 * rules. It then either stores the value and calls the InputChanged listener, or restores the old
 * count and rebinds every row.
 */
package com.belsalia.mall.ui.shopcart;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belsalia.mall.R;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.GoodActivityEnum;
import com.belsalia.mall.http.bean.CartShopListResponse;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.GlideImageUtil;
import com.belsalia.mall.utils.Util;
import com.belsalia.mall.view.textview.AwesomeTextView;

import java.util.List;

public class ShopCartAdapter extends BaseQuickAdapter<CartShopListResponse.CartProducts, BaseViewHolder> {


    public ShopCartAdapter(List<CartShopListResponse.CartProducts> data) {
        super(R.layout.layout_shop_cart_item, data);
    }

    /**
     * Without a listener, an accepted quantity is still written to the item, but nothing outside
     * the adapter is told.
     */
    public void setInputChanged(InputChanged inputChanged) {
        this.inputChanged = inputChanged;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CartShopListResponse.CartProducts item) {
        ImageView img = helper.getView(R.id.iv);
        GlideImageUtil.loadImage(item.getProIconUrl(),img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getProName());
        // Release flag 3 marks a pre-sale item; the title is rebuilt with a leading placeholder
        // that loadImageSpan presumably draws as the badge drawable.
        if (item.getReleaseFlag() != null && item.getReleaseFlag() == 3) {
            UIUtils.loadImageSpan(tvTitle, "[图片]"+item.getProName(), R.drawable.ic_pre_sale, UIUtils.dip2px(30), UIUtils.dip2px(20));
        }

        helper.setText(R.id.tv_price, "" + item.getProPrice());
        ImageView ivSelect = helper.getView(R.id.iv_select);

        if (item.getChecked() == 1) {
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);
        }

        // These child views report clicks through the adapter's item-child click listener rather
        // than handling them here.
        helper.addOnClickListener(R.id.iv_select);
        helper.addOnClickListener(R.id.tv_minus);
        helper.addOnClickListener(R.id.tv_plus);
        helper.addOnClickListener(R.id.iv);
        helper.addOnClickListener(R.id.ll_to_detail);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.iv_spec);

        EditText editText = helper.getView(R.id.tv_number);
        String s = item.getProNumber()+"";
        editText.setText(s);
        // Puts the cursor after the last digit, so typing appends to the shown count.
        editText.setSelection(s.length());
        if(editText.isFocused()){
            //选中状态
            UIUtils.moveCursorToEnd(editText);
        }
        // 键盘动作事件
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 软键盘点击之后
                if (actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {// 硬键盘
                    String text = v.getText().toString();
                    // Must run before clearFocus, because handleOnTextChange ignores text when the
                    // box is not focused.
                    handleOnTextChange(editText,text, item);
                    KeyboardUtils.hideSoftInput(editText);
                    v.clearFocus();
                    // Returning true consumes the action, so the editor does not also handle Done,
                    // Next or Enter itself.
                    return true;
                }
                return false;
            }
        });


        LinearLayout llLabel = helper.getView(R.id.ll_label);
        // A null status counts as 0, so the label stays hidden.
        boolean canPay = item.getPaymentDayStatus() != null && item.getPaymentDayStatus() == 1;
        boolean canDiscount = item.getSubtractFlag() != null && item.getSubtractFlag() == 1;
        // 1可挂账，0不可挂账   1可以优惠， 0 不可优惠
        if (!canPay && !canDiscount) {
            llLabel.setVisibility(View.GONE);
        } else {
            llLabel.setVisibility(View.VISIBLE);
            // setGone shows a flag when its boolean is true and removes it from layout otherwise.
            helper.setGone(R.id.flag_payment,canPay);
            helper.setGone(R.id.flag_discount,canDiscount);
        }

        AwesomeTextView ivSpec = helper.getView(R.id.iv_spec);
        TextView tvSpec = helper.getView(R.id.tv_spec);

        // With no chosen tags, the line shows "brand | model", for example "Acme | X1", or just
        // the brand when the model is empty.
        if (StringUtils.isEmpty(item.getFirstLevelTagId())&& StringUtils.isEmpty(item.getSecondLevelTagId())) {
            tvSpec.setVisibility(View.VISIBLE);
            ivSpec.setVisibility(View.GONE);
            // 显示默认描述内容
            StringBuffer specBuffer = new StringBuffer(item.getProBrand());
            if(!StringUtils.isEmpty(item.getProModel())){
                specBuffer.append(" | ").append(item.getProModel());
            }
            tvSpec.setText(specBuffer.toString());
        } else {
            tvSpec.setVisibility(View.GONE);
            ivSpec.setVisibility(View.VISIBLE);
            // 显示已选规格
            StringBuffer specBuffer = new StringBuffer(item.getFirstLevelTagName());
            if(!StringUtils.isEmpty(item.getSecondLevelTagName())){
                specBuffer.append(" |").append(item.getSecondLevelTagName());
            }
            ivSpec.setText(specBuffer.toString());
        }
        //可参与活动(ActivityViewList)>0个，开始构建活动标签
        LinearLayout llActivity = helper.getView(R.id.ll_activity);
        if (!Util.isEmpty(item.getActivityViewList())) {
            llActivity.setVisibility(View.VISIBLE);
            // Rows are recycled, so tags left by the previous item must be cleared before new ones
            // are added.
            llActivity.removeAllViews();
            for (int i=0;i<item.getActivityViewList().size();i++){
                CartShopListResponse.ActivityViewListDTO dto = item.getActivityViewList().get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_goods_more_discount,null,false);
                AwesomeTextView tvDesc = view.findViewById(R.id.tv_desc);
                tvDesc.setDefaultFillColor(R.color.color_ed0d0d);
                tvDesc.setActiveFillColor(R.color.color_ed0d0d);
                tvDesc.setDefaultColor(R.color.white,R.color.color_ed0d0d);
                // Payment-type entries are inflated but never added, so they do not appear in this
                // list.
                if(dto.getActivityViewType() == GoodActivityEnum.PAYMENT.getViewType()){//挂账活动 单独给
                    tvDesc.setVisibility(View.GONE);
                }else{
                    String activityName = GoodActivityEnum.getActivityName(dto.getActivityViewType());
                    // A type with no known name still gets its title row, only without the
                    // coloured badge.
                    if(TextUtils.isEmpty(activityName)){
                        tvDesc.setVisibility(View.GONE);
                    }else{
                        tvDesc.setVisibility(View.VISIBLE);
                        tvDesc.setText(activityName);
                    }
                    TextView tvTitleActivity = view.findViewById(R.id.tv_title);
                    tvTitleActivity.setText(dto.getActivityViewName());
                    tvTitleActivity.setTextColor(ColorUtils.getColor(R.color.title_333333));
                    llActivity.addView(view);
                }
            }

        }else {
            llActivity.setVisibility(View.GONE);
        }
    }

    /**
     *
     * @param item
     * @param text
     * @return true 表示修改了 false 表示没修改
     */
    public boolean onKeyboardHide(CartShopListResponse.CartProducts item, EditText text){
        // Returns true only when non-empty text differs from the stored count and has been passed
        // on. The new value can still be rejected afterwards, which restores the old count.
        if(item!=null&&text!=null){
            String textStr = text.getText().toString();
            LogHelper.i(TAG, "onKeyboardHide text "+textStr);
            if(TextUtils.isEmpty(textStr)){
                LogHelper.i(TAG, "onKeyboardHide text empty ");
                return false;
            }
            // An unchanged count needs no work, and focus and keyboard are left as they are.
            if(TextUtils.equals(textStr,item.getProNumber()+"")){
                LogHelper.i(TAG, "onKeyboardHide text equals ");
                return false;
            }
            // Called before clearFocus for the same focus check as the keyboard action path.
            handleOnTextChange(text,textStr,item);
            KeyboardUtils.hideSoftInput(text);
            text.clearFocus();
            LogHelper.i(TAG, "onKeyboardHide handle end ");
            return true;
        }else{
            LogHelper.i(TAG, "onKeyboardHide item null");
            return false;
        }
    }

    private void handleOnTextChange(EditText editText,String text, CartShopListResponse.CartProducts item){
        // Blank or whitespace-only text is ignored, and the box keeps whatever was typed.
        if (editText.isFocused() && !TextUtils.isEmpty(text.toString().trim())) {
            String editable = text.toString();
            // Keeps only digits and minus signs: "1a2" becomes "12", "-3-4" becomes "-34".
            String str = editable.replaceAll("[^0-9-]", "");
            String zo;
            // 第一个字符是符号，单独摘出来，避免影响判断。
            if (str.startsWith("-")) {
                zo = "-" + str.substring(1).replaceAll("-", "");
            } else {
                zo = str.replaceAll("-", "");
            }
            // Only text that was already digits with at most a leading minus passes. "12" and "-3"
            // pass, "1a2" and "3-4" do not. Rejected text is left in the box untouched.
            if (editable.equals(zo)) {
                //User Input
                int number;
                try {
                    number = Integer.parseInt(zo);
                } catch (NumberFormatException e) {
                    // Numbers too large for an int, such as "99999999999", are dropped without a
                    // message.
                    return;
                }
                userUpdateNumber(item,number);
            }
        }
    }

    private void userUpdateNumber(CartShopListResponse.CartProducts item,int number){
        Integer oldNumber = item.getProNumber();
        Integer minQuantity = item.getMinQuantity();
        // A null minimum falls back to 1. A negative input such as -3 always fails this check when
        // the minimum is at least 1.
        int min = minQuantity!=null?item.getMinQuantity():1;
        if (number < min) {//小于最小值
            ToastUtil.showShortToastCenter("最低" + min + "起卖");
            // Restoring the old count and rebinding makes convert write it back into the box,
            // replacing the rejected text.
            item.setProNumber(oldNumber);
            notifyDataSetChanged();
            return;
        }

        // The base is minimum times multiplier, e.g. min 5 and multiplier 2 give 10; this uses
        // the null-checked min above.
        int baseNumber = 1;    //基数
        //判断当前是否存在倍数，最低起卖
        if(item.getMultiplyQuantity()!=null && item.getMultiplyQuantity()>0){
            //基数=（最低起卖*加倍数）
            int multiplyQuantity = item.getMultiplyQuantity();
            baseNumber = min*multiplyQuantity;
        }

        // The count is accepted when it divides the base or is a multiple of it. With a base of
        // 10, the values 5, 10 and 20 pass, but 15 gets the multiplier toast. With no multiplier
        // the base is 1, so any count at or above the minimum passes.
        if (baseNumber % number == 0 ||
                number % baseNumber == 0) {
            item.setProNumber(number);
            //通知购物车页面数量已修改
            if(this.inputChanged != null){
                this.inputChanged.listener(item);
            }
        } else {
            ToastUtil.showLongToastCenter("请输入合适的加倍数");
            item.setProNumber(oldNumber);
            notifyDataSetChanged();
            return;
        }
    }

    //------------------------------针对修改数量的时候，同步到购物车页面-------------------
    private InputChanged inputChanged;

    /**
     * Callback the cart screen implements to hear about a quantity accepted from typed input.
     */
    public interface InputChanged{

        void listener(CartShopListResponse.CartProducts data);
    }
    @Override
    public long getItemId(int i) {
        // The adapter position serves as the id, so ids follow positions rather than products.
        return i;
    }


}

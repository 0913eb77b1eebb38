/*
 * Binds confirm-order product rows into a RecyclerView. Each row shows an icon, a title, a price
 * in one of three modes, promotion tags and, when allowed, a quantity editor. Quantity changes
 * from the minus and plus buttons, the keyboard action or a keyboard hide are checked against a
 * minimum and a step. They then go either to the view model's normal-purchase count or to the
 * original order product's buy number, and the buy number change re-confirms the order. Stable ids
 * and updateDataByProductId both key rows by product id. Without a view model, every row is
 * read-only.
 */
package com.belsalia.mall.ui.goods.pay;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.belsalia.mall.R;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.GoodActivityEnum;
import com.belsalia.mall.http.bean.ConfirmOrderResponse;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.home.comp.GoodActivityComp;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.FloatCompare;
import com.belsalia.mall.utils.GlideImageUtil;
import com.belsalia.mall.utils.Util;
import com.belsalia.mall.view.textview.MoneyTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GoodsPayListAdapter extends BaseQuickAdapter<ConfirmOrderResponse.Data.ProductList, BaseViewHolder> {

    /**
     * Shared with the screen; while null, isQuantityEditable returns false, so no row gets the
     * editor.
     */
    GoodsPayViewModel viewModel;
    public GoodsPayListAdapter( List<ConfirmOrderResponse.Data.ProductList> datas) {
        super(R.layout.item_order_pay_goods, datas);
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Hashing the product id keeps the same id for the same product across list replacements;
        // a null item or null id yields NO_ID.
        ConfirmOrderResponse.Data.ProductList item = getData().get(position);
        String productId = item == null ? null : item.getProductId();
        return productId == null ? RecyclerView.NO_ID : productId.hashCode();
    }

    public void setGoodsPayViewModel(GoodsPayViewModel viewModel){
        this.viewModel = viewModel;
    }

    public void updateDataByProductId(List<ConfirmOrderResponse.Data.ProductList> newData) {

        // Snapshots of both lists are taken because mData is replaced before the diff result is
        // dispatched, and the callback must keep reading the old contents.
        final List<ConfirmOrderResponse.Data.ProductList> oldData = new ArrayList<>(getData());
        // A null new list is treated as empty, so every current row is removed.
        final List<ConfirmOrderResponse.Data.ProductList> targetData = newData == null
                ? new ArrayList<>() : new ArrayList<>(newData);

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldData.size();
            }

            @Override
            public int getNewListSize() {
                return targetData.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Rows are matched by product id; TextUtils.equals treats two null ids as the same
                // item.
                return TextUtils.equals(
                        oldData.get(oldItemPosition).getProductId(),
                        targetData.get(newItemPosition).getProductId()
                );
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return isSameContent(
                        oldData.get(oldItemPosition),
                        targetData.get(newItemPosition)
                );
            }
        });

        // mData must hold the new list before dispatchUpdatesTo, so the rebinds it triggers read
        // the new items.
        mData = targetData;
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Covers the fields that convert and the quantity logic read. Boxed values use Objects.equals,
     * so two nulls are equal, and the two unboxed prices use Float.compare.
     */
    private boolean isSameContent(ConfirmOrderResponse.Data.ProductList oldItem,
                                  ConfirmOrderResponse.Data.ProductList newItem) {
        return Objects.equals(oldItem.getProIcon(), newItem.getProIcon())
                && Objects.equals(oldItem.getProName(), newItem.getProName())
                && Objects.equals(oldItem.getProBrand(), newItem.getProBrand())
                && Objects.equals(oldItem.getProModel(), newItem.getProModel())
                && Objects.equals(oldItem.getPaidPrice(), newItem.getPaidPrice())
                && Objects.equals(oldItem.getDiscountedPrice(), newItem.getDiscountedPrice())
                && Float.compare(oldItem.getProPrice(), newItem.getProPrice()) == 0
                && Float.compare(oldItem.getShowPrice(), newItem.getShowPrice()) == 0
                && Objects.equals(oldItem.getProNumber(), newItem.getProNumber())
                && Objects.equals(oldItem.getMinQuantity(), newItem.getMinQuantity())
                && Objects.equals(oldItem.getMultiplyQuantity(), newItem.getMultiplyQuantity())
                && Objects.equals(oldItem.getQuantity(), newItem.getQuantity())
                && Objects.equals(oldItem.getPwpTierRuleName(), newItem.getPwpTierRuleName())
                && Objects.equals(oldItem.getSalePrice(), newItem.getSalePrice())
                && areActivitiesSame(oldItem.getActivitys(), newItem.getActivitys());
    }

    /**
     * Order matters: lists are equal only when they are the same reference, both null, or the same
     * size with matching action name and actions at every position.
     */
    private boolean areActivitiesSame(
            List<ConfirmOrderResponse.Data.ProductList.ActivitysDTO> oldList,
            List<ConfirmOrderResponse.Data.ProductList.ActivitysDTO> newList) {
        if (oldList == newList) {
            return true;
        }
        if (oldList == null || newList == null || oldList.size() != newList.size()) {
            return false;
        }
        for (int i = 0; i < oldList.size(); i++) {
            ConfirmOrderResponse.Data.ProductList.ActivitysDTO oldActivity = oldList.get(i);
            ConfirmOrderResponse.Data.ProductList.ActivitysDTO newActivity = newList.get(i);
            if (oldActivity == newActivity) {
                continue;
            }
            if (oldActivity == null || newActivity == null) {
                return false;
            }
            if (!Objects.equals(oldActivity.getActionName(), newActivity.getActionName())
                    || !Objects.equals(oldActivity.getActions(), newActivity.getActions())) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void convert(BaseViewHolder holder, ConfirmOrderResponse.Data.ProductList item) {
        //图片
        ImageView ivIcon = holder.getView(R.id.iv);
        GlideImageUtil.loadImage(item.getProIcon(), ivIcon, R.drawable.img_default_goods);

        //标题，副标题
        holder.setText(R.id.tv_title, item.getProName());
        holder.setText(R.id.tv_sub_title, item.getProBrand() + " | " +
                item.getProModel());

        MoneyTextView tv_paid = holder.getView(R.id.tv_paid);
        TextView tv_origin_price = holder.getView(R.id.tv_origin_price);
        MoneyTextView tvPrice = holder.getView(R.id.tv_price);

        // Only one price block is visible. Prices are hidden when there is no discounted price and
        // the show-price flag is 1. Otherwise the paid block with a struck-through list price is
        // shown when a paid price exists and FloatCompare.compare(listPrice, paidPrice) is true.
        // In every other case the plain price is shown.
        Float paidPrice = item.getPaidPrice();
        Float discountedPrice = item.getDiscountedPrice();
        float showPrice = item.getProPrice();

        boolean showPriceHidde = discountedPrice == null && item.getShowPrice() == 1;
        boolean showPaid = !showPriceHidde && paidPrice != null && (FloatCompare.compare(showPrice, paidPrice));


        holder.setGone(R.id.ll_paid, showPaid);
        holder.setGone(R.id.ll_price, !showPriceHidde && !showPaid);
        holder.setGone(R.id.ll_price_hidden, showPriceHidde);
        // Rows are recycled, so the quantity editor is re-parented on every bind. It goes into the
        // price row only with the plain price, and into the sub-title row otherwise.
        moveModifyView(holder, (!showPaid && !showPriceHidde) ? R.id.ll_price_row : R.id.ll_sub_title_row);

        if (showPaid) {
            tv_paid.setAmount(paidPrice);
            tv_origin_price.setText("¥" + showPrice);
            tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (!showPriceHidde){
            tvPrice.setAmount(showPrice);
        }



        // Focused fields keep the cursor at the end after the rebind rewrites their text.
        if (isQuantityEditable(item)) {
            holder.setVisible(R.id.ll_modify, true);
            holder.setGone(R.id.tv_num_no_change, false);
            EditText editText = holder.getView(R.id.tv_number);

            String num = String.valueOf(getProductNumber(item));
            editText.setText(num);
            editText.setSelection(num.length());
            if (editText.isFocused()){
                UIUtils.moveCursorToEnd(editText);
            }

            // Listeners are recreated on each bind so that they capture this row's item and not
            // one from an earlier binding of the recycled view.
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    if (i == EditorInfo.IME_ACTION_NEXT ||
                            i == EditorInfo.IME_ACTION_DONE ||
                            (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    ) {
                        // 处理完成逻辑
                        String text = textView.getText().toString();

                        // handleOnTextChange ignores unfocused fields, so it must run before
                        // clearFocus.
                        handleOnTextChange(editText,  text, item, "点击了完成按钮");
                        KeyboardUtils.hideSoftInput(editText);
                        textView.clearFocus();
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            holder.getView(R.id.tv_minus).setOnClickListener(v->{
                // For the original product under confirm type 8 with a quantity set, that quantity
                // is the floor; otherwise the floor is the minimum quantity, or 1 if that is
                // absent.
                final int min = isOriginalProduct(item) && viewModel.getConfirmType() == 8 && item.getQuantity() != null
                        ? item.getQuantity()
                        : (item.getMinQuantity() != null ? item.getMinQuantity() : 1);
                int number = getProductNumber(item);
                if (number <= min) {
                    ToastUtil.showShortToastCenter("最低" + min + "起卖");
                    return;
                }
                int step = getQuantityStep(item);
                // Example: with multiply 3 and minimum 2 the step is 6, so 14 becomes 8, and 5
                // becomes max(2, -1) = 2.
                int updatedNumber = Math.max(min, number - step);
                updateNumberText(editText, updatedNumber);
                // The item's count is written before the view model update, so a later rebind or
                // diff sees the new value.
                item.setProNumber(updatedNumber);
                updateProductNumber(item, updatedNumber);
            });

            holder.getView(R.id.tv_plus).setOnClickListener(v -> {
                int step = getQuantityStep(item);
                // Plus is capped at 999 and adds one step, with no floor check.
                int updatedNumber = Math.min(999, getProductNumber(item) + step);
                updateNumberText(editText, updatedNumber);
                item.setProNumber(updatedNumber);
                updateProductNumber(item, updatedNumber);
            });
        } else {
            holder.setGone(R.id.ll_modify, false);
            holder.setGone(R.id.tv_num_no_change, true);
            // Read-only rows print the item's own count, not the count that getProductNumber
            // resolves.
            holder.setText(R.id.tv_num_no_change, "x" + item.getProNumber());
        }

        FlexboxLayout reserve5 = holder.getView(R.id.flex_discount);
        List<ConfirmOrderResponse.Data.ProductList.ActivitysDTO> activitys = item.getActivitys();
        // Tags are built only from activities named "满减". Each non-blank entry of their actions
        // becomes one discount-type tag, and null or unnamed activities are skipped.
        List<QueryProductDetailResponse.Data.ActivityViewListDTO> actionList = new ArrayList<>();
        if (!Util.isEmpty(activitys)) {
            for (int i = 0; i < activitys.size(); i++) {
                ConfirmOrderResponse.Data.ProductList.ActivitysDTO activityItem = activitys.get(i);
                if (activityItem == null || StringUtils.isEmpty(activityItem.getActionName())) {
                    continue;
                }
                String actionName = activityItem.getActionName();
                if (actionName.equals("满减")) {
                    List<?> actions = activityItem.getActions();
                    if (actions != null
                            && !actions.isEmpty()) {
                        actions.forEach(o -> {
                            String text = o.toString().trim();
                            if (text != null && !text.isEmpty()) {
                                QueryProductDetailResponse.Data.ActivityViewListDTO actionBean = new QueryProductDetailResponse.Data.ActivityViewListDTO();
                                actionBean.setActivityViewName(text);
                                actionBean.setActivityViewType(GoodActivityEnum.DISCOUNT.getViewType());
                                actionList.add(actionBean);
                            }
                        });
                    }
                }
            }
        }
        // It is called even with an empty list, so a recycled row's old tags are hidden.
        initChild(reserve5, actionList);
    }

    /**
     * A view can have only one parent, so the editor is detached before addView appends it to the
     * target. The early return avoids re-adding it when it is already in place.
     */
    private void moveModifyView(BaseViewHolder holder, int targetViewId) {
        View modifyView = holder.getView(R.id.ll_modify);
        ViewGroup targetView = holder.getView(targetViewId);
        if (modifyView.getParent() == targetView) {
            return;
        }
        ViewGroup currentParent = (ViewGroup) modifyView.getParent();
        if (currentParent != null) {
            currentParent.removeView(modifyView);
        }
        targetView.addView(modifyView);
    }

    /**
     * Checks a typed count. Below the floor, it restores the previous count and calls
     * notifyDataSetChanged so the field redraws with the old value. Otherwise the count must
     * divide the step or be divisible by it. With step 6, the counts 12 and 3 pass and 4 is
     * rejected.
     */
    private boolean userUpdateNumber(ConfirmOrderResponse.Data.ProductList item, int num) {
        Integer value = item.getProNumber();
        final int min;
        if (isOriginalProduct(item) && viewModel.getConfirmType() == 8 && item.getQuantity() != null) {
            min = item.getQuantity();
        } else {
            min = item.getMinQuantity() != null ? item.getMinQuantity() : 1;
        }

        if (num < min) {
            ToastUtil.showShortToastCenter("最低" + min + "起卖");
            item.setProNumber(value);
            notifyDataSetChanged();
            return false;
        }

        int multiplied = getQuantityStep(item);

        if (!(multiplied % num == 0 || num % multiplied == 0)) {
            ToastUtil.showLongToastCenter("请输入合适的加倍数");
            item.setProNumber(value);
            notifyDataSetChanged();
            return false;
        } else {
            // An unchanged count only rewrites the item's field and returns false, so no view
            // model update or re-confirmation happens.
            int currentNumber = getProductNumber(item);
            if (currentNumber == num) {
                item.setProNumber(num);
                return false;
            }
            item.setProNumber(num);
            return updateProductNumber(item, num);
        }
    }

    /**
     * Editing needs a parameter bean with an order product and confirm type 2 or 8. The item must
     * also be the original product or one the view model reports as a normal purchase.
     */
    private boolean isQuantityEditable(ConfirmOrderResponse.Data.ProductList item) {
        if (viewModel == null || viewModel.getGoodsPayParamBean() == null || viewModel.getGoodsPayParamBean().getOrderProduct() == null) {
            return false;
        }
        if (viewModel.getConfirmType() != 2 && viewModel.getConfirmType() != 8) {
            return false;
        }
        return isOriginalProduct(item) || viewModel.isNormalPurchaseProduct(item.getProductId());
    }

    /**
     * An item is the original product when its id equals the id of the parameter bean's order
     * product.
     */
    private boolean isOriginalProduct(ConfirmOrderResponse.Data.ProductList item) {
        return viewModel != null
                && viewModel.getGoodsPayParamBean() != null
                && viewModel.getGoodsPayParamBean().getOrderProduct() != null
                && TextUtils.equals(viewModel.getGoodsPayParamBean().getOrderProduct().getProductId(), item.getProductId());
    }

    /**
     * The count comes from the order product's buy number for the original item. Otherwise it is
     * the view model's normal-purchase count, then the item's own count, then 1.
     */
    private int getProductNumber(ConfirmOrderResponse.Data.ProductList item) {
        if (isOriginalProduct(item)) {
            return viewModel.getGoodsPayParamBean().getOrderProduct().getBuyNumber();
        }
        Integer normalProductNumber = viewModel == null
                ? null
                : viewModel.getNormalPurchaseProductNumber(item.getProductId());
        Integer itemNumber = item.getProNumber();
        if (normalProductNumber != null) {
            return normalProductNumber;
        }
        return itemNumber == null ? 1 : itemNumber;
    }

    /**
     * The step is multiply × minimum, with a missing minimum counting as 1. A missing or
     * non-positive multiply gives step 1 and ignores the minimum. Example: multiply 2 and minimum
     * 5 give 10.
     */
    private int getQuantityStep(ConfirmOrderResponse.Data.ProductList item) {
        Integer multiplied = item.getMultiplyQuantity();
        Integer min = item.getMinQuantity();
        if (multiplied == null || multiplied <= 0) {
            return 1;
        }
        return multiplied * (min == null ? 1 : min);
    }

    private boolean updateProductNumber(ConfirmOrderResponse.Data.ProductList item, int number) {
        if (viewModel == null) {
            return false;
        }
        // Other products are handed to the view model, and its result is returned as is.
        if (!isOriginalProduct(item)) {
            return viewModel.updateNormalPurchaseProductNumber(item.getProductId(), number);
        }

        GoodsPayParamBean paramBean = viewModel.getGoodsPayParamBeanLiveData().getValue();
        if (paramBean == null || paramBean.getOrderProduct() == null) {
            return false;
        }
        // The LiveData value is changed in place and then set again so that observers are
        // notified. setValue must run on the main thread, as the click and editor callbacks do.
        paramBean.getOrderProduct().setBuyNumber(number);
        viewModel.getGoodsPayParamBeanLiveData().setValue(paramBean);
        recalculateOrder();
        return true;
    }

    private void recalculateOrder() {
        if (viewModel == null) {
            return;
        }
        // When the context is not an Activity, null is passed with the flag false.
        Activity activity = mContext instanceof Activity ? (Activity) mContext : null;
        viewModel.doConfirmOrder(activity, activity != null);
    }

    private void updateNumberText(EditText editText, int number) {
        String text = String.valueOf(number);
        editText.setText(text);
        editText.setSelection(text.length());
    }

    /**
     * All tag views are rebuilt on each bind, because recycled rows may hold another item's tags.
     */
    private void initChild(FlexboxLayout flexboxView, List<QueryProductDetailResponse.Data.ActivityViewListDTO> lists) {
        boolean success = lists != null && !lists.isEmpty();
        if (success) {
            flexboxView.setVisibility(View.VISIBLE);
            flexboxView.removeAllViews();
            for (int i = 0; i < lists.size(); i++) {
                GoodActivityComp goodActivityComp = new GoodActivityComp(mContext);
                goodActivityComp.setData(lists.get(i));
                flexboxView.addView(goodActivityComp);
            }
        } else {
            flexboxView.setVisibility(View.GONE);
        }
    }

    private boolean handleOnTextChange(EditText editText,
                                        String text,
                                        ConfirmOrderResponse.Data.ProductList item,
                                        String hin) {
        // Typing into a field that has lost focus, for example during a rebind, is ignored.
        if (!editText.isFocused()) {
            return false;
        }

        if (TextUtils.isEmpty(text.toString().trim())) {
            // 当EditText为空时，可以选择不更新其他控件
            return false;
        }
        String str = text.toString();

        // Input is accepted only when it is already digits with at most one leading minus. "12a"
        // sanitises to "12", which differs from the input, so it is dropped rather than corrected.
        String newStr = str.replaceAll("[^0-9-]", "");

        if (newStr.startsWith("-")) {
            newStr = "-"
                    + newStr.substring(1).replaceAll("-", "");
        } else {
            newStr = newStr.replaceAll("-", "");
        }

        if (!str.equals(newStr)) {
            return false;
        }

        // An integer parse failure, such as a lone "-" or a value that is too large, is ignored
        // here.
        int proNumber;
        try {
            // A negative count such as "-5" parses and is then refused by the floor check in
            // userUpdateNumber.
            proNumber = Integer.parseInt(newStr);
        } catch (NumberFormatException e) {
            return false;
        }
        boolean result = userUpdateNumber(item, proNumber);
        return result;
    }

    /**
     * Lets the host commit a typed count when the soft keyboard closes. It returns false for null
     * arguments, non-editable items, empty text, or text equal to the current count. Otherwise it
     * commits while the field is still focused, then clears focus.
     */
    public boolean onKeyboardHide(ConfirmOrderResponse.Data.ProductList item, EditText et_number) {
        if (item == null || et_number == null) {
            LogHelper.i(TAG, "onKeyboardHide item null");
            return false;
        }
        if (!isQuantityEditable(item)) {
            return false;
        }
        String text = et_number.getText().toString();
        LogHelper.i(TAG, "onKeyboardHide text " + text);
        if (TextUtils.isEmpty(text)) {
            LogHelper.i(TAG, "onKeyboardHide text empty ");
            return false;
        }
        if (TextUtils.equals(text, String.valueOf(getProductNumber(item)))) {
            LogHelper.i(TAG, "onKeyboardHide text equals ");
            return false;
        }
        boolean result = handleOnTextChange(et_number, text, item, "键盘隐藏了");
        et_number.clearFocus();
        LogHelper.i(TAG, "onKeyboardHide handle end ");
        return result;
    }

}

/*
 * Renders each product row of an order-confirmation list with image, title, brand and model,
 * price, quantity and full-reduction promotion tags. A row gets an editable quantity with minus
 * and plus buttons only when the view model's confirm type is 2 or 8 and the param bean's order
 * product has the row's productId; every other row shows a read-only "x" count. Each quantity
 * change, from a button or typed text, writes the new buy number into the param bean, republishes
 * it through the view model's LiveData and calls doConfirmOrder(null). Rows stay read-only until
 * setGoodsPayViewModel has been called. A caller can use onKeyboardHide to commit typed text when
 * the keyboard closes.
 */
package com.belsalia.mall.ui.goods;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.belsalia.mall.utils.GlideImageUtil;
import com.belsalia.mall.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class GoodsPayListAdapter extends BaseQuickAdapter<ConfirmOrderResponse.Data.ProductList, BaseViewHolder> {

    /**
     * Null until setGoodsPayViewModel is called. The quantity listeners use it without a null
     * check because convert attaches them only after checking it is non-null.
     */
    GoodsPayViewModel viewModel;

    public GoodsPayListAdapter(List<ConfirmOrderResponse.Data.ProductList> data) {
        super(R.layout.item_order_pay_goods, data);
    }

    public void setGoodsPayViewModel(GoodsPayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(BaseViewHolder holder, ConfirmOrderResponse.Data.ProductList item) {
        ImageView imageView = holder.getView(R.id.iv);
        GlideImageUtil.loadImage(item.getProIcon(), imageView, R.mipmap.img_default_goods);

        holder.setText(R.id.tv_title, item.getProName());
        holder.setText(R.id.tv_sub_title, item.getProBrand() + "|" + item.getProModel());

        // A discounted price wins. Without one, showPrice 0 shows the list price, and any other
        // value shows a fixed text in place of a number.
        if (item.getDiscountedPrice() == null) {
            if (item.getShowPrice() == 0) {
                holder.setText(R.id.tv_price, "" + item.getProPrice());
            } else {
                holder.setText(R.id.tv_price, "详询客服");
            }
        } else {
            holder.setText(R.id.tv_price, "" + item.getDiscountedPrice());
        }

        // Editing is offered only on the row whose productId equals the param bean's order
        // product, so one row at most per bind becomes editable.
        if (viewModel != null && viewModel.getGoodsPayParamBean() != null
                && (viewModel.getConfirmType() == 2 || viewModel.getConfirmType() == 8)
                && TextUtils.equals(viewModel.getGoodsPayParamBean().getOrderProduct().getProductId(), item.getProductId())) {
            GoodsPayParamBean bean = viewModel.getGoodsPayParamBean();
            holder.setVisible(R.id.ll_modify, true);
            holder.setVisible(R.id.tv_num_no_change, false);

            EditText editText = holder.getView(R.id.tv_number);
            // The field shows the param bean's buy number, not item.getProNumber(), so it reflects
            // the latest value pushed through the LiveData.
            String num = bean.getOrderProduct().getBuyNumber() + "";
            editText.setText(num);
            editText.setSelection(num.length());

            if (editText.isFocused()) UIUtils.moveCursorToEnd(editText);

            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Next, Done and a hardware Enter all commit. handleOnTextChange runs before
                    // clearFocus because it ignores text once the field has lost focus.
                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        String text = v.getText().toString();
                        handleOnTextChange(editText, text, item);

                        //隐藏键盘
                        KeyboardUtils.hideSoftInput(editText);
                        //失去焦点
                        v.clearFocus();
                        return true;
                    }
                    return false;
                }
            });

            holder.getView(R.id.tv_minus).setOnClickListener(v -> {
                Integer minQuantity = item.getMinQuantity(); //起步商品数量
                int minQua = 1;
                if (minQuantity != null) {
                    minQua = item.getMinQuantity();
                }

                // The current count is read from the LiveData value, which is the same object as
                // getGoodsPayParamBean() when bound.
                int number = ((GoodsPayParamBean) viewModel.getGoodsPayParamBeanLiveData().getValue()).getOrderProduct().getBuyNumber();
                // At or below the minimum, the button only shows a toast and leaves the number
                // unchanged.
                if (number <= minQua) {
                    ToastUtil.showShortToastCenter("最低" + minQua + "起卖");
                    return;
                }
                int mul = 1;
                Integer multi = item.getMultiplyQuantity(); //相隔倍数
                // The step is multiplyQuantity × minQuantity, e.g. 2 × 5 = 10.
                if (multi != null && multi.intValue() > 0) {
                    mul = multi.intValue() * minQua;
                }


                int tempNum = number - mul;
                // Clamped to the minimum. With minimum 5 and step 10, a count of 12 gives 2, which
                // becomes 5, while 20 gives exactly 10.
                int updateNum = Math.max(minQua, tempNum);

                GoodsPayParamBean value = ((GoodsPayParamBean) viewModel.getGoodsPayParamBeanLiveData().getValue());
                value.getOrderProduct().setBuyNumber(updateNum);
                viewModel.getGoodsPayParamBeanLiveData().setValue(value);
                // Republishing the same mutated bean notifies observers, then the order is
                // confirmed again with the new count.
                viewModel.doConfirmOrder(null);
            });

            holder.getView(R.id.tv_plus).setOnClickListener(v -> {
                int mul = 1;
                Integer multi = item.getMultiplyQuantity(); //相隔倍数
                if (multi != null && multi.intValue() > 0) {
                    // The step matches the minus button, multiplyQuantity times minQuantity (or 1
                    // when minQuantity is null).
                    mul = multi.intValue() * (item.getMinQuantity() != null ? item.getMinQuantity() : 1);
                }
                int tempNum = ((GoodsPayParamBean) viewModel.getGoodsPayParamBeanLiveData().getValue()).getOrderProduct().getBuyNumber() + mul;
                // Capped at 999. For example, 995 plus a step of 10 yields 999, not 1005.
                int updateNum = Math.min(999, tempNum);

                GoodsPayParamBean value = ((GoodsPayParamBean) viewModel.getGoodsPayParamBeanLiveData().getValue());
                value.getOrderProduct().setBuyNumber(updateNum);
                viewModel.getGoodsPayParamBeanLiveData().setValue(value);
                viewModel.doConfirmOrder(null);

            });
        } else {
            holder.setVisible(R.id.ll_modify, false);
            holder.setVisible(R.id.tv_num_no_change, true);
            holder.setText(R.id.tv_num_no_change, "x" + item.getProNumber());
        }

        FlexboxLayout flexDiscount = holder.getView(R.id.flex_discount);

        List<ConfirmOrderResponse.Data.ProductList.ActivitysDTO> activitys = item.getActivitys();
        List<QueryProductDetailResponse.Data.ActivityViewListDTO> viewList = new ArrayList<>();

        // Only activities whose action name is the full-reduction label contribute. Each non-blank
        // action, trimmed, becomes one DISCOUNT-type tag.
        if (!Util.isEmpty(activitys)) {
            for (int j = 0; j < activitys.size(); j++) {
                ConfirmOrderResponse.Data.ProductList.ActivitysDTO activitysDTO = activitys.get(j);
                if (activitysDTO == null || StringUtils.isEmpty(activitysDTO.getActionName())) continue;
                if (activitysDTO.getActionName().equals("满减")) {
                    List<?> actions = activitysDTO.getActions();
                    if (actions == null || actions.isEmpty()) continue;
                    actions.forEach(action -> {
                        String trim = action.toString().trim();
                        if (trim == null || trim.isEmpty()) return;
                        QueryProductDetailResponse.Data.ActivityViewListDTO bean = new QueryProductDetailResponse.Data.ActivityViewListDTO();
                        bean.setActivityViewName(trim);
                        bean.setActivityViewType(GoodActivityEnum.DISCOUNT.getViewType());
                        viewList.add(bean);
                    });
                }
            }

        }
        // Runs on every bind, so a recycled row never keeps a previous item's tags.
        initChild(flexDiscount, viewList);

    }

    /**
     * Validates a typed quantity before committing it. For confirm type 8 with a non-null
     * quantity, that quantity is the minimum; otherwise minQuantity, else 1.
     */
    private void userUpdateNumber(ConfirmOrderResponse.Data.ProductList item, int number) {
        Integer num = item.getProNumber();

        int minQua = 1;
        if (viewModel != null && viewModel.getConfirmType() == 8 && item.getQuantity() != null) {
            minQua = item.getQuantity().intValue();
        } else {
            if (item.getMinQuantity() != null) {
                minQua = item.getMinQuantity();
            }
        }

        // Rejected input ends with notifyDataSetChanged, which rebinds the rows and redraws the
        // field from the param bean's buy number, so the typed text is discarded.
        if (number < minQua) {
            ToastUtil.showShortToastCenter("最低" + minQua + "起卖");
            item.setProNumber(num);
            notifyDataSetChanged();
            return;
        }
        int mul = 1;
        Integer multi = item.getMultiplyQuantity(); //相隔倍数
        if (multi != null && multi.intValue() > 0) {
            //以起订量乘倍数为步长
            mul = multi.intValue() * (item.getMinQuantity() != null ? item.getMinQuantity() : 1);
        }

        // Accepted only when the step divides the number or the number divides the step. With a
        // step of 10, 30 and 5 pass, while 15 fails both tests.
        if (mul % number != 0 && number % mul != 0) {
            ToastUtil.showLongToastCenter("请输入合适的加倍数");
            item.setProNumber(num);
            notifyDataSetChanged();
            return;
        }
        // Only a number passing both checks reaches the param bean and triggers a new order
        // confirmation.
        GoodsPayParamBean value = ((GoodsPayParamBean) viewModel.getGoodsPayParamBeanLiveData().getValue());
        value.getOrderProduct().setBuyNumber(number);
        viewModel.getGoodsPayParamBeanLiveData().setValue(value);
        viewModel.doConfirmOrder(null);
    }

    /**
     * Hides the container when there are no tags. Otherwise it clears old children and adds one
     * GoodActivityComp per entry in list order.
     */
    private void initChild(FlexboxLayout flexboxLayout, List<QueryProductDetailResponse.Data.ActivityViewListDTO> data) {
        if (data == null || data.isEmpty()) {
            flexboxLayout.setVisibility(View.GONE);
            return;
        }
        flexboxLayout.setVisibility(View.VISIBLE);
        flexboxLayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            GoodActivityComp goodActivityComp = new GoodActivityComp(mContext);
            goodActivityComp.setData(data.get(i));
            flexboxLayout.addView(goodActivityComp);
        }
    }


    private void handleOnTextChange(EditText editText, String text, ConfirmOrderResponse.Data.ProductList item) {
        // Does nothing unless the field still has focus and holds non-blank text, so callers must
        // handle the text before clearing focus.
        if (editText.isFocused() && !TextUtils.isEmpty(text.toString().trim())) {
            String str = text.toString();
            String format = str.replaceAll("[^0-9-]", ""); // 去除数字和负号以外的字符
            if (format.startsWith("-")) { // 首字母是负号
                // 去减符号后的其他负号
                format = "-" + format.substring(1).replaceAll("-", "");
            } else { // 首字母不是负号
                // 去除所有负号
                format = format.replaceAll("-", "");
            }

            // The cleaned form must equal the raw text, so only plain digits with one optional
            // leading minus get through. For example, "12a" cleans to "12", which differs, so the
            // input is ignored.
            if (str.equals(format)) {
                int parsed;
                try {
                    parsed = Integer.parseInt(format);
                } catch (NumberFormatException e) {
                    // A lone "-" or a value beyond int range fails to parse and is dropped
                    // silently, with no toast.
                    return;
                }
                userUpdateNumber(item, parsed);
            }

        }
    }

    /**
     * Returns true only when it committed text. It returns false for null arguments, empty text,
     * or text equal to the item's proNumber.
     */
    public boolean onKeyboardHide(ConfirmOrderResponse.Data.ProductList item, EditText editText) {
        if (item == null || editText == null) {
            LogHelper.i(TAG, "onKeyboardHide item null");
            return false;
        }
        String text = editText.getText().toString();
        LogHelper.i(TAG, "onKeyboardHide text " + text);

        if (TextUtils.isEmpty(text)) {
            LogHelper.i(TAG, "onKeyboardHide text empty ");
            return false;
        }

        if (TextUtils.equals(text, item.getProNumber() + "")) {
            LogHelper.i(TAG, "onKeyboardHide text equals ");
            return false;
        }
        // Handled before clearFocus for the same reason as the editor action listener, because
        // handleOnTextChange requires focus.
        handleOnTextChange(editText, text, item);
        KeyboardUtils.hideSoftInput(editText);
        editText.clearFocus();
        LogHelper.i(TAG, "onKeyboardHide handle end ");
        return true;
    }
}

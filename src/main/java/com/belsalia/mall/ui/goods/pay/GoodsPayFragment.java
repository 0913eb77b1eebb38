/*
 * Drives an order checkout screen. It shows the products, delivery address, shipping fee, coupons,
 * VIP discount, gifts and payment choice. Its three view models are scoped to the host activity,
 * so their state is shared with anything else that uses the same activity. Public methods take in
 * confirm-order, express-price and address data and refresh the matching views. Observers set up
 * in onViewCreated re-run the confirm-order request when selections change, and keep only reached
 * PWP tiers before adding the extra-buy child fragment. A keyboard listener registered in onCreate
 * and removed in onDestroy lets quantity fields react when the soft keyboard closes.
 */
package com.belsalia.mall.ui.goods.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.KeyboardUtils;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.FullDiscountProductInfo;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.bean.PwpTierRuleTag;
import com.belsalia.mall.databinding.FragmentGoodsPayBinding;
import com.belsalia.mall.http.bean.AddressListResponse;
import com.belsalia.mall.http.bean.CalcExpressPriceResponse;
import com.belsalia.mall.http.bean.ConfirmOrderResponse;
import com.belsalia.mall.http.bean.HomePopupResp;
import com.belsalia.mall.ui.address.AddressActivity;
import com.belsalia.mall.ui.dialog.VipGetDialogFragment;
import com.belsalia.mall.ui.goods.CouponListDialog;
import com.belsalia.mall.ui.goods.GiftDetailDialog;
import com.belsalia.mall.ui.goods.GoodPayGiftAdapter;
import com.belsalia.mall.ui.model.VipViewModel;
import com.belsalia.mall.uiutils.DrawableUtils;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.DialogUtil;
import com.belsalia.mall.utils.Util;
import com.belsalia.mall.view.pop.VipInfoPopup;
import com.belsalia.mall.view.recyclerview.decoration.DividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class GoodsPayFragment extends BaseFragment {

    /**
     * Tag used both to add the extra-buy child fragment and to look it up, so addFragment can skip
     * adding a second copy.
     */
    private static final String EXTRA_BUY_FRAGMENT_TAG = "GoodsPayExtraFragment";

    GoodsPayListAdapter payListAdapter;
    ArrayList<ConfirmOrderResponse.Data.ProductList> listData = new ArrayList<>();
    FragmentGoodsPayBinding binding;
    LinearLayoutManager layoutManager;

    private VipViewModel vipViewModel;
    private GoodsPayViewModel goodsPayViewModel;
    private GoodsPayFullDiscountVM fullDiscountViewModel;

    private VipInfoPopup popupWindow;
    /**
     * Payment choice: 0 checks the llPayWechat row and 1 checks the llPayAli row; any other value
     * reaches the view model but leaves both checkboxes unchanged.
     */
    private int payType = 0;

    /**
     * Becomes true when the reported keyboard height goes above 100, and false once it drops to 0
     * or below.
     */
    private boolean isShowSoftInput = false;
    /**
     * True after onDestroyView, so keyboard callbacks, which live until onDestroy, skip touching
     * views that no longer exist.
     */
    private boolean isHidden = false;
    /**
     * Covers the gap between committing the add transaction and the fragment manager being able to
     * find the fragment by tag.
     */
    private boolean isExtraBuyFragmentAddPending = false;
    /**
     * Once the VIP popup has been shown, later popup data is ignored for as long as this fragment
     * instance lives.
     */
    private boolean vipPopShow = false;

    @Override
    protected void initView() {
        // The adapter wraps listData; later content arrives through updateDataByProductId.
        payListAdapter = new GoodsPayListAdapter(listData);
        // Vertical scrolling is turned off for the product list, so it never scrolls by itself;
        // layoutManager is also used later to find row views when the keyboard hides.
        layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvBuyList.setLayoutManager(layoutManager);
        binding.rvBuyList.setAdapter(payListAdapter);
        // Turning off change animations lets notifyItemChanged redraw a row without the default
        // cross-fade.
        if (binding.rvBuyList.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) binding.rvBuyList.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        binding.rvBuyList.addItemDecoration(new DividerItemDecoration(
                DrawableUtils.makeDividerHorizontal(UIUtils.dip2px(1),
                        0, 0, 0xffdadde4), UIUtils.dip2px(1), false));


        // The full-discount component gets the same activity-scoped view model, so its selections
        // land in the shared state.
        binding.compFullDiscount.setGoodsPayViewModel(goodsPayViewModel);

        binding.tvShippingFee.setStrikeThru(false);
        // fromType 4 hides the coupon row; addFragment also hides the extra-buy container for 4
        // and for 9.
        if (goodsPayViewModel.getGoodsPayParamBean().getFromType() == 4) {
            binding.flCoupon.setVisibility(View.GONE);
        }
        binding.llPayWechat.setOnClickListener(v -> updatePayTypeChange(0));
        binding.llPayAli.setOnClickListener(v -> updatePayTypeChange(1));
        // Pushes the default payType 0 into the view model so the view model and the checkboxes
        // start out in agreement.
        onPayTypeChange();
        payListAdapter.setGoodsPayViewModel(goodsPayViewModel);
        payListAdapter.notifyItemChanged(0);
        popupWindow = new VipInfoPopup(requireContext());
        // Sets the text that the popup shows when ivVip is tapped in onExpressDataChange.
        popupWindow.setTitle("会员折扣权益，享满减用券价后折上折");
        initGiftList();
    }

    private GoodPayGiftAdapter giftAdapter;

    private void initGiftList() {
        giftAdapter = new GoodPayGiftAdapter();
        binding.rvGift.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvGift.setAdapter(giftAdapter);
    }

    /**
     * Reads the remark at call time, so it needs the binding to be inflated.
     */
    public String getReMark() {
        return binding.tvMark.getText().toString();
    }

    private void updatePayTypeChange(int payType) {
        this.payType = payType;
        onPayTypeChange();
    }

    /**
     * The view model is updated before the checkboxes, so it holds the choice even for values
     * other than 0 and 1.
     */
    private void onPayTypeChange() {
        goodsPayViewModel.setPayType(payType);
        if (payType == 0) {
            binding.llPayWechatCheckbox.setSelected(true);
            binding.llPayAliCheckbox.setSelected(false);
        } else if (payType == 1) {
            binding.llPayWechatCheckbox.setSelected(false);
            binding.llPayAliCheckbox.setSelected(true);
        }
    }

    @Override
    protected void setListener() {
        // Both address rows go to onClick, which opens AddressActivity.
        binding.llNoAddress.setOnClickListener(this);
        binding.llAddress.setOnClickListener(this);
        binding.flDeliveryFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showFreightFeeDialog(requireActivity());
            }
        });
        // Observed with the fragment itself as owner, not the view lifecycle, so it keeps running
        // across view recreation until the fragment is destroyed.
        vipViewModel.getOrderPopupLiveData().observe(this, data -> {
            if (vipPopShow) {
                return;
            }
            handleVipPopup(data);

        });
    }

    /**
     * Shows the popup only when status is 1 and either discount equals 100 or saved is below 5.
     * For example, status 1, discount 90, saved 3 shows it; status 1, discount 90, saved 8 does
     * not. A null discount or saved counts as not meeting its test.
     */
    private void handleVipPopup(HomePopupResp.Data data) {
        if (data != null && data.getPopUpStatus() != null) {
            boolean b1 = data.getPopUpStatus() == 1;
            boolean b2 = (data.getDiscount() != null && data.getDiscount() == 100);
            boolean b3 = (data.getSaved() != null && data.getSaved() < 5);
            if (b1 && (b2 || b3)) {
                // Set before showing, so a second emission that arrives while the dialog is up
                // does nothing.
                vipPopShow = true;
                showVipGetPopup();
            }
        }
    }


    /**
     * When the dialog is confirmed, VIP is received automatically and then the express price is
     * requested again, so the amounts are recalculated after the membership changes.
     */
    private void showVipGetPopup() {
        VipGetDialogFragment vipGetDialog = new VipGetDialogFragment();
        vipGetDialog.show(getChildFragmentManager(), "vipGetDialog");
        vipGetDialog.setSureClickListener(v -> {
            vipViewModel.receiveVipAuto(requireActivity(),
                    v1 -> {
                        goodsPayViewModel.requestExpressPrice(requireActivity());
                    });
        });
    }

    /**
     * Ignored when detached. A null address shows the empty "no address" row instead of the
     * details row.
     */
    public void onAddressChange(AddressListResponse.OneAddress address) {
        if (getActivity() == null) {
            return;
        }
        if (address != null) {
            binding.llNoAddress.setVisibility(View.GONE);
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.tvAddressTitle.setText(address.getReceiptPersonName() + " " + address.getReceiptMobile());
            binding.tvAddressDesc.setText("地址: " + AddressListResponse.OneAddress.formatAddress(address));
        } else {
            binding.llNoAddress.setVisibility(View.VISIBLE);
            binding.llAddress.setVisibility(View.GONE);
        }
    }

    /**
     * For fromType 4 or 9 the container is hidden and nothing is added. Otherwise the child is
     * added at most once, so hasFullDiscount only matters on the first successful call; later
     * values do not change the existing fragment.
     */
    private void addFragment(boolean hasFullDiscount) {
        if (goodsPayViewModel.getGoodsPayParamBean().getFromType() == 4
                || goodsPayViewModel.getGoodsPayParamBean().getFromType() == 9) {
            binding.flContainer.setVisibility(View.GONE);
        } else {
            binding.flContainer.setVisibility(View.VISIBLE);
            if (isExtraBuyFragmentAddPending
                    || getChildFragmentManager().findFragmentByTag(EXTRA_BUY_FRAGMENT_TAG) != null) {
                return;
            }
            // Set before committing and cleared in runOnCommit, so a second call that comes before
            // the transaction runs sees the flag and does not add a duplicate.
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            isExtraBuyFragmentAddPending = true;
            BaseFragment newFragment = GoodsPayExtraBuyFragment.Companion.newInstance(hasFullDiscount);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_container, newFragment, EXTRA_BUY_FRAGMENT_TAG)
                    .show(newFragment)
                    .runOnCommit(() -> isExtraBuyFragmentAddPending = false)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * A product counts only when its flag is exactly 1 and it is not in the normal-purchase list.
     * Integer.valueOf(1).equals returns false for a null flag instead of throwing.
     */
    private boolean isCountedProduct(ConfirmOrderResponse.Data.ProductList product) {
        return product != null
                && Integer.valueOf(1).equals(product.getCountedProductFlag())
                && !goodsPayViewModel.isNormalPurchaseProduct(product.getProductId());
    }

    /**
     * For each product, copies the tier rule name, sale price and promotion price from the first
     * selected full-discount entry whose numeric id, turned into a string, equals the product's
     * id. For example, entry id 42 matches product id "42". Nothing changes when either list is
     * empty.
     */
    private void fillPwpTierRuleNames(List<ConfirmOrderResponse.Data.ProductList> productList) {
        List<FullDiscountProductInfo> fullDiscountProductList =
                goodsPayViewModel.getFullDiscountSelectList().getValue();
        if (Util.isEmpty(productList) || Util.isEmpty(fullDiscountProductList)) {
            return;
        }
        for (ConfirmOrderResponse.Data.ProductList product : productList) {
            for (FullDiscountProductInfo fullDiscountProduct : fullDiscountProductList) {
                if (fullDiscountProduct == null) {
                    continue;
                }
                if (TextUtils.equals(product.getProductId(), String.valueOf(fullDiscountProduct.getProductId()))) {
                    product.setPwpTierRuleName(fullDiscountProduct.getPwpTierRuleName());
                    product.setSalePrice(fullDiscountProduct.getSalePrice());
                    product.setProPrice(fullDiscountProduct.getProPrice());
                    break;
                }
            }
        }
    }

    /**
     * Shows every product except counted ones. Unless the user identity is 2, it asks for PWP tier
     * rules for products outside the full-discount selection, and the extra-buy fragment is added
     * later by the tier tag observer. Otherwise it adds that fragment at once without full
     * discount. Coupons and gifts are refreshed at the end either way.
     */
    public void onConfirmOrderDataChange(ConfirmOrderResponse.Data data) {
        if (data == null) {
            return;
        }
        List<ConfirmOrderResponse.Data.ProductList> productList = data.getProductList();
        List<ConfirmOrderResponse.Data.ProductList> visibleProductList = productList == null
                ? new ArrayList<>()
                : productList.stream()
                .filter(product -> product != null && !isCountedProduct(product))
                .collect(Collectors.toList());
        payListAdapter.updateDataByProductId(visibleProductList);

        // The identity check uses the view model's stored confirm data, not the data parameter, so
        // the two may differ if the live data has not been updated yet.
        ConfirmOrderResponse.Data confirmData =
                goodsPayViewModel.getConfirmOrderRespDataLiveData().getValue();
        // Null confirm data counts as not identity 2, so tier rules are still requested.
        if (!Util.isEmpty(productList)
                && (confirmData == null || confirmData.getUserIdentity() != 2)) {
            List<ConfirmOrderResponse.Data.ProductList> rawProductList = productList.stream()
                    .filter(product -> product != null
                            && !goodsPayViewModel.isFullDiscountProduct(product.getProductId()))
                    .collect(Collectors.toList());
            fullDiscountViewModel.getPwpTierRuleList(requireActivity(), rawProductList);
        } else {
            addFragment(false);
        }

        onCouponChange();
        onGiftChange();
    }

    /**
     * The gift row is shown only when at least one promotion has action type ZS_SKU_NUM_AC. The
     * SKU lists of all such promotions are joined into one list for giftAdapter.
     */
    private void onGiftChange() {
        ConfirmOrderResponse.Data confirmData =
                goodsPayViewModel.getConfirmOrderRespDataLiveData().getValue();
        if (confirmData == null) {
            binding.llGift.setVisibility(View.GONE);
            return;
        }
        List<ConfirmOrderResponse.Data.PromotionActivityListDTO> promotionActivityList = confirmData.getPromotionActivityList();
        if (Util.isEmpty(promotionActivityList)) {
            binding.llGift.setVisibility(View.GONE);
            return;
        }
        List<ConfirmOrderResponse.Data.PromotionActivityListDTO> gitList = promotionActivityList.stream().filter(it -> TextUtils.equals("ZS_SKU_NUM_AC", it.getActionType())).collect(Collectors.toList());
        if (Util.isEmpty(gitList)) {
            binding.llGift.setVisibility(View.GONE);
            return;
        }
        List<ConfirmOrderResponse.ActionSkuDtosDTO> giftDetail = gitList.stream().flatMap(it -> it.getActionSkuDtos().stream()).collect(Collectors.toList());
        binding.llGift.setVisibility(View.VISIBLE);
        giftAdapter.setNewData(giftDetail);
        // The click listener captures the confirmData from this call; each refresh replaces it
        // with a fresh one.
        binding.llGift.setOnClickListener((v) -> {
            GiftDetailDialog dialog = GiftDetailDialog.newInstance(confirmData);
            dialog.show(getChildFragmentManager(), "gift");
        });
    }

    /**
     * Starts the VIP popup request with the confirm price, then fills the shipping, discount and
     * VIP rows from the view model's express data rather than from the parameter.
     */
    public void onExpressDataChange(CalcExpressPriceResponse.Data data) {
        if (data == null) {
            return;
        }

        vipViewModel.requestOrderVip(requireActivity(), data.getConfirmPrice());
        ConfirmOrderResponse.Data confirmData =
                goodsPayViewModel.getConfirmOrderRespDataLiveData().getValue();
        CalcExpressPriceResponse.Data expressPriceData =
                goodsPayViewModel.getExpressLiveData().getValue();
        if (expressPriceData != null) {
            // 物流费用
            float expressPrice = expressPriceData.getExpressPrice();
            // A fee of zero or less shows the fixed original fee line and ¥0.00. Otherwise the
            // float is added to the string as is, so 8 shows as "¥8.0" and the original fee line
            // is hidden.
            if (new BigDecimal(expressPrice).compareTo(new BigDecimal(0)) <= 0) {
                binding.tvOriginShippingFee.setVisibility(View.VISIBLE);
                binding.tvOriginShippingFee.setDefaultSymbolText("¥10.00 ");
                binding.tvShippingFee.setDefaultSymbolText("¥0.00");
            } else {
                binding.tvOriginShippingFee.setVisibility(View.GONE);
                binding.tvShippingFee.setDefaultSymbolText("¥" + expressPrice);
            }
        }
        // The discount row needs a non-null action amount in the confirm data and a positive
        // amount in the express data; the express value is the one displayed.
        if (confirmData != null
                && confirmData.getConfirmActionAmount() != null
                && expressPriceData != null
                && expressPriceData.getConfirmActionAmount() > 0) {
            binding.flDiscount.setVisibility(View.VISIBLE);
            binding.tvDiscountVal.setText(expressPriceData.getConfirmActionAmount() + "");
        } else {
            binding.flDiscount.setVisibility(View.GONE);
        }

        // The VIP row needs both a positive discount and a positive VIP price. Without a level
        // name, the label falls back to "vip".
        if (confirmData != null
                && confirmData.getDiscount() > 0
                && expressPriceData != null
                && expressPriceData.getVipPrice() > 0) {
            binding.flVipPrice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(confirmData.getMallVipLevelName())) {
                binding.tvVipName.setText(confirmData.getMallVipLevelName()
                        + "享" + Util.keepString2Int(confirmData.getDiscount() + "") + "折");
            } else {
                binding.tvVipName.setText("vip");
            }
            binding.tvVipVal.setAmount(expressPriceData.getVipPrice());
        } else {
            binding.flVipPrice.setVisibility(View.GONE);
        }

        // Set again on every express update; each call replaces the previous listener.
        binding.ivVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.showUpWindow(v);
            }
        });
    }

    /**
     * Shows one of three states. With no usable coupons, the "none available" text appears and the
     * arrow is hidden. With coupons but none selected, the count appears and opens the picker.
     * With a coupon selected, class 2 shows discountNum followed by the discount suffix, and any
     * other class shows the money amount.
     */
    public void onCouponChange() {
        OneCouponBean couponBean = goodsPayViewModel.getSelectCouponLiveData().getValue();
        ConfirmOrderResponse.Data confirmData =
                goodsPayViewModel.getConfirmOrderRespDataLiveData().getValue();
        if (confirmData == null) {
            return;
        }
        if (confirmData.getEnableCoupons() == null || confirmData.getEnableCoupons().size() == 0) {
            // 没有可用的优惠券
            binding.llCouponNotSelect.setVisibility(View.VISIBLE);
            binding.llCouponSelected.setVisibility(View.GONE);
            binding.tvCouponNotSelect.setText("无可用优惠券");
            binding.ivCouponNotSelectArrow.setVisibility(View.GONE);
            return;
        }

        // 有可用的优惠券
        if (couponBean == null) {
            binding.llCouponNotSelect.setVisibility(View.VISIBLE);
            binding.llCouponSelected.setVisibility(View.GONE);
            binding.tvCouponNotSelect.setText(confirmData.getEnableCoupons().size() + "张可用");
            binding.ivCouponNotSelectArrow.setVisibility(View.VISIBLE);
            binding.tvCouponNotSelect.setOnClickListener(this::clickSelectCoupon);
            binding.ivCouponNotSelectArrow.setOnClickListener(this::clickSelectCoupon);
        } else {
            binding.llCouponNotSelect.setVisibility(View.GONE);
            binding.llCouponSelected.setVisibility(View.VISIBLE);
            if(couponBean.getCouponClass()!=null && couponBean.getCouponClass() == 2){
                binding.tvCouponVal.setText(couponBean.getDiscountNum()+"折");
            }else {
                SpannableString string = UIUtils.formatPrice("-￥" + couponBean.getMoney(), 12, 14);
                binding.tvCouponVal.setText(string);
            }
            binding.llCouponSelected.setOnClickListener(this::clickSelectCoupon);
        }
    }

    /**
     * Finds the selected coupon by couponId among the usable coupons so the picker can preselect
     * it. Returns -1 when there is no data, no list, no selection or no match.
     */
    private int findSelectCouponPos() {
        ConfirmOrderResponse.Data confirmData =
                goodsPayViewModel.getConfirmOrderRespDataLiveData().getValue();
        if (confirmData == null) {
            return -1;
        }
        if (confirmData.getEnableCoupons() == null) {
            return -1;
        }
        OneCouponBean selBean = goodsPayViewModel.getSelectCouponLiveData().getValue();
        if (selBean == null) {
            return -1;
        }
        for (int i = 0; i < confirmData.getEnableCoupons().size(); i++) {
            if (TextUtils.equals(selBean.getCouponId(), confirmData.getEnableCoupons().get(i).getCouponId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Results go back through the view model's coupon LiveData with postValue, so observers get
     * them asynchronously on the main thread. Clearing posts null, which onCouponChange shows as
     * the unselected state.
     */
    private void clickSelectCoupon(View view) {
        ConfirmOrderResponse.Data confirmData =
                goodsPayViewModel.getConfirmOrderRespDataLiveData().getValue();
        if (confirmData == null) {
            return;
        }
        CouponListDialog couponListDialog = CouponListDialog.newInstance(confirmData, findSelectCouponPos());
        couponListDialog.show(getChildFragmentManager(), "couponList");
        couponListDialog.setChooseListener(new CouponListDialog.ChooseListener() {
            @Override
            public void onChoose(OneCouponBean bean) {
                goodsPayViewModel.getSelectCouponLiveData().postValue(bean);
            }

            @Override
            public void onClear() {
                goodsPayViewModel.getSelectCouponLiveData().postValue(null);
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    /**
     * The activity starts the address screen with request code 1, so the result comes to the
     * activity, not to this fragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_no_address:
            case R.id.ll_address:
                Intent intent = new Intent(getActivity(), AddressActivity.class);
                getActivity().startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three view models come from the activity's provider, so they outlive this fragment
        // and are shared with the activity's other users.
        vipViewModel = new ViewModelProvider(requireActivity()).get(VipViewModel.class);
        goodsPayViewModel =  new ViewModelProvider(requireActivity()).get(GoodsPayViewModel.class);
        fullDiscountViewModel =
                new ViewModelProvider(requireActivity()).get(GoodsPayFullDiscountVM.class);
        if (getActivity() != null && getActivity().getWindow() != null) {
            // Registered on the activity window and removed in onDestroy. It can therefore fire
            // while the view is gone, which isHidden guards against.
            KeyboardUtils.registerSoftInputChangedListener(getActivity().getWindow(), new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int height) {
                    LogHelper.i(TAG, "onSoftInputChanged " + height + " isShowSoftInput " + isShowSoftInput);
                    // Hiding is only reported after a show has been seen. Heights from 1 to 100
                    // change nothing; for example, 300 then 0 triggers one onSoftKeyBoardHide
                    // call.
                    if (isShowSoftInput && height <= 0) {
                        isShowSoftInput = false;
                        onSoftKeyBoardHide();
                    }
                    if (!isShowSoftInput && height > 100) {
                        isShowSoftInput = true;
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null && getActivity().getWindow() != null) {
            KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        }
    }

    /**
     * Gives each bound row's tv_number field to the adapter and stops at the first row whose
     * onKeyboardHide returns true. It bails out when the view is gone or nothing is visible.
     */
    private void onSoftKeyBoardHide() {

        if (isHidden) {
            LogHelper.i(TAG, "onSoftKeyBoardHide but hidden");
            return;
        }
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        LogHelper.i(TAG, "onSoftKeyBoardHide firstVisiblePosition " + firstVisiblePosition + " lastVisiblePosition " + lastVisiblePosition);
        if (firstVisiblePosition < 0) {
            return;
        }
        if (lastVisiblePosition < firstVisiblePosition) {
            return;
        }

        for (int i = 0; i < payListAdapter.getData().size(); i++) {
            if (payListAdapter.getData().get(i) != null) {
                // Returns null for rows that are not laid out, and those rows are skipped.
                View itemView = layoutManager.findViewByPosition(i);
                if (itemView == null) {
                    continue;
                }
                EditText editText = itemView.findViewById(R.id.tv_number);
                if (editText == null) {
                    continue;
                }
                if (payListAdapter.onKeyboardHide(payListAdapter.getData().get(i), editText)) {
                    return;
                }
            }
        }
    }

    @Nullable
    @Override
    public View doBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        binding = FragmentGoodsPayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cleared again because the view is being recreated, so keyboard handling can run again.
        isHidden = false;
        // LiveData delivers its current value when observation starts, so a list that is already
        // set triggers a confirm-order request every time the view is created, as does any later
        // change.
        goodsPayViewModel.getFullDiscountSelectList().observe(getViewLifecycleOwner(), list -> {
            goodsPayViewModel.doConfirmOrder(requireActivity(), true);
            if (list == null || list.isEmpty()) {
                binding.compFullDiscount.setVisibility(View.GONE);
            } else {
                if (binding.compFullDiscount.getVisibility() != View.VISIBLE) {
                    binding.compFullDiscount.setVisibility(View.VISIBLE);
                }
                binding.compFullDiscount.setNewData(list);
            }
        });

        goodsPayViewModel.getNormalPurchaseProductList().observe(getViewLifecycleOwner(), list -> {
            goodsPayViewModel.doConfirmOrder(requireActivity(), true);
        });

        // 仅保留达标的 PWP 商品参与后续下单。
        fullDiscountViewModel.getPwpTierRuleTagList().observe(getViewLifecycleOwner(), data -> {
            // Only tags that are non-null and reached give their rule ids. For example, tags [A
            // reached, B not reached, null] produce [id of A]. Null or empty data passes an empty
            // list.
            List<Long> orderProductTierRuleIds = new ArrayList<>();
            if (!Util.isEmpty(data)) {
                List<PwpTierRuleTag> resultProductList = data.stream()
                        .filter(item -> item != null && item.getReached())
                        .collect(Collectors.toList());

                orderProductTierRuleIds = resultProductList.stream()
                        .map(PwpTierRuleTag::getPwpTierRuleId)
                        .collect(Collectors.toList());
            }
            goodsPayViewModel.retainReachedFullDiscountProducts(orderProductTierRuleIds);

            // hasFullDiscount is true whenever any tag came back, even if none of them was
            // reached.
            addFragment(!Util.isEmpty(data));
        });


        // The total is turned into text by string concatenation, with no price formatting.
        goodsPayViewModel.getGoodsTotalPriceLiveData().observe(getViewLifecycleOwner(), price -> {
            binding.tvContentPrice.setText(price +"");
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the view as gone so later keyboard callbacks return early.
        isHidden = true;
    }
}

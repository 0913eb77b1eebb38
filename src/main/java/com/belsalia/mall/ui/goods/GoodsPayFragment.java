/*
 * Drives an order-confirmation screen: it binds the ordered products, a short "also buy" list, the
 * payment choice, the address, coupon, gift and price rows, and it opens dialogs for coupons,
 * gifts, freight and a VIP offer. State is shared through two view models scoped to the host
 * activity. The public on...Change methods are entry points that redraw one section each, and
 * several of them read the view model's current LiveData values rather than an argument. Toggling
 * an also-buy item, or confirming the VIP dialog, asks the view model to recompute the order or
 * the express price. A soft-keyboard listener, registered in onCreate and removed in onDestroy,
 * lets the quantity fields in the product list react when the keyboard closes.
 */
package com.belsalia.mall.ui.goods;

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

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.CheckWrap;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.databinding.FragmentGoodsPayBinding;
import com.belsalia.mall.http.bean.AddressListResponse;
import com.belsalia.mall.http.bean.CalcExpressPriceResponse;
import com.belsalia.mall.http.bean.ConfirmOrderResponse;
import com.belsalia.mall.http.bean.HomePopupResp;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.address.AddressActivity;
import com.belsalia.mall.ui.dialog.VipGetDialogFragment;
import com.belsalia.mall.ui.model.VipViewModel;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.DialogUtil;
import com.belsalia.mall.utils.Util;
import com.belsalia.mall.view.pop.VipInfoPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class GoodsPayFragment extends BaseFragment {

    /**
     * Backing list handed to payListAdapter in initView; later updates replace the adapter's data
     * through setNewData.
     */
    ArrayList<ConfirmOrderResponse.Data.ProductList> listData = new ArrayList<>();
    GoodsPayListAdapter payListAdapter;

    LinearLayoutManager layoutManager;

    ArrayList<CheckWrap<QueryProductDetailResponse.Data>>alsoBuyListData = new ArrayList<>();
    LinearLayoutManager alsoBuyLayoutManager;
    GoodsPayAlsoBuyListAdapter alsoBuyListAdapter;

    FragmentGoodsPayBinding binding;

    private GoodsPayViewModel goodsPayViewModel ;
    private VipViewModel vipViewModel;

    /**
     * 0 is the choice bound to llPayWechat and 1 the one bound to llPayAli; the default of 0 is
     * pushed to the view model by the first onPayTypeChange call in initView.
     */
    private int payType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both models come from requireActivity(), so the host activity and its other fragments
        // see the same instances and LiveData.
        vipViewModel = new ViewModelProvider(requireActivity()).get(VipViewModel.class);
        goodsPayViewModel = new ViewModelProvider(requireActivity()).get(GoodsPayViewModel.class);

        if(getActivity() != null && getActivity().getWindow() != null){
            // The listener lives from onCreate to onDestroy, which is longer than the view, so the
            // callback it triggers checks isHidden before touching views.
            KeyboardUtils.registerSoftInputChangedListener(getActivity().getWindow(), new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int height) {
                   LogHelper.i(TAG,"onSoftInputChanged "+height+" isShowSoftInput "+isShowSoftInput);
                   // The two thresholds form a small state machine: a height above 100 marks the
                   // keyboard as shown, and a later height of 0 or less marks it hidden and fires
                   // onSoftKeyBoardHide once. For example, 650 sets the flag, then 0 clears it and
                   // calls the hook; a second 0 does nothing.
                   if(isShowSoftInput && height <= 0){
                       isShowSoftInput = false;
                       onSoftKeyBoardHide();
                   }
                   if(!isShowSoftInput && height > 100){
                       isShowSoftInput = true;
                   }

                }
            });
        }
    }
    private boolean isShowSoftInput = false;

    /**
     * Set false in onViewCreated and true in onDestroyView, so it is true while no view hierarchy
     * exists.
     */
    private boolean isHidden = false;

    /**
     * Once the VIP dialog has been shown, this stays true, so later order-popup emissions are
     * ignored for the life of the fragment.
     */
    private boolean vipPopShow = false;
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(getActivity() != null && getActivity().getWindow() != null){
            KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        }
    }

    @Override
    public View doBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        binding = FragmentGoodsPayBinding.inflate(layoutInflater, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isHidden = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isHidden = true;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initView() {
        payListAdapter = new GoodsPayListAdapter(listData);
        // Vertical scrolling is disabled so the list does not scroll on its own; the same holds
        // for the also-buy list.
        layoutManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvBuyList.setLayoutManager(layoutManager);
        binding.rvBuyList.setAdapter(payListAdapter);
        binding.tvShippingFee.setStrikeThru(false);

        // An order of fromType 4 never shows the coupon row.
        if(goodsPayViewModel.getGoodsPayParamBean().getFromType() == 4){
            binding.flCoupon.setVisibility(View.GONE);
        }


        alsoBuyListAdapter = new GoodsPayAlsoBuyListAdapter(alsoBuyListData);
        alsoBuyLayoutManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvAlsoBuy.setLayoutManager(alsoBuyLayoutManager);
        binding.rvAlsoBuy.setAdapter(alsoBuyListAdapter);
        alsoBuyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter only holds the first two entries of this list (see onAlsoBuyChange),
                // so an adapter position indexes the same item in the full LiveData list.
                ArrayList<CheckWrap<QueryProductDetailResponse.Data>>buyList = goodsPayViewModel.getBuyAlsoLiveData().getValue();
                if(buyList == null || buyList.size() == 0){
                    LogHelper.e(TAG,"onItemClick empty");
                    return;
                }
                // Flips the item's checked flag in place, re-sets the list so observers fire, then
                // has the view model rebuild the order with the new selection.
                buyList.get(position).setCheck(!buyList.get(position).isCheck());
                goodsPayViewModel.getBuyAlsoLiveData().setValue(buyList);

                goodsPayViewModel.doConfirmOrder(requireActivity());
            }
        });

        binding.llPayWechat.setOnClickListener(v-> updatePayTypeChange(0));
        binding.llPayAli.setOnClickListener(v-> updatePayTypeChange(1));

        onPayTypeChange();

        binding.tvAlsoBuyRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsPayViewModel.requestBuyAlso(requireActivity());
            }
        });

        payListAdapter.setGoodsPayViewModel(goodsPayViewModel);
        // Rebinds row 0 so that it sees the view model, which was attached after the adapter
        // received its data.
        payListAdapter.notifyItemChanged(0);

        popupWindow = new VipInfoPopup(requireContext());

        giftAdapter = new GoodPayGiftAdapter();
        binding.rvGift.setLayoutManager(new LinearLayoutManager(requireActivity(),LinearLayoutManager.HORIZONTAL,false));
        binding.rvGift.setAdapter(giftAdapter);
    }

    @Override
    protected void setListener() {
        binding.llNoAddress.setOnClickListener(this);
        binding.llAddress.setOnClickListener(this);

        binding.flDeliveryFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showFreightFeeDialog(requireActivity());
            }
        });

        // Observed with the fragment as owner, so emissions stop after the fragment is destroyed.
        this.vipViewModel.getOrderPopupLiveData().observe(this,data->{
            if(vipPopShow){
                return;
            }
            handleVipPopup(data);
        });
    }

    public String getReMark() {
        return binding.tvMark.getText().toString();
    }



    /**
     * Stores the choice and re-syncs the view model and both checkboxes; a type other than 0 or 1
     * reaches the view model but leaves the checkboxes untouched.
     */
    private void updatePayTypeChange(int type) {
        payType = type;
        onPayTypeChange();
    }

    private void onPayTypeChange() {
        goodsPayViewModel.setPayType(payType);

        if(payType == 0) {
            binding.llPayWechatCheckbox.setSelected(true);
            binding.llPayAliCheckbox.setSelected(false);
        }else if(payType == 1){
            binding.llPayWechatCheckbox.setSelected(false);
            binding.llPayAliCheckbox.setSelected(true);
        }
    }

    /**
     * A null address switches to the "no address" row; both rows open the address picker through
     * onClick.
     */
    public void onAddressChange(AddressListResponse.OneAddress address){
        if(getActivity() == null){
            return ;
        }
        if(address != null){
            binding.llNoAddress.setVisibility(View.GONE);
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.tvAddressTitle.setText(address.getReceiptPersonName()+" "+address.getReceiptMobile());
            binding.tvAddressDesc.setText("地址: "+AddressListResponse.OneAddress.formatAddress(address));
        }
        else{
            binding.llNoAddress.setVisibility(View.VISIBLE);
            binding.llAddress.setVisibility(View.GONE);
        }

    }


    /**
     * Only the product list comes from the argument; the coupon and gift sections then read the
     * confirm-order LiveData.
     */
    public void onConfirmOrderDataChange(ConfirmOrderResponse.Data data){
        if(data == null){
            return;
        }
        payListAdapter.setNewData(data.getProductList());
        onCouponChange();
        onGiftChange();
    }

    public void onAlsoBuyChange(){
        ArrayList<CheckWrap<QueryProductDetailResponse.Data>>alsoLiveData = goodsPayViewModel.getBuyAlsoLiveData().getValue();

        // An empty or missing list returns early and leaves whatever the adapter showed before.
        if(alsoLiveData == null || alsoLiveData.size() == 0){
            LogHelper.e(TAG,"onAlsoBuyChange empty");
            return;
        }

        // Shows at most the first two items and offers the refresh button only when more exist:
        // with 5 items, entries 0 and 1 are shown and refresh is visible; with exactly 2, refresh
        // is hidden.
        alsoBuyListAdapter.setNewData(alsoLiveData.stream().limit(2).collect(Collectors.toList()));
        binding.tvAlsoBuyRefresh.setVisibility(alsoLiveData.size() > 2 ? View.VISIBLE:View.GONE);
    }

    private GoodPayGiftAdapter giftAdapter;
    /**
     * Hides the gift row unless the current order holds at least one promotion with the
     * "ZS_SKU_NUM_AC" action type.
     */
    private void onGiftChange(){
        ConfirmOrderResponse.Data result =(ConfirmOrderResponse.Data) goodsPayViewModel.getConfirmOrderRespDataLiveData().getValue();

        if(result == null){
            binding.llGift.setVisibility(View.GONE);
            return;
        }
        List<ConfirmOrderResponse.Data.PromotionActivityListDto> promotionActivityList = result.getPromotionActivityList();
        if(Util.isEmpty(promotionActivityList)){
            binding.llGift.setVisibility(View.GONE);
            return;
        }
        List<ConfirmOrderResponse.Data.PromotionActivityListDto> actionList = promotionActivityList.stream().filter(t-> TextUtils.equals("ZS_SKU_NUM_AC",t.getActionType()))
                .collect(Collectors.toList());

        if(Util.isEmpty(actionList)){
            binding.llGift.setVisibility(View.GONE);
            return;
        }
        // Flattens the SKUs of every matching promotion into one list: for example, two matching
        // promotions with 2 and 1 SKUs give 3 gift entries.
        List<ConfirmOrderResponse.Data.PromotionActivityListDto.ActionSkuDtos> actionSkus = actionList.stream().flatMap(t->t.getActionSkuDtos().stream())
                .collect(Collectors.toList());
        binding.llGift.setVisibility(View.VISIBLE);
        giftAdapter.setNewData(actionSkus);

        // The dialog receives the whole order data and not just the flattened SKUs.
        binding.llGift.setOnClickListener(v->{
            GiftDetailDialog.newInstance(result).show(getChildFragmentManager(),"gift");
        });
    }

    /**
     * Shows the VIP dialog only when the popup status equals 1 and either the discount is exactly
     * 100 or the saved amount is below 5. For example, status 1, discount 90, saved 3 shows it;
     * status 1, discount 90, saved 8 does not, and vipPopShow stays false so the next emission is
     * checked again.
     */
    private void handleVipPopup(HomePopupResp.Data popData){
        if(popData == null
                || popData.getPopUpStatus() == null){
            return;
        }

        boolean openPopup = popData.getPopUpStatus() == 1;
        boolean zhekouCheck = (popData.getDiscount() != null && popData.getDiscount() == 100);
        boolean savedCheck = (popData.getSaved() != null && popData.getSaved() < 5);
        if(!openPopup){
            return;
        }
        if(zhekouCheck || savedCheck){
            vipPopShow = true;
            showVipGetPopup();
        }
    }

    private VipInfoPopup popupWindow;
    private void showVipGetPopup(){
        VipGetDialogFragment fragment = new VipGetDialogFragment();

        fragment.show(getChildFragmentManager(),"vipGetDialog");
        // After the dialog is confirmed and the VIP is received, the express price is requested
        // again so the shown totals can reflect the new status.
        fragment.setSureClickListener(v->{
            vipViewModel.receiveVipAuto(requireActivity(),result->{
                goodsPayViewModel.requestExpressPrice(requireActivity());
            });
        });
    }

    /**
     * The argument supplies only the confirm price for the VIP request; every row below is drawn
     * from the view model's current order and express LiveData.
     */
    public void onExpressDataChange(CalcExpressPriceResponse.Data data){

        if (data == null) {
            return;
        }
        vipViewModel.requestOrderVip(requireActivity(),data.getConfirmPrice());

        ConfirmOrderResponse.Data orderRespData = goodsPayViewModel.getConfirmOrderRespDataLiveData().getValue();
        if(orderRespData != null){
         binding.tvContentPrice.setText(orderRespData.getOriginPrice()+"");
        }

        CalcExpressPriceResponse.Data expressData =  goodsPayViewModel.getExpressLiveData().getValue();
        if(expressData != null){
             float expressPrice = expressData.getExpressPrice();
             // A float price of zero or less shows the original-fee label next to a zero fee;
             // otherwise the float is concatenated as is, so 8.5 shows as "¥8.5".
             if(new BigDecimal(expressPrice).compareTo(new BigDecimal(0)) <= 0){
                 binding.tvOriginShippingFee.setVisibility(View.VISIBLE);
                 binding.tvOriginShippingFee.setDefaultSymbolText("¥10.00 ");
                 binding.tvShippingFee.setDefaultSymbolText("¥0.00");
             }else{
                 binding.tvOriginShippingFee.setVisibility(View.GONE);
                 binding.tvShippingFee.setDefaultSymbolText("¥"+expressPrice);
             }
         }

        // The discount row needs both a non-null order amount and an express amount above 0; the
        // shown value is the express one.
        if(orderRespData != null &&  orderRespData.getConfirmActionAmount() != null
            && expressData != null && expressData.getConfirmActionAmount() > 0){
            binding.flDiscount.setVisibility(View.VISIBLE);
            binding.tvDiscountVal.setText(""+expressData.getConfirmActionAmount());
        }else{
            binding.flDiscount.setVisibility(View.GONE);
        }

         // The VIP row needs an order discount and an express VIP price both above 0; without a
         // level name, the label falls back to "vip".
         if(orderRespData != null && orderRespData.getDiscount() > 0
                 && expressData != null && expressData.getVipPrice() > 0){
             binding.flVipPrice.setVisibility(View.VISIBLE);
             if(!TextUtils.isEmpty(orderRespData.getMallVipLevelName())){
                 binding.tvVipName.setText(orderRespData.getMallVipLevelName()+"享"+ Util.keepString2Int(""+orderRespData.getDiscount())+"折");
             }else{
                 binding.tvVipName.setText("vip");
             }
             binding.tvVipVal.setAmount(expressData.getVipPrice());
         }else{
             binding.flVipPrice.setVisibility(View.GONE);
         }

        // Re-set on every call, so the click always opens the popup created in initView.
        binding.ivVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.showUpWindow(v);
            }
        });
    }


    /**
     * Picks one of three states. With no enabled coupons, the hint row shows without an arrow or
     * click handler. With coupons but none selected, it shows the available count and opens the
     * picker. With a selection, it shows that coupon.
     */
    public void onCouponChange(){
        OneCouponBean oneCouponBean = goodsPayViewModel.getSelectCouponLiveData().getValue();
        ConfirmOrderResponse.Data result =(ConfirmOrderResponse.Data) goodsPayViewModel.getConfirmOrderRespDataLiveData().getValue();
        if(result == null){
            return;
        }
        if(result.getEnableCoupons() == null
        || result.getEnableCoupons().size() == 0){
            binding.llCouponNotSelect.setVisibility(View.VISIBLE);
            binding.llCouponSelected.setVisibility(View.GONE);
            binding.tvCouponNotSelect.setText("无可用优惠券");
            binding.ivCouponNotSelectArrow.setVisibility(View.GONE);

            return;
        }
        if(oneCouponBean == null){
            binding.llCouponNotSelect.setVisibility(View.VISIBLE);
            binding.llCouponSelected.setVisibility(View.GONE);
            binding.tvCouponNotSelect.setText(result.getEnableCoupons().size()+"张可用");
            binding.ivCouponNotSelectArrow.setVisibility(View.VISIBLE);

            binding.tvCouponNotSelect.setOnClickListener(this::clickSelectCoupon);
            binding.ivCouponNotSelectArrow.setOnClickListener(this::clickSelectCoupon);
            return;
        }
        binding.llCouponNotSelect.setVisibility(View.GONE);
        binding.llCouponSelected.setVisibility(View.VISIBLE);

        // A coupon class of 2 is shown as a discount rate; any other class, including null, is
        // shown as a formatted money amount.
        if(oneCouponBean.getCouponClass() != null && oneCouponBean.getCouponClass() == 2){
            binding.tvCouponVal.setText(oneCouponBean.getDiscountNum()+"折");
        }
        else{
            SpannableString spannableString = UIUtils.formatPrice("-￥"+oneCouponBean.getMoney(),12,14);
            binding.tvCouponVal.setText(spannableString);
        }

        binding.llCouponSelected.setOnClickListener(this::clickSelectCoupon);
    }

    /**
     * Returns the index of the selected coupon in the order's enabled list, matched by couponId,
     * or -1 when there is no order, no list, no selection or no match.
     */
    private int findSelectCouponPos(){
        ConfirmOrderResponse.Data result =(ConfirmOrderResponse.Data) goodsPayViewModel.getConfirmOrderRespDataLiveData().getValue();
        if(result == null){
            return -1;
        }
        if(result.getEnableCoupons() == null){
            return -1;
        }
        OneCouponBean oneCouponBean = goodsPayViewModel.getSelectCouponLiveData().getValue();
        if(oneCouponBean == null){
            return -1;
        }
        for(int i = 0 ;i < result.getEnableCoupons().size();i++){
            OneCouponBean t = result.getEnableCoupons().get(i);
            if(TextUtils.equals(oneCouponBean.getCouponId(),t.getCouponId())){
                return i;
            }
        }
        return -1;
    }

    private void clickSelectCoupon(View v){
        ConfirmOrderResponse.Data result =(ConfirmOrderResponse.Data) goodsPayViewModel.getConfirmOrderRespDataLiveData().getValue();
        if(result == null){
            return;
        }

        // The preselected position may be -1 when nothing is selected or the selection is absent
        // from the list.
        CouponListDialog couponListDialog = CouponListDialog.newInstance(result,findSelectCouponPos());
        couponListDialog.show(getChildFragmentManager(),"couponList");

        couponListDialog.setChooseListener(new CouponListDialog.ChooseListener() {
            @Override
            public void onChoose(OneCouponBean oneCouponBean) {
                // postValue delivers the choice to observers on the main thread, not during this
                // callback; onClear does the same with null.
                goodsPayViewModel.getSelectCouponLiveData().postValue(oneCouponBean);
            }

            @Override
            public void onClear() {
                goodsPayViewModel.getSelectCouponLiveData().postValue(null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_no_address:
            case R.id.ll_address:
                Intent intent = new Intent(getActivity(), AddressActivity.class);
                // Started through the activity with request code 1, so the result goes to the host
                // activity and not to this fragment.
                getActivity().startActivityForResult(intent, 1);
                break;
        }
    }


    /**
     * Hands each laid-out quantity field to the adapter and stops at the first one the adapter
     * reports as handled.
     */
    private void onSoftKeyBoardHide(){
        if(isHidden){
            LogHelper.i(TAG,"onSoftKeyBoardHide but hidden");
            return;
        }
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        LogHelper.i(TAG,"onSoftKeyBoardHide firstVisiblePosition "+firstVisiblePosition+" lastVisiblePosition "+lastVisiblePosition);
        // A negative position means the list has no laid-out children, so there is nothing to
        // check.
        if(firstVisiblePosition < 0 || lastVisiblePosition < firstVisiblePosition){
            return;
        }
        for(int i = 0;i < payListAdapter.getData().size();i++){
              if(payListAdapter.getData().get(i) == null){
                  continue;
              }
              // findViewByPosition returns null for items that are not laid out, so only rows with
              // a view are passed on.
              View view = layoutManager.findViewByPosition(i);
              if(view == null){
                  continue;
              }
              EditText editText = view.findViewById(R.id.tv_number);
              if(editText == null){
                  continue;
              }
              if(payListAdapter.onKeyboardHide(payListAdapter.getData().get(i),editText)){
                  return;
              }
        }
    }

}

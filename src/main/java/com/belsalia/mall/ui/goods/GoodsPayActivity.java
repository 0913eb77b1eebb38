/*
 * Drives the order confirmation screen. It reads order parameters from a JSON intent extra and
 * hands them to GoodsPayViewModel. It then requests the order summary, the default address and the
 * buy-also list. LiveData observers forward each result to the embedded GoodsPayFragment. An
 * address change triggers a shipping-price request, and a coupon change re-runs order
 * confirmation. The shipping result sets the total and the combined discount in the bottom bar.
 * Submitting first reads the remark from the fragment, then asks through a dialog whether a PDF
 * print is wanted before the view model submits the order.
 */
package com.belsalia.mall.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.CheckWrap;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.databinding.ActivityGoodsPayBinding;
import com.belsalia.mall.http.bean.AddressListResponse;
import com.belsalia.mall.http.bean.CalcExpressPriceResponse;
import com.belsalia.mall.http.bean.ConfirmOrderResponse;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.dialog.VipGetDialogFragment;
import com.belsalia.mall.ui.model.VipViewModel;
import com.belsalia.mall.utils.DoubleClickHelper;

import java.math.BigDecimal;
import java.util.List;

public class GoodsPayActivity extends BaseActivity {

    /**
     * Request code that onActivityResult treats as a return from the address picker.
     */
    public static final int REQUEST_CODE_ADDRESS = 1;
    public static final String PARAM_NUM = "product_num";
    /**
     * Intent extra key whose value is a GoodsPayParamBean serialized as JSON and parsed in
     * processLogic.
     */
    public static final String PARAM_GOODS_PAY = "goodsPayParams";

    ActivityGoodsPayBinding binding;

    GoodsPayViewModel goodsPayViewModel;
    VipViewModel vipViewModel;

    /**
     * An empty default, kept when the extra is missing, empty, unparsable or parses to null, so
     * the view model always receives a non-null bean.
     */
    GoodsPayParamBean goodsPayParamBean = new GoodsPayParamBean();

    /**
     * Created with the activity and never reassigned in this class, so the fragment callbacks
     * below always have a target.
     */
    GoodsPayFragment goodsPayFragment = new GoodsPayFragment();

    @Override
    public void doSetContentView() {
        binding = ActivityGoodsPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        int color = getResources().getColor(R.color.white, getTheme());
        initTitle("确认订单", color, color);
        goodsPayViewModel = new ViewModelProvider(this).get(GoodsPayViewModel.class);
        vipViewModel = new ViewModelProvider(this).get(VipViewModel.class);

        // commitAllowingStateLoss does not throw if the activity's state was already saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, goodsPayFragment, "goodsPayFragment")
                .show(goodsPayFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void setListener() {

        DoubleClickHelper.click(binding.tvSubmit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is copied from the fragment at click time, before the dialog opens,
                // so the text submitted is the text present when submit was tapped.
                goodsPayViewModel.setMarkText(goodsPayFragment.getReMark());
                showChoosePdfPrint();
            }
        });
    }

    /**
     * No order is sent until the user answers this dialog; the boolean choice is passed straight
     * through to doSubmitOrder.
     */
    private void showChoosePdfPrint() {
        NeedPdfPrintDialog dialog = NeedPdfPrintDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "needPdf");
        dialog.setChooseListener(new NeedPdfPrintDialog.ChooseListener() {
            @Override
            public void onChoose(boolean need) {
                goodsPayViewModel.doSubmitOrder(GoodsPayActivity.this, need);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (getIntent() != null) {
            String paramStr = getIntent().getStringExtra(PARAM_GOODS_PAY);
            if (!TextUtils.isEmpty(paramStr)) {
                try {
                    GoodsPayParamBean goodsPayParamBean1 = GsonUtils.fromJson(paramStr, GoodsPayParamBean.class);
                    if (goodsPayParamBean1 != null) {
                        goodsPayParamBean = goodsPayParamBean1;
                        goodsPayViewModel.setGoodsPayParamBean(goodsPayParamBean);
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, "parse GoodsPayParamBean error");
                }
            }

        }

        // Observers are attached before the requests below start, so their results are routed to
        // the fragment and the bottom bar.
        listenViewModel();

        // Applies the default bean as well, when no valid extra was parsed.
        goodsPayViewModel.setGoodsPayParamBean(goodsPayParamBean);
        goodsPayViewModel.doConfirmOrder(this);
        // The address result reaches the address observer, which also triggers the shipping-price
        // request.
        goodsPayViewModel.requestAddress(this);
        goodsPayViewModel.requestBuyAlso(this);
    }

    private void showVipGetPopup() {
        VipGetDialogFragment dialogFragment = new VipGetDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), "vipGetDialog");
        dialogFragment.setSureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipViewModel.receiveVipAuto(GoodsPayActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsPayViewModel.requestExpressPrice(GoodsPayActivity.this);
                    }
                });
            }
        });

    }

    private void listenViewModel() {
        // Fires for both the initial default address and an address picked later. Shipping depends
        // on the address, so the express price is requested again each time.
        goodsPayViewModel.getDefaultAddressLiveData()
                .observe(this, new Observer<AddressListResponse.OneAddress>() {
                    @Override
                    public void onChanged(AddressListResponse.OneAddress oneAddress) {
                        onAddressChange(oneAddress);
                        goodsPayViewModel.requestExpressPrice(GoodsPayActivity.this);
                    }
                });

        goodsPayViewModel.getConfirmOrderRespDataLiveData().observe(this, new Observer<ConfirmOrderResponse.Data>() {
            @Override
            public void onChanged(ConfirmOrderResponse.Data data) {
                if (goodsPayFragment != null) {
                    goodsPayFragment.onConfirmOrderDataChange(data);
                }
            }
        });

        // A new coupon changes the payable amount, so order confirmation is requested again after
        // the fragment is told.
        goodsPayViewModel.getSelectCouponLiveData().observe(this, new Observer<OneCouponBean>() {
            @Override
            public void onChanged(OneCouponBean oneCouponBean) {
                if (goodsPayFragment != null) {
                    goodsPayFragment.onCouponChange();
                }
                goodsPayViewModel.doConfirmOrder(GoodsPayActivity.this);
            }
        });

        goodsPayViewModel.getExpressLiveData().observe(this, new Observer<CalcExpressPriceResponse.Data>() {
            @Override
            public void onChanged(CalcExpressPriceResponse.Data data) {
                if (goodsPayFragment != null) {
                    goodsPayFragment.onExpressDataChange(data);
                }

                binding.tvTotalPriceResult.setText("" + data.getConfirmPrice());
                BigDecimal bigDecimal = new BigDecimal(data.getVipPrice());
                //会员优惠
                BigDecimal vipPrice = bigDecimal;
                // Despite its name, this holds the confirm-action amount, which is added into the
                // displayed discount.
                BigDecimal confirmPrice = new BigDecimal(data.getConfirmActionAmount());
                //优惠券抵扣
                BigDecimal couponPrice = new BigDecimal(data.getCouponPrice());

                // Sums the three discounts and rounds half up to two places. For example, 5 +
                // 3.456 + 10 = 18.456 becomes 18.46, shown as "￥18.46". The float conversion drops
                // trailing zeros, so 18.50 shows as "￥18.5" and zero as "￥0.0".
                float discountTotal = vipPrice.add(confirmPrice).add(couponPrice)
                        .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                binding.tvPriceDesc.setText("￥" + discountTotal);
            }
        });

        goodsPayViewModel.getBuyAlsoLiveData().observe(this, new Observer<List<CheckWrap<QueryProductDetailResponse.Data>>>() {
            @Override
            public void onChanged(List<CheckWrap<QueryProductDetailResponse.Data>> list) {
                if (goodsPayFragment != null) {
                    // The list itself is not passed; the fragment is only notified that it
                    // changed.
                    goodsPayFragment.onAlsoBuyChange();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //从地址选择页面回来， 重新获取默认地址
        if (requestCode == GoodsPayActivity.REQUEST_CODE_ADDRESS && resultCode != Activity.RESULT_OK) {
            goodsPayViewModel.requestAddress(this);
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GoodsPayActivity.REQUEST_CODE_ADDRESS) {
                if (data != null) {
                    String addressStr = data.getStringExtra("param");
                    if (!TextUtils.isEmpty(addressStr)) {
                        AddressListResponse.OneAddress oneAddress = GsonUtils.fromJson(addressStr, AddressListResponse.OneAddress.class);
                        if (oneAddress != null) {
                            // Posting into the address LiveData reuses the observer path, updating
                            // the fragment and re-requesting the shipping price. A missing or
                            // empty "param" extra leaves the current address unchanged.
                            goodsPayViewModel.getDefaultAddressLiveData().postValue(oneAddress);
                        }
                    }

                }
            }
        }
    }

    private void onAddressChange(AddressListResponse.OneAddress address) {
        if (goodsPayFragment != null) {
            goodsPayFragment.onAddressChange(address);
        }
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Drives the order-confirmation screen: it parses order parameters passed as JSON in the launching
 * intent, hands them to GoodsPayViewModel, and forwards each LiveData update to one
 * GoodsPayFragment that renders the details. Loading starts with a confirm-order request and an
 * address request. The first address to arrive triggers an express-price request, while later
 * address or coupon changes re-run the confirm-order request. Submitting copies the fragment's
 * remark into the view model, asks through NeedPdfPrintDialog about PDF printing and settlement
 * type, then submits the order.
 */
package com.belsalia.mall.ui.goods.pay;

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
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.databinding.ActivityGoodsPayBinding;
import com.belsalia.mall.http.bean.AddressListResponse;
import com.belsalia.mall.http.bean.ConfirmOrderResponse;
import com.belsalia.mall.ui.dialog.VipGetDialogFragment;
import com.belsalia.mall.ui.goods.NeedPdfPrintDialog;
import com.belsalia.mall.ui.model.VipViewModel;
import com.belsalia.mall.utils.DoubleClickHelper;

import java.math.BigDecimal;

/**
 * 商品支付确认页
 **/
public class GoodsPayActivity extends BaseActivity {
    /**
     * Intent extra carrying the order parameters as a JSON string.
     */
    public static final String PARAM_GOODS_PAY = "goodsPayParams";
    public static final String PARAM_NUM = "product_num";

    GoodsPayViewModel goodsPayViewModel;
    VipViewModel vipViewModel;
    /**
     * Kept as an empty bean when the extra is missing or fails to parse, so the view model always
     * gets a non-null bean.
     */
    GoodsPayParamBean goodsPayParamBean = new GoodsPayParamBean();
    GoodsPayFragment goodsPayFragment = new GoodsPayFragment();
    ActivityGoodsPayBinding binding;
    public static final int REQUEST_CODE_ADDRESS = 1;
    /**
     * False until the default-address observer first fires; separates the initial load from later
     * address changes.
     */
    private boolean hasObservedInitialAddress;
    @Override
    public void doSetContentView() {
        binding = ActivityGoodsPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        int colorWhite = getResources().getColor(R.color.white, this.getTheme());
        initTitle("确认订单", colorWhite, colorWhite);
        goodsPayViewModel = new ViewModelProvider(this).get(GoodsPayViewModel.class);
        vipViewModel = new ViewModelProvider(this).get(VipViewModel.class);
        // After recreation the fragment manager restores the fragment under this tag; reusing it
        // keeps updates going to the fragment on screen instead of a new, never-attached instance.
        GoodsPayFragment restored = (GoodsPayFragment) getSupportFragmentManager().findFragmentByTag("goodsPayFragment");
        if (restored != null) {
            goodsPayFragment = restored;
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, goodsPayFragment, "goodsPayFragment")
                    .show(goodsPayFragment)
                    .commitAllowingStateLoss();
        }

    }

    @Override
    protected void setListener() {
        DoubleClickHelper.click(binding.tvSubmit, v -> {
            // 点击提交订单
            goodsPayViewModel.setMarkText(goodsPayFragment.getReMark());
            showChoosePdfPrint();
        });
    }


    private void showChoosePdfPrint() {
        ConfirmOrderResponse.Data data = goodsPayViewModel.getConfirmOrderRespDataLiveData().getValue();
        // The flag is true only when confirm-order data has arrived and its user identity equals
        // 2; with no data yet it is false.
        NeedPdfPrintDialog dialog = NeedPdfPrintDialog.newInstance(data != null && data.getUserIdentity() == 2);
        dialog.show(getSupportFragmentManager(), "needPdf");
        dialog.setChooseListener(new NeedPdfPrintDialog.ChooseListener() {
            @Override
            public void onChoose(boolean printPdf, int settlementType) {
                // 提交订单
                goodsPayViewModel.doSubmitOrder(GoodsPayActivity.this, printPdf, settlementType);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {


        // 处理入参
        if (getIntent() != null) {
            String jsonStr = getIntent().getStringExtra(PARAM_GOODS_PAY);
            if (!TextUtils.isEmpty(jsonStr)) {
                // A parse exception is only logged, leaving the default bean in place.
                try {
                    GoodsPayParamBean paramBean = GsonUtils.fromJson(jsonStr, GoodsPayParamBean.class);
                    if (null != paramBean) {
                        goodsPayParamBean = paramBean;
                        goodsPayViewModel.setGoodsPayParamBean(paramBean);
                    }
                } catch (Exception e) {
                    LogHelper.e(TAG, "parse GoodsPayParamBean error");
                }
            }
        }

        // Observers are registered before any request below is issued, so every response reaches
        // the fragment.
        listenViewModel();

        // Set again so the default bean reaches the view model when the extra was missing or
        // unparsable.
        goodsPayViewModel.setGoodsPayParamBean(goodsPayParamBean);
        goodsPayViewModel.doConfirmOrder(this);


        goodsPayViewModel.requestAddress(this);
    }

    @Override
    public void onClick(View v) {

    }

    private void showVipGetPopup() {
        VipGetDialogFragment dialog = new VipGetDialogFragment();
        dialog.show(getSupportFragmentManager(), "vipGetDialog");
        dialog.setSureClickListener(v -> {
            vipViewModel.receiveVipAuto(this, b -> {
                // 发送领取会员请求，仅仅调用接口领取 忽略返回结果
                goodsPayViewModel.requestExpressPrice(this);
            });
        });
    }

    private void listenViewModel() {
        goodsPayViewModel.getDefaultAddressLiveData().observe(this, new Observer<AddressListResponse.OneAddress>() {
            @Override
            public void onChanged(AddressListResponse.OneAddress oneAddress) {
                onAddressChange(oneAddress);
                // The first address only fetches the express price; later ones, such as a pick
                // returned from the address screen, re-run the confirm-order request with its true
                // flag.
                if (!hasObservedInitialAddress) {
                    hasObservedInitialAddress = true;
                    goodsPayViewModel.requestExpressPrice(GoodsPayActivity.this);
                } else {
                    goodsPayViewModel.doConfirmOrder(GoodsPayActivity.this, true);
                }
            }
        });
        goodsPayViewModel.getConfirmOrderRespDataLiveData().observe(this, new Observer<ConfirmOrderResponse.Data>() {
            @Override
            public void onChanged(ConfirmOrderResponse.Data data) {
                if (null != goodsPayFragment) {
                    goodsPayFragment.onConfirmOrderDataChange(data);
                }
            }
        });

        // Every emitted coupon value refreshes the fragment and re-runs the confirm-order request.
        goodsPayViewModel.getSelectCouponLiveData().observe(this, new Observer<OneCouponBean>() {
            @Override
            public void onChanged(OneCouponBean oneCouponBean) {
                if (null != goodsPayFragment) {
                    goodsPayFragment.onCouponChange();
                }
                goodsPayViewModel.doConfirmOrder(GoodsPayActivity.this, true);
            }
        });

        goodsPayViewModel.getExpressLiveData().observe(this, data -> {
            if (null != goodsPayFragment) {
                goodsPayFragment.onExpressDataChange(data);
            }
            // The result line shows confirmPrice, while the description sums vipPrice,
            // confirmActionAmount and couponPrice rounded half-up to two places, e.g. 12.5 + 3.25
            // + 1.125 = 16.875 shows as ￥16.88.
            binding.tvTotalPriceResult.setText("" + data.getConfirmPrice());
            BigDecimal bVipPrice = new BigDecimal(data.getVipPrice());
            BigDecimal bAction = new BigDecimal(data.getConfirmActionAmount());
            BigDecimal bCoupon = new BigDecimal(data.getCouponPrice());
            BigDecimal total = bVipPrice.add(bAction)
                    .add(bCoupon).setScale(2, BigDecimal.ROUND_HALF_UP);
            binding.tvPriceDesc.setText("￥" + total.floatValue());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the address screen without OK re-requests the address; an OK result carries the
        // chosen address as JSON in the param extra.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode != RESULT_OK) {
            goodsPayViewModel.requestAddress(this);
        } else if (resultCode == RESULT_OK
                && requestCode == REQUEST_CODE_ADDRESS
                && data != null) {
            String addressParam = data.getStringExtra("param");
            if (!TextUtils.isEmpty(addressParam)) {
                AddressListResponse.OneAddress address = GsonUtils.fromJson(addressParam, AddressListResponse.OneAddress.class);
                if (null != address) {
                    // Posting here lets the address observer update the fragment and, after the
                    // first emission, re-run the confirm-order request.
                    goodsPayViewModel.getDefaultAddressLiveData().postValue(address);
                }
            }
        }
    }

    private void onAddressChange(AddressListResponse.OneAddress address) {
        if (null != goodsPayFragment) {
            goodsPayFragment.onAddressChange(address);
        }
    }
}

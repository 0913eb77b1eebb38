/*
 * Shows a bottom sheet where the user picks a product's spec tags and quantity, then confirms to
 * swap a cart entry. The arguments supply the starting product id, quantity and two tag ids.
 * onViewCreated reads them, asks the view model for the product detail and the first-level tag
 * list, and wires LiveData observers. Picking a first-level tag posts it to curSelectFirst, which
 * loads the second-level list. Picking a second-level tag asks the view model for the product id
 * of that tag pair. A GoodDetailEventBus event reloads the detail for a new product id, and each
 * detail response rebinds the view.
 */
package com.belsalia.mall.ui.goods;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belsalia.mall.R;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.GoodDetailEventBus;
import com.belsalia.mall.bean.SpuSelectTag;
import com.belsalia.mall.bean.SpuTagInfo;
import com.belsalia.mall.bean.SpuTagItem;
import com.belsalia.mall.databinding.FragmentAddToShipcartBinding;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.goods.spu_view.view.OnSkuListener;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.GlideImageUtil;
import com.belsalia.mall.utils.Util;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddToShipCartDialog extends BottomSheetDialogFragment {
    private static final String TAG = "AddToShipCartDialog";
    private FragmentAddToShipcartBinding binding;
    /**
     * Quantity on screen. It starts from the argument, is reset to minNum after a product switch,
     * and is changed only through minus and add.
     */
    private int buyNum;
    private AddToShipViewModel viewModel;
    /**
     * productId stays the product the dialog opened with. newProductId starts equal to it and is
     * replaced by each event, so replaceCartId receives both.
     */
    private String productId;
    private String newProductId;
    private String firstTagId;
    private String secondTagId;
    /**
     * Set in bindView from the current detail. It is the lower bound in minus and part of the step
     * in minus and add.
     */
    private int minNum;
    /**
     * 是否切换过商品
     */
    private boolean isChange = false;

    /**
     * onViewCreated reads these same argument keys back, so a key renamed on one side only leaves
     * its value null or zero.
     */
    public static AddToShipCartDialog newInstance(String productId, int buyNum, String firstTagId, String secondTagId) {
        AddToShipCartDialog f = new AddToShipCartDialog();
        Bundle bundle = new Bundle();
        bundle.putString("params", productId);
        bundle.putInt("params2", buyNum);
        bundle.putString("params3", firstTagId);
        bundle.putString("data", secondTagId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MallBottomSheetDialog);
        // The view model is scoped to this fragment, so its LiveData and requests end with the
        // dialog.
        viewModel = new ViewModelProvider(this).get(AddToShipViewModel.class);
    }

    /**
     * Runs on the main thread, and only while registered between onCreateView and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0)
    public void fetchProductId(GoodDetailEventBus goodDetailEventBus) {
        LogHelper.i(TAG,"fetchProductId");
        // Makes the next bindView restart the quantity at the new product's minimum.
        isChange = true;
        newProductId = goodDetailEventBus.getProductId();
        viewModel.getSpuOrderDetail(requireActivity(), newProductId);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        binding = FragmentAddToShipcartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 将parent设置为透明
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Clears the background of the Material sheet container so the layout's own background
            // is the only one drawn. The peek height is half the screen, but the sheet opens fully
            // expanded.
            View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(ScreenUtils.getScreenHeight() / 2);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        buyNum = getArguments().getInt("params2");
        firstTagId = getArguments().getString("params3");
        secondTagId = getArguments().getString("data");
        // Both ids start equal, so confirming without a product switch passes the same id twice.
        newProductId = productId = getArguments().getString("params");

        // Results of both requests come back through the LiveData observed below.
        viewModel.getSpuOrderDetail(requireActivity(), newProductId);
        viewModel.getSpuTagList(getActivity(), newProductId);

        viewModel.getFirstSpuListLiveData().observe(getViewLifecycleOwner(), data -> {
            // With no first-level groups there is nothing to select, so the selector is hidden.
            if (data == null || Util.isEmpty(data.getData())) {
                binding.speSelector.setVisibility(View.GONE);
                return;
            }
            binding.speSelector.setGroupResp(data);
            // Only the first group (index 0) is searched for the preset tag. Posting the match to
            // curSelectFirst fires the observer below, which loads its second-level list.
            if (!StringUtils.isEmpty(firstTagId)) {
                SpuTagInfo spuTagInfo = data.getData().get(0);
                for (int i = 0; i < spuTagInfo.getSpuTagList().size(); i++) {
                    if (spuTagInfo.getSpuTagList().get(i).getSpuTagId().equals(firstTagId)){
                        viewModel.getCurSelectFirst().postValue(spuTagInfo.getSpuTagList().get(i));
                        binding.speSelector.optionLayoutSelectStatus(0, spuTagInfo.getSpuTagList().get(i));
                        break;
                    }
                }
            }
        });

        viewModel.getSpuGoodDetailInfo().observe(getViewLifecycleOwner(), response -> {
            bindView(response.getData());
        });

        // Every first-level selection, preset or tapped, triggers a fetch of its second-level
        // tags.
        viewModel.getCurSelectFirst().observe(getViewLifecycleOwner(), item -> {
            viewModel.getSecondSpuTagList(requireActivity(), item.getSpuTagId());
        });

        viewModel.getSecondSpuListLiveData().observe(getViewLifecycleOwner(), data -> {
            // With no second-level tags, the product is resolved from the first tag alone, with an
            // empty second id.
            if (Util.isEmpty(data)) {
                binding.speSelector.setChildResp(viewModel.getCurSelectFirst().getValue(), null);
                viewModel.getProductId(requireActivity(),new SpuSelectTag(firstTagId,""));
            } else {
                binding.speSelector.setChildResp(viewModel.getCurSelectFirst().getValue(), data);
            }
        });

        binding.speSelector.setListener(new OnSkuListener() {
            @Override
            public void onUnselected(SpuTagItem item) {
            }

            @Override
            public void onSelect(SpuTagItem item) {
                // A second-level pick keeps the current firstTagId and requests the product for
                // the pair.
                secondTagId = item.getSpuTagId();
                viewModel.getProductId(requireActivity(),new SpuSelectTag(firstTagId,secondTagId));
            }

            @Override
            public void onSkuSelected(SpuTagItem item) {
                // A first-level pick goes through curSelectFirst, so the second-level list reloads
                // the same way as for the preset tag.
                firstTagId = item.getSpuTagId();
                viewModel.getCurSelectFirst().postValue(item);
            }
        });
    }

    /**
     * 获取最少起订量
     */
    public int getMinNumber() {
        // A missing or non-positive minQuantity falls back to 1. For example, 0 gives 1 and 5
        // gives 5.
        QueryProductDetailResponse response = viewModel.getSpuGoodDetailInfo().getValue();
        QueryProductDetailResponse.Data data = response.getData();
        int min;
        if (data == null || data.getMinQuantity() == null || data.getMinQuantity() <= 0) {
            min = 1;
        } else {
            min = data.getMinQuantity();
        }
        return min;
    }

    private void bindView(QueryProductDetailResponse.Data dataBean) {
        if (dataBean == null) {
            return;
        }
        // bindView runs for every detail response, so the minimum follows the current product.
        minNum = getMinNumber();
        if (isChange){
            // For example, after switching to a product with minQuantity 5, buyNum becomes 5
            // whatever it was before.
            buyNum = minNum;
        }
        GlideImageUtil.loadImage(dataBean.getIconUrl(), binding.iv, R.drawable.img_default_goods);
        SpannableString sp = UIUtils.formatPrice("￥" + UIUtils.formatPriceNumber(dataBean.getProPrice()), 11, 20);
        binding.tvPrice.setText(sp);
        binding.tvTitle.setText(dataBean.getProName());
        if (dataBean.getReleaseFlag() != null && dataBean.getReleaseFlag() == 3) {
            // 预售商品显示个标签
            UIUtils.loadImageSpan(binding.tvTitle, "[图片]" + dataBean.getProName(), R.drawable.ic_pre_sale, UIUtils.dip2px(30), UIUtils.dip2px(20));
        }
        binding.tvSubTitle.setText(dataBean.getProBrand() + "|" + dataBean.getProModel());
        binding.flMinus.setOnClickListener(v -> minus());
        binding.flPlus.setOnClickListener(v -> add());
        binding.tvBuyNum.setText("" + buyNum);
        binding.btnSure.setOnClickListener(v -> {
            // Sends the new id, the original id and the quantity, then closes the sheet.
            viewModel.replaceCartId(requireActivity(), newProductId,productId, buyNum);
            dismissAllowingStateLoss();
        });
        if (dataBean.getMallMixProductInfo() != null) {
            binding.clCombine.setVisibility(View.VISIBLE);
            binding.clCombine.initCombineInfo(dataBean.getMallMixProductInfo());
        } else {
            binding.clCombine.setVisibility(View.GONE);
        }
        binding.btnClose.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        onNumChange();
    }

    private void minus() {
        QueryProductDetailResponse response = viewModel.getSpuGoodDetailInfo().getValue();
        QueryProductDetailResponse.Data data = response.getData();
        int step;
        // The step is 1 when multiplyQuantity is non-positive, and multiplyQuantity × minNum
        // otherwise. For example, multiplyQuantity 2 and minNum 3 give a step of 6.
        if (data.getMultiplyQuantity() <= 0) {
            step = 1;
        } else {
            step = data.getMultiplyQuantity() * minNum;
        }
        buyNum -= step;
        // Clamped to the minimum. With minNum 3 and step 6, buyNum 12 goes to 6, then 0 is raised
        // to 3.
        buyNum = Math.max(minNum, buyNum);
        onNumChange();
    }

    private void add() {
        QueryProductDetailResponse response = viewModel.getSpuGoodDetailInfo().getValue();
        QueryProductDetailResponse.Data data = response.getData();
        int step;
        if (data.getMultiplyQuantity() <= 0) {
            step = 1;
        } else {
            step = data.getMultiplyQuantity() * minNum;
        }
        buyNum += step;
        // Capped at 999. For example, 995 plus a step of 6 is 1001, which becomes 999.
        buyNum = Math.min(999, buyNum);
        onNumChange();
    }

    private void onNumChange() {
        QueryProductDetailResponse response = viewModel.getSpuGoodDetailInfo().getValue();
        // Until a detail response exists there is no price, so the quantity text is not updated
        // either.
        if (response == null) {
            return;
        }
        binding.tvBuyNum.setText("" + buyNum);
        // BigDecimal is built from the decimal text of the price, so the product with buyNum stays
        // exact until the rounding step below.
        BigDecimal priceDecimal = new BigDecimal(String.valueOf(response.getData().getProPrice()));
        BigDecimal numDecimal = new BigDecimal(buyNum);
        BigDecimal totalDecimal = numDecimal.multiply(priceDecimal);
        // CEILING rounds any fraction of a cent up. For example, 0.333 × 3 = 0.999 gives 1.00,
        // while 19.99 × 3 = 59.97 is unchanged. After floatValue, Java's float-to-text conversion
        // drops trailing zeros, so 1.00 shows as "¥ 1.0".
        float newPrice = totalDecimal.setScale(2, RoundingMode.CEILING)
                .floatValue();
        binding.tvTotalPrice.setText("¥ " + newPrice);
    }

}

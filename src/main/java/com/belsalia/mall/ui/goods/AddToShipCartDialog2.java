/*
 * A bottom-sheet dialog for picking a product's spec and quantity, then adding it to the cart or
 * buying it now. newInstance stores the goods bean as JSON in the arguments, and initView parses
 * it back into commonGoodsBean, which supplies the first rendering. onViewCreated then requests
 * the spec list and wires LiveData observers into a chain: product list, first-item tags in
 * selectTag, the tag groups preselected in speSelector, second-level tags, and finally a product
 * id request for the chosen pair. EventBus events registered in onCreateView can switch
 * newProductId or dismiss the sheet. newProductId, selectTag, minNum, buyNum and unitPrice are
 * shared by the listeners and observers.
 */
package com.belsalia.mall.ui.goods;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belsalia.mall.R;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.AddShopCart;
import com.belsalia.mall.bean.DisMissEvent;
import com.belsalia.mall.bean.GoodDetailEventBus;
import com.belsalia.mall.bean.SpuProductItem;
import com.belsalia.mall.bean.SpuSelectTag;
import com.belsalia.mall.bean.SpuTagInfo;
import com.belsalia.mall.bean.SpuTagItem;
import com.belsalia.mall.databinding.FragmentAddToShipcart1Binding;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.ui.goods.pay.GoodsPayActivity;
import com.belsalia.mall.ui.goods.spu_view.view.OnSkuListener;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.GlideImageUtil;
import com.belsalia.mall.utils.Util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 立即购买
 */
public class AddToShipCartDialog2 extends BottomSheetDialogFragment {
    private static final String TAG = "AddToShipCartDialog";

    /**
     * Main-thread EventBus handler that only swaps the product id and asks for its details; the
     * visible data changes later, through the detail observer registered in onViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0)
    public void fetchInfo(CommonGoodsBean bean) {
        // 数据更换
        newProductId = bean.getProductId();
        viewModel.getGoodDetail(requireActivity(), newProductId);
    }

    /**
     * The bean travels as JSON under the "params" key, which initView reads back with GsonUtils.
     */
    public static AddToShipCartDialog2 newInstance(CommonGoodsBean bean) {
        AddToShipCartDialog2 fragment = new AddToShipCartDialog2();
        Bundle args = new Bundle();
        args.putString("params", GsonUtils.toJson(bean));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment and created here, before onCreateView and
        // onViewCreated, which both use it.
        viewModel = new ViewModelProvider(this).get(AddToShipViewModel.class);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MallBottomSheetDialog);
    }

    /**
     * Same handling as fetchInfo, but the product id comes from a GoodDetailEventBus event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0)
    public void fetchProductId(GoodDetailEventBus eventBus) {
        LogHelper.i(TAG, "fetchProductId");
        newProductId = eventBus.getProductId();
        viewModel.getGoodDetail(requireActivity(), newProductId);
    }

    /**
     * Product id that the buy-now and add-to-cart buttons send; set from the arguments in
     * onViewCreated and replaced by either EventBus handler.
     */
    private String newProductId;
    /**
     * Current first- and second-level tag ids; empty strings stand for "none" because the
     * observers compare and test them with equals and isEmpty.
     */
    private SpuSelectTag selectTag;

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView, so events stop once the view is gone and
        // the next view creation can register again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here rather than in onCreate so each register is matched by the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        // The binding must exist before initView runs, because initView sets the close button's
        // listener on it.
        binding = FragmentAddToShipcart1Binding.inflate(inflater, container, false);
        if (getArguments() != null) {
            String argument = getArguments().getString("params", "默认文本");
        }
        initView();
        return binding.getRoot();
    }

    private void inflateView() {
        // Renders commonGoodsBean and resets the count to its minimum, so every call (first show
        // or new detail) discards the quantity the user had set.
        int minNumber = commonGoodsBean.getMinNumber();
        minNum = minNumber;
        buyNum = minNum;
        unitPrice = commonGoodsBean.getPrice();
        GlideImageUtil.loadImage(commonGoodsBean.getPicUrl(), binding.iv, R.drawable.img_default_goods);
        SpannableString stringSpan = UIUtils.formatPrice("￥" + UIUtils.formatPriceNumber(commonGoodsBean.getPrice()), 11, 20);
        binding.tvPrice.setText(stringSpan);
        binding.tvTitle.setText(commonGoodsBean.getName());
        // Release flag 3 prepends the pre-sale icon as an image span over a placeholder prefix,
        // replacing the plain title just set.
        if (commonGoodsBean.getReleaseFlag() != null && commonGoodsBean.getReleaseFlag() == 3) {
            UIUtils.loadImageSpan(binding.tvTitle, "[图片]" + commonGoodsBean.getName(),
                    R.drawable.ic_pre_sale, UIUtils.dip2px(30), UIUtils.dip2px(20));
        }
        // Subtitle is shown as "brand|model".
        binding.tvSubTitle.setText(commonGoodsBean.getBrand() + "|" + commonGoodsBean.getModel());
        binding.tvBuyNum.setText("" + buyNum);
        // The combination block shows only when mix info is present.
        if (commonGoodsBean.getMixInfo() != null) {
            binding.clCombine.setVisibility(View.VISIBLE);
            binding.clCombine.initCombineInfo(commonGoodsBean.getMixInfo());
        } else {
            binding.clCombine.setVisibility(View.GONE);
        }
        // Writes buyNum and the recomputed total, using the unitPrice set above.
        onNumChange();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
        Dialog dialog = getDialog();
        if (dialog != null) {
            FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // Peek height is half the screen, but the sheet is opened fully expanded right after.
            bottomSheetBehavior.setPeekHeight(ScreenUtils.getScreenHeight() / 2);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // The product id comes from the parsed arguments, so initView must already have set
        // commonGoodsBean.
        newProductId = commonGoodsBean.getProductId();
        viewModel.getSpuProductList(requireActivity(), newProductId);
        // Draws the argument data at once, before any network result arrives.
        inflateView();
        viewModel.getSpuProductListLiveData().observe(getViewLifecycleOwner(), new Observer<List<SpuProductItem>>() {
            @Override
            public void onChanged(List<SpuProductItem> spuProductItems) {
                // No spec products hides the selector, and no tag request follows.
                if (spuProductItems == null || spuProductItems.isEmpty()) {
                    binding.speSelector.setVisibility(View.GONE);
                } else {
                    binding.speSelector.setVisibility(View.VISIBLE);
                    // 默认获取第一条数据
                    SpuProductItem productItem = spuProductItems.get(0);
                    // Only the first item's tags become the default selection; a null level
                    // becomes "" so later equals and isEmpty checks work.
                    String oneTagId = productItem.getFirstLevelTagId() != null ? productItem.getFirstLevelTagId() : "";
                    String towTagId = productItem.getSecondLevelTagId() != null ? productItem.getSecondLevelTagId() : "";
                    selectTag = new SpuSelectTag(oneTagId, towTagId);
                    // 实际会有2个或1个元素，注意看api
                    viewModel.getSpuTagList(requireActivity(), newProductId);
                }
            }
        });

        viewModel.getSpuGoodDetailInfo().observe(getViewLifecycleOwner(), new Observer<QueryProductDetailResponse>() {
            @Override
            public void onChanged(QueryProductDetailResponse detailResponse) {
                // Reads the same LiveData value that is being delivered, so getMinNumber has a
                // response to read here.
                minNum = getMinNumber();
                buyNum = minNum;
                // 更新商品数据
                rechangeCommonData(detailResponse);
                inflateView();
            }
        });

        // Receives the tag groups; index 0 holds first-level tags and index 1, when present,
        // second-level ones.
        viewModel.getFirstSpuListLiveData().observe(getViewLifecycleOwner(), speSelectListResponse -> {
            binding.speSelector.setGroupResp(speSelectListResponse);
            if (speSelectListResponse != null) {
                // 回显第一个规格
                SpuTagInfo firstData = speSelectListResponse.getData().get(0);
                for (int i = 0; i < firstData.getSpuTagList().size(); i++) {
                    if (firstData.getSpuTagList().get(i).getSpuTagId().equals(selectTag.getFirstTagId())) {
                        // 触发点击
                        binding.speSelector.optionLayoutSelectStatus(0, firstData.getSpuTagList().get(i));
                        break;
                    }
                }
                // The second group is matched only when it exists and a second id is set.
                if (speSelectListResponse.getData().size() > 1
                        && !selectTag.getSecondTagId().isEmpty()) {
                    SpuTagInfo secondData = speSelectListResponse.getData().get(1);
                    for (int i = 0; i < secondData.getSpuTagList().size(); i++) {
                        if (secondData.getSpuTagList().get(i).getSpuTagId().equals(selectTag.getSecondTagId())) {
                            // 触发点击
                            binding.speSelector.optionLayoutSelectStatus(1, secondData.getSpuTagList().get(i));
                            break;
                        }
                    }
                }
            }
        });
        // Each first-level change, whether from the preselection or a user tap, asks for that
        // tag's second-level options.
        viewModel.getCurSelectFirst().observe(getViewLifecycleOwner(), new Observer<SpuTagItem>() {
            @Override
            public void onChanged(SpuTagItem spuTagItem) {
                // 请求二级数据
                viewModel.getSecondSpuTagList(requireActivity(), spuTagItem.getSpuTagId());
            }
        });
        viewModel.getSecondSpuListLiveData().observe(getViewLifecycleOwner(), new Observer<List<SpuTagItem>>() {
            @Override
            public void onChanged(List<SpuTagItem> spuTagData) {
                // No second level means the first tag alone identifies the product, so the second
                // id is cleared before the product id is requested.
                if (Util.isEmpty(spuTagData)) {
                    selectTag.setSecondTagId("");
                    // 可以请求商品配置
                    viewModel.getProductId(requireActivity(), selectTag);
                } else {
                    // Otherwise the options are attached under the first-level item currently held
                    // in the LiveData.
                    binding.speSelector.setChildResp(viewModel.getCurSelectFirst().getValue(), spuTagData);
                }
            }
        });

        binding.speSelector.setListener(new OnSkuListener() {
            @Override
            public void onSkuSelected(SpuTagItem item) {
                // Creates the selection when the tag observers have not set one yet.
                if (selectTag == null) {
                    selectTag = new SpuSelectTag("", "");
                }
                selectTag.setFirstTagId(item.getSpuTagId());
                // postValue delivers on the main thread later, so the curSelectFirst observer runs
                // after this callback returns.
                viewModel.getCurSelectFirst().postValue(item);
            }

            @Override
            public void onSelect(SpuTagItem item) {
                // 选择了二级
                selectTag.setSecondTagId(item.getSpuTagId());
                // 可以请求商品配置
                viewModel.getProductId(requireActivity(), selectTag);
            }

            @Override
            public void onUnselected(SpuTagItem item) {
            }
        });
        bindListener();
    }

    /**
     * 根据详情更新商品数据
     */
    private void rechangeCommonData(QueryProductDetailResponse detailResponse) {
        // Updates selectTag and commonGoodsBean from a detail response, so that inflateView,
        // called next, draws the new product.
        if (detailResponse != null) {
            List<QueryProductDetailResponse.Data.SpuProductListDTO> spuProductList = detailResponse.getData().getSpuProductList();
            if (!Util.isEmpty(spuProductList)) {
                // As in the spec list observer, the first product's tags become the selection, and
                // the tag groups are requested again.
                QueryProductDetailResponse.Data.SpuProductListDTO productItem = spuProductList.get(0);
                String oneTagId = productItem.getFirstLevelTagId() != null ? productItem.getFirstLevelTagId() : "";
                String towTagId = productItem.getSecondLevelTagId() != null ? productItem.getSecondLevelTagId() : "";
                selectTag = new SpuSelectTag(oneTagId, towTagId);
            }
            if (selectTag != null) {
                // 实际会有2个或1个元素，注意看api
                viewModel.getSpuTagList(requireActivity(), newProductId);
            }
            QueryProductDetailResponse.Data spuGoodDetailInfo = detailResponse.getData();
            if (spuGoodDetailInfo != null) {
                // 更新商品
                commonGoodsBean.setModel(spuGoodDetailInfo.getProModel());
                commonGoodsBean.setPicUrl(spuGoodDetailInfo.getIconUrl());
                commonGoodsBean.setBrand(spuGoodDetailInfo.getProBrand());
                commonGoodsBean.setPrice(spuGoodDetailInfo.getProPrice());
                commonGoodsBean.setName(spuGoodDetailInfo.getProName());
                commonGoodsBean.setReleaseFlag(spuGoodDetailInfo.getReleaseFlag());
                // A null mix info leaves any earlier combination on the bean in place.
                if(spuGoodDetailInfo.getMallMixProductInfo()!=null){
                    commonGoodsBean.setMixInfo(spuGoodDetailInfo.getMallMixProductInfo());
                }
                // Both values set here drive the step in add and minus.
                commonGoodsBean.setMultiplyQuantity(spuGoodDetailInfo.getMultiplyQuantity());
                // A missing minimum quantity or one of 0 or less becomes 1, so the count and the
                // step in add()/minus() never start from 0.
                int minQuantity = spuGoodDetailInfo.getMinQuantity() != null && spuGoodDetailInfo.getMinQuantity() > 0 ? spuGoodDetailInfo.getMinQuantity() : 1;
                commonGoodsBean.setMinNumber(minQuantity);

            }

        }
    }

    /**
     * The lambdas read newProductId and buyNum when clicked, so they send the values current at
     * that moment.
     */
    private void bindListener() {
        binding.flMinus.setOnClickListener(v -> minus());
        binding.flPlus.setOnClickListener(v -> add());
        binding.tvBuyItemRight.setOnClickListener(v -> viewModel.buyNowCheck(getActivity(), newProductId,
                buyNum, GoodsPayActivity.class));
        // 加入购物车
        binding.tvBuyItemLeft.setOnClickListener(v -> addToShopCart(newProductId, buyNum));
    }

    /**
     * dismissAllowingStateLoss also works after the host's state has been saved, where dismiss
     * would throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0)
    public void dismissDialog(DisMissEvent eventBus) {
        dismissAllowingStateLoss();
    }

    /**
     * The view binding for the sheet layout; set in onCreateView and used by every render and
     * listener method.
     */
    private FragmentAddToShipcart1Binding binding;
    /**
     * Goods data parsed from the arguments and overwritten field by field from detail responses.
     */
    private CommonGoodsBean commonGoodsBean;
    /**
     * Minimum quantity and lower bound for buyNum; also multiplies the step in add and minus.
     */
    private int minNum;
    /**
     * Quantity shown and sent to buy-now and add-to-cart; kept between minNum and 999 by minus and
     * add.
     */
    private int buyNum;
    /**
     * Price per unit that onNumChange multiplies by buyNum.
     */
    private float unitPrice;
    AddToShipViewModel viewModel;

    /**
     * Missing or empty "params" dismisses the sheet; with empty JSON the early return also skips
     * the close button's listener.
     */
    private void initView() {
        if (getArguments() != null) {
            String json = getArguments().getString("params", "");
            if (TextUtils.isEmpty(json)) {
                dismiss();
                return;
            }
            commonGoodsBean = GsonUtils.fromJson(json, CommonGoodsBean.class);
        } else {
            dismiss();
        }
        binding.btnClose.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
    }

    /**
     * Returns the response's minimum quantity when it is above 0; a null Data, a null quantity or
     * one of 0 or less gives 1.
     */
    public int getMinNumber() {
        QueryProductDetailResponse.Data data = viewModel.getSpuGoodDetailInfo().getValue().getData();
        if (data != null && data.getMinQuantity() != null && data.getMinQuantity() > 0) {
            return data.getMinQuantity();
        }
        return 1;
    }

    /**
     * Renders straight from a detail Data instead of commonGoodsBean, falling back to proIconUrl
     * when iconUrl is null or empty.
     */
    private void bindView(QueryProductDetailResponse.Data data) {
        unitPrice = data.getProPrice();
        String iconUrl = data.getIconUrl();
        if (iconUrl == null || iconUrl.isEmpty()) {
            iconUrl = data.getProIconUrl();
        }
        GlideImageUtil.loadImage(iconUrl, binding.iv, R.drawable.img_default_goods);
        SpannableString stringSpan = UIUtils.formatPrice("￥" + UIUtils.formatPriceNumber(data.getProPrice()), 11, 20);
        binding.tvPrice.setText(stringSpan);
        binding.tvTitle.setText(data.getProName());
        if (data.getReleaseFlag() != null && data.getReleaseFlag() == 3) {
            UIUtils.loadImageSpan(binding.tvTitle, "[图片]" + data.getProName(), R.drawable.ic_pre_sale, UIUtils.dip2px(30), UIUtils.dip2px(20));
        }
        binding.tvSubTitle.setText(data.getProBrand() + "|" + data.getProModel());
        binding.tvBuyNum.setText("" + buyNum);
        if (data.getMallMixProductInfo() != null) {
            binding.clCombine.setVisibility(View.VISIBLE);
            binding.clCombine.initCombineInfo(data.getMallMixProductInfo());
        } else {
            binding.clCombine.setVisibility(View.GONE);
        }
        onNumChange();
    }

    /**
     * Sends the quantity and product id as a map; on success it shows a toast, posts AddShopCart
     * so subscribers can refresh the cart, and closes the sheet.
     */
    private void addToShopCart(String productId, int proNumber) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("proNumber", proNumber);
        map.put("productId", productId);
        MallApi.shopCartAddOne(map).subscribe(new CustomSubscriber<CommonResponse>(getActivity()) {

            @Override
            protected void onSuccess(CommonResponse response) {
                // 刷新购物车
                LogHelper.i(TAG, "addToShopCart back");
                ToastUtil.showShortToastCenter("添加购物车成功");
                EventBus.getDefault().post(new AddShopCart());
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * The step is multiplyQuantity times minNum when multiplyQuantity is above 0, else 1; e.g. 2
     * and 3 give a step of 6, so 9 becomes 3, and 3 would become -3 but is clamped back to minNum,
     * 3.
     */
    private void minus() {
        int multiNum = 1;
        if(commonGoodsBean.getMultiplyQuantity() > 0){
            multiNum = commonGoodsBean.getMultiplyQuantity()*minNum;
        }
        buyNum -= multiNum;
        buyNum = Math.max(minNum, buyNum);

        onNumChange();
    }

    /**
     * Same step as minus, capped at 999; e.g. with a step of 6, 3 becomes 9, and 996 becomes 999
     * instead of 1002.
     */
    private void add() {
        int multiNum = 1;
        if(commonGoodsBean.getMultiplyQuantity() > 0){
            multiNum = commonGoodsBean.getMultiplyQuantity()*minNum;
        }
        buyNum += multiNum;
        buyNum = Math.min(999, buyNum);
        onNumChange();
    }

    private void onNumChange() {
        binding.tvBuyNum.setText("" + buyNum);
        // new BigDecimal(float) keeps the float's exact binary value, so rounding to 2 places
        // fixes the total; e.g. 19.9f × 3 is about 59.6999988, shown as 59.70.
        BigDecimal decimal = new BigDecimal(unitPrice);
        float totalPay = new BigDecimal(buyNum)
                .multiply(decimal)
                .setScale(2, RoundingMode.HALF_EVEN)
                .floatValue();
        binding.tvTotalPrice.setText("¥ " + UIUtils.formatPriceNumber(totalPay));
    }

}

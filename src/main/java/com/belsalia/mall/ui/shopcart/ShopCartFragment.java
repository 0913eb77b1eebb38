/*
 * Shows the signed-in user's shopping cart as a list and keeps a footer of selection count, totals
 * and free-shipping hint in step with it. Edits such as checking, quantity steps and deletes
 * change the local rows right away and are also sent through ShopCartViewModel. Cart and price
 * data come back through two LiveData streams whose observers redraw the list and footer. EventBus
 * events for add-to-cart, login and logout trigger reloads or clearing. The row count is pushed to
 * GlobalData and to a HomePageActivity host as the cart badge number.
 */
package com.belsalia.mall.ui.shopcart;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.GlobalData;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.bean.AddShopCart;
import com.belsalia.mall.bean.CartDetailBean;
import com.belsalia.mall.bean.LoginSuccess;
import com.belsalia.mall.bean.ShopCartTotalResp;
import com.belsalia.mall.bean.UserLogoutBean;
import com.belsalia.mall.databinding.FragmentShopCartBinding;
import com.belsalia.mall.http.bean.CartShopListResponse;
import com.belsalia.mall.http.bean.CartShopTotalPriceResponse;
import com.belsalia.mall.ui.dialog.CustomViewDialog;
import com.belsalia.mall.ui.goods.AddToShipCartDialog;
import com.belsalia.mall.ui.goods.GoodsDetailActivity;
import com.belsalia.mall.ui.goods.pay.GoodsPayActivity;
import com.belsalia.mall.ui.goods.pay.GoodsPayParamBean;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.order.OverSizeCallBack;
import com.belsalia.mall.ui.order.ShoppingCartOverSizeDialogFragment;
import com.belsalia.mall.uiutils.DrawableUtils;
import com.belsalia.mall.uiutils.EmptyUtil;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.DialogClickListener;
import com.belsalia.mall.utils.DialogUtil;
import com.belsalia.mall.utils.StatusBarUtils;
import com.belsalia.mall.utils.Util;
import com.belsalia.mall.utils.ViewUtils;
import com.belsalia.mall.view.pop.CartDetailPopup;
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration;
import com.belsalia.mall.view.textview.BabushkaText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ShopCartFragment extends BaseFragment {

    ShopCartViewModel shopCartViewModel;

    FragmentShopCartBinding binding;

    ShopCartAdapter shopCartAdapter;

    /**
     * Backing list handed to the adapter when it is built in initView; later loads replace the
     * adapter data through setNewData.
     */
    ArrayList<CartShopListResponse.CartProducts> listData = new ArrayList<>();

    /**
     * Only the first company of a cart response is kept; onShipCardInfoChange treats null as no
     * cart loaded and reports a badge of 0.
     */
    private CartShopListResponse.CartCompanies cartCompanies = null;

    /**
     * Recomputed by onSelectChange from the rows; handleClickSelectAll reads it to decide whether
     * the next tap checks or unchecks everything.
     */
    private boolean isSelectAll = false;

    /**
     * Starts true and changes only in onHiddenChanged, so keyboard-hide handling is skipped until
     * the fragment has been reported visible.
     */
    private boolean isHidden = true;

    /**
     * Set once the keyboard is taller than 100 and cleared when it closes, so only a real
     * shown-to-hidden change calls onSoftKeyBoardHide.
     */
    private boolean isShowSoftInput = false;

    /**
     * Posted to the toolbar rather than run directly, so it may run after the view is gone; the
     * guard returns early in that case, and onDestroyView also removes the pending post.
     */
    private final Runnable updateToolbarInsetsRunnable = new Runnable() {
        @Override
        public void run() {
            Context context = getContext();
            if (!isAdded() || getView() == null || binding == null || context == null) {
                LogHelper.w(TAG, "skip updating toolbar because fragment view is destroyed");
                return;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.llTabbar.getLayoutParams();
            // Pushes the toolbar below the status bar by using its height as the top margin.
            params.topMargin = StatusBarUtils.getStatusBarHeight2(context);
            binding.llTabbar.setLayoutParams(params);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The view model is assigned before super.onCreate, so it already exists while the base
        // class's onCreate runs.
        shopCartViewModel = new ViewModelProvider(this).get(ShopCartViewModel.class);
        super.onCreate(savedInstanceState);
        mPopup = new CartDetailPopup(requireContext());
        if (getActivity() != null && getActivity().getWindow() != null) {
            // The window-level keyboard listener lives from onCreate to onDestroy, which removes
            // it.
            KeyboardUtils.registerSoftInputChangedListener(getActivity().getWindow(), new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int height) {
                    LogHelper.i(TAG, "onSoftInputChanged " + height + " isShowSoftInput " + isShowSoftInput);
                    // Height 0 or less after a shown state means the keyboard closed, so pending
                    // quantity edits are handed to onSoftKeyBoardHide.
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Quantity typed into a row is sent to the server; this needs the adapter that initView
        // has already created.
        shopCartAdapter.setInputChanged(t -> shopCartViewModel.sendOneItemUpdateToServer(getActivity(), t));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration here is paired with unregistering in onDestroyView, so the event handlers
        // only run while the view and binding exist.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (binding != null) {
            // Drops a toolbar update that was posted but has not run yet, before the view goes
            // away.
            binding.llTabbar.removeCallbacks(updateToolbarInsetsRunnable);
        }
        super.onDestroyView();
    }

    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void onAddShopCart(AddShopCart addShopCart) {
        LogHelper.i(TAG, "onAddShopCart");
        shopCartViewModel.requestCartList(getActivity());
        shopCartViewModel.requestTotalPrice(getActivity());
    }

    @Override
    public View doBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentShopCartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Lets the adapter finish a quantity edit in the EditText of a laid-out row once the keyboard
     * closes.
     */
    private void onSoftKeyBoardHide() {
        if (isHidden) {
            LogHelper.i(TAG, "onSoftKeyBoardHide but hidden");
            return;
        }
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        LogHelper.i(TAG, "onSoftKeyBoardHide firstVisiblePosition " + firstVisiblePosition + " lastVisiblePosition " + lastVisiblePosition);
        // No visible rows, or an inconsistent range, means no row views exist to inspect.
        if (firstVisiblePosition < 0 || lastVisiblePosition < firstVisiblePosition) {
            return;
        }
        // Every adapter position is tried, but only rows that currently have a view are checked;
        // the loop stops at the first row where onKeyboardHide returns true.
        for (int i = 0; i < shopCartAdapter.getData().size(); i++) {
            if (shopCartAdapter.getData().get(i) != null) {
                View viewByPosition = layoutManager.findViewByPosition(i);
                if (viewByPosition != null) {
                    EditText editText = viewByPosition.findViewById(R.id.tv_number);
                    if (editText != null) {
                        if (shopCartAdapter.onKeyboardHide(shopCartAdapter.getData().get(i), editText)) {
                            return;
                        }
                    }
                }
            }
        }
    }

    private void initToolBar() {
        binding.llTabbar.post(updateToolbarInsetsRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogHelper.i(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.i(TAG, "onResume");
    }

    LinearLayoutManager layoutManager;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogHelper.i(TAG, "onHiddenChanged " + hidden);
        // Hiding closes the price popup; showing again reloads the list and totals through
        // processLogic.
        isHidden = hidden;
        if (hidden) {
            if (mPopup.isShowing()) {
                mPopup.dismiss();
            }
        } else {
            processLogic();
        }
    }

    @Override
    protected void initView() {
        initToolBar();
        // Paints viewTop with a top-to-bottom gradient built from the two given colors.
        ViewUtils.setBackgroundDrawable(binding.viewTop,
                DrawableUtils.makeGradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{0xffe3eefb, 0xffffff}));
        shopCartAdapter = new ShopCartAdapter(listData);
        layoutManager = new LinearLayoutManager(getContext());
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(shopCartAdapter);
        ((DefaultItemAnimator) binding.rv.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rv.addItemDecoration(
                new SpaceItemDecoration(
                        UIUtils.dip2px(10),
                        false,
                        false,
                        0));
        shopCartAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsDetailActivity.toDetail(getActivity(), shopCartAdapter.getItem(position).getProductId());
        });
        shopCartAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CartShopListResponse.CartProducts cartProduct = shopCartAdapter.getData().get(position);
            if (view.getId() == R.id.iv_select) {
                // Checked is stored as 1 or 0; the new state is sent to the server, the footer is
                // recomputed and only this row is rebound.
                if (cartProduct.getChecked() == 1) {
                    cartProduct.setChecked(0);
                } else {
                    cartProduct.setChecked(1);
                }
                shopCartViewModel.sendCheckTotServer(getActivity(), cartProduct.getChecked(), cartProduct.getShoppingCartId());
                onSelectChange();
                adapter.notifyItemChanged(position);
                return;
            }
            if (view.getId() == R.id.tv_plus) {
                // Example: multiply 2 and minimum 5 give a step of 10, so 20 becomes 30; a null or
                // non-positive multiply leaves the step at 1.
                int startCount = 1;   // 每次增减的数量：倍数 × 起订量（倍数大于0时）
                if (cartProduct.getMultiplyQuantity() != null) {
                    if (cartProduct.getMultiplyQuantity() > 0) {
                        startCount = cartProduct.getMultiplyQuantity() * cartProduct.getMinQuantity();
                    } else {
                        startCount = 1;
                    }
                }
                cartProduct.setProNumber(cartProduct.getProNumber() + startCount);
                adapter.notifyItemChanged(position);
                onSelectChange();
                shopCartViewModel.sendOneItemUpdateToServer(getActivity(), cartProduct);
            } else if (view.getId() == R.id.tv_minus) {
                // At a quantity of 1 a further minus asks whether to delete the item instead of
                // lowering it.
                if (cartProduct.getProNumber() == 1) {
                    DialogUtil.showCheckDialog(requireActivity(), "提示", "是否删除当前商品", new DialogClickListener(){
                        @Override
                        public void clickAction(CustomViewDialog dialog, int which) {
                            // The code treats -100 as the confirm choice; the item is deleted on
                            // the server and locally, then the footer and badge are refreshed.
                            if(which == -100){
                                shopCartViewModel.sendOneItemDeleteToServer(requireActivity(), cartProduct);
                                shopCartAdapter.remove(position);
                                onSelectChange();
                                onShipCardInfoChange();
                                dialog.dismiss();
                            }
                        }
                    });
                    return;
                }
                int startCount = 1;   // 每次增减的数量：倍数 × 起订量（倍数大于0时）
                if (cartProduct.getMultiplyQuantity() != null) {
                    startCount = cartProduct.getMultiplyQuantity() > 0 ? cartProduct.getMultiplyQuantity() * cartProduct.getMinQuantity() : 1;
                }
                // Example: quantity 12, step 10 and minimum 5 give 2, which is under 5, so a toast
                // is shown and nothing changes.
                int number = cartProduct.getProNumber() - startCount;
                if(number < cartProduct.getMinQuantity()){
                    ToastUtil.showLongToastCenter("不能小于最低购买数量");
                    return;
                }
                // Math.max keeps the stored quantity at 1 or more.
                cartProduct.setProNumber(Math.max(1, cartProduct.getProNumber() - startCount));
                adapter.notifyItemChanged(position);
                onSelectChange();
                shopCartViewModel.sendOneItemUpdateToServer(getActivity(), cartProduct);
            } else if (view.getId() == R.id.iv
                    || view.getId() == R.id.ll_to_detail
            ) {
                toDetail(position);
            } else if (view.getId() == R.id.tv_delete) {
                // The row is removed locally at the same time as the server delete is requested,
                // so the list does not wait for a reload.
                shopCartViewModel.sendOneItemDeleteToServer(getActivity(), cartProduct);
                shopCartAdapter.remove(position);
                onSelectChange();
                onShipCardInfoChange();
            } else if (view.getId() == R.id.iv_spec) {
                if (cartProduct == null) {
                    return;
                }
                int qty = cartProduct.getProNumber();
                // Opens the add-to-cart dialog for this product with its current quantity and tag
                // ids so the spec can be picked again.
                AddToShipCartDialog dialog = AddToShipCartDialog.newInstance(cartProduct.getProductId(), qty, cartProduct.getFirstLevelTagId(), cartProduct.getSecondLevelTagId());
                dialog.show(getChildFragmentManager(), "addToShipcart");
            }
        });
        // Passes the empty-cart image and the "cart is empty" text for display when the list has
        // no rows.
        EmptyUtil.updateEmptyList(getLayoutInflater(), binding.rv, shopCartAdapter, R.drawable.img_shop_cart_empty, "购物车空空如也");

    }

    private void toDetail(int position) {
        GoodsDetailActivity.toDetail(getActivity(), shopCartAdapter.getItem(position).getProductId());
    }

    @Override
    protected void setListener() {
        // A list with at least one company shows that first company's products; anything else
        // clears the list, and then the badge, title and selection footer are recomputed.
        shopCartViewModel.getCartShopListLiveData().observe(getViewLifecycleOwner(), new Observer<CartShopListResponse.Data>() {
            @Override
            public void onChanged(CartShopListResponse.Data data) {
                if (data != null && data.getCartCompanies() != null && data.getCartCompanies().size() > 0) {
                    cartCompanies = data.getCartCompanies().get(0);
                    shopCartAdapter.setNewData(cartCompanies.getCartProducts());
                } else {
                    shopCartAdapter.setNewData(null);
                }
                onShipCardInfoChange();
                onSelectChange();
            }
        });
        shopCartViewModel.getTotalPriceLiveData().observe(getViewLifecycleOwner(), new Observer<ShopCartTotalResp>() {
            @Override
            public void onChanged(ShopCartTotalResp cartShopTotalPriceResponse) {
                // A non-null response redraws the footer; the popup is refreshed only when both
                // the product total and the reduced total are present.
                if (cartShopTotalPriceResponse != null) {
                    onTotalPriceChange();
                    if (mPopup != null) {
                        CartShopTotalPriceResponse.Data data = cartShopTotalPriceResponse.getData();
                        if (data != null && data.getProductTotalPrice() != null && data.getReducedTotalPrice() != null) {
                            mPopup.update(new CartDetailBean(data.getProductTotalPrice().doubleValue(), data.getReducedTotalPrice().doubleValue())
                            );
                        }
                    }
                }
            }
        });
        binding.tvSelectAll.setOnClickListener(this);
        binding.tvDetail.setOnClickListener(this);
        binding.btnToPay.setOnClickListener(v -> {
            // Checkout needs at least one checked row; the pay screen gets only fromType 1 as JSON
            // under "goodsPayParams".
            if (getSelectCount() <= 0) {
                ToastUtil.showShortToastCenter("请先选择商品");
            } else {
                if (mPopup.isShowing()) {
                    mPopup.dismiss();
                }
                Intent intent = new Intent(getActivity(), GoodsPayActivity.class);
                GoodsPayParamBean obj = new GoodsPayParamBean();
                obj.setFromType(1);
                intent.putExtra("goodsPayParams", GsonUtils.toJson(obj));
                startActivity(intent);
            }
        });
        binding.btnDelete.setOnClickListener(v -> {
            // Batch delete sends the cart ids of every checked row; nothing is removed locally
            // here.
            List<String> selectIds = getSelectIds();
            if (selectIds.size() <= 0) {
                ToastUtil.showShortToastCenter("请先选择商品");
            } else {
                shopCartViewModel.sendItemBatchDeleteToServer(getActivity(), selectIds);
            }
        });
        // Manager mode swaps checkout for batch delete and hides the middle of the footer; the
        // price footer is then recomputed because manager mode also hides the free-shipping hint.
        shopCartViewModel.getMangerAllLiveData().observe(getViewLifecycleOwner(), manager -> {
            if (manager) {
                binding.tvManagerAll.setText("退出管理");
                binding.llBottomMiddle.setVisibility(View.INVISIBLE);
                binding.btnToPay.setVisibility(View.GONE);
                binding.btnDelete.setVisibility(View.VISIBLE);
            } else {
                binding.tvManagerAll.setText("批量管理");
                binding.llBottomMiddle.setVisibility(View.VISIBLE);
                binding.btnToPay.setVisibility(View.VISIBLE);
                binding.btnDelete.setVisibility(View.GONE);
            }
            onTotalPriceChange();
        });
        binding.tvManagerAll.setOnClickListener(v -> shopCartViewModel.toggleManager());
    }

    @Override
    protected void fragmentShow() {
        super.fragmentShow();
        // Each time the fragment is shown, a cart with 150 or more rows brings up the oversize
        // dialog.
        showOverSizeDialog();
    }

    private void showOverSizeDialog() {
        List<CartShopListResponse.CartProducts> data = shopCartAdapter.getData();
        if (!Util.isEmpty(data) && data.size() >= 150) {
            ShoppingCartOverSizeDialogFragment dialogFragment = new ShoppingCartOverSizeDialogFragment(new OverSizeCallBack() {
                @Override
                public void onClick(Dialog dialog) {
                    // The dialog's button asks the view model to clean up old items, passing the
                    // dialog along.
                    shopCartViewModel.cleanUpOld(requireActivity(), dialog);
                }
            });
            dialogFragment.show(getChildFragmentManager(), "oversize");

        }
    }

    /**
     * Without a price response the footer shows 0.00 and no discount; otherwise it shows the
     * calculated total and the reduced amount.
     */
    private void onTotalPriceChange() {
        ShopCartTotalResp cartShopTotalPriceResponse = shopCartViewModel.getTotalPriceLiveData().getValue();
        if (cartShopTotalPriceResponse == null) {
            binding.tvRealPay.setText("0.00");
            binding.tvDiscount.setAmount(0.0);
            binding.llBaoyouTip.setVisibility(View.GONE);
        } else {
            binding.tvRealPay.setText(cartShopTotalPriceResponse.getData().getCalcTotalPrice() + "");
            binding.tvDiscount.setAmount(cartShopTotalPriceResponse.getData().getReducedTotalPrice().floatValue());   // 优惠
            Boolean mangerAll = shopCartViewModel.getMangerAllLiveData().getValue();
            // The free-shipping hint needs all four: manager mode off, a default address, at least
            // one checked row and an express price flag of 1.
            if (mangerAll || !cartShopTotalPriceResponse.getHasDefaultAddress() || getSelectCount() == 0) {
                binding.llBaoyouTip.setVisibility(View.GONE);
            } else {
                CartShopTotalPriceResponse.Data data = cartShopTotalPriceResponse.getData();
                if (data != null && data.getExpressPriceFlag() == 1) {   //包邮
                    binding.llBaoyouTip.setVisibility(View.VISIBLE);
                    setFee(data);
                } else {
                    binding.llBaoyouTip.setVisibility(View.GONE);
                }
            }

        }
    }

    private BabushkaText.Piece createPiece(String text, int color) {
        // Every footer piece is built with the same sp_12 text size and only the color changes.
        return Util.createPiece(getContext(), text, color, R.dimen.sp_12);
    }

    // 拼接包邮门槛
    private void setFee(CartShopTotalPriceResponse.Data data) {
        // Earlier pieces are cleared first, so repeated price updates do not stack text.
        binding.tvFee.reset();
        List<BabushkaText.Piece> ls = new ArrayList<>();
        Float freeShippingShortfall = data.getFreeShippingShortfall();
        // A missing shortfall counts as 0, which shows the threshold-met message.
        if (freeShippingShortfall == null) {
            freeShippingShortfall = 0f;
        }
        if (freeShippingShortfall <= 0) {
            BabushkaText.Piece p1 = createPiece("| 当前金额（未计算折扣、优惠券）已满足包邮门槛", R.color.title_333333);
            ls.add(p1);
        } else {
            BabushkaText.Piece p1 = createPiece("| 还差", R.color.title_333333);
            // Example: a shortfall of 12.5 shows "还差", then "12.5" in color_e33a36, then the rest
            // of the sentence.
            BabushkaText.Piece p2 = createPiece("" + freeShippingShortfall, R.color.color_e33a36);
            BabushkaText.Piece p3 = createPiece("元（未计算折扣、优惠券）包邮", R.color.title_333333);
            ls.add(p1);
            ls.add(p2);
            ls.add(p3);
        }

        for (int i = 0; i < ls.size(); i++) {
            binding.tvFee.addPiece(ls.get(i));
        }
        binding.tvFee.display();
    }

    @Override
    protected void processLogic() {
        // Reloads list and totals together; this runs on unhide, after a login event and wherever
        // the base class calls it.
        shopCartViewModel.requestCartList(getActivity());
        shopCartViewModel.requestTotalPrice(getActivity());
    }

    /**
     * Built in onCreate; the price observer updates it and the detail button shows it anchored to
     * ll_calc.
     */
    private CartDetailPopup mPopup ;
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_select_all) {
            handleClickSelectAll();
        }else if(v.getId() == R.id.tv_detail){
            ShopCartTotalResp totalResp = shopCartViewModel.getTotalPriceLiveData().getValue();
            if (totalResp != null) {
                CartShopTotalPriceResponse.Data priceDetail = totalResp.getData();
                // The breakdown popup opens only when both the product total and the reduced total
                // are present.
                if(priceDetail.getProductTotalPrice() != null && priceDetail.getReducedTotalPrice() != null){
                    CartDetailBean cartDetailBean = new CartDetailBean(priceDetail.getProductTotalPrice().doubleValue(), priceDetail.getReducedTotalPrice().doubleValue());
                    mPopup.inflateView(cartDetailBean).showPopupWindow(getView().findViewById(R.id.ll_calc));
                }
            }
        }
    }

    private void handleClickSelectAll() {
        if (isSelectAll) {
            unSelectAll();
        } else {
            selectAll();
        }
    }

    /**
     * Unchecks every row locally, rebinds the whole list and sends a single check-all request with
     * 0.
     */
    private void unSelectAll() {
        for (int i = 0; i < shopCartAdapter.getData().size(); i++) {
            shopCartAdapter.getData().get(i).setChecked(0);
        }
        shopCartAdapter.notifyDataSetChanged();
        isSelectAll = false;
        binding.tvSelectAll.setSelected(false);
        shopCartViewModel.sendCheckAllTotServer(getActivity(), 0);
        onSelectChange();
    }

    /**
     * Checks every row and sends check-all with 1; the call to onSelectChange sets the final
     * selected state of the select-all control.
     */
    private void selectAll() {
        for (int i = 0; i < shopCartAdapter.getData().size(); i++) {
            shopCartAdapter.getData().get(i).setChecked(1);
        }
        shopCartAdapter.notifyDataSetChanged();
        isSelectAll = true;
        binding.tvSelectAll.setSelected(false);
        onSelectChange();
        shopCartViewModel.sendCheckAllTotServer(getActivity(), 1);
    }

    /**
     * An empty list never counts as all selected. Example: 3 rows with 2 checked give all false
     * and a button reading "去结算(2)".
     */
    private void onSelectChange() {
        boolean all = true;
        if (shopCartAdapter.getData().size() == 0) {
            all = false;
        }
        int selectCount = 0;
        for (int i = 0; i < shopCartAdapter.getData().size(); i++) {
            if (shopCartAdapter.getData().get(i).getChecked() == 1) {
                selectCount++;
            } else {
                all = false;
            }
        }
        isSelectAll = all;
        binding.tvSelectAll.setSelected(all);
        binding.btnToPay.setText("去结算(" + selectCount + ")");
    }

    /**
     * Counts checked rows, not item quantities.
     */
    private int getSelectCount() {
        int selectCount = 0;
        for (int i = 0; i < shopCartAdapter.getData().size(); i++) {
            if (shopCartAdapter.getData().get(i).getChecked() == 1) {
                selectCount++;
            }
        }
        return selectCount;
    }

    /**
     * Collects the shopping cart ids of checked rows in list order; the list is empty when none
     * are checked.
     */
    private List<String> getSelectIds() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < shopCartAdapter.getData().size(); i++) {
            CartShopListResponse.CartProducts item = shopCartAdapter.getData().get(i);
            if (item.getChecked() == 1) {
                list.add(item.getShoppingCartId());
            }
        }
        return list;
    }

    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccess loginSuccess) {
        // Only a login event whose success flag is true reloads the cart.
        if (loginSuccess.getSuccess()) {
            shopCartViewModel.requestCartList(getActivity());
            shopCartViewModel.requestTotalPrice(getActivity());
        }
    }

    /**
     * The badge and title count cart rows, not units; until a cart with a company has loaded, the
     * badge is 0 and the title is left alone.
     */
    private void onShipCardInfoChange() {
        LogHelper.i(TAG, "onShipCardInfoChange in ");
        if (cartCompanies == null) {
            LogHelper.i(TAG, "onShipCardInfoChange in cartCompanies");
            sendNum(0);
            return;
        }
        int size = shopCartAdapter.getData().size();
        binding.tvTitle.setText("购物车(" + size + ")");
        sendNum(size);
    }

    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void setLogOut(UserLogoutBean obj) {
        sendNum(0);
        shopCartAdapter.setNewData(new ArrayList<>());
    }

    private void sendNum(int num) {
        LogHelper.i(TAG, "sendNum " + num);
        // The count is stored under "shipCartNum" and, when the host activity is HomePageActivity,
        // also sent to it directly.
        GlobalData.getInstance().updateData("shipCartNum", num);
        FragmentActivity activity = getActivity();
        if (activity instanceof HomePageActivity) {
            ((HomePageActivity) activity).onShipCartNumberChange(num);
        }
    }
}

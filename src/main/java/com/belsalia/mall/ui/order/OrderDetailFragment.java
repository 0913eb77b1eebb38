/*
 * Renders one order's detail screen from activity-scoped view models: a status title with a
 * payment countdown, the delivery address, a child fragment for one or several parcels, and a row
 * of order action buttons. Each new order detail redraws the title, address and buttons, and then
 * requests the refund and express lists. The express result picks the single-parcel or
 * multi-parcel child fragment and can override the title. Actions beyond the first two move behind
 * a more button, whose view tag carries them to a bubble popup. Each onTicket call refreshes the
 * countdown and, while payment is being confirmed, re-polls the order at most once every two
 * seconds.
 */
package com.belsalia.mall.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.azhon.appupdate.utils.DensityUtil;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseFragment;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.databinding.FragmentOrderDetailBinding;
import com.belsalia.mall.http.bean.AddressListResponse;
import com.belsalia.mall.http.bean.OrderDetailResp;
import com.belsalia.mall.http.bean.OrderExpressListResponse;
import com.belsalia.mall.ui.address.AddressActivity;
import com.belsalia.mall.ui.goods.pay.GoodsPayViewModel;
import com.belsalia.mall.ui.goods.zone.SearchEmptyFragment;
import com.belsalia.mall.ui.order.refund.RefundMainActivity;
import com.belsalia.mall.ui.webview.WebActivity;
import com.belsalia.mall.ui.wxchat.WxChat;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.SPUtil;
import com.belsalia.mall.utils.ViewUtils;
import com.belsalia.mall.utils.WebViewUtil;
import com.belsalia.mall.view.BubbleDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import kotlin.Pair;

public class OrderDetailFragment extends BaseFragment {
    FragmentOrderDetailBinding binding;
    OrderDetailViewModel orderDetailViewModel;
    GoodsPayViewModel goodsPayViewModel;
    /**
     * Holds the popup only while it may be showing. dismissMoreActionsPopup always sets it back to
     * null, so at most one popup exists at a time.
     */
    private PopupWindow moreActionsPopupWindow;
    /**
     * Wall-clock time of the last pay-status poll, in milliseconds. It starts at 0, so the first
     * check in checkPayPeriod is never throttled.
     */
    private long lastPayCheckTime = 0;

    @Override
    public View doBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentOrderDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // Both view models are scoped to the host activity, not to this fragment. The activity and
        // its other fragments therefore see the same order, address and express LiveData.
        orderDetailViewModel = new ViewModelProvider(requireActivity()).get(OrderDetailViewModel.class);
        goodsPayViewModel = new ViewModelProvider(requireActivity()).get(GoodsPayViewModel.class);
        initBack(getResources().getColor(R.color.white, getActivity().getTheme()));
        // 订单详情
        orderDetailViewModel.getOrderDetailLiveData().observe(getViewLifecycleOwner(), data -> {
            onRespDataChange(data, false);
            if (data == null) {
                return;
            }
            orderDetailViewModel.setOrderId(data.getOrderId());
            orderDetailViewModel.requestRefundList(requireActivity());
            orderDetailViewModel.requestOrderExpressList(requireActivity());

        });
        // 收件地址
        orderDetailViewModel.getOrderAddressLiveData().observe(getViewLifecycleOwner(), address -> {
            // The emitted address is ignored; both current values are read back from the view
            // model, so a change in either one redraws from the latest pair.
            onAddressUpdate((OrderDetailResp.Data) orderDetailViewModel.getOrderDetailLiveData().getValue(),
                    orderDetailViewModel.getOrderAddressLiveData().getValue());
        });
        // The parcel count decides the layout. For example, 3 express entries hide the inline
        // express view and show the mixed-package fragment. 1 entry shows the single-package
        // fragment plus the inline view filled with that entry, and 0 entries show the
        // single-package fragment with the inline view hidden.
        orderDetailViewModel.getExpressLiveData().observe(getViewLifecycleOwner(), response -> {
            List<OrderExpressListResponse.ExpressInfo> express = response != null ? response.getData() : null;
            int size = express != null ? express.size() : 0;
            if (size > 1) {
                binding.expressComp.setVisibility(View.GONE);
                addMixPackage(response);
            } else {
                addSinglePackage();
                if (size == 0) {
                    binding.expressComp.setVisibility(View.GONE);
                } else {
                    binding.expressComp.setVisibility(View.VISIBLE);
                    binding.expressComp.setUpData(express.get(0));
                }
            }
            // Status 4 has no branch in onRespDataChange, so its title is set only here, after the
            // parcel count is known. It also hides the countdown. One or zero parcels read as
            // awaiting shipment, and more than one reads as partly shipped.
            if (orderDetailViewModel.getOrderDetailLiveData() != null
                    && orderDetailViewModel.getOrderDetailLiveData().getValue() != null) {
                OrderDetailResp.Data OD = orderDetailViewModel.getOrderDetailLiveData().getValue();
                if (OD.getHandOverFlag() != null && OD.getHandOverFlag() == 4) {
                    binding.tvTitleRight.setVisibility(View.GONE);
                    Pair<String, String> pair;
                    if (size <= 1) {
                        pair = new Pair<>("待发货", "仓库正在装箱打包中~~~");
                    } else {
                        pair = new Pair<>("已部分发货", "剩余商品正在备货打包中");
                    }
                    binding.tvTitle.setText(pair.getFirst());
                    binding.tvTitleDesc.setText(pair.getSecond());
                }
            }
        });
    }

    private void emptyPackage() {
        Fragment pageEmpty = getChildFragmentManager().findFragmentByTag("PackageEmptyFragment");
        if (pageEmpty != null) {
            getChildFragmentManager().beginTransaction().remove(pageEmpty).commitAllowingStateLoss();
        }
        SearchEmptyFragment orderInfoFragment = SearchEmptyFragment.Companion.newInstance("暂无物流信息，请稍后重试");
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container_package, orderInfoFragment, "OrderDetailInfoFragment")
                .show(orderInfoFragment).commitAllowingStateLoss();
    }

    /**
     * Swaps the package area to the single-package fragment. A mixed-package fragment is removed
     * first, and the add is skipped when the single-package fragment is already attached, so
     * repeated express updates do not stack copies in the container.
     */
    private void addSinglePackage() {
        Fragment pageIfno = getChildFragmentManager().findFragmentByTag("OrderDetailMixPackageFragment");
        if (pageIfno != null) {
            getChildFragmentManager().beginTransaction().remove(pageIfno).commitAllowingStateLoss();
        }

        if (getChildFragmentManager().findFragmentByTag("OrderDetailInfoFragment") != null) {
            return;
        }

        BaseFragment orderInfoFragment = OrderDetailInfoFragment.Companion.newInstance();
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container_package, orderInfoFragment, "OrderDetailInfoFragment")
                .show(orderInfoFragment).commitAllowingStateLoss();

    }

    /**
     * Mirror of addSinglePackage. It drops the single-package fragment and adds the mixed-package
     * fragment once. The response argument is not passed to the child, so the child has to get its
     * data elsewhere.
     */
    private void addMixPackage(OrderExpressListResponse response) {
        Fragment pageInfo = getChildFragmentManager().findFragmentByTag("OrderDetailInfoFragment");
        if (pageInfo != null) {
            getChildFragmentManager().beginTransaction().remove(pageInfo).commitAllowingStateLoss();
        }

        if (getChildFragmentManager().findFragmentByTag("OrderDetailMixPackageFragment") != null) {
            return;
        }

        BaseFragment mixPackageFragment = OrderDetailMixPackageFragment.Companion.newInstance();
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container_package, mixPackageFragment, "OrderDetailMixPackageFragment")
                .show(mixPackageFragment).commitAllowingStateLoss();
    }

    /**
     * Builds the popup's bubble background sized to its rows. The width is fixed at 98 dp. The
     * height is 8 dp for the arrow, plus 40 dp per row, plus 1 dp per divider. For example, 3 rows
     * give 8 + 120 + 2 = 130 dp. left and top place the bubble inside the popup padding.
     */
    private BubbleDrawable initBuilder(int size, int left, int top) {
        int width = DensityUtil.dip2px(getContext(), 98);
        int height = DensityUtil.dip2px(getContext(), 8) + DensityUtil.dip2px(getContext(), 40) * size + DensityUtil.dip2px(getContext(), 1) * (size - 1);
        RectF bounds = new RectF(left, top, left + width, top + height);
        return new BubbleDrawable.Builder()
                .arrowCenter(false)
                .arrowPosition(width - DensityUtil.dip2px(getContext(), 35))
                .arrowLocation(BubbleDrawable.ArrowLocation.BOTTOM)
                .arrowHeight(DensityUtil.dip2px(getContext(), 8))
                .arrowWidth(DensityUtil.dip2px(getContext(), 14))
                .bubbleType(BubbleDrawable.BubbleType.COLOR)
                .bubbleColor(Color.WHITE)
                .shadow(true)
                .rect(bounds)
                .angle(DensityUtil.dip2px(getContext(), 10))
                .build();
    }

    @Override
    protected void setListener() {
        binding.llNoAddress.setOnClickListener(this);
        binding.llAddress.setOnClickListener(this);
        binding.btnContactService.setOnClickListener(this);
        binding.btnMoreAction.setOnClickListener(this);
    }

    /**
     * Re-polls the order only while its status is 7 (payment being confirmed). Calls less than
     * 2000 ms after the last poll are dropped. For example, calls at 0 ms, 1500 ms and 2100 ms
     * produce polls at 0 ms and 2100 ms. The new detail then flows back through the order detail
     * observer.
     */
    private void checkPayPeriod() {
        if (orderDetailViewModel != null) {
            MutableLiveData<OrderDetailResp.Data> liveData = orderDetailViewModel.getOrderDetailLiveData();
            if (liveData == null || liveData.getValue() == null)
                return;

            OrderDetailResp.Data data = liveData.getValue();
            boolean isChecking = isPayChecking(data);
            if (!isChecking) {
                return;
            }

            if (System.currentTimeMillis() - lastPayCheckTime < 2000) {
                LogHelper.i(TAG, "checkPayPeriod time < 2s");
                return;
            }

            // The timestamp is taken before the request, so a slow or failed request still blocks
            // further polls for two seconds.
            lastPayCheckTime = System.currentTimeMillis();
            LogHelper.i(TAG, "checkPayPeriod requestOrderDetail");
            orderDetailViewModel.requestOrderDetail(getActivity());
        }
    }

    /**
     * The countdown is updated only when onRespDataChange left it visible, which happens for
     * unpaid, non-credit orders. A remaining time that is empty or "0" hides it for good until the
     * next detail redraw.
     */
    public void onTicket() {
        checkPayPeriod();

        if (binding.tvTitleRight.getVisibility() != View.VISIBLE) {
            return;
        }

        OrderDetailResp.Data data = orderDetailViewModel.getOrderDetailLiveData().getValue();
        if (data == null || TextUtils.isEmpty(data.getExpireDate())) {
            return;
        }

        String remainingTime = UIUtils.getRemainingTime(data.getExpireDate());
        if (TextUtils.isEmpty(remainingTime) || TextUtils.equals(remainingTime, "0")) {
            binding.tvTitleRight.setVisibility(View.GONE);
            return;
        }

        binding.tvTitleRight.setText(remainingTime);
    }

    /**
     * Wraps the host as OrderDetailActivity when it is one. When hosted elsewhere, the reorder
     * action does nothing.
     */
    Optional<OrderDetailActivity> getParentActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof OrderDetailActivity)
            return Optional.of((OrderDetailActivity) activity);
        else
            return Optional.empty();
    }

    /**
     * Shows the given address, or the empty-address prompt when it is null. It returns early once
     * the fragment is detached, because views may be gone by then. Unlike onAddressUpdate, it does
     * not change the modify hint or the click listener.
     */
    public void onAddressChange(AddressListResponse.OneAddress address) {
        if (getActivity() == null) {
            return;
        }

        if (address != null) {
            binding.llNoAddress.setVisibility(View.GONE);
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.tvAddressTitle.setText(address.getReceiptPersonName() + " " + address.getReceiptMobile());
            binding.tvAddressDesc.setText("地址: " + address.getReceiptAddress());
        } else {
            binding.llNoAddress.setVisibility(View.VISIBLE);
            binding.llAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Immutable description of one order action. The style picks the button layout inline, while
     * the popup shows only the text and listener.
     */
    private static class ActionButtonItem {
        static final int STYLE_RED = 0;
        static final int STYLE_BLUE = 1;
        static final int STYLE_BLUE_BORDER = 2;

        final String text;
        final int style;
        final View.OnClickListener clickListener;

        ActionButtonItem(String text, int style, View.OnClickListener clickListener) {
            this.text = text;
            this.style = style;
            this.clickListener = clickListener;
        }
    }

    /**
     * Rebuilds the status title, the address (unless justRebuildList is true) and the action
     * buttons from one order detail. Status codes with no branch here, such as 4, leave the
     * current title text unchanged.
     */
    private void onRespDataChange(OrderDetailResp.Data data, boolean justRebuildList) {
        if (data == null) {
            LogHelper.i(TAG, "onRespDataChange data null");
            return;
        }

        //处理标题
        // 订单状态: 待支付 1, 已完成 2, 已取消 3, 待发货 4, 已发货 5, 售后中 6, 支付中 7
        if (data.getHandOverFlag() != null && data.getHandOverFlag() == 1) {
            // Order category 3 (credit-term orders, per the title text) show a pending-completion
            // title with no countdown. Other unpaid orders show the countdown, which onTicket
            // fills in.
            if (data.getOrderCategory() == 3) {
                binding.tvTitle.setText("待完成");
                binding.tvTitleRight.setVisibility(View.GONE);
                binding.tvTitleDesc.setText("账期订单已提交，感谢您的支持");
            } else {
                binding.tvTitle.setText("待支付");
                binding.tvTitleRight.setVisibility(View.VISIBLE);
                binding.tvTitleDesc.setText("长时间不付款，订单将会取消哦");
            }

        } else if (data.getHandOverFlag() != null && data.getHandOverFlag() == 2) {
            binding.tvTitle.setText("已完成");
            binding.tvTitleRight.setVisibility(View.GONE);
            binding.tvTitleDesc.setText("订单已完成，感谢您的支持~");

        } else if (data.getHandOverFlag() != null && data.getHandOverFlag() == 3) {
            binding.tvTitle.setText("已取消");
            binding.tvTitleRight.setVisibility(View.GONE);
            binding.tvTitleDesc.setText("订单已取消，快去重新下单吧~");
        } else if (data.getHandOverFlag() != null && data.getHandOverFlag() == 5) {
            binding.tvTitle.setText("已发货");
            binding.tvTitleRight.setVisibility(View.GONE);
            binding.tvTitleDesc.setText("货物已交付快递，收货请检查是否破损~");
        } else if (data.getHandOverFlag() != null && data.getHandOverFlag() == 6) {
            binding.tvTitle.setText("售后中");
            binding.tvTitleRight.setVisibility(View.GONE);
            binding.tvTitleDesc.setText("请等待客服处理~");
        } else if (data.getHandOverFlag() != null && isPayChecking(data)) {
            binding.tvTitle.setText("支付中");
            binding.tvTitleRight.setVisibility(View.GONE);
            binding.tvTitleDesc.setText("您的订单已支付，等待系统确认~");
        }


        if (!justRebuildList) {
            onAddressUpdate(data, orderDetailViewModel.getOrderAddressLiveData().getValue());
        }

        // Clears old buttons and any open popup before rebuilding, so no listener captured from an
        // earlier data object survives.
        binding.llButtons.removeAllViews();
        dismissMoreActionsPopup();
        // The order of the adds below matters. The first two actions added become inline buttons,
        // and the rest go to the more popup.
        List<ActionButtonItem> actions = new ArrayList<>();

        // 继续支付
        if (!isPayChecking(data) && data.getToPay()) {
            actions.add(new ActionButtonItem("重新支付", ActionButtonItem.STYLE_BLUE, view -> doRepay(data)));
        }

        // 取消订单
        if (!isPayChecking(data) && (data.getHandOverFlag() != null) && (data.getHandOverFlag() == 1) && (data.getOrderCategory() != 3)) {
            actions.add(new ActionButtonItem("取消订单", ActionButtonItem.STYLE_RED, view -> new OrderCancelDialogFragment().show(getActivity().getSupportFragmentManager(), "orderCancelDialogFragment")));
        }

        // 再来一单, 已完成，已取消、已发货、待发货，显示再来一单
        if (!isPayChecking(data) && (data.getHandOverFlag() != null) && (data.getHandOverFlag() == 2 || data.getHandOverFlag() == 3 || data.getHandOverFlag() == 4 || data.getHandOverFlag() == 5)) {
            actions.add(new ActionButtonItem("再来一单", ActionButtonItem.STYLE_BLUE, view -> getParentActivity().ifPresent(new Consumer<OrderDetailActivity>() {
                @Override
                public void accept(OrderDetailActivity activity) {
                    // The reorder request uses the host activity's orderId field, not
                    // data.getOrderId().
                    orderDetailViewModel.requestOneMoreOder(getActivity(), activity.orderId);
                }
            })));
        }


        // 确认收货
        if (!isPayChecking(data) && ((data.getUpdateComplete() != null) && data.getUpdateComplete())) {
            actions.add(new ActionButtonItem("确认收货", ActionButtonItem.STYLE_BLUE_BORDER, view -> orderDetailViewModel.sendCompleteOrder(getActivity())));

        }

        // 申请退款
        if (!isPayChecking(data) && ((data.getToRefund() != null) && data.getToRefund())) {
            actions.add(new ActionButtonItem("我要退款", ActionButtonItem.STYLE_BLUE_BORDER, view -> {
                Intent i = new Intent(requireContext(), RefundMainActivity.class);
                // The refund screen receives the order id under the extra key "params2".
                i.putExtra("params2", data.getOrderId());
                startActivity(i);
            }));
        }

        // 申请开票
        if (!isPayChecking(data) && (data.getApplyForInvoice() != null && data.getApplyForInvoice())) {
            actions.add(new ActionButtonItem("申请开票", ActionButtonItem.STYLE_BLUE_BORDER, view -> {
                // The invoice form URL carries the order id, order and express prices, and the
                // stored login token.
                String mallFormUrl = WebViewUtil.formatInvoice("https://m.mall.example/", data.getOrderId(), data.getOrderPrice(), data.getExpressPrice(), SPUtil.getInstance().getToken());
                WebActivity.toWebView(getActivity(), mallFormUrl, false);
            }));
        }

        // 查看发票
        if (!isPayChecking(data) && (data.getCheckInvoice() != null && data.getCheckInvoice())) {
            actions.add(new ActionButtonItem("查看发票", ActionButtonItem.STYLE_BLUE_BORDER, view -> OrderDetailInvoiceDetailAc.Companion.start(requireContext(), data.getOrderNo())));
        }

        renderActionButtons(actions);

        // INVISIBLE, not GONE, keeps the divider's space when there are no buttons, so the layout
        // height does not jump between states.
        if (binding.llButtons.getChildCount() != 0 || binding.btnMoreAction.getVisibility() == View.VISIBLE) {
            binding.dividerBtns.setVisibility(View.VISIBLE);
        } else {
            binding.dividerBtns.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Status 7 means payment is submitted and awaiting confirmation. This check gates the title,
     * every action button and the polling in checkPayPeriod.
     */
    private boolean isPayChecking(OrderDetailResp.Data data) {
        return data.getHandOverFlag() != null && data.getHandOverFlag() == 7;
    }

    private void doRepay(OrderDetailResp.Data data) {
        // Reruns payment through the pay view model with the order's id and its recorded pay way
        // code.
        goodsPayViewModel.queryUnionPay(getActivity(), data.getOrderId(), data.getWayCode(), true);
    }

    /**
     * Always shows the address block and hides the no-address prompt. With no order detail yet, it
     * shows the picked address read-only. For unpaid orders, it shows the picked address and makes
     * the block tappable to change it. For all other statuses, it shows the order's purchasing
     * agent and company address and removes the click listener set in setListener.
     */
    private void onAddressUpdate(OrderDetailResp.Data data, AddressListResponse.OneAddress address) {
        binding.llNoAddress.setVisibility(View.GONE);
        binding.llAddress.setVisibility(View.VISIBLE);

        if (data == null && address != null) {
            binding.llAddressModify.setVisibility(View.GONE);
            binding.tvAddressTitle.setText(address.getReceiptPersonName() + " " + address.getReceiptMobile());
            binding.tvAddressDesc.setText("地址: " + address.getReceiptAddress());
            return;
        }

        if (data.getHandOverFlag() != null && data.getHandOverFlag() == 1) { // 待支付
            if (address != null) {
                binding.tvAddressTitle.setText(address.getReceiptPersonName() + " " + address.getReceiptMobile());

                // Builds the unpaid-order address as province, city, area and street concatenated
                // without separators, skipping each part that is null or empty. For example, a
                // null city with other parts present gives "地址: " followed by province, area and
                // street.
                StringBuffer lastAddress = new StringBuffer();
                lastAddress.append("地址: ");
                if (address != null) {
                    if (address.getProvince() != null && !address.getProvince().getProvinceName().isEmpty()) {
                        lastAddress.append(address.getProvince().getProvinceName());
                    }
                    if (address.getCity() != null && !address.getCity().getCityName().isEmpty()) {
                        lastAddress.append(address.getCity().getCityName());
                    }
                    if (address.getArea() != null && !address.getArea().getAreaName().isEmpty()) {
                        lastAddress.append(address.getArea().getAreaName());
                    }
                    if (!address.getReceiptAddress().isEmpty()) {
                        lastAddress.append(address.getReceiptAddress());
                    }
                    binding.tvAddressDesc.setText(lastAddress.toString());
                } else {
                    binding.tvAddressDesc.setText("-");
                }

            } else {
                // With no picked address, an unpaid order falls back to the agent contact and
                // address stored on the order.
                binding.tvAddressTitle.setText(data.getPurchasingAgent() + " " + data.getPurchasingAgentPhone());
                binding.tvAddressDesc.setText("地址: " + data.getDistrictAddress() + data.getCompanyAddress());
            }
            binding.llAddressModify.setVisibility(View.VISIBLE);
            // Re-registers the click that the else branch clears, so a status change back to
            // unpaid makes the block tappable again.
            binding.llAddress.setOnClickListener(this);
        } else {
            binding.tvAddressTitle.setText(data.getPurchasingAgent() + " " + data.getPurchasingAgentPhone());
            binding.tvAddressDesc.setText("地址: " + data.getDistrictAddress() + data.getCompanyAddress());
            binding.llAddressModify.setVisibility(View.GONE);
            binding.llAddress.setOnClickListener(null);
        }
    }

    private View createRedButton(String text, View.OnClickListener listener) {
        View view = getLayoutInflater().inflate(R.layout.button_little_red, binding.llButtons, false);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(text);
        tv.setOnClickListener(listener);
        return view;
    }

    private View createBlueButton(String text, View.OnClickListener listener) {
        View view = getLayoutInflater().inflate(R.layout.button_little_blue, binding.llButtons, false);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(text);
        tv.setOnClickListener(listener);
        return view;
    }

    private View createBlueBorderButton(String text, View.OnClickListener listener) {
        View view = getLayoutInflater().inflate(R.layout.button_little_blue_border, binding.llButtons, false);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(text);
        tv.setOnClickListener(listener);
        return view;
    }

    /**
     * Shows at most two actions inline and stores the rest on the more button's tag for onClick.
     * For example, 5 actions give 2 buttons and 3 popup rows, while 2 actions give 2 buttons and a
     * hidden more button.
     */
    private void renderActionButtons(List<ActionButtonItem> actions) {
        binding.llButtons.removeAllViews();
        if (actions == null || actions.isEmpty()) {
            binding.btnMoreAction.setVisibility(View.GONE);
            return;
        }

        int visibleCount = Math.min(2, actions.size());
        List<ActionButtonItem> moreActions = new ArrayList<>();
        if (actions.size() > visibleCount) {
            moreActions.addAll(actions.subList(visibleCount, actions.size()));
        }

        binding.btnMoreAction.setVisibility(moreActions.isEmpty() ? View.GONE : View.VISIBLE);
        binding.btnMoreAction.setTag(moreActions);

        for (int i = 0; i < visibleCount; i++) {
            binding.llButtons.addView(createActionButton(actions.get(i)));
        }
    }

    /**
     * Any style other than red or blue-border falls through to the filled blue layout.
     */
    private View createActionButton(ActionButtonItem item) {
        if (item.style == ActionButtonItem.STYLE_RED) {
            return createRedButton(item.text, item.clickListener);
        }
        if (item.style == ActionButtonItem.STYLE_BLUE_BORDER) {
            return createBlueBorderButton(item.text, item.clickListener);
        }
        return createBlueButton(item.text, item.clickListener);
    }

    /**
     * Builds the more-actions popup from scratch on each tap. It has one centred text row per
     * action, 1 px dividers between rows, and a bubble background. Any popup already open is
     * dismissed first, so only one exists.
     */
    private void showMoreActionsPopup(View anchor, List<ActionButtonItem> actions) {
        if (actions == null || actions.isEmpty() || getContext() == null) {
            return;
        }

        dismissMoreActionsPopup();
        FrameLayout contentView = new FrameLayout(requireContext());
        int padding = UIUtils.dip2px(12);
        int paddingBottom = UIUtils.dip2px(18);
        // The 18 dp bottom padding, larger than the 12 dp on other sides, leaves room for the
        // bubble's 8 dp arrow under the list.
        contentView.setPadding(padding, padding, padding, paddingBottom);
        // Draws on a software layer; the bubble background is built with shadow enabled.
        contentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewUtils.setBackgroundDrawable(contentView, initBuilder(actions.size(), padding, padding));

        LinearLayout listView = new LinearLayout(requireContext());
        listView.setOrientation(LinearLayout.VERTICAL);
        contentView.addView(listView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));

        for (int i = 0; i < actions.size(); i++) {
            ActionButtonItem item = actions.get(i);
            TextView itemView = new TextView(requireContext());
            itemView.setText(item.text);
            itemView.setTextColor(Color.parseColor("#333333"));
            itemView.setTextSize(14);
            itemView.setGravity(Gravity.CENTER);
            itemView.setMinWidth(UIUtils.dip2px(96));
            itemView.setPadding(
                    UIUtils.dip2px(12),
                    UIUtils.dip2px(10),
                    UIUtils.dip2px(12),
                    UIUtils.dip2px(10)
            );
            // Dismisses the popup before running the action, so an action that opens a dialog or a
            // new screen does not leave the popup behind.
            itemView.setOnClickListener(v -> {
                dismissMoreActionsPopup();
                item.clickListener.onClick(v);
            });
            listView.addView(itemView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            if (i < actions.size() - 1) {
                View divider = new View(requireContext());
                divider.setBackgroundColor(Color.parseColor("#FFF1F1F1"));
                listView.addView(divider, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        1
                ));
            }
        }

        // Focusable, outside-touchable and given a background, the popup closes on a tap outside
        // it or on back.
        moreActionsPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        moreActionsPopupWindow.setOutsideTouchable(true);
        moreActionsPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Measuring with UNSPECIFIED gives the popup's natural size before it is shown, which the
        // offsets below need.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centres the popup horizontally over the anchor, shifted a further 20 dp left. For
        // example, a 122 px wide popup over a 60 px anchor with 40 dp = 120 px gives an xOffset of
        // −(122 − 60 + 120)/2 = −91.
        int xOffset = -(contentView.getMeasuredWidth() - anchor.getWidth() + UIUtils.dip2px(40)) / 2;
        // showAsDropDown places the popup below the anchor. This negative offset lifts it by its
        // own height minus the arrow padding, plus the anchor height and 5 dp, so it sits above
        // the button with the arrow pointing down.
        int yOffset = -(contentView.getMeasuredHeight() - paddingBottom + anchor.getHeight() + UIUtils.dip2px(5));
        moreActionsPopupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    /**
     * Safe to call at any time. It dismisses only a showing popup, then always drops the
     * reference.
     */
    private void dismissMoreActionsPopup() {
        if (moreActionsPopupWindow != null && moreActionsPopupWindow.isShowing()) {
            moreActionsPopupWindow.dismiss();
        }
        moreActionsPopupWindow = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_no_address || v.getId() == R.id.ll_address) {
            Intent intent = new Intent(getActivity(), AddressActivity.class);
            // Launched from the activity with request code 1, so the result goes to the activity's
            // onActivityResult, not to this fragment.
            getActivity().startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.btn_contact_service) {
            WxChat.getInstance().toWxOrderService(requireActivity());
        } else if (v.getId() == R.id.btn_more_action) {
            Object tag = v.getTag();
            // The tag is the overflow list set by renderActionButtons. It is an empty list when
            // there is no overflow, and then showMoreActionsPopup returns without showing
            // anything.
            if (tag instanceof List) {
                @SuppressWarnings("unchecked")
                List<ActionButtonItem> actions = (List<ActionButtonItem>) tag;
                showMoreActionsPopup(v, actions);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the popup before the view hierarchy is torn down, so its window does not outlive
        // the anchor view.
        dismissMoreActionsPopup();
        super.onDestroyView();
    }

    private void mockList() {
    }

    @Override
    protected void processLogic() {

    }
}

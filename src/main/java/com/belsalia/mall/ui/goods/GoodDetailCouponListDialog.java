/*
 * Shows the product-detail coupon sheet as a bottom-sheet fragment that reads and writes coupon
 * state through the host Activity's GoodsDetailViewModel. When the view is created it wires two
 * lists, subscribes to the ViewModel's available and claimed LiveData, then asks the ViewModel to
 * fetch both. Each LiveData update re-renders its own section. Tapping the action button of an
 * unclaimed coupon asks the ViewModel to claim it when the user is logged in. When the view is
 * destroyed, the fragment runs the caller's dismiss callback.
 */
package com.belsalia.mall.ui.goods;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belsalia.mall.R;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.databinding.DialogGoodDetailCouponListBinding;
import com.belsalia.mall.ui.user.coupon.MyCouponActivity;
import com.belsalia.mall.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情 - 领券底部弹窗
 */
public class GoodDetailCouponListDialog extends BottomSheetDialogFragment {

    private static final String TAG = "GoodDetailCouponListDialog";

    private DialogGoodDetailCouponListBinding binding;
    private GoodsDetailViewModel goodsDetailViewModel;

    private GoodDetailCouponDialogAdapter availableAdapter;
    private GoodDetailCouponDialogAdapter claimedAdapter;

    /**
     * Optional callback run from onDestroyView. It must be set before the view is torn down, or it
     * is skipped.
     */
    private Runnable onDismissListener;

    public static GoodDetailCouponListDialog newInstance() {
        return new GoodDetailCouponListDialog();
    }

    public void setOnDismissListener(Runnable onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MallBottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            View sheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
                // Opening fully expanded, skipping the collapsed state and turning off dragging
                // keep the sheet from being dragged to a smaller or hidden state.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
                behavior.setDraggable(false);

                // Height comes from the system display metrics, so a 2400 px tall screen caps the
                // sheet at 2400 * 9 / 10 = 2160 px.
                int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                behavior.setMaxHeight(screenHeight * 9 / 10);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogGoodDetailCouponListBinding.inflate(inflater, container, false);
        // 共享宿主 Activity 的 ViewModel
        goodsDetailViewModel = new ViewModelProvider(requireActivity()).get(GoodsDetailViewModel.class);

        // Order matters: initView creates the adapters that the render callbacks write into, and
        // the observers are attached before loading starts.
        initView();
        observeData();
        loadData();

        return binding.getRoot();
    }

    private void initView() {
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());

        // 可领优惠券
        availableAdapter = new GoodDetailCouponDialogAdapter(new ArrayList<>(), GoodDetailCouponDialogAdapter.MODE_AVAILABLE);
        binding.rvAvailable.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvAvailable.setAdapter(availableAdapter);
        availableAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() != R.id.tv_action) return;
            OneCouponBean bean = availableAdapter.getData().get(position);
            // 已领取的券不再领取，未登录时不处理
            if (bean == null || (bean.getHasReceive() != null && bean.getHasReceive())) {
                return;
            }
            if (SPUtil.getInstance().isLogin()) {
                // The claim goes through the shared ViewModel. This dialog re-renders only when
                // the ViewModel publishes new coupon lists.
                goodsDetailViewModel.receiveCoupon(requireActivity(), bean.getCouponTypeId());
            }
        });

        // 已领优惠券
        claimedAdapter = new GoodDetailCouponDialogAdapter(new ArrayList<>(), GoodDetailCouponDialogAdapter.MODE_CLAIMED);
        binding.rvClaimed.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvClaimed.setAdapter(claimedAdapter);

        // 我的优惠券
        binding.tvMyCoupon.setOnClickListener(v ->
                startActivity(new Intent(requireActivity(), MyCouponActivity.class)));
    }

    private void observeData() {
        // Bound to the view lifecycle, so the observers are removed when the view is destroyed and
        // added again if the view is recreated.
        goodsDetailViewModel.getAvailableCouponLiveData().observe(getViewLifecycleOwner(), this::renderAvailable);
        goodsDetailViewModel.getClaimedCouponLiveData().observe(getViewLifecycleOwner(), this::renderClaimed);
    }

    /**
     * Both requests are sent each time onCreateView runs, so reopening the sheet fetches both
     * lists again.
     */
    private void loadData() {
        goodsDetailViewModel.requestAvailableCoupon(requireActivity());
        goodsDetailViewModel.requestClaimedCoupon(requireActivity());
    }

    private void renderAvailable(List<OneCouponBean> list) {
        // A null list and an empty list both show the empty-state text. The adapter data is
        // replaced with a new empty list so old rows are not left behind.
        if (list == null || list.isEmpty()) {
            binding.rvAvailable.setVisibility(View.GONE);
            binding.tvAvailableEmpty.setVisibility(View.VISIBLE);
            availableAdapter.setNewData(new ArrayList<>());
        } else {
            binding.rvAvailable.setVisibility(View.VISIBLE);
            binding.tvAvailableEmpty.setVisibility(View.GONE);
            availableAdapter.setNewData(list);
        }
    }

    private void renderClaimed(List<OneCouponBean> list) {
        // Once the section is hidden, a later non-empty list shows the section and the inner list
        // again.
        if (list == null || list.isEmpty()) {
            // 没有已领优惠券时隐藏整段
            binding.llClaimedCoupon.setVisibility(View.GONE);
        } else {
            // rvClaimed is made visible explicitly, together with its section container.
            binding.llClaimedCoupon.setVisibility(View.VISIBLE);
            binding.rvClaimed.setVisibility(View.VISIBLE);
            claimedAdapter.setNewData(list);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callback runs on each view destruction, whatever caused it, and before binding is
        // set to null.
        if (onDismissListener != null) onDismissListener.run();

        // Dropping the binding releases view references that would otherwise outlive the view.
        binding = null;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}

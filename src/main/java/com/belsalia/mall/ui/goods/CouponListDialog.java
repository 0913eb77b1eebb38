/*
 * Bottom sheet that lists a confirm-order response's usable coupons and reports the user's pick.
 * newInstance stores the order data as JSON, plus the preselected index, in the fragment
 * arguments. onCreateView rebuilds the list from those arguments, marks the preselected row, and
 * wires the row, clear and close taps. Picking a row or clearing dismisses the sheet first, then
 * calls the listener if one is set. The listener is a plain field, not kept in arguments, so it is
 * lost if the fragment is recreated.
 */
package com.belsalia.mall.ui.goods;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belsalia.mall.R;
import com.belsalia.mall.bean.OneCouponBean;
import com.belsalia.mall.databinding.FragmentCouponListDialogBinding;
import com.belsalia.mall.http.bean.ConfirmOrderResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 */
public class CouponListDialog extends BottomSheetDialogFragment {
    private final static String TAG = "CouponListDialog";
    private FragmentCouponListDialogBinding binding;
    private ChooseListener chooseListener;
    /**
     * Index of the preselected row; -1 means none.
     */
    private int selectPos = -1;

    public CouponListDialog() {

    }

    @Override
    public void onStart() {
        super.onStart();

        //拖动高度
        Dialog dialog = getDialog();
        // Only a BottomSheetDialog holds the design_bottom_sheet container whose behavior is
        // adjusted below.
        if (dialog != null && dialog instanceof BottomSheetDialog) {
            //获取View
            View view = ((BottomSheetDialog) dialog).findViewById(
                    com.google.android.material.R.id.design_bottom_sheet);
            if (view != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);  //设置加载的时候完全展开
                // With collapsing skipped, dragging down hides the sheet instead of stopping at a
                // collapsed height.
                behavior.setSkipCollapsed(true);    //设置直接跳入完全展开状态
                // Caps height at 9/10 of the screen height; for example, a 2400 px screen gives a
                // 2160 px maximum.
                behavior.setMaxHeight(Resources.getSystem().getDisplayMetrics().heightPixels * 9 / 10);
            }
        }
    }

    /**
     * Order data travels as JSON rather than as a Parcelable, so ConfirmOrderResponse.Data must
     * survive a Gson round trip; the selected index goes under params2.
     */
    public static CouponListDialog newInstance(ConfirmOrderResponse.Data data, int selectPos) {
        CouponListDialog fragment = new CouponListDialog();
        Bundle bundle = new Bundle();
        String params = GsonUtils.toJson(data);
        bundle.putString("params", params);     //String类型参数
        bundle.putInt("params2", selectPos);     //int类型参数
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, R.style.MallBottomSheetDialog);
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentCouponListDialogBinding.inflate(inflater, container, false);
        // initView runs after inflation because it needs binding, and it reads the arguments again
        // on every view creation.
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.ivClose.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        List<OneCouponBean> list = new ArrayList<>();
        // Without arguments the list stays empty and selectPos keeps -1.
        if (getArguments() != null) {
            String params = getArguments().getString("params");
            ConfirmOrderResponse.Data data = GsonUtils.fromJson(params, ConfirmOrderResponse.Data.class);
            // Copies the usable coupons in order, so list positions line up with the index passed
            // as selectPos.
            for (int i = 0; i < data.getEnableCoupons().size(); i++) {
                OneCouponBean oneCouponBean = data.getEnableCoupons().get(i);
                list.add(oneCouponBean);
            }

            // Falls back to -1 when params2 is missing.
            selectPos = getArguments().getInt("params2", -1);
        }
        CouponDialogListAdapter adapter = new CouponDialogListAdapter(list);
        adapter.setSelectPos(selectPos);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismisses before notifying. dismissAllowingStateLoss avoids the exception a
                // plain dismiss throws after the host's state is saved.
                dismissAllowingStateLoss();
                if (chooseListener != null) {
                    // Passes the coupon object itself, not its position.
                    chooseListener.onChoose((OneCouponBean) adapter.getData().get(position));
                }
            }
        });
        binding.tvClearCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (chooseListener != null) {
                    // Clearing is reported through onClear rather than through onChoose with null.
                    chooseListener.onClear();
                }
            }
        });
    }

    /**
     * Callback for the two outcomes; the close button triggers neither.
     */
    public interface ChooseListener {
        void onChoose(OneCouponBean couponBean);

        void onClear();
    }
}

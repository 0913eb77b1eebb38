/*
 * Bottom sheet that lists gift items from a confirm-order response. newInstance stores the order
 * data as JSON in the arguments. onCreateView parses it back and gathers, into one list for
 * GiftListAdapter, the SKU entries of every promotion activity whose action type equals one fixed
 * code. The sheet only displays items; its single reported event is the close button, which
 * dismisses the sheet and then calls onChoose(true) if a listener is set.
 */
package com.belsalia.mall.ui.goods;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belsalia.mall.databinding.FragmentGiftListBinding;
import com.belsalia.mall.http.bean.ConfirmOrderResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 赠品列表
 */
public class GiftDetailDialog extends BottomSheetDialogFragment {
    private final static String TAG = "NeedPdfPrintDialog";
    private FragmentGiftListBinding binding;
    private ChooseListener chooseListener;

    public GiftDetailDialog() {

    }

    public static GiftDetailDialog newInstance(ConfirmOrderResponse.Data data) {
        GiftDetailDialog fragment = new GiftDetailDialog();
        Bundle bundle = new Bundle();
        String params = GsonUtils.toJson(data);
        bundle.putString("params", params);     //String类型参数
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        //拖动高度
        Dialog dialog = getDialog();
        if (dialog != null && dialog instanceof BottomSheetDialog) {
            //获取View
            View view = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (view != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);  //设置加载的时候完全展开
                behavior.setSkipCollapsed(true);    //设置直接跳入完全展开状态
                // Same opening behavior as the coupon sheet: fully expanded, collapse skipped,
                // height capped at 9/10 of the screen.
                behavior.setMaxHeight(Resources.getSystem().getDisplayMetrics().heightPixels * 9 / 10);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's R is written out in full because this file imports the Material library's R.
        setStyle(STYLE_NORMAL, com.belsalia.mall.R.style.MallBottomSheetDialog);
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGiftListBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Closing is the only path that calls the listener, and it always passes true.
        binding.ivClose.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (chooseListener != null) {
                chooseListener.onChoose(true);
            }
        });
        List<ConfirmOrderResponse.ActionSkuDtosDTO> list = new ArrayList<>();
        // Without arguments the list stays empty.
        if (getArguments() != null) {
            String params = getArguments().getString("params");
            ConfirmOrderResponse.Data data = GsonUtils.fromJson(params, ConfirmOrderResponse.Data.class);
            for (int i = 0; i < data.getPromotionActivityList().size(); i++) {
                ConfirmOrderResponse.Data.PromotionActivityListDTO promotionActivityListDTO = data.getPromotionActivityList().get(i);
                // TextUtils.equals is null-safe, so an activity with no action type is skipped
                // instead of throwing.
                if (TextUtils.equals(promotionActivityListDTO.getActionType(), "ZS_SKU_NUM_AC")) {
                    // addAll keeps order across activities; for example, matching activities with
                    // 2 and then 1 SKUs give three rows, the first activity's two coming first.
                    list.addAll(promotionActivityListDTO.getActionSkuDtos());
                }
            }
        }
        GiftListAdapter adapter = new GiftListAdapter(list);
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(adapter);
    }

    public interface ChooseListener {
        void onChoose(boolean close);
    }
}

/*
 * Bottom-sheet dialog with two radio-style choices made from pairs of frames whose selected state
 * shows the choice. The first is need/no-need, and the second is how out-of-stock items are
 * handled, which is wait ten days or refund next day. The confirm button passes flNeed's selection
 * and an OUT_OF_STOCK constant to the ChooseListener, then dismisses. For agent users, a flag
 * passed through newInstance hides the need row and fixes it to "no need".
 */
package com.belsalia.mall.ui.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belsalia.mall.R;
import com.belsalia.mall.databinding.FragmentNeedPdfPrintBinding;

public class NeedPdfPrintDialog extends BottomSheetDialogFragment {
    private static final String TAG = "NeedPdfPrintDialog";

    /**
     * The two values getOutOfStockAction returns and onChoose receives as outOfStockAction.
     */
    public static final int OUT_OF_STOCK_NEXT_DAY_REFUND = 1;
    public static final int OUT_OF_STOCK_WAIT_TEN_DAYS = 2;

    private FragmentNeedPdfPrintBinding binding;
    private ChooseListener chooseListener;
    /**
     * Stays false unless the arguments carry the flag; it is read in onCreateView before initView
     * uses it.
     */
    private boolean isAgentUser = false;

    /**
     * Puts the flag in the fragment arguments under "params", so the framework restores it when
     * the fragment is recreated.
     */
    public static NeedPdfPrintDialog newInstance(boolean isAgent) {
        NeedPdfPrintDialog dialog = new NeedPdfPrintDialog();
        Bundle params = new Bundle();
        params.putBoolean("params", isAgent);
        dialog.setArguments(params);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it must be in place before the dialog itself is
        // created.
        setStyle(STYLE_NORMAL, R.style.MallBottomSheetDialog);
    }


    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNeedPdfPrintBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            isAgentUser = getArguments().getBoolean("params");
        }

        // initView uses the binding, so it must run after inflation.
        initView();

        return binding.getRoot();
    }

    private void initView() {
        binding.ivClose.setOnClickListener(view -> dismissAllowingStateLoss());
        // "Wait ten days" starts selected, and the tip text is synced at once so it matches the
        // default.
        binding.flWaitTenDays.setSelected(true);
        binding.flNextDayRefund.setSelected(false);
        updateOutOfStockTip();
        binding.flWaitTenDays.setOnClickListener(view -> {
            binding.flWaitTenDays.setSelected(true);
            binding.flNextDayRefund.setSelected(false);
            updateOutOfStockTip();
        });

        binding.flNextDayRefund.setOnClickListener(view -> {
            binding.flWaitTenDays.setSelected(false);
            binding.flNextDayRefund.setSelected(true);
            updateOutOfStockTip();
        });

        // In the agent branch no click listeners are attached to flNeed or flNoNeed, so onChoose
        // always gets needPdf false.
        if (isAgentUser) {
            binding.tvNeedPdfTitle.setVisibility(View.GONE);
            binding.llNeedPdfRow.setVisibility(View.GONE);
            binding.flNeed.setSelected(false);
            binding.flNoNeed.setSelected(true);
        } else {
            binding.flNeed.setSelected(true);
            binding.flNoNeed.setSelected(false);
            binding.flNeed.setOnClickListener(view -> {
                binding.flNeed.setSelected(true);
                binding.flNoNeed.setSelected(false);
            });
            binding.flNoNeed.setOnClickListener(view -> {
                binding.flNeed.setSelected(false);
                binding.flNoNeed.setSelected(true);
            });
        }

        binding.tvSure.setOnClickListener(view -> {
            if (chooseListener != null) {
                // needPdf is read straight from flNeed's selected state at confirm time.
                chooseListener.onChoose(binding.flNeed.isSelected(), getOutOfStockAction());
            }
            // The dialog closes whether or not a listener is set; dismissAllowingStateLoss avoids
            // an exception if the state was already saved.
            this.dismissAllowingStateLoss();
        });
    }

    /**
     * Wait-ten-days selected gives OUT_OF_STOCK_WAIT_TEN_DAYS (2); otherwise
     * OUT_OF_STOCK_NEXT_DAY_REFUND (1).
     */
    private int getOutOfStockAction() {
        if (binding.flWaitTenDays.isSelected()) {
            return OUT_OF_STOCK_WAIT_TEN_DAYS;
        }
        return OUT_OF_STOCK_NEXT_DAY_REFUND;
    }

    /**
     * Called after each selection change, so the tip always describes the option now selected.
     */
    private void updateOutOfStockTip() {
        if (binding.flWaitTenDays.isSelected()) {
            binding.tvOutOfStockTip.setText("*选择等10天后退款，期间到货会正常补发");
        } else {
            binding.tvOutOfStockTip.setText("*选择次日退款，未发商品将在次日自动退款");
        }
    }

    public interface ChooseListener {
        void onChoose(boolean needPdf, int outOfStockAction);
    }
}

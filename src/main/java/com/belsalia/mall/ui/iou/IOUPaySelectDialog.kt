/*
 * Bottom sheet for picking one of two payment types and confirming it. currentPayType holds the
 * choice, and each row tap goes through updatePayType, which stores it and marks only the matching
 * check icon as selected. The pay button passes the stored type to the listener from
 * setPayClickListener and then closes the sheet. The view binding exists only between onCreateView
 * and onDestroyView, so click handlers are wired right after inflation.
 */
package com.belsalia.mall.ui.iou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belsalia.mall.R
import com.belsalia.mall.databinding.DialogIouPaySelectBinding

/**
 * 支付方式选择弹窗
 */
class IOUPaySelectDialog : BottomSheetDialogFragment() {

    /**
     * Cleared in onDestroyView so the fragment keeps no reference to a destroyed view tree.
     */
    private var binding: DialogIouPaySelectBinding? = null

    companion object {

        /**
         * No arguments are passed; the caller registers the listener separately on the returned
         * instance.
         */
        fun newInstance(): IOUPaySelectDialog {
            val dialog = IOUPaySelectDialog()
            return dialog
        }
    }

    // 0 微信，1 支付宝
    private var currentPayType = 0
    /**
     * Left null if never set, in which case the pay button only closes the sheet.
     */
    private var payClickListener: PayClickListener? = null

    interface PayClickListener {
        /**
         * 支付按钮点击事件
         */
        fun onPayClick(payType: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog itself is created, for the style to take effect.
        setStyle(STYLE_NORMAL, R.style.MallBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogIouPaySelectBinding.inflate(inflater, container, false)
        initView()
        // binding was assigned just above, so it is non-null here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setPayClickListener(listener: PayClickListener) {
        this.payClickListener = listener
    }

    private fun initView() {
        binding?.apply {
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            llPayWechat.setOnClickListener {
                updatePayType(0)
            }
            llPayAli.setOnClickListener {
                updatePayType(1)
            }
            btnPay.setOnClickListener {
                payClickListener?.onPayClick(currentPayType)
                // The listener runs before dismissing; dismissAllowingStateLoss does not throw if
                // the state has already been saved.
                dismissAllowingStateLoss()
            }
            // Reapplies the stored choice so the icons match it when the view is rebuilt; at
            // first, 0 selects the first row.
            updatePayType(currentPayType)
        }
    }

    private fun updatePayType(payType: Int) {
        currentPayType = payType
        binding?.apply {
            // Only 0 and 1 are ever passed, so exactly one icon is selected at a time.
            ivWechatCheck.isSelected = payType == 0
            ivAliCheck.isSelected = payType == 1
        }
    }
}

/*
 * Shows the contact, phone and address from a RefundAddressBean; a null bean or null fields show
 * empty text. The copy button puts the three values on the clipboard, joined by spaces, and shows
 * a toast.
 */
package com.belsalia.mall.ui.order.refund

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsalia.mall.bean.RefundAddressBean
import com.belsalia.mall.databinding.LayoutRefundReturnAddressBinding
import com.belsalia.mall.uiutils.ToastUtil
import com.blankj.utilcode.util.ClipboardUtils

/**
 * The address the goods of a refund are sent back to, with a copy button.
 */
class RefundReturnAddressComp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent attaches the layout directly to the component.
     */
    private val binding = LayoutRefundReturnAddressBinding.inflate(LayoutInflater.from(context), this)

    fun setData(address: RefundAddressBean?) {
        val name = address?.receiptPersonName ?: ""
        val phone = address?.receiptMobile ?: ""
        val addr = address?.receiptAddress ?: ""
        binding.tvBackContact.text = name
        binding.tvReturnPhone.text = phone
        binding.tvReturnAddress.text = addr
        // The listener is set again on each setData, so copying always uses the latest values.
        // Before the first setData the button has no listener.
        binding.btnCopy.setOnClickListener {
            ClipboardUtils.copyText("$name $phone $addr")
            ToastUtil.showShortToastCenter("复制成功")
        }
    }
}

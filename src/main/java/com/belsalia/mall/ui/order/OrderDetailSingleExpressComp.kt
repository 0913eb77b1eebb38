/*
 * Custom view that shows one package's carrier and tracking number, plus a list of tracking
 * entries that can be collapsed to the first two. setUpData stores the full list and forces the
 * collapsed state by calling the toggle once. After that, the toggle button switches between the
 * two-entry slice and the whole list, and tapping the number copies the text after the colon.
 */
package com.belsalia.mall.ui.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.belsalia.mall.R
import com.belsalia.mall.databinding.CompOrderDetailSingleExpressBinding
import com.belsalia.mall.http.bean.OrderExpressListResponse
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.utils.Util

class OrderDetailSingleExpressComp @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defaultStyleAttr: Int = 0):
    ConstraintLayout(context, attr, defaultStyleAttr){

    /**
     * The binding inflates into this layout the first time init touches it, so the child views
     * exist before any listener is attached.
     */
    private val binding by lazy {
        CompOrderDetailSingleExpressBinding.inflate(LayoutInflater.from(context), this)
    }

    private val expressAdapter by lazy {
        OrderExpressListAdapter(null)
    }

    private var isCollapse = true

    private var originData: List<OrderExpressListResponse.ExpressItemList> = ArrayList()

    init {
        binding.rvExpress.layoutManager = LinearLayoutManager(context)
        binding.rvExpress.adapter = expressAdapter
        binding.btnHandle.setOnClickListener {
            handleCLick()
        }
        // Copies the part after the colon, i.e. the tracking number
        binding.tvExpressNo.setOnClickListener {
            val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only text with exactly one colon splits into two parts, so a carrier name or number
            // that contains a colon makes the tap copy nothing.
            val list = binding.tvExpressNo.text.split(":")
            if (list.size == 2) {
                val no = list[1]
                manager.setPrimaryClip(ClipData.newPlainText("label", no))
                ToastUtil.showShortToastCenter("复制成功")
            }

        }
    }

    // Toggles between showing the first two entries and the full list
    private fun handleCLick() {
        isCollapse = !isCollapse
        binding.btnHandle.setRightDrawable(DrawableUtils.getDrawable(context,
            if (isCollapse) R.drawable.ic_arrow_down_black else R.drawable.ic_arrow_up_black
        ))
        if (Util.isEmpty(originData)) {
            return
        }
        val dataSize = originData.size
        // Lists of two or fewer entries always show in full. For example, five entries show two
        // when collapsed and all five when expanded.
        if (dataSize <= 2 || (dataSize > 2 && !isCollapse)) {
            expressAdapter.setNewData(originData)
        } else {
            val subList = originData.subList(0, 2)
            expressAdapter.setNewData(subList)
        }
    }

    fun setUpData(data: OrderExpressListResponse.ExpressInfo) {
        if (data.expressItemList.size <= 1) {
            binding.btnHandle.visibility = View.GONE
        } else {
            binding.btnHandle.visibility = View.VISIBLE
        }
        originData = data.expressItemList
        // Setting the flag to false before the toggle leaves isCollapse true afterwards, so each
        // new data set starts collapsed with the down arrow.
        isCollapse = false
        handleCLick()
        binding.tvExpressNo.text = "${data.expressName}:${data.expressNo}"
    }

}

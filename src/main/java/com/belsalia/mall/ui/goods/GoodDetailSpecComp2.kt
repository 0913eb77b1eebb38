/*
 * Shows a product's specs in a horizontal RecyclerView, with a total label and a More button that
 * forwards to OnListener.expand. loadData replaces the adapter contents, updates the label and
 * jumps back to the first position. Item taps look up the tapped item and pass it to
 * OnListener.onSelect. safeSmoothScrollToTop works on any RecyclerView passed in: it jumps to the
 * top first, then smooth-scrolls there.
 */
package com.belsalia.mall.ui.goods

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belsalia.mall.databinding.Comp1GoodDetailSpecBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse.Data.SpuProductListDTO

class GoodDetailSpecComp2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by lazy { Comp1GoodDetailSpecBinding.inflate(LayoutInflater.from(context), this) }

    private var listener: OnListener? = null

    private val goodSpecAdapter by lazy { GoodsDetailSpecAdapter() }

    private var manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    init {
        binding.rvSpec.layoutManager = manager
        binding.rvSpec.adapter = goodSpecAdapter

        goodSpecAdapter.setOnItemClickListener { _, _, position ->
            goodSpecAdapter.getItem(position)?.let {
                listener?.onSelect(it)
            }

        }

        binding.rlMore.setOnClickListener { listener?.expand() }
    }

    fun loadData(mList: List<SpuProductListDTO>) {
        (context as Activity).runOnUiThread {
            goodSpecAdapter.setNewData(mList)
        }
        binding.tvSpecTotal.text = "可选规格\n共${mList.size}种"
        // Offset 0 places the first item flush with the start edge.
        manager.scrollToPositionWithOffset(0, 0)
    }

    fun setOnClickListener(mListener: OnListener) {
        listener = mListener
    }

    /*
        * 更安全的 RecyclerView 滑动到顶部方法
        */
    fun safeSmoothScrollToTop(recyclerView: RecyclerView) {
        // 没有适配器或没有数据时不处理
        if (recyclerView.adapter == null || recyclerView.adapter!!.itemCount == 0) {
            return
        }

        // Posted so the jump runs after messages already queued on the main thread.
        recyclerView.post {
            // 先确保 RecyclerView 可见
            if (!recyclerView.isShown) {
                recyclerView.visibility = VISIBLE
            }

            // 先快速移动到第一个位置
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // 对于 LinearLayoutManager，直接设置位置
                layoutManager.scrollToPositionWithOffset(0, 0)
            }

            // 延迟一小段后确保滚动完成
            recyclerView.postDelayed({
                // 再使用平滑滚动确保状态正确
                try {
                    // If smoothScrollToPosition throws, the exception is logged and an instant
                    // scrollToPosition is used instead.
                    recyclerView.smoothScrollToPosition(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    recyclerView.scrollToPosition(0)
                }
            }, 50)
        }
    }

    interface OnListener {
        fun onSelect(item: SpuProductListDTO)
        fun expand()
    }
}

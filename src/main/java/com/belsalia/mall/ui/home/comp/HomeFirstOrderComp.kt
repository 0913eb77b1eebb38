/*
 * Shows the first-order goods in a horizontal RecyclerView inside this vertical LinearLayout.
 * setUpView swaps in the goods, a tapped card opens GoodsDetailActivity for that item, and the
 * more link opens FirstDiscountActivity.
 */
package com.belsalia.mall.ui.home.comp

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.belsalia.mall.databinding.LayoutFirstOrderBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.ui.goods.first_discount.FirstDiscountActivity
import com.belsalia.mall.ui.home.adapter.HomeFirstListAdapter

/**
 * The first-order (首单优惠) block of the home 推荐 tab: a horizontal goods row and a "more" link
 * to the first-order goods screen.
 */
class HomeFirstOrderComp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's views directly to this LinearLayout.
     */
    private val binding = LayoutFirstOrderBinding.inflate(LayoutInflater.from(context), this)

    private val mAdapter = HomeFirstListAdapter(mutableListOf())

    init {
        orientation = VERTICAL
        binding.rvFirstOrder.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFirstOrder.adapter = mAdapter
        // The card is looked up by position in the adapter, so it follows the list last given to
        // setUpView.
        mAdapter.setOnItemClickListener { _, _, position ->
            GoodsDetailActivity.toDetail(context, mAdapter.getItem(position))
        }
        binding.llMore.setOnClickListener {
            context.startActivity(Intent(context, FirstDiscountActivity::class.java))
        }
    }

    fun setUpView(list: MutableList<QueryProductDetailResponse.Data>) {
        // Replaces the whole row; nothing is appended.
        mAdapter.setNewData(list)
    }
}

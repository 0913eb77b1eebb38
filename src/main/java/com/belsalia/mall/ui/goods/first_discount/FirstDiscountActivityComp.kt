/*
 * Wraps a vertically stacked RecyclerView backed by FirstDiscountActivityAdapter so a product card
 * can list its activity entries, which callers push in through inflateData.
 */
package com.belsalia.mall.ui.goods.first_discount

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belsalia.mall.http.bean.QueryProductDetailResponse

/**
 * 首购组件
 */
class FirstDiscountActivityComp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Though lazy, the adapter is created during construction, because init reads it.
     */
    private val mAdapter by lazy { FirstDiscountActivityAdapter() }

    init {
        val recyclerView = RecyclerView(context)
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        addView(recyclerView)
    }

    fun inflateData(newData: List<QueryProductDetailResponse.Data.ActivityViewListDTO>?) {
        // The list is copied before it reaches the adapter, so later changes to the caller's list
        // do not alter the rows.
        mAdapter.setNewData(newData?.toMutableList())
    }
}

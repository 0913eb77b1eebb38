/*
 * Shows combo rules as a vertical list. The constructor adds a RecyclerView with a linear layout
 * and a rule adapter, and inflateData passes the given list, null included, straight to that
 * adapter.
 */
package com.belsalia.mall.view.combine

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsalia.mall.bean.CombineInfo
import com.belsalia.mall.ui.goods.combine.CombineRuleAdapter

class CombineRuleComp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val ruleAdapter by lazy {
        CombineRuleAdapter()
    }

    init {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ruleAdapter
            this@CombineRuleComp.addView(this)
        }
    }

    fun inflateData(newData: List<CombineInfo.CombineRule>?) {
        // Unlike the gallery component, the list is passed on without toMutableList.
        ruleAdapter.setNewData(newData)
    }
}

/*
 * A FrameLayout reads an action type and a single-line flag from its XML attributes and builds a
 * NewAreaRuleAdapter from them. It then hosts that adapter in a vertical RecyclerView that it
 * creates itself, and callers push rule strings into it through inflateData.
 */
package com.belsalia.mall.ui.goods.area

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belsalia.mall.R

class NewAreaRuleComp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private lateinit var ruleAdapter: NewAreaRuleAdapter

    init {
        val a = context.obtainStyledAttributes(
            attrs,  // 属性集合
            R.styleable.NewAreaRuleType,    // 属性数组
            defStyleAttr,                   // 主题样式
            0                               // 样式资源
        )

        val actionType = a.getString(R.styleable.NewAreaRuleType_actionType)
        val isSingleLine = a.getBoolean(R.styleable.NewAreaRuleType_isSingleLine, true)
        // recycle comes after both reads, because the TypedArray cannot be read once it is
        // recycled.
        a.recycle()

        // A missing actionType attribute becomes an empty string, and isSingleLine falls back to
        // true when the attribute is absent.
        ruleAdapter = NewAreaRuleAdapter(actionType ?: "", isSingleLine)

        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ruleAdapter
            super.addView(this)
        }

    }

    fun inflateData(newData: List<String>?) {
        ruleAdapter.setNewData(newData)
    }

}

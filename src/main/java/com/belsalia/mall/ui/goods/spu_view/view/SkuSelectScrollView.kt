/*
 * Wraps one SuperSpuItemLayout in a NestedScrollView and turns its two row callbacks into
 * OnSkuListener calls. A pick in the group row becomes onSkuSelected, a pick in the second row
 * becomes onSelect, and a clear in either row becomes onUnselected. The host fills the rows
 * through setGroupResp and setChildResp, and can replay picks with optionLayoutSelectStatus.
 */
package com.belsalia.mall.ui.goods.spu_view.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.belsalia.mall.bean.SpuSecondResp
import com.belsalia.mall.bean.SpuTagItem
import com.belsalia.mall.bean.SpuTagResp

/**
 * Scrolling spec picker of the cart dialogs: the first tag group on top and, once a first tag is
 * chosen, its second-level tags below (a SuperSpuItemLayout).
 */
class SkuSelectScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val spuLayout = SuperSpuItemLayout(context)
    private var listener: OnSkuListener? = null

    init {
        addView(spuLayout)
        // The group id passed by the rows is dropped; only the tag reaches OnSkuListener.
        spuLayout.setGroupListener { _, isSelect, spuTag ->
            if (isSelect) listener?.onSkuSelected(spuTag) else listener?.onUnselected(spuTag)
        }
        spuLayout.setChildListener { _, isSelect, spuTag ->
            if (isSelect) listener?.onSelect(spuTag) else listener?.onUnselected(spuTag)
        }
        // Starts with no second row until setChildResp gives one.
        spuLayout.fetchChildData(null, null)
    }

    fun setListener(listener: OnSkuListener) {
        this.listener = listener
    }

    fun setGroupResp(resp: SpuTagResp?) {
        // Only the first group of the answer is shown; a null answer or empty data leaves the rows
        // as they were.
        val group = resp?.data?.firstOrNull() ?: return
        spuLayout.fetchGroupData(group)
    }

    /** A null list hides the second row. */
    fun setChildResp(parent: SpuTagItem?, list: List<SpuTagItem>?) {
        spuLayout.fetchChildData(list?.let { SpuSecondResp(it) }, parent)
    }

    /** Selects the tag in row index (0 the group row, 1 the second row) as if it was tapped. */
    fun optionLayoutSelectStatus(index: Int, item: SpuTagItem) {
        // Any index other than 0 goes to the second row, and that row's listener fires as it would
        // for a tap.
        if (index == 0) spuLayout.getParentView().selectItem(item)
        else spuLayout.getChildView().selectItem(item)
    }
}

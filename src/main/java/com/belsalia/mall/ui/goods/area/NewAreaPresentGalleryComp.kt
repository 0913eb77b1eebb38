package com.belsalia.mall.ui.goods.area

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsalia.mall.bean.NewAreaListResp

/**
 * The gift products of a full-gift promotion row (up to five), with their counts. A tap opens the
 * promotion's detail.
 */
class NewAreaPresentGalleryComp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val galleryAdapter = NewAreaGalleryAdapter()
    private var actionType = ""
    private var promotionActivityId = ""

    init {
        RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 5)
            adapter = galleryAdapter
            this@NewAreaPresentGalleryComp.addView(this)
        }
        galleryAdapter.setOnItemClickListener { _, _, _ ->
            NewAreaDetailActivity.startActivity(context, actionType, promotionActivityId)
        }
    }

    fun inflateData(
        list: List<NewAreaListResp.NewAreaListInfo.RuleProductInfo>?,
        actionType: String,
        promotionActivityId: String
    ) {
        this.actionType = actionType
        this.promotionActivityId = promotionActivityId
        galleryAdapter.setNewData(list?.toMutableList())
    }
}

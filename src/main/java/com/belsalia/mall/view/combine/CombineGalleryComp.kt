/*
 * Shows a list of combo goods as a four-column grid inside this frame. The constructor adds a
 * RecyclerView wired to a gallery adapter, inflateData replaces the adapter's data, and tapping a
 * cell opens the goods detail screen for that item's product id.
 */
package com.belsalia.mall.view.combine

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsalia.mall.bean.CombineInfo
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.ui.goods.combine.CombineGalleryAdapter
import com.belsalia.mall.utils.dp2px
import com.belsalia.mall.view.recyclerview.decoration.GridSpacingItemDecoration

class CombineGalleryComp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first access, which happens in init when the RecyclerView's adapter is assigned.
     */
    private val galleryAdapter by lazy {
        CombineGalleryAdapter()
    }

    init {
        RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(GridSpacingItemDecoration(4, context.dp2px(9), false))
            adapter = galleryAdapter
            this@CombineGalleryComp.addView(this)
        }
        galleryAdapter.setOnItemClickListener { _, _, position ->
            val item = galleryAdapter.getItem(position)
            // The item is nullable, so in that case a null product id is passed on to toDetail.
            GoodsDetailActivity.toDetail(context, item?.mallProductId)
        }
    }

    fun inflateData(newData: List<CombineInfo.CombineGoodInfo>?) {
        // The adapter gets a mutable copy of the list, or null when newData is null.
        galleryAdapter.setNewData(newData?.toMutableList())
    }
}

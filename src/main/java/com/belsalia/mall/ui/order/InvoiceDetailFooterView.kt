/*
 * A padded FrameLayout that shows invoice image URLs in a two-column grid and opens a tapped URL
 * in another app through an ACTION_VIEW intent. setNewData replaces the whole list.
 */
package com.belsalia.mall.ui.order

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.dp2px
import com.belsalia.mall.view.recyclerview.decoration.GridSpacingItemDecoration

class InvoiceDetailFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Created lazily, but init uses it at once, so it always exists by the end of construction.
     */
    private val imageAdapter by lazy { InvoiceDetailImageAdapter() }

    init {
        val intPadding = UIUtils.dip2px(6)
        setPadding(intPadding, intPadding, intPadding, intPadding)
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        // Two matches the GridLayoutManager span count, so the spacing lines up with the columns.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(2, context.dp2px(9), true))
        recyclerView.adapter = imageAdapter
        addView(recyclerView)

        imageAdapter.setOnItemClickListener { adapter, view, position ->
            // 打開瀏覽器
            Intent().apply {
                action = Intent.ACTION_VIEW
                // The item string is parsed as a URI. If no installed app can handle it,
                // startActivity throws ActivityNotFoundException.
                data = Uri.parse(imageAdapter.getItem(position))
            }.let { context.startActivity(it) }
        }
    }

    fun setNewData(list: List<String>) {
        imageAdapter.setNewData(list)
    }

}

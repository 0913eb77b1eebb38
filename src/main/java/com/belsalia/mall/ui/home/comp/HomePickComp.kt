/*
 * Shows a horizontal list of picked products over a background image. Tapping the header opens
 * category search with a fixed id, and tapping an item opens that product's detail page. The
 * layout manager, spacing and listeners are wired once in init, and setUpView only swaps the
 * adapter's data.
 */
package com.belsalia.mall.ui.home.comp

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.belsalia.mall.R
import com.belsalia.mall.databinding.CompHomePickBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.ui.home.adapter.HomePickAdapter
import com.belsalia.mall.ui.search.CategorySearchActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration

class HomePickComp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        CompHomePickBinding.inflate(LayoutInflater.from(context), this)
    }

    private val mAdapter by lazy {
        HomePickAdapter()
    }

    init {
        ViewUtils.setBackgroundDrawable(
            binding.root, DrawableUtils.getDrawable(context, R.drawable.ic_pick_bg)
        )
        binding.rv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Adds an 8dp gap, converted to pixels, between adjacent items in the horizontal row.
            addItemDecoration(SpaceItemDecoration(8.toPx()))
            adapter = mAdapter
        }
        binding.llTop.setOnClickListener {
            // Unlike HomeCategoryComp, which passes its stored type, this always passes the same
            // fixed category id.
            CategorySearchActivity.startActivity(context, "1555083666416340993")
        }
        // The context is cast to Activity, so this view must be created with an Activity context,
        // or a tap throws ClassCastException. The whole item at the tapped position is passed, not
        // just its id.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            GoodsDetailActivity.toDetail(context as Activity, mAdapter.getItem(position))
        }
    }

    fun setUpView(list: List<QueryProductDetailResponse.Data>) {
        // Each call replaces the adapter's list through setNewData rather than appending to it.
        mAdapter.setNewData(list)
    }
}

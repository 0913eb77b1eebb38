/*
 * Builds its RecyclerView in code with a grid of the given column count and feeds it through
 * NewAreaGalleryAdapter. inflateData stores the promotion's action type and id before replacing
 * the adapter's list. The item click listener is registered once in init, so a tap always opens
 * the detail of the promotion bound last. Subclasses choose the column count through the
 * constructor.
 */
package com.belsalia.mall.ui.goods.area

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsalia.mall.R
import com.belsalia.mall.bean.NewAreaListResp
import com.belsalia.mall.uiutils.toPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The product thumbnails of one promotion row (up to four a line, in a grid built in code). Gifts
 * show their count. A tap opens the promotion's detail.
 */
open class NewAreaGalleryComp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, columns: Int = 4
) : FrameLayout(context, attrs, defStyleAttr) {

    private val galleryAdapter = NewAreaGalleryAdapter()
    private var actionType = ""
    /**
     * Overwritten on every inflateData call, so a row rebound to another promotion opens that
     * promotion.
     */
    private var promotionActivityId = ""

    init {
        RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, columns)
            adapter = galleryAdapter
            this@NewAreaGalleryComp.addView(this)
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
        // toMutableList gives the adapter its own list, so the adapter's changes don't touch the
        // caller's list.
        galleryAdapter.setNewData(list?.toMutableList())
    }
}

/**
 * Thumbnail cell of the promotion galleries (item_combine_gallery): image, and "x n" for a gift.
 */
internal class NewAreaGalleryAdapter :
    BaseQuickAdapter<NewAreaListResp.NewAreaListInfo.RuleProductInfo, BaseViewHolder>(R.layout.item_combine_gallery) {

    override fun convert(helper: BaseViewHolder?, item: NewAreaListResp.NewAreaListInfo.RuleProductInfo?) {
        if (helper == null || item == null) return
        Glide.with(mContext).load(item.proIconUrl)
            .transform(RoundedCorners(6.toPx()))
            .into(helper.getView<ImageView>(R.id.iv_good_gallery))
        // A null actionNum counts as 0. Example: actionNum 2 shows "x2", while 0 or null hides the
        // count view.
        val giftNum = item.actionNum ?: 0
        helper.setText(R.id.tv_gift_num, "x$giftNum")
        helper.getView<View>(R.id.tv_gift_num).visibility = if (giftNum > 0) View.VISIBLE else View.GONE
    }
}

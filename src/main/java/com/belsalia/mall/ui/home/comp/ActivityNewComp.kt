/*
 * Shows a horizontal product strip whose label image, tagline, badge and click target depend on
 * one activity_type attribute read once at construction. The init block reads that value, builds
 * the adapter with it, and styles the header before any data arrives, so the type cannot change
 * afterwards. Products come in later through setData, which only swaps the adapter's list.
 */
package com.belsalia.mall.ui.home.comp

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsalia.mall.R
import com.belsalia.mall.databinding.CompActivityNewBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.home.adapter.ActivityNewAdapter
import com.belsalia.mall.ui.search.CategorySearchActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.GlideImageUtil
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration

class ActivityNewComp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates into this layout as its parent; the first access, inside init, creates it.
     */
    private val binding: CompActivityNewBinding by lazy {
        CompActivityNewBinding.inflate(LayoutInflater.from(context), this)
    }

    private var mAdapter: ActivityNewAdapter

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.NewActivity, defStyleAttr, 0)
        // A missing attribute becomes "", which the checks below treat as a case of its own.
        val activityType = ta.getString(R.styleable.NewActivity_activity_type) ?: ""
        ta.recycle()
        // The adapter gets the same type string, so the rows and the header follow one value.
        mAdapter = ActivityNewAdapter(activityType)
        binding.apply {
            rv.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = mAdapter
                addItemDecoration(SpaceItemDecoration(8.toPx()))
            }
            // Three cases: "376", empty (attribute not set), and any other value, which shares one
            // image and text.
            GlideImageUtil.loadImage(
                when (activityType) {
                    "376" -> R.drawable.ic_new_bg
                    "" -> R.drawable.ic_limit_label
                    else -> R.drawable.ic_trial_label
                },
                ivLabel
            )
            tvLabel.text = when (activityType) {
                "376" -> "让门店领先一步"
                "" -> "零客诉 安心采"
                else -> "0.01元即刻享用"
            }
            // The badge shows only for "376"; every other type, empty included, hides it.
            ivFresh.isVisible = activityType == "376"
            // Top-to-bottom gradient with corners of 12.toPx(), set on the root that holds the
            // inflated views.
            ViewUtils.setBackgroundDrawable(
                root,
                DrawableUtils.makeGradientRoundDrawable(
                    intArrayOf(0xFFDBE9FF.toInt(), 0xFFF8FBFF.toInt()),
                    12.toPx(),
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            )
            ivLabel.setOnClickListener {
                // Passes the raw type on, so an unset attribute starts the search with "".
                CategorySearchActivity.startActivity(context, activityType)
            }
        }
    }

    /**
     * Replaces all rows with the given list; the label and header stay as init set them.
     */
    fun setData(mList: MutableList<QueryProductDetailResponse.Data>) {
        mAdapter.setNewData(mList)
    }
}

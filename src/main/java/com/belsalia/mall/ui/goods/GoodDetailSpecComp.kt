/*
 * Shows a product's selectable specs inside a FlexboxLayout: a header tile first, then one tile
 * per item, either collapsed to the first two items or expanded to all of them. loadItem with
 * isOrigin true stores the full list, resets the selection to the first item and starts a
 * collapse. After that, the two toggle buttons switch between states, each animating the flex
 * layout's height and rebuilding its children after a delay. Both rebuild paths add the header as
 * child 0, so the item at data index i sits at child i+1, and mCUrrentSelectedIndex stores that
 * child index. Tapping an item restyles every tile and reports the item through OnListener.
 */
package com.belsalia.mall.ui.goods

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.get

import com.belsalia.mall.R
import com.belsalia.mall.databinding.CompGoodDetailSpecBinding
import com.belsalia.mall.databinding.LayoutItemSpecTopBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse.Data.SpuProductListDTO
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.GlideImageUtil
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.FlexboxLayout

class GoodDetailSpecComp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CompGoodDetailSpecBinding by lazy {
        CompGoodDetailSpecBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Inflated without a parent and reused across rebuilds; removeAllViews detaches it first,
     * which is what lets it be added to flexLayout again.
     */
    private val headBinding by lazy {
        LayoutItemSpecTopBinding.inflate(LayoutInflater.from(context), null, false)
    }

    /**
     * toggleExpand reads this as the state to leave: true makes it collapse, false makes it
     * expand, and it is flipped afterward.
     */
    private var isExpanded = true
    private var originData: List<SpuProductListDTO?> = ArrayList()
    private var listener: OnListener? = null
    /**
     * Child index in flexLayout, not a data index; 1 is the first item because child 0 is the
     * header.
     */
    private var mCUrrentSelectedIndex = 1

    init {
        orientation = VERTICAL
        setPadding(14.toPx(), 14.toPx(), 14.toPx(), 14.toPx())
        ViewUtils.setBackgroundDrawable(rootView, DrawableUtils.makeRoundDrawable(Color.WHITE, 12.toPx()))

        // Setting false before toggleExpand makes it call expandLayout, and toggleExpand then
        // flips the flag back to true.
        binding.specMore.setOnClickListener {
            isExpanded = false
            toggleExpand()
        }

        // Setting true makes toggleExpand collapse, leaving the flag false.
        binding.specMore1.setOnClickListener {
            isExpanded = true
            toggleExpand()
        }
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type; the stored listener is
     * only called from item taps.
     */
    fun setOnClickListener(mListener: OnListener) {
        listener = mListener
    }

    /**
     * With isOrigin true, a collapse starts whose delayed loadInitialItems (after 300 ms) redraws
     * the same first page; with false, the selection kept in mCUrrentSelectedIndex is reapplied.
     */
    fun loadItem(isOrigin: Boolean, initList: List<SpuProductListDTO?>) {
        if (isOrigin) {
            mCUrrentSelectedIndex = 1
            originData = initList
            isExpanded = true
            toggleExpand()
        }

        binding.flexLayout.removeAllViews()

        headBinding.root.text = "可选规格\n共${initList.size}种"

        binding.flexLayout.addView(headBinding.root)

        // At most two items show before expanding; e.g. with 5 items only indices 0 and 1 are
        // added, while the header still says 5.
        val dataFirstPage = if (initList.size > 2) initList.subList(0, 2) else initList

        dataFirstPage.forEachIndexed { index, item ->
            addFlexItem(item, index)
        }

        // If the stored selection is past the second item, e.g. child 4, no child matches it and
        // every tile gets the unselected style.
        setSection(mCUrrentSelectedIndex)

    }

    /**
     * Same rebuild as loadItem but over the whole originData, leaving selection and expand state
     * untouched.
     */
    private fun loadAllItem() {
        binding.flexLayout.removeAllViews()

        headBinding.root.text = "可选规格\n共${originData.size}种"

        binding.flexLayout.addView(headBinding.root)

        originData.forEachIndexed { index, item ->
            addFlexItem(item, index)
        }

        setSection(mCUrrentSelectedIndex)
    }

    private fun loadInitialItems() {
        loadItem(false, originData)
    }

    // 文字色、背景色、描边色
    private fun fetchResId(isSelected: Boolean): Triple<Int, Int, Int> {
        // Returns color ints; the selected style uses one value for both text and stroke, and the
        // unselected style reuses its background value as the stroke.
        if (isSelected) {
            return Triple(
                -15694639, -656385, -15694639
            )
        } else {
            return Triple(
                -13421773, -394759, -394759
            )
        }
    }

    private fun addFlexItem(item: SpuProductListDTO?, index: Int) {
        val inflater = LayoutInflater.from(context)
        // Inflated with a null parent, so layout params are assigned below before the view is
        // added.
        val itemView = inflater.inflate(R.layout.item_good_detail_spec, null).apply {
            GlideImageUtil.loadImage(
                item?.iconUrl, findViewById<ImageView>(R.id.iv_good_cover)
            )
            findViewById<TextView>(R.id.tv_spec).text =
                "${item?.firstLevelTagName} ${item?.secondLevelTagName}"

        }
        val layoutParams = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            itemView.setOnClickListener {
                val selectedItem = item!!
                // index + 1 turns the data index into the child index, skipping the header.
                setSection(index + 1)
                listener?.onSelect(selectedItem)
            }
            setMargins(11.toPx(), 0.toPx(), 0.toPx(), 8.toPx())
        }
        itemView.layoutParams = layoutParams
        binding.flexLayout.addView(itemView)
    }

    private fun setSection(index: Int) {
        // Index 0 would point at the header, so it is ignored and the current selection is kept.
        if (index == 0) return
        mCUrrentSelectedIndex = index
        val childSize = binding.flexLayout.childCount

        // Starts at 1 to skip the header; every item child is restyled, so only the one matching
        // the selection looks selected.
        for (i in 1..<childSize) {
            val view = binding.flexLayout[i]
            val textView = view.findViewById<TextView>(R.id.tv_spec)
            val layout = view.findViewById<LinearLayout>(R.id.cl_spec)
            val (fontColor, bgColor, strokeColor) = fetchResId(mCUrrentSelectedIndex == i)
            textView.setTextColor(fontColor)
            ViewUtils.setBackgroundDrawable(
                layout, DrawableUtils.makeRoundDrawable(bgColor, strokeColor, 1.toPx(), 0, 4.toPx())
            )
        }
    }

    private fun toggleExpand() {
        if (isExpanded) {
            collapseLayout()
        } else {
            expandLayout()
        }
        isExpanded = !isExpanded
    }

    private fun expandLayout() {
        binding.specMore.visibility = GONE
        binding.specMore1.visibility = VISIBLE

        // Animates from the current height to the estimate over 300 ms, writing each frame's value
        // into the layout params.
        val animator = ValueAnimator.ofInt(binding.flexLayout.height, getExpandedHeight()).apply {
            addUpdateListener { valueAnimator ->
                binding.flexLayout.layoutParams = binding.flexLayout.layoutParams.apply {
                    height = valueAnimator.animatedValue as Int
                }
            }
        }
        animator.setDuration(300).start()

        // All items are added after 200 ms, while the height animation is still running.
        postDelayed({
            loadAllItem()
        }, 200)
    }

    private fun collapseLayout() {
        binding.specMore.visibility = VISIBLE
        binding.specMore1.visibility = GONE

        val animator = ValueAnimator.ofInt(binding.flexLayout.height, getCollapsedHeight()).apply {
            addUpdateListener { valueAnimator ->
                binding.flexLayout.layoutParams = binding.flexLayout.layoutParams.apply {
                    height = valueAnimator.animatedValue as Int
                }
            }
        }
        animator.setDuration(300).start()
        // Children are cut back to the first page only once the 300 ms animation ends, so the
        // shrinking area stays filled until then.
        postDelayed({
            loadInitialItems()
        }, 300)
    }

    private fun getExpandedHeight(): Int {
        // Estimates two items per row, e.g. 5 items give 3 rows, plus one row when the first label
        // exceeds 5 characters.
        val itemSpace = originData.size
        var row = (itemSpace + 1) / 2
        // Needs a non-empty originData, since first() throws on an empty list.
        val first = originData.first()
        if (first != null && (first.firstLevelTagName + " " + first.secondLevelTagName).length > 5) {
            row += 1 //换行
        }
        // A throwaway TextView measured with 0, 0 (unspecified) specs gives the header's natural
        // height.
        val _headBinding = TextView(context)
        _headBinding.text = "可选规格\n${originData.size}种"
        _headBinding.measure(0, 0)
        val headHeight = _headBinding.measuredHeight
        // Each row counts 38 dp, and 8 dp (the last row's bottom margin) is taken off; e.g. 5
        // items with a short first label give header + 3 × 38 − 8 = header + 106 dp.
        val maxHeight = headHeight + row * 38.toPx() - 8.toPx()
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(binding.flexLayout.width, maxHeight)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        binding.flexLayout.measure(widthMeasureSpec, heightMeasureSpec)
        return maxHeight
    }

    private fun getCollapsedHeight(): Int {
        val _headBinding = TextView(context)
        _headBinding.text = "可选规格\n${originData.size}种"
        _headBinding.measure(0, 0)
        // The collapsed target is just the header's measured height.
        return _headBinding.measuredHeight
    }

    interface OnListener {
        fun onSelect(item: SpuProductListDTO)
    }
}

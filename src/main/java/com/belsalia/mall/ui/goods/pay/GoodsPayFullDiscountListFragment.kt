/*
 * Shows one tier's product list inside a parent pager and keeps that pager sized to the list.
 * newInstance puts the tag id, reached flag and page position into arguments. onViewCreated asks
 * the view model to load the products, and each delivery fills the adapter, shows or hides an
 * expand footer, and re-measures the list. Heights reach GoodsPayFullDiscountFragment only after
 * the first delivery, and only while this fragment's page position is the current one. The
 * adapter's expanded flag is the shared state: the footer toggles it, the footer text and arrow
 * mirror it, and it is saved across recreation.
 */
package com.belsalia.mall.ui.goods.pay

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentGoodsPayFullDiscountListBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils

class GoodsPayFullDiscountListFragment : BaseFragment() {
    companion object {
        /**
         * The keys params, params2 and params3 are read back later by the adapter setup,
         * processLogic and reportPagerHeight.
         */
        fun newInstance(pwpTagId: Long, reached: Boolean, pagePosition: Int): BaseFragment =
                GoodsPayFullDiscountListFragment().apply {
                    arguments = Bundle().apply {
                        putLong("params", pwpTagId)
                        putBoolean("params2", reached)
                        putInt("params3", pagePosition)
                    }
                }
    }

    private lateinit var binding: FragmentGoodsPayFullDiscountListBinding
    private val viewModel by lazy { ViewModelProvider(this)[GoodsPayFullDiscountVM::class.java] }
    private val productAdapter by lazy {
        // With no arguments the adapter gets tag id 0.
        GoodsPayFullDiscountProductAdapter(parentFragmentManager, arguments?.getLong("params") ?: 0)
    }
    private lateinit var expandFooter: View
    private lateinit var expandText: TextView
    private lateinit var expandArrow: ImageView
    /**
     * Stays false until the first list arrives, so no height is reported from the empty list.
     */
    private var hasLoadedProducts = false

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentGoodsPayFullDiscountListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The restored expansion is applied before observing, so the first setProducts already
        // uses it.
        savedInstanceState?.getBoolean("state_expanded")?.let {
            productAdapter.setExpanded(it)
        }
        // The call with arguments starts the load. The no-argument overload gives the observable
        // the list arrives on.
        viewModel.getPwpTierProductList(requireActivity(), arguments?.getLong("params") ?: 0)
        viewModel.getPwpTierProductList().observe(viewLifecycleOwner) { data ->
            hasLoadedProducts = true
            productAdapter.setProducts(data)
            updateExpandFooter()
            requestParentPagerHeightUpdate()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("state_expanded", productAdapter.isExpanded())
        super.onSaveInstanceState(outState)
    }

    override fun initView() {
        binding.rvProduct.let { recyclerView ->
            recyclerView.setMaxHeight(recyclerView.resources.displayMetrics.heightPixels)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = productAdapter
            recyclerView.addItemDecoration(createProductDividerDecoration())
            // After each layout, the laid-out height is reported as well, but only once products
            // exist.
            recyclerView.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                if (hasLoadedProducts) reportPagerHeight(view.height)
            }
        }
        expandFooter =
                layoutInflater.inflate(
                        R.layout.item_goods_pay_full_discount_expand,
                        binding.rvProduct,
                        false
                )
        expandText = expandFooter.findViewById(R.id.tv_expand)
        expandArrow = expandFooter.findViewById(R.id.iv_expand_arrow)
    }

    override fun setListener() {
        // Needs initView to have inflated expandFooter first, or the lateinit access throws.
        expandFooter.setOnClickListener {
            productAdapter.toggleExpanded()
            // Collapsing scrolls back to the top, so the shortened list starts at its first row.
            if (!productAdapter.isExpanded()) binding.rvProduct.scrollToPosition(0)
            updateExpandFooter()
            requestParentPagerHeightUpdate()
        }
    }

    override fun processLogic() {
        productAdapter.setReached(arguments?.getBoolean("params2") ?: false)
    }

    override fun onClick(v: View?) {
    }

    override fun onResume() {
        super.onResume()
        // Reports again on resume because this page may now be the current one.
        if (hasLoadedProducts) requestParentPagerHeightUpdate()
    }

    fun updateReached(reached: Boolean) {
        // Writing into arguments keeps the new flag for processLogic when the view is recreated.
        arguments?.putBoolean("params2", reached)
        productAdapter.setReached(reached)
    }

    private fun createProductDividerDecoration(): RecyclerView.ItemDecoration {
        val dividerHeight = UIUtils.dip2px(1)
        val divider =
                DrawableUtils.makeDividerHorizontal(
                        dividerHeight, UIUtils.dip2px(0), UIUtils.dip2px(0), 0xFFDADDE4.toInt()
                )
        return object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // For example, with 4 data items lastPosition is 3. Positions 0 to 2 get a
                // divider, while position 3, anything past it and NO_POSITION (-1) get none.
                val lastPosition = productAdapter.data.size - 1
                for (index in 0 until parent.childCount) {
                    val child = parent.getChildAt(index)
                    val adapterPosition = parent.getChildAdapterPosition(child)
                    if (adapterPosition in 0..<lastPosition) {
                        val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                        // The divider is drawn just below the child's bottom margin, in the gap
                        // reserved by getItemOffsets.
                        val top = child.bottom + layoutParams.bottomMargin
                        divider.setBounds(
                                parent.paddingLeft,
                                top,
                                parent.width - parent.paddingRight,
                                top + dividerHeight
                        )
                        divider.draw(c)
                    }
                }
            }

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val adapterPosition = parent.getChildAdapterPosition(view)
                val lastPosition = productAdapter.data.size - 1
                // This reserves the same 1dp gap under the same positions that onDraw paints, so
                // dividers never overlap items.
                outRect.set(0, 0, 0, if (adapterPosition in 0..<lastPosition) dividerHeight else 0)
            }
        }
    }

    private fun updateExpandFooter() {
        if (!productAdapter.hasMoreProducts()) {
            if (expandFooter.parent != null) productAdapter.removeFooterView(expandFooter)
            return
        }
        if (expandFooter.parent == null) productAdapter.addFooterView(expandFooter)
        expandText.setText(
                if (productAdapter.isExpanded()) R.string.goods_pay_full_discount_collapse
                else R.string.goods_pay_full_discount_expand
        )
        // The arrow is flipped 180 degrees while expanded.
        expandArrow.rotation = if (productAdapter.isExpanded()) 180f else 0f
    }

    private fun requestParentPagerHeightUpdate() {
        binding.rvProduct.let { recyclerView ->
            recyclerView.requestLayout()
            // Measure the list at its unbounded content height and report it to the parent pager.
            recyclerView.post {
                if (!hasLoadedProducts || !isAdded || recyclerView.width <= 0) return@post
                recyclerView.measure(
                        View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                reportPagerHeight(recyclerView.measuredHeight)
            }
        }
    }

    private fun reportPagerHeight(height: Int) {
        if (!isAdded || height <= 0) return
        // A missing position becomes -1, and that value is then handed to isCurrentPage.
        val pagePosition = arguments?.getInt("params3", -1) ?: -1
        (parentFragment as? GoodsPayFullDiscountFragment)
                ?.takeIf { it.isCurrentPage(pagePosition) }
                ?.updatePagerHeight(height)
    }
}

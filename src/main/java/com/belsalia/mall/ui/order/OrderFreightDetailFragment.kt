/*
 * Shows a bottom-sheet dialog of freight fee rules: three rounded white sections plus a rule list
 * filled from a fixed three-entry table. onCreateView inflates the binding, and onViewCreated
 * fills the views through initView. It then posts work that reaches the sheet's
 * BottomSheetBehavior through the parent's CoordinatorLayout params. That posted step sets the
 * peek height to two thirds of the screen, clears the parent background so rounded corners show,
 * and registers a callback that turns any drag back into the expanded state.
 */
package com.belsalia.mall.ui.order

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belsalia.mall.R
import com.belsalia.mall.bean.FreightFeeItem
import com.belsalia.mall.databinding.DialogOrderFreightDetailBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.utils.dp2px
import com.belsalia.mall.utils.toColor
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration
import com.belsalia.mall.view.textview.AwesomeTextView

class OrderFreightDetailFragment : BottomSheetDialogFragment() {

    /**
     * Assigned only inside the posted block of onViewCreated, just before the callback that reads
     * it is registered.
     */
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>

    private lateinit var binding: DialogOrderFreightDetailBinding

    private val mAdapter: FreightFeeChildAdapter by lazy { FreightFeeChildAdapter() }

    /**
     * Keeps the root from onCreateView so the posted block can reach the sheet container as its
     * parent.
     */
    private var view: View? = null

    companion object {
        fun newInstance() = OrderFreightDetailFragment()
    }

    private val mBottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Forcing expanded whenever a drag begins keeps the sheet from being dragged down to
            // collapse.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because it has to be in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MallBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogOrderFreightDetailBinding.inflate(inflater, container, false)
        view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Posted so it runs after the root is attached to the sheet container, whose params hold
        // the behavior.
        this.view?.post {
            (this.view?.parent as View).apply {
                mBottomSheetBehavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>
                mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback)
                // Divides before multiplying in integers: a 1920 px display gives 1920 / 3 * 2 =
                // 1280 px.
                val h = ((this@OrderFreightDetailFragment.context as Activity).windowManager.defaultDisplay.height / 3 * 2)
                mBottomSheetBehavior.peekHeight = h
                (this).setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    private fun initView() {
        // Null when there is no context, and then null is passed as the background of all three
        // sections.
        val whiteDrawable = context?.let {
            DrawableUtils.makeRoundDrawable(it.toColor(R.color.white), it.dp2px(14))
        }
        ViewUtils.setBackgroundDrawable(binding.llDelivery, whiteDrawable)
        ViewUtils.setBackgroundDrawable(binding.llDeliveryRule, whiteDrawable)
        ViewUtils.setBackgroundDrawable(binding.llRefundDeliveryRule, whiteDrawable)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.rvRule.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = mAdapter
            // Rows get 3 dp spacing; the list rounds only its bottom corners while the header
            // rounds only its top, so together they form one card.
            rv.addItemDecoration(SpaceItemDecoration(rv.context?.dp2px(3)!!))
            ViewUtils.setBackgroundDrawable(rv, DrawableUtils.makeRoundDrawable(0xfffafbfc.toInt(), rv.context?.dp2px(6)!!, AwesomeTextView.ViewGroupPosition.BOTTOM))
            val header = layoutInflater.inflate(R.layout.item_freight_fee_rule, binding.rvRule, false)
            ViewUtils.setBackgroundDrawable(header, DrawableUtils.makeRoundDrawable(0xfff1f5f9.toInt(),
                    rv.context?.dp2px(6)!!, AwesomeTextView.ViewGroupPosition.TOP))
            mAdapter.addHeaderView(header)

            mAdapter.setNewData(fetchData())
        }
    }

    private fun fetchData(): MutableList<FreightFeeItem> {
        // Fixed data: each entry is a multi-line label and three amount strings, shown by
        // FreightFeeChildAdapter.
        return mutableListOf(
                FreightFeeItem("普通商品\n单笔订单满", "200", "499", "699"),
                FreightFeeItem("冷链商品\n单笔订单满", "500", "1000", "2000"),
                FreightFeeItem("冷链+普通商品\n单笔订单满", "500", "1000", "2000"),
        )
    }
}

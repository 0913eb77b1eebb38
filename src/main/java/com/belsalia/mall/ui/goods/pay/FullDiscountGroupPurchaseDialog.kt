/*
 * Shows a bottom sheet of products for one discount tier, with keyword search, a category filter,
 * sale and price sort toggles, paged loading and a tip about the remaining order amount.
 * newInstance stores the tier id and amount in the arguments, and onViewCreated copies them into
 * the view model before any observer is registered. Header clicks and the search box change state
 * shared through the view model (keyWord and the filterResultLiveData value) and then start a
 * search. The view model pushes results back through productLiveData, and the fragment either
 * replaces or extends the list depending on the current page. Tapping an item child opens the
 * add-to-cart dialog for that product with the same tier id and amount.
 */
package com.belsalia.mall.ui.goods.pay

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lxj.xpopup.XPopup
import com.belsalia.mall.R
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.toDomain
import com.belsalia.mall.databinding.FragmentFullDiscountGroupPurchaseBinding
import com.belsalia.mall.ui.search.SearchFilterBean
import com.belsalia.mall.ui.search.SearchMenuPopupView
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.Util
import com.belsalia.mall.view.recyclerview.decoration.DividerItemDecoration

class FullDiscountGroupPurchaseDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws, so every later hook relies on the view
     * already existing.
     */
    private lateinit var binding: FragmentFullDiscountGroupPurchaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = FragmentFullDiscountGroupPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, because setStyle only takes effect if called before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.MallBottomSheetDialog)
    }

    /**
     * Scoped to this fragment, so the state survives configuration changes; the first access
     * happens in onViewCreated, after the fragment is attached.
     */
    private val viewModel: FullDiscountGroupPurchaseVM by lazy {
        ViewModelProvider(this)[FullDiscountGroupPurchaseVM::class.java]
    }

    private val productAdapter: FullDiscountGroupPurchaseProductAdapter by lazy {
        FullDiscountGroupPurchaseProductAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root's parent is the sheet container; clearing its colour leaves only this layout's
        // own background visible.
        view.parent.let { (it as View).setBackgroundColor(Color.TRANSPARENT) }

        initView()

        // Missing arguments fall back to 0L and 0f, and a gap of 0 makes setDiscountTip show the
        // "reached" message.
        viewModel.pwpTierRuleId = arguments?.getLong(PARAM_DATA) ?: 0L
        viewModel.gapAmount = arguments?.getFloat(PARAM_PRICE) ?: 0f

        // Each keyword value reloads the tag list and starts a fresh search; LiveData also
        // redelivers the current value whenever the view is recreated.
        viewModel.keyWord.observe(viewLifecycleOwner) {
            viewModel.getFullDiscountPurchaseTagList(requireActivity())
            viewModel.doNewSearch(requireActivity(), true)
        }
        viewModel.productLiveData.observe(viewLifecycleOwner) {
            // Page 1 replaces the list and later pages append to it. For example, with a total of
            // 25, a first page of 20 gives 20 < 25, so loading stays open; a second page of 5
            // gives 25 >= 25, so loading ends.
            if (viewModel.pages.currentPage == 1) {
                productAdapter.setNewData(it)
            } else {
                productAdapter.addData(it)
            }
            if (productAdapter.data.size >= viewModel.pages.total) {
                productAdapter.loadMoreEnd()
            } else {
                productAdapter.loadMoreComplete()
            }
        }
        viewModel.filterResultLiveData.observe(viewLifecycleOwner) {
            LogHelper.i(TAG, "searchListViewModel getFilterResultLiveData change")

            val filterCategory = it.filterCategory
            if (filterCategory != null) {
                //不能过滤全部
                if (TextUtils.equals("全部", filterCategory.name)
                    || TextUtils.equals("ignoreName", filterCategory.name)
                ) {
                    setViewFilterSelect(binding.tvSortCategory, binding.ivSortCategory, false)
                } else {
                    setViewFilterSelect(binding.tvSortCategory, binding.ivSortCategory, true)
                }
            } else {
                setViewFilterSelect(binding.tvSortCategory, binding.ivSortCategory, false)
            }

            val saleFilterBean = it.filterSale
            if (saleFilterBean != null) {
                // Sort values are 0 for none, 1 for up and 2 for down; any other value leaves the
                // current icon unchanged.
                if (saleFilterBean.getVal() == 0) {
                    binding.ivSortSale.setImageResource(R.drawable.ic_sort_none)
                } else if (saleFilterBean.getVal() == 1) {
                    binding.ivSortSale.setImageResource(R.drawable.ic_sort_up)
                } else if (saleFilterBean.getVal() == 2) {
                    binding.ivSortSale.setImageResource(R.drawable.ic_sort_down)
                }
            } else {
                binding.ivSortSale.setImageResource(R.drawable.ic_sort_none)
            }

            val priceFilterBean = it.filterPrice
            if (priceFilterBean != null) {
                if (priceFilterBean.getVal() == 0) {
                    binding.ivSortPrice.setImageResource(R.drawable.ic_sort_none)
                } else if (priceFilterBean.getVal() == 1) {
                    binding.ivSortPrice.setImageResource(R.drawable.ic_sort_up)
                } else if (priceFilterBean.getVal() == 2) {
                    binding.ivSortPrice.setImageResource(R.drawable.ic_sort_down)
                }
            } else {
                binding.ivSortPrice.setImageResource(R.drawable.ic_sort_none)
            }
        }

        // Built once from gapAmount, which must already have been read from the arguments above.
        setDiscountTip()

        // The adapter shows this layout whenever its data is empty, for example when a search
        // returns nothing.
        productAdapter.setEmptyView(
            LayoutInflater.from(requireActivity()).inflate(
                R.layout.full_discount_purchase_empty_layout, null, false
            )
        )
    }

    private fun setViewFilterSelect(tv: TextView, iv: ImageView, select: Boolean) {
        if (select) {
            iv.setImageResource(R.drawable.ic_filter_enable)
            tv.setTextColor(resources.getColor(R.color.color_1084D1))
        } else {
            iv.setImageResource(R.drawable.ic_filter_none)
            tv.setTextColor(resources.getColor(R.color.color_595A5C))
        }
    }

    /**
     * reset clears any previous pieces before new ones are added, and display renders them. A
     * positive gap produces three pieces, with the amount highlighted in between, so 12.5f reads
     * as "12.5" and 10f as "10.0". A zero or negative gap produces one "already reached" piece.
     */
    private fun setDiscountTip() {
        val gapAmount = viewModel.gapAmount
        binding.tvDiscountTip.reset()
        if (gapAmount > 0) {
            binding.tvDiscountTip.apply {
                listOf(
                    Util.createPiece(
                        this@FullDiscountGroupPurchaseDialog.context,
                        "当前订单金额还差",
                        R.color.title_333333,
                        R.dimen.sp_11
                    ),
                    Util.createPiece(
                        this@FullDiscountGroupPurchaseDialog.context,
                        gapAmount.toString(),
                        R.color.color_ed0d0d,
                        R.dimen.sp_11
                    ),
                    Util.createPiece(
                        this@FullDiscountGroupPurchaseDialog.context,
                        "元，可享该档位的特惠活动",
                        R.color.title_333333,
                        R.dimen.sp_11
                    )
                ).forEach { piece ->
                    addPiece(piece)
                }
            }
        } else {
            binding.tvDiscountTip.apply {
                listOf(
                    Util.createPiece(
                        this@FullDiscountGroupPurchaseDialog.context,
                        "当前订单金额已达标，可享该档位的特惠活动",
                        R.color.title_333333,
                        R.dimen.sp_11
                    )
                ).forEach { piece ->
                    addPiece(piece)
                }
            }
        }
        binding.tvDiscountTip.display()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. It returns quietly if the dialog is not a BottomSheetDialog or has
        // no Material sheet view.
        val dialog = dialog as? BottomSheetDialog
        val bottomSheet = dialog?.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        ) ?: return

        // Uses the full display height and multiplies before dividing, so 2400 px gives 1600 px.
        val height = Resources.getSystem().displayMetrics.heightPixels * 2 / 3

        bottomSheet.setBackgroundColor(Color.TRANSPARENT)

        // The sheet opens expanded at that fixed height and cannot be dragged or swiped away;
        // ivClose dismisses it.
        BottomSheetBehavior.from(bottomSheet).apply {
            maxHeight = height
            peekHeight = height
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isHideable = false
            isDraggable = false
        }
    }

    private fun initView() {
        // refreshLayout is set up as the list itself, with a layout manager, a 1dp divider inset
        // 14dp on each side, and the product adapter.
        binding.refreshLayout.apply {
            layoutManager = LinearLayoutManager(requireContext())
            val itemDecoration = DividerItemDecoration(
                DrawableUtils.makeDividerHorizontal(
                    UIUtils.dip2px(1),
                    UIUtils.dip2px(14),
                    UIUtils.dip2px(14),
                    -0xc0c0d
                ),
                UIUtils.dip2px(1),
                false,
                false
            )
            addItemDecoration(itemDecoration)
            adapter = productAdapter
        }
        // Asks for the next page (false) only while fewer items are loaded than the server total;
        // otherwise it marks loading as finished.
        productAdapter.setOnLoadMoreListener {
            if (productAdapter.data.size < viewModel.pages.total) {
                viewModel.doNewSearch(requireActivity(), false)
            } else {
                productAdapter.loadMoreEnd()
            }
        }

        binding.ivClose.setOnClickListener {
            // Allowing state loss avoids an exception if the click arrives after the state has
            // been saved.
            dismissAllowingStateLoss()
        }

        binding.flSortCategory.setOnClickListener {
            showCategoryPopup()
        }

        binding.flSortSale.setOnClickListener {
            // Does nothing until the view model has published a filter result.
            val filterResultBean =
                viewModel.filterResultLiveData.value ?: return@setOnClickListener
            // Sale and price sorts are exclusive, so choosing sale clears price. The first tap
            // creates a value of 1, and later taps cycle (v+1)%3: 1→2→0→1.
            filterResultBean.filterPrice = null
            val filterSale = filterResultBean.filterSale
            if (filterSale == null) {
                val searchFilterBean = SearchFilterBean("")
                searchFilterBean.setVal(1)
                filterResultBean.filterSale = searchFilterBean
            } else {
                val i = filterSale.getVal() + 1
                filterSale.setVal(i % 3)
            }
            // Reassigns the same mutated object so observers are notified and the icons refresh.
            viewModel.filterResultLiveData.value = filterResultBean
            viewModel.doNewSearch(requireActivity())
        }

        binding.flSortPrice.setOnClickListener {
            val filterResultBean =
                viewModel.filterResultLiveData.value ?: return@setOnClickListener
            // Mirror of the sale toggle: clears the sale sort and cycles the price value 1→2→0.
            filterResultBean.filterSale = null
            val filterPrice = filterResultBean.filterPrice
            if (filterPrice == null) {
                val searchFilterBean = SearchFilterBean("")
                searchFilterBean.setVal(1)
                filterResultBean.filterPrice = searchFilterBean
            } else {
                val i = filterPrice.getVal() + 1
                filterPrice.setVal(i % 3)
            }
            viewModel.filterResultLiveData.value = filterResultBean
            viewModel.doNewSearch(requireActivity())
        }

        binding.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Search, next, done and the Enter key all submit the text; any other action
                // returns false, leaving the default handling to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode
                ) {
                    val message = v.text.toString()
                    KeyboardUtils.hideSoftInput(v)
                    v.clearFocus()
                    // postValue delivers on the main thread later, and the keyWord observer then
                    // runs the search, even if the text is unchanged.
                    viewModel.keyWord.postValue(message)
                    return true
                } else {
                    return false
                }
            }
        })

        productAdapter.setOnItemChildClickListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val tag = "FullDiscountAddToShoppingCartDialog"
                // The tag lookup stops rapid taps from stacking several add-to-cart dialogs, and
                // the isStateSaved check avoids showing a fragment after its state has been saved.
                if (!childFragmentManager.isStateSaved
                    && childFragmentManager.findFragmentByTag(tag) == null
                ) {
                    val data = productAdapter.data[position].toDomain()
                    FullDiscountAddToShoppingCartDialog.newInstance(
                        data, viewModel.pwpTierRuleId, viewModel.gapAmount, true
                    ).show(childFragmentManager, tag)
                }
            }
        })
    }

    private fun showCategoryPopup() {
        // The popup receives the available categories and the current selection, and is anchored
        // under the category header.
        val categoryFilters = viewModel.category
        val cateGoryFilterBean =
            viewModel.filterResultLiveData.value?.filterCategory
        XPopup.Builder(context).atView(binding.flSortCategory)
            .asCustom(
                SearchMenuPopupView(
                    requireContext(),
                    false,
                    categoryFilters,
                    cateGoryFilterBean,
                    object : SearchMenuPopupView.SelectDoneListener {
                        override fun onSelectDone(selectFilterBean: SearchFilterBean) {
                            val filterCategory =
                                viewModel.filterResultLiveData.value?.filterCategory

                            // 全部确认判断
                            if (filterCategory == null
                                && TextUtils.equals(selectFilterBean.name, "全部")
                            ) {
                                return
                            }

                            // A search runs only when the selection is new or has a different
                            // name; picking the same name again does nothing.
                            if (filterCategory == null) {
                                val filterResultBean = viewModel.filterResultLiveData.value
                                filterResultBean?.filterCategory = selectFilterBean
                                viewModel.filterResultLiveData.value = filterResultBean
                                viewModel.doNewSearch(requireActivity())
                                return
                            } else if (filterCategory.name != selectFilterBean.name) {
                                val filterResultBean = viewModel.filterResultLiveData.value
                                filterResultBean?.filterCategory = selectFilterBean
                                viewModel.filterResultLiveData.value = filterResultBean
                                viewModel.doNewSearch(requireActivity())
                                return
                            }
                        }

                        // Left empty, so a reset inside the popup does not change the filter.
                        override fun onReset() {

                        }

                    })
            )
            .show()
    }

    /**
     * PARAM_DATA holds the tier rule id and PARAM_PRICE holds the gap amount that onViewCreated
     * reads back.
     */
    companion object {
        const val TAG = "FullDiscountGroupPurchaseDialog"
        const val PARAM_DATA: String = "data"
        const val PARAM_PRICE: String = "price"
        /**
         * reachedPrice is stored under PARAM_PRICE and later becomes viewModel.gapAmount, which
         * drives the tip text.
         */
        fun newInstance(
            pwpTierRuleId: Long,
            reachedPrice: Float
        ): FullDiscountGroupPurchaseDialog {
            val dialog = FullDiscountGroupPurchaseDialog()
            dialog.arguments = Bundle().apply {
                putLong(PARAM_DATA, pwpTierRuleId)
                putFloat(PARAM_PRICE, reachedPrice)
            }
            return dialog
        }
    }
}

/*
 * Shows a paged list of discounted goods with category/brand filters and sale/price sort buttons,
 * all driven by a shared search view model. Filter picks and sort taps write keys into that view
 * model's search-parameter map and reset paging to 1. The goods LiveData observer then either
 * replaces or appends adapter rows, depending on curPage. Pull-to-refresh advances curPage and
 * requests the next page, so curPage must be set before each search is triggered.
 */
package com.belsalia.mall.ui.goods.first_discount

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.AddShopCart
import com.belsalia.mall.databinding.FragmentFirstDiscountBinding
import com.belsalia.mall.http.CommonResponse
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.http.bean.QueryProductResponse
import com.belsalia.mall.http.bean.SearchBrandListResp
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.ui.search.CategorySearchViewModel
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.filter.FilterViewModel
import com.belsalia.mall.uiutils.filter.filterMediatorAttach
import com.belsalia.mall.uiutils.filter.handleFilterOptionsSelected
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.DensityUtils
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration

import org.greenrobot.eventbus.EventBus

class FirstDiscountFragment : BaseFragment() {
    private lateinit var binding: FragmentFirstDiscountBinding

    companion object {
        fun newInstance(): BaseFragment {
            return FirstDiscountFragment()
        }
    }

    /**
     * Page number for the next search, starting at 1; the goods observer reads it to decide
     * between replacing and appending rows.
     */
    private var curPage = 1

    /**
     * Scoped to the host activity, so search state is shared with anything else in that activity
     * that uses the same view model.
     */
    private val dataVM: CategorySearchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CategorySearchViewModel::class.java)
    }
    /**
     * Scoped to this fragment alone, holding only the filter panel's selection state.
     */
    private val filterVM: FilterViewModel by lazy {
        ViewModelProvider(this).get(FilterViewModel::class.java)
    }

    private val mAdapter by lazy {
        FirstDiscountGoodAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads page 1 as soon as the view exists.
        dataVM.doNewSearch(requireActivity(), curPage)
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentFirstDiscountBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun initView() {

        ViewUtils.setBackgroundDrawable(
            binding.llFilter,
            DrawableUtils.makeRoundDrawable(Color.WHITE, toPx(8))
        )

        // Wires the filter bar to its expandable panel, passing the "params" argument, or an empty
        // string when it is absent.
        filterMediatorAttach(
            binding.filter, binding.filterPanel,
            childFragmentManager, arguments?.getString("params") ?: ""
        )

        val recyclerView = binding.refreshLayout.refreshableView
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.addItemDecoration(
            SpaceItemDecoration(toPx(8))
        )
        recyclerView.adapter = mAdapter

        // Pull-to-refresh here loads the next page rather than reloading the first, so results
        // grow by one page per pull.
        binding.refreshLayout.setOnRefreshListener {
            curPage+=1
            dataVM.doNewSearch(requireActivity(), curPage)
        }

        // Shown by the adapter whenever its data list is empty, with rounded white corners.
        val emptyView =
            LayoutInflater.from(requireActivity()).inflate(R.layout.first_discount_empty_layout, null, false)
        ViewUtils.setBackgroundDrawable(
            emptyView.rootView,
            DrawableUtils.makeRoundDrawable(Color.WHITE, DensityUtils.dpToPixel(requireActivity(),10f).toFloat())
        )
        mAdapter.setEmptyView(emptyView)
    }

    override fun setListener() {

        dataVM.getGoodListLiveData().observe(this, object : Observer<List<QueryProductResponse.Data.OneProduct>> {
            override fun onChanged(data: List<QueryProductResponse.Data.OneProduct>) {
                // When curPage is 1, a new filter or sort has reset paging, so the list is
                // replaced; any other page is appended below the current rows.
                if (curPage == 1) {
                    mAdapter.setNewData(data)
                } else {
                    mAdapter.addData(data)
                }
                // Ends the refresh spinner whether the page had rows or not.
                binding.refreshLayout.onRefreshComplete()
            }
        })

        // 协调过滤选项/搜索结果刷新
        handleFilterOptionsSelected(filterVM, binding.filter,
            this
        ) { categoryResult ->
            handleFilter(
                categoryResult
            )
        }

        // Opens the detail screen for the tapped row's product id, which may be null if the item
        // lookup fails.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            GoodsDetailActivity.toDetail(requireActivity(),mAdapter.getItem(position)?.productId)
        }

        // Button 0 sorts by sales count, button 1 by price.
        binding.btnSale.setOnClickListener { doFilter(0) }
        binding.btnPrice.setOnClickListener { doFilter(1) }
    }

    override fun processLogic() {

        dataVM.setTagId("361")
        dataVM.setIsFirstDiscount(true)

    }

    override fun onClick(v: View?) {
    }

    /**
     * data.first selects the filter kind: 0 sets the category by id, 1 sets the brand by name. A
     * category id of "-1" writes an empty string, which clears that filter. Paging resets to 1
     * before the map is posted so the observer replaces the list.
     */
    private fun handleFilter(data: Pair<Int, SearchBrandListResp.Category>) {
        val cur = dataVM.getSearchParam().value
        val map = cur ?: HashMap()

        val category = data.second
        if (data.first == 0) {
            map["proCategoryId"] = if (category.id == "-1") "" else category.id
        }
        if (data.first == 1) {
            map["proBrand"] = if (category.id == "-1") "" else category.name
        }

        curPage = 1
        dataVM.getSearchParam().postValue(map)
        // Collapses the panel half a second after the selection, leaving the selection briefly
        // visible.
        binding.filterPanel.postDelayed(
            Runnable { binding.filterPanel.collapse() },
            500L
        )

        binding.btnSale.setOnClickListener { doFilter(0) }
        binding.btnPrice.setOnClickListener { doFilter(1) }
    }

    /**
     * A single orderWay key is shared by both buttons, so the direction cycles across them. For
     * example, after price is set to DESC, tapping sales gives SALE_NUM with ASC. An empty map
     * always starts at DESC.
     */
    private fun doFilter(type: Int) {
        var cur = dataVM.getSearchParam().value
        if (cur == null) cur = HashMap()

        // 切换排序方向：DESC -> ASC -> 默认 -> DESC
        val ow = if (cur.isEmpty()) "DESC" else when (cur["orderWay"].let { if(it==null) "" else it }) {
            "DESC" -> "ASC"
            "ASC" -> ""
            else -> "DESC"
        }
        // Any type other than 0 or 1 keeps the existing orderType but still advances orderWay.
        when (type) {
            0 -> cur["orderType"] = "SALE_NUM"
            1 -> cur["orderType"] = "PRICE"
        }
        cur["orderWay"] = ow

        curPage = 1
        dataVM.getSearchParam().postValue(cur)

        // An empty orderWay, the third step of the cycle, shows the neutral icon.
        val icon = when (ow) {
            "DESC" -> R.drawable.ic_filter_sort_incre
            "ASC" -> R.drawable.ic_filter_sort_desc
            else -> R.drawable.ic_filter_sort_normal
        }

        // Only the tapped button's icon changes, so the other button may still show an arrow from
        // an earlier tap.
        when (type) {
            0 -> binding.btnSale.setRightDrawable(DrawableUtils.getDrawable(requireActivity(), icon))
            else -> binding.btnPrice.setRightDrawable(DrawableUtils.getDrawable(requireActivity(), icon))
        }
    }

    private fun addToShopCart(product: QueryProductResponse.Data.OneProduct) {
        val param: MutableMap<String, Any> = HashMap()
        param["proNumber"] = 1
        param["productId"] = product.productId

        val observable = MallApi.shopCartAddOne(param)
        observable.subscribe(object : CustomSubscriber<CommonResponse>(requireActivity()) {
            override fun onSuccess(response: CommonResponse) {
                LogHelper.i(TAG, "addAndUpdateAddress back")
                ToastUtils.showShort("加入购物车成功！")
                EventBus.getDefault().post(AddShopCart())
            }
        })
    }
}

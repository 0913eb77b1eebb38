/*
 * Shows a two-column staggered grid of goods for one home tab, whose type comes from the "params"
 * argument, with category, brand, sale and price filter buttons above the grid. Goods come from
 * HomeGoodViewModel. A filter change, a successful login or a matching refresh from the shared
 * HomeLoadViewModel reloads page 1, while scrolling near the end or pulling up asks for the next
 * page. All of these paths share mCurPage. The goodListLiveData observer reads it when results
 * arrive, replacing the list on page 1 and appending on later pages. The filter buttons edit the
 * view model's FilterResultBean in place and post it back, which triggers both the reload and the
 * redraw of the pressed button.
 */
package com.belsalia.mall.ui.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.HomeLoadBean
import com.belsalia.mall.bean.LoginSuccess
import com.belsalia.mall.databinding.FragmentNewAndGiftBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.ui.goods.pop_dialog.GoodAddToShipCartDialog
import com.belsalia.mall.ui.home.adapter.HomeListAdapter
import com.belsalia.mall.ui.home.viewmodel.HomeGoodViewModel
import com.belsalia.mall.ui.home.viewmodel.HomeLoadViewModel
import com.belsalia.mall.ui.login.LoginActivity
import com.belsalia.mall.ui.search.FilterMenuPopupView
import com.belsalia.mall.ui.search.FilterResultBean
import com.belsalia.mall.ui.search.SearchFilterBean
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.GlideImageUtil
import com.belsalia.mall.utils.SPUtil
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.utils.toColor
import com.belsalia.mall.view.refresh.PullToRefreshBase
import com.belsalia.mall.view.textview.AwesomeTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeNewAndGiftFragment: BaseFragment() {
    private lateinit var binding: FragmentNewAndGiftBinding

    /**
     * Tab type, read from the arguments in processLogic. It stays empty until then, so comparisons
     * with "new" or "gift" fail before that point.
     */
    private var mType = ""

    private val homeGoodModel: HomeGoodViewModel by lazy { ViewModelProvider(this@HomeNewAndGiftFragment).get(HomeGoodViewModel::class.java)  }
    /**
     * Scoped to the grandparent fragment when this fragment is nested, otherwise to the activity,
     * so refresh signals are shared with that owner. If there is a parent fragment, the parent
     * must itself have a parent, or requireParentFragment throws.
     */
    private val homeLoadViewModel: HomeLoadViewModel by lazy { ViewModelProvider(if (parentFragment != null) requireParentFragment().requireParentFragment() else requireActivity()).get(HomeLoadViewModel::class.java)  }

    /**
     * One-based page number. It is reset to 1 before every full reload and incremented by
     * doRequestNext.
     */
    private var mCurPage: Int = 1

    private val goodAdapter: HomeListAdapter by lazy { HomeNewAndGiftGoodAdapter() }

    companion object {
        /**
         * Stores the type under "params", the same key processLogic reads back.
         */
        fun newInstance(mType: String): BaseFragment {
            val bundle = Bundle()
            bundle.putString("params", mType)
            val fragment =
                HomeNewAndGiftFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentNewAndGiftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so login events arrive for the
        // whole fragment lifetime, not just while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    fun loginSuccess(loginSuccess: LoginSuccess) {
        // Only a successful login reloads goods, and always from page 1.
        if (loginSuccess.success) {
            mCurPage = 1
            homeGoodModel.doRequest(requireActivity(), mCurPage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any type other than "new" gets the gift background.
        GlideImageUtil.loadImage(if (mType == "new") R.drawable.ic_home_new_bg else R.drawable.ic_home_gift_bg, binding.ivBg)
        homeGoodModel.doRequest(requireActivity(), mCurPage)
    }

    override fun initView() {
        // The filter bar starts with the SOLO-shaped background; showFilterWindow switches it
        // while a popup is open.
        setFilterBg(true)

        val recyclerView = binding.rvGiftChild.refreshableView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls are checked. For example, with 20 items and the last
                // visible position at 14, 14 + 6 >= 20, so a load starts if pull-refresh is in
                // RESET state and no auto-load is pending.
                if (dy > 0) {
                    recyclerView.layoutManager?.let {
                        val totalItemCount = it.itemCount
                        if (totalItemCount > 2) {
                            val lastVisiblePositions = getLastVisibleItemPosition(it)
                            // Start loading the next page a few items before the end of the list
                            var needLoad = binding.rvGiftChild.state == PullToRefreshBase.State.RESET && !autoLoading && (lastVisiblePositions + 6 >= totalItemCount) && (lastVisiblePositions != totalItemCount)
                            // autoLoading is set before the request and cleared only in the
                            // goodListLiveData observer, so further scroll events cannot fire
                            // duplicate page requests.
                            if (needLoad) {
                                LogHelper.i(TAG, " needLoad $needLoad rvGiftChild.state ${binding.rvGiftChild.state} autoLoading $autoLoading lastV $lastVisiblePositions")
                                autoLoading = true
                                doRequestNext()
                            }
                        }
                    }
                }
            }
        })

        // The scroll listener reads layoutManager on each event, so it is fine that the manager is
        // set after the listener.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        recyclerView.addItemDecoration(HomeNewAndGiftItemDecoration())
        recyclerView.adapter = goodAdapter

        // Inflated without a parent and given a rounded white background before it is handed to
        // the adapter as its empty view.
        val emptyView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.first_discount_empty_layout, null, false)
        emptyView.findViewById<TextView>(R.id.tv_title).text = "暂无数据哦"
        ViewUtils.setBackgroundDrawable(emptyView.rootView, DrawableUtils.makeRoundDrawable(requireActivity().toColor(R.color.white), UIUtils.dip2px(10)))
        goodAdapter.emptyView = emptyView
    }

    /**
     * Returns 0 for layout managers other than linear or staggered. For a staggered grid it takes
     * the largest position across spans; for example, spans reporting [13, 14] give 14.
     */
    private fun getLastVisibleItemPosition(layoutManager: RecyclerView.LayoutManager): Int {
        var position = 0
        when {
            layoutManager is LinearLayoutManager -> {
                position = layoutManager.findLastVisibleItemPosition()
            }
            layoutManager is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
                lastVisibleItemPositions.forEach {
                    if (it > position) position = it
                }
            }
        }
        return position
    }

    /**
     * Index 0 is category, 1 brand, 2 sale and 3 price, the same order as the button list below.
     * Category and brand look normal unless a value is chosen whose name differs from the fixed
     * literal. For sale and price, val 1 shows the increasing icon, val 2 the decreasing icon, and
     * any other value the normal icon.
     */
    private fun refreshFilterUI(curFilter: Int) {
        val filterInfo = homeGoodModel.filterResultLiveData?.value
        val curFilterVal = when (curFilter) {
            0 -> filterInfo?.filterCategory
            1 -> filterInfo?.filterBrand
            2 -> filterInfo?.filterSale
            else -> filterInfo?.filterPrice
        }

        var colorIcon: Pair<Int, Int>? = null
        if (curFilter == 0 || curFilter == 1) {
            if (curFilterVal == null || TextUtils.equals("全部", curFilterVal.name)) {
                colorIcon = Pair(R.color.title_333333, R.drawable.ic_filter_normal)
            } else {
                colorIcon = Pair(R.color.color_1084D1, R.drawable.ic_filter_selected)
            }
        } else if (curFilter == 2 || curFilter == 3) {
            val curSaleFlag = curFilterVal?.`val`

            val isFilterFlag = curSaleFlag == 1 || curSaleFlag == 2
            val color = if (isFilterFlag) R.color.color_1084D1 else R.color.title_333333
            val iconBg = if (isFilterFlag && curSaleFlag == 1) R.drawable.ic_filter_sort_incre
                    else if (isFilterFlag && curSaleFlag == 2) R.drawable.ic_filter_sort_desc
                    else R.drawable.ic_filter_sort_normal
            colorIcon = Pair(color, iconBg)
        }

        // curFilter indexes this list directly, so it must be 0 to 3.
        val filterView = listOf(binding.btnCategory, binding.btnBrand, binding.btnSale, binding.btnPrice)[curFilter]
        filterView.setTextColor(UIUtils.getColor(colorIcon?.first ?: -1))
        filterView.setRightDrawable(DrawableUtils.getDrawable(requireActivity(), colorIcon?.second ?: 0))
    }

    override fun setListener() {
        // Any change to the filters re-requests goods from page 1.
        homeGoodModel.filterResultLiveData.observe(this, object : Observer<FilterResultBean> {
            override fun onChanged(t: FilterResultBean) {
                // Resetting to page 1 before the request makes the list observer replace the data
                // instead of appending to it.
                mCurPage = 1
                homeGoodModel.doRequest(requireActivity(), mCurPage)
            }
        })

        // curHandleFilter holds the index of the button doFilter handled last.
        homeGoodModel.curHandleFilter.observe(this, object : Observer<Int> {
            override fun onChanged(curFilter: Int) {
                refreshFilterUI(curFilter)
            }
        })

        homeGoodModel.goodListLiveData.observe(viewLifecycleOwner,
            object : Observer<List<QueryProductDetailResponse.Data>> {
                override fun onChanged(t: List<QueryProductDetailResponse.Data>) {
                    // mCurPage is read when results are delivered, not when they were requested.
                    // Page 1 replaces the list and scrolls to the top; any later page is appended.
                    if (mCurPage == 1) {
                        goodAdapter.setNewData(t)
                        binding.rvGiftChild.refreshableView.scrollToPosition(0)
                    } else {
                        goodAdapter.addData(t)
                    }

                    // Every delivery clears the auto-load guard, ends the pull-refresh indicator
                    // and posts true to the shared refreshComplete.
                    autoLoading = false
                    binding.rvGiftChild.onRefreshComplete()
                    homeLoadViewModel.refreshComplete.postValue(true)
                }
            })

        // Opens the detail page for the tapped item, cast to QueryProductDetailResponse.Data.
        goodAdapter.setOnItemClickListener { adapter, view, position ->
            GoodsDetailActivity.toDetail(activity, goodAdapter.data[position] as QueryProductDetailResponse.Data)
        }

        goodAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_add_to_shop_cart -> {
                    // Adding to the cart needs a login. Without one the login screen opens, and a
                    // later LoginSuccess event reloads page 1.
                    if (!SPUtil.getInstance().isLogin()) {
                        LoginActivity.toLogin(activity)
                    } else {
                        val data = goodAdapter.data[position] as QueryProductDetailResponse.Data
                        val goodsDetail = QueryProductDetailResponse.resolveData(data)
                        GoodAddToShipCartDialog.newInstance(goodsDetail)
                            .show(childFragmentManager, "addToShipcart")
                    }
                }
            }
        }

        // Pull-down does nothing here, because page-1 reloads come from the other paths. Pull-up
        // loads the next page without setting autoLoading.
        binding.rvGiftChild.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView>{
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {

            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                LogHelper.i(TAG, "onPullUpToRefresh in $mCurPage")

                doRequestNext()
            }
        })

        // Category gets index 0 and brand index 1, matching the indices used by showFilterWindow
        // and refreshFilterUI.
        listOf(binding.rlCategory, binding.rlBrand).forEachIndexed { index, layout ->
            layout.setOnClickListener {
                showFilterWindow(index)
            }
        }

        // Sale and price cycle a sort state in place instead of opening a popup.
        binding.rlSale.setOnClickListener {
            doFilter(2)
        }

        binding.rlPrice.setOnClickListener {
            doFilter(3)
        }

        homeLoadViewModel.refreshLoad.observe(viewLifecycleOwner, object : Observer<HomeLoadBean> {
            override fun onChanged(loadBean: HomeLoadBean) {
                // "new" reacts only to pos 0 and "gift" only to pos 1; any other type reacts to
                // every pos. For example, with "gift" and pos 0 the second clause is false, so the
                // event is ignored.
                if ((mType != "new" || loadBean.pos == 0) &&
                    (mType != "gift" || loadBean.pos == 1)) {

                    // A matching event with isRefresh false changes nothing.
                    if (loadBean.isRefresh) {
                        mCurPage = 1
                        homeGoodModel.doRequest(requireActivity(), mCurPage)
                    }
                }
            }
        })
    }

    private fun showFilterWindow(type: Int) {
        // Options come from the view model's LiveData. A null value becomes an empty list below,
        // and any type other than 0 or 1 gets no options and no current selection.
        val options = when(type) {
            0 -> homeGoodModel.categoryOptions.value
            1 -> homeGoodModel.brandOptions.value
            else -> emptyList<SearchFilterBean>()
        }

        val curOption = when (type) {
            0 -> homeGoodModel.filterResultLiveData.value?.filterCategory
            1 -> homeGoodModel.filterResultLiveData.value?.filterBrand
            else -> null
        }

        val popupView = FilterMenuPopupView(
            requireActivity(),
            true,
            options ?: emptyList(),
            curOption,
            FilterMenuSelectDoneListener(type, this)
        )

        // Anchored below llFilter with no shadow. onShow switches the bar to the TOP shape and
        // onDismiss restores SOLO, so the bar and popup look joined while it is open.
        XPopup.Builder(context)
            .atView(binding.llFilter)
            .popupPosition(PopupPosition.Bottom)
            .hasShadowBg(false)
            .setPopupCallback(object : XPopupCallback {
                override fun onShow(popupView: BasePopupView?) {
                    setFilterBg(false)
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    setFilterBg(true)
                }

                override fun beforeDismiss(popupView: BasePopupView?) {

                }

                override fun beforeShow(popupView: BasePopupView?) {

                }

                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return false

                }

                override fun onClickOutside(popupView: BasePopupView?) {

                }

                override fun onCreated(popupView: BasePopupView?) {

                }

                override fun onDrag(
                    popupView: BasePopupView?,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {

                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

                }
            }).asCustom(popupView).show()
    }

    /**
     * True from the moment a scroll-triggered load starts until the next goods delivery.
     */
    private var autoLoading = false

    private fun doRequestNext() {
        LogHelper.i(TAG, "doRequestNext in $mCurPage")
        // The increment happens before the request, so the list observer sees a page above 1 and
        // appends.
        ++mCurPage
        homeGoodModel.doRequest(requireActivity(), mCurPage)
    }

    override fun processLogic() {
        // A missing argument leaves the type empty, which gets the gift background, is passed on
        // to setTagId, and reacts to every refreshLoad pos.
        mType = arguments?.getString("params") ?: ""

        homeGoodModel.setTagId(mType)

        // The category list is requested here; showFilterWindow reads categoryOptions when it
        // opens.
        homeGoodModel.getCategoryList(requireActivity())
    }

    override fun onClick(v: View?) {

    }

    private fun setFilterBg(isAll: Boolean) {
        // isAll picks the SOLO shape with the corner radius 9 converted to pixels; otherwise it
        // uses TOP.
        ViewUtils.setBackgroundDrawable(binding.llFilter, DrawableUtils.makeRoundDrawable(Color.WHITE, 9.toPx(),
            if (isAll) AwesomeTextView.ViewGroupPosition.SOLO else AwesomeTextView.ViewGroupPosition.TOP
        ))
    }

    /**
     * Sale and price sorting exclude each other: setting one clears the other in the shared
     * FilterResultBean.
     */
    private fun doFilter(type: Int) {
        val filterInfo = homeGoodModel.filterResultLiveData?.value
        val curFilterInfo = when (type) {
            2 -> filterInfo?.filterSale
            3 -> filterInfo?.filterPrice
            else -> null
        }

        // The first press creates a bean with val 1. Later presses cycle the value: 1 becomes 2, 2
        // becomes 3 % 3 = 0, and 0 becomes 1. At 0, refreshFilterUI shows the normal icon.
        if (curFilterInfo == null) {
            val data = SearchFilterBean("")
            data.`val` = 1

            when (type) {
                2 -> {
                    filterInfo?.filterSale = data
                    filterInfo?.filterPrice = null
                }
                3 -> {
                    filterInfo?.filterPrice = data
                    filterInfo?.filterSale = null
                }
            }
        } else {
            var `val` = curFilterInfo.`val`
            ++`val`
            `val` %= 3
            curFilterInfo.`val` = `val`

            if (type == 2) {
                filterInfo?.filterSale = curFilterInfo
                filterInfo?.filterPrice = null
            } else if (type == 3) {
                filterInfo?.filterPrice = curFilterInfo
                filterInfo?.filterSale = null
            }
        }

        // The same mutated object is posted again, which still notifies observers. The filter
        // observer then reloads page 1, and the curHandleFilter post redraws the pressed button.
        homeGoodModel.filterResultLiveData.postValue(filterInfo)
        homeGoodModel.curHandleFilter.postValue(type)
    }
}

/*
 * Each instance holds its own HomeGoodViewModel, and every change to its filterResultLiveData
 * restarts loading at page 1, so category, brand and sort taps only edit that value and post it.
 * goodListLiveData answers go into the adapter, replacing the list for page 1 and appending for
 * later pages. Each answer ends both this list's refresh and the home refresh through
 * HomeLoadViewModel. curHandleFilter names the button whose look must be redrawn. Card taps open
 * the goods detail; the cart icon opens the add-to-cart dialog, or the login screen when the user
 * is signed out.
 */
package com.belsalia.mall.ui.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.bean.HomeLoadBean
import com.belsalia.mall.databinding.FragmentHomeGoodBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.ui.goods.pop_dialog.GoodAddToShipCartDialog
import com.belsalia.mall.ui.home.adapter.HomeListAdapter
import com.belsalia.mall.ui.home.viewmodel.HomeGoodViewModel
import com.belsalia.mall.ui.home.viewmodel.HomeLoadViewModel
import com.belsalia.mall.ui.login.LoginActivity
import com.belsalia.mall.ui.search.FilterMenuPopupView
import com.belsalia.mall.ui.search.SearchFilterBean
import com.belsalia.mall.ui.search.SearchMenuPopupView
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.SPUtil
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.refresh.PullToRefreshBase
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

/**
 * A home goods sub-tab (超值通货 "282", 降价专区, 贝思倍健 "bsbj"): a paged two-column goods list
 * with category / brand filters and sale / price sorting. The home pull-to-refresh reloads it
 * from page 1 when its tab is the current one.
 */
class HomeGoodFragment : BaseFragment() {
    private lateinit var binding: FragmentHomeGoodBinding

    /**
     * Type read from the params argument; it is empty if the fragment was made without
     * newInstance.
     */
    private var mType = ""
    /**
     * 1-based page of the last request; the goodListLiveData observer reads it to choose between
     * replacing and appending.
     */
    private var mCurPage = 1

    private val homeGoodModel: HomeGoodViewModel by lazy {
        ViewModelProvider(this).get(HomeGoodViewModel::class.java)
    }
    private val homeLoadViewModel: HomeLoadViewModel by lazy {
        // Scoped to the parent fragment when there is one, otherwise to the activity, so the home
        // refresh and this list share one HomeLoadViewModel.
        ViewModelProvider(if (parentFragment != null) requireParentFragment() else requireActivity())
            .get(HomeLoadViewModel::class.java)
    }
    private val goodAdapter: HomeListAdapter by lazy { HomeListAdapter(mutableListOf()) }

    companion object {
        /** The home tab position of each type, as in HomeNewFragment.getFragment. */
        private val TAB_POS = mapOf("282" to 2, "降价专区" to 3, "bsbj" to 4)

        fun newInstance(type: String): BaseFragment {
            val fragment = HomeGoodFragment()
            fragment.arguments = Bundle().apply { putString("params", type) }
            return fragment
        }
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentHomeGoodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        mType = arguments?.getString("params") ?: ""
        homeGoodModel.setTagId(mType)
        // Only the 降价专区 type turns on the adapter's subtract mode.
        goodAdapter.setSubtract(mType == "降价专区")
        val recyclerView = binding.rv.refreshableView
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        recyclerView.addItemDecoration(HomeNewAndGiftItemDecoration())
        recyclerView.adapter = goodAdapter
        // The filter bar gets a white background with 9dp corners.
        ViewUtils.setBackgroundDrawable(binding.llFilter, DrawableUtils.makeRoundDrawable(Color.WHITE, UIUtils.dip2px(9)))
    }

    override fun setListener() {
        // Any posted filter result, even the same object, restarts at page 1; if the model already
        // holds a value, LiveData delivers it on observe and this starts the first load.
        homeGoodModel.filterResultLiveData.observe(viewLifecycleOwner) {
            mCurPage = 1
            homeGoodModel.doRequest(requireActivity(), mCurPage)
        }
        homeGoodModel.curHandleFilter.observe(viewLifecycleOwner) { refreshFilterUI(it) }
        homeGoodModel.goodListLiveData.observe(viewLifecycleOwner) { list ->
            if (mCurPage == 1) goodAdapter.setNewData(list) else goodAdapter.addData(list ?: emptyList())
            binding.rv.onRefreshComplete()
            // Tells the home pull-to-refresh that this load has ended.
            homeLoadViewModel.refreshComplete.postValue(true)
        }
        goodAdapter.setOnItemClickListener { _, _, position ->
            GoodsDetailActivity.toDetail(activity, goodAdapter.data[position])
        }
        goodAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_add_to_shop_cart) {
                // Signed-out users go to the login screen instead of the cart dialog.
                if (!SPUtil.getInstance().isLogin()) {
                    LoginActivity.toLogin(activity)
                } else {
                    // resolveData converts the list item into the form the dialog takes.
                    val goods = QueryProductDetailResponse.resolveData(goodAdapter.data[position])
                    GoodAddToShipCartDialog.newInstance(goods).show(childFragmentManager, "addToShipcart")
                }
            }
        }
        binding.rv.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                mCurPage = 1
                homeGoodModel.doRequest(requireActivity(), mCurPage)
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                // The page is advanced before the request so that its answer is appended.
                mCurPage++
                homeGoodModel.doRequest(requireActivity(), mCurPage)
            }
        })
        binding.rlCategory.setOnClickListener { showFilterWindow(0) }
        binding.rlBrand.setOnClickListener { showFilterWindow(1) }
        binding.rlSale.setOnClickListener { doSort(2) }
        binding.rlPrice.setOnClickListener { doSort(3) }
        homeLoadViewModel.refreshLoad.observe(viewLifecycleOwner) { loadBean: HomeLoadBean? ->
            if (loadBean != null && loadBean.isRefresh && loadBean.pos == TAB_POS[mType]) {
                mCurPage = 1
                homeGoodModel.doRequest(requireActivity(), mCurPage)
            }
        }
    }

    override fun processLogic() {
        // Loads the filter options; the category and brand popups read them from the model.
        homeGoodModel.getCategoryList(requireActivity())
    }

    override fun onClick(v: View?) {
    }

    /** 0 category, 1 brand: pick one option of the popup. */
    private fun showFilterWindow(type: Int) {
        // Before the options arrive, the popup gets an empty list.
        val options = (if (type == 0) homeGoodModel.categoryOptions.value else homeGoodModel.brandOptions.value)
            ?: emptyList()
        val filterInfo = homeGoodModel.filterResultLiveData.value
        // The current pick is passed in so the popup can show it.
        val current = if (type == 0) filterInfo?.filterCategory else filterInfo?.filterBrand
        val popupView = FilterMenuPopupView(requireActivity(), true, options, current,
            object : SearchMenuPopupView.SelectDoneListener {
                override fun onSelectDone(searchFilterBean: SearchFilterBean) {
                    setFilter(type, searchFilterBean)
                }

                override fun onReset() {
                    setFilter(type, null)
                }
            })
        // Opens below the filter bar without a dimmed background.
        XPopup.Builder(context)
            .atView(binding.llFilter)
            .popupPosition(PopupPosition.Bottom)
            .hasShadowBg(false)
            .asCustom(popupView)
            .show()
    }

    private fun setFilter(type: Int, bean: SearchFilterBean?) {
        val filterInfo = homeGoodModel.filterResultLiveData.value
        // Any type other than 0 is stored as the brand filter; with no filter result nothing is
        // stored and null is posted.
        if (type == 0) filterInfo?.filterCategory = bean else filterInfo?.filterBrand = bean
        // Posting triggers the page-1 reload in setListener, and the type then makes
        // refreshFilterUI redraw that button.
        homeGoodModel.filterResultLiveData.postValue(filterInfo)
        homeGoodModel.curHandleFilter.postValue(type)
    }

    /** 2 sales, 3 price: each tap cycles 1 ascending, 2 descending, 0 none; the other sort is cleared. */
    private fun doSort(type: Int) {
        val filterInfo = homeGoodModel.filterResultLiveData.value
        val current = if (type == 2) filterInfo?.filterSale else filterInfo?.filterPrice
        val bean = current ?: SearchFilterBean("")
        // Trace for sales: the first tap creates the bean with 1, then taps give 2, then 0; a
        // fourth tap gives 1 again because the bean is kept. Tapping price clears the sales bean,
        // so the next sales tap restarts at 1.
        bean.`val` = if (current == null) 1 else (bean.`val` + 1) % 3
        if (type == 2) {
            filterInfo?.filterSale = bean
            filterInfo?.filterPrice = null
        } else {
            filterInfo?.filterPrice = bean
            filterInfo?.filterSale = null
        }
        homeGoodModel.filterResultLiveData.postValue(filterInfo)
        homeGoodModel.curHandleFilter.postValue(type)
    }

    private fun refreshFilterUI(curFilter: Int) {
        val filterInfo = homeGoodModel.filterResultLiveData.value
        val buttons = listOf(binding.btnCategory, binding.btnBrand, binding.btnSale, binding.btnPrice)
        if (curFilter == 0 || curFilter == 1) {
            val value = if (curFilter == 0) filterInfo?.filterCategory else filterInfo?.filterBrand
            // An option named 全部 counts as no filter, so the button looks the same as after a
            // reset.
            val selected = value != null && !TextUtils.equals("全部", value.name)
            buttons[curFilter].setTextColor(UIUtils.getColor(if (selected) R.color.color_1084D1 else R.color.title_333333))
            buttons[curFilter].setRightDrawable(DrawableUtils.getDrawable(requireActivity(),
                if (selected) R.drawable.ic_filter_selected else R.drawable.ic_filter_normal))
        } else {
            // Both sort buttons are redrawn, since choosing one clears the other.
            listOf(2 to filterInfo?.filterSale, 3 to filterInfo?.filterPrice).forEach { (index, value) ->
                val flag = value?.`val` ?: 0
                // Only flags 1 and 2 colour the button; 0 and a missing sort both get the normal
                // colour and icon.
                buttons[index].setTextColor(UIUtils.getColor(if (flag == 1 || flag == 2) R.color.color_1084D1 else R.color.title_333333))
                buttons[index].setRightDrawable(DrawableUtils.getDrawable(requireActivity(),
                    when (flag) {
                        1 -> R.drawable.ic_filter_sort_incre
                        2 -> R.drawable.ic_filter_sort_desc
                        else -> R.drawable.ic_filter_sort_normal
                    }))
            }
        }
    }
}

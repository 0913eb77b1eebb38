/*
 * Shows a scrollable list of promotion-zone goods for one zone type, with a right-side filter
 * panel. newInstance stores the type in the arguments, and processLogic reads it back, sets the
 * title and asks the activity-scoped view model for categories, filters and the first page. The
 * LiveData observer pushes each result into the adapter and switches load-more on or off.
 * Scrolling to the bottom triggers a throttled next-page request. Confirming or resetting the
 * filter popup requests again from the first page.
 */
package com.belsalia.mall.ui.goods.zone

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.azhon.appupdate.utils.LogUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.XPopupUtils
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.databinding.FragmentZoneMainBinding
import com.belsalia.mall.ui.goods.area.NewAreaAdapter
import com.belsalia.mall.ui.goods.area.NewAreaDetailActivity
import com.belsalia.mall.ui.goods.area.NewAreaViewModel
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration

class ZoneMainFragment : BaseFragment() {
    private lateinit var binding: FragmentZoneMainBinding
    private val newAreaAdapter by lazy {
        NewAreaAdapter()
    }
    /**
     * Scoped to the activity, so this fragment, the popup it opens and anything else in the same
     * activity using NewAreaViewModel share one instance and its LiveData.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(NewAreaViewModel::class.java)
    }
    /**
     * Stays empty until processLogic reads the arguments; it is then passed to every request and
     * to the detail screen.
     */
    private var zoneType = ""
    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentZoneMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setNewData replaces the whole list, so every emission is shown as the complete list
        // rather than appended to what is displayed.
        viewModel.newAreaListLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            newAreaAdapter.setNewData(it)
            // Compares the item count with the server total, e.g. 20 items of 20 ends load-more,
            // while 10 of 20 lets it fire again.
            if (newAreaAdapter.data.size  >= viewModel.pages.total) {
                newAreaAdapter.loadMoreEnd()
            } else {
                newAreaAdapter.loadMoreComplete()
            }
            // True for both an empty list and a null list.
            viewModel.isDataEmptyLiveData.postValue(newAreaAdapter.data.isNullOrEmpty())
        })
    }

    override fun processLogic() {
        // A missing argument becomes an empty string, not null.
        zoneType = arguments?.getString("params") ?: ""
        // Only the exact type "ZS_SKU_NUM_AC" selects the first title; every other type, including
        // an empty one, gets the second.
        binding.tvTitle.text = if (TextUtils.equals("ZS_SKU_NUM_AC", zoneType)) {
            "满额就送 单单礼遇"
        } else {
            "今日下单立减"
        }
        viewModel.requestZoneCategoryList(requireActivity(), zoneType)
        viewModel.requestZoneFilterList(requireActivity(), zoneType)
        // The third argument is true here and after filter changes, and false when requestNextPage
        // fetches further pages.
        viewModel.requestZoneFilterRequest(requireActivity(),zoneType,true)
    }

    override fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        binding.rv.adapter = newAreaAdapter
        binding.rv.addItemDecoration(SpaceItemDecoration(8.toPx()))
    }

    override fun setListener() {
        newAreaAdapter.setOnItemClickListener { adapter, view, position ->
            val item = newAreaAdapter.getItem(position)
            if (item != null) {
                NewAreaDetailActivity.startActivity(requireActivity(), zoneType,item.promotionActivityId?:"")
            }
        }
        binding.btnFilter.setOnClickListener {
            showRightPopup()
        }

        newAreaAdapter.setOnLoadMoreListener({
            LogUtil.d(TAG, "onLoadMoreRequested  ${newAreaAdapter.itemCount} ${this.viewModel.pages.total}")
            // Uses the adapter's itemCount here, whereas the observer compares data.size.
            if (newAreaAdapter.itemCount <= viewModel.pages.total) {
                requestNextPage()
            }
        }, binding.rv)
    }

    private var lastLoadMoreTime = 0L
    private var curPage = 1
    private fun requestNextPage() {
        // Ignore load-more requests arriving within 500 ms of the previous one
        if (System.currentTimeMillis() - lastLoadMoreTime < 500L) {
            LogHelper.i(NewAreaViewModel::class.java.simpleName, "requestNextPage in too much")
            // Clears the adapter's loading state so that a later scroll can trigger load-more
            // again.
            newAreaAdapter.loadMoreComplete()
            return
        }
        // The timestamp moves only when a request actually goes out.
        lastLoadMoreTime = System.currentTimeMillis()
        LogHelper.i(NewAreaViewModel::class.java.simpleName, "requestNextPage in ")

        viewModel.requestZoneFilterRequest(requireActivity(), zoneType,false)
    }

    fun showRightPopup() {
        val zoneRightPopupView = ZoneRightPopupView(requireActivity(), viewModel, object : ZoneRightPopupView.SelectDoneListener {
            override fun onSelectDone() {
                curPage = 1
                viewModel.requestZoneFilterRequest(requireActivity(), zoneType,true)
            }

            override fun onReset() {
                // Clears the check flags on the shared brand and category items, then requests
                // again with the true flag.
                viewModel.brandListLiveData?.value?.forEach() {
                    it.setCheck(false)
                }
                viewModel.zoneCategoryListLiveData?.value?.forEach() {
                    it.setCheck(false)
                }
                curPage = 1
                viewModel.requestZoneFilterRequest(requireActivity(), zoneType,true)
            }
        })
        // A new popup is built on every tap and destroyed on dismiss; its width is the screen
        // width minus 100, e.g. 1080 becomes 980.
        val view = XPopup.Builder(context)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .popupWidth(XPopupUtils.getScreenWidth(requireActivity()) - 100)
                .popupPosition(PopupPosition.Right) //右边
                .hasStatusBarShadow(true) //启用状态栏阴影
                .asCustom(zoneRightPopupView)
        view.show()
    }

    companion object {
        /**
         * Stores the zone type under "params", the same key processLogic reads.
         */
        fun newInstance(zoneType: String): ZoneMainFragment {
            val fragment = ZoneMainFragment()
            val bundle = Bundle()
            bundle.putString("params",zoneType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onClick(v: View?) {

    }
}

/*
 * Shows the combo-package list and pages through it with BaseQuickAdapter's load-more. Brand and
 * tag filters are picked in a right-side popup. All data lives in the activity-scoped
 * MixViewModel. processLogic requests tags, brands and the first list, and the mixListLiveData
 * observer set in onViewCreated pushes each result into the adapter. Scrolling to the end calls
 * getMixList with false, with a 500 ms throttle. Confirming or resetting the filters calls it with
 * true.
 */
package com.belsalia.mall.ui.goods.mix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.azhon.appupdate.utils.LogUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.XPopupUtils
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.databinding.FragmentZoneMainBinding
import com.belsalia.mall.ui.goods.combine.CombineGoodListAdapter
import com.belsalia.mall.ui.goods.zone.ZoneRightPopupView

class MixMainFragment :
    BaseFragment() {


    companion object {

        /**
         * The flag is stored under "params2" and read back in processLogic, so it survives
         * fragment recreation.
         */
        fun newInstance(addHead: Boolean = false): MixMainFragment {
            val fragment = MixMainFragment()
            val bundle = Bundle()
            bundle.putBoolean("params2", addHead)
            fragment.arguments = bundle
            return fragment
        }
    }


    private var addHead = false

    private lateinit var binding: FragmentZoneMainBinding

    private var lastLoadMoreTime: Long = 0L

    private var curPage = 1

    private val newAreaAdapter: CombineGoodListAdapter by lazy {
        CombineGoodListAdapter()
    }

    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(MixViewModel::class.java)
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentZoneMainBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.mixListLiveData.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's whole list, so the view model must post the
            // full accumulated list, not just the newest page.
            newAreaAdapter.setNewData(it)
            // With pages.total 25, a list of 25 items calls loadMoreEnd and stops paging. A list
            // of 20 calls loadMoreComplete, so scrolling can request more.
            if (newAreaAdapter.data.size >= viewModel.pages.total) {
                newAreaAdapter.loadMoreEnd()
            } else {
                newAreaAdapter.loadMoreComplete()
            }

            val isEmpty = newAreaAdapter.data == null || newAreaAdapter.data.isEmpty()
            // The empty flag is posted through the shared view model for other observers of
            // isDataEmptyLiveData.
            viewModel.isDataEmptyLiveData.postValue(isEmpty)
        }
    }


    override fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        binding.rv.adapter = newAreaAdapter
    }


    override fun setListener() {
        newAreaAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->

            }

        binding.btnFilter.setOnClickListener {
            showRightPopup()
        }

        newAreaAdapter.setOnLoadMoreListener({
            LogUtil.d(
                TAG,
                "onLoadMoreRequested  " + newAreaAdapter.itemCount + " " + viewModel.pages.total
            )
            // The next page is only requested while the adapter's itemCount is at most
            // pages.total. Otherwise the listener does nothing.
            if (newAreaAdapter.itemCount <= viewModel.pages.total) {
                requestNextPage()
            }
        }, binding.rv)
    }


    private fun requestNextPage() {
        // lastLoadMoreTime starts at 0, so the first call always passes. A call at 1000 ms
        // followed by one at 1300 ms gives 300 < 500, so the second is dropped.
        if (System.currentTimeMillis() - lastLoadMoreTime < 500) {
            LogHelper.i("NewAreaViewModel", "requestNextPage in too much")
            // Clearing the loading state lets the adapter fire the listener again on the next
            // scroll, instead of staying stuck on its loading footer.
            newAreaAdapter.loadMoreComplete()
            return
        }
        lastLoadMoreTime = System.currentTimeMillis()
        LogHelper.i("NewAreaViewModel", "requestNextPage in ")
        viewModel.getMixList(requireActivity(), false)
    }

    override fun processLogic() {
        // Missing arguments fall back to false, so the header is skipped.
        addHead = arguments?.getBoolean("params2") ?: false

        binding.tvTitle.text = "组合包套餐"

        if (addHead) {
            initHeader()
        }


        // These three requests are sent back to back, and the list request passes true.
        viewModel.getTagList(requireActivity())
        viewModel.getBrandList(requireActivity())
        viewModel.getMixList(requireActivity(), true)
    }

    fun showRightPopup() {
        // Each tap builds a new popup, and isDestroyOnDismiss(true) destroys it on close. It opens
        // from the right and is 100 px narrower than the screen.
        XPopup.Builder(context).isDestroyOnDismiss(true)
            .popupWidth(XPopupUtils.getScreenWidth(requireActivity()) - 100)
            .popupPosition(PopupPosition.Right)
            .hasStatusBarShadow(true)
            .asCustom(
                MixRightPopupView(
                    requireActivity(), viewModel,
                    object : ZoneRightPopupView.SelectDoneListener {
                        override fun onSelectDone() {
                            curPage = 1
                            // The popup edits the shared view model's selections, so this only
                            // needs to reload with true.
                            viewModel.getMixList(requireActivity(), true)
                        }

                        override fun onReset() {
                            // isCheck is cleared in place on every brand and tag item. No new
                            // value is posted, and a null LiveData value is skipped by the safe
                            // calls. The list is then reloaded.
                            viewModel.brandListLiveData
                                ?.value
                                ?.onEach { it.isCheck = false }
                            viewModel.tagListLiveData
                                ?.value
                                ?.onEach { it.isCheck = false }
                            curPage = 1
                            viewModel.getMixList(requireActivity(), true)
                        }
                    })
            ).show()
    }


    override fun onClick(v: View) {

    }

    private fun initHeader() {
    }
}

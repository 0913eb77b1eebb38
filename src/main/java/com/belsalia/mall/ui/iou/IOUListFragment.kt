/*
 * Shows one tab of IOU orders for the status string passed to newInstance, with paged loading and
 * keyword search. A fragment-scoped IOUMainVM holds this tab's status, keyword, list and page
 * totals, while an activity-scoped IOUMainVM carries search requests shared by all tabs.
 * processLogic starts the first load, the orderList observer redraws the list and decides whether
 * more pages remain, and the load-more listener asks for further pages through a 500 ms throttle.
 */
package com.belsalia.mall.ui.iou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.azhon.appupdate.utils.LogUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.databinding.FragmentIouBinding
import com.belsalia.mall.uiutils.EmptyUtil
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration

class IOUListFragment : BaseFragment() {
    private lateinit var binding: FragmentIouBinding
    /**
     * Time of the last accepted load-more request, in milliseconds; the starting value of 0 lets
     * the first request through.
     */
    private var lastLoadMoreTime = 0L

    private val mAdapter by lazy { IOUListAdapter() }

    companion object {
        fun newInstance(orderStatus: String): IOUListFragment {
            return IOUListFragment().apply {
                arguments = Bundle().apply {
                    putString("params", orderStatus)
                }

            }
        }
    }

    /**
     * Scoped to this fragment, so each tab keeps its own status, list and totals.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(IOUMainVM::class.java)
    }

    /**
     * Shared with the activity and sibling tabs; only its searchText is used here.
     */
    private val activityModel by lazy {
        ViewModelProvider(requireActivity()).get(IOUMainVM::class.java)
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = FragmentIouBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun processLogic() {
        // The status must be stored on the ViewModel before the first getOrderList call reads it.
        val orderStatus = arguments?.getString("params", "") ?: ""
        viewModel.orderStatus = orderStatus
        viewModel.getOrderList(requireActivity(), true)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.orderList.observe(viewLifecycleOwner, Observer {
            // setNewData replaces the adapter's whole data set on each emission. At 25 items of
            // 25, loadMoreEnd stops paging; at 20 of 25, loadMoreComplete lets load-more fire
            // again.
            mAdapter.setNewData(it)
            if (mAdapter.data.size >= viewModel.pages.total) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
            }
        })

        activityModel.searchText.observe(viewLifecycleOwner, Observer {
            // searchText carries a status and keyword pair, so only the tab whose status matches
            // stores the keyword and reloads with true, as the first load does.
            if (it.first == viewModel.orderStatus) {
                //更新fragment的关键词
                viewModel.fragmentSearchText = it.second
                viewModel.getOrderList(requireActivity(), true)
            }
        })

    }


    override fun initView() {
        binding.rv.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            addItemDecoration(SpaceItemDecoration(8.toPx()))
            adapter = mAdapter
        }
        EmptyUtil.updateEmptyList(
            layoutInflater,
            binding.rv,
            mAdapter,
            R.drawable.ic_empty_order_list,
            "您还没有相关订单"
        )
    }


    private fun requestNextPage() {
        val currentTimeMillis = System.currentTimeMillis()
        // Requests less than 500 ms apart are dropped, for example one at 1000 and the next at
        // 1300. loadMoreComplete still clears the loading state so a later scroll can retry.
        if (currentTimeMillis - lastLoadMoreTime < 500) {
            LogHelper.i("NewAreaViewModel", "requestNextPage in too much")
            mAdapter.loadMoreComplete()
            return
        }
        lastLoadMoreTime = System.currentTimeMillis()
        LogHelper.i("NewAreaViewModel", "requestNextPage in ")
        viewModel.getOrderList(requireActivity(), false)
    }

    override fun setListener() {
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            LogUtil.d(TAG, "onLoadMoreRequested  ${mAdapter.itemCount} ${viewModel.pages.total}")
            // Checks itemCount against pages.total, while the observer checks data size.
            if (mAdapter.itemCount <= viewModel.pages.total) {
                requestNextPage()
            }
        }, binding.rv)
        mAdapter.setOnItemClickListener({ adapter, view, position ->
            val item = mAdapter.getItem(position)
            item?.apply {
                // A null financeShoppingId opens the detail screen with an empty id.
                IOUOrderDetailActivity.start(requireContext(), item.financeShoppingId ?: "")
            }
        })
    }

    override fun onClick(v: View?) {

    }
}

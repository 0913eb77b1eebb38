/*
 * Shows a paged list of backend orders for one payment status passed in through the fragment
 * arguments. newInstance stores the status, and processLogic copies it into the view model,
 * requests the first page and picks the row decoration. In onViewCreated, the view model's
 * orderListLiveData feeds the adapter and ends or completes load-more by comparing the shown rows
 * with pages.total. Row clicks go to a screen or a receipt dialog, chosen by the status or the
 * item's fields, and load-more asks for the next page at most once per 100 ms.
 */
package com.belsalia.mall.ui.backend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.azhon.appupdate.utils.LogUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.databinding.FragmentBackendOrderListBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.EmptyUtil
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.DialogUtil
import com.belsalia.mall.view.recyclerview.decoration.DividerItemDecoration
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration

class BackendOrderListFragment : BaseFragment() {

    private val viewModel by lazy { ViewModelProvider(this).get(BackendOrderListVM::class.java) }
    /**
     * Set in doBinding, so every other method that touches the views assumes doBinding has already
     * run.
     */
    private lateinit var binding: FragmentBackendOrderListBinding
    private val mAdapter by lazy { BackendOrderListAdapter() }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentBackendOrderListBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        /**
         * A null status is stored as -1, so processLogic reads -1 rather than null whenever
         * arguments were set here.
         */
        fun newInstance(paymentStatus: Int?): BackendOrderListFragment {
            return BackendOrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt("params", paymentStatus ?: -1)
                }
            }
        }
    }

    override fun initView() {
        binding.rv.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = mAdapter
        }
        // Attaches an empty-state view to the adapter, which shows when the list has no rows.
        EmptyUtil.updateEmptyList(
            layoutInflater,
            binding.rv,
            mAdapter as BaseQuickAdapter<*, *>,
            R.drawable.ic_empty_warehouse,
            "暂无数据"
        )

    }

    override fun onClick(v: View?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.orderListLiveData.observe(viewLifecycleOwner) {
            mAdapter.setNewData(it)
            //判断是否是最后一页
            if (mAdapter.data.size >= viewModel.pages.total) {
                mAdapter.loadMoreEnd(true)
            } else {
                mAdapter.loadMoreComplete()
            }
        }
    }

    override fun processLogic() {
        // This is null only when the fragment has no arguments at all.
        viewModel.paymentStatus = arguments?.getInt("params")
        viewModel.getOrderList(requireActivity(), true)
        // Both decorations are built, but only the one chosen below is added to the list.
        val normalDividerItemDecoration = DividerItemDecoration(
            DrawableUtils.makeDividerHorizontal(
                UIUtils.dip2px(1),
                UIUtils.dip2px(14),
                UIUtils.dip2px(14),
                0xFFDADDE4.toInt()
            ),
            UIUtils.dip2px(1),
            false
        )
        val spaceItemDecoration = SpaceItemDecoration(10.toPx())
        //状态为100时使用间距样式 其余使用分割线样式
        binding.rv.addItemDecoration(
            when (viewModel.paymentStatus) {
                100 -> {
                    spaceItemDecoration
                }
                else -> {
                    normalDividerItemDecoration
                }
            }
        )
    }

    private var lastLoadMoreTime = 0L

    override fun setListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.getItem(position)?.let { item ->
                when (viewModel.paymentStatus) {

                    // Statuses 4 and 3 open their screens whatever the item's fields are, and
                    // return before the payType, type and srcList checks.
                    4 -> {
                        BackendSettleOrderListActivity.start(requireActivity(), item)
                        return@setOnItemClickListener
                    }
                    3 -> {
                        BackendOrderDetailActivity.start(requireActivity(), 3, item)
                        return@setOnItemClickListener
                    }
                }

                //支付方式为2时不处理
                if (item.payType == 2) {
                    return@setOnItemClickListener
                }
                //类型为2时不处理
                if (item.type == 2) {
                    return@setOnItemClickListener
                }
                val srcList = item.srcList
                if (srcList.isNullOrEmpty()) {
                    return@setOnItemClickListener
                }
                // When the first non-empty entry is found, the dialog gets every non-empty entry,
                // so ["", "a", null, "b"] shows ["a", "b"].
                srcList.forEach {
                    if (!it.isNullOrEmpty()) {
                        val list = srcList.filter { !it.isNullOrEmpty() }
                        if (list.isEmpty()) {
                            return@setOnItemClickListener
                        }
                        DialogUtil.showStockReceiptDialog(requireActivity(), list)
                        return@setOnItemClickListener
                    }
                }
            }
        }
        // Bound to binding.rv, so the adapter fires this when the list is scrolled near its end.
        mAdapter.setOnLoadMoreListener({
            LogUtil.d(
                TAG,
                "onLoadMoreRequested  ${mAdapter.itemCount} ${viewModel.pages.total}"
            )
            // A new page is requested only while the adapter count is at or below pages.total.
            if (mAdapter.itemCount > viewModel.pages.total) {

            } else {
                requestNextPage()
            }
        }, binding.rv)
    }

    private fun requestNextPage() {
        // A call within 100 ms of the last accepted one is dropped, and load-more is marked
        // complete so it can fire again. With an accepted call at t=1000, a call at t=1050 is
        // dropped and one at t=1100 goes through.
        if (System.currentTimeMillis() - lastLoadMoreTime < 100) {
            LogHelper.i("NewAreaViewModel", "requestNextPage in too much")
            mAdapter.loadMoreComplete()
            return
        }
        lastLoadMoreTime = System.currentTimeMillis()
        LogHelper.i("NewAreaViewModel", "requestNextPage in ")
        // Passes false, unlike the true used for the first request in processLogic.
        viewModel.getOrderList(requireActivity(), false)
    }

}

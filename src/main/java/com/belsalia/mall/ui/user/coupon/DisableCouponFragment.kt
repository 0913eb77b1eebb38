/*
 * Shows the list returned by CouponViewModel.requestDisableCouponList as a paged pull-to-refresh
 * list, narrowed by a used value chosen with chips. Every load passes curPage and used to the view
 * model. The listLiveData observer then uses curPage to decide whether the result replaces or
 * extends the adapter's data. Pulling down, pulling up and switching chips only change curPage or
 * used before calling request.
 */
package com.belsalia.mall.ui.user.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentDisableCouponBinding
import com.belsalia.mall.uiutils.EmptyUtil
import com.belsalia.mall.utils.dp2px
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration
import com.belsalia.mall.view.refresh.PullToRefreshBase
import androidx.recyclerview.widget.RecyclerView

class DisableCouponFragment : BaseFragment() {

    private lateinit var binding: FragmentDisableCouponBinding

    private val couponAdapter by lazy { CouponListItemAdapter(null, 3) }

    /**
     * Holds the page most recently requested. The observer reads it when results arrive: 1 means
     * replace, and anything higher means append.
     */
    private var curPage = 1
    private var used = ""

    private val couponViewModel by lazy {
        ViewModelProvider(this).get(CouponViewModel::class.java)
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentDisableCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun processLogic() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        request()
    }

    /**
     * Every load, first or later, goes through here with the current page and used value.
     */
    private fun request() {
        couponViewModel.requestDisableCouponList(requireActivity(), curPage,used)
    }


    override fun initView() {
        binding.refreshLayout.refreshableView.apply {
            adapter = couponAdapter
            layoutManager = LinearLayoutManager(context)
            context?.let {context ->
                addItemDecoration(SpaceItemDecoration(context.dp2px(8)))
            }


            EmptyUtil.updateEmptyList(layoutInflater,
                binding.refreshLayout.refreshableView,
                couponAdapter,R.drawable.ic_empty_coupon,"哎呀~您还没有优惠券")
        }
    }

    override fun setListener() {
        couponViewModel.listLiveData?.observe(viewLifecycleOwner, Observer {
            when(curPage){
                1 -> couponAdapter.setNewData(it)
                else -> couponAdapter.addData(it)
            }
            // Ends the refresh indicator for both pull-down and pull-up loads.
            binding.refreshLayout.onRefreshComplete()
        })

        binding.refreshLayout.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView?> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView?>) {
                curPage = 1
                request()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView?>) {
                // Requests the following page, and the observer then appends because curPage is
                // above 1.
                curPage++
                request()
            }

        })

        // Each checked chip maps to a used value: the disable chip to "2" and the used chip to
        // "1". Every checked id triggers its own reload.
        binding.cgUsed.setOnCheckedStateChangeListener { group, checkedIds ->
            checkedIds.forEach { id ->
                when(id){
                    R.id.chip_disable -> changeUsed("2")
                    R.id.chip_used ->{ changeUsed("1") }
                }
            }
        }
    }

    /**
     * Switching the filter restarts paging at 1, so the observer replaces the list instead of
     * appending to results from the other filter.
     */
    private fun changeUsed(value: String) {
        curPage = 1
        used = value
        request()
    }

    override fun onClick(v: View?) {

    }


    companion object {
        fun newInstance() = DisableCouponFragment()
    }


}

/*
 * Reads the product shown by the detail activity from the shared GoodsDetailViewModel and derives
 * a filter id from it: the brand, or the last category id. It then asks the view model for page
 * curPage of matching goods. Results arrive on the brand or category list LiveData; page 1
 * replaces the adapter data and later pages append. Pull-down resets to page 1 and pull-up
 * advances the page, and both go through request(), which only ends the spinner when no filter id
 * is known. Taps open a good's detail or, for a logged-in user, the add-to-cart sheet.
 */
package com.belsalia.mall.ui.goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentGoodDetailProductBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.goods.pop_dialog.GoodAddToShipCartDialog
import com.belsalia.mall.ui.home.adapter.HomeListAdapter
import com.belsalia.mall.ui.login.LoginActivity
import com.belsalia.mall.utils.SPUtil
import com.belsalia.mall.view.refresh.PullToRefreshBase

/**
 * The "同品牌商品" (type "brand") or "同分类商品" (type "category") tab of the goods detail: goods
 * of the shown product's brand or category, paged by pulling up, through the activity's
 * GoodsDetailViewModel.
 */
class GoodDetailProductFragment : BaseFragment() {

    private lateinit var binding: FragmentGoodDetailProductBinding
    private lateinit var viewModel: GoodsDetailViewModel
    private val goodAdapter by lazy { HomeListAdapter() }
    /**
     * Read from the "params" argument in initView; any value other than "brand" takes the category
     * path.
     */
    private var type = ""
    /**
     * Id last requested, empty until a product arrives. A new product with the same id does not
     * restart paging.
     */
    private var filterId = ""
    /**
     * Page number starting at 1; the list observer also reads it to choose between replacing and
     * appending.
     */
    private var curPage = 1

    companion object {
        fun newInstance(type: String): BaseFragment {
            val fragment = GoodDetailProductFragment()
            fragment.arguments = Bundle().apply { putString("params", type) }
            return fragment
        }
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentGoodDetailProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        type = arguments?.getString("params") ?: ""
        // Scoped to the activity rather than the fragment, so this tab shares one view model
        // instance with the activity and with any other fragment of it that asks the same way.
        viewModel = ViewModelProvider(requireActivity()).get(GoodsDetailViewModel::class.java)
        val recyclerView = binding.rvProduct.refreshableView
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        recyclerView.adapter = goodAdapter
    }

    override fun setListener() {
        viewModel.productLiveData.observe(viewLifecycleOwner) { data ->
            val id = (if (type == "brand") data?.proBrand else data?.proCategoryIds?.lastOrNull()) ?: ""
            if (id != filterId) {
                filterId = id
                curPage = 1
                request()
            }
        }
        val listLiveData = if (type == "brand") viewModel.brandListLiveData else viewModel.categoryListLiveData
        listLiveData.observe(viewLifecycleOwner) { list ->
            if (curPage == 1) goodAdapter.setNewData(list) else goodAdapter.addData(list ?: emptyList())
            binding.rvProduct.onRefreshComplete()
        }
        binding.rvProduct.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                curPage = 1
                request()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                // The page is advanced before the call, so request() sends the new value.
                curPage++
                request()
            }
        })
        goodAdapter.setOnItemClickListener { _, _, position ->
            GoodsDetailActivity.toDetail(requireActivity(), goodAdapter.data[position])
        }
        goodAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_add_to_shop_cart) {
                if (!SPUtil.getInstance().isLogin()) {
                    LoginActivity.toLogin(requireActivity())
                } else {
                    val goods = QueryProductDetailResponse.resolveData(goodAdapter.data[position])
                    // Shown on the child manager, so the sheet belongs to this fragment.
                    GoodAddToShipCartDialog.newInstance(goods).show(childFragmentManager, "addToShipcart")
                }
            }
        }
    }

    private fun request() {
        if (filterId.isEmpty()) {
            binding.rvProduct.onRefreshComplete()
            return
        }
        viewModel.getProductList(requireActivity(), type, curPage, filterId)
    }

    override fun processLogic() {
    }

    override fun onClick(v: View?) {
    }
}

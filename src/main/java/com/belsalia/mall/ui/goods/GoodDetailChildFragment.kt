/*
 * Shows the product's detail images as one vertical list, and passes long-pressed image URLs to an
 * activity-scoped GoodsDetailViewModel. doBinding inflates the layout and initView attaches the
 * adapter. onViewCreated then subscribes to productLiveData and installs the long-click handler.
 * Each product update rebuilds the whole list from three image lists. Because the view model comes
 * from the activity's provider, this fragment shares one instance and its LiveData with anything
 * else in that activity that asks for GoodsDetailViewModel.
 */
package com.belsalia.mall.ui.goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.piasy.biv.BigImageViewer
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentGoodDetailChildBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.uiutils.EmptyUtil

class GoodDetailChildFragment : BaseFragment() {

    /**
     * Created lazily once per fragment instance and kept across view re-creation; initView
     * reattaches it to each new RecyclerView.
     */
    private val childAdapter by lazy { GoodDetailChildAdapter() }
    private lateinit var binding: FragmentGoodDetailChildBinding
    private lateinit var goodDetailViewModel: GoodsDetailViewModel

    companion object {

        fun newInstance(): BaseFragment {
            return GoodDetailChildFragment()
        }
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentGoodDetailChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.rvPic.layoutManager = layoutManager
        binding.rvPic.adapter = childAdapter
    }

    override fun onDestroyView() {
        // Cancels every pending load of BigImageViewer's shared loader before the view is torn
        // down, not only loads started by this screen.
        BigImageViewer.imageLoader().cancelAll()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity() as the owner ties the view model to the activity, so its data outlives
        // this fragment's view.
        val viewModel = ViewModelProvider(requireActivity()).get(GoodsDetailViewModel::class.java)
        goodDetailViewModel = viewModel
        goodDetailViewModel.productLiveData.observe(viewLifecycleOwner) {
            onGoodsInfoUpdate(it)
        }

        // Returning true consumes the long press; if no item exists at that position, false is
        // returned and the event is not consumed.
        childAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            val url = childAdapter.getItem(position) ?: return@setOnItemChildLongClickListener false
            goodDetailViewModel.saveUrl.postValue(url)
            true
        }
    }

    /**
     * Concatenates proDetail, proTechnicalParameter and proAfterInformation in that order,
     * skipping null or empty lists. For example, 3 detail URLs, no parameters and 2
     * proAfterInformation URLs give a 5-row list.
     */
    fun onGoodsInfoUpdate(goodInfo: QueryProductDetailResponse.Data) {
        val list = mutableListOf<String>()
        goodInfo.proDetail?.let {
            if (it.isNotEmpty()) {
                list.addAll(it)
            }
        }
        goodInfo.proTechnicalParameter?.let {
            if (it.isNotEmpty()) {
                list.addAll(it)
            }
        }
        goodInfo.proAfterInformation?.let {
            if (it.isNotEmpty()) {
                list.addAll(it)
            }
        }
        // setNewData replaces the rows rather than appending, so repeated LiveData emissions do
        // not duplicate images.
        childAdapter.setNewData(list)
        // Runs after the new data is set, so the empty-state handling works on the current list.
        EmptyUtil.updateEmptyList(layoutInflater, binding.rvPic, childAdapter,
            R.drawable.ic_good_detail_emptr, "暂未上传商品详情")
    }

    override fun processLogic() {
    }

    override fun setListener() {
    }

    override fun onClick(v: View) {
    }
}

/*
 * Lists an order's products in a vertical RecyclerView. newInstance turns the products into JSON
 * under the "params" argument, and processLogic parses them back into the adapter. initView and
 * processLogic both read binding, so doBinding must run before them.
 */
package com.belsalia.mall.uiutils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentOrderWaitBinding
import com.belsalia.mall.http.bean.OrderExpressListResponse
import com.belsalia.mall.ui.order.GoodsInExpressListAdapter

class OrderWaitFragment : BaseFragment() {

    private lateinit var binding: FragmentOrderWaitBinding

    /**
     * Starts empty and is filled only from the arguments in processLogic.
     */
    private val goodAdapter by lazy {
        GoodsInExpressListAdapter(mutableListOf())
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentOrderWaitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        val rvWait = binding.rvWait
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        rvWait.layoutManager = linearLayoutManager
        rvWait.adapter = goodAdapter
    }

    override fun processLogic() {

        val params = arguments?.getString("params")

        // A missing or empty argument leaves the list empty and skips parsing.
        if (!StringUtils.isEmpty(params)) {
            // Builds a list type so Gson turns each element into the DTO rather than a generic
            // map.
            val types = GsonUtils.getListType(OrderExpressListResponse.ProductResponseListDTO::class.java)
            val list = GsonUtils.fromJson<MutableList<OrderExpressListResponse.ProductResponseListDTO>>(params, types)
            goodAdapter.setNewData(list)
        }

    }

    override fun setListener() {

    }

    override fun onClick(v: View?) {

    }

    companion object {

        /**
         * Keeping the list as JSON in the arguments lets a recreated fragment rebuild it.
         */
        fun newInstance(data: List<OrderExpressListResponse.ProductResponseListDTO>): BaseFragment {
            val bundle = Bundle()
            bundle.putString("params",GsonUtils.toJson(data))
            val fragment = OrderWaitFragment()
            fragment.arguments = bundle
            return fragment
        }

    }
}

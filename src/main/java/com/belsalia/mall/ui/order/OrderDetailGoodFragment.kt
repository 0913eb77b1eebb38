/*
 * Shows the products of one delivery package, picked by index, from order data held in a view
 * model that the host activity shares. The two factory methods write the package index and a
 * data-source tag into the arguments. processLogic reads them and observes either the IOU
 * logistics list or the order express LiveData. Each emission replaces the adapter's rows. Because
 * both view models are scoped to the activity, several instances of this fragment (one per package
 * index) read the same loaded data. Each one shows only its own slice.
 */
package com.belsalia.mall.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentOrderDetailPackageBinding
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.ui.iou.IOUOrderDetailVM
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.view.recyclerview.decoration.DividerItemDecoration

class OrderDetailGoodFragment : BaseFragment() {

    companion object {
        private const val ARG_PACKAGE_INDEX = "package_index"
        private const val ARG_DATA_SOURCE = "data_source"
        private const val DATA_SOURCE_ORDER = "order"
        private const val DATA_SOURCE_IOU = "iou"

        /**
         * The order source reads the package from the express response's data list, whose packages
         * hold productResponseList.
         */
        fun newOrderDetailInstance(packageIndex: Int): BaseFragment {
            val fragment = OrderDetailGoodFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_PACKAGE_INDEX, packageIndex)
            bundle.putString(ARG_DATA_SOURCE, DATA_SOURCE_ORDER)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The IOU source reads the package directly from iouLogisticsList rather than from a
         * wrapped response.
         */
        fun newIOUDetailInstance(packageIndex: Int): BaseFragment {
            val fragment = OrderDetailGoodFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_PACKAGE_INDEX, packageIndex)
            bundle.putString(ARG_DATA_SOURCE, DATA_SOURCE_IOU)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is scoped to the activity, so it returns the instance the host already filled. It is
     * lazy so requireActivity runs only after the fragment is attached.
     */
    private val orderDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(OrderDetailViewModel::class.java)
    }

    private val iouOrderDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(IOUOrderDetailVM::class.java)
    }

    /**
     * The adapter starts empty and stays empty until an observer in processLogic delivers data.
     */
    private val goodAdapter by lazy { GoodsInExpressListAdapter(mutableListOf()) }

    private lateinit var binding: FragmentOrderDetailPackageBinding

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentOrderDetailPackageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.let {
            it.rv.let {
                val layoutManager = LinearLayoutManager(requireActivity())
                it.layoutManager = layoutManager
                it.addItemDecoration(
                    DividerItemDecoration(
                        DrawableUtils.makeDividerHorizontal(
                            UIUtils.dip2px(1), 0, 0, 0xfff3f3f3.toInt()
                        ), UIUtils.dip2px(1), false, false
                    )
                )
                it.adapter = goodAdapter
                // The position indexes the adapter's current data, which is the package's product
                // list from the last emission.
                goodAdapter.setOnItemClickListener { _, _, position ->
                    val responseListDTO = goodAdapter.data[position]
                    GoodsDetailActivity.toDetail(activity, responseListDTO.productId)
                }

            }
        }
    }

    override fun onClick(v: View?) {
    }

    override fun setListener() {

    }

    override fun processLogic() {
        val bundle = arguments
        // Without a package index, for example when the fragment was built without a factory
        // method, no observer is set and the list stays empty.
        if (bundle == null || !bundle.containsKey(ARG_PACKAGE_INDEX)) return
        val packageIndex = requireArguments().getInt(ARG_PACKAGE_INDEX)
        // Any tag other than the IOU one, including a missing tag, takes the order path.
        if (arguments?.getString(ARG_DATA_SOURCE) == DATA_SOURCE_IOU) {
            val iouLogisticsList = iouOrderDetailViewModel.iouLogisticsList
            iouLogisticsList.observe(viewLifecycleOwner) {
                // getOrNull keeps a bad index from throwing: index 2 on a two-package list yields
                // null, so the list is cleared to empty.
                goodAdapter.setNewData(
                    it?.getOrNull(packageIndex)?.productResponseList ?: mutableListOf()
                )
            }
        } else {
            val expressLiveData = orderDetailViewModel.getExpressLiveData()
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view does not stack duplicate observers.
            expressLiveData.observe(viewLifecycleOwner) {
                goodAdapter.setNewData(
                    it?.data?.getOrNull(packageIndex)?.productResponseList ?: mutableListOf()
                )
            }
        }
    }
}

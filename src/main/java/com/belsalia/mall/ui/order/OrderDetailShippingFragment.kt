/*
 * Shows the tracking number and tracking-event list for one shipping package, taking its data from
 * one of two activity-scoped view models chosen by a fragment argument. The two factory methods
 * store the package index and the data source in the arguments. processLogic reads them, observes
 * the matching LiveData, picks the package at that index from each emission and passes its fields
 * to bindExpressInfo. bindExpressInfo fills the RecyclerView adapter and the tracking-number
 * label. Because the view models belong to the activity, this fragment sees data loaded by
 * anything else that shares that activity.
 */
package com.belsalia.mall.ui.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentOrderDetailShippingBinding
import com.belsalia.mall.http.bean.OrderExpressListResponse
import com.belsalia.mall.ui.iou.IOUOrderDetailVM
import com.belsalia.mall.uiutils.ToastUtil

class OrderDetailShippingFragment : BaseFragment() {

    /**
     * This is lateinit, so initView and bindExpressInfo depend on doBinding having run first.
     */
    private lateinit var binding: FragmentOrderDetailShippingBinding

    /**
     * Both view models are lazy, and processLogic touches only the one for the chosen source, so
     * the other is never fetched by this fragment.
     */
    private val orderDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(OrderDetailViewModel::class.java)
    }

    private val iouOrderDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(IOUOrderDetailVM::class.java)
    }

    private val expressListAdapter by lazy {
        OrderExpressListAdapter(ArrayList())
    }

    companion object {
        private const val ARG_PACKAGE_INDEX = "package_index"
        private const val ARG_DATA_SOURCE = "data_source"

        private const val DATA_SOURCE_ORDER = "order"
        private const val DATA_SOURCE_IOU = "iou"

        fun newOrderDetailInstance(packageIndex: Int): BaseFragment {
            val fragment = OrderDetailShippingFragment()
            val args = Bundle()
            args.putInt(ARG_PACKAGE_INDEX, packageIndex)
            args.putString(ARG_DATA_SOURCE, DATA_SOURCE_ORDER)
            fragment.arguments = args
            return fragment
        }

        fun newIOUDetailInstance(packageIndex: Int): BaseFragment {
            val fragment = OrderDetailShippingFragment()
            val args = Bundle()
            args.putInt(ARG_PACKAGE_INDEX, packageIndex)
            args.putString(ARG_DATA_SOURCE, DATA_SOURCE_IOU)
            fragment.arguments = args
            return fragment
        }
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentOrderDetailShippingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        binding.rv.adapter = expressListAdapter
    }

    override fun processLogic() {
        // Without a package index nothing is observed, and the list and label keep their layout
        // defaults.
        if (arguments == null || !requireArguments().containsKey(ARG_PACKAGE_INDEX)) {
            return
        }
        val packageIndex = requireArguments().getInt(ARG_PACKAGE_INDEX)
        // Any source value other than the IOU one, including a missing one, falls back to the
        // order view model.
        if (arguments?.getString(ARG_DATA_SOURCE) == DATA_SOURCE_IOU) {
            iouOrderDetailViewModel.iouLogisticsList.observe(viewLifecycleOwner, {
                // getOrNull turns an out-of-range index into an all-null bind, for example index 2
                // when there are two packages. The list is then hidden and the label shows only
                // the separator.
                val item = it?.getOrNull(packageIndex)
                bindExpressInfo(item?.expressNo, item?.expressName, item?.expressItemList)
            })
        } else {
            orderDetailViewModel.expressLiveData.observe(viewLifecycleOwner, {
                val item = it?.data?.getOrNull(packageIndex)
                bindExpressInfo(item?.expressNo, item?.expressName, item?.expressItemList)
            })
        }
    }

    private fun bindExpressInfo(
        expressNo: String?,
        expressName: String?,
        expressList: List<OrderExpressListResponse.ExpressItemList>?
    ) {
        // The adapter is cleared as well as hidden, so entries from an earlier emission do not
        // stay in it.
        if (expressList.isNullOrEmpty()) {
            binding.rv.visibility = View.GONE
            expressListAdapter.setNewData(emptyList())
        } else {
            binding.rv.visibility = View.VISIBLE
            expressListAdapter.setNewData(expressList)
        }
        binding.tvExpressNo.text =
            "${expressName ?: ""}：${expressNo ?: ""}"

        // Tapping the line copies the tracking number
        binding.tvExpressNo.setOnClickListener {
            val manager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            manager.setPrimaryClip(ClipData.newPlainText("label", expressNo))
            ToastUtil.showShortToastCenter("物流单号已复制")
        }
    }


    override fun setListener() {

    }


    override fun onClick(v: View?) {

    }
}

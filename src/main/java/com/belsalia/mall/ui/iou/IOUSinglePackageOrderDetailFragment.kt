/*
 * Shows one package's order detail by nesting IOUOrderDetailInfoFragment in its container and
 * filling an express component from the activity-scoped IOUOrderDetailVM. When iouLogisticsList
 * emits a non-empty list, it builds an ExpressInfo from the order detail's express name, number
 * and code plus the first logistics entry's item list, and passes it to expressComp.
 */
package com.belsalia.mall.ui.iou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.lxj.xpopup.util.XPopupUtils
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentIouSinglePackageOrderDetailBinding
import com.belsalia.mall.http.bean.OrderExpressListResponse

class IOUSinglePackageOrderDetailFragment : BaseFragment() {

	private lateinit var binding: FragmentIouSinglePackageOrderDetailBinding
	/**
	 * Scoped to the activity, so this fragment shares one view model instance, and its data, with
	 * the other fragments of the same activity.
	 */
	private val viewModel: IOUOrderDetailVM by lazy {
		ViewModelProvider(
			requireActivity()
		)[IOUOrderDetailVM::class.java]
	}

	companion object {
		@JvmStatic
		fun newInstance() =
                IOUSinglePackageOrderDetailFragment()
	}

	override fun doBinding(
		inflater: LayoutInflater,
		container: ViewGroup?
	): View {
		binding =
			FragmentIouSinglePackageOrderDetailBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun initView() {
		addIOUOrderDetailFragment()
	}

	override fun processLogic() {

	}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.iouLogisticsList.observe(
			viewLifecycleOwner
        ) {
            // Empty lists are skipped, so the component keeps its earlier visibility and content,
            // and the call below only ever receives true.
            if (it.isEmpty()) return@observe
            XPopupUtils.setVisible(binding.expressComp, it.isNotEmpty())
            //临时ExpressInfo：订单的物流信息加第一条物流明细
            val tempInfo = OrderExpressListResponse.ExpressInfo().also { info ->
				viewModel.iouOrderDetailInfoLiveData.value?.also { detail ->
					info.expressName = detail.expressName
					info.expressNo = detail.expressNo
					info.expressCode = detail.expressCode
					// The first entry may be null, in which case the item list is empty.
					info.expressItemList = it[0]?.expressItemList.orEmpty()
				}
            }
            binding.expressComp.setUpData(tempInfo)
        }
    }

	override fun setListener() {
	}

	override fun onClick(v: View) {
	}

	private fun addIOUOrderDetailFragment() {
		// The child fragment is added only when it is not already held, as initView is also called
		// again when the view is rebuilt.
		if (childFragmentManager.findFragmentByTag("IOUOrderDetailInfoFragment") != null) return
		// commitAllowingStateLoss lets the add go through even after the state has been saved, at
		// the cost of the add possibly being lost on restore.
		childFragmentManager.beginTransaction().also {
			it.add(
                R.id.fl_container_package,
				IOUOrderDetailInfoFragment.newInstance(),
                "IOUOrderDetailInfoFragment"
			)
		}.commitAllowingStateLoss()
	}
}

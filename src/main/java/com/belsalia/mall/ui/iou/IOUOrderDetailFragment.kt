/*
 * Shows the top of an IOU order detail screen: a title by status, the delivery address, the total
 * amount, a pay button and a child fragment for package logistics. It reads all of this from an
 * IOUOrderDetailVM scoped to the host activity, so other fragments there share the same LiveData.
 * Each detail emission redraws the header, each logistics emission picks the single- or
 * mixed-package child, and the pay type chosen in IOUPaySelectDialog goes back to the same view
 * model.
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
import com.belsalia.mall.bean.IOUOrderDetailResp
import com.belsalia.mall.databinding.FragmentIouOrderDetailBinding
import com.belsalia.mall.uiutils.UIUtils

class IOUOrderDetailFragment : BaseFragment() {
    private lateinit var binding: FragmentIouOrderDetailBinding
    /**
     * Created on first use, which must happen while the fragment is attached, because
     * requireActivity throws otherwise.
     */
    private val detailVM by lazy {
        ViewModelProvider(requireActivity())[IOUOrderDetailVM::class.java]
    }

    companion object {
        @JvmStatic
        fun newInstance() = IOUOrderDetailFragment()
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentIouOrderDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailVM.iouOrderDetailInfoLiveData.observe(viewLifecycleOwner) {
            setTitle(it)
            initAddress(it)
            // A null total shows as 0.0, and any other value is parsed from its string, so "12.50"
            // passes 12.5 to setAmount.
            binding.tvPayAmount.setAmount((it.totalMoney ?: "0.0").toDouble())
            // The pay button is shown only for status 1 or 3 and is hidden for every other value,
            // including null.
            XPopupUtils.setVisible(binding.btnPay, it.orderStatus == 1 || it.orderStatus == 3)
        }

        detailVM.iouLogisticsList.observe(viewLifecycleOwner) {
            // An empty list and a one-entry list both get the single-package view, and two or more
            // entries get the mixed view.
            if (it.isEmpty() || it.size == 1) {
                addSingleExpress()
            } else {
                addMixExpress()
            }
        }
    }


    /**
     * Each emission replaces whatever is in the container, and does nothing when this fragment is
     * already there, so logistics updates do not stack child fragments in the container.
     */
    private fun addMixExpress() {
        val tag = "IOUMixOrderDetailFragment"
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        childFragmentManager.beginTransaction()
                .replace(
                        R.id.fl_container_package, IOUMixOrderDetailFragment.newInstance(),
                        tag
                )
                .commitAllowingStateLoss()
    }

    /**
     * Uses the same tag guard as addMixExpress, so switching cases replaces the other child, while
     * repeating the same case does nothing.
     */
    private fun addSingleExpress() {
        val tag = "IOUSinglePackageOrderDetailFragment"
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        childFragmentManager.beginTransaction()
                .replace(
                        R.id.fl_container_package,
                        IOUSinglePackageOrderDetailFragment(), tag
                )
                .commitAllowingStateLoss()
    }


    private fun initAddress(data: IOUOrderDetailResp.IOUOrderDetailInfo) {
        // A null address and an empty address count the same, and the modify row stays hidden in
        // both cases.
        val needInputAddress = data.receiptAddress.isNullOrEmpty()
        XPopupUtils.setVisible(binding.llNoAddress, needInputAddress)
        XPopupUtils.setVisible(binding.llAddress, !needInputAddress)
        XPopupUtils.setVisible(binding.llAddressModify, false)
        if (!needInputAddress) {
            // A missing province or city is dropped rather than printed, so city "A" and address
            // "B" with no province give "AB".
            binding.tvAddressDesc.text =
                    "${data.province ?: ""}${data.city ?: ""}${data.receiptAddress}"
            binding.tvAddressTitle.text =
                    "${data.receiptPersonName}  ${data.receiptMobile}"
        }

    }

    private fun setTitle(data: IOUOrderDetailResp.IOUOrderDetailInfo) {
        val list = listOf(
                "待出库",
                "待结款",
                "已结款",
                "逾期待结款",
                "逾期已结款"
        )

        // The status is used directly as an index into the labels, and a null status falls back to
        // the first label.
        binding.toolbar.txtActionTitle.text = list[data.orderStatus ?: 0]
        binding.toolbar.txtActionTitle.setTextColor(UIUtils.getColor(R.color.white))
        binding.toolbar.imgActionLeft.setImageResource(R.drawable.ic_back_arrow_white)
    }

    override fun onClick(v: View?) {
    }

    override fun processLogic() {
    }

    override fun setListener() {
        binding.toolbar.imgActionLeft.setOnClickListener {
            requireActivity().finish()
        }

        binding.btnPay.setOnClickListener {
            val dialog = IOUPaySelectDialog.newInstance()
            dialog.setPayClickListener(object : IOUPaySelectDialog.PayClickListener {
                // Called with the pay type chosen in the dialog, and passes the activity along to
                // payIOUOrder.
                override fun onPayClick(payType: Int) {
                    detailVM.payIOUOrder(requireActivity(), payType)
                }

            })
            dialog.show(childFragmentManager, "IOUPaySelectDialog")
        }


    }
}

/*
 * Shows invoice details for an order number passed in the "param" extra. processLogic asks
 * OrderViewModel to load the invoice, and setListener observes the view model's invoice LiveData.
 * inflateView then turns each emitted InvoiceDetailInfo into a page title, a fixed list of
 * label/value rows and, when pictures exist, a picture footer.
 */
package com.belsalia.mall.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.bean.InvoiceDetailInfo
import com.belsalia.mall.databinding.AcOrderDetailInvoiceDetailBinding
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.StatusBarUtils

class OrderDetailInvoiceDetailAc : BaseActivity() {


    private val mAdapter by lazy { OrderDetailInvoiceDetailAdapter() }


    /**
     * The view model is scoped to this activity, so the load request and the observed LiveData
     * belong to the same instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(OrderViewModel::class.java) }


    companion object {

        /**
         * The order number travels under the "param" key, the same key processLogic reads back.
         */
        fun start(context: Context, outOrder: String) {
            val intent = Intent(context, OrderDetailInvoiceDetailAc::class.java)
            intent.putExtra("param", outOrder)
            context.startActivity(intent)
        }

    }

    private lateinit var binding: AcOrderDetailInvoiceDetailBinding

    override fun doSetContentView() {
        binding = AcOrderDetailInvoiceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        initToolBar()
        binding.let {
            it.rvInvoice.let {
                val layoutManager = LinearLayoutManager(this)
                it.layoutManager = layoutManager
                it.adapter = mAdapter
            }
        }
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }

    override fun setListener() {
        // If the LiveData property is null, no observer is registered and the screen never fills.
        viewModel.invoiceDetailInfoMutableLiveData?.observe(this,{
            inflateView(it)
        })
    }

    private fun initToolBar() {
        // This is posted so the toolbar's layout params exist. It moves the toolbar below the
        // status bar, plus 10dp.
        binding.flToolbar.post {
            binding.flToolbar ?: return@post
            val layoutParams = binding.flToolbar.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin =
                StatusBarUtils.getStatusBarHeight2(this) + UIUtils.dip2px(10)
            binding.flToolbar.layoutParams = layoutParams
        }
    }

    private fun inflateView(value: InvoiceDetailInfo) {
        val titleColor = resources.getColor(R.color.white, theme)
        initTitle(
            when (value.status ?: 1) {
                2 -> "已开票"
                else -> "待开票"
            }, titleColor, titleColor
        )
        // Row order here is the display order. Every row is always present, with a dash standing
        // in for missing values.
        val dataList = mutableListOf<Pair<String, String>>()
        dataList.add("发票类型" to when (value.invoicesType ?: 1) {
            1 -> "增值税电子普通发票"
            else -> "增值税电子专用发票"
        })
        dataList.add("公司名称" to fetchStr(value.invoicesCompanyName))
        dataList.add("公司税号" to fetchStr(value.invoicesTaxNum ?: ""))
        dataList.add("银行账户" to fetchStr(value.bankAccount ?: ""))
        dataList.add("开户银行" to fetchStr(value.bankName ?: ""))
        dataList.add("注册地址" to fetchStr(value.registeredAddress ?: ""))
        dataList.add("公司电话" to fetchStr(value.officeNumber ?: ""))
        dataList.add("收票手机" to fetchStr(value.receiveMobile ?: ""))
        dataList.add("收票邮箱" to fetchStr(value.receiveEmail ?: ""))
        mAdapter.setNewData(dataList)

        // The old footer is removed before a new one is added, so repeated emissions do not stack
        // footers.
        if (value.picUrlList != null && value.picUrlList.isNotEmpty()) {
            mAdapter.removeAllFooterView()
            val footerView = InvoiceDetailFooterView(this, null, 0)
            footerView.setNewData(value.picUrlList.toMutableList())
            mAdapter.addFooterView(footerView)
        }
    }

    /**
     * StringUtils.isEmpty is true for both null and "", so the !! is reached only with a non-empty
     * string.
     */
    private fun fetchStr(string: String?): String {
        return if (StringUtils.isEmpty(string)) "—" else string!!
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // A missing or empty extra skips the request, leaving the list empty.
        val params = intent.getStringExtra("param") ?: ""
        if (!StringUtils.isEmpty(params)) {
            viewModel.getOrderInvoiceDetail(this, params)
        }
    }
}

/*
 * Shows the detail screen for one refund. It takes the order and refund ids from the launching
 * intent and asks the view model to load the refund detail and the return address. The screen is
 * rebuilt each time the detail LiveData emits. Each rebuild replaces the embedded fragment,
 * rebuilds the progress steps, retitles the toolbar and picks the action for the bottom button.
 * That button either cancels the refund or submits logistics through the view model.
 */
package com.belsalia.mall.ui.order.refund

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.bean.MyStepInfoBean
import com.belsalia.mall.bean.RefundDetailBean
import com.belsalia.mall.bean.RefundProgressBean
import com.belsalia.mall.databinding.ActivityRefundDetailBinding
import com.belsalia.mall.ui.model.RefundDetailViewModel
import com.belsalia.mall.ui.order.getStatusStr
import com.belsalia.mall.ui.order.hideOrShowViews
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.StatusBarUtils

class RefundDetailActivity : BaseActivity() {
    private lateinit var viewModel: RefundDetailViewModel
    private lateinit var binding: ActivityRefundDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is obtained before super.onCreate, so it is already set if the base
        // class's setup steps use it.
        viewModel = ViewModelProvider(this).get(RefundDetailViewModel::class.java)
        super.onCreate(savedInstanceState)
        // Both loads start once super.onCreate returns. Their results arrive through the LiveData
        // observed in setListener.
        viewModel.fetchRefundDetail(this)
        viewModel.getRefundAddressResp(this)
    }

    override fun doSetContentView() {
        binding = ActivityRefundDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        initToolBar()
    }

    override fun setListener() {
        //退款单详情，所有订单数据
        viewModel.refundDetailLiveData.observe(this, Observer {
            inflate(it)
        })

        binding.btnHandle.setOnClickListener{
            // handleFlag is set by initBottom and stays -1 until a pending detail applies, so a
            // click before then does nothing.
            when(handleFlag) {
                //取消退款
                0->{
                    viewModel.cancelRefund(this)
                }
                //提交物流
                1-> submitLogistics()
            }
        }

        viewModel.refundAddressLiveData.observe(this, Observer {
            binding.refundReturnAddress.setData(it)
        })
    }
    
    //提交物流
    private fun submitLogistics() {
        // The express company is checked before the tracking number, so only the first missing
        // field is reported and no request is sent.
        if (viewModel.expressInfoLiveData.value == null) {
            ToastUtil.showShortToastCenter("请选择物流公司")
            return
        }
        if (viewModel.expressNoLiveData.value.isNullOrEmpty()) {
            ToastUtil.showShortToastCenter("请填写物流单号")
            return
        }
        viewModel.submitLogistics(this)


    }


    /**
     * -1 means no action, 0 means cancel refund and 1 means submit logistics. Only initBottom
     * changes it.
     */
    private var handleFlag = -1
    /**
     * The bottom bar is visible only when status is 0 and userUpdate is 0 or 1. For example,
     * status 0 with userUpdate 1 gives the button text 提交物流 and flag 1. Status 2 hides the bar and
     * leaves the flag as it was.
     */
    private fun initBottom(value: RefundDetailBean) {
        var isHandle = false
        if (value.status == 0) {
            when (value.userUpdate) {
                0, 1 -> {
                    isHandle = true
                }
            }
        }
        hideOrShowViews(isHandle, binding.llBottom)
        if (value.status == 0) {
            when (value.userUpdate) {
                0 -> {
                    // 底部按钮显示：取消退款
                    binding.btnHandle.text = "取消退款"
                    handleFlag = 0
                }

                1 -> {
                    // 底部按钮显示：提交物流
                    binding.btnHandle.text = "提交物流"
                    handleFlag = 1
                }
            }
        }

    }

    private fun initToolBar() {
        //适配状态栏 ，根据状态栏高度 适配toolbar
        binding.saleToolbar.post {
            if (binding.saleToolbar == null) return@post
            val layoutParams = binding.saleToolbar.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight2(this) + UIUtils.dip2px(10)
            binding.saleToolbar.layoutParams = layoutParams
        }
    }

    override fun onClick(v: View) {

    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // These extras are written by start(). A missing extra becomes an empty string rather than
        // null.
        val orderId = intent.getStringExtra("param")?:""
        viewModel.orderId = orderId
        val refundId = intent.getStringExtra("param2")?:""
        viewModel.refundId = refundId
    }



    /**
     * This runs on every detail emission, in this order: fragment, progress panel, toolbar, bottom
     * bar.
     */
    private fun inflate(value: RefundDetailBean) {
        addFragment()
        showRefundProgress(value)
        initToolBar(value)
        initBottom(value)
    }

    private fun initToolBar(value: RefundDetailBean) {
        binding.saleToolbar.setData(
            getStatusStr(value.status), "退款原因：${value.refundWhy}",
            resources.getColor(R.color.white, theme)
        ) { finish() }
    }

    private fun showRefundProgress(value: RefundDetailBean) {
        //已经取消
        if (value.status == 4 || value.status == 5) {
            binding.llRefundCancel.visibility = View.VISIBLE
            binding.llRefundProgress.visibility = View.GONE
            binding.tvRefundStatus.text = "你已取消退款"
        } else {
            binding.llRefundCancel.visibility = View.GONE
            binding.llRefundProgress.visibility = View.VISIBLE
            //展示退款进度
            binding.refundProgress.setData(setReturnGoodsStep(value))
            //展示退货地址
            binding.refundReturnAddress.visibility = if (value.userUpdate == 1) View.VISIBLE else View.GONE
        }
    }

    private fun addFragment() {
        // Any fragment already under this tag is removed first, so repeated detail emissions do
        // not stack fragments in fl_refund_detail. commitAllowingStateLoss lets the transaction
        // run even after state has been saved.
        var fragment = supportFragmentManager.findFragmentByTag("RefundDetailFragment")
        if(null!=fragment){
            //将fragment从container中移除
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        fragment =RefundDetailFragment.newInstance()
        supportFragmentManager.beginTransaction().add(R.id.fl_refund_detail,fragment,"RefundDetailFragment").show(fragment).commitAllowingStateLoss()
    }


    /**
     * Each server progress entry becomes a step of type 0. For a pending refund (status 0),
     * upcoming placeholder steps of type 1 are added after them. For example, RETURN_PRODUCT with
     * 2 entries gains 退回商品 and 退款成功, giving 4 steps, while 3 entries gain only 退款成功. Any other
     * refund type with 1 or 2 entries gains 退款成功. All other sizes and statuses show only the
     * server entries.
     */
    private fun setReturnGoodsStep(refundDetailBean: RefundDetailBean): List<MyStepInfoBean> {
        val progress1 = RefundProgressBean("", "", "退回商品", "", "", -1, 0)
        val progress2 = RefundProgressBean("", "", "退款成功", "", "", -1, 0)
        val list = mutableListOf<MyStepInfoBean>()
        val progress = refundDetailBean.progress
        progress.forEach {
            list.add(MyStepInfoBean(0, it))
        }

        when{
            refundDetailBean.status == 0 ->{
                when(refundDetailBean.refundType){
                    //退货退款
                    "RETURN_PRODUCT" ->{
                        when {
                            progress.size ==2 ->{
                                list.add(MyStepInfoBean(1, progress1))
                                list.add(MyStepInfoBean(1, progress2))
                            }
                            progress.size ==3 ->{
                                list.add(MyStepInfoBean(1, progress2))
                            }
                        }
                    }
                    //仅退款
                    else ->{
                        when{
                            progress.size == 2 ->{
                                list.add(MyStepInfoBean(1, progress2))
                            }
                            progress.size == 1 ->{
                                list.add(MyStepInfoBean(1, progress2))
                            }
                        }
                    }
                }
            }
        }
        return list
    }

    companion object {
        /**
         * The extras written here are the ones processLogic reads back into the view model.
         */
        fun start(context: Context, orderId: String, refundId: String) {
            val intent = Intent(context, RefundDetailActivity::class.java)
            intent.putExtra("param", orderId)
            intent.putExtra("param2", refundId)
            context.startActivity(intent)

        }
    }
}

/*
 * Shows a refund summary and then submits the refund request. The summary comes from a
 * RefundConfirmBeanResp that arrives as JSON in the "param" intent extra. processLogic parses the
 * extra into response, and onCreate fills the product list, refund total and optional deduction
 * rows from it. doRefund sends response's refundRes to MallApi.doRefund and, on success, opens
 * OrderDetailActivity for the same order. response is the only state these methods share, so a
 * null response gives an empty list and zero amounts.
 */
package com.belsalia.mall.ui.order.refund

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.bean.RefundConfirmBeanResp
import com.belsalia.mall.databinding.ActivityRefundCalcBinding
import com.belsalia.mall.http.CommonResponse
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.ui.order.OrderDetailActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.utils.DialogUtil
import com.belsalia.mall.utils.StatusBarUtils
import com.belsalia.mall.utils.Util
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.utils.toColor
import com.belsalia.mall.view.pop.VipInfoPopup
import android.content.Intent
import kotlin.math.abs

class RefundCalcActivity : BaseActivity(){
    private lateinit var binding: ActivityRefundCalcBinding
    private lateinit var popupWindow: VipInfoPopup

    /**
     * Created on first access and attached to rvCalc in initView. onCreate supplies its rows from
     * response.
     */
    private val calcAdapter: RefundCalcAdapter by lazy {
        RefundCalcAdapter()
    }

    /**
     * Parsed refund preview. It stays null when the "param" extra is missing or empty.
     */
    var response : RefundConfirmBeanResp? = null

    override fun doSetContentView() {
        binding = ActivityRefundCalcBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initToolBar() {
        // Posted so it runs after layout. It then adds the status bar height as a top margin, so
        // the container's content starts below the status bar.
        binding.flContainer.post {
            if (binding.flContainer != null) {
                // 获取状态栏高度
                val params =
                    binding.flContainer.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = StatusBarUtils.getStatusBarHeight2(this)
                // 重新设置布局参数
                binding.flContainer.layoutParams = params
            }
        }
    }

    override fun initView() {

        initToolBar()

        initTitle("我要退款", toColor(this, R.color.white), toColor(this, R.color.white))
        ViewUtils.setBackgroundDrawable(binding.ivBg,
            DrawableUtils.makeGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(0xff1084d1.toInt(), 0xff1084d1.toInt(), 0xa11084d1.toInt(), 0x00056de5)
            )
        )

        val rec = binding.rvCalc
        rec?.layoutManager = LinearLayoutManager(this)
        rec?.adapter = calcAdapter

        // The popup is created only here and shown only from btnFullDiscount's click handler, so
        // this lateinit field must be set before that click arrives.
        popupWindow = VipInfoPopup(this).apply {
            setTitle("退款后，订单已低于满额特惠标准，将扣除特惠商品的优惠差价。")
        }
    }

    override fun onClick(v: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If response is still null here, the adapter receives null and both amounts fall back to
        // 0.0.
        calcAdapter.setNewData(response?.data?.refundProductList)
        binding.tvRefundFee.setAmount(response?.data?.refundAmount?.toDouble() ?: 0.0)
        // deductAmount controls both deduction rows: 0 hides them. For example, 12.5 shows "¥"
        // with 12.5, and -12.5 shows "-¥" with 12.5. The absolute value is always passed, so the
        // sign comes only from the prefix.
        val direction = response?.data?.deductAmount ?: 0f

        if(direction == 0f){
            binding.rlFullDiscount.visibility = View.GONE
            binding.rlShouldReturn.visibility = View.GONE
        } else {
            val sign = if(direction > 0f) "¥" else "-¥"
            binding.rlFullDiscount.visibility = View.VISIBLE
            binding.rlShouldReturn.visibility = View.VISIBLE
            binding.tvFullDiscountFee.setAmount(abs(direction) , sign)
            // The should-refund amount is set only when a deduction exists, because its row is
            // hidden otherwise.
            binding.tvShouldReturn.setAmount(response?.data?.shouldRefundAmount?.toDouble() ?: 0.0)
        }
    }

    override fun setListener() {
        binding.callForService.setOnClickListener {
            DialogUtil.showCustomDialog(this, "000-00000000",
                "每周一至周五 9:00—17:00", R.drawable.ic_contact_service) { dialog, which ->

            }
        }

        binding.btnNext.setOnClickListener {
            doRefund()
        }

        binding.btnFullDiscount.setOnClickListener {
            popupWindow.showUpWindow(it)
        }
    }

    private fun doRefund(){

        // Any product with a refund count of zero or less blocks submission with a toast. A null
        // refundRes or product list becomes an empty list and passes this check.
        val refundRes = response?.data?.refundRes
        val invalid = refundRes?.refundProductRes?.filter {
            it.refundNum <= 0
        } ?: listOf()

        if(invalid.isNotEmpty()){
            ToastUtil.showShortToast("退款数量不能为0")
            return
        }

        val map = Util.convertToMap(refundRes)
        MallApi.doRefund(map)
            .subscribe(object : CustomSubscriber<CommonResponse>(this){
                override fun onSuccess(res: CommonResponse) {
                    val intent = Intent(this@RefundCalcActivity, OrderDetailActivity::class.java)
                    // CLEAR_TOP finishes every activity above an existing OrderDetailActivity in
                    // the task. When one is there, this screen is removed from the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("param", response?.data?.refundRes?.orderId)
                    startActivity(intent)
                }
            })
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string and leaves response null. Malformed JSON makes
        // Gson throw.
        val json = intent.getStringExtra("param")?.toString() ?: ""

        if(json.isNotEmpty()){
            response = Gson().fromJson(json, RefundConfirmBeanResp::class.java)
        }
    }
}

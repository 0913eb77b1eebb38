/*
 * Shows a VIP product's detail screen. It hosts VipGoodsDetailFragment in the container, asks
 * GoodsDetailViewModel to load the product, and restyles the action button from the loaded
 * receiveFlag. The product id comes from the "param" extra and is stored on the view model in
 * processLogic; an empty extra finishes the screen instead. Tapping the button opens
 * GoodsPayActivity with a JSON GoodsPayParamBean, but only while the loaded product's receiveFlag
 * is 1.
 */
package com.belsalia.mall.ui.user.vip

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.ActivityVipGoodDetailBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.goods.GoodsDetailViewModel
import com.belsalia.mall.ui.goods.pay.GoodsPayActivity
import com.belsalia.mall.ui.goods.pay.GoodsPayParamBean
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils

/**
 * 会员商品详情
 */
class VipGoodDetailActivity : BaseActivity() {
    /**
     * The binding is created on first access. doSetContentView makes its root the content view, so
     * every later view lookup goes through this same instance.
     */
    private val binding by lazy { ActivityVipGoodDetailBinding.inflate(layoutInflater) }
    private val viewModel by lazy {
        ViewModelProvider(this).get(GoodsDetailViewModel::class.java)
    }

    override fun doSetContentView() {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLight(true)
        viewModel.getVipGoodDetail(this)
    }

    override fun initView() {
        val textWhiteColor = resources.getColor(R.color.white, theme)
        initTitle("返回", textWhiteColor, textWhiteColor)

        val detailFragment: BaseFragment = VipGoodsDetailFragment.newInstance()
        // The tag check stops a fragment restored after recreation from being added a second time.
        // commitAllowingStateLoss lets the commit run even after state was saved, at the cost of
        // the commit possibly being lost.
        if (supportFragmentManager.findFragmentByTag("goodsDetail") == null) supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, detailFragment, "goodsDetail")
            .show(detailFragment)
            .commitAllowingStateLoss()
    }

    override fun setListener() {
        binding.flBack.setOnClickListener {
            onBackPressed()
        }
        viewModel.productLiveData?.observe(this, Observer {
            inflateView(it)
        })
        binding.btnHandle.setOnClickListener {
            // This reads the LiveData's current value. Before any data has arrived it is null, so
            // receiveFlag falls back to -1 and the click does nothing.
            val data = viewModel.productLiveData.value
            val receiveFlag = data?.receiveFlag ?: -1
            if (receiveFlag != 1) {
                return@setOnClickListener
            }
            val intent = Intent(this, GoodsPayActivity::class.java)
            val bean = GoodsPayParamBean()
            bean.mallVipProductId = viewModel.productID
            bean.fromType = 4
            intent.putExtra("goodsPayParams", GsonUtils.toJson(bean))
            startActivity(intent)
        }
    }

    private fun inflateView(data: QueryProductDetailResponse.Data?) {
        val receiveFlag = data?.receiveFlag

        // Only receiveFlag 1 gets the active colours and the price text. For example, flag 3 gives
        // the grey style with "本月领取次数已用完". Null data or a null flag falls to the else branch and
        // shows "您已领过该商品".
        val triple = if (data != null && receiveFlag != null && receiveFlag == 1) {
            val bgColor = -798292
            val color = -10011883
            val text = getString(R.string.str_vip_good_btn, data?.proPrice ?: "")
            Triple(bgColor, color, text)
        } else {
            val bgColor = -4276546
            val color = -1
            val text = when (receiveFlag) {
                2 -> "当前等级不足"
                3 -> "本月领取次数已用完"
                4 -> "该商品已被领完"
                else -> "您已领过该商品"
            }
            Triple(bgColor, color, text)
        }

        if (TextUtils.isEmpty(triple.third)) {
            return
        }

        val btnHandle = binding.btnHandle
        // The rounded background uses a corner radius of 26dp converted to pixels, and the text
        // colour is taken from the same Triple.
        ViewUtils.setBackgroundDrawable(
            btnHandle,
            DrawableUtils.makeRoundDrawable(triple.first, UIUtils.dip2px(26))
        )
        btnHandle.setText(triple.third)
        btnHandle.setTextColor(triple.second)
    }

    override fun onClick(v: View) {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // A missing extra becomes "", so both a null and an empty id end the screen before any
        // product id is set.
        val params = intent.getStringExtra("param") ?: ""
        if (TextUtils.isEmpty(params)) {
            ActivityUtils.finishActivity(this)
            return
        }
        viewModel.productID = params
    }

}

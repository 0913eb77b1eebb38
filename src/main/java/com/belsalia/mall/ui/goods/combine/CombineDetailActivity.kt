/*
 * Shows one combination-purchase bundle as a page with a header, a list of products whose
 * quantities can be edited, an optional gift list attached as a footer, a running total, a
 * free-shipping hint and a buy button. processLogic stores the bundle id from the intent on the
 * view model and requests both the detail and the mix info. The observers registered in
 * setListener turn those results into views. A quantity change goes through
 * viewModel.addCombineToCart, and its result patches the row; when the result's third value is
 * true, fetchMixInfo runs again and refreshes the total, the buy state and the shipping hint.
 * buyBtnResult is the state shared by the mix-info observer, inflateBuyBtn and the buy click
 * handler.
 */
package com.belsalia.mall.ui.goods.combine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.CombineDetailInfoResp.CombineDetailInfo
import com.belsalia.mall.bean.CombineFeeResp
import com.belsalia.mall.bean.CombineInfo
import com.belsalia.mall.bean.OrderProduct
import com.belsalia.mall.databinding.ActivityCombineDetailBinding
import com.belsalia.mall.databinding.LayoutCombineDetailProductFooterBinding
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.ui.goods.pay.GoodsPayActivity
import com.belsalia.mall.ui.goods.pay.GoodsPayParamBean
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.StatusBarUtils
import com.belsalia.mall.utils.Util
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.recyclerview.decoration.DividerItemDecoration
import com.belsalia.mall.view.textview.AwesomeTextView
import com.belsalia.mall.view.textview.BabushkaText

/**
 * 组合购详情
 */
class CombineDetailActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener {

    private lateinit var binding: ActivityCombineDetailBinding
    /**
     * Tracks whether the soft keyboard is currently treated as open. The keyboard listener in
     * setListener flips it so that onSoftKeyBoardHide runs once per open-then-close cycle.
     */
    private var isShowSoftInput = false
    private val viewModel by lazy {
        ViewModelProvider(this).get(CombineDetailVM::class.java)
    }
    /**
     * Overwritten from conditionResp.result on every mix-info update, and only the value 1 lets a
     * buy click proceed. Any value other than 1 or 2 shows the purchase-limit label.
     */
    private var buyBtnResult = 2 // 2 未满足组合条件; 1 可以下单

    /**
     * Product rows whose num fields are summed by setFee and updated in place by the
     * addToCartLiveData observer.
     */
    private val goodAdapter by lazy {
        CombineDetailGoodAdapter(false)
    }

    /**
     * Gift rows, created with the flag set to true; this list lives inside the footer view rather
     * than directly in the page's RecyclerView.
     */
    private val giftAdapter by lazy {
        CombineDetailGoodAdapter(true)
    }

    /**
     * Inflated once from onCreate; its root becomes a footer of goodAdapter only when the detail
     * reports gifts.
     */
    private lateinit var mFooterViewBinding: LayoutCombineDetailProductFooterBinding

    override fun doSetContentView() {
        binding = ActivityCombineDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolBar()
        inflateFooterView()
    }

    private fun initToolBar() {
        setStatusBarLight(true)
        val lp = binding.toolbar.layoutParams as LinearLayout.LayoutParams
        lp.topMargin = StatusBarUtils.getStatusBarHeight2(this)
        binding.toolbar.layoutParams = lp
    }

    /**
     * Inflated without a parent, so that inflateView can use root.parent to tell whether the
     * footer is already attached. The gift list gets a vertical layout with a 1dp divider inset
     * 12dp on each side.
     */
    private fun inflateFooterView() {
        val context: Context = this
        mFooterViewBinding = LayoutCombineDetailProductFooterBinding.inflate(LayoutInflater.from(context))

        ViewUtils.setBackgroundDrawable(
            mFooterViewBinding.tvGiftRule,
            DrawableUtils.makeRoundDrawable(-919298, UIUtils.dip2px(4))
        )

        val linearLayoutManager = LinearLayoutManager(context)
        val rv = mFooterViewBinding.rvGift
        rv.layoutManager = linearLayoutManager
        val margin = UIUtils.dip2px(12)
        val dividerItemDecoration = DividerItemDecoration(
            DrawableUtils.makeDividerHorizontal(
                UIUtils.dip2px(1),
                margin,
                margin,
                -789517
            )
        )
        rv.addItemDecoration(dividerItemDecoration)
        rv.adapter = giftAdapter
    }

    /**
     * Builds the free-shipping hint or hides llBaoyouTip. The hint is hidden when there is no
     * default address, when the summed product quantity is 0 (a null num counts as 0), or when
     * expressPriceFlag is not 1. A null resp returns without touching visibility, so the previous
     * hint stays on screen.
     */
    private fun setFee(resp: CombineFeeResp?) {
        if (resp == null) {
            return
        }

        if (!resp.hasDefaultAddress) {
            binding.llBaoyouTip.visibility = View.GONE
            return
        }

        // 商品数量
        val goodsNum = goodAdapter.data.sumOf {
            it.num ?: 0
        }
        if (goodsNum == 0) {
            binding.llBaoyouTip.visibility = View.GONE
            return
        }

        val flag = resp.data
        if (flag == null || flag.expressPriceFlag != 1) {
            binding.llBaoyouTip.visibility = View.GONE
            return
        }

        binding.llBaoyouTip.visibility = View.VISIBLE
        // Clears the previously added pieces, so that repeated mix-info updates replace the text
        // instead of appending to it.
        binding.tvFee.reset()

        val list = ArrayList<BabushkaText.Piece>()
        // A shortfall of zero or less gives the single "threshold met" piece. Otherwise three
        // pieces are added; for example, a shortfall of 15 shows the lead-in text, then 15 in the
        // highlight color, then the rest of the sentence.
        if (flag.freeShippingShortfall <= 0) {
            list.add(
                Util.createPiece(
                    this@CombineDetailActivity, "| 当前金额（未计算折扣、优惠券）已满足包邮门槛",
                    R.color.title_333333,
                    R.dimen.sp_12
                )
            )
        } else {
            // 相差
            val piece1 = Util.createPiece(
                this@CombineDetailActivity, "| 还差",
                R.color.title_333333,
                R.dimen.sp_12
            )

            val piece2 = Util.createPiece(
                this@CombineDetailActivity, "${flag.freeShippingShortfall}",
                R.color.color_e33a36,
                R.dimen.sp_12,
            )

            val piece3 = Util.createPiece(
                this@CombineDetailActivity, "元（未计算折扣、优惠券）包邮",
                R.color.title_333333,
                R.dimen.sp_12,
            )

            list.add(piece1)
            list.add(piece2)
            list.add(piece3)
        }

        var len = list.size
        for (index in 0 until len) {
            binding.tvFee.addPiece(list[index])
        }
        // The added pieces are only rendered after display is called, so this must follow the
        // addPiece loop.
        binding.tvFee.display()

    }

    /**
     * Maps buyBtnResult to a label and a background color. It is called once from initView with
     * the initial value 2, and again after each mix-info update. When conditionResp is null the
     * observer stores 0, which falls through to the else branch and shows the purchase-limit text.
     */
    private fun inflateBuyBtn() {
        // 不能下单 超出限购数量
        // 未满足组合条件
        val valuePair = when (buyBtnResult) {
            1 -> {
                // 可以下单
                Pair("立即采购", -15694639)
            }

            2 -> {
                // 未满足条件
                Pair("未满足组合条件", -5131855)
            }

            else -> {
                Pair("超出限购数量", -5131855)
            }
        }

        // Changes only the look of the button; whether a click does anything is decided in the
        // btnBuy listener.
        binding.btnBuy.setText(valuePair.first)
        ViewUtils.setBackgroundDrawable(
            binding.btnBuy,
            DrawableUtils.makeRoundDrawable(valuePair.second, UIUtils.dip2px(22))
        )
    }

    /**
     * A null detail is ignored, so the earlier content stays. The gift list and footer are filled
     * only when gift equals 1, and the root.parent check keeps the same footer view from being
     * added to the adapter a second time on a later emission.
     */
    private fun inflateView(info: CombineDetailInfo?) {
        if (info == null) {
            return
        }

        binding.headerView.run {
            Glide.with(this@CombineDetailActivity)
                .load(info.headImageUrl)
                .transform(RoundedCorners(10.toPx()))
                .into(ivHead)
            tvCombineName.text = info.name
            tvEndTime.text = getString(R.string.str_combine_end_time, info.endTime)
            // A null rules value is passed as an empty list, so inflateData always receives a
            // list.
            combineRule.inflateData(info.rules ?: emptyList())
        }

        goodAdapter.setNewData(info.mixProductList)
        if (info.gift == 1) {
            giftAdapter.setNewData(info.giftProductList)
            mFooterViewBinding.tvGiftRule.text = "*" + info.giftRule
            // 有赠品时在商品列表底部展示赠品
            if (mFooterViewBinding.root.parent == null) {
                goodAdapter.addFooterView(mFooterViewBinding.root)
            }
        }

    }

    override fun initView() {
        initTitle("组合包详情")
        val margin = UIUtils.dip2px(12)
        binding.rvCombineGood.run {
            layoutManager = LinearLayoutManager(this@CombineDetailActivity)
            // Callback held by the adapter; it receives a row item and the entered count text.
            // Only non-negative integers reach addCombineToCart: "3" sends 3, while "-1" or "abc"
            // is logged and dropped.
            goodAdapter.counterInitializer = { item, opuNum ->
                val num = opuNum.toIntOrNull()
                if (num != null && num >= 0) {
                    viewModel.addCombineToCart(this@CombineDetailActivity, item.mallProductId, num)
                } else {
                    LogHelper.w(TAG, "ignore invalid combine goods count $opuNum")
                }
            }
            addItemDecoration(
                DividerItemDecoration(
                    DrawableUtils.makeDividerHorizontal(
                        UIUtils.dip2px(1),
                        margin,
                        margin,
                        -789517
                    ),
                    true
                )
            )
            adapter = goodAdapter
            // Rounds only the top corners of the list background, whereas the header block below
            // gets all corners rounded.
            ViewUtils.setBackgroundDrawable(
                this, DrawableUtils.makeRoundDrawable(
                    Color.WHITE, UIUtils.dip2px(10),
                    AwesomeTextView.ViewGroupPosition.TOP
                )
            )
        }

        ViewUtils.setBackgroundDrawable(
            binding.headerView.llCombineDetailTop, DrawableUtils.makeRoundDrawable(
                Color.WHITE, UIUtils.dip2px(10),
            )
        )
        // Does nothing unless buyBtnResult is 1. Otherwise it sends the bundle to GoodsPayActivity
        // as a GoodsPayParamBean with fromType 9 and OrderProduct(1, mallMixId), serialized to
        // JSON under "goodsPayParams".
        binding.btnBuy.setOnClickListener {
            if (buyBtnResult != 1) {
                return@setOnClickListener
            }

            val bean = GoodsPayParamBean().apply {
                fromType = 9
                orderProduct = OrderProduct(1, viewModel.mallMixId)
            }

            val intent = Intent(this@CombineDetailActivity, GoodsPayActivity::class.java)
            intent.putExtra("goodsPayParams", GsonUtils.toJson(bean))
            startActivity(intent)
        }

        inflateBuyBtn()

        // Both lists share onItemClick, which opens the product detail page for the clicked row.
        goodAdapter.onItemClickListener = this
        giftAdapter.onItemClickListener = this
    }

    override fun setListener() {
        viewModel.mixOrderDetailLiveData.observe(this) {
            inflateView(it)
        }

        // The triple carries the product id, the new count, and whether to refetch the mix info.
        // Only the first row with a matching id is updated; an unknown id changes nothing, but the
        // whole list is still redrawn.
        viewModel.addToCartLiveData.observe(this) {
            // 加减购物车之后, 更新商品数量, 金额
            goodAdapter.data.find { e ->
                e.mallProductId == it.first
            }?.num = it.second

            goodAdapter.notifyDataSetChanged()
            if (it.third) {
                viewModel.fetchMixInfo()
            }
        }

        // A null totalPrice shows 0, and a null priceResp leaves the displayed amount as it was.
        // The buy state and the fee hint are then refreshed from the same response.
        viewModel.mixInfoLiveData.observe(this) {
            if (it.priceResp != null) {
                // 刷新金额
                binding.tvRealPay.setAmount((it.priceResp?.totalPrice ?: "0").toDouble())
            }
            buyBtnResult = it.conditionResp?.result ?: 0
            inflateBuyBtn()
            setFee(it.feeResp)
        }

        // 监听软键盘高度变化, 软键盘收起时处理输入的商品数量
        window?.let { win ->
            KeyboardUtils.registerSoftInputChangedListener(win) { height ->
                LogHelper.i(
                    TAG,
                    "onSoftInputChanged " + height + " isShowSoftInput " + isShowSoftInput
                )

                // The keyboard counts as opened when the height exceeds 100 and as closed when it
                // drops to 0 or below. For example, heights 0, 800, 0 trigger one
                // onSoftKeyBoardHide call, while heights between 1 and 100 change nothing.
                if (isShowSoftInput && height <= 0) {
                    isShowSoftInput = false
                    onSoftKeyBoardHide()
                }

                if (!isShowSoftInput && height > 100) {
                    isShowSoftInput = true
                }
            }
        }
    }

    /**
     * Finds the quantity EditText in each row that currently has a view and passes it to
     * goodAdapter.onKeyboardHide, stopping at the first row for which that call returns true. When
     * no row is visible, the first position is -1 and the method returns early.
     */
    private fun onSoftKeyBoardHide() {
        val layoutManager: LinearLayoutManager =
            binding.rvCombineGood.layoutManager as LinearLayoutManager

        // 获取可视范围内第一个View的Item坐标
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // 获取可视范围内最后一个View的Item坐标
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        LogHelper.i(
            TAG,
            "onSoftKeyBoardHide firstVisiblePosition $firstVisiblePosition lastVisiblePosition $lastVisiblePosition"
        )

        if (firstVisiblePosition < 0 || lastVisiblePosition < firstVisiblePosition) {
            return
        }

        for (i in 0 until goodAdapter.data.size) {
            if (goodAdapter.data[i] == null) {
                continue
            }

            // Rows that are not laid out have no view, so they are skipped.
            val itemView = layoutManager.findViewByPosition(i) ?: continue
            val editText = itemView.findViewById<EditText>(R.id.tv_count) ?: continue
            if (goodAdapter.onKeyboardHide(goodAdapter.data[i], editText)) {
                return
            }
        }

    }

    /**
     * A missing "mallId" extra becomes an empty string. The id is stored on the view model before
     * both fetches because fetchMixInfo takes no argument and the buy click reads the same field.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        val mallMixId = intent.getStringExtra("mallId") ?: ""
        viewModel.mallMixId = mallMixId

        viewModel.fetchCombineDetail(this)
        viewModel.fetchMixInfo()
    }

    override fun onClick(v: View?) {
    }

    /**
     * Treats rows from either adapter as CombineGoodInfo and opens GoodsDetailActivity with the
     * row's mallProductId.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.data?.get(position)
        item as CombineInfo.CombineGoodInfo?
        GoodsDetailActivity.toDetail(this, item!!.mallProductId)
    }

    companion object {
        /**
         * Puts mallId under "mallId", the key processLogic reads; a null id reaches the page and
         * is turned into an empty string there.
         */
        fun startActivity(context: Context, mallId: String?) {
            val intent = Intent(context, CombineDetailActivity::class.java)
            intent.putExtra("mallId", mallId)
            context.startActivity(intent)
        }
    }
}

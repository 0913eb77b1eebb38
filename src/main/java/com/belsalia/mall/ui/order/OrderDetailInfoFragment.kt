/*
 * Shows the details of one order, read from an OrderDetailViewModel that is shared with the host
 * activity. doBinding inflates the layout, and initView wires two non-scrolling lists to their
 * adapters. setListener then observes the order detail and refund LiveData. Each posted order
 * detail runs through onRespDataChange, which fills the text fields, shows or hides the discount,
 * coupon and VIP rows, and refreshes both product lists. The refund LiveData adds or removes an
 * OrderRefundListFragment as a child fragment.
 */
package com.belsalia.mall.ui.order

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentOrderDetailInfoBinding
import com.belsalia.mall.http.bean.OrderDetailResp
import com.belsalia.mall.http.bean.OrderDetailResp.Data.CompaniesDTO.ProductsDTO
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.Util
import com.belsalia.mall.view.recyclerview.decoration.DividerItemDecoration

class OrderDetailInfoFragment : BaseFragment() {

    /**
     * Set only by doBinding; any access before that throws UninitializedPropertyAccessException,
     * so doBinding must run before initView, setListener and the observers.
     */
    private lateinit var binding: FragmentOrderDetailInfoBinding

    private val listAdapter: OrderDetailListAdapter by lazy {
        OrderDetailListAdapter(null)
    }

    private val discountAdapter: OrderDetailFullDiscountProductAdapter by lazy {
        OrderDetailFullDiscountProductAdapter()
    }

    /**
     * Scoped to requireActivity(), so this fragment gets the same instance as the activity and its
     * other fragments. The first access must happen while the fragment is attached, or
     * requireActivity throws.
     */
    private val orderDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(OrderDetailViewModel::class.java)
    }

    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentOrderDetailInfoBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun initView() {
        // Must run before the adapter is attached at the adapter assignment below, because
        // RecyclerView rejects a change to stable ids once the adapter has observers.
        listAdapter.setHasStableIds(true)
        binding.rvBuyList.run {
            // Vertical scrolling is turned off, so this RecyclerView never scrolls its own rows.
            layoutManager = object : LinearLayoutManager(requireActivity()) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            addItemDecoration(DividerItemDecoration(DrawableUtils.makeDividerHorizontal(UIUtils.dip2px(1),0,0, -0xc0c0d),UIUtils.dip2px(1),false,false))
            adapter = listAdapter
        }
        binding.rvFullDiscount.run {
            layoutManager = object : LinearLayoutManager(requireActivity()) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            addItemDecoration(DividerItemDecoration(DrawableUtils.makeDividerHorizontal(UIUtils.dip2px(1),0,0, -0xc0c0d),UIUtils.dip2px(1),false,false))
            adapter = discountAdapter
        }
    }

    override fun processLogic() {

    }

    override fun setListener() {
        orderDetailViewModel.orderDetailLiveData.observe(viewLifecycleOwner, { data: OrderDetailResp.Data? ->
            onRespDataChange(data)
        })

        // A non-empty refund list adds the refund child fragment; null or empty removes it.
        orderDetailViewModel.refundRespLiveData.observe(viewLifecycleOwner, {
            addSaleRefundListToView(!it.isNullOrEmpty())
        })

        binding.tvCopy.setOnClickListener {
            val clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Does nothing if the copy button is tapped before any order detail has been posted.
            val orderNo = (orderDetailViewModel.orderDetailLiveData.value ?: return@setOnClickListener).orderNo
            //创建ClipData对象
            //第一个参数只是一个标记，随便传入。
            //第二个参数是要复制到剪贴版的文字。
            val clipData = ClipData.newPlainText("label", orderNo)

            //传入clipdata对象.
            clipboardManager.setPrimaryClip(clipData)
            ToastUtil.showShortToastCenter("复制成功")
        }
        listAdapter.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                R.id.tv_add_ship_cart -> {
                    // The tapped row is read from the adapter's current data at that position.
                    val dto: OrderDetailResp.Data.CompaniesDTO.ProductsDTO = listAdapter.data[position]

                    orderDetailViewModel.addToShopCart(activity, dto.productId, getMinNumber(dto));
                }
            }
        }
        //itemviewList点击跳转详情界面
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val dto: ProductsDTO = listAdapter.data[position]
            dto.let { GoodsDetailActivity.toDetail(activity,dto.productId) }
        }
        //满减商品点击跳转详情界面
        discountAdapter.setOnItemClickListener { adapter, view, position ->
            val goodsBean = discountAdapter.getItem(position)
            if (goodsBean != null) GoodsDetailActivity.toDetail(context, goodsBean.productId.toString()
            )
        }
    }
    /**
     * A minQuantity of 0 or below falls back to 1, so 0 gives 1 and 5 gives 5. A null minQuantity
     * throws NullPointerException through the !! operator.
     */
    fun getMinNumber(productData: ProductsDTO): Int {
        return if (productData.minQuantity!! > 0) productData.minQuantity!! else 1
    }

    override fun onClick(v: View?) {

    }

    @SuppressLint("SetTextI18n")
    private fun onRespDataChange(data: OrderDetailResp.Data?) {
        if (data == null) return
        // Only the first company's remark is shown; the placeholder text covers a missing company
        // list or an empty remark.
        binding.tvMark.text = if (!data.companies.isNullOrEmpty() && !TextUtils.isEmpty(data.companies!![0].remark)) {
            data.companies!![0].remark
        }else{
            "未填写订单备注"
        }
        //商品总金额
        binding.tvContentPrice.text = data?.originalPrice.toString()
        //运费
        binding.tvShippingFee.text = data?.expressPrice.toString()
        binding.tvOrderNo.text = data?.orderNo

        binding.tvOrderTime.text = data?.addTime

        // Both a null followPdfPrint and any non-zero value give the first text; only exactly 0
        // gives the second.
        binding.tvNeedPdf.text = if (data?.followPdfPrint == null || data.followPdfPrint !=0  ) {
            "是"
        }else{
            "否"
        }
        //订单总价
        binding.tvPricePay.text = data?.orderPrice
        //总优惠
        if (!data.promotionActivityOrders.isNullOrEmpty()) {
            binding.flDiscount.visibility = View.VISIBLE
            var totalDiscount = 0f
            // Each activity adds manjianAmount multiplied by diejiaMultiple. For example, 20×2 +
            // 10×1 gives 50.0, printed in Float form. A null diejiaMultiple throws.
            data.promotionActivityOrders!!.forEach {
                totalDiscount += it.manjianAmount * it.diejiaMultiple!!
            }
            binding.tvDiscountVal.text = totalDiscount.toString()
        }else{
            binding.flDiscount.visibility = View.GONE
        }

        //优惠券
        if (data.couponRes != null) {
            binding.flCoupon.visibility = View.VISIBLE
            binding.llCouponSelected.visibility = View.VISIBLE

            // Class 2 shows discountNum with a suffix. Every other class shows money behind a
            // currency prefix, styled by UIUtils.formatPrice.
            if (data.couponRes!!.couponClass == 2) { //折价券
                binding.tvCouponVal.text = "${data.couponRes!!.discountNum}折"
            }else {
                val price = "-￥" + data.couponRes!!.money
                val authTypeStr = UIUtils.formatPrice(price, 12, 14)
                binding.tvCouponVal.text = authTypeStr
            }
        }else {
            binding.flCoupon.visibility = View.GONE
            binding.llCouponSelected.visibility = View.GONE
        }

        // The VIP row appears only when 0 < vipDiscount < 100. Both 0 and 100 hide it.
        if (data.vipDiscount != null && data.vipDiscount!! > 0 && data.vipDiscount!! < 100) {
            binding.flVipPrice.visibility = View.VISIBLE

            binding.tvVipName.text = data.mallVipLevelName + "享" + data.vipDiscount + "折"
            binding.tvVipVal.setAmount(data.vipDiscountPrice.toDouble())
        }else {
            binding.flVipPrice.visibility = View.GONE
        }
        //支付方式
        if (data.orderCategory == 1) { //在线支付
            binding.ivPayWay.visibility = View.VISIBLE
            // Only the CMB_ALI_QR wayCode selects ic_ali_18; every other value, null included,
            // selects ic_wx_18.
            if (TextUtils.equals(data.wayCode, "CMB_ALI_QR")) { //支付宝
                binding.ivPayWay.setImageResource(R.drawable.ic_ali_18)
            }else {  //微信
                binding.ivPayWay.setImageResource(R.drawable.ic_wx_18)
            }
            binding.tvPayWay.text = "在线支付"
        } else if (data.orderCategory == 2) { //线下支付
            binding.ivPayWay.visibility = View.GONE
            binding.tvPayWay.text = "线下支付"
        } else if (data.orderCategory == 3) { //账期结算
            binding.ivPayWay.visibility = View.GONE
            binding.tvPayWay.text = "账期结算"
        }

        // 全单折扣
        val list: List<ProductsDTO?> = data.companies?.firstOrNull()?.products ?: emptyList()

        // Keeps items whose giveFlag is 4. A null element throws through it!!.
        val discountList = list.filter { it!!.giveFlag == 4}
        binding.llFullDiscount.visibility = if (discountList.isNullOrEmpty()) {
            View.GONE
        }else {
            View.VISIBLE
        }
        discountAdapter.setNewData(discountList)

        // 防止重复填充
        if ((data.handOverFlag == 3 || data.handOverFlag == 4||data.handOverFlag==1) && !Util.isEmpty(listAdapter.data)) {
            return
        }
        // Items with a non-blank pwpTierRuleName are left out of the main list.
        listAdapter.setNewData(list.filter { it!!.pwpTierRuleName.isNullOrBlank() })
    }

    private fun addSaleRefundListToView(isAdd: Boolean) {
        // Any existing refund fragment is removed first, so repeated refund posts never stack two
        // copies under the same tag.
        var fragment = childFragmentManager.findFragmentByTag("OrderRefundListFragment")

        if (fragment != null) {
            // commitAllowingStateLoss lets the transaction commit even after the state has been
            // saved, at the cost of it being lost if the activity is restored.
            childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }

        if (isAdd) {
            // Uses the latest order detail. If none has been posted yet, an empty id is passed.
            val orderId = orderDetailViewModel.orderDetailLiveData.value?.orderId ?: ""
            fragment = OrderRefundListFragment.newInstance(orderId)
            childFragmentManager.beginTransaction().add(R.id.fl_sale, fragment, "OrderRefundListFragment").show(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * Returns 0 when the adapter holds no data; otherwise it returns the row count of the main
     * product list.
     */
    val listSize: Int
        get() = if (listAdapter == null || Util.isEmpty(listAdapter.data)) {
            0
        } else listAdapter.data.size

    companion object {
        /**
         * Takes no arguments, because all order data arrives through the activity-scoped
         * ViewModel.
         */
        fun newInstance(): BaseFragment {
            return OrderDetailInfoFragment()
        }
    }
}

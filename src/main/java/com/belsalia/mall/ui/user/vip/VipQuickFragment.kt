/*
 * Shows a member's monthly spending progress toward the next level above a two-column product grid
 * that can be sorted and filtered. processLogic parses the card JSON from the arguments into
 * consume and derives tagId. onViewCreated then asks the view model for categories and member data
 * and paints the header through inflate, fetchResource and the level helpers. The sort and filter
 * buttons change the view model's filterParam object and write it back, and the filterParam
 * observer then reloads page one. Product pages arrive through productListLiveData and either
 * replace or extend the list, depending on curPage, which pull-to-refresh resets or advances.
 */
package com.belsalia.mall.ui.user.vip

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.bean.VipCardInfo
import com.belsalia.mall.databinding.FragmentVipQuickBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.ui.goods.GoodsDetailActivity
import com.belsalia.mall.ui.goods.pop_dialog.GoodAddToShipCartDialog
import com.belsalia.mall.ui.home.adapter.HomeListAdapter
import com.belsalia.mall.ui.login.LoginActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.utils.GSONUtils
import com.belsalia.mall.utils.GlideImageUtil
import com.belsalia.mall.utils.SPUtil
import com.belsalia.mall.utils.Util
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.utils.dp2px
import com.belsalia.mall.utils.toColor
import com.belsalia.mall.view.pop.CategoryFilterPopUp
import com.belsalia.mall.view.refresh.PullToRefreshBase
import com.belsalia.mall.view.textview.AwesomeTextView
import com.belsalia.mall.view.textview.TextImageView
import java.math.BigDecimal

class VipQuickFragment:BaseFragment() {
    /**
     * Assigned in doBinding; every view access goes through it, so nothing may touch it before
     * that call.
     */
    private lateinit var binding:FragmentVipQuickBinding
    /**
     * Created in initView and shared by the category and brand buttons; doFilter refills it with
     * the data of whichever button was tapped.
     */
    private lateinit var filterPopUp: CategoryFilterPopUp
    /**
     * Assigned only in processLogic from the params argument; inflate reads it, so processLogic
     * must run before inflate or the lateinit access throws.
     */
    private lateinit var consume: VipCardInfo
    private val mAdapter:HomeListAdapter by lazy { HomeListAdapter() }
    /**
     * Page of the product list: 1 means the next result replaces the adapter data, and any higher
     * page appends.
     */
    private var curPage  = 1
    /**
     * Scoped to this fragment by ViewModelProvider(this), so it survives configuration changes but
     * is not shared with the host activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(VipQuickViewModel::class.java)
    }
    /**
     * Derived from consumeType in processLogic and sent with every category and product request;
     * it is 0 until then.
     */
    private var tagId  = 0
    /**
     * Filter pop-up opened last (0 category, 1 brand); -1 means none, so the first tap is never
     * treated as a toggle.
     */
    private var filterPopSelect = -1
    /**
     * Three-state counter advanced before use: 0 no sort, 1 ascending, 2 descending.
     */
    private var salesType = 0//升序 降序
    /**
     * Same three-state counter for the price button, kept apart from salesType.
     */
    private var discountType = 0//升序 降序

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both requests use tagId and inflate reads consume, so the values set in processLogic
        // must already be in place here.
        viewModel.getCategoryList(requireActivity(), 0, tagId)
        viewModel.fetchVipListInfo(requireActivity())
        inflate()
    }

    /**
     * Setting both counters to -1 makes doSort's pre-increment land on 0, which empties orderType
     * and orderWay; each doSort call writes filterParam, so a reset reloads page one twice. Filter
     * buttons only get their icons recomputed, and their stored values stay.
     */
    private fun reSetUI(){
        salesType = -1
        discountType = -1
        doSort(binding.btnSales, 0)
        doSort(binding.btnPrice, 1)
        dismiss(binding.btnCategory, 0)
        dismiss(binding.btnBrand, 1)
    }
    /**
     * Both buttons write the same orderType and orderWay fields, so the last tapped button decides
     * the order, while each keeps its own counter. Example: from salesType 0, taps give SALE_NUM
     * ASC, then SALE_NUM DESC, then both fields empty. param is the stored object changed in
     * place, so getSortRes already sees the new orderWay.
     */
    private fun doSort(view: TextImageView, type:Int){
        var param = viewModel.filterParam?.value
        if(type == 0){//销量
            salesType = (++salesType)%3
            if(salesType == 0){
                param?.orderType = ""
                param?.orderWay = ""
            }
            else{
                param?.orderType = "SALE_NUM"
                if(salesType == 1){
                    param?.orderWay = "ASC"
                }
                else{
                    param?.orderWay = "DESC"
                }
            }
        }
        else{//价格
            discountType = (++discountType)%3
            if(discountType == 0){
                param?.orderType = ""
                param?.orderWay = ""
            }
            else{
                param?.orderType = "PRICE"
                if(discountType == 1){
                    param?.orderWay = "ASC"
                }
                else{
                    param?.orderWay = "DESC"
                }
            }
        }
        // Only the tapped button's icon and color are refreshed; the other sort button keeps what
        // it showed.
        val showIcon = getSortRes()
        view.setRightDrawable(showIcon.first)
        view.setTextColor(showIcon.second)
        viewModel.filterParam?.value = param
    }
    /**
     * Tapping the same button while its pop-up is open only closes it; any other tap rebinds the
     * single pop-up to that button's options and the current parameters. A null option list
     * becomes an empty one.
     */
    private fun doFilter(view:TextImageView,type:Int){
        if(type==filterPopSelect){
            if(filterPopUp.isShowing){
                filterPopUp.dismiss()
                return
            }
        }
        filterPopSelect = type
        val options = when (type) {
            0 -> viewModel.categoryOptions?.value
            1 -> viewModel.brandOptions?.value
            else -> null
        }
        val data = options.orEmpty().toMutableList()
        val param = viewModel.filterParam?.value
        // The handler indexes the original options, whose order matches the copy. It stores the
        // option value as categoryId or proBrand, and an empty value reverts to the normal icon;
        // the text color is not changed here.
        val popup = filterPopUp.updateData(data,param,type) { adapter, itemView, pos ->
            val clickedData = options?.get(pos)
            if(clickedData != null){
                val resId = if(clickedData.value.orEmpty().isEmpty()) {
                    R.drawable.ic_filter_normal
                }else{
                    R.drawable.ic_filter_selected
                }
                view.setRightDrawable(DrawableUtils.getDrawable(requireActivity(), resId))
                val param = viewModel.filterParam?.value
                when(type){
                    0 ->{
                        param?.categoryId = clickedData.value
                    }
                    1 ->{
                        param?.proBrand = clickedData.value
                    }
                }
                viewModel.filterParam?.value = param
                filterPopUp.dismiss()
            }
        }
        popup.showPopupWindow(binding.llSelect)
    }
    /**
     * Recomputes a filter button's icon and color from the stored categoryId or proBrand without
     * touching the pop-up or the parameters.
     */
    private fun dismiss(view:TextImageView,type:Int){
        val showIcon = getPopResId(type)
        view.setRightDrawable(showIcon.first)
        view.setTextColor(showIcon.second)
    }

    //[tabDrawable,textColor]
    private fun getSortRes():Pair<Drawable,Int>{
        val param = viewModel.filterParam?.value
        val defaultIcon = DrawableUtils.getDrawable(requireActivity(), R.drawable.ic_filter_sort_normal)
        val upIcon = DrawableUtils.getDrawable(requireActivity(), R.drawable.ic_filter_sort_desc)
        val downIcon = DrawableUtils.getDrawable(requireActivity(), R.drawable.ic_filter_sort_incre)
        return when(param?.orderWay){
            "ASC" -> Pair(downIcon,0xFF0086E2.toInt())
            "DESC" -> Pair(upIcon,0xFF0086E2.toInt())
            else -> Pair(defaultIcon,0xFF333333.toInt())
        }
    }
    //[tabDrawable,textColor]
    private fun getPopResId(type: Int):Pair<Drawable,Int>{
        val param = viewModel.filterParam?.value
        val defaultIcon = DrawableUtils.getDrawable(requireActivity(), R.drawable.ic_filter_normal)
        val upIcon = DrawableUtils.getDrawable(requireActivity(), R.drawable.ic_filter_selected)
        if(type == 0){
            return if(param?.categoryId != ""){
                Pair(upIcon,0xFF0086E2.toInt())
            }else{
                Pair(defaultIcon,0xFF333333.toInt())
            }
        }
        else{
            return if(param?.proBrand != ""){
                Pair(upIcon,0xFF0086E2.toInt())
            }else{
                Pair(defaultIcon,0xFF333333.toInt())
            }
        }
    }
    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentVipQuickBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * filterPopUp must exist before any filter button is tapped. The grid lives inside the
     * pull-to-refresh view, two columns, vertical, staggered.
     */
    override fun initView() {
        filterPopUp = CategoryFilterPopUp(requireActivity())
        ViewUtils.setBackgroundDrawable(binding.llSelect,
            DrawableUtils.makeRoundDrawable(requireActivity().toColor(R.color.white),requireActivity().dp2px(26), AwesomeTextView.ViewGroupPosition.TOP))
        val recyclerView = binding.refreshLayout.refreshableView
        recyclerView.layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        val itemDecoration = VipQuickItemDecoration()
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = mAdapter
    }

    override fun setListener() {
        mAdapter.setOnItemClickListener { adapter,view,position->
            val data = mAdapter.getItem(position)
            // Opens the detail screen for the tapped product.
            GoodsDetailActivity.toDetail(requireActivity(),mAdapter.getItem(position))
        }
        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                when(view?.id){
                    R.id.iv_add_to_shop_cart ->{
                        // Adding to the cart needs a login; a logged-out user is sent to login and
                        // no dialog opens.
                        if (!SPUtil.getInstance().isLogin) {
                            LoginActivity.toLogin(requireActivity())
                            return
                        }
                        // The cast requires the item at this position to be
                        // QueryProductDetailResponse.Data; any other type throws
                        // ClassCastException.
                        val data:QueryProductDetailResponse.Data = mAdapter.getData()[position] as QueryProductDetailResponse.Data
                        var product = QueryProductDetailResponse.resolveData(data)
                        GoodAddToShipCartDialog
                            .newInstance(product)
                            .show(childFragmentManager,"addToShipcart")
                    }
                }
            }
        })
        binding.btnCategory?.setOnClickListener { doFilter(binding.btnCategory, 0) }
        binding.btnBrand?.setOnClickListener { doFilter(binding.btnBrand, 1) }
        binding.btnSales?.setOnClickListener { doSort(binding.btnSales, 0) }
        binding.btnPrice?.setOnClickListener { doSort(binding.btnPrice, 1) }
        binding.refreshLayout.setOnRefreshListener(object :
            PullToRefreshBase.OnRefreshListener2<RecyclerView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                // Pull-down restarts at page 1, so the observer replaces the list.
                curPage = 1
                viewModel.fetchGoodList(requireActivity(),curPage,tagId)
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView>) {
                // curPage advances before the fetch, so the result is appended.
                ++curPage
                viewModel.fetchGoodList(requireActivity(),curPage,tagId)
            }
        })
        viewModel.productListLiveData.observe(viewLifecycleOwner, Observer {
            // The refresh indicator is stopped for every delivered page, whether it replaced or
            // extended the list.
            if(curPage == 1){
                mAdapter.setNewData(it)
            }
            else{
                mAdapter.addData(it)
            }
            binding.refreshLayout.onRefreshComplete()
        })
        // Any write to filterParam, including ones from doSort and doFilter, refetches from the
        // first page with the current tagId.
        viewModel.filterParam?.observe(viewLifecycleOwner,Observer {
            // If filterParam already holds a value when observed, LiveData also delivers it once
            // the view is active, which loads the first page.
            curPage = 1
            viewModel.fetchGoodList(requireActivity(),curPage,tagId)
        })
    }

    companion object{
        /**
         * params must be the JSON of a VipCardInfo, since processLogic parses it with GSON into
         * consume.
         */
        fun newInstance(data:String,mallVipLevelId:Int):BaseFragment{
            val bundle = Bundle()
            bundle.putString("params",data)
            bundle.putInt("level",mallVipLevelId)
            return VipQuickFragment().apply {
                arguments = bundle
            }
        }
    }
    private fun inflate(){
        // Level styling comes from fetchResource; a level outside 1–5 and 101–103 gets -1 for all
        // three values.
        val res = fetchResource(consume.mallVipLevelId)
        ViewUtils.setBackgroundDrawable(binding.clContainer, DrawableUtils.getDrawable(context,res.second))
        GlideImageUtil.loadImage(res.first,binding.ivVipLevel)
        binding.tvOr.setTextColor(res.third)
        binding.tvUpdateCondition.setTextColor(res.third)
        var curAmount = consume.consume.monthConsume
        // Empty or negative spending shows as 0.00, e.g. "-12.5" becomes "0.00"; the ratio and
        // distance below still read the raw monthConsume.
        if(curAmount.isEmpty()) curAmount="0.00"
        if(BigDecimal(0) > BigDecimal(curAmount)){
            curAmount="0.00"
        }
        binding.tvCurAmount.text = curAmount
        binding.tvCurAmount.setTextColor(res.third)
        binding.tvTargetAmount.text =  Util.keepString2Int(getNextLevel(consume))
        binding.tvTargetAmount.setTextColor(res.third)
        val percent = Util.divide(consume.consume.monthConsume.toDouble(),consume.consume.endConsume.toDouble(),2)
        // The comparison is strict, so spending equal to endConsume still gets the
        // remaining-amount text from fetchConsumeStr.
        val tip = if(BigDecimal(curAmount) > BigDecimal(consume.consume.endConsume)){
            "本月消费满额，"
        }
        else{
            var need = fetchConsumeStr(consume,consume.consume.monthConsume)
            need
        }
        binding.tvUpdateCondition.text = "${tip}次月升级${consume.nextLevelInfo.name}享${consume.nextLevelInfo.discount}折"
        // The ratio is scaled by 100 for the progress bar, which takes the level's text color.
        val myPercent = Util.multiply(100.0,percent,2)
        binding.progress.setProgress(myPercent.toFloat())
        binding.progress.setProgressColor(res.third)
    }
    //[signIcon,background,textColor]
    private fun fetchResource(level: Int): Triple<Int, Int, Int> {
        return when (level) {
            1 -> Triple(R.drawable.ic_vip1_sign, R.drawable.ic_vip1_quick_bg, 0xFFBD2626.toInt())
            2 -> Triple(R.drawable.ic_vip2_sign, R.drawable.ic_vip2_quick_bg, 0xFF116280.toInt())
            3 -> Triple(R.drawable.ic_vip3_sign, R.drawable.ic_vip3_quick_bg, 0xFF673B15.toInt())
            4 -> Triple(R.drawable.ic_vip4_sign, R.drawable.ic_vip4_quick_bg, 0xFF44267A.toInt())
            5 -> Triple(R.drawable.ic_vip5_sign, R.drawable.ic_vip5_quick_bg, 0xFFFFFFFF.toInt())
            101 -> Triple(R.drawable.ic_svip1_sign, R.drawable.ic_svip1_quick_bg, 0xFF38597F.toInt())
            102 -> Triple(R.drawable.ic_svip2_sign, R.drawable.ic_svip2_quick_bg, 0xFF673B15.toInt())
            103 -> Triple(R.drawable.ic_svip3_sign, R.drawable.ic_svip3_quick_bg, 0xFFFFFFFF.toInt())
            else -> Triple(-1, -1, -1)
        }
    }
    /**
     * Picks the next level's threshold by consumeType: REVENUE uses revenueStart, PETFECT uses
     * petfectStart, and any other type uses start.
     */
    private fun getNextLevel(vipInfo: VipCardInfo):String{
        return when(vipInfo.consume.consumeType){
            "REVENUE"->{
                vipInfo.nextLevelInfo.revenueStart
            }
            "PETFECT"->{
                vipInfo.nextLevelInfo.petfectStart
            }
            else ->{
                vipInfo.nextLevelInfo.start
            }
        }

    }
    //距下一等级还需消费的提示
    private fun fetchConsumeStr(vipInfo: VipCardInfo,monthConsume:String):String{
        val nextStart = when(vipInfo.consume.consumeType){
            "REVENUE"->{
                vipInfo.nextLevelInfo.revenueStart
            }
            "PETFECT"->{
                vipInfo.nextLevelInfo.petfectStart
            }
            else ->{
                vipInfo.nextLevelInfo.start
            }
        }
        val distance = Util.subtract(nextStart.toDouble(),monthConsume.toDouble(),2)
        return getString(R.string.text_vip_consume_tip1,Util.keepTwo(distance))
    }
    override fun processLogic() {
        // tagId is derived from consume, so the JSON must be parsed first.
        consume = GSONUtils.fromJson(arguments?.getString("params"),VipCardInfo::class.java)
        tagId = ConsumeEnum.getTagId(consume.consume.consumeType)

    }

    override fun onClick(v: View) {

    }

}

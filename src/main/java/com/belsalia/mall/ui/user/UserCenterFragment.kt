/*
 * Shows the user-center screen: login state, profile, VIP card, an unpaid-order teaser with
 * countdown, order badges, coupon count and an area-manager card, and routes taps to order,
 * address, web and other screens. Data flows one way: processLogic connects LiveData in the
 * activity-scoped UserViewModel and VipViewModel to the views, and doRequest, run from onResume
 * and fragmentShow, starts the view-model requests whose results reach the views through those
 * observers. EventBus events reset the views on logout or reload coupons, so the fragment stays
 * registered from onCreate to onDestroy. Because binding is lateinit and set in doBinding, any
 * method touching views needs the view to have been created first.
 */
package com.belsalia.mall.ui.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.base.GlobalData
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.GetCouponCount
import com.belsalia.mall.bean.UserInfo
import com.belsalia.mall.bean.UserLogoutBean
import com.belsalia.mall.bean.VipAreaManager
import com.belsalia.mall.databinding.FragmentUserCenterBinding
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.http.bean.QueryOrderPageResponse
import com.belsalia.mall.http.bean.SaleModuleImageListResponse
import com.belsalia.mall.http.bean.VipDowngraddingResponse
import com.belsalia.mall.http.bean.VipInfoResponse
import com.belsalia.mall.ui.address.AddressActivity
import com.belsalia.mall.ui.backend.BackendMainActivity
import com.belsalia.mall.ui.goods.first_discount.FirstDiscountActivity
import com.belsalia.mall.ui.home.HomePageActivity
import com.belsalia.mall.ui.iou.IOUMainActivity
import com.belsalia.mall.ui.iou.IOUNoOpenActivity
import com.belsalia.mall.ui.login.LoginActivity
import com.belsalia.mall.ui.model.VipViewModel
import com.belsalia.mall.ui.order.MyOrderActivity
import com.belsalia.mall.ui.order.OrderDetailActivity
import com.belsalia.mall.ui.user.coupon.MyCouponActivity
import com.belsalia.mall.ui.webview.WebActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.DialogUtil
import com.belsalia.mall.utils.GlideImageUtil
import com.belsalia.mall.utils.SPUtil
import com.belsalia.mall.utils.StatusBarUtils
import com.belsalia.mall.utils.SystermUtil
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.utils.WebViewUtil
import com.belsalia.mall.view.textview.AwesomeTextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserCenterFragment : BaseFragment() {
    /**
     * Assigned in doBinding; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentUserCenterBinding
    /**
     * Set by requestFirstOrderUrl to the first image's miniapp value; it keeps its old value when
     * the response, its data or its list is null or empty.
     */
    var firstOrderUrl: String = ""
    /**
     * Scoped to the host activity, so this instance and its LiveData are shared with the activity
     * and its other fragments; lazy so requireActivity runs only after the fragment is attached.
     */
    private val userViewModel by lazy {
        ViewModelProvider(requireActivity())[UserViewModel::class.java]
    }
    /**
     * Same activity scope; its vipInfoMutableLiveData drives the VIP card through handleVipChange.
     */
    private val vipVM by lazy {
        ViewModelProvider(requireActivity())[VipViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription spans the fragment's whole lifetime rather than its view's, matching
        // the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setGetCouponCount(getCouponCount: GetCouponCount) {
        // Only a change flag triggers a reload; the new count reaches tvCouponNum through the
        // couponSize observer.
        if (getCouponCount.change) {
            userViewModel.requestCoupons(requireActivity())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setLogOut(logOut: UserLogoutBean) {
        // Switches to the logged-out look at once, without waiting for view-model data: non-VIP
        // card, default name and avatar, no unpaid order, zero coupons and both badges hidden.
        binding.flVipNo.visibility = View.VISIBLE
        binding.flVipYes.visibility = View.GONE
        binding.tvName.text = "登录/注册"
        binding.ivAvater.setImageResource(R.drawable.img_default_avater)
        binding.llWaitPayOrder.visibility = View.GONE
        binding.tvCouponNum.text = "0 张"
        binding.waitPayBadge.visibility = View.GONE//默认不显示消息数量
        binding.waitShipmentBadge.visibility = View.GONE
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun showVipDowngradePopup(data: VipDowngraddingResponse.Data) {
        // For example monthStart "3" and monthEnd "5" give "3-5"; string concatenation turns a
        // null field into "null".
        val prodGrade = data.monthStart + "-" + data.monthEnd
        // A missing daysRemaining becomes 0; using childFragmentManager ties the dialog to this
        // fragment.
        VipDowngradeFragment(data.daysRemaining?:0, prodGrade).show(childFragmentManager, "vipDownGrade")
    }

    private fun initToolBar() {
        val statusHeight = StatusBarUtils.getStatusBarHeight2(requireContext())
        // Posted so it runs after layout, when tvCenter has LayoutParams; the cast requires its
        // parent to be a LinearLayout, otherwise it throws ClassCastException.
        binding.tvCenter.post {
            if (binding.tvCenter == null) {
                return@post
            }
            val linearLayoutParams = binding.tvCenter.layoutParams as LinearLayout.LayoutParams
            // Pushes the title below the status bar plus a gap, e.g. a 72px status bar and
            // dip2px(10) returning 30 give a 102px top margin.
            linearLayoutParams.topMargin = statusHeight + UIUtils.dip2px(10)
            // Reassigning layoutParams requests a new layout pass, which mutating the object alone
            // would not.
            binding.tvCenter.layoutParams = linearLayoutParams
        }
    }
    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false because the fragment host adds the root view itself.
        binding = FragmentUserCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        initToolBar()
        binding.tvCurVersion.apply {
            text = "当前版本： ${SystermUtil.packVersionName(context)}"
            // Semi-transparent white background (alpha 0x66) with a 2dp corner radius, shaped
            // according to the START position.
            ViewUtils.setBackgroundDrawable(this, DrawableUtils.makeRoundDrawable(0x66FFFFFF, UIUtils.dip2px(2), AwesomeTextView.ViewGroupPosition.START))
        }
    }

    private fun toMyInvoice() {
        // Logged-out users are sent to login instead of the invoice page.
        if (!SPUtil.getInstance().isLogin) {
            LoginActivity.toLogin(requireActivity())
            return
        }
        // Even when logged in, the profile may not have loaded yet; a tap then only logs a
        // warning.
        if (userViewModel.userInfoMutableLiveData.value == null) {
            LogHelper.w(TAG, "click tvMyInvoice user info null")
            return
        }
        // The invoice URL is built from the current user's companyId.
        WebActivity.toWebView(activity, WebViewUtil.formatMyInvoice(userViewModel.userInfoMutableLiveData.value?.companyId), false)
    }
    private fun contactService() {
        // Shows the service number and hours; the click handler is empty, so the buttons trigger
        // no extra action here.
        DialogUtil.showCustomDialog(requireActivity(), "000-55501234", "每周一至周五 9:00—17:00", R.drawable.ic_contact_service) { _, _ ->

        }
    }
    /**
     * Every view registered with this goes through onClick, which first requires login.
     */
    override fun setListener() {
        binding.ivAvater.setOnClickListener(this)
        binding.tvName.setOnClickListener(this)
        binding.tvAllOrder.setOnClickListener(this)
        binding.tvWaitPay.setOnClickListener(this)
        binding.tvWaitSend.setOnClickListener(this)
        binding.tvWaitArrive.setOnClickListener(this)
        binding.tvOrderFinish.setOnClickListener(this)
        binding.tvOrderService.setOnClickListener(this)
        binding.tvAddress.setOnClickListener(this)
        binding.toWaitPayToPay.setOnClickListener(this)
        binding.llWaitPayContent.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)
        binding.tvFavor.setOnClickListener(this)
        binding.tvFinishInfo.setOnClickListener(this)
        binding.tvMyWarehouse.setOnClickListener(this)
        binding.tvMyIou.setOnClickListener(this)
        binding.ivRecommendOffice.setOnClickListener(this)
        binding.tvFeedback.setOnClickListener(this)
        binding.tvGetFree.setOnClickListener(this)
        binding.clMyCoupon.setOnClickListener(this)
        binding.firstDiscount.setOnClickListener(this)
        // Lambda listeners skip onClick and its login gate; toMyInvoice performs its own check.
        binding.tvMyInvoice.setOnClickListener {
            toMyInvoice()
        }
        // setOnClickListener replaces the listener set above, so a logout tap calls doLogout
        // directly and never reaches onClick.
        binding.tvLogout.setOnClickListener {
            userViewModel.doLogout(activity)
        }

        binding.tvAboutUs.setOnClickListener {
            // Hash-route paths are turned into full URLs by WebViewUtil.formatUrl.
            toWebView("#/user/aboutOus")
        }

        binding.tvContactServer.setOnClickListener {
            contactService()
        }

    }

    private fun toWebView(path: String) {
        WebActivity.toWebView(activity, WebViewUtil.formatUrl(path), false)
    }

    override fun processLogic() {
        LogHelper.i(TAG, "processLogic in ")

        userViewModel.loginLiveData.observe(viewLifecycleOwner) {
            // INVISIBLE keeps the logout row's space in the layout when logged out.
            binding.tvLogout.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }

        // A null profile shows the default name and avatar; the value is then reset to null so
        // this logged-out look shows until requestUserInfo delivers.
        userViewModel.userInfoMutableLiveData.observe(viewLifecycleOwner) {
            bindUserInfo(it)
        }
        //默认值
        userViewModel.userInfoMutableLiveData.postValue(null)



        // null hides the teaser; otherwise it is shown and filled from the order.
        userViewModel.waitPayOrder.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.llWaitPayOrder.visibility = View.GONE
                return@observe
            }
            binding.llWaitPayOrder.visibility = View.VISIBLE
            showWaitPayOrder(it)
        }

        userViewModel.couponSize.observe(viewLifecycleOwner) {
            // For example a size of 3 renders "3张".
            binding.tvCouponNum.text = "${it}张"
        }

        userViewModel.requestInfos(activity)

        // Runs once per view creation, unlike the requests in doRequest that repeat on every
        // resume.
        requestFirstOrderUrl(activity)

        vipVM.vipInfoMutableLiveData.observe(viewLifecycleOwner) {
            handleVipChange(it)
        }

        userViewModel.showVipDowngradeLiveData.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // Only popUpStatus 1 shows the popup; a null value, missing status or any other status
            // is ignored. LiveData replays its latest value to a new observer, so a recreated view
            // shows the popup again while the value still holds status 1.
            if (it.popUpStatus == null) {
                return@observe
            }

            if (it.popUpStatus != 1) {
                return@observe
            }

            showVipDowngradePopup(it)
        }

        userViewModel.orderStatLiveData.observe(viewLifecycleOwner) {
            if (it != null) {

                binding.waitShipmentBadge.apply {
                    // A null count counts as 0; the badge shows only for positive counts, e.g. 3
                    // shows "3" while 0 hides it, though setNumber still receives 0.
                    val num = if (it.reSendCount == null) 0 else it.reSendCount
                    visibility = if (num!! > 0) View.VISIBLE else View.GONE
                    setNumber(num)
                }
                binding.waitPayBadge.apply {
                    val num = if (it.repayCount == null) 0 else it.repayCount
                    visibility = if (num!! > 0) View.VISIBLE else View.GONE
                    setNumber(num)
                }
            }
        }


        // Receives the result of queryBackendOpenDetail, requested by the warehouse tap. isOpen is
        // true only when the profile's openBackendFlag is true and the detail's isOpen equals 1; a
        // null profile counts as not open.
        userViewModel.backendOpendDetailLiveData().observe(viewLifecycleOwner) { opendDetail ->
            val hasOpen = userViewModel.userInfoMutableLiveData.value?.openBackendFlag == true
            val isOpen = hasOpen && opendDetail.isOpen  == 1
            BackendMainActivity.start(requireContext(), isOpen)
        }

    }

    override fun onResume() {
        super.onResume()
        // Each resume refreshes every section through doRequest.
        doRequest()
    }

    private fun doRequest() {
        // The requests are only started here; their results arrive through the observers
        // registered in processLogic.
        userViewModel.toggleUserLogin()
        userViewModel.requestVipDowngrade(activity)
        userViewModel.requestWaitPay(activity)
        userViewModel.requestUserInfo(activity)
        userViewModel.requestOrderStatInfo(activity)
        userViewModel.requestCoupons(activity)

        // The area-manager card reads GlobalData one second later instead of waiting on a request
        // result.
        binding.root.postDelayed({ bindAreaManager() }, 1000)

    }

    override fun fragmentShow() {
        super.fragmentShow()
        // Runs the same refresh when BaseFragment reports the fragment shown; if this and onResume
        // both fire, each request is sent twice.
        doRequest()
    }

    fun requestFirstOrderUrl(context: Activity?) {
        val map = HashMap<String, Any>()
        // A fixed module id is the only request parameter.
        map["mallSaleModuleId"] = "1825800588730961920"
        val observable = MallApi.getSaleModuleImageList(map)
        // The activity passed to CustomSubscriber may be null, as activity can be.
        observable.subscribe(object : CustomSubscriber<SaleModuleImageListResponse?>(context) {
            override fun onSuccess(response: SaleModuleImageListResponse?) {
                LogHelper.i(TAG, "requestFirstOrderUrl back ")
                // Any missing level in the response returns silently and leaves firstOrderUrl
                // unchanged.
                if (response == null || response.data == null || response.data.list == null) {
                    return
                }
                val list = response.data.list
                if (list!!.isNotEmpty()) {
                    // Only the first image entry is used.
                    firstOrderUrl = list[0].imageValueMiniapp
                    LogHelper.i(TAG, "requestFirstOrderUrl firstOrderUrl $firstOrderUrl")
                }
            }
        })
    }

    private fun doReceiveVip() {
        // Acts only inside HomePageActivity, using that activity's own vipViewModel rather than
        // vipVM; with any other host the tap does nothing.
        if (activity is HomePageActivity) {
            (activity as HomePageActivity).vipViewModel.receiveVipAuto(activity, null)//领取一次会员
        }
    }

    private fun handleVipChange(vipInfo: VipInfoResponse.VipInfo?) {
        // The non-VIP card shows when the info or its level id is null or the level is 0 or below;
        // e.g. level 2 shows the VIP card filled with this info.
        if (vipInfo == null || vipInfo.mallVipLevelId == null || vipInfo.mallVipLevelId!! <= 0) {
            binding.flVipNo.visibility = View.VISIBLE
            binding.flVipYes.visibility = View.GONE
            return
        }
        binding.flVipNo.visibility = View.GONE
        binding.flVipYes.visibility = View.VISIBLE
        binding.flVipYes.setData(vipInfo)
    }

    override fun onClick(v: View) {
        // One login gate covers every view routed here.
        if (!SPUtil.getInstance().isLogin) {
            LoginActivity.toLogin(requireActivity())
            return
        }
        val id = v.id
        if (id == R.id.tv_all_order) {
            // The numeric codes are the order-list tabs documented on toPayList.
            toPayList(999)
        } else if (id == R.id.tv_wait_pay) {
            toPayList(1)
        } else if (id == R.id.tv_wait_send) {
            toPayList(4)
        } else if (id == R.id.tv_wait_arrive) {
            toPayList(5)
        } else if (id == R.id.tv_order_finish) {
            toPayList(2)
        } else if (id == R.id.tv_order_service) {
            toPayList(6)
        } else if (id == R.id.tv_address) {
            val addressIntent = Intent(getActivity(), AddressActivity::class.java)
            //设置只能查看
            addressIntent.putExtra("onlyView", true)
            startActivity(addressIntent)
        } else if (id == R.id.to_wait_pay_to_pay || id == R.id.ll_wait_pay_content) {
            // Uses the most recent unpaid order; null means there is none, so the tap is ignored.
            val waitPayOrder = userViewModel.waitPayOrder.value
            if (waitPayOrder == null) {
                return
            }
            val intent = Intent(activity, OrderDetailActivity::class.java)
            intent.putExtra("param", waitPayOrder.orderId)
            startActivity(intent)
        } else if (id == R.id.tv_my_warehouse) {
            // Only sends the request; navigation happens in the backendOpendDetailLiveData
            // observer.
            userViewModel.queryBackendOpenDetail(requireActivity())
        } else if (id == R.id.tv_my_iou) {
            // The not-open page shows unless openFinanceFlag is exactly true, so an unloaded
            // profile also leads there.
            if (userViewModel.userInfoMutableLiveData.value?.openFinanceFlag != true) {
                IOUNoOpenActivity.start(requireContext())
            } else {
                IOUMainActivity.start(requireContext())
            }
        } else if (id == R.id.tv_favor) {
            toWebView("#/user/favor")
        } else if (id == R.id.tv_finish_info) {
            toWebView("#/user/myInfo")
        } else if (id == R.id.iv_recommend_office) {
            toWebView("#/product/recommendProList")
        } else if (id == R.id.tv_feedback) {
            toWebView("#/user/feedback")
        } else if (id == R.id.tv_get_free) {
            doReceiveVip()


        } else if (id == R.id.cl_my_coupon) {
            val intent = Intent(activity, MyCouponActivity::class.java)
            startActivity(intent)
        } else if (id == R.id.first_discount) {
            startActivity(Intent(requireContext(), FirstDiscountActivity::class.java))
        }
    }

    private fun showWaitPayOrder(listDTO: QueryOrderPageResponse.Data.OneOrderItem) {
        // Expects at least one order detail, because the picture and the name come from
        // details[0].
        GlideImageUtil.loadImage(listDTO.details[0].proIcon, binding.ivWaitPay, R.drawable.img_default_goods)
        binding.tvWaitPayPrice.text = listDTO.orderPrice.toString()
        // For example a first product "A" in an order with 3 details renders "A等3件商品".
        binding.tvWaitPayDesc.text = listDTO.details[0].proName + "等" + listDTO.details.size + "件商品"
    }

    /**
     * @param type 999->全部订单  1->待付款  4->待发货 5->待收货 2->已完成 6->售后
     */
    private fun toPayList(type: Int) {
        val intent = Intent(getActivity(), MyOrderActivity::class.java)
        // The type code goes to MyOrderActivity as the "param" extra.
        intent.putExtra("param", type)
        startActivity(intent)
    }

    private fun bindUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            binding.tvName.text = "登录/注册"
            binding.ivAvater.setImageResource(R.drawable.img_default_avater)
            return
        }
        // The company name is the display name; the avatar loads as a circle with the default
        // image as placeholder.
        binding.tvName.text = userInfo.companyName
        GlideImageUtil.loadCircleImage(userInfo.avatar, binding.ivAvater, R.drawable.img_default_avater)
    }

    /**
     * 倒计时显示
     */
    fun onTicket() {
        // Reads the stored unpaid order again on each call; without one the teaser stays hidden.
        val value = userViewModel.waitPayOrder.value
        if (value == null) {
            binding.llWaitPayOrder.visibility = View.GONE
            return
        }
        // The remaining time comes from the order's expireDate, and the exact string "0" marks it
        // expired.
        val remainTime = UIUtils.getRemainingTime(value.expireDate)
        if (TextUtils.equals(remainTime, "0")) {
            // On expiry the stored order is cleared and the next unpaid order and badge counts are
            // requested again before the teaser is hidden.
            userViewModel.waitPayOrder.postValue(null)
            userViewModel.requestWaitPay(requireActivity())
            userViewModel.requestOrderStatInfo(requireActivity())
            binding.llWaitPayOrder.visibility = View.GONE
            return
        }
        binding.tvOrderRemindTime.text = remainTime
        binding.llWaitPayOrder.visibility = View.VISIBLE
    }

    private fun bindAreaManager() {
        // Read from the process-wide GlobalData under "vipAreaManager"; when no value is stored,
        // the card is hidden.
        val areaManager = GlobalData.getInstance().getValue("vipAreaManager", VipAreaManager::class.java)

        if (areaManager == null) {
            binding.flVipAreaManager.visibility = View.GONE
            return
        }

        binding.flVipAreaManager.visibility = View.VISIBLE


        // Without a name the role label takes the main line; with a name, the name goes on the
        // main line and the label goes below it.
        if (TextUtils.isEmpty(areaManager.managerName)) {
            binding.tvManagerNameSub.visibility = View.GONE
            binding.tvManagerName.text = "业务经理"
        } else {
            binding.tvManagerName.text = areaManager.managerName
            binding.tvManagerNameSub.visibility = View.VISIBLE
            binding.tvManagerNameSub.text = "业务经理"
        }
        binding.tvManagerPhone.text = areaManager.mobile
        // The listener is set again on each bind, so it dials the mobile of the manager that was
        // bound last.
        binding.tvManagerPhone.setOnClickListener {
            DialogUtil.showCallDialog(activity, areaManager.mobile)
        }

        // Falls back to the default manager avatar while loading or on failure.
        GlideImageUtil.loadImage(areaManager.avatar, binding.ivAreaManager, R.drawable.ic_default_manager_avater)
    }
}

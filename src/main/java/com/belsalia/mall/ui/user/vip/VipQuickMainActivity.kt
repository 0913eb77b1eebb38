/*
 * Shows the VIP card screen: a background image picked by VIP level and a tabbed pager with one
 * VipQuickFragment per card. onCreate starts two loads, VipQuickViewModel.fetchVipInfo and
 * VipViewModel.requestVipCardInfo, and setListener observes both results. Each result replaces the
 * background, while only the card list builds the pager. The tab to open first comes from the int
 * "param" extra, default 0, read in processLogic. Back closes the screen and the help text opens a
 * web page.
 */
package com.belsalia.mall.ui.user.vip

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.bean.VipCardInfo
import com.belsalia.mall.databinding.ActivityVipQuickMainBinding
import com.belsalia.mall.ui.model.VipViewModel
import com.belsalia.mall.ui.webview.WebActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.utils.GSONUtils
import com.belsalia.mall.utils.StatusBarUtils
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.utils.WebViewUtil
import com.belsalia.mall.view.TabPagerAdapter

class VipQuickMainActivity : BaseActivity() {

    private lateinit var binding: ActivityVipQuickMainBinding
    private val vipQuickViewModel by lazy {
        ViewModelProvider(this).get(VipQuickViewModel::class.java)
    }

    private val vipVM by lazy {
        ViewModelProvider(this).get(VipViewModel::class.java)
    }

    //一级VIP id:1，二级VIP id2,三级VIP id:3,四级VIP id:4,五级VIP id：5，v1 会员id:101，v2 会员id:102, 其余为 v3 会员
    private fun contentBg(id: Int): Int {
        // Ids 1 to 5 and 101 and 102 have their own images. Any other id, such as 103 or 0, gets
        // the svip3 image.
        return when (id) {
            1 -> {
                R.drawable.ic_vip1_quick_top_bg
            }
            2 -> {
                R.drawable.ic_vip2_quick_top_bg
            }
            3 -> {
                R.drawable.ic_vip3_quick_top_bg
            }
            4 -> {
                R.drawable.ic_vip4_quick_top_bg
            }
            5 -> {
                R.drawable.ic_vip5_quick_top_bg
            }
            101 -> {
                R.drawable.ic_svip1_quick_top_bg
            }
            102 -> {
                R.drawable.ic_svip2_quick_top_bg
            }
            else -> {
                R.drawable.ic_svip3_quick_top_bg
            }
        }
    }

    /**
     * This is the tab index selected when the pager is built. It is set from the intent in
     * processLogic and read only in setUpViewPager.
     */
    private var curPos = 0

    private lateinit var tabPagerAdapter: TabPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vipQuickViewModel.fetchVipInfo(this)
        vipVM.requestVipCardInfo()
    }

    private fun initToolBar() {
        // Posting delays the change until the view is attached, so its ConstraintLayout params
        // have been assigned by the parent before the top margin is rewritten.
        binding.rlContainer.post {
            binding.rlContainer ?: return@post
            val params: ConstraintLayout.LayoutParams =
                binding.rlContainer.layoutParams as ConstraintLayout.LayoutParams
            // 顶部留出状态栏高度
            params.topMargin = StatusBarUtils.getStatusBarHeight2(this)
            binding.rlContainer.layoutParams = params
        }
    }

    private fun setUpViewPager(consumeList: MutableList<VipCardInfo>) {
        // Titles and fragments are mapped from the same list in the same order, so tab i labels
        // fragment i. Each fragment receives its whole card as JSON plus its level id.
        val titleList = consumeList.map {
            ConsumeEnum.getConsumeAlias(it.consume.consumeType)
        } as MutableList
        val fragments = consumeList.map {
            VipQuickFragment.newInstance(GSONUtils.toJson(it), it.mallVipLevelId)
        } as MutableList
        tabPagerAdapter = TabPagerAdapter(supportFragmentManager, fragments, titleList)
        binding.viewPager.adapter = tabPagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // With a limit of 2, up to two pages on each side of the current one stay created. For
        // example, with three cards all three fragments stay alive while switching tabs.
        binding.viewPager.offscreenPageLimit = 2
        // ViewPager clamps an out-of-range index, so a "param" of 9 with three cards opens the
        // last tab.
        binding.viewPager.currentItem = curPos
    }

    override fun doSetContentView() {
        // binding is lateinit and assigned only here. Any access before doSetContentView throws
        // UninitializedPropertyAccessException.
        binding = ActivityVipQuickMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        initToolBar()
    }

    override fun setListener() {
        //会员卡信息
        vipVM.vipCardInfoMutableLiveData?.observe(this, Observer { vipCardInfos ->
            ViewUtils.setBackgroundDrawable(
                binding.ivBg,
                DrawableUtils.getDrawable(this, contentBg(vipCardInfos[0].mallVipLevelId))
            )
            // The background here comes from the first card's level. The vipInfo observer below
            // also sets it, so whichever result arrives last decides the image.
            setUpViewPager(vipCardInfos)
        })

        //quickVipInfo
        vipQuickViewModel.vipInfoLiveData?.observe(this, Observer { vipInfo ->
            ViewUtils.setBackgroundDrawable(
                binding.ivBg,
                DrawableUtils.getDrawable(this, contentBg(vipInfo.mallVipLevelId))
            )
        })
        binding.ivBack.setOnClickListener { finish() }
        binding.tvHelp.setOnClickListener { WebActivity.toWebView(this,WebViewUtil.formatUrl("#/user/vipAuth"),false) }
    }

    override fun onClick(v: View) {

    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // The value is only stored here. It takes effect when the card list arrives and
        // setUpViewPager runs.
        curPos = intent.getIntExtra("param", 0)
    }

}

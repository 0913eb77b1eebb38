/*
 * Shows a paged product list from NewUserMainVM, with the page number kept in mCurPage. Pull-down
 * sets the page to 1 and pull-up moves it forward, and both then call requst. The list observer
 * reads mCurPage to decide whether the reply replaces the rows or is appended. The failure
 * observer moves the page back and stops the spinner. Scrolling past a fixed offset colors the
 * toolbar and status bar, and tapping a row with a non-blank productId opens GoodsDetailActivity.
 */
package com.belsalia.mall.ui.goods

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.databinding.ActivityMainNewUserBinding
import com.belsalia.mall.http.bean.NewManProductListResponse
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.StatusBarUtils
import com.belsalia.mall.view.recyclerview.decoration.SpaceItemDecoration
import com.belsalia.mall.view.refresh.PullToRefreshBase
import com.belsalia.mall.view.refresh.StickyNestedScrollView

/**
 * 新人专享商品列表
 */
class NewUserMainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainNewUserBinding
    /**
     * ViewModelProvider ties the VM to this activity's store, so the LiveData observed in
     * setListener survives configuration changes; lazy creates it on first use.
     */
    private val newUserVM: NewUserMainVM by lazy { ViewModelProvider(this).get(NewUserMainVM::class.java) }
    /**
     * Type 1 makes each row strike through originPrice and show price with the new-user symbol.
     */
    private val newUserAdapter: NewUserMainAdapter by lazy { NewUserMainAdapter(1) }

    /**
     * Shared by the refresh listeners, requst and the observers; it must hold the requested page
     * before a reply arrives, because onChanged reads it then.
     */
    private var mCurPage = 1
    override fun doSetContentView() {
        binding = ActivityMainNewUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first page is requested while mCurPage is still 1, so the first reply replaces the
        // adapter data.
        requst()
    }

    override fun initView() {
        val whiteLight = resources.getColor(R.color.white, theme)
        initTitle("新人专享", whiteLight, whiteLight)

        // List列表
        binding.rvNewUser.layoutManager = LinearLayoutManager(this)
        binding.rvNewUser.addItemDecoration(SpaceItemDecoration(8.toPx()))
        binding.rvNewUser.adapter = newUserAdapter

        binding.refreshLayout.run {
            scrollTo(0, 0)
            // Example: dy 601 is above 600, so the toolbar and status bar get the solid color; any
            // dy up to 600 makes them transparent again, each with its own third argument to
            // setStatusBarColor.
            setOnScrollChangeListener { dy ->
                val drawheight = 600

                if (dy > drawheight) {
                    binding.flToolbar.setBackgroundColor(Color.parseColor("#3a83ba"))
                    StatusBarUtils.setStatusBarColor(window, Color.parseColor("#3a83ba"), 1)
                } else {
                    binding.flToolbar.setBackgroundColor(Color.TRANSPARENT)
                    StatusBarUtils.setStatusBarColor(window, Color.TRANSPARENT, 0)
                }
            }
        }

    }

    private fun requst() {
        newUserVM.fetchNewUserData(this@NewUserMainActivity, mCurPage)
    }

    override fun setListener() {
        binding.refreshLayout.setOnRefreshListener(object :
            PullToRefreshBase.OnRefreshListener2<StickyNestedScrollView> {

            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<StickyNestedScrollView>?) {
                // Resetting first makes the coming reply hit the setNewData branch instead of
                // appending to the old rows.
                mCurPage = 1

                requst()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<StickyNestedScrollView>?) {
                // The page is bumped before the request, so the next page is asked for. A failed
                // load steps it back (loadFailLiveData below).
                ++mCurPage
                requst()
            }
        })

        newUserVM.listLiveData.observe(this, object : Observer<List<NewManProductListResponse.ListProduct>> {
            override fun onChanged(value: List<NewManProductListResponse.ListProduct>) {
                // Example: after one pull-up, mCurPage is 2 and the ten rows are appended; after a
                // pull-down they replace everything.
                if (mCurPage == 1) {
                    newUserAdapter.setNewData(value)
                } else {
                    newUserAdapter.addData(value)
                }

                // Stops the pull spinner once data is posted; a failed load stops it below.
                binding.refreshLayout.onRefreshComplete()
            }
        })

        newUserVM.loadFailLiveData.observe(this) {
            // The page that failed is asked for again on the next pull-up.
            if (mCurPage > 1) mCurPage--
            binding.refreshLayout.onRefreshComplete()
        }

        newUserAdapter.setOnItemClickListener { _, _, position ->
            val item = newUserAdapter.getItem(position)
            // A tap is ignored when the row is null or its productId is blank or only whitespace.
            if (item != null && !StringUtils.isTrimEmpty(item.productId)) {
                GoodsDetailActivity.toDetail(this@NewUserMainActivity, item.productId)
            }
        }
    }

    override fun onClick(v: View) {

    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }
}

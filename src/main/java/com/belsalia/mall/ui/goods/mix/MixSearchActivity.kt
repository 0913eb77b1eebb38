/*
 * Shows search results for a key passed in the launch intent. start puts the key under the
 * "param2" extra, and processLogic copies it into the view model's searchKey, draws a highlighted
 * heading and, on a fresh launch, adds MixMainFragment to fl_container. The view model is scoped
 * to this activity by ViewModelProvider(this). onCreate watches its isDataEmptyLiveData and swaps
 * in SearchEmptyFragment when a later value is true.
 */
package com.belsalia.mall.ui.goods.mix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.azhon.appupdate.utils.DensityUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.databinding.ActivityZoneSearchMainBinding
import com.belsalia.mall.ui.goods.zone.SearchEmptyFragment
import com.belsalia.mall.ui.goods.zone.SearchTextHighlighter
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.StatusBarUtils
import com.belsalia.mall.utils.ViewUtils

class MixSearchActivity : BaseActivity() {

    private lateinit var binding: ActivityZoneSearchMainBinding

    /**
     * Lazy, so the provider is first asked when onCreate subscribes. The instance outlives
     * configuration changes of this activity.
     */
    private val viewModel: MixViewModel by lazy {
        ViewModelProvider(this).get(MixViewModel::class.java)
    }

    /**
     * The empty-state observer drops the first value it receives, whatever that value is.
     */
    private var isFirstLoad: Boolean = true

    companion object {
        val TAG: String = "MixSearchActivity"

        /**
         * The context is used only to build the Intent. The key must travel as "param2" because
         * processLogic reads that extra back.
         */
        fun start(activity: Context, searchKey: String) {
            val intent = Intent(activity, MixSearchActivity::class.java)
            intent.putExtra("param2", searchKey)
            ActivityUtils.startActivity(intent)
        }
    }

    private fun initToolBar() {
        // Posted so the toolbar has its layout params by the time this runs. The cast requires the
        // toolbar's parent to be a LinearLayout, or it throws ClassCastException.
        binding.toolbar.root.post(Runnable {
            //toolBar 顶部让出状态栏高度
            val layoutParams = binding.toolbar.root.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin =
                (StatusBarUtils.getStatusBarHeight2(this) + UIUtils.dip2px(10))
            binding.toolbar.root.layoutParams = layoutParams
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLight(true)

        viewModel.mixListLiveData?.observe(
            this
        ) {
        }

        viewModel.isDataEmptyLiveData?.observe(
            this
        ) {
            // For example, if the first value is true, nothing is shown; a second true then
            // replaces the container.
            if (isFirstLoad) {
                isFirstLoad = false;
                return@observe
            }
            // A null or false value leaves the current fragment in place.
            if (it != true) return@observe
            // replace removes whatever sits in fl_container, the results fragment included.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_container,
                    SearchEmptyFragment.newInstance("额 被你难倒了\n换个关键词试试吧")
                )
                .commitAllowingStateLoss()
        }
    }

    override fun doSetContentView() {
        binding = ActivityZoneSearchMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onClick(v: View?) {
    }

    override fun initView() {
        binding.toolbar.txtActionTitle.text = "返回"

        initToolBar()

        ViewUtils.setBackgroundDrawable(
            binding.llHigh,
            DrawableUtils.makeRoundDrawable(0xfff4f5f7.toInt(), 6.toPx())
        )
    }

    override fun setListener() {
        binding.toolbar.imgActionLeft.setOnClickListener { finish() }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // For example, a 1080 px screen at density 3 gives 1080 - 150 = 930 px for the highlighted
        // heading to fit in.
        val tvWidth = ScreenUtils.getScreenWidth() - DensityUtil.dip2px(this, 50F)
        intent?.apply {
            // A missing extra becomes an empty string, so searchKey is never null after this
            // point.
            viewModel.searchKey.value = getStringExtra("param2") ?: ""
            binding.tvSearch.text = SearchTextHighlighter.getHighlightText(
                "匹配\"",
                viewModel.searchKey.value,
                "\"的搜索结果",
                tvWidth,
                binding.tvSearch.paint
            )
        }
        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, MixMainFragment.newInstance(false))
            .commitAllowingStateLoss()
    }
}

/*
 * Shows search results for one zone. The zone type and search key arrive as intent extras written
 * by start. The key goes into the activity's NewAreaViewModel, a highlighted heading is shown, and
 * ZoneMainFragment is hosted in fl_container. A later empty-result signal swaps that fragment for
 * SearchEmptyFragment. The binding is assigned in doSetContentView and must exist before initView,
 * setListener or processLogic use it.
 */
package com.belsalia.mall.ui.goods.zone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.azhon.appupdate.utils.DensityUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.bean.NewAreaListResp
import com.belsalia.mall.databinding.ActivityZoneSearchMainBinding
import com.belsalia.mall.ui.goods.area.NewAreaViewModel
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.StatusBarUtils
import com.belsalia.mall.utils.ViewUtils

class ZoneSearchActivity : BaseActivity() {

    /**
     * Created on first access and scoped to this activity's ViewModel store.
     */
    private val viewModel: NewAreaViewModel by lazy { ViewModelProvider(this).get(NewAreaViewModel::class.java) }
    /**
     * Cleared by the first isDataEmptyLiveData emission, so only the first emission is ignored.
     */
    private var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLight(true)
        // With the safe call, nothing is observed if the LiveData is null; the observer itself
        // does nothing with the list.
        viewModel.newAreaListLiveData?.observe(this, object : Observer<List<NewAreaListResp.NewAreaListInfo>> {
            override fun onChanged(value: List<NewAreaListResp.NewAreaListInfo>) {
            }
        })
        viewModel.isDataEmptyLiveData?.observe(this, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // The first emission is skipped; only later empty results show the empty page
                if (isFirstLoad) {
                    isFirstLoad = false
                    return
                }
                if (value) {
                    // Replacing removes ZoneMainFragment from the container, and the commit runs
                    // even if the activity state was already saved.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_container, SearchEmptyFragment.newInstance("额 被你难倒了\n换个关键词试试吧"))
                        .commitAllowingStateLoss()
                }
            }
        })
    }

    private lateinit var binding: ActivityZoneSearchMainBinding

    override fun doSetContentView() {
        binding = ActivityZoneSearchMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.toolbar.txtActionTitle.text = "返回"

        initToolBar()
        ViewUtils.setBackgroundDrawable(
            binding.llHigh, DrawableUtils.makeRoundDrawable(
                -723465, 6.toPx()
            )
        )
    }

    private fun initToolBar() {
        // Posting waits until the toolbar is laid out under its parent, and the cast requires that
        // parent to be a LinearLayout.
        binding.toolbar.root.post {
            val lp = binding.toolbar.root.layoutParams as LinearLayout.LayoutParams
            // Top margin is the status bar height plus 10dp, so the toolbar sits below the status
            // bar.
            lp.topMargin = StatusBarUtils.getStatusBarHeight2(this@ZoneSearchActivity) + UIUtils.dip2px(10)
            binding.toolbar.root.layoutParams = lp
        }
    }

    override fun setListener() {
        binding.toolbar.imgActionLeft.setOnClickListener { finish() }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Width limit for the heading text, for example a 1080px screen at density 3 gives 1080 -
        // 150 = 930px.
        val maxWidth = ScreenUtils.getScreenWidth() - DensityUtil.dip2px(this, 50f)
        val intent = intent
        if (intent != null) {
            // Missing extras fall back to empty strings, and zoneType is set here before the
            // fragment below reads it.
            zoneType = intent.getStringExtra("param") ?: ""
            viewModel.searchKey.setValue(intent.getStringExtra("param2") ?: "")
            binding.tvSearch.text = SearchTextHighlighter.getHighlightText(
                "匹配\"", viewModel.searchKey.getValue(),
                "\"的搜索结果", maxWidth, binding.tvSearch.paint
            )
        }

        // Adding only on a fresh start stops a second fragment from stacking on the one restored
        // after recreation.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, ZoneMainFragment.newInstance(zoneType))
            .commitAllowingStateLoss()
    }

    private var zoneType = ""

    override fun onClick(v: View?) {

    }

    companion object {
        val TAG = "ZoneSearchActivity"

        /**
         * The extra keys must stay the same as the ones processLogic reads.
         */
        fun start(activity: Context, zoneType: String, searchKey: String) {
            val intent = Intent(activity, ZoneSearchActivity::class.java)
            intent.putExtra("param", zoneType)
            intent.putExtra("param2", searchKey)
            ActivityUtils.startActivity(intent)
        }
    }
}

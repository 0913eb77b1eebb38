/*
 * Hosts a promotion zone screen for a zone type passed in the launch intent. That type chooses the
 * title, the background and the banner code. The screen also shows a banner fed by
 * NewAreaViewModel, a search box and a ZoneMainFragment that fills the container. Banner data
 * arrives asynchronously through moduleImageParentMutableLiveData, which onCreate observes after
 * asking the view model to load it. Submitting the search box hands the trimmed text and the zone
 * type to ZoneSearchActivity.
 */
package com.belsalia.mall.ui.goods.zone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.NewAreaBannerResp
import com.belsalia.mall.databinding.ActivityZoneMainBinding
import com.belsalia.mall.ui.goods.area.NewAreaViewModel
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.view.banner.BannerImageAdapter
import com.youth.banner.indicator.RoundLinesIndicator

class ZoneMainActivity : BaseActivity() {

    private val viewModel: NewAreaViewModel by lazy {
        ViewModelProvider(this).get(NewAreaViewModel::class.java)
    }

    private lateinit var binding: ActivityZoneMainBinding
    /**
     * Read from the "param" extra in processLogic, and empty until then. Any value other than the
     * two known codes gets the default title, the default color and an empty banner code.
     */
    private var zoneType: String = ""

    companion object {
        val TAG = "ZoneMainActivity"
        /**
         * The zone type travels under the "param" extra, the same key that processLogic reads.
         */
        fun start(activity: Context, zoneType: String) {
            val starter = Intent(activity, ZoneMainActivity::class.java)
            starter.putExtra("param", zoneType)
            ActivityUtils.startActivity(starter)
        }
    }

    override fun doSetContentView() {
        binding = ActivityZoneMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun initView() {
        binding.bannerNewArea.setIntercept(false)

        val radius = toPx(18)
        val selectBg = DrawableUtils.makeRoundDrawable(
                -1,
                -0xef7b2f,
                toPx(1), 0, radius
        )

        ViewUtils.setBackgroundDrawable(binding.llSearch, selectBg)

        binding.searchInputCategory.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Treats the IME next or done actions, or an Enter key press on its down event, as
                // a submit. Returning true consumes the event so the editor does not handle it as
                // well.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN) {
                    var realText = v.text.toString()
                    processInput(realText)
                    return true
                }
                return false
            }

        })
    }

    fun processInput(text: String) {
        LogHelper.i(ZoneMainActivity.TAG, "processInput text $text")
        // Trims every character at or below a space, so "  shoes \n" becomes "shoes". Input that
        // is all whitespace ends here without starting a search.
        val value = text.trim { it <= ' ' }
        if (TextUtils.isEmpty(value)) {
            return
        }
        // Writes the trimmed text back so the box shows exactly what was searched.
        binding.searchInputCategory.setText(value)
        KeyboardUtils.hideSoftInput(this)
        UIUtils.moveCursorToEnd(binding.searchInputCategory)

        ZoneSearchActivity.start(this, zoneType, value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestBanner picks its code from zoneType, which processLogic sets. If zoneType is
        // still empty at this point, the request goes out with an empty code.
        requestBanner()
        viewModel.moduleImageParentMutableLiveData.observe(this, Observer { data ->
            initTopBanner(data)
        })
    }

    private fun initTopBanner(data: NewAreaBannerResp?) {
        // A null emission leaves the banner as it was.
        data ?: return

        val bannerAdapter = BannerImageAdapter(data.data)
        bannerAdapter.setOnItemClickListener { position ->
            data.data
        }
        binding.bannerNewArea.adapter = bannerAdapter
        binding.bannerNewArea.setIndicator(RoundLinesIndicator(this), true)
    }

    override fun setListener() {

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        zoneType = this.intent?.getStringExtra("param") ?: ""

        binding.toolbarTitle.text = if (TextUtils.equals("ZS_SKU_NUM_AC", zoneType)) "满赠专区" else "立减专区"

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the fragment itself, and adding another would stack a second one in the
        // container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_container, ZoneMainFragment.newInstance(zoneType))
                    .commitAllowingStateLoss()
        }

        val color = if (zoneType == "MJ_AMOUNT_AC") -0x1 else -0x80809
        binding.coordinatorLayout.setBackgroundColor(color)
    }

    private fun requestBanner() {
        val titleCode = if(zoneType == "MJ_AMOUNT_AC") "1998558740630106112"
        else if(zoneType == "ZS_SKU_NUM_AC") "1998558783684636672" else ""
        viewModel.requestOneSaleModule(this, titleCode)
    }

    override fun onClick(v: View?) {

    }
}

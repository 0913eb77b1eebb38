/*
 * Shows the combo-package goods screen: a search bar with a rounded background, a banner image
 * loaded with Glide, and a toolbar whose back button closes the screen. The list itself comes from
 * a MixMainFragment that is added into the container in processLogic. When the user submits a
 * search from the keyboard, processInput trims the query and opens MixSearchActivity with it.
 */
package com.belsalia.mall.ui.goods.mix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.databinding.ActivityMixMainBinding
import com.belsalia.mall.ui.goods.zone.ZoneMainActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.uiutils.toPx
import com.belsalia.mall.utils.ViewUtils

class MixMainActivity : BaseActivity() {

    companion object {
        val TAG = "ZoneMainActivity"

        /**
         * Builds an explicit Intent for this screen and starts it through ActivityUtils, so any
         * Context can open it.
         */
        fun start(activity: Context) {
            ActivityUtils.startActivity(Intent(activity, MixMainActivity::class.java))
        }
    }

    private lateinit var binding: ActivityMixMainBinding

    /**
     * The model is scoped to this activity. MixMainFragment asks
     * ViewModelProvider(requireActivity()) for the same class, so both get one shared MixViewModel
     * instance.
     */
    private val viewModel: MixViewModel by lazy {
        ViewModelProvider(this).get(MixViewModel::class.java)
    }

    override fun doSetContentView() {
        binding = ActivityMixMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        val drawable = DrawableUtils
            .makeRoundDrawable(
                -0x1, -0xef7b2f,
                toPx(1), 0, toPx(18)
            )
        ViewUtils.setBackgroundDrawable(binding.llSearch, drawable)

        Glide.with(this)
            .load("https://static-cdn.example/sysx-xcx/proBag/bag_banner.png")
            .into(binding.ivCombine)

        initToolBar()

        binding.searchInputCategory
            .setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
                ) {
                    val text = v.text.toString()
                    processInput(text)
                    // Returning true consumes the action, so the keyboard's default handling for
                    // Next or Done does not also run.
                    return@setOnEditorActionListener true
                }
                // Any other action, such as Enter's key-up, is left for the system to handle.
                false
            }
    }


    fun processInput(text: String) {
        LogHelper.i(ZoneMainActivity.TAG, "processInput text $text")
        // This drops leading and trailing characters up to and including space, control characters
        // among them. For example, "  bag \n" becomes "bag".
        val trim = text.trim { it <= ' ' }
        // A blank or whitespace-only query does nothing: the keyboard stays open and no search
        // screen opens.
        if (TextUtils.isEmpty(trim)) {
            return
        }
        // The trimmed text is written back into the field, then the cursor is moved to its end,
        // before the search screen starts.
        binding.searchInputCategory.setText(trim)
        KeyboardUtils.hideSoftInput(this)
        UIUtils.moveCursorToEnd(binding.searchInputCategory)
        MixSearchActivity.start(this, trim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLight(true)
    }

    override fun setListener() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        binding.toolbar.title = "组合包商品"
        // After recreation the fragment manager restores the old fragment into fl_container. This
        // check stops a second list fragment being stacked on top of it.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) == null) {
            // The fragment is created with addHead = true. commitAllowingStateLoss avoids an
            // exception if state has already been saved, but the add can then be lost.
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, MixMainFragment.newInstance(true))
                .commitAllowingStateLoss()
        }
    }

    private fun initToolBar() {

    }

    override fun onClick(v: View) {

    }
}

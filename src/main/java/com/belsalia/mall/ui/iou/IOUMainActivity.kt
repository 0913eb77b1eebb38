/*
 * Shows the IOU screen: a tab strip over a ViewPager2 with one IOUListFragment per order status,
 * plus a search field. Selecting a tab records that tab's status code in curOrderStatus. When the
 * soft keyboard closes, the trimmed search text and the current status are posted as a pair to the
 * activity-scoped IOUMainVM through searchText.
 */
package com.belsalia.mall.ui.iou

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.databinding.ActivityIouMainBinding
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.hideSoftInputFromWindow
import com.belsalia.mall.utils.setupWithViewPager2

class IOUMainActivity : BaseActivity() {
    private lateinit var binding: ActivityIouMainBinding
    /**
     * Becomes true once the keyboard listener reports a height above 100, and false when it later
     * reports zero or less. Only that true-to-false change runs the search, so a hide with no
     * earlier show is ignored.
     */
    private var isShowSoftInput = false

    private val iouMainVM by lazy {
        ViewModelProvider(this)[IOUMainVM::class.java]
    }
    /**
     * Starts as the empty code that belongs to the first tab and is sent with every search.
     */
    private var curOrderStatus = ""
    override fun doSetContentView() {
        binding = ActivityIouMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun processLogic(savedInstanceState: Bundle?) = Unit

    override fun initView() {
        initTitle("我的白条", UIUtils.getColor(R.color.title_333333), UIUtils.getColor(R.color.transparent))
        initTab()
    }

    private fun initTab() {
        val tabList = listOf("全部", "待出库", "待结款", "已结款", "已逾期")
        // Matches tabList by index, so position 2 gives "1" and the first tab sends an empty
        // status.
        val tabOrderStatus = listOf("", "0", "1", "2", "3")
        // Swiping is off, so pages change only through the tabs.
        binding.viewPager.setUserInputEnabled(false)
        binding.tabLayout.setupWithViewPager2(
            tabList.toTypedArray(),
            binding.viewPager,
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to position 0, the empty status.
                    curOrderStatus = tabOrderStatus[tab?.position ?: 0]
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            },
            supportFragmentManager,
            lifecycle
        ) { position -> IOUListFragment.newInstance(tabOrderStatus[position]) }
    }

    override fun setListener() {
        // Done, Next, Search and the Enter key only hide the keyboard and consume the event. The
        // search itself is posted when the listener below sees the keyboard close.
        binding.searchInput.setOnEditorActionListener { _, actionId, event ->
            when {
                actionId == EditorInfo.IME_ACTION_DONE -> {
                    hideSoftInputFromWindow()
                    return@setOnEditorActionListener true
                }
                actionId == EditorInfo.IME_ACTION_NEXT -> {
                    hideSoftInputFromWindow()
                    return@setOnEditorActionListener true
                }
                actionId == EditorInfo.IME_ACTION_SEARCH -> {
                    hideSoftInputFromWindow()
                    return@setOnEditorActionListener true
                }
                event?.keyCode == KeyEvent.KEYCODE_ENTER ->{
                    hideSoftInputFromWindow()
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }

        KeyboardUtils.registerSoftInputChangedListener(this.window) { height: Int ->
            LogHelper.i(TAG, "onSoftInputChanged $height isShowSoftInput $isShowSoftInput")
            if (isShowSoftInput && height <= 0) { // 键盘消失回调
                isShowSoftInput = false
                onSoftKeyBoardHide()
            }
            // Heights from 1 to 100 change nothing.
            if (!isShowSoftInput && height > 100) {
                isShowSoftInput = true
            }
        }
    }

    private fun onSoftKeyBoardHide() {
        // Trims characters up to and including space from both ends, so "  A12 " becomes "A12",
        // and writes that text back into the field before posting it.
        val input = (binding.searchInput.text?: "").toString().trim { it <= ' ' }
        binding.searchInput.setText(input)
        iouMainVM.searchText.postValue(curOrderStatus to input)
        KeyboardUtils.hideSoftInput(this)
        UIUtils.moveCursorToEnd(binding.searchInput)
    }

    override fun onClick(view: View) = Unit

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, IOUMainActivity::class.java))
        }
    }

}

/*
 * Shows a paged, searchable stock list. processLogic fills three header fields from the launch
 * extras and asks BackendMainVM for the first page, and the LiveData observer pushes each result
 * into BackendStockDetailAdapter and decides whether more pages remain. A new search starts either
 * when the keyboard closes after typing or when a scan result arrives, and both write
 * viewModel.searchText before calling getBackendStockList with true, while scroll paging passes
 * false. Scanning requires the camera permission, which is checked on click and checked again in
 * onRequestPermissionsResult.
 */
package com.belsalia.mall.ui.backend

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.azhon.appupdate.utils.LogUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.databinding.ActivityBackendStockDetailsBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.EmptyUtil
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.DialogUtil
import com.belsalia.mall.view.recyclerview.decoration.DividerItemDecoration

class BackendStockDetailActivity:BaseActivity() {
    /**
     * Created on first use through ViewModelProvider, so every call below goes to the same
     * activity-scoped instance that holds searchText and pages.
     */
    private val viewModel: BackendMainVM by lazy {
        ViewModelProvider(this).get(BackendMainVM::class.java)
    }
    private val mAdapter by lazy {
        BackendStockDetailAdapter()
    }
    private lateinit var binding:ActivityBackendStockDetailsBinding
    /**
     * Records whether the keyboard was last seen open, so that closing it triggers exactly one
     * search.
     */
    private var isShowSoftInput: Boolean = false
    private var lastLoadMoreTime = 0L
    companion object{
        const val REQUEST_CODE_PERMISSIONS = 10001

        /**
         * These extra keys must match the ones read in processLogic, where a missing value shows
         * as 0.00 or 0.
         */
        fun start(context: Context,balance:String,category: Int,count:Int) {
            val intent = Intent(context, BackendStockDetailActivity::class.java)
            intent.putExtra("param",balance)
            intent.putExtra("param2",category)
            intent.putExtra("count",count)
            context.startActivity(intent)
        }
    }

    override fun doSetContentView() {
        binding = ActivityBackendStockDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
    override fun initView() {
        initTitle("后仓库存", UIUtils.getColor(R.color.white), UIUtils.getColor(R.color.transparent))
        binding.toolbar.imgActionLeft.setImageResource(R.drawable.ic_back_arrow_white)
        binding.rv.run {
            layoutManager = LinearLayoutManager(this@BackendStockDetailActivity)
            adapter = mAdapter
            addItemDecoration(DividerItemDecoration(
                DrawableUtils.makeDividerHorizontal(
                    UIUtils.dip2px(1),
                    UIUtils.dip2px(14),
                    UIUtils.dip2px(14),
                    0xFFDADDE4.toInt()
                )
                , UIUtils.dip2px(1), false))
        }
        EmptyUtil.updateEmptyList(layoutInflater, binding.rv, mAdapter, R.drawable.ic_empty_order_list
            , "暂无数据")
    }
    override fun onClick(v: View?) {
    }
    fun startScan(){
        LogHelper.i(TAG,"startScan")
        val intent = Intent(this, BackendScannerActivity::class.java)
        getResultLauncher.launch(intent)
    }
    /**
     * Registered as a field initializer so that it exists before the activity starts, as the
     * Activity Result API requires; any result other than RESULT_OK is ignored.
     */
    private val getResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // 获取返回的数据
           val open= data?.getStringExtra("result_key") ?: ""
            binding.searchInput.setText(open)
            viewModel.searchText = open
            viewModel.getBackendStockList(this,true)
        }
    }
    /**
     * Drops a request that arrives within 100 ms of the last accepted one: if the last ran at 5000
     * ms, a call at 5080 returns early and a call at 5100 goes through.
     */
    private fun requestNextPage() {
        val nowMill = System.currentTimeMillis()
        if (nowMill - lastLoadMoreTime < 100) {
            LogHelper.i("NewAreaViewModel", "requestNextPage in too much")
            // Ending the load-more state here lets the adapter request again later instead of
            // staying on its loading footer.
            mAdapter.loadMoreComplete()
            return
        }
        lastLoadMoreTime = nowMill
        LogHelper.i("NewAreaViewModel", "requestNextPage in ")
        viewModel.getBackendStockList(this@BackendStockDetailActivity, false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each emission replaces the whole adapter list, so the full list size is compared with
        // pages.total, and once it reaches the total the load-more footer is ended and hidden.
        viewModel.backendStockListLiveData.observe(this, Observer {
            mAdapter.setNewData(it)
            if (mAdapter.data.size >= viewModel.pages.total) {
                mAdapter.loadMoreEnd(true)
            } else {
                mAdapter.loadMoreComplete()
            }
        })
    }
    override fun setListener() {
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val stockDetailsInfo = mAdapter.getItem(i)
            stockDetailsInfo?.let {
                DialogUtil.showStockGoodDialog(this@BackendStockDetailActivity,stockDetailsInfo)
            }
        }
        mAdapter.setOnLoadMoreListener(
            BaseQuickAdapter.RequestLoadMoreListener {
                LogUtil.d(
                    TAG,
                    "onLoadMoreRequested  " + mAdapter.itemCount + " " + viewModel.pages.total
                )
                // Paging is skipped only when itemCount exceeds pages.total; otherwise the
                // throttled requestNextPage runs.
                if (mAdapter.itemCount > viewModel.pages.total) {
                    return@RequestLoadMoreListener
                }
                requestNextPage()
            }, binding.rv)
        // A height from 1 to 100 changes nothing. For example, 800 marks the keyboard open, and a
        // later 0 marks it closed and runs the search once.
        KeyboardUtils.registerSoftInputChangedListener(window) { height ->
            LogHelper.i(TAG,"onSoftInputChanged ${height} isShowSoftInput ${isShowSoftInput}")
            if (isShowSoftInput && height <= 0) {
                isShowSoftInput = false
                onSoftKeyBoardHide()
            }
            if (!isShowSoftInput && height > 100) {
                isShowSoftInput = true
            }
        }
        // If the permission is already granted, the scanner opens at once; otherwise the answer
        // arrives in onRequestPermissionsResult.
        binding.btnScan.setOnClickListener {
            if (allPermissionsGranted()) {
                startScan()
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_PERMISSIONS
                )
            }
        }
    }
    private fun onSoftKeyBoardHide() {
        val text = (binding.searchInput.text ?: "").toString()
        // Strips spaces and control characters from both ends, so they never reach searchText.
        val value = text.trim { it <= ' ' }
        binding.searchInput.setText(value)
        //后台搜索数据，列表展示
        viewModel.searchText = value
        viewModel.getBackendStockList(this,true)
        KeyboardUtils.hideSoftInput(this)
        UIUtils.moveCursorToEnd(binding.searchInput)
    }
    override fun processLogic(savedInstanceState: Bundle?) {
        val intent = getIntent()
        intent?.let {
            binding.tvBalance.text = it.getStringExtra("param")?:"0.00"
            binding.tvCategory.text = it.getIntExtra("param2",0).toString()
            binding.tvCount.text = it.getIntExtra("count",0).toString()
        }
        viewModel.getBackendStockList(this@BackendStockDetailActivity,true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the permission again instead of reading grantResults, then either opens the
        // scanner or shows a toast.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startScan()
            } else {
                ToastUtil.showShortToast("需要相机权限才能扫描")
            }
        }
    }

    private fun allPermissionsGranted() = ContextCompat.checkSelfPermission(
        this, Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED
}

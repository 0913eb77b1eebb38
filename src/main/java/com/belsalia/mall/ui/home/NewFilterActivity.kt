/*
 * Shows a product list for one home-page image module, with a left-hand list of brands or
 * categories that narrows it. The module bean arrives as JSON in the "param" extra and is parsed
 * in onCreate. It sets the title, the filter label, the embedded SearchListFragment and which left
 * list NewFilterVM loads. When the VM delivers that list, or the selected left or child position
 * changes, the activity builds a NewFilterLiveDataBean and posts it to dataVM.filterData. A
 * toolbar margin and a cart badge follow the status bar height and the global cart count.
 */
package com.belsalia.mall.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.azhon.appupdate.utils.LogUtil
import com.google.gson.Gson
import com.belsalia.mall.R
import com.belsalia.mall.base.BaseActivity
import com.belsalia.mall.base.GlobalData
import com.belsalia.mall.bean.NewFilterLiveDataBean
import com.belsalia.mall.databinding.AcNewFilterBinding
import com.belsalia.mall.http.bean.SaleModuleImageListResponse
import com.belsalia.mall.ui.search.SearchActivity
import com.belsalia.mall.ui.search.SearchListFragment
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.smoothScrollItemToTop
import com.belsalia.mall.utils.StatusBarUtils

class NewFilterActivity : BaseActivity() {
    val TAG = "NewFilterActivity"
    private lateinit var binding: AcNewFilterBinding
    private val leftCategoryListAdapter by lazy {
        NewFilterLeftCategoryListAdapter(emptyList())
    }

    private val dataVM by lazy {
        ViewModelProvider(this).get(NewFilterVM::class.java)
    }

    companion object {
        /**
         * Serializes the bean with Gson under the "param" key; onCreate parses the same key back
         * into imageBean, so both sides must keep that key in step.
         */
        fun startActivity(
            activity: Context,
            imageBean: SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean
        ) {
            val intent = Intent(activity, NewFilterActivity::class.java)
            intent.putExtra("param", Gson().toJson(imageBean))
            activity.startActivity(intent)
        }
    }

    private lateinit var imageBean: SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean


    override fun onClick(v: View?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLight(true)
        val param = intent.getStringExtra("param")
        if (!TextUtils.isEmpty(param)) {
            imageBean = Gson().fromJson(
                param,
                SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean::class.java
            )
        }
        val resources = this.resources
        // With a missing or empty param, imageBean stays uninitialized and the title, fragment and
        // request steps are all skipped.
        if (!::imageBean.isInitialized) {
            return
        }
        val title_333333 = resources.getColor(R.color.title_333333, theme)
        initTitle(imageBean.name, title_333333, title_333333)
        // binding is used here, so doSetContentView must already have inflated it. imageType 2
        // shows the brand-filter label; every other type shows the category label.
        binding.tvFilterName.text = if (imageBean.imageType == 2) "品牌筛选" else "分类筛选"
        addFragment()
        sendRequest()
    }

    private fun addFragment() {
        val fragment: Fragment = SearchListFragment.newInstance(imageBean)
        // The tag lookup keeps a second fragment from being stacked into fl_container when one
        // with this tag already exists. commitAllowingStateLoss lets the commit go ahead even
        // after the state is saved.
        if (supportFragmentManager.findFragmentByTag("NewFilterFragment") == null) supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, fragment, "NewFilterFragment")
            .show(fragment)
            .commitAllowingStateLoss()
    }

    private fun sendRequest() {
        val imageValueAndroid = imageBean.imageValueAndroid
        // Nothing is requested without an image value. Only types 2 and 4 load a left list; other
        // types load none.
        if (TextUtils.isEmpty(imageValueAndroid)) return
        if (imageBean.imageType == 2) {
            dataVM.getLeftBrandList(this, imageValueAndroid)
        } else if (imageBean.imageType == 4) {
            dataVM.getLeftCategoryList(this, imageValueAndroid)
        }


    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun setListener() {
        binding.searchInput.setOnClickListener {
            SearchActivity.toSearchActivityCategory(this, "商品搜索", "")
        }
        // A freshly loaded left list always re-posts the filter for its first entry.
        dataVM.categoryLiveData.observe(this, {
            leftCategoryListAdapter.setNewData(it)
            // Select the first category by default
            requestBrandBean(0)
        })
        dataVM.leftSelectPos.observe(this, {
            LogUtil.d(TAG, "getLeftSelectPos   onChanged$it ${dataVM.leftChildSelectPos.value}")
            requestBrandBean(it)
        })
        dataVM.leftChildSelectPos.observe(this, { selectPos ->
            LogUtil.d(TAG, "getLeftChildSelectPos  onChanged ${dataVM.leftSelectPos.value} $selectPos")
            // -1 stands for no child chosen, so no filter is posted.
            if (selectPos == -1) {
                return@observe
            }
            val leftPos = dataVM.leftSelectPos.value ?: 0
            // Both lookups use getOrNull, so stale positions are skipped rather than thrown. For
            // example, leftPos 1 and selectPos 3 against an item with two children gives a null
            // child.
            val item = leftCategoryListAdapter.data.getOrNull(leftPos)
            val child = item?.children?.getOrNull(selectPos)
            if (child == null) {
                LogUtil.d(
                    TAG,
                    "skip child selection, position out of bounds leftPos=$leftPos selectPos=$selectPos"
                )
                return@observe
            }
            // For type 2, code 1 carries the module value and the child name. For type 4, code 3
            // carries the child id and the module value. Any other type posts null.
            val data = when (imageBean.imageType) {
                2 -> {
                    NewFilterLiveDataBean(
                        1,
                        imageBean.imageValueAndroid,
                        child.name
                    )
                }
                4 -> {
                    NewFilterLiveDataBean(
                        3,
                        child.id,
                        imageBean.imageValueAndroid
                    )
                }
                else -> null
            }
            dataVM.filterData.postValue(data)
        })
        binding.run {
            flShopCard.setOnClickListener {
                // Open the shopping cart tab on the home page
                val intent = Intent(this@NewFilterActivity, HomePageActivity::class.java)
                // CLEAR_TOP brings an existing HomePageActivity forward and drops the screens
                // above it; showType 3 is passed along with it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("showType", 3)
                startActivity(intent)

            }
        }
    }

    private fun requestBrandBean(pos: Int) {
        // The scroll runs before the item check, so it also happens when the position has no item.
        binding.rv.smoothScrollItemToTop(pos)
        val item = leftCategoryListAdapter.getItem(pos) ?: return
        val data = when (imageBean.imageType) {
            2 -> {
                // For type 2, all child names are joined with the default ", " separator. For
                // example, children "A" and "B" give "A, B". With null children the value is null.
                val joinToString = item.children?.joinToString { categoryChild -> categoryChild.name }
                NewFilterLiveDataBean(0, imageBean.imageValueAndroid, joinToString)
            }
            4 -> {
                // A null item id becomes an empty string for type 4.
                NewFilterLiveDataBean(2, item.id ?: "", imageBean.imageValueAndroid)
            }
            else -> null
        }
        dataVM.filterData.postValue(data)

    }

    override fun doSetContentView() {
        binding = AcNewFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        initToolBar()
        binding.run {
            rv.adapter = leftCategoryListAdapter
            rv.layoutManager = LinearLayoutManager(this@NewFilterActivity, LinearLayoutManager.VERTICAL, false)
            leftCategoryListAdapter.setViewModel(dataVM)
        }
    }

    private fun initToolBar() {
        // The change is posted so that it runs after layout, once layoutParams exist. The cast
        // needs llTitleDefault's parent to be a LinearLayout.
        binding.llTitleDefault.post {
            if (binding.llTitleDefault==null){
                return@post
            }
            val layoutParams = binding.llTitleDefault.layoutParams as LinearLayout.LayoutParams
            // The top margin is the status bar height plus 10dp converted to pixels.
            layoutParams.topMargin =
                StatusBarUtils.getStatusBarHeight2(this) + UIUtils.dip2px(10)
            binding.llTitleDefault.layoutParams = layoutParams
        }
    }
    override fun runTicket(): Boolean {
        return true
    }

    override fun onTicket() {
        super.onTicket()
        val shipCartNum = GlobalData.getInstance().getInt("shipCartNum")
        // The badge is hidden when the stored count is zero or below, but its text is still set.
        binding.tvTabShopCartNum.visibility = if (shipCartNum>0) View.VISIBLE else View.GONE
        binding.tvTabShopCartNum.text = "$shipCartNum"
    }
}

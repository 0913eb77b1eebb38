/*
 * Shows a product's material section. Each time the activity-scoped GoodsDetailViewModel emits
 * product detail, its material info fills a header holding a video list and a column of text
 * blocks. The picture list goes to the RecyclerView adapter below that header. The header binding
 * and adapters are created once per fragment instance and outlive its view, so initView
 * re-attaches them and onDestroyView stops video. Long-pressing a picture posts its string to the
 * view model's saveUrl.
 */
package com.belsalia.mall.ui.goods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belsalia.mall.base.BaseFragment
import com.belsalia.mall.databinding.FragmentGoodDetailMaterialBinding
import com.belsalia.mall.databinding.LayoutGoodMaterialHeaderBinding
import com.belsalia.mall.http.bean.QueryProductDetailResponse
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.Util

class GoodDetailMaterialFragment : BaseFragment() {


    private lateinit var binding: FragmentGoodDetailMaterialBinding

    private val materialVideoAdapter by lazy { GoodMaterialVideoAdapter() }
    /**
     * Inflated without a parent and kept for the fragment's lifetime, so the same header is reused
     * as the adapter header across view recreations.
     */
    private val headBinding by lazy { LayoutGoodMaterialHeaderBinding.inflate(LayoutInflater.from(context), null, false) }
    private val childAdapter by lazy { GoodDetailChildAdapter() }

    private lateinit var goodDetailViewModel: GoodsDetailViewModel

    companion object {
        /**
         * The goods id is stored in the arguments under the key "params".
         */
        fun newInstance(goodId: String): BaseFragment = GoodDetailMaterialFragment().apply {
            arguments = bundleOf("params" to goodId)
        }
    }


    override fun doBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentGoodDetailMaterialBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun processLogic() {

    }

    override fun onClick(v: View?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment shares one instance, and the same product data,
        // with the activity and its other fragments.
        goodDetailViewModel = ViewModelProvider(requireActivity()).get(GoodsDetailViewModel::class.java)
        goodDetailViewModel.productLiveData?.observe(viewLifecycleOwner, object : Observer<QueryProductDetailResponse.Data> {
            override fun onChanged(value: QueryProductDetailResponse.Data) {
                // Without material info, every section keeps the visibility and content it already
                // had.
                if (value.mallProductMaterialInfo == null) return
                inflateView(value.mallProductMaterialInfo)
            }
        })
    }

    private fun inflateView(mallProductMaterialInfo: QueryProductDetailResponse.Data.MaterialInfo) {
        if (!Util.isEmpty(mallProductMaterialInfo.videoList)) {
            inflateVideoComp(mallProductMaterialInfo.videoList)
        } else {
            headBinding.containerVideoComp.visibility = View.GONE
        }
        if (!Util.isEmpty(mallProductMaterialInfo.textList)) {
            inflateTextComp(mallProductMaterialInfo.textList)
        } else {
            headBinding.containerTextComp.visibility = View.GONE
        }
        // An empty picture list hides the picture block, but the list is still handed to the
        // adapter so earlier pictures are replaced.
        if (Util.isEmpty(mallProductMaterialInfo.picList)) {
            headBinding.clPic.visibility = View.GONE
        }
        childAdapter.setNewData(mallProductMaterialInfo.picList)

    }

    private fun inflateVideoComp(videoList: List<String>) {
        headBinding.containerVideoComp.visibility = View.VISIBLE
        materialVideoAdapter.setData(videoList)
    }

    private fun inflateTextComp(textList: List<String>) {
        headBinding.containerTextComp.visibility = View.VISIBLE
        // Cleared first so that a second emission of product data does not append a duplicate set
        // of text blocks.
        headBinding.containerTextComp.removeAllViews()

        textList.forEachIndexed { index, item ->
            GoodMaterialTextComp(requireActivity()).apply {
                this.inflateData(item)
                // every text block after the first gets a top margin
                if (index != 0) {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        this.setMargins(0, UIUtils.dip2px(13), 0, 0)
                    }
                }
            }.also {
                headBinding.containerTextComp.addView(it)
            }
        }
    }

    override fun initView() {
        // A view can have only one parent, so the header is added only once; when the view is
        // recreated it is already attached.
        if (headBinding.root.parent == null) childAdapter.addHeaderView(headBinding.root)
        binding.rv.let { rv ->
            rv.layoutManager = LinearLayoutManager(requireActivity())
            rv.adapter = childAdapter
        }
        headBinding.containerVideoComp.adapter = materialVideoAdapter
    }

    override fun setListener() {
        childAdapter.setOnItemChildLongClickListener(object : BaseQuickAdapter.OnItemChildLongClickListener {
            override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
                // A missing item returns false and leaves the long press unconsumed. Otherwise the
                // string is posted, which reaches saveUrl observers on the main thread, and true
                // marks the press as handled.
                val item = childAdapter.getItem(position) as String?
                if (item == null) {
                    return false
                } else {
                    goodDetailViewModel.saveUrl.postValue(item)
                    return true
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The header and its video adapter outlive the view, so playback is stopped and the
        // adapter detached before the view goes away.
        materialVideoAdapter.stopCurrentVideo()
        headBinding.containerVideoComp.adapter = null
    }

    override fun onPause() {
        super.onPause()
        // This only pauses playback; stopping it is left to onDestroyView.
        materialVideoAdapter.pauseCurrentVideo()
    }
}

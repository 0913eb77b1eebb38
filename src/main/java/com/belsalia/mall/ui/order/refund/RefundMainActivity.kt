/*
 * Runs a refund screen where the user ticks goods from one order, picks a reason, adds text and up
 * to three photos, and then submits a refund confirmation. The goods list lives in
 * RefundMainViewModel's LiveData. Row checkboxes and the "all" checkbox change its items in place
 * and post the list again. The observer then refreshes the adapter and re-derives the "all"
 * checkbox while syncingGroupChk is set. On submit, checkParam validates the input and
 * doCheckRequest builds the request, uploading any photos in a coroutine first. doRefund then
 * posts the request and opens RefundCalcActivity with the response.
 */
package com.belsalia.mall.ui.order.refund

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.belsalia.mall.R
import com.belsalia.mall.bean.OSSUploadEnum
import com.belsalia.mall.bean.RefundConfirmBeanResp
import com.belsalia.mall.bean.RefundConfirmRequestBean
import com.belsalia.mall.bean.RefundProductBean
import com.belsalia.mall.bean.RefundReasonBean
import com.belsalia.mall.databinding.ActivityRefundMainBinding
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.ui.dialog.CustomViewDialog
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.uiutils.safeShow
import com.belsalia.mall.utils.DialogClickListener
import com.belsalia.mall.utils.DialogUtil
import com.belsalia.mall.utils.OssUploadManager
import com.belsalia.mall.utils.StatusBarUtils
import com.belsalia.mall.utils.Util
import com.belsalia.mall.utils.ViewUtils
import com.belsalia.mall.utils.dp2px
import com.belsalia.mall.utils.toColor
import kotlinx.coroutines.launch

class RefundMainActivity : ChoosePhotoActivity() {

    /**
     * Filled from the "params2" extra in processLogic and sent with both the goods fetch and the
     * refund request; an unset id is sent as an empty string.
     */
    private var orderId: String? = null

    /**
     * Stays null until the first upload policy arrives, and doCheckRequest will not send a refund
     * with photos while it is null.
     */
    private var ossUploadManager: OssUploadManager? = null

    /**
     * Set only while the observer assigns groupChk.isChecked. Example: rows [selected, unselected]
     * give isAllChecked false, and without this flag that false would clear the first row too.
     */
    private var syncingGroupChk = false

    /**
     * Holds the last reason delivered by refunReason; checkParam blocks submission while it is
     * null.
     */
    private var refundReason: RefundReasonBean? = null

    private val goodAdapter by lazy {
        RefundGoodAdapter()
    }

    private var viewModel: RefundMainViewModel? = null
    private lateinit var binding: ActivityRefundMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[RefundMainViewModel::class.java]
        RefundGoodAdapter.viewModelStoreOwner = this

        viewModel?.refunReason?.observe(this) {
            refundReason = it
            binding.tvReason.text = it.name
        }

        // Each posted list replaces the adapter data, so every checkbox change redraws the rows.
        viewModel?.reGoodListLiveData?.observe(this) {
            goodAdapter.setNewData(it)
            syncingGroupChk = true
            binding.groupChk.isChecked = isAllChecked()
            syncingGroupChk = false
        }

        // Only the first policy builds the manager; policies fetched again later are ignored once
        // it exists.
        viewModel?.policyLiveData?.observe(this){
            if(ossUploadManager == null){
                ossUploadManager = OssUploadManager(this,it)
            }
        }

        viewModel?.fetchRefundGoodList(this,orderId?:"")
        viewModel?.fetchOssInfo(this,OSSUploadEnum.UPLOAD_PRODUCT)

    }

    /**
     * A missing or empty list returns true, so the "all" checkbox shows checked when there are no
     * goods.
     */
    private fun isAllChecked():Boolean{
        val list = viewModel?.reGoodListLiveData?.value ?: arrayListOf()
        list.forEach {
            if(!it.isSelected){
                return false
            }
        }

        return true
    }

    override fun doSetContentView() {
        binding = ActivityRefundMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initToolBar(){
        // push the container below the status bar once it is laid out
        binding.flContainer.post {
            if (binding.flContainer == null) return@post
            val layoutParams = binding.flContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight2(this)
            binding.flContainer.layoutParams = layoutParams
        }
    }

    override fun initView() {
        initToolBar()
        initTitle("我要退款",this.toColor(R.color.white),this.toColor(R.color.white))
        val bgDrawable = DrawableUtils.makeRoundDrawable(this.toColor(R.color.white),this.dp2px(10))
        ViewUtils.setBackgroundDrawable(binding.ivBg,
            DrawableUtils.makeGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(0xFF1084D1.toInt(),0xFF1084D1.toInt(),0xA11084D1.toInt(),0x056DE5))
        )

        binding.rvRefundGood.apply {
            layoutManager = LinearLayoutManager(this@RefundMainActivity)
            adapter = goodAdapter
        }

        ViewUtils.setBackgroundDrawable(binding.llCert,bgDrawable)

        ViewUtils.setBackgroundDrawable(binding.btnNext,
            DrawableUtils.makeRoundDrawable(0xFF1084D1.toInt(),this.dp2px(22)))

        // The adapter passes each row's holder and checkbox. The listener looks up the row's
        // product by position, sets isSelected on every list entry with that productId (duplicates
        // change together), and posts the same list instance so the observer resyncs.
        goodAdapter.goodCheckedInitializer = { holder, chk ->
            chk.setOnCheckedChangeListener { compoundButton, b ->
                val good = goodAdapter.getItem(holder!!.bindingAdapterPosition)
                val list = viewModel?.reGoodListLiveData?.value
                list?.forEach {
                    if (it.productId == good?.productId){
                        it.isSelected = b
                    }
                }
                viewModel?.reGoodListLiveData?.postValue(list)
            }
        }
    }

    override fun setListener() {
        binding.llRefundReason.setOnClickListener {
            RefundReasonSheetDialogFragment.newInstance().safeShow(supportFragmentManager,TAGS)
        }

        binding.imageLayout.setSelectPicListener(listener)

        // This listener also fires when the observer sets isChecked; those calls are skipped so
        // the rows keep their own state.
        binding.groupChk.setOnCheckedChangeListener { check, b ->
            if (syncingGroupChk) return@setOnCheckedChangeListener
            // A user toggle gives every row the same state; for example, unchecking clears all
            // rows, even ones that were selected before.
            val list = viewModel?.reGoodListLiveData?.value
            list?.forEach {
                it.isSelected = b
            }
            viewModel?.reGoodListLiveData?.postValue(list)
        }

        binding.btnNext.setOnClickListener {
            checkParam()
        }

        binding.etAppend.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                // Text that is only whitespace counts as 0; any other text counts its full length,
                // spaces included, so "  ab " shows 5/200.
                val count = if (StringUtils.isTrimEmpty(content)) 0 else content.length
                binding.tvTotalCount.text = "$count/200"
            }

        })
    }

    /**
     * Checks run in order, selected goods first and then the reason; the first failure shows a
     * toast and nothing is sent.
     */
    private fun checkParam(){
        val good = viewModel?.reGoodListLiveData?.value ?: arrayListOf()
        if(good.none { it.isSelected }){
            ToastUtil.showShortToastCenter("请选择需要退款的商品")
            return
        }

        if(refundReason == null){
            ToastUtil.showShortToastCenter("请选择退款原因")
            return
        }

        doCheckRequest()
    }

    /**
     * Only selected rows become RefundProductBean entries, with paidPrice as the refund price and
     * a null giveFlag sent as an empty string.
     */
    private fun doCheckRequest(){
        val param = RefundConfirmRequestBean()
        param.orderId = orderId?:""
        param.whySupplement = binding.etAppend.text.toString()

        val refundProductList = mutableListOf<RefundProductBean>()

        val list = viewModel?.reGoodListLiveData?.value ?: arrayListOf()
        list.forEach {
            if(it.isSelected){
                refundProductList.add(RefundProductBean(orderDetailId = it.orderDetailId,
                                            giveFlag = it.giveFlag?:"",
                                            refundNum = it.refundNum,
                                            refundPrice = it.paidPrice))
            }
        }

        param.refundProductRes = refundProductList
        param.refundWhy = refundReason?.name?:""
        param.refundType = refundReason?.type?:""

        val paths = binding.imageLayout.pathList
        if(paths.isNotEmpty()){
            // If the upload policy has not arrived yet, the refund is not sent and the policy is
            // requested again.
            val manager = ossUploadManager
            if (manager == null) {
                ToastUtil.showShortToastCenter("图片上传准备中，请稍后重试")
                viewModel?.fetchOssInfo(this,OSSUploadEnum.UPLOAD_PRODUCT)
                return
            }
            // The coroutine is tied to this activity's lifecycle. If uploadFiles returns null, the
            // refund still goes out with an empty picture list, and a null filePath becomes an
            // empty string.
            lifecycleScope.launch{

                val pictureList = manager.uploadFiles(paths)
                val picSupplements = pictureList?.map { it.filePath?:"" }
                param.picSupplements = picSupplements?: mutableListOf()

                doRefund(param)
            }
        }else{
            doRefund(param)
        }
    }

    private fun doRefund(param:RefundConfirmRequestBean){
        // If the converted map is empty, no request is made and the user gets no feedback.
        val params = Util.convertToMap(param)
        if(params.isNotEmpty()){
            MallApi.refundConfirm(params).subscribe(object : CustomSubscriber<RefundConfirmBeanResp>(this){
                override fun onSuccess(info: RefundConfirmBeanResp) {
                    startActivity(
                        Intent(this@RefundMainActivity,RefundCalcActivity::class.java).apply {
                            // RefundCalcActivity receives the whole response as JSON under the
                            // "param" key.
                            putExtra("param", Gson().toJson(info))
                        }
                    )
                }

                override fun error(errorCode: Int, msg: String?) {
                    // The base error handling runs first, and the gift dialog is shown after it
                    // only for that one code.
                    super.error(errorCode, msg)
                    //code=10166 表示是赠品
                    if (errorCode == 10166){
                        showRefundGiftDialog()
                    }
                }

            })
        }
    }

    /**
     * Both buttons currently do nothing except dismiss the dialog, as does any other click.
     */
    fun showRefundGiftDialog(){
        DialogUtil.showCustomDialog(this, "该商品涉及赠品", "请联系客服退款退货", -1, object : DialogClickListener {
            override fun clickAction(alertDialog: CustomViewDialog, resId: Int) {
                when(resId){
                    R.id.btn_call ->{

                    }

                    R.id.btn_online ->{

                    }
                }

                alertDialog.dismiss()
            }

        })
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        orderId = intent.getStringExtra("params2")
    }

    override fun onClick(v: View) {
    }

    override fun getMaxCount(): Int {
        // Reports the slots left out of three; with two photos chosen it returns 1, and with three
        // it returns 0.
        return 3 - binding.imageLayout.pathList.size
    }

    /**
     * Each chosen path is added to imageLayout, which is where pathList is read from for the
     * upload and for getMaxCount.
     */
    override fun chooseGalleryPhoto(chooseImgList: ArrayList<String>?) {
        if (!chooseImgList.isNullOrEmpty()) {
            chooseImgList.forEach {
                binding.imageLayout.populateImage(it)
            }
        }
    }

    override fun takePhoto(mCurrentPhotoPath: String?) {
        // A null camera path is passed on as an empty string.
        binding.imageLayout.populateImage(mCurrentPhotoPath?:"")
    }

    companion object {
        /**
         * Used as the fragment tag when the reason sheet is shown.
         */
        const val TAGS = "RefundReasonSheetDialogFragment"
    }
}

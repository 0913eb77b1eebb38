/*
 * Collects business qualification details for enterprise certification. On start it requests
 * object-storage upload settings and builds an upload manager from the first usable reply. Picking
 * or shooting a licence photo shows it, uploads it through that manager, and sends the resulting
 * URL for recognition, which fills the text fields. Saving checks the fields and the stored URL,
 * submits them, and on success opens the finish screen and closes this one. Every network
 * subscription goes into one CompositeSubscription that onDestroy clears.
 */
package com.belsalia.mall.ui.user

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belsalia.mall.base.LogHelper
import com.belsalia.mall.bean.OSSUploadEnum
import com.belsalia.mall.bean.OssParamResp
import com.belsalia.mall.databinding.ActivityAuthBinding
import com.belsalia.mall.http.CommonResponse
import com.belsalia.mall.http.CustomSubscriber
import com.belsalia.mall.http.MallApi
import com.belsalia.mall.http.bean.BusinessLicenseResponse
import com.belsalia.mall.ui.order.refund.ChoosePhotoActivity
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.ToastUtil
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.DialogUtil
import com.belsalia.mall.utils.GlideImageUtil
import com.belsalia.mall.utils.OssUploadManager
import com.belsalia.mall.utils.ViewUtils
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

class AuthActivity : ChoosePhotoActivity() {
    var binding: ActivityAuthBinding? = null
    /**
     * Stays null until fetchOssInfo succeeds with data. Until then, chosen photos are shown but
     * never uploaded.
     */
    var ossUploadManager: OssUploadManager? = null

    private val mDisposable = CompositeSubscription()

    /**
     * Set only in doRecognize, as the recognition request starts, so it holds the uploaded URL
     * even when recognition returns nothing. doSave refuses to submit while it is null or empty.
     */
    private var imgUrl: String? = null
    /**
     * Local path of the last picked or captured photo. It is empty until one is chosen.
     */
    private var chooseImg = ""

    override fun doSetContentView() {
        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun initView() {
        initTitle("资质认证", Color.BLACK, Color.BLACK)
        val roundDrawable = DrawableUtils.makeRoundDrawable(Color.WHITE, UIUtils.dip2px(12))
        ViewUtils.setBackgroundDrawable(binding!!.clTop, roundDrawable)
        ViewUtils.setBackgroundDrawable(binding!!.bottomInfo, roundDrawable)
    }

    override fun setListener() {
        binding!!.ivLicense.setOnClickListener {
            DialogUtil.showSelectPicDialog(this, listener, 1.0f, true)
        }
        binding!!.tvSave.setOnClickListener { doSave() }
    }

    override fun onClick(v: View) {
    }

    /**
     * Checks name, legal person, credit code, address and image URL in that order and stops at the
     * first missing one. The manager field is sent but never required.
     */
    fun doSave() {
        if (TextUtils.isEmpty(binding!!.etName.text)) {
            ToastUtil.showShortToastCenter("请输入工商名称")
            return
        }
        if (TextUtils.isEmpty(binding!!.etPersonName.text)) {
            ToastUtil.showShortToastCenter("请输入法人名称")
            return
        }
        if (TextUtils.isEmpty(binding!!.etCode.text)) {
            ToastUtil.showShortToastCenter("请填写统一社会信用码")
            return
        }
        if (TextUtils.isEmpty(binding!!.etAddress.text)) {
            ToastUtil.showShortToastCenter("请输入注册地址")
            return
        }
        if (imgUrl.isNullOrEmpty()) {
            ToastUtil.showShortToastCenter("请上传营业执照")
            return
        }

        val params = HashMap<String, Any>()
        params["accountManager"] = binding!!.etManager.text.toString()
        params["businessLicense"] = binding!!.etCode.text.toString()
        params["businessLicenseUrl"] = imgUrl!!
        params["companyAddress"] = binding!!.etAddress.text.toString()
        params["gongshangName"] = binding!!.etName.text.toString()
        params["legalPerson"] = binding!!.etPersonName.text.toString()
        val subscription = MallApi.addEnterprise(params).subscribe(object :
            CustomSubscriber<CommonResponse>(this) {
            override fun onSuccess(t: CommonResponse?) {
                startActivity(AuthFinishActivity::class.java)
                finish()
            }
        })
        mDisposable.add(subscription)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Upload settings are requested once per creation, using the product upload type.
        fetchOssInfo(this, OSSUploadEnum.UPLOAD_PRODUCT)
    }


    /**
     * get oss upload config
     */
    fun fetchOssInfo(mContext: Activity?, type: OSSUploadEnum) {
        val params = HashMap<String, Any>()
        params[type.key] = type.value
        val subscription =
            MallApi.getOssInfo(params).subscribe(object : CustomSubscriber<OssParamResp>(mContext) {
                override fun onSuccess(it: OssParamResp?) {
                    val ossParam = it?.data
                    // Only the first non-null configuration builds a manager. Later replies leave
                    // the existing manager in place.
                    if (ossUploadManager == null && ossParam != null) {
                        ossUploadManager =
                            OssUploadManager(this@AuthActivity, ossParam)
                    }
                }
            })
        mDisposable.add(subscription)
    }

    override fun chooseGalleryPhoto(chooseImgList: java.util.ArrayList<String>?) {
        LogHelper.i(TAG, "chooseGalleryPhoto")
        // A null or empty list leaves chooseImg unchanged, so the previous path (empty at first)
        // is reloaded and uploaded again.
        if (!chooseImgList.isNullOrEmpty()) {
            chooseImg = chooseImgList[0]
        }
        GlideImageUtil.loadImage(chooseImg, binding!!.ivLicense)
        uploadAndRecognize()
    }

    override fun takePhoto(mCurrentPhotoPath: String) {
        chooseImg = mCurrentPhotoPath
        GlideImageUtil.loadImage(mCurrentPhotoPath, binding!!.ivLicense)
        uploadAndRecognize()
    }

    /**
     * Limits the picker to a single image, matching the one licence slot.
     */
    override fun getMaxCount(): Int {
        return 1
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so pending requests are unsubscribed while the activity
        // is still intact.
        mDisposable.clear()
        super.onDestroy()
    }

    private fun uploadAndRecognize() {
        // Without upload settings the photo stays on screen, but it is neither uploaded nor
        // recognised.
        if (ossUploadManager == null) {
            return
        }

        val imgList = arrayListOf<String>(chooseImg)
        lifecycleScope.launch {
            // Missing file paths become empty strings. A null manager or result gives an empty
            // list, which skips recognition.
            val imgUrlList = ossUploadManager?.uploadFiles(imgList)?.map { it.filePath ?: "" }
                ?: arrayListOf()
            if (imgUrlList.isNotEmpty()) {
                // Only the first uploaded URL is recognised. With one image chosen, that is the
                // only one.
                doRecognize(imgUrlList[0])
            }
        }
    }

    private fun doRecognize(mImgUrl: String) {
        // Stored before the request, so the user can still type the fields by hand and save if
        // recognition yields no data.
        imgUrl = mImgUrl

        val subscription = MallApi.businessLicense(mImgUrl)
            .subscribe(object : CustomSubscriber<BusinessLicenseResponse>(this, true) {
                override fun onSuccess(it: BusinessLicenseResponse?) {
                    val data = it?.data
                    // Recognised values overwrite anything the user had already typed in these
                    // four fields.
                    if (data != null) {
                        binding?.etName?.setText(data.gongshangName)
                        binding?.etPersonName?.setText(data.legalPerson)
                        binding?.etCode?.setText(data.businessLicense)
                        binding?.etAddress?.setText(data.companyAddress)
                    } else {
                        ToastUtil.showShortToastCenter("识别失败")
                    }

                }
            })
        mDisposable.add(subscription)
    }
}

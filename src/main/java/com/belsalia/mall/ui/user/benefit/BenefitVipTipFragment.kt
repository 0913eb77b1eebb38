/*
 * Shows a dialog whose only interaction is a button that dismisses it. The style is set in
 * onCreate, before the dialog is built. The view binding is inflated fresh in onCreateView and is
 * not kept in a field.
 */
package com.belsalia.mall.ui.user.benefit

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belsalia.mall.R
import com.belsalia.mall.databinding.FragmentBenefitVipTipBinding
import com.belsalia.mall.uiutils.DrawableUtils
import com.belsalia.mall.uiutils.UIUtils
import com.belsalia.mall.utils.ViewUtils

class BenefitVipTipFragment: DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if called before the dialog is created, which onCreate
        // guarantees.
        setStyle(STYLE_NORMAL, R.style.Comm_Anchor_Audio_Playback_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment machinery attaches the returned root
        // itself.
        val binding: FragmentBenefitVipTipBinding =
            FragmentBenefitVipTipBinding.inflate(inflater, container, false)

        binding.tvKnow.let { textView ->
            ViewUtils.setBackgroundDrawable(textView, DrawableUtils.makeRoundDrawable(Color.WHITE, UIUtils.dip2px(22)))
            textView.setOnClickListener {
                dismiss()
            }
        }
        return binding.root
    }

}

/*
 * Refund progress row with four fixed slots for steps: the first one and three numbered ones, each
 * with an icon, a name and a time. setData fills the slots in list order; steps beyond the fourth
 * are ignored, and empty slots are removed from the layout. The connecting line before a slot
 * shows only when that slot's step has stepStatus 0.
 */
package com.belsalia.mall.ui.order.refund

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsalia.mall.R
import com.belsalia.mall.bean.MyStepInfoBean
import com.belsalia.mall.databinding.LayoutRefundProgressBinding

/**
 * Refund progress: up to four steps (the first one and three numbered ones), each with its name
 * and time. Steps with stepStatus 0 are done, 1 still to come; the icons come from the
 * icon_completed / icon_uncompleted attributes.
 */
class StepView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutRefundProgressBinding.inflate(LayoutInflater.from(context), this)
    private val iconCompleted: Drawable?
    private val iconUncompleted: Drawable?

    init {
        // The attributes are read once. An attribute that is not set leaves its icon null.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StepView)
        iconCompleted = ta.getDrawable(R.styleable.StepView_icon_completed)
        iconUncompleted = ta.getDrawable(R.styleable.StepView_icon_uncompleted)
        // A TypedArray must be recycled after use.
        ta.recycle()
    }

    fun setData(list: List<MyStepInfoBean>) {
        val images = listOf(binding.ivImageStepInit, binding.ivImageStep1, binding.ivImageStep2, binding.ivImageStep3)
        val names = listOf(binding.tvTextStepInit, binding.tvTextStep1, binding.tvTextStep2, binding.tvTextStep3)
        val times = listOf(binding.tvTextStepInitTime, binding.tvTextStep1Time, binding.tvTextStep2Time, binding.tvTextStep3Time)
        // The first slot has no line before it, so lines[i] is the line leading into slot i.
        val lines = listOf(null, binding.stepRedLine1, binding.stepRedLine2, binding.stepRedLine3)
        for (i in images.indices) {
            val step = list.getOrNull(i)
            showStep(step, images[i], names[i], times[i])
            lines[i]?.visibility = if (step != null && step.stepStatus == 0) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun showStep(step: MyStepInfoBean?, image: ImageView, name: TextView, time: TextView) {
        // GONE takes missing steps out of the layout rather than leaving blank space.
        val visibility = if (step == null) View.GONE else View.VISIBLE
        image.visibility = visibility
        name.visibility = visibility
        time.visibility = visibility
        if (step == null) return
        val done = step.stepStatus == 0
        image.setImageDrawable(if (done) iconCompleted else iconUncompleted)
        name.text = step.progress.progressName
        // Only a completed step shows its time; a pending one shows empty text, and so does a
        // completed one with a null createTime.
        time.text = if (done) step.progress.createTime ?: "" else ""
    }
}

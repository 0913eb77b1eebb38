/*
 * A frame that hosts one fragment per filter above a mask that can be tapped. setupFragmentManager
 * must run first: it adds every fragment hidden. switchFilter then shows the chosen fragment,
 * either sliding in from the top or morphing from the one already visible, and hides the others.
 * collapse hides all of them and fades the mask out. Opening and closing report the current index,
 * or -1, to a single listener.
 */
package com.belsalia.mall.uiutils.filter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.children
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.belsalia.mall.R
import com.belsalia.mall.databinding.CommonFilterPanelBinding

/**
 * 展开/塌陷各筛选项对应 Fragment 的面板, 带遮罩及切换动画
 */
class FilterPanel @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val mExpandMills = 150L
    private val mCollapseMills = 250L
    private val mSwitchMills = 200L

    private val mBinding =
        CommonFilterPanelBinding.inflate(LayoutInflater.from(context), this).also {
            it.mask.setOnClickListener {
                collapse()
            }
            // The mask starts gone; switchFilter checks that gone state to decide whether to fade
            // the mask in.
            it.mask.isGone = true
        }

    private var mFragments: List<Fragment>? = null
    private var mFragmentManager: FragmentManager? = null

    private var mListener: FilterChangeListener? = null

    fun setupFragmentManager(fm: FragmentManager, frags: List<Fragment>) {
        mFragmentManager = fm
        mFragments = frags

        // 移除所有 fragment
        with(fm.beginTransaction()) {
            // This removes every fragment the manager holds, not only this panel's own, before
            // adding the new set. Each fragment is tagged with its class name, so two fragments of
            // the same class would share a tag.
            fm.fragments.forEach(::remove)
            mFragments?.forEach { eachFrag ->
                eachFrag.sharedElementEnterTransition = ChangeBounds().also {
                    it.duration = mSwitchMills
                }
                add(R.id.container, eachFrag, eachFrag.javaClass.name)
                hide(eachFrag)
            }
            commit()
        }
    }

    fun setFilterChangeListener(listener: FilterChangeListener) {
        mListener = listener
    }

    /****
     *
     * 关闭遮罩
     *
     */
    fun collapse() {
        // The !! means collapse, including one triggered by a mask tap, throws if
        // setupFragmentManager has not run.
        with(mFragmentManager!!.beginTransaction()) {
            mFragments?.forEach { eachFrag ->
                eachFrag.exitTransition = Slide().also {
                    it.duration = mCollapseMills
                    it.slideEdge = Gravity.TOP
                }
                hide(eachFrag)
            }
            commit()
        }

        TransitionManager.beginDelayedTransition(
            this,
            TransitionSet().addTransition(Fade().also {
                it.duration = mCollapseMills
                it.addTarget(mBinding.mask)
            })
        )

        mBinding.mask.isGone = true

        // -1 tells the listener that no filter is open.
        mListener?.filterChange(-1)
    }

    fun switchFilter(pos: Int) {
        val fragments = mFragments
        // A position out of range, or a panel not yet set up, is ignored without any change.
        if (fragments.isNullOrEmpty() || pos < 0 || pos >= fragments.size
            || mFragmentManager == null
        ) {
            return
        }
        // 第一次展示掩层, 需要使用Fade
        if (mBinding.mask.isGone) {
            TransitionManager.beginDelayedTransition(
                this,
                Fade().also {
                    it.duration = mExpandMills
                    it.addTarget(mBinding.mask)
                })
            mBinding.mask.visibility = View.VISIBLE
        }

        with(mFragmentManager!!.beginTransaction()) {
            var transactionIndex = 0
            fragments.forEach { it ->
                val frag = mFragmentManager!!.findFragmentByTag(it.javaClass.name)
                // The post-increment compares the old value, so after a match transactionIndex is
                // pos + 1. The index reported below is therefore transactionIndex - 1; for
                // example, pos 1 matches on the second fragment and reports 1.
                if (transactionIndex++ == pos) {

                    /*************************
                     *
                     * 点击切换
                     *
                     */
                    if (frag != null) {
                        if (frag.isHidden) {
                            /*若切换间存在共享 view */
                            val shareElement =
                                mBinding.container.children.firstOrNull { it1 -> it1.visibility == View.VISIBLE }
                            if (shareElement != null) {
                                setReorderingAllowed(true)
                                addSharedElement(shareElement, frag.javaClass.name)
                                frag.enterTransition = null
                            } else {
                                /******
                                 *
                                 * 默认的点击在展开上, 添加 Transitions
                                 */
                                frag.enterTransition = Slide().also {
                                    it.duration = mExpandMills
                                    it.slideEdge = Gravity.TOP
                                }
                            }
                            show(frag)
                            mListener?.filterChange(transactionIndex - 1)
                        } else {
                            // Tapping the tab of the filter already shown closes the panel.
                            collapse()
                        }
                    } else {
                        add(R.id.container, it, it.javaClass.name)
                    }
                } else {
                    // 隐藏其余 fragment
                    frag?.exitTransition = null
                    if (frag != null) {
                        hide(frag)
                    }
                }
            }
            // The transaction commits synchronously, so the next switch sees the updated isHidden
            // states; allowing state loss avoids an exception after the state has been saved.
            commitNowAllowingStateLoss()
        }
    }

    interface FilterChangeListener {
        fun filterChange(curSelectedIndex: Int)
    }
}

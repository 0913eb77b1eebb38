package com.belsalia.mall.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.ViewGroup

/**
 * Show fragment in container
 * 仅用于FragmentActivity/Activity 与 Fragment 一一对应
 * @param container     父容器
 * @param targetFragment 需要显示的
 * @param fm            fragmentManager
 * @param tag           Fragment标签
 * @param addToBackStack    是否添加到回退栈
 */
fun replaceFragmentSmart(
    container: ViewGroup,
    targetFragment: Fragment,
    fm: FragmentManager,
    tag: String = targetFragment::class.java.simpleName,
    addToBackStack: Boolean = false
) {
    // At most one visible fragment is hidden, and the target is added only if no fragment has its
    // tag yet; a fragment found by tag is shown again.
    with(fm.beginTransaction()) {
        //已添加的fragment
        val showingFrag = fm.fragments.firstOrNull { it.isVisible }
        //获取该tag的fragment
        val targetFragTmp = fm.findFragmentByTag(tag)
        if (targetFragTmp == null) {
            showingFrag?.let { hide(it) }
            add(container.id, targetFragment, tag)
        } else {
            // When the target is already the visible fragment nothing is hidden, and show() has no
            // visible effect.
            if (showingFrag != null && showingFrag != targetFragTmp) {
                hide(showingFrag)
            }
            show(targetFragTmp)
        }
        if (addToBackStack) {
            addToBackStack(tag)
        }
        // Allows state loss, so a commit made after onSaveInstanceState does not throw but may be
        // lost.
        commitAllowingStateLoss()
    }
}

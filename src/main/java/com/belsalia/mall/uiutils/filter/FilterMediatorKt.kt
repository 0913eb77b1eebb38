/*
 * Helpers for a two-tab filter with category at index 0 and brand at index 1. One binds the
 * layout, the panel and their fragments through FilterMediator. The other keeps each tab's text in
 * step with the options selected in a FilterViewModel.
 */
@file:JvmName("FilterMediatorKt")

package com.belsalia.mall.uiutils.filter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.belsalia.mall.http.bean.SearchBrandListResp

/*
    这个分类试图实现 FilterLayout, FilterPanel 以及 Fragments 三者之间的关联
 */
fun filterMediatorAttach(
    filterLayout: FilterLayout,
    filterPanel: FilterPanel,
    fragmentManager: FragmentManager,
    mType: String,
    filterChangeListener: ((Int) -> Unit)? = null
) {
    FilterMediator(
        filterLayout, filterPanel, fragmentManager, listOf(
            /*声明 filter param*/
            "分类",
            "品牌"
        ),
        filterChangeListener,
        { index ->
            if (index == 0) {
                // Index 0 yields the category fragment; any other index, here only 1, yields the
                // brand fragment.
                FilterCategoryFragment.newInstance(mType)
            } else {
                FilterBrandFragment.newInstance(mType)
            }
        }
    ).attach()
}

fun handleFilterOptionsSelected(
    filterViewModel: FilterViewModel,
    filter: FilterLayout,
    lifecycleOwner: LifecycleOwner,
    optionsSelected: ((Pair<Int, SearchBrandListResp.Category>) -> Unit)? = null
) {
    filterViewModel.selectOptions.observe(lifecycleOwner, {
        // it.first is the tab index and it.second the chosen category. A category named "全部" puts
        // the tab's default title back ("分类" for index 0, otherwise "品牌"); any other name becomes
        // the tab text.
        filter.updateText(it.second.name.let { cc ->
            when (cc) {
                "全部" -> {
                    if (it.first == 0) {
                        "分类"
                    } else {
                        "品牌"
                    }
                }
                else -> {
                    cc
                }
            }
        }, it.first)
        optionsSelected?.invoke(it)
    })
}

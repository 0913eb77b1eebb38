/*
 * Lets callers write the filter wiring as extension calls. Each function passes its receiver as
 * the first argument of the same-named plain function and forwards the other arguments unchanged.
 * That extra leading argument is what makes each inner call resolve to the plain function instead
 * of to itself.
 */
package com.belsalia.mall.uiutils.filter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.belsalia.mall.http.bean.SearchBrandListResp

/*
 * Extension call forms of the plain functions in FilterMediatorKt.kt; each forwards to it.
 */

fun FilterLayout.filterMediatorAttach(
    filterPanel: FilterPanel,
    fragmentManager: FragmentManager,
    mType: String,
    filterChangeListener: ((Int) -> Unit)? = null
) = filterMediatorAttach(this, filterPanel, fragmentManager, mType, filterChangeListener)

fun FilterViewModel.handleFilterOptionsSelected(
    filter: FilterLayout,
    lifecycleOwner: LifecycleOwner,
    optionsSelected: ((Pair<Int, SearchBrandListResp.Category>) -> Unit)? = null
) = handleFilterOptionsSelected(this, filter, lifecycleOwner, optionsSelected)

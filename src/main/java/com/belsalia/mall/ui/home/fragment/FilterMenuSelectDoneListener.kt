/*
 * Handles the pick and the reset of a filter popup the same way. setFilter writes the bean, or
 * null on reset, into the current filter result and posts it, then posts the type to
 * curHandleFilter.
 */
package com.belsalia.mall.ui.home.fragment

import androidx.lifecycle.ViewModelProvider
import com.belsalia.mall.ui.home.viewmodel.HomeGoodViewModel
import com.belsalia.mall.ui.search.SearchFilterBean
import com.belsalia.mall.ui.search.SearchMenuPopupView

/**
 * Applies a pick of the category (type 0) or brand (type 1) filter popup of HomeNewAndGiftFragment
 * to the fragment's HomeGoodViewModel, which reloads the goods and redraws the filter button.
 */
class FilterMenuSelectDoneListener(
    private val type: Int,
    private val fragment: HomeNewAndGiftFragment
) : SearchMenuPopupView.SelectDoneListener {

    /**
     * The model is fetched again on each use; the provider returns the one model held by the
     * fragment.
     */
    private val viewModel: HomeGoodViewModel
        get() = ViewModelProvider(fragment).get(HomeGoodViewModel::class.java)

    override fun onSelectDone(searchFilterBean: SearchFilterBean) {
        setFilter(searchFilterBean)
    }

    override fun onReset() {
        setFilter(null)
    }

    private fun setFilter(bean: SearchFilterBean?) {
        val model = viewModel
        val filterInfo = model.filterResultLiveData.value
        when (type) {
            // A null filter result is posted back as null; a type other than 0 or 1 changes
            // nothing but is still posted.
            0 -> filterInfo?.filterCategory = bean
            1 -> filterInfo?.filterBrand = bean
        }
        model.filterResultLiveData.postValue(filterInfo)
        model.curHandleFilter.postValue(type)
    }
}

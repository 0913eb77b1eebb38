/*
 * Connects a FilterLayout, a FilterPanel and one fragment per title. attach makes the panel's
 * selection changes check the layout and reach the optional callback, and makes clicks on layout
 * items switch the panel.
 */
package com.belsalia.mall.uiutils.filter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FilterMediator(
    private val mFilterLayout: FilterLayout,
    private val mFilterPanel: FilterPanel,
    private val mFragmentManager: FragmentManager,
    private val mTitles: List<String>,
    private val mFilterChangeListener: ((Int) -> Unit)? = null,
    private val mFragmentFactory: (Int) -> Fragment
) {

    fun attach() {
        mFilterPanel.setFilterChangeListener(object : FilterPanel.FilterChangeListener {
            override fun filterChange(curSelectedIndex: Int) {
                mFilterLayout.check(curSelectedIndex)
                mFilterChangeListener?.invoke(curSelectedIndex)
            }
        })
        mFilterLayout.populate(mTitles)

        // The factory is called once per title with that title's index, so fragment i matches
        // title i; the title text itself is not passed on.
        mFilterPanel.setupFragmentManager(mFragmentManager, mTitles.mapIndexed { ind, _ ->
            mFragmentFactory.invoke(ind)
        })
        mFilterLayout.addOnItemClickListener { position, _ ->
            mFilterPanel.switchFilter(position)
        }
    }
}

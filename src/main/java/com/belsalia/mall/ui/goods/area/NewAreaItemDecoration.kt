package com.belsalia.mall.ui.goods.area

import com.belsalia.mall.ui.home.fragment.HomeNewAndGiftItemDecoration

/**
 * Gaps of the promotion detail goods grid: the two-column staggered grid's gaps of the home new/gift grid.
 */
class NewAreaItemDecoration : HomeNewAndGiftItemDecoration()

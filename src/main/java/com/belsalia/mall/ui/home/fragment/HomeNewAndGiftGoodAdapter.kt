package com.belsalia.mall.ui.home.fragment

import com.belsalia.mall.ui.home.adapter.HomeListAdapter

/**
 * Goods list of the home new/gift block: the home goods card, starting empty.
 */
class HomeNewAndGiftGoodAdapter : HomeListAdapter(mutableListOf())

package com.belsalia.mall.ui.home.comp

/**
 * A home goods sub-tab: its label and its position (HomeConst.TAB_POS_*).
 */
class HomeGoodsTab(val name: String, val tabPos: Int)

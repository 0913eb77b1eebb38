package com.belsalia.mall.ui.user.vip

import com.belsalia.mall.ui.home.fragment.HomeNewAndGiftItemDecoration

/**
 * Gaps of the VIP quick-buy goods grid: the two-column staggered grid's gaps of the home new/gift grid.
 */
class VipQuickItemDecoration : HomeNewAndGiftItemDecoration()

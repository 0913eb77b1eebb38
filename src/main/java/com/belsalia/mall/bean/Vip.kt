/*
 * Builds a VIP level's image addresses from IMG_HOST and the level number.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.utils.fetchTextSource

/**
 * Look-ups of a VIP level's colour and images (levels 1 to 5, SVIP 101 to 103).
 */
object Vip {

    private const val IMG_HOST = "https://static-cdn.example/sysx-xcx/vip/"

    class VipStyle(val backgroundUrl: String)

    /**
     * The colour is whatever fetchTextSource returns for levelId.
     */
    fun getVipColor(levelId: Int): String = fetchTextSource(levelId)

    /**
     * For example, level 3 gives IMG_HOST + "level_3.png"; the level is not range-checked.
     */
    fun getVipLevelImg(levelId: Int): String = "${IMG_HOST}level_$levelId.png"

    /**
     * Uses the same pattern as the level image, with the prefix "bg_".
     */
    fun getVipStyle(levelId: Int): VipStyle = VipStyle("${IMG_HOST}bg_$levelId.png")
}

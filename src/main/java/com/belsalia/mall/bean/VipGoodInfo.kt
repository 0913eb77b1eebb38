/*
 * Holds one VIP product's listing fields, mostly strings defaulting to empty and counts defaulting
 * to 0, plus level ids and delivery type.
 */
package com.belsalia.mall.bean

/**
 * mallVipLevelIds, mallVipLevelId and transportType have no defaults, so every construction must
 * supply them, while mallVipProductId alone defaults to "0".
 */
data class VipGoodInfo(
    val mallVipProductId: String = "0",
    val mallProductId: String = "",
    val productCode: String = "",
    val productName: String = "",
    val brand: String = "",
    val specifications: String = "",
    val iconUrl: String = "",
    val storeId: String ="",
    val storeName: String = "",
    val proCategoryId: String = "",
    val productMngId: String = "",
    val supplierMngId: String = "",
    val productPosition: String = "",
    val price: String = "",
    val stock: Int = 0,
    val receiveNum: Int = 0,
    /**
     * 限领：多少次，type类型为1时：多少人，type类型为2时：满x减，y/满x打y厅
     */
    val limitNum: Int = 0,
    /**
     * * 已领：多少人，type类型为1时：多少人，type类型为2时：满x减，y/满x打y厅
     */
    val buyNum: Int = 0,
    /**
     * mallVipLevelIds定义的type类型为1时可领取商品的用户等级id，type类型为2时，用户等级id
     */
    val mallVipLevelIds: Array<Int>,
    /**
     * mallVipLevelId定义的type类型为1时可领取的用户等级id（用于展示），type类型为2时，用户等级id
     */
    val mallVipLevelId: String,
    val receiveFlag: Int = 0, //领取标记 0 未领上？ 1 已领取
    /**
     * 1：自提 2：配送
     */
    val transportType: Int
)

/*
 * Pairs a consumption record with next-level data; mallVipLevelId is a var, so it can be
 * reassigned after construction.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.bean.VipInfoResponse
import com.belsalia.mall.http.bean.VipListInfoResponse

data class VipCardInfo(val consume: VipInfoResponse.VipInfo.ConsumeListDTO,
                       val nextLevelInfo: VipListInfoResponse.Data.VipLevel,
                       var mallVipLevelId: Int
)

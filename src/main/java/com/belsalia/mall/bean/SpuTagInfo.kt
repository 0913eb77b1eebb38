/*
 * Groups tags under one group id and name.
 */
package com.belsalia.mall.bean

/**
 * spuTagList is var, so the group's tags can be replaced later.
 */
data class SpuTagInfo(
    val spuTagGroupId: String,
    val spuTagGroupName: String,
    var spuTagList: List<SpuTagItem>
)

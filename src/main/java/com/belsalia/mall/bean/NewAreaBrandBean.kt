/*
 * Holds one nullable brand string and serves as the item type of NewAreaBrandResp's page.
 */
package com.belsalia.mall.bean

data class NewAreaBrandBean (val brand: String?)

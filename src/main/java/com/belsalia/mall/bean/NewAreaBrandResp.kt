/*
 * Wraps a page of NewAreaBrandBean items, and the page itself may be null.
 */
package com.belsalia.mall.bean

data class NewAreaBrandResp(
    val data: PageModel<NewAreaBrandBean>?
)

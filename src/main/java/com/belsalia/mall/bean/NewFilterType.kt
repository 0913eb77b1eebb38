/*
 * An IntDef annotation that limits annotated ints to the four filter constants 0 to 3, so lint
 * flags any other literal.
 */
package com.belsalia.mall.bean

import androidx.annotation.IntDef

@IntDef(NewFilterType.BRANDS, NewFilterType.BRAND,NewFilterType.CATEGORYS,NewFilterType.CATEGORY)
annotation class NewFilterType {
    companion object{
        const val BRANDS=0
        const val BRAND=1
        const val CATEGORYS=2
        const val CATEGORY=3
    }

}

package com.belsalia.mall.ui.goods.area

import android.content.Context
import android.util.AttributeSet

/**
 * The gift products of a full-gift promotion row (up to five a line), with their counts. A tap opens
 * the promotion's detail.
 */
class NewAreaPresentGalleryComp @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NewAreaGalleryComp(context, attrs, defStyleAttr, 5)

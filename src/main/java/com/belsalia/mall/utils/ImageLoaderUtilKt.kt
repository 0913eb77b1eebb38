/*
 * Glide helpers. Both loadImage overloads end in loadBigRectImage, which uses one drawable as both
 * placeholder and error image and applies the given bitmap transformations. getImageWidthHeight
 * reads the size of an image file.
 */
package com.belsalia.mall.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.belsalia.mall.R

fun RequestManager.loadImage(
    imageView: ImageView,
    s: String?,
    vararg transformations: Transformation<Bitmap>
) {
    // Fills in the default placeholder so callers can pass transformations without naming it.
    loadImage(imageView, s, R.drawable.ic_empty, *transformations)
}

fun RequestManager.loadImage(
    imageView: ImageView,
    url: String?,
    placeHoldId: Int = R.drawable.ic_empty,
    vararg transformations: Transformation<Bitmap>
) {
    loadBigRectImage(imageView, url, placeHoldId, *transformations)
}


//读取图片宽高 【宽，高】
fun getImageWidthHeight(path: String?): IntArray {
    var widthAndHeight = IntArray(2)
    val options = BitmapFactory.Options()
    // Bounds-only decoding fills in outWidth and outHeight without building the bitmap. If the
    // file can't be decoded, both come back as -1.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(path, options)
    widthAndHeight[0] = options.outWidth
    widthAndHeight[1] = options.outHeight
    return widthAndHeight
}

//加载大高图
fun RequestManager.loadBigRectImage(
    imageView: ImageView,
    url: String?,
    placeHoldId: Int = R.drawable.ic_empty,
    vararg transformations: Transformation<Bitmap>?
) {
    // Null transformations are dropped before the array is passed to transform.
    val temp = mutableListOf<Transformation<Bitmap>>().apply {
        transformations.forEach {
            if (it != null) {
                add(it)
            }
        }
    }

    this.load(url)
        .placeholder(placeHoldId)
        .error(placeHoldId)
        .transform(*(temp.toTypedArray()))
        .into(imageView)
}

/*
 * Shows the bottom sheet only if it is not yet added and no fragment holds the tag, then runs the
 * optional callback.
 */
package com.belsalia.mall.uiutils

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.safeShow(
    manager: FragmentManager,
    tag: String,
    callback: (() -> Unit)? = null,
) {
    if (!this.isAdded && manager.findFragmentByTag(tag) == null) {
        this.show(manager, tag)
        callback?.invoke()
    }

}

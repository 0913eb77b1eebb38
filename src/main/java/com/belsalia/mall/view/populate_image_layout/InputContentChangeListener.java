/*
 * Callback that PopulateImgLayout fires with a content flag after images change.
 */
package com.belsalia.mall.view.populate_image_layout;

public interface InputContentChangeListener {

    void onChange(boolean hasContent);

}

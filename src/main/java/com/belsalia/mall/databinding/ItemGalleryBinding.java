/*
 * Binds the item_gallery layout, whose root is a CardView, to two ImageView children. Inflating
 * goes through bind, which finds both images by id or throws for the first one missing. A binding
 * therefore exists only when both images are present.
 */
package com.belsalia.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsalia.mall.R;

public final class ItemGalleryBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView itemGalleryCheckbox;

    @NonNull
    public final ImageView itemGalleryImage;

    private ItemGalleryBinding(@NonNull CardView rootView,
            @NonNull ImageView itemGalleryCheckbox,
            @NonNull ImageView itemGalleryImage) {
        this.rootView = rootView;
        this.itemGalleryCheckbox = itemGalleryCheckbox;
        this.itemGalleryImage = itemGalleryImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the card has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies only layout params here, because attaching is decided by the flag
        // below.
        View root = inflater.inflate(R.layout.item_gallery, parent, false);
        // A true flag needs a non-null parent, as addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGalleryBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // The checkbox is looked up first, so when both ids are absent the error names
            // item_gallery_checkbox.
            id = R.id.item_gallery_checkbox;
            ImageView itemGalleryCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (itemGalleryCheckbox == null) {
                break missingId;
            }

            id = R.id.item_gallery_image;
            ImageView itemGalleryImage = ViewBindings.findChildViewById(rootView, id);
            if (itemGalleryImage == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the view passed in is not a CardView.
            return new ItemGalleryBinding((CardView) rootView, itemGalleryCheckbox, itemGalleryImage);
        }
        // This line is reached only through a break, with id naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

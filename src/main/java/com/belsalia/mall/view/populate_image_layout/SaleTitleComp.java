/*
 * Inflates layout_sale_title straight into this ConstraintLayout through its view binding. setData
 * then fills the title and description and styles them and the back arrow with one colour. Each
 * call overwrites every field, so it can be repeated to change the content.
 */
package com.belsalia.mall.view.populate_image_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belsalia.mall.databinding.LayoutSaleTitleBinding;

/**
 * Title bar of the after-sale screens (layout_sale_title, merged into this ConstraintLayout): a
 * back arrow, a title and a description line under it.
 */
public class SaleTitleComp extends ConstraintLayout {

    /**
     * Filled once in the constructor, so setData works at any time after construction.
     */
    private final LayoutSaleTitleBinding binding;

    public SaleTitleComp(Context context) {
        this(context, null);
    }

    public SaleTitleComp(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleTitleComp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the parent attaches the inflated views directly to this layout.
        binding = LayoutSaleTitleBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * Shows title and desc in textColor, tints the back arrow the same and makes it run onBack.
     */
    public void setData(String title, String desc, int textColor, View.OnClickListener onBack) {
        binding.tvTitle.setText(title);
        binding.tvTitle.setTextColor(textColor);
        binding.tvTitleDesc.setText(desc);
        binding.tvTitleDesc.setTextColor(textColor);
        // setColorFilter tints the arrow drawable with textColor, matching the two labels.
        binding.imgActionLeft.setColorFilter(textColor);
        binding.imgActionLeft.setOnClickListener(onBack);
    }
}

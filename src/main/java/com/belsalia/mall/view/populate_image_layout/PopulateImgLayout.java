/*
 * Shows picked images as grid cells followed by an add tile that opens a photo-source dialog.
 * pathList is kept in step with the image cells by index. A new path's cell goes just before the
 * last child; at maxCount the add tile gives way, and deleting a cell brings the tile back. Each
 * add or delete reports to the input listener, and the constructor adds the first add tile.
 */
package com.belsalia.mall.view.populate_image_layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belsalia.mall.R;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class PopulateImgLayout extends BoxGridLayout {

    private final boolean DEBUG = false;
    protected ChoosePhotoListener listener;
    private int addImgRes;
    private boolean isAdded;
    private int maxCount;
    private List<String> pathList = new ArrayList<>();
    private InputContentChangeListener mInputListener;

    int widthDp10 = UIUtils.dip2px(10);

    public PopulateImgLayout(Context context) {
        this(context, null);

    }

    public PopulateImgLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopulateImgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PopulateImgLayout, defStyleAttr, 0);
        try {
            // Without the attribute, the cap on children equals the column count.
            maxCount = typedArray.getInt(R.styleable.PopulateImgLayout_maxCount, numColumns);
            addImgRes = typedArray.getResourceId(R.styleable.PopulateImgLayout_addImg,
                    R.drawable.item_add_img);
        } finally {
            typedArray.recycle();
        }
        populateImage(addImgRes);
    }

    public void populateImage(String imgPath) {
        View view = inflateImageView(imgPath, 0);
        int childCount = getChildCount();
        // Nothing is added before the add tile exists or once children exceed maxCount.
        if (childCount < 1 || childCount > maxCount) {
            return;
        }
        int index = childCount - 1;
        // 整张位置满了
        if (childCount == maxCount) {
            removeViewAt(index);//移除加号图片
            isAdded = false;
        }
        addView(view, index);//从倒数第2个开始添加
        // The path goes at the same index as its view, which removePath relies on.
        pathList.add(index, imgPath);
        onInputChange(true);
    }

    public void clearAllPic() {
        removeAllViews();
        populateImage(addImgRes);
        getPathList().clear();
    }

    /**
     * 添加图片前的加号
     *
     * @param imgResId imgResId
     */
    public void populateImage(int imgResId) {
        isAdded = true;
        View view = inflateImageView(null, imgResId);
        int childCount = getChildCount();
        if (childCount != 0) {
            addView(view, childCount);
        } else {
            addView(view);
        }

    }

    private void onInputChange(boolean hasContent) {
        if (mInputListener != null) {
            mInputListener.onChange(hasContent);
        }
    }

    public View inflateImageView(final String imgPath, int imgResId) {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.layout_comment_image, null);
        ImageView closeButtonImgView;
        ImageView imageView = (ImageView)view.findViewById(R.id.image);
        if (imgResId != 0) {
            // Add-tile cells are square; on a 1080 px screen where 34 dip is 102 px, 3 columns
            // give (1080 - 102) / 3 = 326 px.
            int childWidth = (UIUtils.getScreenWidthPixel() - UIUtils.dip2px(34)) / numColumns;

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)imageView.getLayoutParams();
            params.width = childWidth;
            params.height = childWidth;
            imageView.setLayoutParams(params);
            imageView.setImageResource(imgResId);
        }
        if (imgPath != null) {
            setImageUri(imgPath, imageView);
        }
        closeButtonImgView = (ImageView)view.findViewById(R.id.close_button);
        closeButtonImgView.setVisibility(imgResId != 0 ? View.GONE : View.VISIBLE);
        closeButtonImgView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteView(view);
            }
        });
        if (imgResId != 0) {
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's context must be an Activity because it is cast here. The dialog
                    // reports back to the listener set by setSelectPicListener.
                    DialogUtil.showSelectPicDialog((Activity) getContext(), listener, 1.0F, true);
                }
            });
        }
        return view;
    }

    private void deleteView(View view) {
        // removePath must run first: it finds the path index by scanning the children, and after
        // removeView the view is no longer among them.
        removePath(view);
        removeView(view);
        // The add tile is restored only when a full grid, with no tile and maxCount images, drops
        // by one; with maxCount 3 that leaves 2 images, and the tile makes 3 children again.
        if (getChildCount() == maxCount - 1 && !isAdded) {
            populateImage(addImgRes);
        }
        // After a deletion the add tile is present, so more than one child means at least one
        // image remains.
        onInputChange(getChildCount() > 1);
    }

    private void removePath(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt == view) {
                // Child index i equals the path index because the image cells sit before the add
                // tile.
                pathList.remove(i);
                break;
            }
        }
    }

    private void setImageUri(String imgPath, ImageView imageView) {
        Uri imgUri = new Uri.Builder().scheme("file").appendPath(imgPath).build();
        Glide.with(getContext()).load(imgUri).into(imageView);
        int childWidth = (UIUtils.getScreenWidthPixel() - UIUtils.dip2px(34)) / numColumns;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)imageView.getLayoutParams();
        params.width = childWidth;
        params.height = childWidth;
        imageView.setLayoutParams(params);
    }

    private boolean isDebug() {
        return DEBUG;
    }

    public List<String> getPathList() {
        // Returns the live list, not a copy, so changes made by callers alter the layout's path
        // bookkeeping.
        return pathList;
    }

    public void setSelectPicListener(ChoosePhotoListener selectPicListener) {
        this.listener = selectPicListener;
    }

    public void setInputListener(InputContentChangeListener inputListener) {
        mInputListener = inputListener;
    }
}

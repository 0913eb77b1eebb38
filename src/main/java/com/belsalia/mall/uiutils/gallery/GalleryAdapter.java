/*
 * Grid adapter that shows each image path as a square thumbnail with a checkbox icon and tracks
 * which paths are selected. Selection lives in chooseMap, used as an ordered set keyed by path.
 * Each checkbox click toggles its path, refuses additions past maxCount with a toast, redraws the
 * icon and reports the new count to the listener. The header and footer types are Void, so they
 * can only be null and adapter positions equal list indexes.
 */
package com.belsalia.mall.uiutils.gallery;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belsalia.mall.R;
import com.belsalia.mall.uiutils.RecyclerArrayAdapter;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.uiutils.UIUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class GalleryAdapter extends RecyclerArrayAdapter<GalleryAdapter.ViewHolder, String, Void, Void> {

    private static final boolean DEBUG = true;
    private final int imageWidth;//屏幕宽度/3
    private Activity mContext;
    private OnCheckedChangeListener listener;
    /**
     * Stays 3 until GalleryActivity calls setMaxCount with the value from the Intent.
     */
    private int maxCount = GalleryActivity.SPAN_COUNT; //选择图片的默认最大数量是3个
    Map<String, String> chooseMap = new LinkedHashMap<>();


    public GalleryAdapter(Activity context) {
        super();
        mContext = context;
        imageWidth = UIUtils.getScreenWidth(context) / GalleryActivity.SPAN_COUNT;
    }


    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        ViewHolder viewHolder = new ViewHolder(root);
        return viewHolder;
    }

    @Override
    protected void onBindItemViewHolder(@NonNull ViewHolder holder, int position) {
        String itemBean = getItem(position);
        //本地加载图片路径要加file://
        Uri uri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_FILE)
                .appendPath(itemBean)
                .build();
        Glide.with(mContext)
                .load(uri)
                .override(imageWidth, imageWidth)//宽高都限制为屏幕宽度/3
                .into(holder.mImageView);
        setCheckBox(holder.mCheckBox, itemBean);
        // The listener captures this bind's path and is replaced on every bind, so a recycled
        // holder toggles the path it currently shows.
        holder.mCheckBox.setOnClickListener(v -> {
            // At the limit, an unselected image stays unselected and the listener is not called;
            // deselecting is always allowed.
            if (!chooseMap.containsKey(itemBean)) {
                //选择数量已达最大值，返回
                if (checkMaxCount()) return;
                chooseMap.put(itemBean, "");
            } else {
                chooseMap.remove(itemBean);
            }
            setCheckBox(holder.mCheckBox, itemBean);
            if (listener != null) {
                listener.onCheckedChanged(chooseMap.size());
            }
        });
    }

    private boolean checkMaxCount() {
        // Example: with maxCount 6 and 6 paths selected, this shows the limit toast and returns
        // true; with 5 selected it returns false.
        if (chooseMap.size() >= maxCount) {
            ToastUtil.showShortToastCenter(mContext.getString(R.string.gallery_max_count, maxCount));
            return true;
        }
        return false;
    }

    private void setCheckBox(ImageView imageView, String itemBean) {
        // The icon is worked out from chooseMap each time, so rebinding a recycled holder shows
        // the correct state.
        boolean exist = chooseMap.containsKey(itemBean);
        imageView.setImageResource(exist ? R.drawable.icon_checkbox_selected : R.drawable.icon_checkbox_normal);
    }

    public Map<String, String> getChooseMap() {
        // Returns the live map, not a copy.
        return chooseMap;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    private boolean isDebug() {
        return DEBUG;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        ImageView mCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.item_gallery_checkbox);
            mImageView = itemView.findViewById(R.id.item_gallery_image);
        }
    }

}

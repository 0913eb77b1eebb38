/*
 * Adapter for the youth banner library. It builds a full-size ImageView per page and loads each
 * bean's imageUrl into it with Glide. Taps go through the single OnItemClickListener field, which
 * is read at click time, so a listener set after binding still gets them.
 */
package com.belsalia.mall.view.banner;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsalia.mall.http.bean.SaleModuleImageListResponse;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages showing each module image's imageUrl, cropped to fill; a tap reports the page's
 * position in the list given to the constructor.
 */
public class BannerImageAdapter extends BannerAdapter<SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean,
        BannerImageAdapter.ImageHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public BannerImageAdapter(List<SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean> datas) {
        super(datas);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Pages are MATCH_PARENT, so the banner's own size sets the image size; CENTER_CROP fills
        // it without distortion.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean data,
                           int position, int size) {
        // A null bean loads a null model, which clears a recycled view instead of leaving an older
        // page's image in it.
        Glide.with(holder.imageView).load(data == null ? null : data.getImageUrl()).into(holder.imageView);
        // The click listener is replaced on every bind, so it always reports the position this
        // view was last bound to.
        holder.imageView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ImageHolder(@NonNull ImageView view) {
            super(view);
            imageView = view;
        }
    }
}

/*
 * Feeds a product banner with GoodsBannerBean items, showing an image or a video player on each
 * page depending on the item type. Image pages pass their URL to an optional PicSaveCallback on
 * long press. Every video view that gets bound is collected, so stopCurrentVideo can release all
 * of them, while pauseCurrentVideo only touches the most recently bound one. showPos marks the
 * page allowed to keep playing.
 */
package com.belsalia.mall.ui.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.belsalia.mall.R;
import com.belsalia.mall.utils.GlideImageUtil;
import com.belsalia.mall.view.exo.TvPlayerListener;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsBannerAdapter extends BannerAdapter<GoodsBannerBean, GoodsBannerViewHolder> {
    private static final String TAG = "GoodsBannerAdapter";

    private StyledPlayerView lastPlayer;
    /**
     * Each player view appears once in this list, and only stopCurrentVideo empties it.
     */
    private final List<StyledPlayerView> boundPlayers = new ArrayList<>();
    private PicSaveCallback callback;
    /**
     * Page index whose video is not paused on bind. It defaults to the first page.
     */
    private int showPos = 0;

    public GoodsBannerAdapter(List<GoodsBannerBean> datas) {
        super(datas);
    }

    public GoodsBannerAdapter(List<GoodsBannerBean> datas, PicSaveCallback callback) {
        super(datas);
        this.callback = callback;
    }

    @Override
    public GoodsBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_banner, parent, false);
        return new GoodsBannerViewHolder(view);
    }

    @Override
    public void onBindView(GoodsBannerViewHolder holder, GoodsBannerBean data, int position, int size) {
        // The two type checks are independent. A type other than TYPE_IMAGE or TYPE_VIDEO leaves
        // the holder's views as a previous bind set them.
        if (data.getType() == GoodsBannerBean.TYPE_IMAGE) {
            holder.playerView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            GlideImageUtil.loadImage(data.getStrUlr(), holder.imageView);
            holder.imageView.setOnLongClickListener(v -> {
                if (this.callback != null) {
                    this.callback.callback(data.getStrUlr());
                }
                return true;
            });
        }

        if (data.getType() == GoodsBannerBean.TYPE_VIDEO) {
            holder.playerView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            if (holder.playerView.getPlayer() == null) {
                holder.initPlayerView(holder.itemView.getContext(), new TvPlayerListener() {
                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        super.onIsPlayingChanged(isPlaying);
                    }
                });
            }

            lastPlayer = holder.playerView;
            if (!boundPlayers.contains(holder.playerView)) {
                boundPlayers.add(holder.playerView);
            }
            // prepareVideo keeps the current media when the URL matches and the player is not
            // idle, so rebinding the same page does not restart loading.
            holder.prepareVideo(data.getStrUlr(), holder.playerView, false);

            // Example: with showPos 0, binding position 2 pauses its player, while position 0
            // keeps whatever state it had.
            if (showPos != position) {
                if (holder.playerView != null && holder.playerView.getPlayer() != null) {
                    holder.playerView.getPlayer().pause();
                }
            }
        }
    }

    public void stopCurrentVideo() {
        for (StyledPlayerView view : boundPlayers) {
            if (view != null && view.getPlayer() != null) {
                view.getPlayer().stop();
                view.getPlayer().release();
                view.setPlayer(null);
            }
        }
        boundPlayers.clear();
    }

    public void pauseCurrentVideo() {
        if (lastPlayer != null) {
            if (lastPlayer.getPlayer() != null) {
                lastPlayer.getPlayer().pause();
            }
        }
    }

    public void setShowPos(int showPos) {
        this.showPos = showPos;
        // The full rebind applies the pause rule again to every bound video page.
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}

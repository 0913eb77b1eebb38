/*
 * Lists product material videos, one URL per row, each in an ExoPlayer view with a copy button
 * that puts the URL on the clipboard. Players are created lazily on bind and released when a row
 * is recycled. A listener on every player tracks the last view that started playing. When a
 * different row starts while one is flagged as playing, the earlier row's player is stopped and
 * released, so only one video plays. Host screens can pause or stop that tracked player.
 */
package com.belsalia.mall.ui.goods;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.belsalia.mall.R;
import com.belsalia.mall.uiutils.DrawableUtils;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.uiutils.UIUtils;
import com.belsalia.mall.utils.Util;
import com.belsalia.mall.utils.ViewUtils;
import com.belsalia.mall.view.exo.TvPlayerListener;

import java.util.ArrayList;
import java.util.List;

public class GoodMaterialVideoAdapter extends RecyclerView.Adapter<GoodsBannerViewHolder> {
    private List<String> data = new ArrayList<>();
    /**
     * Player view that most recently reported starting playback. It is cleared when its row is
     * recycled.
     */
    private StyledPlayerView lastPlayer;
    /**
     * Set true when a tracked player starts. It is reset only when the tracked row is recycled, so
     * pausing does not clear it.
     */
    private boolean isPlaying = false;
    /**
     * A single drawable instance is assigned to the copy button of every bound row.
     */
    private GradientDrawable gradientDrawable = DrawableUtils.makeGradientRoundDrawable(new int[]{0xffe9f3ff, 0xffc7e0fc}, UIUtils.dip2px(11), GradientDrawable.Orientation.TOP_BOTTOM);

    public void setData(List<String> data) {
        // Replaces the list reference and rebinds all rows.
        this.data = data;
        notifyDataSetChanged();
    }

    public GoodMaterialVideoAdapter() {
    }

    @Override
    public GoodsBannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material_video, parent, false);
        return new GoodsBannerViewHolder(view);
    }

    private void copy(Context context, String copy) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", copy);
        clipboard.setPrimaryClip(clip);
        ToastUtil.showShortToastCenter("复制成功");
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsBannerViewHolder holder, int position) {
        ViewUtils.setBackgroundDrawable(holder.copyBtn, gradientDrawable);

        holder.playerView.setVisibility(View.VISIBLE);
        // A recycled holder has no player after onViewRecycled, so this builds a fresh one.
        // Rebinding a holder that still has a player reuses it.
        if (holder.playerView.getPlayer() == null) {
            holder.initPlayerView(holder.itemView.getContext(), new TvPlayerListener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    super.onIsPlayingChanged(isPlaying);

                    if (lastPlayer == null) {
                        if (isPlaying) {
                            lastPlayer = holder.playerView;
                            GoodMaterialVideoAdapter.this.isPlaying = true;
                        }
                    } else {
                        if (isPlaying) {
                            // Example: row A is playing and the user starts row B. A's player is
                            // released and its view is left without a player, then B becomes the
                            // tracked view.
                            if (GoodMaterialVideoAdapter.this.isPlaying && lastPlayer != holder.playerView) {
                                stopCurrentVideo();
                            }
                            lastPlayer = holder.playerView;
                            GoodMaterialVideoAdapter.this.isPlaying = true;
                        }
                    }
                }
            });
        }

        // autoPlay is false, so the video is loaded and the controller shown, but playback waits
        // for the user.
        holder.prepareVideo(data.get(position), holder.playerView, false);
        holder.copyBtn.setOnClickListener(v -> copy(holder.itemView.getContext(), data.get(position)));
    }

    @Override
    public void onViewRecycled(@NonNull GoodsBannerViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.playerView.getPlayer() != null) {
            holder.playerView.getPlayer().release();
            holder.playerView.setPlayer(null);
        }
        if (lastPlayer == holder.playerView) {
            lastPlayer = null;
            isPlaying = false;
        }
    }

    @Override
    public int getItemCount() {
        if (Util.isEmpty(data)) {
            return 0;
        }
        return data.size();
    }

    public void stopCurrentVideo() {
        // Releasing rather than pausing means the view must be rebound before it can play again.
        if (lastPlayer != null && lastPlayer.getPlayer() != null) {
            lastPlayer.getPlayer().stop();
            lastPlayer.getPlayer().release();
            lastPlayer.setPlayer(null);
        }
    }

    public void pauseCurrentVideo() {
        if (lastPlayer != null && lastPlayer.getPlayer() != null) {
            lastPlayer.getPlayer().pause();
        }
    }
}

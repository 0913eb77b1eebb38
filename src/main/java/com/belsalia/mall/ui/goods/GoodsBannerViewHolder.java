/*
 * Holds the views of one banner or material-video row and manages the ExoPlayer attached to its
 * player view. initPlayerView must run first to create and attach a player. prepareVideo then
 * loads a URL into that player, and it returns without effect while no player is attached. The
 * player listens for errors and load failures only to log them, and the caller's listener is added
 * for play-state changes.
 */
package com.belsalia.mall.ui.goods;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.belsalia.mall.R;
import com.belsalia.mall.base.LogHelper;

import java.io.IOException;

public class GoodsBannerViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "GoodsBannerViewHolder";
    public StyledPlayerView playerView;
    public ImageView imageView;
    /**
     * Copy button used by the material-video rows. The banner adapter does not touch it.
     */
    public TextView copyBtn;

    public GoodsBannerViewHolder(View view) {
        super(view);
        playerView = (StyledPlayerView) view.findViewById(R.id.player_view);
        imageView = (ImageView) view.findViewById(R.id.iv);
        copyBtn = view.findViewById(R.id.btn_copy_video);
    }

    public void initPlayerView(@Nullable Context context, Player.Listener listener) {
        // With no context, no player is created, so later prepareVideo calls on this holder return
        // early.
        if (context == null) {
            return;
        }
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().build();
        // Each call builds a new player. Both callers check getPlayer() for null first, so a
        // holder does not get a second player.
        ExoPlayer player = new ExoPlayer.Builder(context)
                .setLoadControl(loadControl)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(context))
                .build();
        // Plays each video once, without looping.
        player.setRepeatMode(ExoPlayer.REPEAT_MODE_OFF);
        // Every callback here only logs, so errors are neither shown in the UI nor retried.
        player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onPlayerReleased(@NonNull EventTime eventTime) {
                LogHelper.i(TAG, "onPlayerReleased");
            }

            @Override
            public void onPlayerError(@NonNull EventTime eventTime, @NonNull PlaybackException error) {
                LogHelper.i(TAG, "onPlayerError" + error);
            }

            @Override
            public void onPlayerErrorChanged(@NonNull EventTime eventTime, @Nullable PlaybackException error) {
                LogHelper.i(TAG, "onPlayerErrorChanged" + error);
            }

            @Override
            public void onLoadError(@NonNull EventTime eventTime,
                                    @NonNull LoadEventInfo loadEventInfo,
                                    @NonNull MediaLoadData mediaLoadData,
                                    @NonNull IOException error,
                                    boolean wasCanceled) {
                LogHelper.i(TAG, "onLoadError" + " bytesLoaded=" + loadEventInfo.bytesLoaded
                        + " loadDurationMs=" + loadEventInfo.loadDurationMs
                        + " wasCanceled=" + wasCanceled
                        + " error=" + error);
            }

            @Override
            public void onAudioSinkError(@NonNull EventTime eventTime, @NonNull Exception error) {
                LogHelper.i(TAG, "onAudioSinkError" + error);
            }

            @Override
            public void onAudioCodecError(@NonNull EventTime eventTime, @NonNull Exception error) {
                LogHelper.i(TAG, "onAudioCodecError" + error);
            }

            @Override
            public void onVideoCodecError(@NonNull EventTime eventTime, @NonNull Exception error) {
                LogHelper.i(TAG, "onVideoCodecError" + error);
            }

            @Override
            public void onDrmSessionManagerError(@NonNull EventTime eventTime, @NonNull Exception error) {
                LogHelper.i(TAG, "onDrmSessionManagerError" + error);
            }
        });
        playerView.setPlayer(player);
        playerView.setControllerAutoShow(false);
        // Width stays fixed to the view and height follows the video's aspect ratio.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        playerView.setUseController(true);
        // Keeps the last frame on screen when the player is reset, instead of blanking the view.
        playerView.setKeepContentOnPlayerReset(true);
        // The controls hide after 1000 ms. With auto-show off, they appear only on touch or
        // through showController.
        playerView.setControllerShowTimeoutMs(1000);
        playerView.setFullscreenButtonClickListener(isFullscreen -> LogHelper.i(TAG, "playVideoList  onFullscreenButtonClick " + isFullscreen));

        View viewSet = playerView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_settings);
        // The settings button is looked up in the library's controller layout and hidden.
        viewSet.setVisibility(View.GONE);

        if (listener != null) {
            // The caller's listener is added after configuration, alongside the analytics
            // listener.
            player.addListener(listener);
        }
    }

    public void prepareVideo(String videoUrl, StyledPlayerView originPlayerView, boolean autoPlay) {
        if (TextUtils.isEmpty(videoUrl)) {
            LogHelper.i(TAG, "addResourceAndPlayFirst empty");
            return;
        }
        LogHelper.i(TAG, "playVideoList tag" + "  originPlayerView " + originPlayerView);
        if (originPlayerView == null) {
            LogHelper.i(TAG, "styledPlayerView null" + " ");
            return;
        }

        Player exoPlayer = originPlayerView.getPlayer();
        if (exoPlayer == null) {
            return;
        }

        // Reuse is decided by comparing parsed URIs, not raw strings.
        Uri uri = Uri.parse(videoUrl);
        MediaItem currentMediaItem = exoPlayer.getCurrentMediaItem();
        // Example: rebinding a paused row with the same URL finds state READY, so with autoPlay
        // false nothing changes and the playback position is kept. After stop() the state is IDLE,
        // and the item is loaded again.
        if (currentMediaItem != null
                && currentMediaItem.localConfiguration != null
                && uri.equals(currentMediaItem.localConfiguration.uri)
                && exoPlayer.getPlaybackState() != Player.STATE_IDLE) {
            if (autoPlay) {
                exoPlayer.play();
            }
        } else {
            exoPlayer.setMediaItem(MediaItem.fromUri(uri));
            // playWhenReady follows autoPlay, so with false the media buffers but stays paused.
            exoPlayer.setPlayWhenReady(autoPlay);
            exoPlayer.prepare();

            if (!autoPlay) {
                // Showing the controller makes the play button visible, since playback will not
                // start on its own.
                originPlayerView.showController();
            }
        }
    }
}

/*
 * ExoPlayer listener that only logs play-state changes under the TvPlayerListener tag; other
 * Player.Listener callbacks keep their empty defaults.
 */
package com.belsalia.mall.view.exo;

import android.util.Log;

import com.google.android.exoplayer2.Player;

/**
 * Player.Listener for the goods videos; subclasses override onIsPlayingChanged to react to play
 * and pause, and call super to keep the log line.
 */
public class TvPlayerListener implements Player.Listener {

    private static final String TAG = "TvPlayerListener";

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Log.i(TAG, "onIsPlayingChanged " + isPlaying);
    }
}

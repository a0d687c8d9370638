/*
 * Hosts a YouTube player fragment that keeps track of which video to play and where playback stood
 * when the fragment is recreated. onCreate reads the saved id, flag and time. onViewCreated starts
 * player initialization with an API key from remote config, and onInitializationSuccess keeps the
 * player and loads the stored id. loadVideo can be called at any time: it records the id and plays
 * it only once a player exists. onSaveInstanceState writes the state back, and onDestroy releases
 * the player.
 */
package com.seltazo.component

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.seltazo.core.utilities.DeviceInfo
import app.config.RemoteConfigProvider

/** Fragment that handles Youtube video playing and keeping activity state.  */
class VideoFragment : YouTubePlayerSupportFragment(), YouTubePlayer.OnInitializedListener {

    private var player: YouTubePlayer? = null
    private var videoId: String? = null

    /**
     * Playback position in milliseconds from saved state, where null means play from the start.
     * loadVideo clears it after one use, so later videos start at zero.
     */
    private var currentTime: Int? = null
    private var isFullScreen: Boolean = false

    /** Callback for when the initialization of the Youtube player has completed  */
    override fun onInitializationSuccess(provider: YouTubePlayer.Provider, player: YouTubePlayer, restored: Boolean) {
        this.player = player

        if (!DeviceInfo.isPrimaryFlagEnabled) {
            player.setFullscreenControlFlags(2)
        }

        // When restored is true, the stored id is not reloaded here, so any saved time stays
        // pending until the next loadVideo call.
        if (!restored && videoId != null) {
            loadVideo(videoId!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            videoId = savedInstanceState.getString(KEY_VIDEO_ID)
            isFullScreen = savedInstanceState.getBoolean(KEY_IS_FULL_SCREEN)
            // The time key is written only when a player existed and reported its time, so a
            // missing key leaves currentTime null.
            if (savedInstanceState.containsKey(KEY_CURRENT_TIME)) {
                currentTime = savedInstanceState.getInt(KEY_CURRENT_TIME)
            }
        }
    }

    override fun onDestroy() {
        if (player != null) {
            player!!.release()
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_VIDEO_ID, videoId)
        outState.putBoolean(KEY_IS_FULL_SCREEN, isFullScreen)
        // Reading currentTimeMillis can throw IllegalStateException. The exception is swallowed,
        // so the time key is left out and the next load starts from the beginning.
        try {
            if (player != null) {
                outState.putInt(KEY_CURRENT_TIME, player!!.currentTimeMillis)
            }
        } catch (e: IllegalStateException) {
            // Ignore
        }

        // Turning off isSaveFromParentEnabled on each direct child keeps the view hierarchy from
        // saving and restoring those children's own state. Only the bundle keys written above
        // carry state across recreation.
        val view = view
        if (view is ViewGroup) {
            val vg = view as ViewGroup?
            for (i in 0 until vg!!.childCount) {
                vg.getChildAt(i).isSaveFromParentEnabled = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize(RemoteConfigProvider.obtain().googleApiId, this)
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider, initializationResult: YouTubeInitializationResult) {
        // With the player cleared, later loadVideo calls store the id without playing it.
        this.player = null
    }

    /**
     * Loads the given video into the player, starting at the saved time if one is set.
     *
     * @param videoId video identifier to play.
     */
    fun loadVideo(videoId: String) {
        this.videoId = videoId
        // Before initialization succeeds, or after it fails, only the id is kept.
        if (player != null) {
            if(currentTime != null) {
                player!!.loadVideo(videoId, currentTime!!)
                currentTime = null
            } else {
                player!!.loadVideo(videoId)
            }
        }
    }

    companion object {
        private const val KEY_VIDEO_ID = "VideoFragment.video_id"
        private const val KEY_IS_FULL_SCREEN = "VideoFragment.IS_FULL_SCREEN"
        private const val KEY_CURRENT_TIME = "VideoFragment.CURRENT_TIME"
    }
}

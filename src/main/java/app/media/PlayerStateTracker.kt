/*
 * Listens to a YouTube player and records the current video id, the playback second, whether it is
 * playing and whether an HTML5 player error occurred. loadPendingVideo later uses this snapshot to
 * restart the same video at the recorded second. enableAutoPlay and disableAutoPlay decide whether
 * a video that was playing is loaded or only cued.
 */
package app.media

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

internal class PlayerStateTracker : AbstractYouTubePlayerListener() {

    private var videoId: String? = null
    private var currentSecond = 0f
    private var isPlaying: Boolean = false
    private var lastError: PlayerConstants.PlayerError? = null
    private var autoPlay = false

    override fun onStateChange(
        youTubePlayer: YouTubePlayer,
        state: PlayerConstants.PlayerState
    ) {
        // Other states, such as buffering, leave isPlaying unchanged, so it reflects the last
        // play, pause or end.
        when (state) {
            PlayerConstants.PlayerState.PLAYING -> {
                isPlaying = true
            }
            PlayerConstants.PlayerState.PAUSED -> {
                isPlaying = false
            }
            PlayerConstants.PlayerState.ENDED -> {
                isPlaying = false
            }
            else -> {}
        }
    }

    override fun onVideoId(
        youTubePlayer: YouTubePlayer,
        videoId: String
    ) {
        this.videoId = videoId
    }

    override fun onError(
        youTubePlayer: YouTubePlayer,
        error: PlayerConstants.PlayerError
    ) {
        // Only the HTML5 player error is kept; other errors neither set nor clear lastError.
        if (error == PlayerConstants.PlayerError.HTML_5_PLAYER) {
            lastError = error
        }
    }

    override fun onCurrentSecond(
        youTubePlayer: YouTubePlayer,
        second: Float
    ) {
        currentSecond = second
    }

    fun enableAutoPlay() {
        autoPlay = true
    }

    fun disableAutoPlay() {
        autoPlay = false
    }

    fun loadPendingVideo(youTubePlayer: YouTubePlayer) {
        videoId?.let {
            // Example: after an HTML5 error while playing at 42.5 seconds with autoPlay on, the
            // video is loaded at 42.5. With autoPlay off, or when it was paused, the video is only
            // cued at 42.5.
            if (isPlaying && lastError == PlayerConstants.PlayerError.HTML_5_PLAYER) {
                youTubePlayer.loadOrCueVideo(autoPlay, it, currentSecond)
            } else if (!isPlaying && lastError == PlayerConstants.PlayerError.HTML_5_PLAYER) {
                youTubePlayer.cueVideo(it, currentSecond)
            }
            // Cleared whether or not a reload happened, so one error triggers at most one reload.
            // With no video id, nothing changes.
            lastError = null
        }
    }
}

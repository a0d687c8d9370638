/*
 * Plays a single video whose id is read from the launching intent, using an embedded
 * YouTubePlayerView tied to this activity's lifecycle. A player listener loads and starts the
 * video when the player is ready, and drives a progress bar from playback time and player state.
 * onDestroy looks up the player view again and releases it.
 */
package com.seltazo.view.impl

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import ids.LayoutIds
import app.ids.ViewIds
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

class YouTubeWebViewActivity : AppCompatActivity() {

    var videoId: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityYouTubeWebView)


        // The extra key must match the key the launcher uses; if it is missing, videoId stays null
        // and no video is loaded.
        videoId = intent.extras?.getString("YouTubeWebViewActivity.VideoId")

        val progressBar = findViewById<ProgressBar>(ViewIds.progressBar)!!


        val youTubePlayerView: YouTubePlayerView = findViewById(ViewIds.youTubePlayerView)
        // Adding the view as an observer lets it follow this activity's lifecycle events.
        lifecycle.addObserver(youTubePlayerView)

        youTubePlayerView.addYouTubePlayerListener(object : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {
            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                // Progress is the elapsed seconds times 100, so 0.5 s gives 50 and 1.0 s gives
                // 100, which hides the bar.
                val progress = (second * 100).toInt()
                progressBar.progress = progress

                if (progress >= 100)
                    progressBar.visibility = View.GONE
            }

            // Loading waits for onReady; loadVideo starts at 0 seconds, and the bar is reset to 0
            // and shown first.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                videoId?.let {
                    progressBar.visibility = View.VISIBLE
                    progressBar.progress = 0
                    youTubePlayer.loadVideo(it, 0f)
                    youTubePlayer.play()
                }
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                // Buffering shows the bar and playing hides it; every other state leaves it as it
                // is.
                when (state) {
                    PlayerConstants.PlayerState.BUFFERING -> progressBar.visibility = View.VISIBLE
                    PlayerConstants.PlayerState.PLAYING -> progressBar.visibility = View.GONE
                    else -> {}
                }
            }

        })
    }

    /**
     * Releases the player when the activity is destroyed; the view is found again by id because no
     * reference to it is kept.
     */
    override fun onDestroy() {
        super.onDestroy()
        val youTubeView: YouTubePlayerView = findViewById(ViewIds.youTubePlayerView)
        youTubeView.release()
    }

    companion object
}

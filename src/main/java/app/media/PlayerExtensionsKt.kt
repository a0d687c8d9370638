package app.media

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * Picks loadVideo or cueVideo by autoPlay; both get the same id and start second.
 */
fun YouTubePlayer.loadOrCueVideo(
    autoPlay: Boolean,
    videoId: String,
    second: Float
) {
    if (autoPlay) {
        loadVideo(videoId, second)
    } else {
        cueVideo(videoId, second)
    }
}

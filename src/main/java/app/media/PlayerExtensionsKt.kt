package app.media

/**
 * Picks b or a by autoPlay; both get the same id and start second.
 */
fun e9.a_2.loadOrCueVideo(
    autoPlay: Boolean,
    videoId: String,
    second: Float
) {
    if (autoPlay) {
        b(videoId, second)
    } else {
        a(videoId, second)
    }
}

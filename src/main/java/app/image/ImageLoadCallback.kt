package app.image

/**
 * Told how an image load ended: exactly one of the two is called for each load.
 */
interface ImageLoadCallback {
    fun onLoadSuccess()
    fun onLoadFailed()
}

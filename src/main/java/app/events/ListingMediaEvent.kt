package app.events

/**
 * Asks the listing media of a type to show, fullscreen or not, playing or not.
 */
class ListingMediaEvent(val mediaType: Int, val isFullscreen: Boolean, val shouldPlay: Boolean)

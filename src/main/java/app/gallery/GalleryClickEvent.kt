package app.gallery

/**
 * Posted when a gallery image is clicked; carries its position.
 */
class GalleryClickEvent(val position: Int)

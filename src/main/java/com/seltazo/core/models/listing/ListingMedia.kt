package com.seltazo.core.models.listing

/**
 * A media item of a listing: its type (1 is a video tour, 0 another media) and its id.
 */
class ListingMedia(val mediaType: Int, val mediaId: String?)

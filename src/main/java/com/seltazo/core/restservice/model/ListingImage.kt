/*
 * Holds one listing image as Gson parses it: an identifier whose isNotFound flag marks an image
 * missing on the server, a caption, and URLs for the original, standard and mid-size versions.
 * Each may be null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A listing photo or floor plan in its sizes.
 */
data class ListingImage(

    @SerializedName("imageIdentifier")
    var imageIdentifier: ImageIdentifier? = null,

    @SerializedName("caption")
    var caption: String? = null,

    @SerializedName("originalUrl")
    var originalUrl: String? = null,

    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("midSizeImageUrl")
    var midSizeImageUrl: String? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}

package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * A listing photo or floor plan in its sizes.
 */
data class ListingImage(

    @c_2("imageIdentifier")
    var imageIdentifier: ImageIdentifier? = null,

    @c_2("caption")
    var caption: String? = null,

    @c_2("originalUrl")
    var originalUrl: String? = null,

    @c_2("imageUrl")
    var imageUrl: String? = null,

    @c_2("midSizeImageUrl")
    var midSizeImageUrl: String? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}

package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Identifies a listing image; isNotFound is true when the image is missing on the server.
 */
data class ImageIdentifier(

    @SerializedName("isNotFound")
    var isNotFound: Boolean? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}

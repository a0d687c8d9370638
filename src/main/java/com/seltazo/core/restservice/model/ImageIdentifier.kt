package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Identifies a listing image; isNotFound is true when the image is missing on the server.
 */
data class ImageIdentifier(

    @c_2("isNotFound")
    var isNotFound: Boolean? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}

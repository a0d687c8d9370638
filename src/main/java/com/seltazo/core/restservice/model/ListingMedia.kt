/*
 * Holds a listing's external media ids from the API, one per provider, each null independently
 * when absent. It is separate from the models.listing ListingMedia.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Virtual tour and video ids of a listing.
 */
data class ListingMedia(

    @SerializedName("eyeSpy360Id")
    var eyeSpy360Id: String? = null,

    @SerializedName("youTubeVideoTourId")
    var youTubeVideoTourId: String? = null,

    @SerializedName("matterportSpaceId")
    var matterportSpaceId: String? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}

package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Virtual tour and video ids of a listing.
 */
data class ListingMedia(

    @c_2("eyeSpy360Id")
    var eyeSpy360Id: String? = null,

    @c_2("youTubeVideoTourId")
    var youTubeVideoTourId: String? = null,

    @c_2("matterportSpaceId")
    var matterportSpaceId: String? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}

package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The group a listing belongs to when several agencies list the same property.
 */
data class ListingGroupDetails(

    @SerializedName("groupId")
    var groupId: Int? = null,

    @SerializedName("agencyCount")
    var agencyCount: Int? = null,

    @SerializedName("listingNumbers")
    var listingNumbers: List<String>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}

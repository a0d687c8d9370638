package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * The group a listing belongs to when several agencies list the same property.
 */
data class ListingGroupDetails(

    @c_2("groupId")
    var groupId: Int? = null,

    @c_2("agencyCount")
    var agencyCount: Int? = null,

    @c_2("listingNumbers")
    var listingNumbers: List<String>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}

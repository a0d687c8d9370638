package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * A named group of listing properties.
 */
data class ListingDetailsCategory(

    @c_2("name")
    var name: String? = null,

    @c_2("categoryItems")
    var categoryItems: List<ListingDetailsItem>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}

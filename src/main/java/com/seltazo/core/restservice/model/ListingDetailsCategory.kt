/*
 * Holds a named category of listing detail items as Gson parses it. Its items are the REST
 * ListingDetailsItem from this package, not the parcelable one in models.listing.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A named group of listing properties.
 */
data class ListingDetailsCategory(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("categoryItems")
    var categoryItems: List<ListingDetailsItem>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}

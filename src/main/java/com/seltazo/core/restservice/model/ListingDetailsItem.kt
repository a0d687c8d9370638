package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * One named property of a listing and its values.
 */
data class ListingDetailsItem(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("propertyValues")
    var propertyValues: List<String>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}

package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * One named property of a listing and its values.
 */
data class ListingDetailsItem(

    @c_2("name")
    var name: String? = null,

    @c_2("propertyValues")
    var propertyValues: List<String>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}

package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * A key feature of a listing: an icon path, a label and a quantity; iconOnly hides the label's value.
 */
data class ListingKeyFeature(

    @c_2("icon")
    var icon: String? = null,

    @c_2("label")
    var label: String? = null,

    @c_2("quantity")
    var quantity: String? = null,

    @c_2("iconOnly")
    var iconOnly: Boolean? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}

package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * A key feature of a listing: an icon path, a label and a quantity; iconOnly hides the label's value.
 */
data class ListingKeyFeature(

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("label")
    var label: String? = null,

    @SerializedName("quantity")
    var quantity: String? = null,

    @SerializedName("iconOnly")
    var iconOnly: Boolean? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}

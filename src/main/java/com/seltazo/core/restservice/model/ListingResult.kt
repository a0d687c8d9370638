package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The listing a route leads to, with its tracking parameters.
 */
data class ListingResult(

    @field:SerializedName("listingNumber")
    var listingNumber: String? = null,

    @field:SerializedName("utm")
    var utm: Utm? = null

) : Serializable {

    companion object {
        private const val serialVersionUID = 123L
    }
}

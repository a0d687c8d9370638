/*
 * Pairs a numeric id with its PremiumListingType as a serializable Gson model, and both values are
 * optional.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PremiumListingId (

    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("premiumListingType")
    var premiumListingType: PremiumListingType? = null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}

package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

data class PremiumListingId (

    @c_2("id")
    var id: Long? = null,
    @c_2("premiumListingType")
    var premiumListingType: PremiumListingType? = null
) : Serializable {

    /**
     * Changing serialVersionUID breaks reading instances serialized with the old value.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }

}

package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only id must be given; the other fields default to null. GeoLatLong must be Serializable too.
 */
data class Country(
    @JsonName("id") var id: Int,
    @JsonName("currencyCode") var currencyCode: String? = null,
    @JsonName("currencySymbol") var currencySymbol: String? = null,
    @JsonName("location") var location: GeoLatLong? = null,
    @JsonName("name") var name: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

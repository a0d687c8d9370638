/*
 * Describes a country, its currency and its location, read by Gson from JSON keys named like the
 * properties; code that builds one directly must pass only id.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("id") var id: Int,
    @SerializedName("currencyCode") var currencyCode: String? = null,
    @SerializedName("currencySymbol") var currencySymbol: String? = null,
    @SerializedName("location") var location: GeoLatLong? = null,
    @SerializedName("name") var name: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

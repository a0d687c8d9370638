/*
 * Carries a numeric price value with optional preformatted display text. Gson maps both fields,
 * and instances can be Java-serialized.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PriceRange (
    @SerializedName("value")
    var value: Double,

    @SerializedName("displayValue")
    var displayValue: String? = null

) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

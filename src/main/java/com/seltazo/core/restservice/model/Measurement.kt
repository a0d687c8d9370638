/*
 * Pairs a unit string with an optional Double value, mapped from JSON by Gson; value is null when
 * absent.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Measurement(
    @field:SerializedName("unit")
    var unit: String,

    @field:SerializedName("value")
    var value: Double? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

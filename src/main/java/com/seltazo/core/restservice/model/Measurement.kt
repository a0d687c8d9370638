package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * unit has no default, so every instance must be given one.
 */
data class Measurement(
    @field:c_2("unit")
    var unit: String,

    @field:c_2("value")
    var value: Double? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

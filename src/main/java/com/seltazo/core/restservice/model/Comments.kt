/*
 * Wraps a single nullable string stored under the JSON key "value", read by Gson and passed on as
 * Serializable.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Comments(
    @SerializedName("value")
    var value: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

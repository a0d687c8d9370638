/*
 * Suggested area with its type and property count. Kotlin callers must pass id, areaType and
 * propertyCount, while name defaults to null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AreaSuggestionWithCount(
        @SerializedName("id") var id: Int,
        @SerializedName("areaType") var areaType: AreaType,
        @SerializedName("propertyCount") var propertyCount: Int,
        @SerializedName("name") var name: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

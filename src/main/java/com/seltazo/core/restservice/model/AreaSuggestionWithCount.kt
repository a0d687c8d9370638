package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * id, areaType and propertyCount have no defaults; only name may be omitted.
 */
data class AreaSuggestionWithCount(
        @c_2("id") var id: Int,
        @c_2("areaType") var areaType: AreaType,
        @c_2("propertyCount") var propertyCount: Int,
        @c_2("name") var name: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

/*
 * Request that names an area by a numeric id and an area type. Calling it with no arguments builds
 * a request with both values null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AreaInformationRequest(
        @SerializedName("id") var id: Int? = null,
        @SerializedName("type") var type: AreaType? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null; nothing here requires id or type.
 */
data class AreaInformationRequest(
        @c_2("id") var id: Int? = null,
        @c_2("type") var type: AreaType? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

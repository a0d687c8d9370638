/*
 * Carries one error message and a list of error strings, both nullable, as a Gson-mapped,
 * Java-serializable response.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("errorMessage")
    var errorMessage: String? = null,
    @SerializedName("errors")
    var errors: List<String>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}

/*
 * Carries the username for a password reset request, read and written by Gson under the key
 * username and Java-serializable.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ResetUserPassword (
    @SerializedName("username")
    var username: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}

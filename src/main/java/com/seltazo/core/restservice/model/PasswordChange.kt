/*
 * Carries a new password together with its token as a serializable body. Both fields are nullable
 * and have no defaults.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PasswordChange (

    @SerializedName("newPassword")
    var newPassword: String?,
    @SerializedName("token")
    var token: String?
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}

package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields lack defaults, so callers must pass each, even null.
 */
data class PasswordChange (

    @c_2("newPassword")
    var newPassword: String?,
    @c_2("token")
    var token: String?
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}

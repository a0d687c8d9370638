/*
 * Carries a username and password login request. Gson writes them under the keys userName and
 * userPassword, and either may be null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class LoginUserRequest(
        @SerializedName("userName")
        var userName: String?, @SerializedName("userPassword")
        var userPassword: String?) : Serializable {

    companion object {
        private val serialVersionUID = 123L
    }
}

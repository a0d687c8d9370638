/*
 * Gson-serialized request body holding a single nullable username, sent under the "username" key.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserStatusRequest(

    @SerializedName("username")
    var username: String?

): Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}

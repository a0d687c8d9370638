/*
 * Holds a user's account record for Gson under the given JSON names. Only id is required. The
 * name, contact, token and password-flag fields default to null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class User (

    @field:SerializedName("id")
    var id: Int,

    @field:SerializedName("firstName")
    var firstName: String? = null,

    @field:SerializedName("friendlyName")
    var friendlyName: String? = null,

    @field:SerializedName("lastName")
    var lastName: String? = null,

    @field:SerializedName("mobileNumber")
    var mobileNumber: String? = null,

    @field:SerializedName("token")
    var token: String? = null,

    @field:SerializedName("username")
    var username: String? = null,

    @field:SerializedName("requiresPassword")
    var requiresPassword: Boolean? = null

) : Serializable {
    companion object {
        /**
         * Fixed stream id, so Java deserialization rejects data written under a different id.
         */
        private const val serialVersionUID = 123L
    }
}

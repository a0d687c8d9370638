/*
 * Gson-serialized request body with a UI context id and an optional previous access token that
 * stays null unless given.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginAppRequest(
    @SerializedName("uiContextId")
    var uiContextId: Int,
    @SerializedName("previousAccessToken")
    var previousAccessToken: String? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = 123L
    }
}

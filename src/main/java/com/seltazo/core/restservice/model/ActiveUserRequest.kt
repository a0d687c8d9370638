/*
 * Gson model with one nullable username field under the JSON key username; serialVersionUID is
 * fixed for Java serialization.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActiveUserRequest(

        @SerializedName("username")
        var username: String?) : Serializable {

    companion object {
        private const val serialVersionUID = 123L
    }

}

/*
 * Gson model with one nullable token field under the JSON key token; serialVersionUID is fixed for
 * Java serialization.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActivateAccount(

        @SerializedName("token")
        var token: String?) : Serializable {

    companion object {
        private const val serialVersionUID = 123L
    }

}

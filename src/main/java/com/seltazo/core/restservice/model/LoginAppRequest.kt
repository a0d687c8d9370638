package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

data class LoginAppRequest(
    @c_2("uiContextId")
    var uiContextId: Int,
    @c_2("previousAccessToken")
    var previousAccessToken: String? = null
) : Serializable {

    companion object {
        /**
         * Fixed ID so Java serialization does not derive one from the class shape.
         */
        private const val serialVersionUID = 123L
    }
}

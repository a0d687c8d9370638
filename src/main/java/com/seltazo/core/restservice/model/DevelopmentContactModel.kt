package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Serializing a non-null contactNumber list throws unless ContactNumber is Serializable too.
 */
data class DevelopmentContactModel(
        @JsonName("id") var id: Int,
        @JsonName("contactNumber") var contactNumber: List<ContactNumber>? = null,
        @JsonName("name") var name: String? = null,
        @JsonName("emailAddress") var emailAddress: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

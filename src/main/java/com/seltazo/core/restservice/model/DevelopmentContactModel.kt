/*
 * Groups a contact's id, name, email address and list of contact numbers read from JSON. When the
 * list is not passed to the constructor, it is null rather than empty.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class DevelopmentContactModel(
        @SerializedName("id") var id: Int,
        @SerializedName("contactNumber") var contactNumber: List<ContactNumber>? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("emailAddress") var emailAddress: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

/*
 * Holds one contact message with sender details and a type. Gson maps each property to the JSON
 * key of the same name. Every property is nullable and defaults to null, so an empty instance can
 * be built.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ContactMessage(
    @SerializedName("name") var name: String? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName("cellNumber") var cellNumber: String? = null,
    @SerializedName("emailAddress") var emailAddress: String? = null,
    @SerializedName("logViewDetail") var logViewDetail: LogViewDetail? = null,
    @SerializedName("contactMessageType") var contactMessageType: ContactMessageType? = null,
    @SerializedName("isWhatsAppLead") var isWhatsAppLead: Boolean? = null) : Serializable  {
    companion object {
        /**
         * Fixed version stamp for Java serialization; changing it stops previously serialized
         * instances from deserializing.
         */
        private const val serialVersionUID: Long = 123
    }
}

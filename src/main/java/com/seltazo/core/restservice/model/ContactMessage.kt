package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable with a null default, so a ContactMessage can be built empty and filled
 * in later.
 */
data class ContactMessage(
    @c_2("name") var name: String? = null,
    @c_2("content") var content: String? = null,
    @c_2("cellNumber") var cellNumber: String? = null,
    @c_2("emailAddress") var emailAddress: String? = null,
    @c_2("logViewDetail") var logViewDetail: LogViewDetail? = null,
    @c_2("contactMessageType") var contactMessageType: ContactMessageType? = null,
    @c_2("isWhatsAppLead") var isWhatsAppLead: Boolean? = null) : Serializable  {
    companion object {
        /**
         * Keep fixed: changing it makes instances serialized earlier fail to deserialize.
         */
        private const val serialVersionUID: Long = 123
    }
}

/*
 * Holds the result of a contact request as a Gson-mapped, Java-serializable data class whose two
 * fields both default to null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ContactUsResponse(
    @SerializedName("crmTicketNumber") var crmTicketNumber: String? = null,
    @SerializedName("userResultType") var userResultType: UserResultType? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

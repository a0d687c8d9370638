package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Keep serialVersionUID fixed. Changing it breaks deserializing instances written before the
 * change.
 */
data class ContactUsResponse(
    @JsonName("crmTicketNumber") var crmTicketNumber: String? = null,
    @JsonName("userResultType") var userResultType: UserResultType? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The development whatsapp contact for summary and detail
 */
data class DevelopmentWhatsAppContact (
    @SerializedName("whatsappContactLink")
    var whatsappContactLink: kotlin.String
): Serializable{
    /**
     * Gson fills this by reflection, so a missing link can still leave the non-null field null.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}

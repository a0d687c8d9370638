/*
 * Holds one WhatsApp contact link, declared non-null, unlike the nullable fields of its sibling
 * models.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AgentWhatsappContact(@SerializedName("whatsappContactLink") var whatsappContactLink: String) : Serializable {
    companion object { private const val serialVersionUID = 123L }
}

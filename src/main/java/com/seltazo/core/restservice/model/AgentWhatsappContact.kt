package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * The link is non-null and has no default, so callers must always supply it.
 */
data class AgentWhatsappContact(@c_2("whatsappContactLink") var whatsappContactLink: String) : Serializable {
    companion object { private const val serialVersionUID = 123L }
}

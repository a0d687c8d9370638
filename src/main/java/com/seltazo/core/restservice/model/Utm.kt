package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so Utm() is a valid empty value.
 */
data class Utm(

    @c_2("campaign")
    var campaign: String? = null,

    @c_2("medium")
    var medium: String? = null,

    @c_2("source")
    var source: String? = null

): Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}

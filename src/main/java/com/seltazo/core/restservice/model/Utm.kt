/*
 * Holds the three standard UTM parameters, campaign, medium and source, each nullable and mapped
 * by Gson to a same-named key.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Utm(

    @SerializedName("campaign")
    var campaign: String? = null,

    @SerializedName("medium")
    var medium: String? = null,

    @SerializedName("source")
    var source: String? = null

): Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}

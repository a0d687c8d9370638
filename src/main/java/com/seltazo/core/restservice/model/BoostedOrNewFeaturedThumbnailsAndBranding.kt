/*
 * Holds the colours, image URLs and agent details that Gson reads from JSON, matching each field
 * to its @SerializedName key, and the object can be passed on as Serializable.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BoostedOrNewFeaturedThumbnailsAndBranding(
    @SerializedName("backgroundColourRGB")
    var backgroundColourRGB: Int,

    @SerializedName("textColourRGB")
    var textColourRGB: Int,

    @SerializedName("thumbImageUrls")
    var thumbImageUrls: List<String>? = null,

    @SerializedName("agentLogoUrl")
    var agentLogoUrl: String? = null,

    @SerializedName("upperCropAgentLogoUrl")
    var upperCropAgentLogoUrl: String? = null,

    @SerializedName("agentName")
    var agentName: String? = null
) : Serializable {
    companion object {
        /**
         * Fixed version ID: Java deserialization rejects a stream whose stored ID differs from
         * this one.
         */
        private const val serialVersionUID = 123L
    }
}

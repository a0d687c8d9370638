/*
 * Holds a response that pairs analytics data with a mutable list of aliases. Gson maps each JSON
 * key to its property, and any key that is absent stays null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AliasesResponse(
        @SerializedName("googleAnalytics") var googleAnalytics: GoogleAnalyticsV4? = null,
        @SerializedName("aliases") var aliases: MutableList<Alias>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

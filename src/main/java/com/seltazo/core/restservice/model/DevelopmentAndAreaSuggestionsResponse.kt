/*
 * Wraps one suggestions response: a list of suggestions plus analytics data. Every field defaults
 * to null, so a field that is not passed stays null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class DevelopmentAndAreaSuggestionsResponse(
        @SerializedName("googleAnalytics") var googleAnalytics : GoogleAnalyticsV4? = null,
        @SerializedName("areaSuggestions") var areaSuggestions: List<DevelopmentAndAreaSuggestion>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

/*
 * Wraps the search areas API reply: an optional analytics block and an optional list of SearchArea
 * items, either of which may be null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Response model for search areas api
 *
 */
data class SearchAreasResponse(
    @SerializedName("googleAnalytics")
    var googleAnalytics: GoogleAnalyticsV4? = null,
    @SerializedName("searchAreas")
    var searchAreas: List<SearchArea>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

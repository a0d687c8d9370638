/*
 * Gson fills this response from the JSON keys googleAnalytics and areaSuggestions, and either
 * field stays null when its key is absent.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AreaSuggestionsWithCountResponse (
	 @SerializedName("googleAnalytics") 
	var googleAnalytics: GoogleAnalyticsV4? = null,
	
	 @SerializedName("areaSuggestions") 
	var areaSuggestions: List<AreaSuggestionWithCount>? = null
) : Serializable {
	companion object {
		private const val serialVersionUID = 123L
	}
}

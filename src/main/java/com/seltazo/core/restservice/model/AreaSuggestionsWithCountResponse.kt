package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

data class AreaSuggestionsWithCountResponse (
	 @JsonName("googleAnalytics") 
	var googleAnalytics: GoogleAnalyticsV4? = null,
	
	 @JsonName("areaSuggestions") 
	var areaSuggestions: List<AreaSuggestionWithCount>? = null
) : Serializable {
	companion object {
		/**
		 * Changing this value makes previously serialized instances fail to deserialize.
		 */
		private const val serialVersionUID = 123L
	}
}

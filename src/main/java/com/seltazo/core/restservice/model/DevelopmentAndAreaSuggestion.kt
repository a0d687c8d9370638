package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * id, isExtension and suggestionType must always be given and can't be null. The name, parent and
 * shortName fields default to null.
 */
data class DevelopmentAndAreaSuggestion(
        @JsonName("id") var id: Int,
        @JsonName("isExtension") var isExtension: Boolean,
        @JsonName("suggestionType") var suggestionType: DevelopmentSearchSuggestionType,
        @JsonName("name") var name: String? = null,
        @JsonName("parentId") var parentId: Int? = null,
        @JsonName("parentName") var parentName: String? = null,
        @JsonName("shortName") var shortName: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

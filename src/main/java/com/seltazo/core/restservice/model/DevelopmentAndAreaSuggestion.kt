/*
 * Models one search suggestion read from JSON, typed by suggestionType, with parentId and
 * parentName optionally pointing at a parent entry. Code that builds one directly must pass id,
 * isExtension and suggestionType, while the name fields and parent fields default to null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class DevelopmentAndAreaSuggestion(
        @SerializedName("id") var id: Int,
        @SerializedName("isExtension") var isExtension: Boolean,
        @SerializedName("suggestionType") var suggestionType: DevelopmentSearchSuggestionType,
        @SerializedName("name") var name: String? = null,
        @SerializedName("parentId") var parentId: Int? = null,
        @SerializedName("parentName") var parentName: String? = null,
        @SerializedName("shortName") var shortName: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

/*
 * Lists the outcomes of adding a favourite, each with its wire text. Gson maps constants through
 * @SerializedName, while encode and decode convert by hand.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

enum class AddFavouriteResult(val value: String) {
    @SerializedName("Added") Added("Added"),
    @SerializedName("Exists") Exists("Exists"),
    @SerializedName("InvalidListingNumber") InvalidListingNumber("InvalidListingNumber"),
    @SerializedName("Exception") Exception("Exception");
    override fun toString(): String = value
    companion object {
        /**
         * Returns null for anything that is not already an AddFavouriteResult, such as the plain
         * string "Added".
         */
        fun encode(data: Any?): String? = (data as? AddFavouriteResult)?.toString()
        // Matches the same constant, or a value whose text equals a constant's value ignoring case.
        fun decode(data: Any?): AddFavouriteResult? = data?.let {
            // The text is lowercased once, so "EXISTS" and "exists" both match Exists.
            val dataText = it.toString().lowercase()
            values().forEach { result ->
                if (it == result) return result
                if (dataText == result.toString().lowercase()) return result
            }
            null
        }
    }
}

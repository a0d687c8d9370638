package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName as c_2

enum class AddFavouriteResult(val value: String) {
    @c_2("Added") Added("Added"),
    @c_2("Exists") Exists("Exists"),
    @c_2("InvalidListingNumber") InvalidListingNumber("InvalidListingNumber"),
    @c_2("Exception") Exception("Exception");
    /**
     * Returns value, which equals the constant's name (e.g. "Exists"); encode and decode both
     * compare against it.
     */
    override fun toString(): String = value
    companion object {
        fun encode(data: Any?): String? = (data as? AddFavouriteResult)?.toString()
        // Matches the same constant, or a value whose text equals a constant's value ignoring case.
        fun decode(data: Any?): AddFavouriteResult? = data?.let {
            // Lowercased once, so "EXISTS" decodes to Exists; text matching no constant gives
            // null.
            val dataText = it.toString().lowercase()
            values().forEach { result ->
                if (it == result) return result
                if (dataText == result.toString().lowercase()) return result
            }
            null
        }
    }
}

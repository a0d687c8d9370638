/*
 * Lists the kinds of contact message. Each entry's string is its Gson JSON name and its toString
 * result. The companion converts loose input to and from that string.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * ContactMessageType
 */
@Suppress("EnumEntryName")
enum class ContactMessageType(val value: String) {
    @SerializedName("Development")
    Development("Development"),

    @SerializedName("Listing")
    Listing("Listing"),
    ;

    override fun toString(): String = value

    companion object {

        /**
         * Null input gives null. Otherwise the match ignores case: "LISTING" lowercases to
         * "listing" and matches Listing. Unknown text gives null.
         */
        fun decode(data: Any?): ContactMessageType? {
            data ?: return null
            val lowercaseData = data.toString().lowercase()
            return values().firstOrNull {
                data == it || lowercaseData == it.toString().lowercase()
            }
        }

        /**
         * Only a real ContactMessageType encodes; any other input, including the plain string
         * "Listing", returns null.
         */
        fun encode(data: Any?): String? {
            return if (data is ContactMessageType) {
                data.toString()
            } else {
                null
            }
        }
    }
}

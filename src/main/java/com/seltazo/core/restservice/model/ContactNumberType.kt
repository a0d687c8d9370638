/*
 * Enumerates phone number kinds. Each entry's value string is its Gson JSON name, its toString
 * result and the text that decode matches.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * ContactNumberType
 */
@Suppress("EnumEntryName")
enum class ContactNumberType(val value: String) {
    @SerializedName("Mobile")
    Mobile("Mobile"),

    @SerializedName("Office")
    Office("Office"),

    @SerializedName("Voip")
    Voip("Voip"),
    ;

    override fun toString(): String = value

    companion object {

        /**
         * Accepts an instance, or any object whose toString matches a value ignoring case, so
         * "voip" gives Voip. Null or unmatched input gives null.
         */
        fun decode(data: Any?): ContactNumberType? {
            data ?: return null
            val lowercaseData = data.toString().lowercase()
            return values().firstOrNull {
                data == it || lowercaseData == it.toString().lowercase()
            }
        }

        /**
         * Gives the value string only for a ContactNumberType instance, otherwise null.
         */
        fun encode(data: Any?): String? {
            return if (data is ContactNumberType) {
                data.toString()
            } else {
                null
            }
        }
    }
}

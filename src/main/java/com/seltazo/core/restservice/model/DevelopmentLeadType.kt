/*
 * Defines the two lead types, ViewEmail and ViewTel, mapped by Gson to identical strings. decode
 * returns the matching constant for an instance or a case-insensitive string match, else null;
 * encode returns the value only for this enum's constants.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * Lead types
 */
enum class DevelopmentLeadType(val value: kotlin.String) {

    @SerializedName("ViewEmail") ViewEmail("ViewEmail"),
    @SerializedName("ViewTel") ViewTel("ViewTel");

    override fun toString(): kotlin.String {
        return value
    }

    companion object {

        fun decode(data: kotlin.Any?): DevelopmentLeadType? {

            data?.let {

                val lowercaseData = data.toString().lowercase()

                values().forEach {

                    // Returns early when a constant itself is passed, before any string
                    // comparison.
                    if (data == it) {
                        return it
                    }

                    val lowercaseValue = it.toString().lowercase()

                    if (lowercaseData == lowercaseValue) {
                        return it
                    }
                }
            }

            return null
        }

        fun encode(data: kotlin.Any?): kotlin.String? {
            return if (data is DevelopmentLeadType) data.toString() else null
        }
    }
}

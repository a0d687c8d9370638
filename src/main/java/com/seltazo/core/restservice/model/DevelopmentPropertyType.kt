/*
 * Defines the broad property categories Residential, Commercial and Mixed, whose value strings
 * match their Gson names. decode maps a constant, or any value whose string form equals a value
 * ignoring case, so "mixed" gives Mixed while null or unknown input gives null; encode yields the
 * value only for constants of this enum.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * Broad property types
 */
enum class DevelopmentPropertyType(val value: kotlin.String) {

    @SerializedName("Residential") Residential("Residential"),
    @SerializedName("Commercial") Commercial("Commercial"),
    @SerializedName("Mixed") Mixed("Mixed");

    override fun toString(): kotlin.String {
        return value
    }

    companion object {

        fun decode(data: kotlin.Any?): DevelopmentPropertyType? {

            data?.let {

                val lowercaseData = data.toString().lowercase()

                values().forEach {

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
            return if (data is DevelopmentPropertyType) data.toString() else null
        }
    }
}

/*
 * Lists the known property types as constants whose value strings match their Gson serialized
 * names, with helpers to convert loose values. decode accepts either a constant itself or any
 * value whose string form equals a constant's value ignoring case. encode returns the value string
 * only for constants of this enum.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * Known property types
 */
enum class DevelopmentKnownPropertyType(val value: kotlin.String) {

    @SerializedName("House") House("House"),
    @SerializedName("Apartment") Apartment("Apartment"),
    @SerializedName("TownHouse") TownHouse("TownHouse"),
    @SerializedName("Plot") Plot("Plot"),
    @SerializedName("Farm") Farm("Farm"),
    @SerializedName("Commercial") Commercial("Commercial"),
    @SerializedName("Industrial") Industrial("Industrial"),
    @SerializedName("IndustrialPH") IndustrialPH("IndustrialPH");

    override fun toString(): kotlin.String {
        return value
    }

    companion object {

        fun decode(data: kotlin.Any?): DevelopmentKnownPropertyType? {

            data?.let {

                // Matching is done on lowercased text, so "townhouse" or "TOWNHOUSE" both give
                // TownHouse; null input or no match gives null.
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
            return if (data is DevelopmentKnownPropertyType) data.toString() else null
        }
    }
}

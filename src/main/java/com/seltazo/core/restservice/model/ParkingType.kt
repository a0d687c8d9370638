/*
 * Gives the parking requirement choices as enum constants that Gson reads and writes under their
 * own names.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

enum class ParkingType(val value: kotlin.String) {

    @SerializedName("Any")
    Any("Any"),

    @SerializedName("ParkingOrGarage")
    ParkingOrGarage("ParkingOrGarage"),

    @SerializedName("GarageOnly")
    GarageOnly("GarageOnly");

    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Matching ignores case, so "garageonly" yields GarageOnly and "any" yields the Any
         * constant; null or unknown text returns null.
         */
        fun decode(data: Any?): ParkingType? {
            if (data != null) {
                val stringData = data.toString().lowercase()
                return values().firstOrNull {
                    when {
                        data == it -> true
                        it.toString().lowercase() == stringData -> true
                        else -> false
                    }
                }
            }

            return null
        }

        /**
         * Only ParkingType values encode, and everything else gives null.
         */
        fun encode(data: Any?): kotlin.String? {
            return when (data) {
                is ParkingType -> data.toString()
                else -> null
            }
        }
    }
}

/*
 * Converts property category text to and from enum constants. Gson serializes each constant under
 * its SerializedName. decode finds a constant from a constant or from text in any letter case and
 * returns null otherwise. encode gives back the value string.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * Gets or sets the property category available.
 */

enum class PropertyCategory(val value: String) {

    @SerializedName("House")
    House("House"),

    @SerializedName("ApartmentOrFlat")
    ApartmentOrFlat("ApartmentOrFlat"),

    @SerializedName("Townhouse")
    Townhouse("Townhouse"),

    @SerializedName("VacantLandOrPlot")
    VacantLandOrPlot("VacantLandOrPlot"),

    @SerializedName("Farm")
    Farm("Farm"),

    @SerializedName("Commercial")
    Commercial("Commercial"),

    @SerializedName("Industrial")
    Industrial("Industrial"),

    @SerializedName("Apartment")
    Apartment("Apartment"),

    /**
     * Apartment and ApartmentOrFlat are separate constants. decode compares whole names, so
     * "apartment" resolves only to Apartment and never to ApartmentOrFlat.
     */
    @SerializedName("IndustrialPH")
    IndustrialPH("IndustrialPH");

    override fun toString(): String {
        return value
    }

    companion object {
        fun decode(data: Any?): PropertyCategory? {
            if(data!=null) {
                val lowerVal = data.toString().lowercase()
                // No two names here differ only by case, so at most one constant can match a given
                // input, and the loop order does not change the result.
                for (`val` in values()) {
                    if (data == `val`) {
                        return `val`
                    }
                    val lowerEnum = `val`.toString().lowercase()
                    if (lowerVal == lowerEnum) {
                        return `val`
                    }
                }
            }
            return null
        }

        fun encode(data: Any?): String? {
            if(data is PropertyCategory)
                return data.toString()
            return null
        }
    }
}

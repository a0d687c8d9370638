/*
 * Names property types by display string. Some strings differ from their constant names, as
 * APARTMENTORFLAT does with "ApartmentOrFlat", so lookups must go through fromValue.
 */
package com.seltazo.core.restservice.model.enums

enum class PropertyTypeIdsEnum(val value: String) {
    HOUSE("House"),
    APARTMENTORFLAT("ApartmentOrFlat"),
    APARTMENT("Apartment"),
    TOWNHOUSE("Townhouse"),
    VACANTLANDORPLOT("VacantLandOrPlot"),
    FARM("Farm"),
    COMMERCIAL("Commercial"),
    INDUSTRIAL("Industrial"),
    INDUSTRIALPH("IndustrialPH");

    override fun toString(): String {
        return value
    }

    companion object {
        @JvmStatic
        fun fromValue(text: String): PropertyTypeIdsEnum? {
            for (ptie in values()) {
                if (ptie.value == text) {
                    return ptie
                }
            }
            return null
        }
    }

}

/*
 * Parking types with ids 1 and 2, each with a display label.
 */
package com.seltazo.core.models.enums

enum class ParkingType constructor(override val id: Int, override val description: String) : IEnum {
    PARKING_TYPE_Parking_Garage(1, "Parking/Garages"),
    PARKING_TYPE_GARAGE_ONLY(2, "Garage");

    companion object {
        @JvmStatic
        fun fromId(id: Int): ParkingType? {
            // Returns null for any id other than 1 or 2.
            return ParkingType.values().firstOrNull { it.id == id }
        }

        @JvmStatic
        val descriptions: ArrayList<String>
            get() {
                // A fresh list is built on every read, in declaration order: Parking/Garages, then
                // Garage.
                val descriptions = ArrayList<String>()
                ParkingType.values().forEach {
                    descriptions.add(it.description)
                }

                return descriptions
            }
    }
}

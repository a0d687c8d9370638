/*
 * Availability options with ids 1 to 4. The description is the constant name, and fromId returns
 * null for an unknown id.
 */
package com.seltazo.core.models.enums

enum class Availability(override val id: Int) : IEnum {
    NOW(1),
    ONE_MONTHS_TIME(2),
    TWO_MONTHS_TIME(3),
    THREE_MONTHS_TIME(4);

    override val description: String
        get() = name

    companion object {
        @JvmStatic
        fun fromId(id: Int): Availability? {
            return Availability.values().firstOrNull { it.id == id }
        }
    }


}

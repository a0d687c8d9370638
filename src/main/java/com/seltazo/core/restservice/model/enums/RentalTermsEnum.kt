/*
 * Names the period or unit a rental price is quoted in, with a display string for toString and
 * fromValue.
 */
package com.seltazo.core.restservice.model.enums

enum class RentalTermsEnum(val value: String) {
    MONTH("Month"),
    WEEK("Week"),
    DAY("Day"),
    YEAR("Year"),
    SQUAREMETRE("SquareMetre");

    override fun toString(): String {
        return value
    }

    companion object {

        @JvmStatic
        fun fromValue(text: String): RentalTermsEnum? {
            for (rte in values()) {
                if (rte.value == text) {
                    return rte
                }
            }
            return null
        }
    }
}

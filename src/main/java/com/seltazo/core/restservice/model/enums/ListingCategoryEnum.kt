/*
 * Separates ordinary listings from new developments, each with a display string used by toString
 * and fromValue.
 */
package com.seltazo.core.restservice.model.enums

enum class ListingCategoryEnum(val value:String) {
    LISTING("Listing"),
    NEWDEVELOPMENT("NewDevelopment");

    override fun toString(): String {
        return value
    }

    companion object {

        @JvmStatic
        fun fromValue(text: String): ListingCategoryEnum? {
            for (lce in values()) {
                if (lce.value == text) {
                    return lce
                }
            }
            return null
        }
    }
}

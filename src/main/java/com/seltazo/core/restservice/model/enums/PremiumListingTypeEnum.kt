/*
 * Separates premium listings from developments; toString gives the stored string, and fromValue
 * reads it back.
 */
package com.seltazo.core.restservice.model.enums

enum class PremiumListingTypeEnum (val value: String) {
    LISTING("Listing"),
    DEVELOPMENT("Development");

    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Accepts null text: every constant's string is non-null, so null matches nothing and
         * returns null, as any unknown string does.
         */
        fun fromValue(text: String?): PremiumListingTypeEnum? {
            for (plte in values()) {
                if (plte.value == text) {
                    return plte
                }
            }
            return null
        }
    }
}

/*
 * Lists promoted listing types, each tied to the string that toString returns and that fromValue
 * maps back to the constant.
 */
package com.seltazo.core.restservice.model.enums

enum class PromotedListingTypeEnum(val value: String) {
    NONE("None"),
    LEGACYFEATURED("LegacyFeatured"),
    PREMIUM("Premium"),
    NEWFEATURED("NewFeatured"),
    BOOSTED("Boosted");

    override fun toString(): String {
        return this.value
    }

    companion object {
        /**
         * Exact, case-sensitive scan over all constants, so "premium" or any unknown string
         * returns null.
         */
        fun fromValue(text: String): PromotedListingTypeEnum? {
            for (listingType in values()) {
                if (listingType.value == text) {
                    return listingType
                }
            }
            return null
        }
    }
}

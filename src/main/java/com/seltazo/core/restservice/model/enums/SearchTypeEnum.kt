/*
 * Names whether a search is for sales or rentals, using the same strings as the listing type but
 * as a separate type.
 */
package com.seltazo.core.restservice.model.enums

enum class SearchTypeEnum(val value: String) {
    SALE("Sale"),
    RENTAL("Rental");

    override fun toString(): String {
        return value
    }

    companion object {

        @JvmStatic
        fun fromValue(text: String): SearchTypeEnum? {
            for (ste in values()) {
                if (ste.value == text) {
                    return ste
                }
            }
            return null
        }
    }
}

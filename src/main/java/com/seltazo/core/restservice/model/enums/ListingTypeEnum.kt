/*
 * Names whether a listing is for sale or rent; toString gives "Sale" or "Rental", and fromValue
 * maps them back.
 */
package com.seltazo.core.restservice.model.enums

enum class ListingTypeEnum(val value: String) {
    SALE("Sale"),
    RENTAL("Rental");

    override fun toString(): String {
        return value
    }

    companion object {

        @JvmStatic
        fun fromValue(text: String): ListingTypeEnum? {
            for (lte in ListingTypeEnum.values()) {
                if (lte.value == text) {
                    return lte
                }
            }
            return null
        }
    }
}

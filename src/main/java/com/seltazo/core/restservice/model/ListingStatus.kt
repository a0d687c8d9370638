package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName as c_2

@Suppress("unused", "UNUSED_PARAMETER")

enum class ListingStatus(val value: String){
    @c_2("NewListing")
    NewListing("NewListing"),
				
    @c_2("Active")
    Active("Active"),
				
    @c_2("Rented")
    Rented("Rented"),
				
    @c_2("Withdrawn")
    Withdrawn("Withdrawn"),
				
    @c_2("BackonMarket")
    BackonMarket("BackonMarket"),
				
    @c_2("ChangeListing")
    ChangeListing("ChangeListing"),
				
    @c_2("Expired")
    Expired("Expired"),
				
    @c_2("Extended")
    Extended("Extended"),
				
    @c_2("Raised")
    Raised("Raised"),
				
    @c_2("Reduced")
    Reduced("Reduced"),
				
    @c_2("Cancelled")
    Cancelled("Cancelled"),
				
    @c_2("Pending")
    Pending("Pending"),
				
    @c_2("Sold")
    Sold("Sold"),
				
    @c_2("CancelSale")
    CancelSale("CancelSale");
				

    override fun toString(): String {
        return value
    }

	companion object {

	    /**
	     * Decode from raw data to enum class.
	     *
	     * @param data raw data to decode
	     *
	     * @return enum class or null
	     */
        fun decode(data: Any?): ListingStatus? {
            if (data != null) {
				val key = data.toString().lowercase()
				values().forEach  {
					// An instance passed in directly is returned as is; anything else is compared
					// by its toString text.
					if (data == it) {
						return it
					}

					// Case-insensitive, e.g. "backonmarket" or "BACKONMARKET" gives BackonMarket.
					// Unmatched text falls through to null rather than an exception.
					if (key == it.toString().lowercase()) {
						return it
					}
				}
			}

			return null
		}

	    /**
	     * Encode from enum class to raw data.
	     *
	     * @param data enum class to encode
	     *
	     * @return raw data or null
	     */
        fun encode(data: Any?): String? {
            // Any other input, including a status string, encodes to null.
            if (data is ListingStatus) {
				return data.toString()
			}

			return null
		}
	}
}

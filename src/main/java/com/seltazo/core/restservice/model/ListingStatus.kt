package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

@Suppress("unused", "UNUSED_PARAMETER")

enum class ListingStatus(val value: String){
    @SerializedName("NewListing")
    NewListing("NewListing"),
				
    @SerializedName("Active")
    Active("Active"),
				
    @SerializedName("Rented")
    Rented("Rented"),
				
    @SerializedName("Withdrawn")
    Withdrawn("Withdrawn"),
				
    @SerializedName("BackonMarket")
    BackonMarket("BackonMarket"),
				
    @SerializedName("ChangeListing")
    ChangeListing("ChangeListing"),
				
    @SerializedName("Expired")
    Expired("Expired"),
				
    @SerializedName("Extended")
    Extended("Extended"),
				
    @SerializedName("Raised")
    Raised("Raised"),
				
    @SerializedName("Reduced")
    Reduced("Reduced"),
				
    @SerializedName("Cancelled")
    Cancelled("Cancelled"),
				
    @SerializedName("Pending")
    Pending("Pending"),
				
    @SerializedName("Sold")
    Sold("Sold"),
				
    @SerializedName("CancelSale")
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

package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

@Suppress("unused", "UNUSED_PARAMETER")

enum class ListingSearchField(val value: String){
    @SerializedName("ListingNumber")
    ListingNumber("ListingNumber"),
				
    @SerializedName("SourceReference")
    SourceReference("SourceReference"),
				
    @SerializedName("Any")
    Any("Any");
				

    /**
     * decode and encode both rely on this text, so each value must stay unique.
     */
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
        fun decode(data: Any?): ListingSearchField? {
            if (data != null) {
				// Lowercasing both sides makes matching case-insensitive, so "listingnumber"
				// decodes to ListingNumber; null or unmatched input returns null rather than
				// throwing.
				val key = data.toString().lowercase()
				values().forEach  {
					if (data == it) {
						return it
					}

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
            if (data is ListingSearchField) {
				return data.toString()
			}

			return null
		}
	}
}

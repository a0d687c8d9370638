/*
 * Names the two listing types, each serialized as its own constant name; encode returns that name
 * only for a ListingType and null for anything else.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * ListingType
 *
 * Values: Sale,Rental
 */
enum class ListingType(val value: String) {

  @SerializedName("Sale") Sale("Sale"),
  @SerializedName("Rental") Rental("Rental");


  override fun toString(): String {
    return value
  }

  companion object {
    fun encode(data: Any?): String? = when(data) {
      is ListingType -> "$data"
      else -> null
    }

    fun decode(data: Any?): ListingType? = data?.let {
      val normalizedData = "$it".lowercase()
      // Matches the constant itself or its name ignoring case, so decode("RENTAL") returns Rental
      // and unmatched input returns null.
      values().firstOrNull { value ->
        it == value || normalizedData == "$value".lowercase()
      }
    }
  }
}

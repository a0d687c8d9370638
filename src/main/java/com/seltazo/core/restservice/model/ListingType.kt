package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * ListingType
 *
 * Values: Sale,Rental
 */
enum class ListingType(val value: String) {

  @c_2("Sale") Sale("Sale"),
  @c_2("Rental") Rental("Rental");


  override fun toString(): String {
    return value
  }

  companion object {
    /**
     * Any non-ListingType input encodes to null.
     */
    fun encode(data: Any?): String? = when(data) {
      is ListingType -> "$data"
      else -> null
    }

    /**
     * Accepts the enum itself or case-insensitive text, so "rental" gives Rental; anything else
     * gives null.
     */
    fun decode(data: Any?): ListingType? = data?.let {
      val normalizedData = "$it".lowercase()
      values().firstOrNull { value ->
        it == value || normalizedData == "$value".lowercase()
      }
    }
  }
}

/*
 * Listing category values, decoded case-insensitively from any input and encoded back to their
 * text value through toString.
 */
package com.seltazo.core.restservice.model

import java.util.Locale
import com.google.gson.annotations.SerializedName

/*
Listing category
 */

enum class ListingCategory(val value: String) {

  @SerializedName("Listing")
  Listing("Listing"),

  @SerializedName("NewDevelopment")
  NewDevelopment("NewDevelopment");

  override fun toString(): String {
    return value
  }

  companion object {
    /**
     * Null input or unmatched text gives null; for example "NEWDEVELOPMENT" lowercases to match
     * NewDevelopment.
     */
    fun decode(data: Any?): ListingCategory? {
      val result = data?.run {
        val wantedValue = data.toString().lowercase(Locale.ROOT)
        ListingCategory.values().find { data === it || wantedValue == it.toString().lowercase(Locale.ROOT) }
      }

      return result
    }

    fun encode(data: Any?): String? {
      return (data as? ListingCategory)?.toString()
    }
  }
}

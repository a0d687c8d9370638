/*
 * Lists the suggestion kinds. Gson maps each one by its exact JSON name, while decode and encode
 * convert loosely typed values by hand.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class SuggestionType(val value: String) {
  @SerializedName("City") City ("City"),
  @SerializedName("Suburb") Suburb ("Suburb"),
  @SerializedName("Province") Province ("Province"),
  @SerializedName("Alias") Alias ("Alias"),
  @SerializedName("Country") Country ("Country"),
  @SerializedName("Agency") Agency ("Agency"),
  @SerializedName("Development") Development ("Development");

  override fun toString(): String {
    return value
  }

  companion object {
    /**
     * Returns a SuggestionType unchanged, otherwise matches its toString text ignoring case, so
     * "suburb" or "SUBURB" yields Suburb; null or unknown text returns null.
     */
    fun decode(data: Any?): SuggestionType? {
      val nonNullData = data ?: return null
      val lowered = nonNullData.toString().lowercase(Locale.ROOT)
      for (value in SuggestionType.values()) {
        if (nonNullData == value)
          return value
        if (lowered == value.toString().lowercase(Locale.ROOT))
          return value
      }
      return null
    }

    /**
     * Only SuggestionType values encode; a plain string such as "City" returns null.
     */
    fun encode(data: Any?) : String? {
      if (data is SuggestionType)
        return data.toString()
      return null;
    }
  }
}

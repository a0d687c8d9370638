/*
 * Lists the tile kinds. Gson maps each one by exact name, and decode and encode convert loose
 * values by hand.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class TileType(val value: String) {
  @SerializedName("Normal") Normal ("Normal"),
  @SerializedName("NewFeatured") NewFeatured ("NewFeatured"),
  @SerializedName("Boosted") Boosted ("Boosted"),
  @SerializedName("Enhanced") Enhanced ("Enhanced");

  override fun toString(): String {
    return value
  }

  companion object {
    /**
     * Case-insensitive match on toString text, so "boosted" yields Boosted; null or unmatched
     * input returns null.
     */
    fun decode(data: Any?): TileType? {
      val nonNullData = data ?: return null
      val lowered = nonNullData.toString().lowercase(Locale.ROOT)
      for (value in TileType.values()) {
        if (nonNullData == value)
          return value
        if (lowered == value.toString().lowercase(Locale.ROOT))
          return value
      }
      return null
    }

    /**
     * Input that is not a TileType, including strings, returns null.
     */
    fun encode(data: Any?) : String? {
      if (data is TileType)
        return data.toString()
      return null;
    }
  }
}

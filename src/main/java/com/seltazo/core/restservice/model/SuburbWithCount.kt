/*
 * Carries one suburb row read from JSON by Gson, with a nullable count next to its identity, city
 * and location fields.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.threeten.bp.OffsetDateTime

/**
 * The first five fields have no defaults, so there is no no-argument constructor. Gson then
 * creates instances without running one, and a missing key can leave a non-null field holding
 * null.
 */
data class SuburbWithCount (

  @SerializedName("cityId")
  var cityId: Int,
  @SerializedName("id")
  var id: Int,
  @SerializedName("lastActivityDate")
  var lastActivityDate: OffsetDateTime,
  @SerializedName("priority")
  var priority: Int,
  @SerializedName("isExtension")
  var isExtension: Boolean,
  @SerializedName("cityName")
  var cityName: String? = null,
  @SerializedName("location")
  var location: GeoLatLong? = null,
  @SerializedName("name")
  var name: String? = null,
  @SerializedName("count")
  var count: Int? = null
): Serializable {

  companion object {
    private const val serialVersionUID: Long = 123
  }
}

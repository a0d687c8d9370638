package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * ListingTypeId
 */
data class ListingTypeId (

  @c_2("countryId") var countryId: Int,
  @c_2("listingType") var listingType: ListingType,
  @c_2("alias") var alias: String? = null,
  @c_2("description") var description: String? = null,
  @c_2("fullName") var fullName: String? = null,
  @c_2("name") var name: String? = null,
  @c_2("urlToken") var urlToken: String? = null
) : Serializable{
  companion object {
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private const val serialVersionUID = 123L
  }
}

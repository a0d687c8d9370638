/*
 * Describes one listing type within a country: countryId and listingType are required constructor
 * parameters, while alias, description, names and urlToken are optional and default to null.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * ListingTypeId
 */
data class ListingTypeId (

  @SerializedName("countryId") var countryId: Int,
  @SerializedName("listingType") var listingType: ListingType,
  @SerializedName("alias") var alias: String? = null,
  @SerializedName("description") var description: String? = null,
  @SerializedName("fullName") var fullName: String? = null,
  @SerializedName("name") var name: String? = null,
  @SerializedName("urlToken") var urlToken: String? = null
) : Serializable{
  companion object {
    private const val serialVersionUID = 123L
  }
}

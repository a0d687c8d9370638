package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/*
Integrity response
 */

data class IntegrityResponse(

  /*
  App integrity level
   */
  @SerializedName("appIntegrityVerdict")
  var appIntegrityVerdict: AppIntegrityVerdictType? = null,

  /*
  Gets or sets device integrity level
   */
  @SerializedName("deviceIntegrityVerdict")
  var deviceIntegrityVerdict: DeviceIntegrityVerdictType? = null,

  /*
  Gets or sets user account integrity status
   */
  @SerializedName("userAccountVerdict")
  var userAccountVerdict: UserAccountIntegrityVerdictType? = null,

  /*
  Error message
   */
  @SerializedName("errorMessage")
  var errorMessage: String? = null

  ) : Serializable {
  /**
   * Pins the serialization version; change it only when a field change makes older serialized
   * forms of this class incompatible.
   */
  companion object {
    private val serialVersionUID = 123L
  }
}

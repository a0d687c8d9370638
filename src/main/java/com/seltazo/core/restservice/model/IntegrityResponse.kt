package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/*
Integrity response
 */

data class IntegrityResponse(

  /*
  App integrity level
   */
  @c_2("appIntegrityVerdict")
  var appIntegrityVerdict: AppIntegrityVerdictType? = null,

  /*
  Gets or sets device integrity level
   */
  @c_2("deviceIntegrityVerdict")
  var deviceIntegrityVerdict: DeviceIntegrityVerdictType? = null,

  /*
  Gets or sets user account integrity status
   */
  @c_2("userAccountVerdict")
  var userAccountVerdict: UserAccountIntegrityVerdictType? = null,

  /*
  Error message
   */
  @c_2("errorMessage")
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

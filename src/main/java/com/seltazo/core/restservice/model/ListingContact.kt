package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only isPrivateContact is required; every other field defaults to null, so callers must handle a
 * missing id, name, photos or numbers.
 */
data class ListingContact(
  @c_2("isPrivateContact")
  var isPrivateContact: Boolean,

  @c_2("id")
  var id: Int? = null,

  @c_2("name")
  var name: String? = null,

  @c_2("contactType")
  var contactType: String? = null,

  @c_2("photoUrl")
  var photoUrl: String? = null,

  @c_2("upperCropPhotoUrl")
  var upperCropPhotoUrl: String? = null,

  @c_2("contactNumbers")
  var contactNumbers: List<ContactNumber>? = null,

  @c_2("agentWhatsappContact")
  var agentWhatsappContact: AgentWhatsappContact? = null

) : Serializable {
  companion object {
    private val serialVersionUID = 123L
  }
}

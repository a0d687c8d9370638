/*
 * Serializable contact details for a listing, where each field maps through a Gson annotation to a
 * same-named JSON key, with phone numbers and a WhatsApp contact as nested models.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Only isPrivateContact must be supplied at construction; every other field defaults to null.
 */
data class ListingContact(
  @SerializedName("isPrivateContact")
  var isPrivateContact: Boolean,

  @SerializedName("id")
  var id: Int? = null,

  @SerializedName("name")
  var name: String? = null,

  @SerializedName("contactType")
  var contactType: String? = null,

  @SerializedName("photoUrl")
  var photoUrl: String? = null,

  @SerializedName("upperCropPhotoUrl")
  var upperCropPhotoUrl: String? = null,

  @SerializedName("contactNumbers")
  var contactNumbers: List<ContactNumber>? = null,

  @SerializedName("agentWhatsappContact")
  var agentWhatsappContact: AgentWhatsappContact? = null

) : Serializable {
  companion object {
    private val serialVersionUID = 123L
  }
}

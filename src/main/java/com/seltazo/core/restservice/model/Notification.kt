/*
 * Notification record decoded from JSON by Gson: every field is nullable with a null default, so
 * missing keys leave properties unset. Instances implement Serializable so they can travel through
 * Java object streams.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable

import org.threeten.bp.OffsetDateTime

import com.google.gson.annotations.SerializedName

/**
 * Because each parameter has a default, Kotlin generates a no-argument constructor, letting Gson
 * create instances before filling fields by reflection.
 */
data class Notification constructor(
    @field:SerializedName("id")
    var id: Long? = null,

    @field:SerializedName("alertId")
    var alertId: Int? = null,

    @field:SerializedName("type")
    var type: String? = null,

    @field:SerializedName("read")
    var read: Boolean? = null,

    @field:SerializedName("delivered")
    var delivered: Boolean? = null,

    @field:SerializedName("url")
    var url: String? = null,

    @field:SerializedName("imageUrl")
    var imageUrl: String? = null,

    @field:SerializedName("bedrooms")
    var bedrooms: Double? = null,

    @field:SerializedName("bathrooms")
    var bathrooms: Double? = null,

    @field:SerializedName("price")
    var price: String? = null,

    @field:SerializedName("area")
    var area: String? = null,

    @field:SerializedName("notifyText")
    var notifyText: String? = null,

    @field:SerializedName("createdDate")
    var createdDate: OffsetDateTime? = null,

    @field:SerializedName("offPortal")
    var offPortal: Boolean? = null,

    @field:SerializedName("typeClass")
    var typeClass: String? = null,

    @field:SerializedName("notificationReason")
    var notificationReason: NotificationReason? = null,

    @field:SerializedName("listingNumber")
    var listingNumber: String? = null

) : Serializable {
    companion object {
        /**
         * Same fixed serialVersionUID as the other models; changing it breaks deserialization of
         * previously serialized instances.
         */
        private const val serialVersionUID = 123L
    }
}

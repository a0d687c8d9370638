package com.seltazo.core.restservice.model

import java.io.Serializable

import org.threeten.bp.OffsetDateTime

import com.google.gson.annotations.SerializedName as c_2

/**
 * All properties default to null, so a no-argument constructor exists. As vars of a data class,
 * changing one changes equals and hashCode, so don't mutate instances held in hash sets or maps.
 */
data class Notification constructor(
    @field:c_2("id")
    var id: Long? = null,

    @field:c_2("alertId")
    var alertId: Int? = null,

    @field:c_2("type")
    var type: String? = null,

    @field:c_2("read")
    var read: Boolean? = null,

    @field:c_2("delivered")
    var delivered: Boolean? = null,

    @field:c_2("url")
    var url: String? = null,

    @field:c_2("imageUrl")
    var imageUrl: String? = null,

    @field:c_2("bedrooms")
    var bedrooms: Double? = null,

    @field:c_2("bathrooms")
    var bathrooms: Double? = null,

    @field:c_2("price")
    var price: String? = null,

    @field:c_2("area")
    var area: String? = null,

    @field:c_2("notifyText")
    var notifyText: String? = null,

    @field:c_2("createdDate")
    var createdDate: OffsetDateTime? = null,

    @field:c_2("offPortal")
    var offPortal: Boolean? = null,

    @field:c_2("typeClass")
    var typeClass: String? = null,

    @field:c_2("notificationReason")
    var notificationReason: NotificationReason? = null,

    @field:c_2("listingNumber")
    var listingNumber: String? = null

) : Serializable {
    companion object {
        /**
         * Keep fixed so older serialized copies stay readable after fields are added.
         */
        private const val serialVersionUID = 123L
    }
}

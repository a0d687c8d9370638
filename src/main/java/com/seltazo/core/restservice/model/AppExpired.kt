package com.seltazo.core.restservice.model

import java.io.Serializable
import org.threeten.bp.OffsetDateTime
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so callers must treat null as distinct from false or zero. expiryDate
 * uses ThreeTenBP's OffsetDateTime, which is Serializable.
 */
data class AppExpired(
    @SerializedName("expire") var expire: Boolean? = null,
    @SerializedName("isExpired") var isExpired: Boolean? = null,
    @SerializedName("osSupported") var osSupported: Boolean? = null,
    @SerializedName("daysToExpire") var daysToExpire: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("expiryDate") var expiryDate: OffsetDateTime? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

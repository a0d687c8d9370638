/*
 * Holds the result of an app expiry check: expiry flags, OS support, days left, a message and an
 * expiry date. Each value is read from its JSON key.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import org.threeten.bp.OffsetDateTime
import com.google.gson.annotations.SerializedName as c_2

data class AppExpired(
    @c_2("expire") var expire: Boolean? = null,
    @c_2("isExpired") var isExpired: Boolean? = null,
    @c_2("osSupported") var osSupported: Boolean? = null,
    @c_2("daysToExpire") var daysToExpire: Int? = null,
    @c_2("message") var message: String? = null,
    @c_2("expiryDate") var expiryDate: OffsetDateTime? = null
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps Java-serialized copies readable as long as the fields
         * stay compatible.
         */
        private const val serialVersionUID = 123L
    }
}

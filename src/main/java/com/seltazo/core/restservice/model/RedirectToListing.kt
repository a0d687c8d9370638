/*
 * Identifies an existing listing to redirect to by numeric id, with optional listing number and
 * source text. Gson maps the fields, and instances can be Java-serialized.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Details of a redirection to an existing listing.
 */

data class RedirectToListing(
    @SerializedName("id")
    var id: Int,

    @SerializedName("listingNumber")
    var listingNumber: String? = null,

    @SerializedName("source")
    var source: String? = null

): Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

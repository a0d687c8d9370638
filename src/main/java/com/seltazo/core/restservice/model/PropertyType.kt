/*
 * Describes one property type for Gson mapping and Java serialization. A numeric id and a
 * bedrooms-applicable flag are required. The name, descriptions and URL token are optional text.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gets or sets the property types.
 *
 */

data class PropertyType(

    @SerializedName("id")
    var id: Int,

    @SerializedName("numberOfBedroomsApplicable")
    var numberOfBedroomsApplicable: Boolean,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("pluralDescription")
    var pluralDescription: String? = null,

    @SerializedName("shortDescription")
    var shortDescription: String? = null,

    @SerializedName("urlToken")
    var urlToken: String? = null

) : Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after recompiling,
     * as long as the fields stay compatible.
     */
    companion object {
        private const val serialVersionUID = 123L
    }
}

/*
 * Describes an area as a search area plus a list of geographic polygons. Both stay null when the
 * JSON leaves them out.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AreaInformation(
        @SerializedName("searchArea") var searchArea: SearchArea? = null,
        @SerializedName("polygons") var polygons: MutableList<GeographicPolygon>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

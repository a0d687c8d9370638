package com.seltazo.core.restservice.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

data class AreaInformation(
        @c_2("searchArea") var searchArea: SearchArea? = null,
        @c_2("polygons") var polygons: MutableList<GeographicPolygon>? = null
) : Serializable {
    /**
     * Fixed serialVersionUID; changing it breaks reading previously serialized instances.
     */
    companion object {
        private const val serialVersionUID = 123L
    }
}

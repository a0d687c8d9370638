/*
 * Pairs listing criteria with a search polygon and a polygon subset for the API. Each
 * GeographicPolygon is an outer ring plus optional hole rings, and any of the three fields may be
 * null.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The bounding polygon and criteria to limit the search area.
 */
data class ListingPolygonCriteria(

    @field:SerializedName("criteria")
    var criteria: ListingCriteria? = null,

    @field:SerializedName("searchPolygon")
    var searchPolygon: GeographicPolygon? = null,

    @field:SerializedName("polygonSubset")
    var polygonSubset: GeographicPolygon? = null

) : Serializable {

    companion object {
        private const val serialVersionUID = 123L
    }
}

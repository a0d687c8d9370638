/*
 * Holds one facility category of a development as Gson parses it. The @field: target puts each
 * JSON name on the backing field, where Gson looks.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A named group of a development's facilities.
 */
data class DevelopmentFacilityCategoryModel(

    @field:SerializedName("categoryName")
    var categoryName: String? = null,

    @field:SerializedName("facilities")
    var facilities: List<String>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID = 123L
    }
}

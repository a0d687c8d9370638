package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An image of a development; planId is set when it shows one of the development's plans.
 */
data class DevelopmentGalleryImageModel(

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("category")
    var category: String? = null,

    @field:SerializedName("description")
    var description: String? = null,

    @field:SerializedName("planId")
    var planId: Int? = null

) : Serializable {

    companion object {
        private const val serialVersionUID = 123L
    }
}

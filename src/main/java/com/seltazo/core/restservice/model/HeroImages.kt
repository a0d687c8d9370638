package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The images shown behind the home page search.
 */
data class HeroImages(

    @field:SerializedName("images")
    var images: List<Image> = emptyList()

) : Serializable {

    /**
     * One hero image; url may be missing.
     */
    data class Image(

        @field:SerializedName("url")
        var url: String? = null

    ) : Serializable

    companion object {
        private const val serialVersionUID = 123L
    }
}

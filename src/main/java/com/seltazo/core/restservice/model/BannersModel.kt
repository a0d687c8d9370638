/*
 * Carries one optional Banner and an optional show date, which Gson maps from the JSON keys banner
 * and showDate.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import org.threeten.bp.OffsetDateTime
import com.google.gson.annotations.SerializedName

data class BannersModel (
	 @SerializedName("banner") 
	 var banner: Banner? = null,

	 @SerializedName("showDate") 
	 var showDate: OffsetDateTime? = null
) : Serializable {
	companion object {
		private const val serialVersionUID = 123L
	}
}

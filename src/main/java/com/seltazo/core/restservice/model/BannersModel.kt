package com.seltazo.core.restservice.model

import java.io.Serializable
import org.threeten.bp.OffsetDateTime
import com.google.gson.annotations.SerializedName as JsonName

data class BannersModel (
	 @JsonName("banner") 
	 var banner: Banner? = null,

	 @JsonName("showDate") 
	 var showDate: OffsetDateTime? = null
) : Serializable {
	companion object {
		/**
		 * Keep this fixed, because changing it breaks deserializing earlier serialized instances.
		 */
		private const val serialVersionUID = 123L
	}
}

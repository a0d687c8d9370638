/*
 * Pairs an optional availability date with an optional list of Badge values, each mapped by Gson
 * from the JSON key of the same name.
 */
package com.seltazo.core.restservice.model

import java.io.Serializable
import org.threeten.bp.OffsetDateTime
import com.google.gson.annotations.SerializedName

data class BadgesModel (
	 @SerializedName("dateAvailable") 
	 var dateAvailable: OffsetDateTime? = null,

	 @SerializedName("badges") 
	 var badges: List<Badge>? = null
) : Serializable {
	companion object {
		private const val serialVersionUID = 123L
	}
}

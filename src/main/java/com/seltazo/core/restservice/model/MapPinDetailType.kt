/*
 * Names the two kinds of pin detail. Gson maps the JSON strings through the annotations, while
 * decode and encode convert loose values by hand, and both rely on toString returning value.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

enum class MapPinDetailType(val value: String) {

    @SerializedName("Listing") Listing("Listing"),
    @SerializedName("Development") Development("Development");

    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Returns the constant itself if given one, or else matches the argument's text without
         * regard to case, so "LISTING" gives Listing. Null or unmatched text gives null.
         */
        fun decode(data: Any?): MapPinDetailType? {
            if (null != data) {
                val mapData = data.toString().lowercase()
                MapPinDetailType.values().forEach { type ->
                    if (data == type) {
                        return type
                    }
                    val enumData = type.toString().lowercase()
                    if (mapData.equals(enumData)) {
                        return type
                    }
                }
            }
            return null
        }

        /**
         * Gives the constant's value text, such as "Development", and null for anything that is
         * not a MapPinDetailType.
         */
        fun encode(data: Any?): String? {
            return if (data is MapPinDetailType) {
                data.toString()
            } else {
                null
            }
        }
    }

}

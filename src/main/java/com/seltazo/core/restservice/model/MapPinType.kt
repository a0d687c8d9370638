/*
 * Names the three kinds of map pin. Gson maps the JSON strings through the annotations, while
 * decode and encode convert loose values by hand, and both rely on toString returning value.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

enum class MapPinType(val value: String) {

    @SerializedName("Listing") Listing("Listing"),
    @SerializedName("Development") Development("Development"),
    @SerializedName("Cluster") Cluster("Cluster");

    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Returns the constant itself if given one, or else matches the argument's text without
         * regard to case, so "cluster" gives Cluster. Null or unknown text gives null.
         */
        fun decode(data: Any?): MapPinType? {
            if (null != data) {
                val mapData = data.toString().lowercase()
                MapPinType.values().forEach { type ->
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
         * Gives the constant's value text, such as "Cluster", and null for any argument that is
         * not a MapPinType.
         */
        fun encode(data: Any?): String? {
            return if (data is MapPinType) {
                data.toString()
            } else {
                null
            }
        }
    }

}

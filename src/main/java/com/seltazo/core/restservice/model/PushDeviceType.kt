/*
 * Converts push device type text to and from the Android and IOS constants. Gson reads and writes
 * them by SerializedName, and decode and encode use the same value strings.
 */
package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * Gets or sets the push device type available.
 */

enum class PushDeviceType(val value: String) {

    @SerializedName("Android")
    Android("Android"),

    /**
     * The constant is named IOS, but its value and JSON name are "iOS". decode ignores case, so
     * "ios" or "IOS" both give IOS, while encode returns "iOS".
     */
    @SerializedName("iOS")
    IOS("iOS");

    override fun toString(): String {
        return value
    }

    companion object {
        fun decode(data: Any?): PushDeviceType? {
            if(data!=null) {
                val lowerVal = data.toString().lowercase()
                for (`val` in values()) {
                    if (data == `val`) {
                        return `val`
                    }
                    val lowerEnum = `val`.toString().lowercase()
                    if (lowerVal == lowerEnum) {
                        return `val`
                    }
                }
            }
            return null
        }

        fun encode(data: Any?): String? {
            if(data is PushDeviceType)
                return data.toString()
            return null
        }
    }
}

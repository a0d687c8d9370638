package com.seltazo.core.restservice.model

import com.google.gson.annotations.SerializedName

/**
 * The device integrity verdict
 * Values: UNEVALUATED,MEETSDEVICEINTEGRITY
 */
enum class DeviceIntegrityVerdictType (val value: kotlin.String){

    @SerializedName("UNEVALUATED") UNEVALUATED("UNEVALUATED"),

    /**
     * The constant name drops the underscores, but Gson and decode use "MEETS_DEVICE_INTEGRITY".
     */
    @SerializedName("MEETS_DEVICE_INTEGRITY") MEETSDEVICEINTEGRITY("MEETS_DEVICE_INTEGRITY");

    /**
    * Returns the serialized value instead of the enum constant name.
    */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on all platforms.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is DeviceIntegrityVerdictType) "$data" else null

        /**
         * Returns a valid [DeviceIntegrityVerdictType] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): DeviceIntegrityVerdictType? = data?.let {
            val normalizedEnumValues = enumValues<DeviceIntegrityVerdictType>()
                  .associateBy { "$it".lowercase() }
            // Lookup uses the serialized value, so "meets_device_integrity" decodes and
            // "MEETSDEVICEINTEGRITY" gives null.
            normalizedEnumValues[data.toString().lowercase()] ?: if (data is DeviceIntegrityVerdictType) data else null
        }
    }
}

/*
 * Names push device platforms; only Android is defined, with the string "Android".
 */
package com.seltazo.core.restservice.model.enums

enum class PushDeviceTypeEnum(val value: String) {
    Android("Android");

    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Returns Android only for the exact text "Android"; "android", "iOS" or an empty string
         * give null.
         */
        fun fromValue(text: String): PushDeviceTypeEnum? {
            for (pdte in values()) {
                if (pdte.value == text) {
                    return pdte
                }
            }
            return null
        }
    }
}

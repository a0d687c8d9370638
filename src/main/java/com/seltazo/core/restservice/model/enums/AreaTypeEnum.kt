/*
 * Names seven kinds of area, each paired with a display string that toString returns and fromValue
 * reads back.
 */
package com.seltazo.core.restservice.model.enums

enum class AreaTypeEnum(val value: String) {
    COUNTRY("Country"),
    PROVINCE("Province"),
    CITY("City"),
    SUBURB("Suburb"),
    ALIAS("Alias"),
    PLACE("Place"),
    EXTENSION("Extension");

    override fun toString(): String {
        return value
    }

    companion object {

        @JvmStatic
        fun fromValue(text: String): AreaTypeEnum? {
            for (ate in values()) {
                if (ate.value == text) {
                    return ate
                }
            }
            return null
        }
    }


}

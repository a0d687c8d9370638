/*
 * Furnished options; Any has a null value and empty details.
 */
package com.seltazo.core.models.enums

enum class FurnishedEnum(override val id: Int, val value: Boolean?, val text: String, val details: String) : IEnum {
    Any(0, null, "Any", ""),
    Yes(1, true, "Yes", "Furnished"),
    No(2, false,"No", "Not Furnished");

    companion object {
        @JvmStatic
        fun fromBoolean(valueBool: Boolean?): FurnishedEnum {
            // Both lookups fall back to Any, so they never return null; e.g. fromBoolean(null) and
            // fromId(9) both give Any.
            return FurnishedEnum.values().firstOrNull { it.value == valueBool } ?: Any
        }

        @JvmStatic
        fun fromId(id: Int): FurnishedEnum {
            return FurnishedEnum.values().firstOrNull { it.id == id } ?: Any
        }
    }

    override val description: String
        get() = name
}

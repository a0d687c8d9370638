package com.seltazo.core.models.enums

/**
 * An enum entry with the numeric id the app stores and a description for display.
 */
interface IEnum {
    val id: Int
    val description: String
}

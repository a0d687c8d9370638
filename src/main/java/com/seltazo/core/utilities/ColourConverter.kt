package com.seltazo.core.utilities

/**
 * Turns an RGB value from the API into an opaque Android colour.
 */
object ColourConverter {

    @JvmStatic
    fun toColour(rgb: Int): Int = rgb or 0xFF000000.toInt()

    @JvmStatic
    fun rgbToColour(rgb: Int): Int = toColour(rgb)

    @JvmStatic
    fun rgbToInt(rgb: Int): Int = toColour(rgb)
}

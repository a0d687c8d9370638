package com.seltazo.core.utilities

/**
 * Turns an RGB value from the API (0xRRGGBB) into an opaque Android colour.
 */
object ColourConverter {

    @JvmStatic
    fun toColour(rgb: Int): Int = rgb or OPAQUE

    @JvmStatic
    fun rgbToColour(rgb: Int): Int = rgb or OPAQUE

    @JvmStatic
    fun rgbToInt(rgb: Int): Int = rgb or OPAQUE

    private const val OPAQUE = 0xFF000000.toInt()
}

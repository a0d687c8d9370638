package com.seltazo.core.utilities

/**
 * Null-or-empty check for search text.
 */
object StringUtils {

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}

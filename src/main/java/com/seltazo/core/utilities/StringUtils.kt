package com.seltazo.core.utilities

/**
 * Null-or-empty and blank checks for search text (blank as TextFormatter tells).
 */
object StringUtils {

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = TextFormatter.isBlank(text)
}

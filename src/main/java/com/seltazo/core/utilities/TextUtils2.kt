package com.seltazo.core.utilities

/**
 * Text checks of TextFormatter in the forms its callers use.
 */
object TextUtils2 {

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = TextFormatter.isBlank(text)

    @JvmStatic
    fun isDigits(text: CharSequence): Boolean = TextFormatter.isDigits(text.toString())

    @JvmStatic
    fun requireTextOrNull(text: CharSequence?): String? = TextFormatter.toStringOrNull(text)
}

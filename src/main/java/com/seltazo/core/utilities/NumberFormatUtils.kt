/*
 * Static helpers for number display and parsing: compact thousands formatting, digit-only parsing
 * through extractDigits, space-tolerant price parsing and null-to-default conversions.
 */
package com.seltazo.core.utilities

import android.text.TextUtils

object NumberFormatUtils {

    fun trueOrNull(value: Boolean): Boolean? {
        return if (value) true else null
    }

    @JvmStatic
    fun formatCompact(value: Int): String {
        // Integer division truncates, so 999 gives "999", 1500 gives "1k" and 12999 gives "12k".
        return if (value < 1000){
            String.format("$value")
        }else{
            String.format("${value/1000}k")
        }
    }

    @JvmStatic
    fun parseIntDigits(text: CharSequence?): Int {
        val digits = extractDigits(text)
        return Integer.parseInt(digits)
    }

    @JvmStatic
    fun parseLongDigits(text: CharSequence?): Long {
        val digits = extractDigits(text)
        return java.lang.Long.parseLong(digits)
    }

    /**
     * Only spaces are removed: "1 250.5" gives 1250.5 and blank text gives 0.0. Anything
     * parseDouble rejects, such as "1,250", gives -1.0.
     */
    @JvmStatic
    fun parsePrice(text: String): Double {
        try {
            val price = text.replace(" ", "")

            return if (TextUtils.isEmpty(price)) 0.0 else java.lang.Double.parseDouble(price)
        } catch (e: NumberFormatException) {
            return -1.0
        }

    }

    fun toLong(value: Int?): Long? {
        return if (value != null) value.toLong() else null
    }

    @JvmStatic
    fun toDoubleOrZero(value: Float?): Double {
        return if (value != null) value.toDouble() else 0.0
    }

    private fun extractDigits(text: CharSequence?): String {
        if (text == null || text.isEmpty()) return "0"

        val sb = StringBuilder()

        var i = 0
        val n = text.length
        while (i < n) {
            val c = text[i]
            if (Character.isDigit(c)) {
                sb.append(c)
            }
            i++
        }
        return sb.toString()
    }

    fun isTrue(value: Boolean?): Boolean {
        return value == true
    }
}

/*
 * Collects static text helpers: price and currency formatting, UK-locale decimal patterns,
 * null-tolerant blank, empty and equality checks, collection joining, title casing and
 * listing-number parsing. Each number helper builds a new formatter per call. Locale.UK fixes the
 * decimal separator to a dot whatever the device locale.
 */
package com.seltazo.core.utilities

import app.format.FormatUtils
import app.ids.ResourceIds
import com.seltazo.App
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

object TextFormatter {

    @JvmStatic
    fun formatPrice(price: Double, isUnit: Boolean): String {
        val filter = true
        var priceText = FormatUtils.formatNumber(price, filter)
        if (isUnit) {
            priceText = App.getInstance().resources.getString(ResourceIds.pricePrefixLabel) + " " + priceText
        }
        // Removes every ".00" in the text, so a formatted "1500.00" becomes "1500".
        priceText = priceText.replace(".00", "")
        return priceText
    }

    /**
     * Uses the default locale's currency format, but with the given symbol plus a space, spaces
     * for grouping, an infinity sign for NaN and no fraction digits.
     */
    @JvmStatic
    fun formatCurrency(currencySymbol: String, price: Double): String {
        val format = java.text.NumberFormat.getCurrencyInstance() as java.text.DecimalFormat

        val dfs = DecimalFormatSymbols()
        dfs.currencySymbol = "$currencySymbol "
        dfs.groupingSeparator = ' '
        dfs.naN = "\u221E"
        format.decimalFormatSymbols = dfs
        format.maximumFractionDigits = 0

        val indexBeforeDecimal: Double = 100.0

        // Rounds half up to whole cents: 12.996 gives 1299.6 plus 0.5, which floors to 1300.
        val afterCalculation = Math.floor(price * indexBeforeDecimal + 0.50000000001)
        // Then floors to whole units, so 1300 gives 13, but 12.50 gives 1250 and then 12.
        val afterCalculation2 = Math.floor(afterCalculation / indexBeforeDecimal)

        val result = format.format(afterCalculation2)
        // Any remaining commas become spaces.
        return result.replace(',', ' ')
    }

    @JvmStatic
    fun formatDecimal(value: Double): String {
        val formatter = NumberFormat.getInstance(Locale.UK) as DecimalFormat
        // "#.##" keeps at most two fraction digits and drops trailing zeros, so 3.14159 gives
        // "3.14" and 2.0 gives "2".
        formatter.applyPattern("#.##")
        return formatter.format(value)
    }

    @JvmStatic
    fun formatWithPattern(value: Double, pattern: String): String {
        val formatter = NumberFormat.getInstance(Locale.UK) as DecimalFormat
        formatter.applyPattern(pattern)
        return formatter.format(value)
    }

    @JvmStatic
    fun formatFloat(value: Float): String {
        val formatter = NumberFormat.getInstance(Locale.UK) as DecimalFormat
        formatter.applyPattern("#.##")
        return formatter.format(value)
    }

    @JvmStatic
    fun toStringOrNull(sequence: CharSequence?): String? {
        return sequence?.toString()
    }

    @JvmStatic
    fun equalsText(text1: String?, text2: String?): Boolean {
        // Compares case-sensitively, and gives false when either side is null, even when both are.
        return equalsMaybeIgnoreCase(text1, text2, false)
    }

    // The listing and sign-in screens ask under these names too.
    @JvmStatic
    fun formatNumber(value: Float): String = formatFloat(value)

    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = isEmptyText(value)

    @JvmStatic
    fun isBlankText(value: CharSequence?): Boolean = isBlank(value)

    @JvmStatic
    fun isBlank(value: CharSequence?): Boolean {
    // Trimming strips every char up to a space, including tabs and newlines, so "\t\n" is blank. A
    // non-breaking space is above ' ' and is not stripped.
    return value == null || value.toString().trim { it <= ' ' }.isEmpty()
    }
    
    @JvmStatic
    fun isBlank(value: String?): Boolean {
        return value == null || value.trim { it <= ' ' }.isEmpty()
    }

    @JvmStatic
    fun join(items: Collection<*>, s1: String = ", ", formatter: ItemFormatter? = null): String {

        val builder = StringBuilder()
        var first = true

        val iterator: Iterator<*> = items.iterator()

        while (iterator.hasNext()) {

            val value: String? = if (formatter == null)
                "${iterator.next()}"
            else
                formatter.format(iterator.next())

            if (value == null || value == "null" || value.trim { it <= ' ' }.isEmpty())
                continue

            if (!first)
                builder.append(s1)

            builder.append(value)
            if (!iterator.hasNext())
                break

            first = false
        }

        return builder.toString()
    }

    @JvmStatic
    fun toTitleCase(input: String): String {
        val titleCase = StringBuilder()
        var nextTitleCase = true

        for (c in input.toCharArray()) {
            var ch = c
            if (Character.isSpaceChar(ch)) {
                nextTitleCase = true
            } else if (nextTitleCase) {
                ch = Character.toTitleCase(ch)
                nextTitleCase = false
            }

            titleCase.append(ch)
        }

        return titleCase.toString()
    }

    /**
     * Blank input gives 0. "P24-123" gives 123, and other non-digit text throws
     * NumberFormatException.
     */
    fun parseListingNumber(listingNumber: String): Int {
        if (isBlank(listingNumber))
            return 0

        return removeWebPrefix(listingNumber).toInt()
    }

    fun removeWebPrefix(webReference: String): String {
        return webReference.replace("P24-", "")
    }


    fun equalsMaybeIgnoreCase(s1: String?, s2: String?, ignoreCase: Boolean): Boolean {
        // A null on either side gives false.
        if (s1 == null || s2 == null)
            return false

        if (ignoreCase)
            return s1.compareTo(s2, ignoreCase) == 0

        return s1.compareTo(s2) == 0
    }

    fun isNumeric(input: String): Boolean {
        // Matches the whole string: "-12" is true, "1.5" and "" are false.
        return input.matches("-?\\d+".toRegex())
    }

    /**
     * Accepts any Unicode digit, but no sign, and empty input is false.
     */
    fun isDigits(toCheck: String): Boolean {
        if (toCheck.isEmpty())
            return false

        for (cs in toCheck.indices)
            if (!toCheck[cs].isDigit())
                return false

        return true
    }

    fun removeLastChar(s: String?): String? {
        // Blank input, including whitespace only, is returned unchanged. "abc" gives "ab".
        return if (!isBlank(s)) s!!.substring(0, s.length - 1) else s
    }

    fun removeTrailingChar(str: String?, trailingChar: Char): String? {
        // Removes only one trailing match, so "a//" with '/' gives "a/".
        if (!str.isNullOrEmpty() && str[str.length - 1] == trailingChar)
            return str.substring(0, str.length - 1)

        return str
    }

    /**
     * Returning null or blank text from format makes join skip that item.
     */
    fun interface ItemFormatter {
        fun format(value: Any?): String?
    }
}

/** Whether the text is null or empty. */
fun isEmptyText(text: CharSequence?): Boolean = text.isNullOrEmpty()

/** Whether the collection is null or empty. */
fun isNullOrEmpty(items: Collection<*>?): Boolean = items.isNullOrEmpty()

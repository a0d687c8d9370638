/*
 * Formats numbers as text, putting a space between groups of thousands and a dot before at most
 * two fraction digits, and returns an empty string for null. formatNumber builds a new
 * DecimalFormat on each call through createDecimalFormat, which picks a pattern and then has
 * configureSymbols replace the locale's separators.
 */
package app.format

import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

object FormatUtils {
    private val locale = Locale("en", "ZA")

    private val dateTimeFormatPattern = String.format("%s HH:mm", "dd/MM/yyyy")
    private val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")
    private val dateTimeFormat: DateFormat = SimpleDateFormat(dateTimeFormatPattern)

    private fun createDecimalFormat(includeDecimals: Boolean): DecimalFormat {
        val decimalFormat = NumberFormat.getInstance(locale) as DecimalFormat

        if (includeDecimals) {
            // This pattern always prints two fraction digits, so 1234567.5 prints as 1 234 567.50.
            decimalFormat.applyPattern("###,##0.00")
        } else {
            // This pattern prints zero to two fraction digits, so 1234567.5 prints as 1 234 567.5
            // and 3 prints as 3.
            decimalFormat.applyPattern("###,##0.##")
        }

        configureSymbols(decimalFormat)
        decimalFormat.groupingSize = 3
        return decimalFormat
    }

    private fun configureSymbols(decimalFormat: DecimalFormat) {
        val symbols = decimalFormat.decimalFormatSymbols
        symbols.decimalSeparator = '.'
        symbols.monetaryDecimalSeparator = '.'
        symbols.groupingSeparator = ' '
        decimalFormat.decimalFormatSymbols = symbols
        decimalFormat.maximumFractionDigits = 2
    }

    @JvmStatic
    fun formatNumber(number: Number?, includeDecimals: Boolean): String {
        if (number == null) return ""
        val decimalFormat = createDecimalFormat(includeDecimals)
        return decimalFormat.format(number)
    }
}

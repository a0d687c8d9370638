package com.seltazo.core.utilities

import java.util.Calendar
import java.util.Locale

object DayOfWeekUtils {
    /**
     * Get the day of the week number in the format of a [Calendar] value. Default is the
     * Monday.
     *
     * @param dayOfWeek
     * @return the day number.
     */
    @JvmStatic
    fun getDayOfWeekNumber(dayOfWeek: String): Int {
        // Matching ignores case. A blank or unrecognised name maps to Calendar.MONDAY, so callers
        // cannot tell bad input apart from Monday.
        return if (isWeekdayName(dayOfWeek)) when (dayOfWeek.uppercase(Locale.getDefault())) {
            "MONDAY" -> Calendar.MONDAY
            "TUESDAY" -> Calendar.TUESDAY
            "WEDNESDAY" -> Calendar.WEDNESDAY
            "THURSDAY" -> Calendar.THURSDAY
            "FRIDAY" -> Calendar.FRIDAY
            "SATURDAY" -> Calendar.SATURDAY
            "SUNDAY" -> Calendar.SUNDAY
            else -> Calendar.MONDAY
        } else Calendar.MONDAY
    }

    /**
     * Check if the given string represents a day of week name e.g. MONDAY.
     *
     * @param day
     * @return true if the given string represents a day of week.
     */
    fun isWeekdayName(day: String): Boolean {
        /*Make sure the name is not blank before comparing*/if (!TextFormatter.isBlank(day)) {
            val dayNameUpper = day.uppercase(Locale.getDefault())
            return dayNameUpper == "MONDAY" || dayNameUpper == "TUESDAY" || dayNameUpper == "WEDNESDAY" || dayNameUpper == "THURSDAY" || dayNameUpper == "FRIDAY" || dayNameUpper == "SATURDAY" || dayNameUpper == "SUNDAY"
        }
        return false
    }
}

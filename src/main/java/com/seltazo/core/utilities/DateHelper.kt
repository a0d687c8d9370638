/*
 * Formats dates, times, durations and elapsed-time phrases as UK-English strings, and converts
 * between Date and LocalDateTime. Every method works on its own and keeps no state. Each call
 * builds its own SimpleDateFormat or Calendar, so no formatter is shared between calls. The
 * duration methods split a second count into hours, minutes and seconds using the private
 * conversion helpers, and timeAgo picks the largest non-zero unit.
 */
package com.seltazo.core.utilities

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateHelper {
    /**
     * Converts through a default-zone Calendar, so the output follows the device time zone, while
     * Locale.UK fixes English month and day names.
     */
    fun formatMillis(millis: Long, format: String?): String? {
        val simpleDateFormat: DateFormat = SimpleDateFormat(format, Locale.UK)
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = millis

        return simpleDateFormat.format(calendar.time)
    }

    /**
     * Millis are cut to whole seconds before the split, so 90500 ms gives 90 s: hrs 0, mins 1,
     * secs 30, and the result is "1 minute 30 seconds". Seconds are always appended, so an input
     * of zero gives "0 seconds".
     */
    fun formatDuration(milliSeconds: Long): String {
        val seconds = millisToSeconds(milliSeconds)
        val hrs = seconds / 60L / 60L
        val mins = (seconds - hoursToSeconds(hrs)) / 60
        val secs = seconds - (hoursToSeconds(hrs) + minutesToSeconds(mins))
        val sb = StringBuilder()

        if (hrs > 0) {
            sb.append("$hrs hours ")
        }

        if (mins > 0) {
            if (mins == 1L) {
                sb.append("$mins minute ")
            } else {
                sb.append("$mins minutes ")
            }
        }

        sb.append("$secs seconds")

        return sb.toString().trim { it <= ' ' }
    }

    /**
     * Takes seconds, not millis, and rounds any leftover seconds up into minutes; 7325 s splits
     * into 2 hours, 2 minutes and 5 seconds and becomes "2 hours 3 minutes".
     */
    fun formatDurationRounded(seconds: Long): String {
        val hrs = seconds / 60L / 60L
        var mins = (seconds - hoursToSeconds(hrs)) / 60
        val secs = seconds - (hoursToSeconds(hrs) + minutesToSeconds(mins))

        if (secs > 0) {
            mins += 1
        }

        val sb = StringBuilder()

        if (hrs > 0) {
            sb.append("$hrs hours ")
        }

        if (mins > 0) {
            if (mins == 1L) {
                sb.append("$mins minute ")
            } else {
                sb.append("$mins minutes ")
            }
        }

        // The hour and minute parts end in a space and no seconds part follows, so trim removes
        // it; an input of zero gives an empty string.
        return sb.toString().trim { it <= ' ' }
    }

    private fun hoursToSeconds(hours: Long): Long {
        return hours * 60L * 60L
    }

    private fun minutesToSeconds(minutes: Long): Long {
        return minutes * 60L
    }

    private fun millisToSeconds(millis: Long): Long {
        return millis / 1000
    }

    fun clearMillis(time: Date?): Date? {
        if (time == null) {
            return null
        }

        val calendar = Calendar.getInstance()

        calendar.time = time
        // Only the millisecond field is zeroed, and Calendar.time returns a new Date rather than
        // the argument.
        calendar[Calendar.MILLISECOND] = 0

        return calendar.time
    }

    @JvmStatic
    fun formatDate(date: Date): String {
        return SimpleDateFormat("dd MMMM yyyy", Locale.UK).format(date)
    }

    @JvmStatic
    fun formatTime(date: Date): String {
        // H gives an unpadded hour such as 9:05, while formatDateTime uses HH and gives 09:05.
        return SimpleDateFormat("H:mm", Locale.UK).format(date)
    }

    @JvmStatic
    fun formatDateTime(date: Date): String {
        return SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.UK).format(date)
    }

    @JvmStatic
    fun formatShortDate(date: Date): String {
        return SimpleDateFormat("dd/MM/yyyy", Locale.UK).format(date)
    }

    @JvmStatic
    fun formatDayAndDate(date: Date): String {
        return SimpleDateFormat("EEEE, d MMMM", Locale.UK).format(date)
    }

    @JvmStatic
    fun formatMonth(time: Date): String {
        // Passes the epoch millis, which DateFormat.format accepts as a Number.
        return SimpleDateFormat("MMM", Locale.UK).format(time.time)
    }

    @JvmStatic
    fun formatNextMonth(cal: Calendar): String {
        // Moves the caller's Calendar forward by one month in place, so the passed instance stays
        // changed after the call.
        cal.add(Calendar.MONTH, 1)

        val date = cal.time

        return formatMonth(date)
    }

    fun timeAgo(startDate: Date, endDate: Date): String {
        // Each unit is the previous one integer-divided, so values truncate; 5400 s gives 90
        // minutes, 1 hour and 0 days, and the result is "1 hour ago".
        val timeInSeconds = (endDate.time - startDate.time) / 1000
        val minutes: Long = 60

        val timeInMinutes = timeInSeconds / minutes
        val timeInHours = timeInMinutes / minutes
        val timeInDays = timeInHours / 24

        return if (timeInDays > 0) {
            if (timeInDays > 1) {
                String.format("%s %s ago", timeInDays.toString(), "days")
            } else {
                String.format("%s %s ago", timeInDays.toString(), "day")
            }
        } else if (timeInHours > 0) {
            if (timeInHours > 1) {
                String.format("%s %s ago", timeInHours.toString(), "hours")
            } else {
                String.format("%s %s ago", timeInHours.toString(), "hour")
            }
        } else if (timeInMinutes > 0) {
            if (timeInMinutes > 1) {
                String.format("%s %s ago", timeInMinutes.toString(), "minutes")
            } else {
                String.format("%s %s ago", timeInMinutes.toString(), "minute")
            }
        } else if (timeInSeconds > 1) {
            // Reached only when the difference is under one minute; counts of 0 or 1 fall to the
            // singular form below.
            String.format("%s %s ago", timeInSeconds.toString(), "seconds")
        } else {
            String.format("%s %s ago", timeInSeconds.toString(), "second")
        }
    }

    fun timeSince(startDate: Date): String {
        return timeAgo(startDate, Date())
    }

    fun daysBetween(startDate: Date, endDate: Date): Long {
        val duration = endDate.time - startDate.time
        // TimeUnit.convert truncates toward zero, so 36 hours gives 1 day, and an end before the
        // start gives zero or a negative count.
        val diffInDays = TimeUnit.DAYS.convert(duration, TimeUnit.MILLISECONDS)

        return diffInDays
    }

    fun toDate(localDateTime: LocalDateTime?): Date? {
        return if (localDateTime == null) {
            null
        } else {
            // Reads the local date-time in the fixed Africa/Johannesburg zone rather than the
            // device zone, the same zone that toLocalDateTime uses.
            Date.from(localDateTime.atZone(ZoneId.of("Africa/Johannesburg")).toInstant())
        }
    }

    fun toLocalDateTime(date: Date?): LocalDateTime? {
        return date?.toInstant()?.atZone(ZoneId.of("Africa/Johannesburg"))?.toLocalDateTime()
    }
}

/*
 * Builds one Gson instance on a GsonFireBuilder base that carries four adapters for date and time
 * types, each writing its value as a JSON string, reading it back, and mapping JSON null to null.
 * java.util.Date is written as ISO 8601, java.sql.Date through its own toString, and
 * OffsetDateTime and LocalDate through a DateTimeFormatter. Unparseable java.util.Date and
 * java.sql.Date strings surface as JsonParseException, while the two java.time adapters let the
 * formatter's parse exceptions through. Callers read the gson property, and the adapters keep no
 * state beyond their format settings.
 */
package com.seltazo.core.restservice

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.util.ISO8601Utils
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import io.gsonfire.GsonFireBuilder
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.io.IOException
import java.util.Date
import java.text.DateFormat
import java.text.ParseException
import java.text.ParsePosition

class GsonProvider {

    private val utilDateAdapter = UtilDateAdapter()
    private val sqlDateAdapter = SqlDateAdapter()
    private val offsetDateTimeAdapter = OffsetDateTimeAdapter()
    private val localDateAdapter = LocalDateAdapter()

    /**
     * This property must stay below the four adapter fields, because Kotlin initialises properties
     * in declaration order and moving it up would hand null adapters to registerTypeAdapter.
     * registerTypeAdapter binds each adapter to exactly the class given.
     */
    val gson: Gson = createGson()
        .registerTypeAdapter(Date::class.java, utilDateAdapter)
        .registerTypeAdapter(java.sql.Date::class.java, sqlDateAdapter)
        .registerTypeAdapter(OffsetDateTime::class.java, offsetDateTimeAdapter)
        .registerTypeAdapter(LocalDate::class.java, localDateAdapter)
        .create()

    companion object {
        // Each call makes a new GsonFireBuilder, so it returns a separate builder, and the
        // adapters registered for gson do not reach other builders made here.
        fun createGson(): GsonBuilder {
            return GsonFireBuilder().createGsonBuilder()
        }
    }

    /**
     * Gson TypeAdapter for java.util.Date and subclasses
     */
    class UtilDateAdapter : TypeAdapter<Date>() {
        private var dateFormat: DateFormat? = null

        @Throws(IOException::class)
        override fun write(out: JsonWriter, date: Date?) {
            if (date == null) {
                out.nullValue()
                return
            }
            var dateAsString: String? = null
            if (dateFormat != null) {
                dateAsString = dateFormat!!.format(date)
            } else {
                // Passing true writes the time in UTC with milliseconds, so the string ends in
                // .000Z when the milliseconds are zero.
                dateAsString = ISO8601Utils.format(date, true) //default to ISO
            }
            out.value(dateAsString)
        }

        @Throws(IOException::class)
        override fun read(`in`: JsonReader): Date? {
            try {
                if (`in`.peek() === JsonToken.NULL) {
                    `in`.nextNull()
                    return null
                }
                val dateAsString = `in`.nextString()
                try {
                    if (dateFormat != null) {
                        return dateFormat!!.parse(dateAsString)
                    }
                    // ISO8601Utils.parse accepts date-only strings as well as full timestamps with
                    // Z or a numeric offset, and it reports bad input as ParseException.
                    return ISO8601Utils.parse(dateAsString, ParsePosition(0))
                } catch (e: ParseException) {
                    throw JsonParseException(e)
                }
            } catch (e: IllegalArgumentException) {
                throw JsonParseException(e)
            }

        }
    }

    /**
     * Gson TypeAdapter for java.sql.Date and subclasses
     */
    class SqlDateAdapter : TypeAdapter<java.sql.Date>() {
        private var dateFormat: DateFormat? = null

        @Throws(IOException::class)
        override fun write(out: JsonWriter, date: java.sql.Date?) {
            if (date == null) {
                out.nullValue()
                return
            }
            var dateAsString: String? = null
            if (dateFormat != null) {
                dateAsString = dateFormat!!.format(date)
            } else {
                // java.sql.Date.toString yields year-month-day with no time, and read parses that
                // back through ISO8601Utils as midnight UTC.
                dateAsString = date.toString() //default to ISO
            }
            out.value(dateAsString)
        }

        @Throws(IOException::class)
        override fun read(`in`: JsonReader): java.sql.Date? {
            if (`in`.peek() === JsonToken.NULL) {
                `in`.nextNull()
                return null
            }
            val dateAsString = `in`.nextString()
            try {
                if (dateFormat != null) {
                    val d = dateFormat!!.parse(dateAsString)
                    return java.sql.Date(d.time)
                }
                // Only the epoch milliseconds of the parsed Date are kept, so a full timestamp
                // keeps its time of day inside the java.sql.Date.
                return java.sql.Date(ISO8601Utils.parse(dateAsString, ParsePosition(0)).getTime())
            } catch (e: ParseException) {
                throw JsonParseException(e)
            }

        }
    }

    /**
     * Gson TypeAdapter for OffsetDateTime
     */
    class OffsetDateTimeAdapter  constructor(private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME) : TypeAdapter<OffsetDateTime>() {

        @Throws(IOException::class)
        override fun write(out: JsonWriter, time: OffsetDateTime?) {
            if (time == null) {
                out.nullValue()
                return
            }
            // With the default ISO_OFFSET_DATE_TIME, the offset is kept and a zero offset is
            // written as Z rather than +0000.
            out.value(formatter.format(time))
        }

        @Throws(IOException::class)
        override fun read(`in`: JsonReader): OffsetDateTime? {
            if (`in`.peek() === JsonToken.NULL) {
                `in`.nextNull()
                return null
            }
            var dateAsString = `in`.nextString()
            // A "+0000" offset is rewritten as "Z" before parsing
            if (dateAsString.endsWith("+0000")) {
                dateAsString = dateAsString.substring(0, dateAsString.length - 5) + "Z"
            }
            // ISO_OFFSET_DATE_TIME accepts Z or a colon offset such as +00:00 but not +0000, so
            // without the rewrite such strings throw DateTimeParseException, which reaches the
            // caller unwrapped.
            return OffsetDateTime.parse(dateAsString, formatter)
        }
    }

    /**
     * Gson TypeAdapter for LocalDate
     */
    inner class LocalDateAdapter constructor(private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE) : TypeAdapter<LocalDate>() {

        @Throws(IOException::class)
        override fun write(out: JsonWriter, date: LocalDate?) {
            if (date == null) {
                out.nullValue()
                return
            }
            out.value(formatter.format(date))
        }

        @Throws(IOException::class)
        override fun read(`in`: JsonReader): LocalDate? {
            if (`in`.peek() === JsonToken.NULL) {
                `in`.nextNull()
                return null
            }
            val dateAsString = `in`.nextString()
            // This throws DateTimeParseException on text the formatter rejects; with the default
            // ISO_LOCAL_DATE, anything other than year-month-day digits fails.
            return LocalDate.parse(dateAsString, formatter)
        }
    }
}

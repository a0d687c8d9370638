/*
 * Writes java.util.Date values as strings through one DateFormat and parses them back with the
 * same formatter. JSON null maps to null both ways. The default pattern carries milliseconds and a
 * numeric zone offset, formatted in the default locale.
 */
package app.json.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateTypeAdapter(private val formatter: DateFormat =
                              SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
) : TypeAdapter<Date>() {

    override fun write(out: JsonWriter?, value: Date?) {
        if (value == null) {
            out?.nullValue()
            return
        }
        // SimpleDateFormat keeps mutable state while it works, so both format and parse lock the
        // formatter. GsonHolder shares one adapter instance across every caller.
        out?.value(synchronized(formatter) { formatter.format(value) })
    }

    override fun read(reader: JsonReader?): Date? {
        if (reader == null) {
            return null
        }
        val nextType = reader.peek()
        if (nextType == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Input that does not match the pattern, such as text without milliseconds, makes parse
        // throw ParseException.
        return synchronized(formatter) { formatter.parse(reader.nextString()) }
    }
}

/*
 * Writes LocalDateTime values as strings with a DateTimeFormatter and parses them back with the
 * same formatter. The default is ISO local date-time, which has no offset or zone. JSON null maps
 * to null in both directions.
 */
package app.json.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class LocalDateTimeTypeAdapter(private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME) :
        TypeAdapter<LocalDateTime>() {
    override fun write(out: JsonWriter?, value: LocalDateTime?) {
        if (value == null) {
            out?.nullValue()
            return
        }
        out?.value(formatter.format(value))
    }

    override fun read(reader: JsonReader?): LocalDateTime? {
        if (reader == null) {
            return null
        }
        val nextType = reader.peek()
        if (nextType == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // DateTimeFormatter is immutable, so no lock is needed here, unlike DateTypeAdapter. Text
        // that does not match throws DateTimeParseException.
        return LocalDateTime.parse(reader.nextString(), formatter)
    }
}

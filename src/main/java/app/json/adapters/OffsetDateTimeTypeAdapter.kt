/*
 * Writes OffsetDateTime values as strings with a DateTimeFormatter, ISO offset date-time by
 * default, and parses them back with the same formatter. JSON null maps to null both ways.
 */
package app.json.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

class OffsetDateTimeTypeAdapter(private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME) :
        TypeAdapter<OffsetDateTime>() {

    override fun write(out: JsonWriter?, value: OffsetDateTime?) {
        if (value == null) {
            out?.nullValue()
            return
        }
        out?.value(formatter.format(value))
    }

    override fun read(reader: JsonReader?): OffsetDateTime? {
        if (reader == null) {
            return null
        }
        val nextType = reader.peek()
        if (nextType == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // The offset must be present in the text, for example Z or +01:00. The parsed value keeps
        // that offset and is not converted to another one.
        return OffsetDateTime.parse(reader.nextString(), formatter)
    }
}

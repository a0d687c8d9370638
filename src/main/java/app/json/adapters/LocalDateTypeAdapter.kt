/*
 * Writes LocalDate values as strings with a DateTimeFormatter, ISO local date by default, and
 * parses them back with that formatter. JSON null maps to null both ways.
 */
package app.json.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class LocalDateTypeAdapter(private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE) :
        TypeAdapter<LocalDate>() {
    override fun write(out: JsonWriter?, value: LocalDate?) {
        if (value == null) {
            out?.nullValue()
            return
        }
        out?.value(formatter.format(value))
    }

    override fun read(reader: JsonReader?): LocalDate? {
        if (reader == null) {
            return null
        }
        val nextType = reader.peek()
        if (nextType == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // The whole text must match. An input that also carries a time part fails ISO_LOCAL_DATE
        // with DateTimeParseException.
        return LocalDate.parse(reader.nextString(), formatter)
    }
}

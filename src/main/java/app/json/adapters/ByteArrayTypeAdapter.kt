/*
 * Converts byte arrays to and from JSON strings for Gson as base64 with no line breaks. JSON null
 * maps to a null array in both directions.
 */
package app.json.adapters

import android.util.Base64
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class ByteArrayTypeAdapter : TypeAdapter<ByteArray>() {

    override fun write(out: JsonWriter?, value: ByteArray?) {
        if (value == null) {
            out?.nullValue()
            return
        }
        // Bytes are written as base64, so read() restores any bytes, not only valid UTF-8.
        out?.value(Base64.encodeToString(value, Base64.NO_WRAP))
    }

    override fun read(reader: JsonReader?): ByteArray? {
        if (reader == null) {
            return null
        }
        val nextType = reader.peek()
        // peek does not consume the token, so nextNull must consume the null and move the reader
        // past it.
        if (nextType == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Base64.decode throws IllegalArgumentException when the string is not valid base64.
        return Base64.decode(reader.nextString(), Base64.NO_WRAP)
    }
}

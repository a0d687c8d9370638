package app.json.adapters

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
        // Bytes are written as UTF-8 text, not base64, so read() restores them only when the
        // original bytes were valid UTF-8.
        out?.value(String(value, Charsets.UTF_8))
    }

    override fun read(reader: JsonReader?): ByteArray? {
        if (reader == null) {
            return null
        }
        val nextType = reader.peek()
        if (nextType == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return reader.nextString().toByteArray(Charsets.UTF_8)
    }
}

/*
 * Keeps one process-wide Gson that has the Date, java.time-style and byte-array adapters
 * registered, each with its default formatter. The Gson is built from the builder on the first
 * read of gson and reused after that.
 */
package app.json.adapters

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime

object GsonHolder {
    private val gsonBuilder = GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateTypeAdapter())
            .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeTypeAdapter())
            .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeTypeAdapter())
            .registerTypeAdapter(LocalDate::class.java, LocalDateTypeAdapter())
            .registerTypeAdapter(ByteArray::class.java, ByteArrayTypeAdapter())

    /**
     * Kotlin's lazy synchronizes by default, so concurrent first reads still create exactly one
     * Gson.
     */
    private val gsonLazy: Lazy<Gson> = lazy { createGson() }

    val gson: Gson get() = gsonLazy.value

    private fun createGson(): Gson = gsonBuilder.create()
}

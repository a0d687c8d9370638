/*
 * Wraps an HttpURLConnection response. The status code and header fields are read first, and then
 * the init block reads the whole body into content as a string. Decoding uses the charset from
 * Content-Type, and gzip only when Content-Encoding is exactly gzip, so the init block must stay
 * below the headers property that it reads.
 */
package com.solrarel.clm.clm_android_ninja_base.data.network.responses

import com.solrarel.clm.clm_android_ninja_base.utils.FileUtils
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.nio.charset.Charset
import java.util.Locale
import java.util.TreeMap
import java.util.zip.GZIPInputStream

class HttpResponse @Throws(IOException::class) constructor(connection: HttpURLConnection) {
    var code: Int = connection.responseCode
    var headers: Map<String, List<String>> = readHeaders(connection)
    var content: String? = null
    private var charset: String? = null

    /**
     * Parses the first Content-Type value once and caches the result. For text/html;
     * charset="ISO-8859-1" the split gives the pair charset and "ISO-8859-1", which is trimmed of
     * spaces and quotes to ISO-8859-1.
     */
    protected fun getResponseCharset(): String {
        if (charset == null) {
            val params = headers["Content-Type"]?.get(0)?.split(";".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            if (params != null) {
                params.forEach { param ->
                    val pair = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    when {
                        pair.size > 1 && pair[0].trim().equals("charset", ignoreCase = true) -> charset = pair[1].trim().trim('"')
                    }
                }
            }
        }
        // Falls back to UTF-8 when no charset is declared
        if (charset == null) charset = "UTF-8"
        return charset as String
    }

    /**
     * Keeps only the first value of each header in a TreeMap. Null keys are filtered out because a
     * naturally ordered TreeMap rejects them.
     */
    private fun flattenHeaders(params: Map<String, List<String?>>) = TreeMap<String, String?>()
            .also { treeMap ->
                params
                        .filter { (key) -> key != null }
                        .filter { (_, value) -> value[0] != null }
                        .forEach { (key, value) -> treeMap[key] = value[0] }
            }

    /**
     * Rebuilds the flattened headers on each access; a missing ETag or a null first value yields
     * an empty string.
     */
    val etag: String
        get() = when {
            flattenHeaders(headers).containsKey("ETag") -> flattenHeaders(headers)["ETag"]
            else -> ""
        } ?: ""

    fun containsEtag() = flattenHeaders(headers).containsKey("ETag")

    fun notModified() = HttpURLConnection.HTTP_NOT_MODIFIED == code

    val isSuccess: Boolean
        get() = code / 100 == 2

    val isCompressed: Boolean
        get() = "gzip" == flattenHeaders(headers)["Content-Encoding"]

    @Throws(IOException::class)
    private fun readContent(connection: HttpURLConnection) = getResponseCharset().let { charset ->
        content = when {
            // Codes of 400 and above read the error stream, which can be null and then leaves
            // content null; lower codes read the input stream.
            code / 100 > 3 -> connection.errorStream?.let { errorStream ->
                when {
                    isCompressed -> GZIPInputStream(errorStream)
                    else -> errorStream
                }
            }

            else -> when {
                isCompressed -> GZIPInputStream(connection.inputStream)
                else -> connection.inputStream
            }
        }?.let { stream ->
            FileUtils.read(
                InputStreamReader(
                    stream,
                    Charset.forName(charset.uppercase(Locale.ROOT))
                )
            )
        }
    }

    init {
        readContent(connection)
    }

    companion object {

        fun readHeaders(conn: HttpURLConnection): Map<String, List<String>> = conn.headerFields
    }
}

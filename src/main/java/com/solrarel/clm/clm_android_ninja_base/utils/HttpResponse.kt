/*
 * Holds the status code, header map and decoded body of one HttpURLConnection exchange, all read
 * eagerly by the public constructor. The constructor stores the code and headers first, because
 * readBody needs them to choose the error or normal stream, detect gzip and find the charset. The
 * header helpers derive single-value views from the multi-value map on each call, and the status
 * helpers classify the code.
 */
package com.solrarel.clm.clm_android_ninja_base.utils

import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.nio.charset.Charset
import java.util.Locale
import java.util.TreeMap
import java.util.zip.GZIPInputStream

open class HttpResponse {
    var code: Int = 0
    var headers: Map<String, List<String>> = mapOf()
    var content: String? = null
    /**
     * Cached by getResponseCharset after the first lookup.
     */
    private var charset: String? = null

    companion object {

        const val SET_COOKIE_HEADER = "Set-Cookie"
        const val CONTENT_ENCODING_HEADER = "Content-Encoding"
        const val CONTENT_ENCODING_VALUE = "gzip"

        /**
         * Returns the connection's map as it is. It can contain a null key for the status line.
         */
        fun readHeaders(conn: HttpURLConnection):Map<String, List<String>> {
            return conn.headerFields
        }
    }

    constructor(connection: HttpURLConnection) : this(){
        this.code = connection.responseCode
        this.headers = HttpResponse.readHeaders(connection)
        readBody(connection)
    }

    /**
     * Keeps only the first value of each header and skips the null key. The TreeMap's default
     * ordering makes lookups case-sensitive, so a name such as ETag must match the header's exact
     * spelling.
     */
    private fun toSingleValueMap(params: Map<String, List<String?>>): Map<String, String> {
        val result = TreeMap<String, String>()

        params.forEach { (key, value) ->
            if (key != null && value[0] != null) {
                result[key] = value[0]!!
            }
        }
        return result
    }

    protected constructor() {
        // Hidden constructor.
    }

    private fun readBody(connection: HttpURLConnection) {
        val responseCharset = getResponseCharset()
        // Codes of 400 and above (e.g. 404/100 = 4) have their body on errorStream. If that stream
        // is null, content stays null.
        val statusFamily = code / 100
        if (statusFamily > 3) {
            val errorStream = connection.errorStream ?: return
            val inputStream = if (isCompressed()) {
                GZIPInputStream(errorStream)
            } else {
                errorStream
            }
            content = FileUtils.read(
                    InputStreamReader(
                            inputStream,
                            Charset.forName(responseCharset.uppercase(Locale.ROOT))))
        } else {
            val inputStream = if (isCompressed()) {
                GZIPInputStream(connection.inputStream)
            } else {
                connection.inputStream
            }
            content = FileUtils.read(
                    InputStreamReader(
                            inputStream,
                            Charset.forName(responseCharset.uppercase(Locale.ROOT))))
        }
    }

    /**
     * Rebuilds the single-value map on each access. An absent ETag yields an empty string.
     */
    val etag: String
        get() = if (headersAsSingleValueMap.containsKey("ETag")) headersAsSingleValueMap["ETag"]!! else ""

    fun containsEtag(): Boolean {
        return headersAsSingleValueMap.containsKey("ETag")
    }

    val headersAsSingleValueMap: Map<String, String>
        get() = toSingleValueMap(headers)

    /**
     * Returns only the first Set-Cookie value, or an empty string when there is none.
     */
    fun getSetCookieHeader(): String {
        return if (headers[SET_COOKIE_HEADER] != null) {
            headers[SET_COOKIE_HEADER]!![0] ?: ""
        } else ""
    }

    /**
     * Example: the Content-Type text/html; charset="ISO-8859-1" splits on ";" into a charset=...
     * part, which gives ISO-8859-1 after the spaces and quotes are trimmed. If several charset
     * parameters appear, the last one wins.
     */
    protected fun getResponseCharset(): String {
        if (charset == null) {
            val contentTypeHeaderList = headers["Content-Type"]
            if (contentTypeHeaderList != null) {
                val contentTypeHeader = contentTypeHeaderList[0]
                if (contentTypeHeader != null) {
                    for (contentTypeParam in contentTypeHeader.split(";".toRegex()).dropLastWhile { it.isEmpty() }) {
                        val kv = contentTypeParam.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        if (kv.size > 1 && kv[0].trim().equals("charset", ignoreCase = true)) {
                            charset = kv[1].trim().trim('"')
                        }
                    }
                }
            }
        }
        // Falls back to UTF-8 when no charset is declared.
        if (charset == null) charset = "UTF-8"

        return charset as String
    }

    fun isCompressed(): Boolean {
        return "gzip" == headersAsSingleValueMap[CONTENT_ENCODING_HEADER]
    }

    /**
     * True only for 200 to 299, e.g. 204/100 = 2.
     */
    fun isSuccess(): Boolean {
        return code / 100 == 2
    }

    fun notModified(): Boolean {
        return code == HttpURLConnection.HTTP_NOT_MODIFIED
    }
}

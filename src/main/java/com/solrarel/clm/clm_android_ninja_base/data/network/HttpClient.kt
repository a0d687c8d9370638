/*
 * Sends HTTP GET requests through an HttpURLConnection instrumented by Firebase Performance and
 * wraps each result in HttpResponse. iGET forwards to executeRequest, which configures the
 * connection, logs status and timing, and disconnects in finally. Any failure becomes a
 * RuntimeException. Timeouts get their own message, and other errors use buildErrorMessage, which
 * returns the server's error body when there is one and otherwise describes host, method, URL and
 * response message.
 */
package com.solrarel.clm.clm_android_ninja_base.data.network

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.solrarel.clm.clm_android_ninja_base.data.network.responses.HttpResponse
import com.solrarel.clm.clm_android_ninja_base.utils.FileUtils
import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.util.Date
import java.util.zip.GZIPInputStream

object HttpClient {
    @Suppress("SameParameterValue")
    private fun executeRequest(
        method: String,
        targetURL: String,
        timeOut: Int,
        headers: Map<String, Any?>?,
    ): HttpResponse {
        var connection: HttpURLConnection? = null
        var url: URL? = null
        var response: HttpResponse? = null
        try {
            url = URL(targetURL)
            connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            // instanceFollowRedirects applies the redirect setting to this connection only.
            connection.instanceFollowRedirects = followRedirects
            connection.connectTimeout = timeOut
            connection.requestMethod = method
            connection.readTimeout = timeOut
            // A null header map adds nothing, and a null header value is sent as an empty string.
            for ((key, value) in headers ?: emptyMap()) {
                connection.setRequestProperty(key, value?.toString() ?: "")
            }
            val dataRequisicao = Date()
            response = HttpResponse(connection)
            Logger.i(
                "HTTPCLIENT",
                String.format(
                    "$method [%s] Status Code [%d] in [%d]",
                    url,
                    response.code,
                    Date().time - dataRequisicao.time,
                ),
            )
            return response
        } catch (e: SocketTimeoutException) {
            // A timeout skips buildErrorMessage, so the message holds only the URL and the timeout
            // in milliseconds.
            throw RuntimeException("The Request URL $url timed out after.$timeOut", e)
        } catch (e: Exception) {
            // The error message is read from the connection before it gets disconnected
            val errorMessage = try {
                buildErrorMessage(connection, url, response)
            } catch (ioException: IOException) {
                // If reading the error body itself fails, this IOException becomes the cause and
                // the original exception is not attached.
                throw RuntimeException("Error while trying to $method [$url]", ioException)
            }
            throw RuntimeException(errorMessage, e)
        } finally {
            connection?.disconnect()
        }
    }

    private fun buildErrorMessage(
        connection: HttpURLConnection?,
        url: URL?,
        response: HttpResponse?,
    ): String {
        // URL.port is -1 when the URL names no port, so a host h with no port prints as h:-1.
        val hostPort = if (url != null) url.host + ":" + url.port else "-"
        if (connection == null) {
            return "Could not connect to $url"
        }
        // Before the response exists there is no error stream to read. A compressed response is
        // wrapped in GZIPInputStream so that the text comes out decoded.
        val errorStream: InputStream? = when {
            response == null -> null
            response.isCompressed -> GZIPInputStream(connection.errorStream)
            else -> connection.errorStream
        }
        if (errorStream != null) {
            // When an error body exists it becomes the whole message.
            return FileUtils.read(errorStream)
        }
        val errorMessage = StringBuilder()
        errorMessage.append("Couldn't connect to Server [$hostPort] ")
            .append("Request [")
            .append(connection.requestMethod)
            .append(" ")
            .append(url)
            .append("]")
        // Reading responseMessage can throw, so the exception's text goes inside the brackets
        // instead.
        try {
            val responseMsg = connection.responseMessage
            errorMessage.append(" Response Message [")
                .append(responseMsg)
                .append("]")
        } catch (e: Exception) {
            val exceptionMessage = e.message
            errorMessage.append(" Response Message [")
                .append(exceptionMessage)
                .append("]")
        }
        return errorMessage.toString()
    }

    /**
     * Shared by every request and read each time a connection is opened.
     */
    var followRedirects: Boolean = true

    fun iGET(
        targetURL: String,
        timeOut: Int,
        headers: Map<String, Any?>,
    ): HttpResponse {
        return executeRequest("GET", targetURL, timeOut, headers)
    }
}

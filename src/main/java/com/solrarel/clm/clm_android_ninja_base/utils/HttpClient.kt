/*
 * Sends GET, HEAD and POST requests over an HttpURLConnection instrumented by Firebase
 * Performance, and turns each exchange into an HttpResponse. The public overloads fill in defaults
 * (timeout 0, no compression, UTF-8) and pass the request on to either the full iPOST or
 * sendRequest. GET, HEAD and POST return only the body text. Both paths open the connection, apply
 * the shared followRedirects flag, the timeouts and the headers, build the HttpResponse (which
 * reads the status, headers and body), and then disconnect in finally. Failures are logged or
 * described, then rethrown as RuntimeException.
 */
package com.solrarel.clm.clm_android_ninja_base.utils

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.DataOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.nio.charset.Charset
import java.util.Date
import java.util.HashMap
import java.util.TreeMap
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

object HttpClient {
    private const val TAG = "HttpClient"
    /**
     * Read each time a connection is opened, so changing it affects every later request from any
     * caller.
     */
    var followRedirects = true

    /**
     * Passes a timeout of 0, which HttpURLConnection treats as no connect or read timeout.
     */
    fun iGET(targetURL: String?, headers: Map<String, Any?>?): HttpResponse {
        return iGET(targetURL, 0, headers)
    }

    fun iGET(targetURL: String?, timeOut: Int, headers: Map<String, Any?>?): HttpResponse {
        return sendRequest("GET", targetURL, timeOut, headers)
    }

    fun iHEAD(targetURL: String?, headers: Map<String, Any?>?): HttpResponse {
        return iHEAD(targetURL, 0, headers)
    }

    fun iHEAD(targetURL: String?, timeOut: Int, headers: Map<String, Any?>?): HttpResponse {
        return sendRequest("HEAD", targetURL, timeOut, headers)
    }

    /**
     * Sends the body uncompressed with no extra headers, so no Content-Type is set on this path.
     */
    fun iPOST(url: String, json: String): HttpResponse {
        return iPOST(url, json, TreeMap<String, Any?>(), 0, false)
    }

    fun iPOST(targetURL: String, body: String, headers: MutableMap<String, Any?>, compress: Boolean): HttpResponse {
        return iPOST(targetURL, body, headers, 0, compress)
    }

    fun iPOST(
        targetURL: String,
        body: String,
        headers: MutableMap<String, Any?>,
        timeOut: Int = 0,
        compress: Boolean = false
    ): HttpResponse {
        return iPOST(targetURL, body, headers, timeOut, "UTF-8", compress)
    }

    fun iPOST(
        targetURL: String, body: String,
        headers: MutableMap<String, Any?>, timeOut: Int,
        encoding: String = "UTF-8", compress: Boolean = false
    ): HttpResponse {
        // Declared outside try so that the catch blocks can put the URL in the log and finally can
        // disconnect.
        var url: URL? = null
        var connection: HttpURLConnection? = null
        try {
            url = URL(targetURL)
            connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            // Applies the redirect setting to this connection only.
            connection.setInstanceFollowRedirects(followRedirects)
            connection.setConnectTimeout(timeOut)
            connection.setRequestMethod("POST")
            connection.setReadTimeout(timeOut)

            // With gzip, the byte count of the uncompressed body would not match what is sent, so
            // Content-Length is left out. Otherwise it is the encoded byte count: the body "é" in
            // UTF-8 gives 2, not the character count 1.
            if (compress) {
                connection.setRequestProperty(HttpResponse.CONTENT_ENCODING_HEADER, HttpResponse.CONTENT_ENCODING_VALUE)
            } else {
                connection.setRequestProperty("Content-Length", Integer.toString(body.toByteArray(Charset.forName(encoding)).size))
            }

            // Applied after the defaults above, so a caller's Content-Length or Content-Encoding
            // entry replaces them. A null value is sent as an empty string.
            headers.forEach { (name, value) ->
                connection.setRequestProperty(name, value?.toString() ?: "")
            }
            connection.setUseCaches(false)
            connection.setDoInput(true)
            connection.setDoOutput(true)

            // POST it
            val wr =
                if (compress) {
                    GZIPOutputStream(DataOutputStream(connection.outputStream))
                } else {
                    DataOutputStream(connection.outputStream)
                }

            // Encodes with the same charset used for Content-Length, so the declared length
            // matches the bytes written.
            wr.write(body.toByteArray(Charset.forName(encoding)))
            wr.flush()
            // Closing the GZIP stream writes its trailer. The request must be fully written before
            // HttpResponse reads the status.
            wr.close()

            // Reads the code, headers and body now, because the finally block disconnects before
            // the caller sees the response.
            val response = HttpResponse(connection)
            Logger.i(TAG, String.format("POST [%s] BODY [%s] Status Code [%d]", url, body, response.code))
            return response
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException and MalformedURLException both extend IOException, so these
            // catches must come before the IOException one to get their own messages.
            Logger.e(TAG, "The Request URL $url timed out after.$timeOut ${buildErrorMessage(e)}")
            throw java.lang.RuntimeException(e)
        } catch (e: MalformedURLException) {
            Logger.e(TAG,"The Request URL $url is malformed. ${buildErrorMessage(e)}")
            throw java.lang.RuntimeException(e)
        } catch (e: IOException) {
            Logger.e(TAG, "Error while connecting to $url ${buildErrorMessage(e)}")
            throw java.lang.RuntimeException(e)
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * Returns only the body, which is null when an error response has no error stream.
     */
    fun GET(targetURL: String?, headers: Map<String, Any?>? = HashMap()): String? {
        return iGET(targetURL, headers).content
    }

    fun HEAD(targetURL: String?, headers: Map<String, Any?>?): String? {
        return iHEAD(targetURL, headers).content
    }

    fun POST(targetURL: String, body: String, headers: MutableMap<String, Any?> = HashMap()): String? {
        return iPOST(targetURL, body, headers, 0, false).content
    }

    private fun sendRequest(method: String, targetURL: String?, timeOut: Int, headers: Map<String,Any?>?)
    : HttpResponse {
        var url: URL? = null
        var connection: HttpURLConnection? = null
        var response:HttpResponse? = null

        try {
            //Create connection
            url = URL(targetURL)
            connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            connection.setInstanceFollowRedirects(followRedirects)
            connection.setConnectTimeout(timeOut)
            connection.setRequestMethod(method)
            connection.setReadTimeout(timeOut)

            (headers ?: HashMap<String, Any?>()).forEach { (name, value) ->
                connection.setRequestProperty(name, value?.toString() ?: "")
            }

            // Timing starts just before HttpResponse is built. Reading the status there makes the
            // connection connect and send, so the logged time covers the exchange plus the body
            // read.
            val start = Date().time
            response = HttpResponse(connection)

            Logger.i(TAG, String.format("$method [%s] Status Code [%d] in [%d]",
                    url, response.code, (Date().time - start)))
            return response
        } catch (e: SocketTimeoutException) {
            // Unlike iPOST, this path logs nothing; the message travels in the thrown exception
            // instead.
            throw java.lang.RuntimeException("The Request URL $url timed out after.$timeOut", e)
        } catch (e: Exception) {
            var errMessage: String?
            try {
                // response is assigned only once HttpResponse is built. If that constructor
                // throws, it is still null, and the message is built from the connection state.
                errMessage = describeFailure(connection, url, response)
            } catch (e1: IOException) {
                // A failure while describing the error replaces the original cause with this one.
                throw java.lang.RuntimeException("Error while trying to $method [$url]", e1)
            }
            throw java.lang.RuntimeException(errMessage, e)
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * Joins the message and every stack frame with " // " separators, e.g. "boom // A.f(A.kt:3) //
     * ", keeping the trace on one log line.
     */
    private fun buildErrorMessage(exception: Throwable): String {
        val messageBuilder = StringBuilder()
        messageBuilder.append(exception.message)
        messageBuilder.append(" // ")

        exception.stackTrace.forEach { s ->
            messageBuilder.append(s.toString())
            messageBuilder.append(" // ")
        }
        return messageBuilder.toString()
    }

    @Throws(IOException::class)
    private fun describeFailure(
        connection: HttpURLConnection?,
        url: URL?,
        response: HttpResponse?
    ): String? {
        val host = if (url != null) url.host + ":" + url.port else "-"
        if (connection == null) {
            return "Could not connect to $url"
        }

        // The error stream is read only when a response exists, and it is gunzipped when its
        // Content-Encoding is gzip. Any body found there becomes the whole message.
        var inputStream = if (response != null) {
            if (response.isCompressed()) {
                GZIPInputStream(connection.errorStream)
            } else {
                connection.errorStream
            }
        } else {
            null
        }
        if (inputStream != null) {
            return FileUtils.read(inputStream)
        }

        val message = StringBuilder("Couldn't connect to Server [")
        message.append(host).append("]").append(" Request [")
                .append( connection.requestMethod).append(" ").append(url).append("]")

        // responseMessage can itself throw on a failed connection, so the exception's message is
        // reported in its place.
        try {
            val responseMessage = connection.responseMessage
            message.append(" Response Message [").append(responseMessage).append("]")
        } catch (e1: Exception) {
            message.append(" Response Message [").append(e1.message).append("]")
        }

        return message.toString()
    }
}

/*
 * Specializes the base async request for GET. doInBackground stores the task arguments and then
 * runs the shared requestData flow, which calls back into getHttpResponse. That method takes the
 * URL and headers from the subclass and sends them with the shared 30000 ms timeout.
 */
package com.solrarel.clm.clm_android_ninja_base.data.network.requests

import com.solrarel.clm.clm_android_ninja_base.data.network.HttpClient
import com.solrarel.clm.clm_android_ninja_base.data.network.responses.HttpResponse
import com.solrarel.clm.clm_android_ninja_base.utils.Logger

abstract class AsyncGetRequest<T> : BaseAsyncRequest<T>() {
    protected var params: Array<String?> = arrayOf()

    override fun doInBackground(vararg params: String?): String {
        Logger.d(TAG, "Running AsyncGetRequest")
        // Keeps the request parameters so that subclasses can build the URL from them
        this.params = params.map { it }.toTypedArray()
        return requestData()
    }

    fun createHttpGetResponse(
        url: String,
        headers: Map<String, Any?>,
        timeout: Int,
    ): HttpResponse {
        return HttpClient.iGET(url, timeout, headers)
    }

    override fun getHttpResponse(): HttpResponse {
        val url = getUrl()
        Logger.d(TAG, "Requesting data to url: $url")
        val headers: MutableMap<String, Any?> = HashMap()
        headers["Accept-Encoding"] = "gzip"
        // Runs after Accept-Encoding is set to gzip, so a subclass can add headers or overwrite
        // that one.
        populateHeaders(headers)
        Logger.d(TAG, "Headers:$headers")
        return createHttpGetResponse(url, headers, TIME_OUT)
    }

    protected abstract fun getUrl(): String

    protected abstract fun populateHeaders(headers: MutableMap<String, Any?>)

    companion object {
        private val TAG = AsyncGetRequest::class.java.simpleName
    }
}

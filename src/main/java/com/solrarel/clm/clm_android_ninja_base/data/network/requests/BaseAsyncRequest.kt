/*
 * Runs one HTTP request on an AsyncTask worker and reports the outcome through a Callback.
 * Subclasses supply the pre-request hook, the HTTP response and the parsing step. requestData
 * calls them in that order and returns the raw body, or an error string when an exception occurs.
 * A companion flag shared by all instances keeps a second request from starting while one is
 * running.
 */
package com.solrarel.clm.clm_android_ninja_base.data.network.requests

import android.os.AsyncTask
import com.solrarel.clm.clm_android_ninja_base.common.Callback
import com.solrarel.clm.clm_android_ninja_base.data.network.responses.HttpResponse
import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils

abstract class BaseAsyncRequest<T> :
    AsyncTask<String?, String?, String>() {
    @JvmField
    protected var callback: Callback<T>? = null
    protected var extraParams: String? = null

    protected abstract fun createResponse(
        responseCode: Int,
        result: String,
    ): T

    protected abstract fun getHttpResponse(): HttpResponse
    protected abstract fun onPreExecuteRequest()
    protected fun requestData(): String {
        Logger.d(TAG, "Requesting Data")
        // A request that arrives while another is running returns an empty string and fires no
        // callback.
        if (EXECUTING) {
            return ""
        }
        onPreExecuteRequest()
        EXECUTING = true
        var result = ""
        try {
            val response = getHttpResponse()
            val responseCode = response.code
            val body = response.content
            if (body != null) {
                result = body
            }
            // The ETag is saved only for a successful status, after the body has been parsed.
            if (response.isSuccess) {
                val parsed = createResponse(responseCode, result)
                if (response.containsEtag()) {
                    saveEtag(response.etag)
                }
                sendCallback(parsed)
            } else if (!response.notModified()) {
                val message = "Error occurred, Error Code: $responseCode\nBody: $result"
                Logger.e(TAG, message)
                sendErrorCallback(Exception(message))
            }
        } catch (e: Exception) {
            Logger.e(TAG, e)
            // Parsing failures from createResponse also land here, so the ETag is not saved and
            // the callback gets onError.
            result = StringUtils.getErrorString(e)
            sendErrorCallback(e)
        } finally {
            EXECUTING = false
        }
        return result
    }

    /**
     * Does nothing unless a subclass stores the ETag.
     */
    protected open fun saveEtag(etag: String?) {}
    protected fun sendCallback(response: T) {
        if (callback != null) {
            callback!!.onSuccess(response)
        }
    }

    protected fun sendErrorCallback(e: Exception?) {
        if (callback != null) {
            callback!!.onError(e)
        }
    }

    fun setCallback(callback: Callback<T>) {
        this.callback = callback
    }

    companion object {
        protected const val TAG = "BaseAsyncRequest"
        const val TIME_OUT = 30000

        // Shared flag that prevents a new request from starting while another one is running
        protected var EXECUTING = false
    }
}

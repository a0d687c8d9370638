package com.seltazo.core.restservice

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request's method and URL and the response code.
 */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Log.d(LoggingInterceptor::class.java.simpleName, "${request.method} ${request.url} ${response.code}")
        return response
    }
}

/*
 * Sorts failures into the kinds the error dialogs pick their text by. fromThrowable maps Retrofit
 * HTTP errors by status code and other throwables by class. Anything unmatched, null included,
 * becomes UNKNOWN.
 */
package com.seltazo.library.viewmodel.resource.exception

import android.database.SQLException
import com.seltazo.core.exceptions.NotSupportedException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Kind of failure behind an ErrorResource; the error dialogs choose their text by it.
 */
enum class ExceptionType {
    TIME_OUT,
    UNKNOWN_HOST,
    SERVICE_CONNECTION,
    HTTP_BAD_REQUEST,
    HTTP_UNAUTHORIZED,
    HTTP_FORBIDDEN,
    HTTP_NOT_FOUND,
    HTTP_GONE,
    HTTP_UNAVAILABLE,
    NOT_SUPPORTED,
    DATABASE,
    UNKNOWN;

    companion object {
        /**
         * HTTP failures go by status code, the others by the exception's class.
         */
        fun fromThrowable(throwable: Throwable?): ExceptionType = when (throwable) {
            is HttpException -> when (throwable.code()) {
                // Only these six status codes get a kind of their own. For example, 500 or 502
                // falls to the else branch and becomes UNKNOWN, not HTTP_UNAVAILABLE.
                400 -> HTTP_BAD_REQUEST
                401 -> HTTP_UNAUTHORIZED
                403 -> HTTP_FORBIDDEN
                404 -> HTTP_NOT_FOUND
                410 -> HTTP_GONE
                503 -> HTTP_UNAVAILABLE
                else -> UNKNOWN
            }
            is SocketTimeoutException -> TIME_OUT
            is UnknownHostException -> UNKNOWN_HOST
            is ConnectException -> SERVICE_CONNECTION
            is NotSupportedException -> NOT_SUPPORTED
            is SQLException -> DATABASE
            else -> UNKNOWN
        }
    }
}

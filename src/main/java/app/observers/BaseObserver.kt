/*
 * Handles the result of an RxJava request: onNext keeps the latest value, onComplete sends it to
 * analytics when it is an analytics model and then calls onPostComplete, and onError turns the
 * failure into one of the app's exception types. That exception is posted on the default EventBus,
 * wrapped in a ThrowableHolder. HTTP failures are split by status code, and other failures by
 * exception type and network availability. Every failure except a 404 is logged first, with the
 * request URL and the parsed error body. Some failures always post, while others go through
 * handleError, which posts only when reportErrors is true and which subclasses can extend.
 */
package app.observers

import app.analytics.Screen
import app.analytics.EventTrackerGroup
import app.events.ThrowableHolder
import app.json.adapters.GsonHolder
import app.logging.AppLogger
import app.logging.CrashlyticsReporter
import app.page.AnalyticsTracker
import com.seltazo.App
import com.seltazo.core.exceptions.BadRequestException
import com.seltazo.core.exceptions.ServiceConnectionException
import com.seltazo.core.exceptions.ServiceException
import com.seltazo.core.exceptions.ServiceMaintenanceException
import com.seltazo.core.exceptions.ServiceReturnedNotFoundException
import com.seltazo.core.exceptions.ServiceUnavailableException
import com.seltazo.core.exceptions.ServiceUpgradeRequiredException
import com.seltazo.core.exceptions.TimeOutException
import com.seltazo.core.exceptions.UnauthorizedException
import com.seltazo.core.models.analytics.GoogleAnalyticsModel
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.IGoogleAnalytics
import com.seltazo.core.models.exceptions.BadRequestModel
import com.seltazo.core.utilities.NetworkUtils2
import org.greenrobot.eventbus.EventBus
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

/**
 * Base observer for data requests.
 */
open class BaseObserver(
    private val reportErrors: Boolean = true,
    private val analyticsParams: Map<*, *>? = null,
    private val analyticsLogger: AnalyticsTracker = EventTrackerGroup.instance,
    private val requestInfo: Screen? = Screen("Unspecified", null)
) : DisposableObserver<Any>(),
    RequestObserver {

    companion object {
        private val TAG = BaseObserver::class.java.simpleName
    }

    /**
     * Set in onStart and checked by onDispose, so dispose() is skipped for an observer that was
     * never subscribed.
     */
    private var started = false

    /**
     * Holds only the latest onNext value, since each call overwrites it; subclasses read it after
     * completion, as ResourceObserver does.
     */
    protected var result: Any? = null
        private set

    /**
     * On a 503, the presence of this response header marks the failure as maintenance, whatever
     * the header's value.
     */
    private val maintenanceHeader = "x-maintenance-1"

    override fun onStart() {
        super.onStart()
        started = true
    }

    override fun onComplete() {
        // A result that implements IGoogleAnalytics is tracked as it is, and a GoogleAnalyticsV4
        // is first wrapped in GoogleAnalyticsModel. Any other result, or none, is not tracked, but
        // onPostComplete still runs.
        if (result != null) {
            if (result is IGoogleAnalytics) {
                analyticsLogger.trackEvent(result as IGoogleAnalytics, analyticsParams, requestInfo)
            } else if (result is GoogleAnalyticsV4) {
                analyticsLogger.trackEvent(
                    GoogleAnalyticsModel((result as GoogleAnalyticsV4?)!!),
                    analyticsParams,
                    requestInfo
                )
            }
        }
        onPostComplete()
    }

    open fun onPostComplete() {}

    /**
     * WeakObserverCollection.notifyObservers calls this for each registered observer that is still
     * reachable.
     */
    override fun onDispose() {
        // dispose() runs only after onStart; anything it throws is logged, never rethrown.
        if (started) {
            try {
                dispose()
            } catch (exception: Exception) {
                AppLogger.instance.logException(exception)
            }
        }
    }

    /**
     * Posts only when reportErrors is true; paths that call postErrorEvent directly post whatever
     * the flag says.
     */
    protected open fun handleError(e: Throwable) {
        if (reportErrors) {
            postErrorEvent(e)
        }
    }

    protected open fun postErrorEvent(e: Throwable) = EventBus.getDefault()
        .post(ThrowableHolder(e))

    /**
     * Stores the result for use in onComplete
     * @param t The received result
     */
    final override fun onNext(t: Any) {
        // onNext is final so storing the value cannot be skipped; subclasses react through
        // onResultReceived instead.
        result = t
        onResultReceived()
    }

    /**
     * Called after a result has been stored
     */
    open fun onResultReceived() {}

    override fun onError(e: Throwable) {
        if (e is HttpException) {
            handleHttpException(e)
        } else {
            handleGenericError(e)
        }
    }

    private fun handleHttpException(e: HttpException) {
        // The body is read once here and passed on to logError, because an error body stream can
        // be consumed only once.
        val errorBody = getResponseBody(e.response())
        // 404 is the one HTTP code that is neither logged nor forced to post: it goes through
        // handleError, so reportErrors can silence it.
        if (e.code() == 404) {
            handleError(ServiceReturnedNotFoundException(errorBody))
        } else {
            logError(e, errorBody)
            // 401, 403, 503, 410 and 400 always post, whatever reportErrors is; any other code,
            // such as 500, goes through handleError.
            when (e.code()) {
                401, 403 -> postErrorEvent(UnauthorizedException(e))

                503 -> handleUnavailable(e)

                410 -> postErrorEvent(ServiceUpgradeRequiredException(e))

                // The message is built for users, so a missing message becomes the generic text
                // and exception details are left out.
                400 -> postErrorEvent(BadRequestException(e, buildErrorMessage(errorBody, true)))

                else -> handleError(e)
            }
        }
    }

    private fun handleUnavailable(e: HttpException) {
        val headers = if (e.response() != null) e.response()?.headers() else null
        val maintenance = headers?.get(maintenanceHeader)
        if (maintenance != null) {
            postErrorEvent(ServiceMaintenanceException(e))
        } else {
            postErrorEvent(ServiceUnavailableException(e))
        }
    }

    /**
     * Construct the error message from the response body.
     * Json error bodies may carry a "Message", an "Error" holding another Json object, or a "value".
     *
     * @param errorBody The response body
     * @param userFacing When true a generic message replaces missing messages and error details
     *
     * @return The error message
     */
    private fun buildErrorMessage(errorBody: String?, userFacing: Boolean): String? {
        val genericErrorMessage = "Something went wrong. Please try again later."
        try {
            // Example: a null or empty body gives the generic text for users and "No error body"
            // otherwise. "Timeout" is not treated as JSON and comes back unchanged. A JSON body
            // whose parsed message is empty falls back to the generic text in both modes.
            if (!errorBody.isNullOrEmpty()) {
                if (!isJsonObject(errorBody)) {
                    return errorBody
                }
                val message = parseErrorMessage(errorBody, userFacing)
                return if (!message.isNullOrEmpty()) message else genericErrorMessage
            }
            return if (userFacing) genericErrorMessage else "No error body"
        } catch (ex: Exception) {
            // A JSON parse failure returns the exception's own message for logs but the generic
            // text for users.
            return if (!userFacing) ex.message else genericErrorMessage
        }
    }

    private fun parseErrorMessage(errorBody: String, userFacing: Boolean): String? {
        // When Gson maps the body to BadRequestModel, the message under its error field is
        // returned and the JSON key lookups below are skipped.
        val requestError = parseBadRequest(errorBody)
        if (requestError != null) {
            return requestError.error.message //Error as defined in the API
        }
        val json = JSONObject(errorBody)
        // With the empty fallback, a body holding none of the known keys yields "", which
        // buildErrorMessage replaces with the generic text.
        val message = getJsonMessage(json, "")
        return if (!userFacing) appendExceptionDetails(json, message) else message
    }

    private fun getJsonMessage(json: JSONObject, fallback: String): String? {
        if (json.has("Message")) {
            return json.getString("Message")
        }
        if (json.has("Error")) {
            // Example: with fallback "" and Error holding {"Message":"Not allowed"}, String.format
            // gives " - Not allowed". The Error value is parsed as its own JSON object, so if
            // parsing it fails, the catch in buildErrorMessage decides the message.
            return String.format("%s - %s", fallback, parseNestedMessage(json.getString("Error")))
        }
        if (json.has("value")) {
            return json.getString("value")
        }
        return fallback
    }

    /**
     * Used only for logs: adds ExceptionMessage and StackTrace lines, each after a CRLF, when
     * those keys are present.
     */
    private fun appendExceptionDetails(json: JSONObject, message: String?): String? {
        var text = message
        if (json.has("ExceptionMessage")) {
            text = String.format("%s\r\nExceptionMessage : %s", text, json.getString("ExceptionMessage"))
        }
        if (json.has("StackTrace")) {
            return String.format("%s\r\nStackTrace : %s", text, json.getString("StackTrace"))
        }
        return text
    }

    /**
     * Keys are checked in the order Message, then value; an object with neither gives the fixed
     * "Error message missing" text.
     */
    private fun parseNestedMessage(error: String): String {
        val json = JSONObject(error)
        if (json.has("Message")) {
            return json.getString("Message")
        }
        if (json.has("value")) {
            return json.getString("value")
        }
        return "Error message missing"
    }

    /**
     * Checks only the first and last characters, so a body with surrounding whitespace counts as
     * not JSON and is returned raw.
     */
    private fun isJsonObject(errorBody: String): Boolean {
        return errorBody.startsWith("{") && errorBody.endsWith("}")
    }

    /**
     * Any Gson failure yields null, so parseErrorMessage falls back to reading the body as a plain
     * JSONObject.
     */
    private fun parseBadRequest(body: String): BadRequestModel? {
        return try {
            GsonHolder.gson.fromJson(
                body,
                BadRequestModel::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Log the error, then treat service and connection problems as specific exceptions and the rest as generic errors
     */
    private fun handleGenericError(e: Throwable) {
        // Every non-HTTP error is logged before routing, and ServiceException instances are posted
        // unchanged.
        logError(e)
        if (e is ServiceException) {
            postErrorEvent(e)
        } else if (e is UnknownHostException) {
            postErrorEvent(ServiceConnectionException(e))
        } else if (e is SocketTimeoutException) {
            // Timeouts, unlike the two connection cases, go through handleError and so obey
            // reportErrors.
            handleError(TimeOutException(e))
        } else {
            // For any other error, connectivity decides: with no network the failure is posted as
            // a connection problem, and otherwise it is treated as a generic error.
            val activity = App.requireActivity()
            if (!NetworkUtils2.isNetworkAvailable(activity)) {
                postErrorEvent(ServiceConnectionException(Exception(e)))
            } else {
                handleError(e)
            }
        }
    }

    /**
     * Get the URL that was requested
     *
     * @param retrofitResponse a Response instance
     * @return The URL that was requested
     */
    private fun getRequestUrl(retrofitResponse: Response<*>?): String {
        // Returns the URL of the request OkHttp actually sent, taken from the raw response.
        return if (retrofitResponse == null || retrofitResponse.raw() == null) {
            "No request url"
        } else {
            retrofitResponse.raw().request.url.toString()
        }
    }

    /**
     * Get the response body
     *
     * @param retrofitResponse a Response instance
     * @return The response body
     */
    private fun getResponseBody(retrofitResponse: Response<*>?): String? {
        try {
            return when {
                // Example: no response gives "No http response", a response without an error body
                // gives its status code such as "500", and an IOException while reading gives
                // null.
                retrofitResponse == null -> "No http response"
                retrofitResponse.errorBody() == null -> retrofitResponse.code().toString()
                else -> retrofitResponse.errorBody()?.string()
            }
        } catch (e: IOException) {
            return null
        }

    }

    /**
     * Log error to various services
     *
     * @param e An exception that will be logged
     */
    fun logError(e: Throwable, responseBody: String? = null) {
        // A body passed in by handleHttpException is reused rather than read again. Crashlytics
        // gets the URL and HTTPCode keys. The logged message takes the form url, CRLF, "HTTP 500 -
        // " and the message, built with exception details because it is not shown to users.
        if (e is HttpException) {
            val errorBody = responseBody ?: getResponseBody(e.response())
            val url = getRequestUrl(e.response())
            CrashlyticsReporter.instance2.run {
                setCustomKey("URL", url)
                setCustomKey("HTTPCode", e.code().toString())
            }

            AppLogger.instance.logExceptionWithTag(
                Exception(
                    String.format(
                        "%s\r\nHTTP %s - %s",
                        url,
                        e.response()?.code(),
                        buildErrorMessage(errorBody, false)
                    ),
                    e
                ),
                TAG,
                App.getInstance()
            )
        } else {
            // javaClass gives the runtime subclass, so the log names the concrete observer that
            // failed.
            AppLogger.instance.logExceptionWithTag(
                Exception(
                    String.format(
                        "'%s' error in %s",
                        e.message,
                        this.javaClass.name
                    ), e
                ), TAG, App.getInstance()
            )
        }
    }

}

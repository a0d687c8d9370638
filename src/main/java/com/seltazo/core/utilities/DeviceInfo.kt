/*
 * Reads display size, location settings and two boolean resource flags through App.getInstance(),
 * and converts between dp and pixels with the current display density. Each value is recomputed on
 * every access, so nothing is cached. fetchExternalIp sends one asynchronous HTTP GET and passes
 * its outcome to the caller's lambdas through ExternalIpCallback.
 */
package com.seltazo.core.utilities

import android.content.Context
import android.location.LocationManager
import android.util.TypedValue
import app.ids.BooleanResourceIds
import app.logging.AppLogger
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.seltazo.App
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object DeviceInfo {

    /**
     * Renamed for Java because the default getter name, getSmallestScreenWidthDp, would clash with
     * the function of that name below.
     */
    @JvmStatic
    @get:JvmName("smallestScreenWidth")
    val smallestScreenWidthDp: Int
        get() = App.getInstance().let {
            val resources = it.resources
            try {
                val swdp = resources.configuration.smallestScreenWidthDp
                swdp
            } catch (e: Exception) {
                // Fallback: the shorter side in pixels divided by density, rounded; 1080x2340 px
                // at density 2.625 gives 411.4, so 411.
                val metrics = resources.displayMetrics
                val sw = metrics.widthPixels.coerceAtMost(metrics.heightPixels)
                (sw / metrics.density).roundToInt()
            }
        }

    /**
     * The threshold is 600 dp, so a 411 dp screen gives false and an 800 dp screen gives true.
     */
    @JvmStatic
    val isTablet: Boolean
        get() = smallestScreenWidthDp >= 600

    @JvmStatic
    val isLocationEnabled: Boolean
        get() {
            val manager = App.getInstance()
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            return gpsEnabled || networkEnabled
        }

    /**
     * Renamed for Java so this getter does not clash with the isPrimaryFlagEnabled() function
     * below; the secondary flag works the same way.
     */
    @JvmStatic
    @get:JvmName("primaryFlagEnabled")
    val isPrimaryFlagEnabled: Boolean
        get() = App.getInstance().resources.getBoolean(BooleanResourceIds.PRIMARY_FLAG)

    @JvmStatic
    @get:JvmName("secondaryFlagEnabled")
    val isSecondaryFlagEnabled: Boolean
        get() = App.getInstance().resources.getBoolean(BooleanResourceIds.SECONDARY_FLAG)

    /** The flags and the width in the call form most callers use. */
    @JvmStatic
    fun isPrimaryFlagEnabled() = isPrimaryFlagEnabled

    @JvmStatic
    fun isSecondaryFlagEnabled() = isSecondaryFlagEnabled

    @JvmStatic
    fun getSmallestScreenWidthDp() = smallestScreenWidthDp

    @JvmStatic
    fun dpToPx(dp: Float): Float {
        val resources = App.getInstance().resources
        val metrics = resources.displayMetrics
        // COMPLEX_UNIT_DIP multiplies by density, so 16 dp at density 2.0 gives 32 px; pxToDp
        // divides back.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    @JvmStatic
    fun pxToDp(px: Float): Float {
        val resources = App.getInstance().resources
        val metrics = resources.displayMetrics
        return px / metrics.density
    }

    fun fetchExternalIp(onResponse: (Call, Response) -> Unit, onError: (Call, IOException) -> Unit) {
        try {
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(20, TimeUnit.SECONDS)
            builder.readTimeout(20, TimeUnit.SECONDS)
            val client = builder.build()

            val request = Request.Builder().url("https://myexternalip.com/raw").get().build()

            val call = client.newCall(request)
            val cb = ExternalIpCallback(onResponse, onError)
            // The Firebase Performance wrapper enqueues the call and records the request; the
            // callbacks run on an OkHttp worker thread, not the main thread.
            FirebasePerfOkHttpClient.enqueue(call, cb)
        } catch (e: Exception) {
            AppLogger.getInstance().logException(e)
        }
    }

    private class ExternalIpCallback(
        private val onResponse: (Call, Response) -> Unit,
        private val onError: (Call, IOException) -> Unit
    ) : Callback {

        override fun onFailure(call: Call, error: IOException) {
            AppLogger.getInstance().logException(error)
            onError.invoke(call, error)
        }

        /**
         * Any HTTP response arrives here whatever its status code; the receiver owns the Response
         * and must close it.
         */
        override fun onResponse(call: Call, response: Response) {
            onResponse.invoke(call, response)
        }
    }
}

/** DeviceInfo.isPrimaryFlagEnabled as a top-level value. */
val isPrimaryFlagEnabled: Boolean
    get() = DeviceInfo.isPrimaryFlagEnabled

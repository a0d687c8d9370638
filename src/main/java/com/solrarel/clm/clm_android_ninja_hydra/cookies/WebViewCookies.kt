/*
 * Reads and writes the cookie string that the platform WebView CookieManager keeps for one URL,
 * exposed as crossSessionLong. The manager is either fetched in the constructor or injected, and
 * cookie acceptance is switched on. If the manager cannot be obtained, the failure is reported
 * through Ninja.trackError. After that, every later call logs an error and does nothing, and reads
 * return an empty string. Each write is flushed right away.
 */
package com.solrarel.clm.clm_android_ninja_hydra.cookies

import android.content.Context
import android.webkit.CookieManager
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils

class WebViewCookies {
    private lateinit var url: String
    private var cookieManager: CookieManager? = null

    constructor(context: Context?, url: String) {
        var cookieManager: CookieManager? = null

        // Lookup fails on devices without a usable WebView; each failure type gets its own error
        // code and leaves the manager null.
        try {
            cookieManager = CookieManager.getInstance()
        } catch (e: NoClassDefFoundError) {
            val errorString = StringUtils.getErrorString(e)
            Ninja.trackError(errorString, "WebViewCookies::constructor", "WEBVIEW_NOT_AVAILABLE_NO_CLASS_DEF", "HydraTracker")
        } catch (e: Exception) {
            val errorString = StringUtils.getErrorString(e)
            Ninja.trackError(errorString, "WebViewCookies::constructor", "WEBVIEW_NOT_AVAILABLE", "HydraTracker")
        }
        configure(context, url, cookieManager)
    }

    constructor(context: Context?, url: String, cookieManager: CookieManager?) {
        configure(context, url, cookieManager)
    }

    private fun configure(context: Context?, url: String, cookieManager: CookieManager?) {
        this.url = url

        if (cookieManager != null) {
            this.cookieManager = cookieManager
            cookieManager.setAcceptCookie(true)
        }
    }
    fun flush() {
        if (!isCookieManagerAvailable()) {
            Logger.e("CookieManager is not available on this device")
            return
        }

        cookieManager?.flush()
    }

    fun isCookieManagerAvailable(): Boolean {
        if (cookieManager == null) {
            return false
        }
        return true
    }

    var crossSessionLong: String
        get() {
            if (!isCookieManagerAvailable()) {
                Logger.e("CookieManager is not available on this device")
                return ""
            }

            // The getCookie call returns every cookie for the URL joined as one header string, not
            // just a single value.
            val cookie = cookieManager?.getCookie(url)
            Logger.d("WebViewCookies", "Get cookie: $cookie for domain: $url")

            if (cookie == null) {
                return ""
            }

            return cookie
        }
        set(value) {
            if (!isCookieManagerAvailable()) {
                Logger.e("CookieManager is not available on this device")
                return
            }

            Logger.d("WebViewCookies", "Setting cookie: $value for domain: $url")
            cookieManager?.setCookie(url, value)
            // Flushing pushes the new cookie to persistent storage immediately instead of waiting
            // for the manager's own sync.
            flush()
        }

    companion object
}

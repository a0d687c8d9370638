/*
 * Adds a fixed User-Agent header to each outgoing request, built once from version details,
 * package name and Android release.
 */
package com.seltazo.core.restservice

import android.os.Build
import com.seltazo.core.models.VersionDetails
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String) : Interceptor {
    /**
     * Locale.US keeps the formatting independent of the device locale.
     */
    constructor(packageName: String?, versionDetails: VersionDetails) : this(
            userAgent = String.format(Locale.US,
                    "Property24/%s (%s; Android %s) %s",
                    versionDetails.toString(),
                    packageName,
                    Build.VERSION.RELEASE,
                    "okhttp/3.14.9")
    )

    /**
     * header replaces any User-Agent already on the request rather than adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
                chain.request().newBuilder()
                        .header("User-Agent", userAgent)
                        .build())
    }
}

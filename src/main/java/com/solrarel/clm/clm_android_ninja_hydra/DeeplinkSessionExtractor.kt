/*
 * Pulls the two session query parameters out of a deep-link URL into a Session. Any exception
 * while parsing or reading the URL is logged and returns a Session with both values null.
 */
package com.solrarel.clm.clm_android_ninja_hydra

import android.net.Uri
import com.solrarel.clm.clm_android_ninja_base.utils.Logger

class DeeplinkSessionExtractor {

    data class Session(
        val session: String?,
        val sessionLong: String?
    )

    companion object {

        fun extractSession(url: String): Session = try {

            val parseUri: Uri = Uri.parse(url)
            val session = parseUri.getQueryParameter("session_olx")
            val sessionLong = parseUri.getQueryParameter("session_long_olx")
            Session(session, sessionLong)
        } catch (ex: Exception) {
            Logger.e("DeeplinkSessionExtractor", ex)
            Session(null, null)
        }
    }
}

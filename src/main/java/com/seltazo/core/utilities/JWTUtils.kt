/*
 * Decides whether a JWT's payload carries a non-empty uid. hasUid takes the second dot-separated
 * segment, Base64url-decodes it to UTF-8 JSON and parses that with Gson into JWTBody. Any failure
 * along the way is logged and ends in false.
 */
package com.seltazo.core.utilities

import android.util.Base64
import app.logging.AppLogger
import com.google.gson.Gson
import com.seltazo.core.models.helpers.JWTBody
import java.io.UnsupportedEncodingException

object JWTUtils {
    fun hasUid(jwtEncoded: String): Boolean {
        if (jwtEncoded.isNotEmpty()) {
            val gson = Gson()
            // Null means the token had no second segment or that segment failed to decode.
            val json = extractSection(JWTSection.Body, jwtEncoded) ?: return false
            try {
                val jwtBody: JWTBody = gson.fromJson(json, JWTBody::class.java)
                // A missing or empty uid in the JSON also gives false.
                return !jwtBody.uid.isNullOrEmpty()
            } catch (e: java.lang.Exception) {
                AppLogger.getInstance().logException(e)
            }
        }
        return false
    }

    private fun extractSection(section: JWTSection, jwt: String): String? {
        try {
            // Trailing empty segments are dropped, so "h.b." gives [h, b]. "h" alone gives [h],
            // and reading items[1] then throws, which the generic catch turns into null.
            val items: Array<String> = (jwt.split("\\.".toRegex())).dropLastWhile { it.isEmpty() }.toTypedArray()

            return when (section) {
                JWTSection.Header -> return base64Decode(items[0])
                JWTSection.Body -> return base64Decode(items[1])
            }
        } catch (e: UnsupportedEncodingException) {
            AppLogger.getInstance().logException(e)
            return null
        } catch (e: java.lang.Exception) {
            AppLogger.getInstance().logException(e)
            return null
        }
    }

    /**
     * URL_SAFE expects the - and _ alphabet that JWT segments use. Invalid input throws, and
     * extractSection catches that.
     */
    private fun base64Decode(string: String): String {
        val decoded = Base64.decode(string, Base64.URL_SAFE)
        return String(decoded, Charsets.UTF_8)
    }

    enum class JWTSection {
        Header, Body
    }
}

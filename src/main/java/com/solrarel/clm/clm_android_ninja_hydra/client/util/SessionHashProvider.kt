/*
 * Builds a session hash from the current time in milliseconds as hex, a literal "x", then a random
 * 32-bit int as hex; getSessionHash just delegates to getSessionLongHash.
 */
package com.solrarel.clm.clm_android_ninja_hydra.client.util

import java.security.SecureRandom

class SessionHashProvider @JvmOverloads constructor(
    private val random: SecureRandom = SecureRandom(),
    private val timeProvider: TimeProvider = TimeProvider()
) {

    fun getSessionHash(): String {
        return getSessionLongHash()
    }

    fun getSessionLongHash(): String {
        return java.lang.Long.toHexString(timeProvider.currentTimeInMillis) + "x" + Integer.toHexString(random.nextInt())
    }
}

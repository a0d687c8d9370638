package com.seltazo.core.utilities

import java.util.Locale

/**
 * Utility object for JSON key manipulation.
 */
object JsonKeyFormatter {

    /**
     * Removes the "m" prefix from quoted member names ("\"mMyMember" -> "\"myMember").
     */
    fun quoteMemberNames(input: String?): String = Regex("\"m([A-Z])").replace(input!!) { match ->
        "\"${match.value.last().lowercase(Locale.getDefault())}"
    }

    /**
     * Ensures that the key string is properly quoted for JSON.
     */
    fun ensureQuoted(input: String): String = if (input.startsWith("\"") && input.endsWith("\"")) {
        // Only a string quoted at both ends is returned unchanged, so "\"a" becomes "\"\"a\"".
        input
    } else {
        "\"$input\""
    }
}

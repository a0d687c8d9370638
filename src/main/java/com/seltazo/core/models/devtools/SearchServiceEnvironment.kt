/*
 * Defines search environment numbers 0 to 4 in a source-retained IntDef annotation, and
 * getEnvironmentName maps each number to a display label.
 */
package com.seltazo.core.models.devtools

import androidx.annotation.IntDef

@IntDef(
        SearchServiceEnvironment.LIVE,
        SearchServiceEnvironment.BRANCH,
        SearchServiceEnvironment.TRUNK
)
@Retention(AnnotationRetention.SOURCE)
annotation class SearchServiceEnvironment {
    companion object {
        const val LIVE = 0
        const val BRANCH = 1
        const val TRUNK = 2
        const val OTHER = 3
        const val TEST = 4

        fun getEnvironmentName(@SearchServiceEnvironment environment: Int): String {
            // OTHER and any unlisted number fall to the else branch; e.g. 3 and 9 both show as
            // Other.
            return when (environment) {
                SearchServiceEnvironment.LIVE -> "Live"
                SearchServiceEnvironment.BRANCH -> "Branch"
                SearchServiceEnvironment.TRUNK -> "Trunk"
                TEST -> "TEST"
                else -> "Other"
            }
        }
    }
}

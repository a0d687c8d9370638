/*
 * Converts an AppExpired payload into ApplicationExpired and fills absent fields with defaults:
 * expire and isExpired become false, daysToExpire becomes 0 and osSupported becomes true, while
 * message passes through as given.
 */
package app.mapping

import com.seltazo.core.models.ApplicationExpired
import com.seltazo.core.restservice.model.AppExpired
import io.reactivex.functions.Function

class AppExpiredMapper: Function<Any, Any?> {

    fun mapAppExpired(appExpired: AppExpired): ApplicationExpired {
        return ApplicationExpired(
            appExpired.expire ?: false,
            appExpired.message,
            appExpired.isExpired ?: false,
            appExpired.daysToExpire ?: 0,
            appExpired.osSupported ?: true
        )
    }

    override fun apply(o: Any): Any {
        return mapAppExpired(o as AppExpired)
    }

}

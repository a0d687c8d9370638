/*
 * Converts a UserResult into a ContactMessageResult: a code from ModelCodeMapper.contactResultCode
 * built from the result and the error message, the error message itself, and analytics when
 * present.
 */
package app.mapping

import com.seltazo.core.models.listing.ContactMessageResult
import com.seltazo.core.restservice.model.UserResult
import io.reactivex.functions.Function

internal class ContactMessageMapper : Function<Any, Any?> {
    /**
     * Any input that is not a UserResult throws ClassCastException.
     */
    override fun apply(`object`: Any): Any {
        return map(`object` as UserResult)
    }

    fun map(result: UserResult): ContactMessageResult {
        return ContactMessageResult(
            ModelCodeMapper.contactResultCode(result.result,result.errorMessage),
            result.errorMessage,
            result.googleAnalytics?.let {GoogleAnalyticsMapper().convert(it)})
    }
}

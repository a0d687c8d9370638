/*
 * Turns a UserResult into its contact result code, looked up through ModelCodeMapper with null as
 * the second argument, and pairs that code, which may be null, with any analytics data.
 */
package app.mapping

import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.restservice.model.UserResult
import io.reactivex.functions.Function

class UserResultMapper : Function<Any, Any?> {

    fun mapResult(result: UserResult): ResponseWithGoogleAnalytics<Int?> {
        val resultCode = ModelCodeMapper.contactResultCode(result.result, null)
        val googleAnalytics = result.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }
        return ResponseWithGoogleAnalytics(resultCode, googleAnalytics)
    }

    override fun apply(o: Any): Any {
        return mapResult(o as UserResult)
    }
}

/*
 * Wraps a REST user-update result as an ActionResult, copying the success flag and message and
 * converting analytics when present; apply casts its input and delegates to toActionResult.
 */
package app.mapping

import com.seltazo.core.models.ActionResult
import com.seltazo.core.restservice.model.UserUpdateResult
import io.reactivex.functions.Function

class UserUpdateResultMapper : Function<Any?, Any?> {

    fun toActionResult(result: UserUpdateResult) : ActionResult {
        return ActionResult(
                result.isSuccess,
                result.message,
                result.googleAnalytics?.let{GoogleAnalyticsMapper().convert(it)})
    }

    override fun apply(o: Any?): ActionResult {
        return toActionResult(o as UserUpdateResult)
    }


}

/*
 * Converts an add-favourite REST response into the core AddFavouriteResult, either directly or as
 * an RxJava map function through apply.
 */
package app.mapping

import com.seltazo.core.models.AddFavouriteResult
import com.seltazo.core.restservice.model.AddFavouriteResponse
import io.reactivex.functions.Function

class AddFavouriteResponseMapper: Function<Any?, Any?> {

    fun toAddFavouriteResult(result:AddFavouriteResponse): AddFavouriteResult {
        // Three known outcomes map one to one onto the core enum, and any other value of result
        // falls through to Exception.
        return when(result.result){
            com.seltazo.core.restservice.model.AddFavouriteResult.InvalidListingNumber -> AddFavouriteResult.InvalidListingNumber
            com.seltazo.core.restservice.model.AddFavouriteResult.Added -> AddFavouriteResult.Added
            com.seltazo.core.restservice.model.AddFavouriteResult.Exists -> AddFavouriteResult.Exists
            else -> AddFavouriteResult.Exception

        }
    }
    override fun apply(o: Any?): Any = toAddFavouriteResult(o as AddFavouriteResponse)
}

/*
 * Maps an AddFavouriteResponse to a list of UserFavouriteSummary, wrapped with its converted
 * analytics, as an RxJava Function. A null or empty favourites list yields an empty list, never
 * null.
 */
package app.mapping

import com.seltazo.core.models.UserFavouriteSummary
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.restservice.model.AddFavouriteResponse
import com.seltazo.core.restservice.model.UserFavourite
import io.reactivex.functions.Function

class UserFavouritesMapper : Function<Any?, Any?> {
    override fun apply(userFavouritesResponse: Any?): Any? =
        (userFavouritesResponse as AddFavouriteResponse).toFavourites()

    fun AddFavouriteResponse.toFavourites(): ResponseWithGoogleAnalytics<List<UserFavouriteSummary>>? {
        val userFavourites: MutableList<UserFavouriteSummary> = java.util.ArrayList()
        if (!this.userFavourites.isNullOrEmpty()) {
            for (userFavouriteSummary in this.userFavourites!!) {
                userFavourites.add(userFavouriteSummary.toFavouriteSummary())
            }
        }
        return ResponseWithGoogleAnalytics(
            userFavourites,
            this.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) })
    }

    /**
     * listingNumber and isPrimaryInGroup must be non-null. Comments lose every double quote, so He
     * said "hi" becomes He said hi.
     */
    fun UserFavourite.toFavouriteSummary() =
        UserFavouriteSummary(
            this.id,
            this.listingNumber!!,
            this.groupId,
            this.isPrimaryInGroup!!,
            ModelConverter.toDate(this.favouriteDate),
            this.comments?.replace("\"", "")
        )
}

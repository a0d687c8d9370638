/*
 * Converts a UserFavouritesResponse into UserFavouriteSummary models plus analytics;
 * UserFavouriteDetailsMapper also calls mapFavourite directly.
 */
package app.mapping

import com.seltazo.core.models.UserFavouriteSummary
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.restservice.model.UserFavourite
import com.seltazo.core.restservice.model.UserFavouritesResponse
import io.reactivex.functions.Function

class UserFavouritesMapper2 : Function<Any, Any?> {

    fun mapResponse(userFavourites: UserFavouritesResponse): ResponseWithGoogleAnalytics<List<UserFavouriteSummary>> {
        val results = mutableListOf<UserFavouriteSummary>()

        // A null or empty favourites list gives an empty result.
        userFavourites.userFavourites?.apply {
            if(this.isNotEmpty()) {
                for(response in this) {
                    results.add(mapFavourite(response))
                }
            }
        }

        val googleAnalytics = userFavourites.googleAnalytics?.let { GoogleAnalyticsMapper().convert(it) }

        return ResponseWithGoogleAnalytics(results, googleAnalytics)
    }

    override fun apply(o: Any): Any {
        return mapResponse(o as UserFavouritesResponse)
    }

    fun mapFavourite(favourite: UserFavourite?): UserFavouriteSummary {
        // The favourite, its listing number and its primary flag are required, so a missing one
        // throws. The date goes through ModelConverter.toDate, and every double quote is removed
        // from the comments, so a comment reading "great view" is stored as great view.
        return UserFavouriteSummary(
            favourite!!.id, favourite.listingNumber!!,
            favourite.groupId, favourite.isPrimaryInGroup!!,
            ModelConverter.toDate(favourite.favouriteDate),
            favourite.comments?.replace("\"", ""))
    }
}

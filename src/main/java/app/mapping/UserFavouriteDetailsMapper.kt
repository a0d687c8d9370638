/*
 * Maps a UserFavouriteDetailsResponse to UserFavouriteDetail models plus any analytics. Each model
 * pairs a favourite summary from UserFavouritesMapper2 with a listing from ListingSummariesMapper.
 * Both helpers are created once per mapper instance and reused for every entry.
 */
package app.mapping

import com.seltazo.core.models.UserFavouriteDetail
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.restservice.model.UserFavouriteDetailsResponse
import io.reactivex.functions.Function

class UserFavouriteDetailsMapper : Function<Any, Any?> {

    private val favouriteMapper = UserFavouritesMapper2()
    private val listingMapper = ListingSummariesMapper()

    fun mapResponse(
        userFavouritesResponse: UserFavouriteDetailsResponse
    ): ResponseWithGoogleAnalytics<List<UserFavouriteDetail>> {
        val results = mutableListOf<UserFavouriteDetail>()

        // The favourites list itself must be present, but entries with no listing are skipped, so
        // the result can be shorter than the input.
        userFavouritesResponse.userFavourites!!.forEach {
            if(it.listing != null) {
                results.add(toDetail(it))
            }
        }

        val googleAnalytics = userFavouritesResponse.googleAnalytics?.let {
            GoogleAnalyticsMapper().convert(it)
        }

        return ResponseWithGoogleAnalytics(results, googleAnalytics)
    }

    private fun toDetail(data: com.seltazo.core.restservice.model.UserFavouriteDetail): UserFavouriteDetail {
        // mapFavourite throws if the favourite is null.
        val favouriteSummary = favouriteMapper.mapFavourite(data.favourite)
        val listing = listingMapper.toListingResult(data.listing!!)

        return UserFavouriteDetail(favouriteSummary, listing)
    }

    override fun apply(o: Any): Any {
        return this.mapResponse(o as UserFavouriteDetailsResponse)
    }
}

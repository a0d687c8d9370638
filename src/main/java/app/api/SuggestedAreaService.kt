/*
 * Returns area suggestions for typed text, either together with development suggestions or with
 * counts against listing criteria.
 */
package app.api

import com.seltazo.core.restservice.model.AreaSuggestionsWithCountResponse
import com.seltazo.core.restservice.model.DevelopmentAndAreaSuggestionsResponse
import com.seltazo.core.restservice.model.ListingCriteria
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SuggestedAreaService {
    /**
     * searchText is a path segment, so it is percent-encoded: a slash or space in the text is
     * escaped and stays within that one segment.
     */
    @GET("mobile/v23/suggested-areas/{searchText}/developments")
    fun getDevelopmentAndAreaSuggestions(
        @Path("searchText") searchText: String,
        @Query("withListings") withListings: Boolean?
    ): Single<DevelopmentAndAreaSuggestionsResponse>

    @POST("mobile/v23/suggested-areas/{searchText}/listings")
    fun getAreaSuggestionsWithCount(
        @Path("searchText") searchText: String,
        @Body listingCriteria: ListingCriteria
    ): Single<AreaSuggestionsWithCountResponse>
}

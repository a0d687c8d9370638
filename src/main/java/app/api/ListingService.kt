/*
 * Declares the listing endpoints. Criteria and polygon searches each come in paged and count-only
 * forms, single listings are fetched by a reference string, and further calls report, contact, log
 * views or leads, and fetch summaries. Searches POST their criteria as the body and put paging in
 * query parameters. Nullable query arguments are optional, since Retrofit omits a parameter whose
 * value is null. All methods return cold Singles, so no request is sent until subscription.
 */
package app.api

import com.seltazo.core.restservice.model.ContactMessage
import com.seltazo.core.restservice.model.GoogleAnalyticsV4
import com.seltazo.core.restservice.model.ListingCriteria
import com.seltazo.core.restservice.model.ListingPolygonCriteria
import com.seltazo.core.restservice.model.ListingResponse
import com.seltazo.core.restservice.model.ListingResults
import com.seltazo.core.restservice.model.ListingSearchField
import com.seltazo.core.restservice.model.ListingSummariesResponse
import com.seltazo.core.restservice.model.ListingSummaryResponse
import com.seltazo.core.restservice.model.ListingType
import com.seltazo.core.restservice.model.ListingsCountResponse
import com.seltazo.core.restservice.model.LogLeadRequest
import com.seltazo.core.restservice.model.LogListingViewsReportType
import com.seltazo.core.restservice.model.LogViewDetail
import com.seltazo.core.restservice.model.PromotedListingType
import com.seltazo.core.restservice.model.ReportListingRequest
import com.seltazo.core.restservice.model.ReportListingResponse
import com.seltazo.core.restservice.model.UserResult
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ListingService {
    /**
     * startIndex and pageSize go in the query string, and each is left out when null, so a call
     * with both null sends only the criteria body.
     */
    @POST("mobile/v23/listings")
    fun searchListings(
        @Query("startIndex") startIndex: Int?,
        @Query("pageSize") pageSize: Int?,
        @Body listingCriteria: ListingCriteria
    ): Single<ListingResults>

    /**
     * Takes the same ListingCriteria as searchListings but returns only a count, so one criteria
     * object can drive both a result page and its total.
     */
    @POST("mobile/v23/listings/count")
    fun countListings(@Body listingCriteria: ListingCriteria): Single<ListingsCountResponse>

    /**
     * The reference string is percent-encoded into a single path segment, so a slash in it is
     * escaped rather than starting a new segment. Each nullable query argument is left off when
     * null, and the capitalised names are sent exactly as written.
     */
    @GET("mobile/v23/listings/{reference}")
    fun getListing(
        @Path("reference") reference: String,
        @Query("PromotedListingType") promotedListingType: PromotedListingType?,
        @Query("searchField") searchField: ListingSearchField?,
        @Query("LogListingViewsReportType") logListingViewsReportType: LogListingViewsReportType?,
        @Query("ShouldLog") shouldLog: Boolean?,
        @Query("UserId") userId: Int?,
        @Query("DevelopmentLeadContext") developmentLeadContext: ListingType?
    ): Single<ListingResponse>

    /**
     * Keyed by listing number, not by the reference string that getListing takes.
     */
    @POST("mobile/v23/listings/{listingNumber}/report")
    fun reportListing(
        @Path("listingNumber") listingNumber: String,
        @Body reportListingRequest: ReportListingRequest
    ): Single<ReportListingResponse>

    /**
     * Each listing number becomes its own listingNumbers parameter, as in
     * listingNumbers=A&listingNumbers=B, and an empty list sends none.
     */
    @GET("mobile/v23/listings/summary")
    fun getListingSummaries(
        @Query("includeOffPortalListings") includeOffPortalListings: Boolean?,
        @Query("listingNumbers") listingNumbers: List<String>
    ): Single<ListingSummariesResponse>

    /**
     * Sends the same repeated listingNumbers parameter as getListingSummaries, but to the group
     * path and with no off-portal flag, and parses the same response type.
     */
    @GET("mobile/v23/listings/group")
    fun getListingGroup(@Query("listingNumbers") listingNumbers: List<String>): Single<ListingSummariesResponse>

    /**
     * This is the polygon counterpart of searchListings: it uses the same paging query parameters,
     * and the area is given by ListingPolygonCriteria in the body.
     */
    @POST("mobile/v23/listings/polygon")
    fun searchListingsByPolygon(
        @Query("startIndex") startIndex: Int?,
        @Query("pageSize") pageSize: Int?,
        @Body listingPolygonCriteria: ListingPolygonCriteria
    ): Single<ListingResults>

    /**
     * Returns only the count for polygon criteria, pairing with searchListingsByPolygon as
     * countListings pairs with searchListings.
     */
    @POST("mobile/v23/listings/countwithpolygon")
    fun countListingsByPolygon(@Body listingPolygonCriteria: ListingPolygonCriteria): Single<ListingsCountResponse>

    /**
     * The view details go in the body, while the promoted listing id and the promoted-only flag
     * are optional query parameters that are dropped when null.
     */
    @POST("mobile/v23/listings/{listingNumber}/views")
    fun logListingViews(
        @Path("listingNumber") listingNumber: String,
        @Query("promotedListingId") promotedListingId: Int?,
        @Query("logPromotedListingViewOnly") logPromotedListingViewOnly: Boolean?,
        @Body logViewDetail: LogViewDetail
    ): Single<GoogleAnalyticsV4>

    @POST("mobile/v23/listings/{listingNumber}/contact")
    fun contactListing(
        @Path("listingNumber") listingNumber: String,
        @Body contactMessage: ContactMessage
    ): Single<UserResult>

    /**
     * Unlike logDevelopmentLead, this call sends the lead details as a request body rather than as
     * query parameters.
     */
    @POST("mobile/v23/listings/{listingNumber}/leads")
    fun logListingLead(
        @Path("listingNumber") listingNumber: String,
        @Body logLeadRequest: LogLeadRequest
    ): Single<GoogleAnalyticsV4>

    /**
     * Returns a ListingSummaryResponse rather than the full ListingResponse that getListing gives
     * for a reference.
     */
    @GET("mobile/v23/listings/{reference}/offPortal")
    fun getOffPortalListing(
        @Path("reference") reference: String,
        @Query("searchField") searchField: ListingSearchField?
    ): Single<ListingSummaryResponse>
}

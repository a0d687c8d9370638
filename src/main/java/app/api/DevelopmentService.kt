/*
 * Wraps the development endpoints. Keyword-criteria and polygon searches return paged
 * DevelopmentResults, while the summary, detail, report, contact and lead calls act on one
 * development. The summary lookup is keyed by a listing number string, whereas every other
 * single-development call uses the Int developmentId. Nullable query arguments are optional
 * because Retrofit leaves a parameter out when its value is null. Each method returns a cold
 * Single, so the request is made on subscription.
 */
package app.api

import com.seltazo.core.restservice.model.ContactMessage
import com.seltazo.core.restservice.model.DevelopmentCriteria
import com.seltazo.core.restservice.model.DevelopmentLeadType
import com.seltazo.core.restservice.model.DevelopmentPolygonCriteria
import com.seltazo.core.restservice.model.DevelopmentResponse
import com.seltazo.core.restservice.model.DevelopmentResults
import com.seltazo.core.restservice.model.DevelopmentSummaryResponse
import com.seltazo.core.restservice.model.GoogleAnalyticsV4
import com.seltazo.core.restservice.model.ListingType
import com.seltazo.core.restservice.model.LogListingViewsReportType
import com.seltazo.core.restservice.model.PromotedListingType
import com.seltazo.core.restservice.model.ReportDevelopment
import com.seltazo.core.restservice.model.ReportDevelopmentResponse
import com.seltazo.core.restservice.model.UserResult
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DevelopmentService {
    /**
     * The listing number is percent-encoded into the path, and a null developmentContextFilter
     * leaves the filter parameter out.
     */
    @GET("mobile/v23/developments/{listingNumber}/summary")
    fun getDevelopmentSummary(
        @Path("listingNumber") listingNumber: String,
        @Query("developmentContextFilter") developmentContextFilter: ListingType?
    ): Single<DevelopmentSummaryResponse>

    @POST("mobile/v23/developments/{developmentId}/report")
    fun reportDevelopment(
        @Path("developmentId") developmentId: Int,
        @Body reportDevelopment: ReportDevelopment
    ): Single<ReportDevelopmentResponse>

    /**
     * Uses the same query parameters as searchDevelopments, but the area comes from the polygon
     * criteria body. A null developmentStart, developmentCount or listingTypeFilter is omitted
     * from the URL.
     */
    @POST("mobile/v23/developments/polygon")
    fun searchDevelopmentsByPolygon(
        @Query("developmentStart") developmentStart: Int?,
        @Query("developmentCount") developmentCount: Int?,
        @Query("listingTypeFilter") listingTypeFilter: ListingType?,
        @Body developmentPolygonCriteria: DevelopmentPolygonCriteria
    ): Single<DevelopmentResults>

    @POST("mobile/v23/developments/{developmentId}/contact")
    fun contactDevelopment(
        @Path("developmentId") developmentId: Int,
        @Body contactMessage: ContactMessage
    ): Single<UserResult>

    /**
     * These query names are capitalised differently from developmentContextFilter, and the server
     * receives them exactly as written, so editing a literal changes the request. A null value for
     * any of them leaves that parameter off.
     */
    @GET("mobile/v23/developments/{developmentId}")
    fun getDevelopment(
        @Path("developmentId") developmentId: Int,
        @Query("PromotedListingType") promotedListingType: PromotedListingType?,
        @Query("LogListingViewsReportType") logListingViewsReportType: LogListingViewsReportType?,
        @Query("ShouldLog") shouldLog: Boolean?,
        @Query("UserId") userId: Int?,
        @Query("DevelopmentLeadContext") developmentLeadContext: ListingType?,
        @Query("developmentContextFilter") developmentContextFilter: ListingType?
    ): Single<DevelopmentResponse>

    /**
     * Sends no body: the lead details travel only as query parameters, and each one is dropped
     * when null.
     */
    @POST("mobile/v23/developments/{developmentId}/leads")
    fun logDevelopmentLead(
        @Path("developmentId") developmentId: Int,
        @Query("leadType") leadType: DevelopmentLeadType?,
        @Query("leadContext") leadContext: ListingType?,
        @Query("userId") userId: Int?
    ): Single<GoogleAnalyticsV4>

    /**
     * The criteria travel in the request body, while the paging values and the listing type filter
     * are query parameters.
     */
    @POST("mobile/v23/developments")
    fun searchDevelopments(
        @Query("developmentStart") developmentStart: Int?,
        @Query("developmentCount") developmentCount: Int?,
        @Query("listingTypeFilter") listingTypeFilter: ListingType?,
        @Body developmentCriteria: DevelopmentCriteria
    ): Single<DevelopmentResults>
}

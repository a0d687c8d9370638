/*
 * Sends the app's REST requests through one class. Each public method gets an ApiClient from a
 * private factory and asks it for a service interface. It then forwards its arguments, often after
 * copying lists with toMutableList or asserting nullable values, and turns the service's reactive
 * result into an Observable. The two device-registration methods instead return the service's
 * Completable unchanged. The only state kept is the ServiceConfig, which both factories read and
 * getUserInfo also reads for the app version. No public method calls another, so callers can use
 * them in any order.
 */
package com.seltazo.core.restservice

import app.api.AgencyService
import app.api.AliasService
import app.api.BondCalculationService
import app.api.CityService
import app.api.ContactUsService
import app.api.DevelopmentService
import app.api.HomeFeedService
import app.api.InitializationService
import app.api.ListingService
import app.api.MapPinService
import app.api.MapsService
import app.api.ProvinceService
import app.api.RouteService
import app.api.SearchAreaService
import app.api.SuburbService
import app.api.SuggestedAreaService
import app.api.TravelTimeService
import app.api.UserApi
import app.api.UserDeviceService
import app.data.AppSessionObserver
import app.network.AuthRequestInterceptor
import app.network.RequestInterceptor
import app.prefs.PreferenceSettings
import com.seltazo.core.restservice.model.*
import com.seltazo.core.restservice.model.ActiveUserRequest
import com.seltazo.core.restservice.model.AreaInformationRequest
import com.seltazo.core.restservice.model.AreaType
import com.seltazo.core.restservice.model.Comments
import com.seltazo.core.restservice.model.ContactMessage
import com.seltazo.core.restservice.model.ContactMessageType
import com.seltazo.core.restservice.model.ContactUsRequest
import com.seltazo.core.restservice.model.DevelopmentCriteria
import com.seltazo.core.restservice.model.DevelopmentLeadType
import com.seltazo.core.restservice.model.DevelopmentPolygonCriteria
import com.seltazo.core.restservice.model.GeoLatLong
import com.seltazo.core.restservice.model.LeadType
import com.seltazo.core.restservice.model.ListingCriteria
import com.seltazo.core.restservice.model.ListingPolygonCriteria
import com.seltazo.core.restservice.model.ListingSearchField
import com.seltazo.core.restservice.model.ListingType
import com.seltazo.core.restservice.model.LogLeadRequest
import com.seltazo.core.restservice.model.LogViewDetail
import com.seltazo.core.restservice.model.PasswordChange
import com.seltazo.core.restservice.model.PushDeviceType
import com.seltazo.core.restservice.model.RegisterUser
import com.seltazo.core.restservice.model.ReportDevelopment
import com.seltazo.core.restservice.model.ReportListingReasonType
import com.seltazo.core.restservice.model.ReportListingReporterType
import com.seltazo.core.restservice.model.ReportListingRequest
import com.seltazo.core.restservice.model.ResetUserPassword
import com.seltazo.core.restservice.model.RouteInformationRequest
import com.seltazo.core.restservice.model.SuggestionType
import com.seltazo.core.restservice.model.TravelTimeRequest
import com.seltazo.core.restservice.model.UserAlert
import com.seltazo.core.restservice.model.UserPassword
import com.seltazo.core.restservice.model.UserProfileDetails
import com.seltazo.core.restservice.model.UserStatusRequest
import com.seltazo.core.restservice.model.custom.Region
import com.seltazo.core.utilities.JsonKeyFormatter
import io.reactivex.Completable
import io.reactivex.Observable
import org.threeten.bp.OffsetDateTime

/**
 * Every call builds a new ApiClient from this configuration, so no client state is shared between
 * requests. The default reads its endpoint from PreferenceSettings when the client is constructed.
 * Each method returns an Observable of its service's response type. Nullable parameters asserted
 * with !! throw NullPointerException from the method itself while the request is being built,
 * before any Observable exists, so an onError handler never sees them.
 */
class RestServiceClient(private val restServiceConfiguration: ServiceConfig = RestEndpoint.fromPreferences(PreferenceSettings())) {

    /**
     * Builds the client used by every method except getUserInfo, pairing the configuration with a
     * plain RequestInterceptor.
     */
    private fun createClient(): ApiClient {
        return ApiClient.getInstance(restServiceConfiguration, RequestInterceptor())
    }

    /**
     * Pairs the same configuration with AuthRequestInterceptor. Only getUserInfo uses this client.
     */
    private fun createAuthClient(): ApiClient {
        return ApiClient.getInstance(restServiceConfiguration, AuthRequestInterceptor())
    }

    /**
     * Fetches the initialization data from InitializationService and adapts the result with
     * toObservable so it fits the Observable return type.
     */
    fun getSummary(): Observable<InitializationData> {
        return createClient().createService(InitializationService::class.java)
                .getInitializationData()
                .toObservable()
    }

    /**
     * Asks ListingService only for a count of listings matching the criteria, not for the listings
     * themselves.
     */
    fun searchListings(searchCriteria: ListingCriteria): Observable<ListingsCountResponse> {
        return createClient().createService(ListingService::class.java)
                .countListings(searchCriteria)
                .toObservable()
    }

    /**
     * Polygon form of the count request: the criteria carry an area shape instead of named areas.
     */
    fun searchListingsByPolygon(searchCriteria: ListingPolygonCriteria): Observable<ListingsCountResponse> {
        return createClient().createService(ListingService::class.java)
                .countListingsByPolygon(searchCriteria)
                .toObservable()
    }

    /**
     * Requests clustered listing pins from MapPinService. The four numeric and flag values go
     * first, in this order, and criteria is asserted non-null last.
     */
    fun searchListingsByPolygonWithRadius(criteria: ListingPolygonCriteria?, radius: Float, clusterZoom: Int, maxWidth: Int, maxHeight: Boolean): Observable<ListingMapPinResult> {
        return createClient().createService(MapPinService::class.java)
                .getListingMapPins(radius, clusterZoom, maxWidth, maxHeight, criteria!!)
                .toObservable()
    }


    /**
     * Passes page and pageSize through unchanged ahead of the criteria, so the paging base the
     * server expects also applies to callers.
     */
    fun searchListingsPage(searchCriteria: ListingCriteria, page: Int, pageSize: Int): Observable<ListingResults> {
        return createClient().createService(ListingService::class.java)
                .searchListings(page, pageSize, searchCriteria)
                .toObservable()
    }

    /**
     * Sends a fixed true flag with a mutable copy of the ids. A null list throws before the
     * request is built.
     */
    fun getListingsByIds(listingIds: List<String>?): Observable<ListingSummariesResponse> {
        return createClient().createService(ListingService::class.java)
                .getListingSummaries(true, listingIds!!.toMutableList())
                .toObservable()
    }

    /**
     * Sends a mutable copy of the listing numbers to getListingGroup. A null list throws
     * NullPointerException at the assertion.
     */
    fun getListingsByNumbers(listingNumbers: List<String>?): Observable<ListingSummariesResponse> {
        return createClient().createService(ListingService::class.java)
                .getListingGroup(listingNumbers!!.toMutableList())
                .toObservable()
    }

    /**
     * Same paging as searchListingsPage, but the criteria describe a polygon and must not be null.
     */
    fun searchPolygonPage(criteria: ListingPolygonCriteria?, page: Int, pageSize: Int): Observable<ListingResults> {
        return createClient().createService(ListingService::class.java)
                .searchListingsByPolygon(page, pageSize, criteria!!)
                .toObservable()
    }

    /**
     * Asks MapPinService for details of both listing pins and development pins in one request.
     * Either list may be empty.
     */
    fun getListingsAndDevelopments(listingNumbers: ArrayList<String>, developmentIds: ArrayList<Int>): Observable<MapPinsResponse> {
        return createClient().createService(MapPinService::class.java)
                .getMapPinDetails(listingNumbers, developmentIds)
                .toObservable()
    }

    /**
     * Turns a 1-based page into an item offset: page 3 with pageSize 20 gives (3 - 1) * 20 = 40.
     * Page 1 gives 0, and page 0 gives a negative offset of -20.
     */
    fun getPagedListings(page: Int, pageSize: Int): Observable<NotificationResult> {
        return createClient().createService(HomeFeedService::class.java)
                .getNotificationsWithCount(((page - 1) * pageSize), pageSize)
                .toObservable()
    }

    /**
     * Looks up one listing through getOffPortalListing. The id is required, and field may be null
     * to use the service's default.
     */
    fun searchListingsByField(id: String?, field: ListingSearchField?): Observable<ListingSummaryResponse> {
        return createClient().createService(ListingService::class.java)
                .getOffPortalListing(id!!, field)
                .toObservable()
    }

    /**
     * Calls ProvinceService.getProvinces with a mutable copy of the ids and the flag, and returns
     * a ProvincesResponse.
     */
    fun getListingsByNumbersFlagged(ids: List<Int>?, flag: Boolean): Observable<ProvincesResponse> {
        return createClient().createService(ProvinceService::class.java)
                .getProvinces(ids!!.toMutableList(), flag)
                .toObservable()
    }

    /**
     * Wraps the required route string in a RouteInformationRequest before posting it to
     * RouteService.
     */
    fun getRouteInformation(route: String?): Observable<RouteInformationResponse> {
        return createClient().createService(RouteService::class.java)
                .getRouteInformation(RouteInformationRequest(route!!))
                .toObservable()
    }

    /**
     * Gets search-area suggestions for a polygon at the given map zoom. The zoom goes first and
     * the criteria must be non-null.
     */
    fun getPolygonSuggestions(criteria: ListingPolygonCriteria?, zoom: Float): Observable<SearchAreasResponse> {
        return createClient().createService(SearchAreaService::class.java)
                .getPolygonSearchAreas(zoom, criteria!!)
                .toObservable()
    }

    /**
     * Calls SuburbService.getSuburb with the id and returns a SuburbResponse.
     */
    fun getListingById(id: Int): Observable<SuburbResponse> {
        return createClient().createService(SuburbService::class.java)
                .getSuburb(id)
                .toObservable()
    }

    /**
     * Calls SuburbService.getSuburbsWithCount, putting the flag ahead of the criteria.
     */
    fun getListingsWithFlag(searchCriteria: ListingCriteria, flag: Boolean): Observable<SuburbsWithCountResponse> {
        return createClient().createService(SuburbService::class.java)
                .getSuburbsWithCount(flag, searchCriteria)
                .toObservable()
    }

    /**
     * Copies origin and destination into new GeoLatLong objects holding only latitude and
     * longitude. Null waypoints become an empty ArrayList, so the request always carries a list.
     */
    fun getTravelTime(origin: GeoLatLong, destination: GeoLatLong, waypoints: List<GeoLatLong>?, departureDateTime: OffsetDateTime): Observable<TravelTimeResponse> {
        return createClient().createService(TravelTimeService::class.java)
                .getTravelTime(TravelTimeRequest(GeoLatLong(origin.latitude,origin.longitude), GeoLatLong (destination.latitude, destination.longitude), departureDateTime, waypoints?.toMutableList() ?: ArrayList()))
                .toObservable()
    }

    /**
     * Reads the signed-in user's profile through UserApi.
     */
    fun getProfileDetails(): Observable<UserProfileDetailsResponse> {
        return createClient().createService(UserApi::class.java)
                .getProfileDetails()
                .toObservable()
    }

    /**
     * Both paging values may be null and are forwarded as is to getEnquiryDetails.
     */
    fun getLocations(pageNo: Int?, pageSize: Int?): Observable<UserEnquiryDetailsResponse> {
        return createClient().createService(UserApi::class.java)
                .getEnquiryDetails(pageNo, pageSize)
                .toObservable()
    }

    /**
     * Calls UserApi.getFavourites and returns a UserFavouritesResponse.
     */
    fun getUserAlerts(): Observable<UserFavouritesResponse> {
        return createClient().createService(UserApi::class.java)
                .getFavourites()
                .toObservable()
    }

    /**
     * pageSize is passed before the page number here, the reverse of the order in the listing
     * search methods.
     */
    fun getNotifications(pageSize: Int, selectedPageNumber: Int): Observable<UserFavouriteDetailsResponse> {
        return createClient().createService(UserApi::class.java)
                .getFavouriteDetails(pageSize, selectedPageNumber)
                .toObservable()
    }

    /**
     * Checks whether this app version has expired, sending the configured version and the
     * session's token. When AppSessionObserver holds no token, a fixed literal is sent instead, so
     * the parameter is never null.
     */
    fun getUserInfo(): Observable<AppExpired> {
        return createAuthClient().createService(InitializationService::class.java)
                .getAppVersionExpired(restServiceConfiguration.version, AppSessionObserver.getInstance().userToken
                        ?: "000000000000000000000000")
                .toObservable()
    }

    /**
     * Wraps the required status string in a UserStatusRequest and returns the server's UserStatus.
     */
    fun updateUserStatus(status: String?): Observable<UserStatus> {
        return createClient().createService(UserApi::class.java)
                .getUserStatus(UserStatusRequest(status!!))
                .toObservable()
    }

    /**
     * Logs a lead against a development. Only developmentId is required, and the other three
     * values may be null when forwarded.
     */
    fun getDevelopmentLeads(developmentId: Int?, leadType: DevelopmentLeadType?, listingType: ListingType?, userLeadType: Int?): Observable<GoogleAnalyticsV4> {
        return createClient().createService(DevelopmentService::class.java)
                .logDevelopmentLead(developmentId!!, leadType, listingType, userLeadType)
                .toObservable()
    }

    /**
     * An empty comments string becomes null before being sent, so "" and null produce the same
     * request, while whitespace-only text is kept. The listing number and lead context must not be
     * null.
     */
    fun logLead(listingNumber: String?, leadType: LeadType?, userId: String?, comments: String?, citizenEmail: String?, citizenPhone: String?, listingLeadContext: LogViewDetail?): Observable<GoogleAnalyticsV4> {
        return createClient().createService(ListingService::class.java)
                .logListingLead(listingNumber!!, LogLeadRequest(leadType, userId, if (comments == "") null else comments, citizenEmail, citizenPhone, listingLeadContext!!))
                .toObservable()
    }

    /**
     * Logs a listing view with a fixed true flag. The listing number and view context are
     * required, while listingType may be null.
     */
    fun logListingView(listingNumber: String?, listingType: Int?, listingViewContext: LogViewDetail?): Observable<GoogleAnalyticsV4> {

        return createClient().createService(ListingService::class.java)
                .logListingViews(listingNumber!!, listingType, true, listingViewContext!!)
                .toObservable()
    }

    /**
     * Sends the token to activateUser as given, including null, with no assertion.
     */
    fun markUserActive(userToken: String?): Observable<GoogleAnalyticsV4> {
        return createClient().createService(UserApi::class.java)
                .activateUser(ActiveUserRequest(userToken))
                .toObservable()
    }

    /**
     * Calls HomeFeedService.markAllNotificationsRead and takes no arguments.
     */
    fun getListingTotals(): Observable<GoogleAnalyticsV4> {
        return createClient().createService(HomeFeedService::class.java)
                .markAllNotificationsRead()
                .toObservable()
    }

    /**
     * Posts the alert to addUserAlert. A null alert throws before any request is made.
     */
    fun saveUserAlert(searchArea: UserAlert?): Observable<AddAlertResponse> {
        return createClient().createService(UserApi::class.java).addUserAlert(searchArea!!)
                .toObservable()
    }

    /**
     * Turns each Number into a Long before sending it to HomeFeedService.getNotifications. A
     * Double 3.9 becomes 3, because toLong truncates.
     */
    fun markNotificationsRead(notificationID: List<Number>): Observable<GoogleAnalyticsV4> {
        return createClient().createService(HomeFeedService::class.java).getNotifications(notificationID.map { it.toLong() }.toMutableList())
                .toObservable()
    }

    /**
     * Calls UserApi.addUserFavourite with the required id and a type id that may be null.
     */
    fun fetchUserAlerts(id: String?, typeId: Int?): Observable<AddFavouriteResponse> {
        return createClient().createService(UserApi::class.java).addUserFavourite(id!!, typeId)
                .toObservable()
    }

    /**
     * Sends the id to HomeFeedService.markNotificationUnread.
     */
    fun getLeadById(leadId: Long): Observable<GoogleAnalyticsV4> {
        return createClient().createService(HomeFeedService::class.java).markNotificationUnread(leadId)
                .toObservable()
    }

    /**
     * Sends the required PasswordChange to UserApi.changePassword.
     */
    fun changePassword(passwordChange: PasswordChange?): Observable<UserUpdateResult> {
        return createClient().createService(UserApi::class.java).changePassword(passwordChange!!)
                .toObservable()
    }

    /**
     * Registers the token with a fixed Android device type and null for the third argument. The
     * Completable is returned without conversion.
     */
    fun registerPushDevice(fcmToken: String): Completable {
        return createClient()
                .createService(UserDeviceService::class.java)
                .registerFcmDevice(fcmToken, PushDeviceType.Android, null)
    }

    /**
     * Both email and password are asserted and wrapped in a RegisterUser body.
     */
    fun registerUser(email: String?, password: String?): Observable<UserUpdateResult> {
        return createClient().createService(UserApi::class.java)
                .registerUser(RegisterUser(email!!, password!!))
                .toObservable()
    }

    /**
     * Calls the two-argument removeFavourite, where the first value is required and the id may be
     * null.
     */
    fun updateUserSettings(area: String?, id: Int?): Observable<GoogleAnalyticsV4> {
        return createClient().createService(UserApi::class.java).removeFavourite(area!!, id)
                .toObservable()
    }


    /**
     * Calls UserApi.deleteUserAlerts with no arguments.
     */
    fun getUserSettings(): Observable<GoogleAnalyticsV4> {
        return createClient().createService(UserApi::class.java).deleteUserAlerts()
                .toObservable()
    }

    /**
     * Name and phone number are asserted, while emailAddress is already non-null by type. All
     * three go into a ReportDevelopment body for the given development.
     */
    fun reportDevelopment(developmentId: Int?, name: String?, phoneNumber: String?, emailAddress: String): Observable<ReportDevelopmentResponse> {
        return createClient().createService(DevelopmentService::class.java)
                .reportDevelopment(developmentId!!, ReportDevelopment(name!!, phoneNumber!!, emailAddress))
                .toObservable()
    }

    /**
     * Calls UserApi.deleteUser for the current session's user.
     */
    fun getSavedListings(): Observable<GoogleAnalyticsV4> {
        return createClient().createService(UserApi::class.java).deleteUser()
                .toObservable()
    }

    /**
     * Name, email, message and listing number are asserted. Null uploadPaths stays null in the
     * request instead of becoming an empty list, unlike the waypoints in getTravelTime.
     */
    fun reportListing(listingNumber: String?, listingReportType: ReportListingReasonType?, name: String?, email: String?, message: String?, reporterType: ReportListingReporterType, uploadPaths: List<String>?): Observable<ReportListingResponse> {
        return createClient().createService(ListingService::class.java).reportListing(listingNumber!!, ReportListingRequest(reporterType, listingReportType, name!!, email!!, message!!, uploadPaths?.toMutableList()))
                .toObservable()
    }

    /**
     * Sends the id to UserApi.deleteUserAlert.
     */
    fun getAlertById(id: Int): Observable<GoogleAnalyticsV4> {
        return createClient().createService(UserApi::class.java).deleteUserAlert(id)
                .toObservable()
    }

    /**
     * Wraps the required email in a ResetUserPassword body.
     */
    fun resetPassword(email: String?): Observable<GoogleAnalyticsV4> {
        return createClient().createService(UserApi::class.java).resetPassword(ResetUserPassword(email!!))
                .toObservable()
    }

    /**
     * Fetches an agency by id from AgencyService.
     */
    fun getAgentById(id: Int): Observable<AgencyResponse> {
        return createClient().createService(AgencyService::class.java).getAgency(id)
                .toObservable()
    }

    /**
     * Wraps the message in Comments unchanged, null included, and posts it as a comment on an
     * enquiry.
     */
    fun addComment(id: Int, message: String?): Observable<GoogleAnalyticsV4> {
        return createClient().createService(UserApi::class.java).addEnquiryComment(id, Comments(message))
                .toObservable()
    }

    /**
     * The id list must be non-null and is sent as the given ArrayList, not copied.
     */
    fun getBulkListings(ids: ArrayList<Int>?, flag: Boolean): Observable<AliasesResponse> {
        return createClient().createService(AliasService::class.java).getAliases(ids!!, flag)
                .toObservable()
    }

    /**
     * Posts a favourite comment after passing the text through JsonKeyFormatter.ensureQuoted,
     * unlike addComment, which sends its text raw.
     */
    fun addSanitizedComment(id: Int, comment: String): Observable<GoogleAnalyticsV4> {
        return createClient().createService(UserApi::class.java).addFavouriteComment(id, Comments(JsonKeyFormatter.ensureQuoted(comment)))
                .toObservable()
    }

    /**
     * The area id is required, and areaType may be null when sent to getIdTypeToArea.
     */
    fun getAreaDetails(areaId: Int?, areaType: AreaType?): Observable<AreaInformationResponse> {
        return createClient().createService(MapsService::class.java).getIdTypeToArea(areaId!!, areaType)
                .toObservable()
    }

    /**
     * Sends the required query together with the listing criteria to get area suggestions with
     * counts.
     */
    fun searchListingsByQuery(listingCriteria: ListingCriteria, query: String?): Observable<AreaSuggestionsWithCountResponse> {
        return createClient().createService(SuggestedAreaService::class.java)
                .getAreaSuggestionsWithCount(query!!, listingCriteria)
                .toObservable()
    }

    /**
     * Latitude and longitude are asserted, while zoom may be null when forwarded to
     * getPointZoomToArea.
     */
    fun getNearbyAreas(lat: Double?, lng: Double?, zoom: Double?): Observable<MultipleAreaInformationResponse> {
        return createClient().createService(MapsService::class.java).getPointZoomToArea(lat!!, lng!!, zoom)
                .toObservable()
    }

    /**
     * Routes by message type. Only ContactMessageType.Listing goes to ListingService with the
     * string id. Every other case, a null message included, goes to DevelopmentService, where the
     * id is parsed with toInt: "123" becomes 123, "abc" throws NumberFormatException, and null
     * throws at the assertion.
     */
    fun sendContactMessage(entityId: String?, contactMessage: ContactMessage?): Observable<UserResult> {
        if (contactMessage?.contactMessageType == ContactMessageType.Listing) {
            return createClient().createService(ListingService::class.java).contactListing(entityId!!, contactMessage)
                    .toObservable()
        } else {
            return createClient().createService(DevelopmentService::class.java).contactDevelopment(entityId?.toInt()!!, contactMessage!!)
                    .toObservable()
        }
    }

    /**
     * Fetches the zoom levels from MapsService as a list.
     */
    fun getAreaList(): Observable<List<ZoomLevel>> {
        return createClient().createService(MapsService::class.java).getZoomLevels()
                .toObservable()
    }

    /**
     * Posts the ContactUsRequest to ContactUsService unchanged.
     */
    fun sendContactUs(request: ContactUsRequest): Observable<ContactUsResponse> {
        return createClient().createService(ContactUsService::class.java)
                .contactUs(request)
                .toObservable()
    }

    /**
     * Unpacks the Region's five id groups in a fixed order: suburb, city, country, province,
     * alias.
     */
    fun getRegionListings(region: Region): Observable<SearchAreasResponse> {
        return createClient().createService(SearchAreaService::class.java)
                .getRegionSearchAreas(region.suburbIds, region.cityIds, region.countryIds, region.provinceIds, region.aliasIds)
                .toObservable()
    }

    /**
     * Sends the whole alert list in one syncAlerts call, as a mutable copy.
     */
    fun updateUserAlerts(userAlerts: List<UserAlert>): Observable<UserAlertsResponse> {
        return createClient().createService(UserApi::class.java).syncAlerts(userAlerts.toMutableList())
                .toObservable()
    }

    /**
     * Resolves many area requests in one call to getMultipleAreas.
     */
    fun getAreasForRequests(requests: List<AreaInformationRequest>): Observable<MultipleAreaInformationResponse> {
        return createClient().createService(MapsService::class.java)
                .getMultipleAreas(requests.toMutableList())
                .toObservable()
    }

    /**
     * Calls the one-argument removeFavourite overload with the required email.
     */
    fun getUserByEmail(userEmail: String?) : Observable<GoogleAnalyticsV4> {
        return createClient().createService(UserApi::class.java).removeFavourite(userEmail!!)
                .toObservable()
    }

    /**
     * Like getAreasForRequests, but sends the zoom ahead of the requests to
     * getMultipleAreasByZoom.
     */
    fun getAreasNearby(requests: List<AreaInformationRequest>, zoom: Double): Observable<MultipleAreaInformationResponse> {
        return createClient().createService(MapsService::class.java)
                .getMultipleAreasByZoom(zoom, requests.toMutableList())
                .toObservable()
    }

    /**
     * Forwards since, which may be null, to BondCalculationService.getBondCalculationData.
     */
    fun getLeadsSince(since: OffsetDateTime?): Observable<BondCalculationResponse> {
        return createClient().createService(BondCalculationService::class.java)
            .getBondCalculationData(since)
            .toObservable()
    }

    /**
     * Searches areas by the required query with a fixed false flag.
     */
    fun getSuggestions(query: String?): Observable<SearchAreasResponse> {
        return createClient()
                .createService(SearchAreaService::class.java)
                .searchAreas(query!!, false)
                .toObservable()
    }

    /**
     * Unpacks LogViewDetail into separate parameters. developmentLeadContext must be non-null, and
     * type is passed last.
     */
    fun logDevelopmentView(developmentId: Int, type: ListingType?, logViewDetail: LogViewDetail): Observable<DevelopmentResponse> {
        return createClient().createService(DevelopmentService::class.java)
                .getDevelopment(developmentId,
                        logViewDetail.promotedListingType, logViewDetail.logListingViewsReportType, logViewDetail.shouldLog, logViewDetail.userId, logViewDetail.developmentLeadContext!!,type)
                .toObservable()
    }

    fun getSuggestionsForType(id: Int, suggestionType: SuggestionType?, searchCriteria: ListingCriteria): Observable<SearchAreasResponse> {
        return createClient().createService(SearchAreaService::class.java)
                .getSearchAreasForArea(id, suggestionType, searchCriteria)
                .toObservable()
    }

    /**
     * Fetches a development summary using the required id string and a type that may be null.
     */
    fun getDevelopmentsByName(id: String?, type: ListingType?): Observable<DevelopmentSummaryResponse> {
        return createClient().createService(DevelopmentService::class.java)
                .getDevelopmentSummary(id!!, type)
                .toObservable()
    }

    /**
     * Fetches a city by id from CityService.
     */
    fun getDevelopmentById(id: Int): Observable<CityResponse> {
        return createClient().createService(CityService::class.java).getCity(id).toObservable()
    }

    /**
     * Fetches one listing and passes the LogViewDetail fields along. resultsSearchType sits second
     * among the optional values, and developmentLeadContext is asserted.
     */
    fun logListingSearch(listingNumber: String, resultsSearchType: ListingSearchField?, logViewDetail: LogViewDetail): Observable<ListingResponse> {
        return createClient().createService(ListingService::class.java)
                .getListing(listingNumber,
                        logViewDetail.promotedListingType,
                        resultsSearchType,
                        logViewDetail.logListingViewsReportType,
                        logViewDetail.shouldLog,
                        logViewDetail.userId,
                        logViewDetail.developmentLeadContext!!)
                .toObservable()
    }

    /**
     * The parameter named it is asserted and sent with a fixed false flag to
     * getDevelopmentAndAreaSuggestions.
     */
    fun getListingsByAgent(it: String?): Observable<DevelopmentAndAreaSuggestionsResponse> {
        return createClient().createService(SuggestedAreaService::class.java).getDevelopmentAndAreaSuggestions(it!!, false)
                .toObservable()
    }

    /**
     * Removes the token's registration and returns the service's Completable directly.
     */
    fun unregisterPushDevice(fcmToken: String): Completable {
        return createClient().createService(UserDeviceService::class.java).unregisterFcmDevice(fcmToken)
    }

    /**
     * Development counterpart of searchListingsByPolygonWithRadius: four values first, then
     * asserted criteria.
     */
    fun searchDevelopmentsInPolygon(criteria: DevelopmentPolygonCriteria?, zoom: Float, pinTail: Int, maxWidth: Int, maxHeight: Boolean): Observable<DevelopmentMapPinResult> {
        return createClient().createService(MapPinService::class.java)
                .getDevelopmentMapPins(zoom, pinTail, maxWidth, maxHeight, criteria!!)
                .toObservable()
    }

    /**
     * Passes the asserted alert to UserApi.updateUserAlert.
     */
    fun deleteUserAlert(userAlertId: UserAlert?): Observable<GoogleAnalyticsV4> {
        return createClient().createService(UserApi::class.java).updateUserAlert(userAlertId!!)
                .toObservable()
    }

    /**
     * Sends page, pageSize and type ahead of the criteria. type may be null.
     */
    fun searchDevelopments(developmentCriteria: DevelopmentCriteria, type: ListingType?, page: Int, pageSize: Int): Observable<DevelopmentResults> {
        return createClient().createService(DevelopmentService::class.java)
                .searchDevelopments(page, pageSize, type, developmentCriteria)
                .toObservable()
    }

    /**
     * Sends the asserted profile to updateProfileDetails.
     */
    fun updateUserProfile(userProfile: UserProfileDetails?): Observable<UserResult> {
        return createClient().createService(UserApi::class.java).updateProfileDetails(userProfile!!)
                .toObservable()
    }

    /**
     * Polygon variant of searchDevelopments, which additionally requires non-null criteria.
     */
    fun getDevelopmentPolygonPage(criteria: DevelopmentPolygonCriteria?, type: ListingType?, page: Int, pageSize: Int): Observable<DevelopmentResults> {
        return createClient().createService(DevelopmentService::class.java)
                .searchDevelopmentsByPolygon(page, pageSize, type, criteria!!)
                .toObservable()
    }

    /**
     * Sends the asserted UserPassword to updateProfilePassword.
     */
    fun updatePassword(password: UserPassword?): Observable<UserUpdateResult> {
        return createClient().createService(UserApi::class.java).updateProfilePassword(password!!)
                .toObservable()
    }

    /**
     * Emits the single Int returned by HomeFeedService.getUndeliveredCount.
     */
    fun getDevelopmentTotals(): Observable<Int> {
        return createClient().createService(HomeFeedService::class.java).getUndeliveredCount()
                .toObservable()
    }

    /**
     * Fetches HeroImages from InitializationService.getHeroImages.
     */
    fun getUserNotifications(): Observable<HeroImages> {
        return createClient().createService(InitializationService::class.java).getHeroImages()
                .toObservable()
    }
}

/*
 * Turns the app's property, search, user, favourite and logging operations into RestServiceClient
 * requests. Most PropertyApi methods convert their arguments with SearchCriteriaMapper, EnumMapper
 * or TextFormatter, make one client call, and map the response through a mapper class into an
 * Observable. fetchListingsBatch and fetchPropertyType chain a second request through
 * searchAreasForCriteria and rewrite the returned criteria's search areas in place. fetchRange
 * chooses between the server and favourites kept in dalService, depending on the session's login
 * state. Arguments are converted when a method is called, so a failing cast or non-null assertion
 * throws to the caller instead of arriving as an Observable error.
 */
package com.seltazo.core.restservice

import androidx.collection.SparseArrayCompat

import app.localstore.DalService
import app.localstore.LocalDataSource
import app.config.RemoteConfigProvider
import app.mapping.AliasesResponseMapper
import app.mapping.AppExpiredMapper
import app.mapping.UserFavouritesMapper2
import app.mapping.AreaInformationMapper
import app.mapping.UserUpdateResultMapper
import app.mapping.CityResponseMapper
import app.mapping.ContactMessageMapper
import app.mapping.DevelopmentAndAreaSuggestionsMapper
import app.mapping.DevelopmentMapPinMapper
import app.mapping.DevelopmentSearchResultMapper
import app.mapping.DevelopmentResultsMapper
import app.mapping.DevelopmentMapper
import app.mapping.EnumMapper
import app.mapping.GoogleAnalyticsMapper
import app.mapping.InitializationDataMapper
import app.mapping.BondCalculationMapper
import app.mapping.ListingMapPinResultMapper
import app.mapping.ListingNotAvailableMapper
import app.mapping.AreaSuggestionsMapper
import app.mapping.NotificationResultMapper
import app.mapping.ListingResultsMapper
import app.mapping.SuburbsWithCountMapper
import app.mapping.ListingSummariesMapper
import app.mapping.ListingMapper
import app.mapping.ListingSummariesWithFavouritesMapper
import app.mapping.MapPinSearchResultMapper
import app.mapping.MapPinsMapper
import app.mapping.SearchAreasMapper2
import app.mapping.MultipleAreaInformationMapper
import app.mapping.ProvinceResponseMapper
import app.mapping.ReportDevelopmentMapper
import app.mapping.ReportListingMapper
import app.mapping.SearchCriteriaMapper
import app.mapping.RouteInformationMapper
import app.mapping.SearchAreasMapper
import app.mapping.SuburbResponseMapper
import app.mapping.TravelTimeMapper
import app.mapping.AgencyMapper
import app.mapping.UserAlertsResponseMapper
import app.mapping.UserDetailsMapper
import app.mapping.UserEnquiryDetailsMapper
import app.mapping.UserFavouriteDetailsMapper
import app.mapping.UserFavouritesMapper
import app.mapping.AddFavouriteResponseMapper
import app.mapping.UserResultMapper
import app.mapping.ModelCodeMapper
import app.mapping.UserStatusMapper
import app.mapping.ZoomLevelListMapper
import app.network.PropertyApi
import app.data.AppSessionObserver

import com.seltazo.core.exceptions.BadRequestException
import com.seltazo.core.models.ContactUs
import com.seltazo.core.models.ContactUsResponse
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.LogView
import com.seltazo.core.models.ReportDevelopment
import com.seltazo.core.models.SavedSearch
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.UserAlertsResult
import com.seltazo.core.models.UserFavouriteSummary
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.models.authentication.UserRegistrationDetails
import com.seltazo.core.models.development.DevelopmentContactMessage
import com.seltazo.core.models.listing.BaseListingMessage
import com.seltazo.core.models.listing.ReportListing
import com.seltazo.core.models.map.AreaInformationRequest
import com.seltazo.core.models.map.IListingMapPin
import com.seltazo.core.models.map.MapBounds
import com.seltazo.core.models.map.SearchPolygon
import com.seltazo.core.models.routeInformation.RouteInformation
import com.seltazo.core.models.user.UserDetails
import com.seltazo.core.restservice.model.AddAlertResponse
import com.seltazo.core.restservice.model.AddAlertResult
import com.seltazo.core.restservice.model.HeroImages
import com.seltazo.core.restservice.model.ListingSearchField
import com.seltazo.core.restservice.model.ListingsCountResponse
import com.seltazo.core.restservice.model.UserPassword
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.GeoUtils

import io.reactivex.Observable

import java.util.Date

/**
 * Implements PropertyApi on top of mClient and dalService. Both have default instances, so callers
 * and tests can pass their own. Methods declared by PropertyApi return Observable<*>, which means
 * callers must know the element type each mapper produces.
 */
class PropertyRestService(
    private val mClient: RestServiceClient = RestServiceClient(),
    private val dalService: DalService = LocalDataSource()
) : PropertyApi {
    /**
     * Converts the saved search with SearchCriteriaMapper.toUserAlert(savedSearch, false), sends
     * it through mClient.deleteUserAlert and maps the reply with GoogleAnalyticsMapper.
     */
    override fun updateSavedSearch(savedSearch: SavedSearch): Observable<*> {
        return mClient.deleteUserAlert(SearchCriteriaMapper.toUserAlert(savedSearch, false))
            .map(GoogleAnalyticsMapper())
    }

    override fun fetchListingsByIds(aliasIds: ArrayList<*>, flag: Boolean): Observable<*> {
        // The cast is unchecked because of generic erasure. Only the ArrayList class is checked
        // here, so an element that is not an Int only fails later, where it is read as one.
        return mClient.getBulkListings(aliasIds as ArrayList<Int>, flag).map(
            AliasesResponseMapper()
        )
    }

    override fun fetchListingById(id: Int): Observable<*> {
        return mClient.getDevelopmentById(id).map(CityResponseMapper())
    }

    override fun fetchListingRange(listingId: Int, listingType: Int): Observable<*> {
        // listingType is converted with EnumMapper.toAreaTypeOrNull before the request, and the
        // area-detail reply is mapped with AreaInformationMapper.
        return mClient.getAreaDetails(
            listingId,
            EnumMapper.toAreaTypeOrNull(listingType)
        ).map(AreaInformationMapper())
    }

    override fun fetchAgent(id: Int): Observable<*> {
        return mClient.getListingById(id).map(SuburbResponseMapper())
    }

    override fun fetchSearchPage(searchCriteria: SearchCriteria, limit: Int, offset: Int): Observable<*> {
        // A criteria with a search polygon goes to the polygon page endpoint. Any other criteria
        // goes to searchDevelopments. Both branches pass limit before offset and use the same
        // DevelopmentResultsMapper built from developmentType.
        return if (searchCriteria.hasSearchPolygon()) {
            mClient.getDevelopmentPolygonPage(
                SearchCriteriaMapper.toDevelopmentPolygonCriteria(
                    searchCriteria,
                    searchCriteria.searchPolygon as ArrayList<Coordinates>
                ),
                SearchCriteriaMapper.toListingType(searchCriteria.developmentType),
                limit,
                offset
            ).map(DevelopmentResultsMapper(searchCriteria.developmentType))
        } else {
            mClient.searchDevelopments(
                SearchCriteriaMapper.toDevelopmentCriteria(searchCriteria),
                SearchCriteriaMapper.toListingType(searchCriteria.developmentType),
                limit,
                offset
            ).map(DevelopmentResultsMapper(searchCriteria.developmentType))
        }
    }

    override fun fetchSuburb(fcmToken: String): Observable<*> {
        // No mapper is applied here. The client result is converted with toObservable<Any>(), so
        // subscribers get only what that conversion emits.
        return mClient.registerPushDevice(fcmToken).toObservable<Any>()
    }

    override fun fetchNearbyPins(requests: List<*>, distance: Double): Observable<*> {
        // The requests list is cast without checking its elements, then converted with
        // toAreaInformationRequests. The reply is mapped the same way as in fetchLocationInfo and
        // deleteFavourites.
        return mClient.getAreasNearby(SearchCriteriaMapper.toAreaInformationRequests(requests as List<AreaInformationRequest>), distance)
            .map(MultipleAreaInformationMapper())
    }

    override fun submitContactUs(contactUsModel: ContactUs): Observable<*> {
        return mClient.sendContactUs(SearchCriteriaMapper.toContactUsRequest(contactUsModel))
            .map { contactUsResponse: com.seltazo.core.restservice.model.ContactUsResponse ->
                ContactUsResponse(
                    contactUsResponse.crmTicketNumber,
                    ModelCodeMapper.contactResultCode(contactUsResponse.userResultType, null)
                )
            }
    }

    override fun deleteListing(id: Int): Observable<*> {
        return mClient.getAlertById(id).map(GoogleAnalyticsMapper())
    }

    override fun submitLogin(username: String?, password: String?): Observable<*> {
        // Both !! assertions run before the request is built. A null username or password
        // therefore throws NullPointerException at call time instead of producing an Observable
        // error.
        return mClient.changePassword(SearchCriteriaMapper.toPasswordChange(username!!, password!!)).map(
            UserUpdateResultMapper()
        )
    }

    override fun saveSearchCriteria(criteria: SearchCriteria): Observable<*> {
        return mClient.saveUserAlert(SearchCriteriaMapper.toUserAlert(criteria, false))
            .map { (_, result, alertId, message): AddAlertResponse ->
                // A failed alert creation is reported through the result, not an HTTP error
                if (result == AddAlertResult.Exception) {
                    // A throw inside map is delivered to the subscriber as onError carrying
                    // BadRequestException, and no alertId is emitted.
                    throw BadRequestException(null, message)
                }
                alertId
            }
    }

    override fun fetchUserProfile(): Observable<*> {
        // Entries whose url is null or empty are dropped before the !!, so the !! cannot fail. For
        // example, urls "a", null and "" give the list ["a"].
        return mClient.getUserNotifications().map { heroImages: HeroImages ->
            heroImages.images
                .filter { !it.url.isNullOrEmpty() }
                .map { it.url!! }
        }
    }

    override fun fetchHomeData(): Observable<*> {
        // Uses the same request and mapper as fetchRecent.
        return mClient.getUserInfo().map(AppExpiredMapper())
    }

    /**
     * This is not part of PropertyApi, so its element type is concrete. fetchPropertyType and
     * loadUserAlertsFlow both use it to load search areas, calling toRegion with false.
     */
    fun searchAreasForCriteria(
        searchCriteria: SearchCriteria
    ): Observable<ResponseWithGoogleAnalytics<List<SearchArea>>> {
        return mClient.getRegionListings(SearchCriteriaMapper.toRegion(searchCriteria, false))
            .map(SearchAreasMapper2())
    }

    override fun fetchFavourites(
        limit: Int,
        offset: Int
    ): Observable<*> {
        return mClient.getPagedListings(limit, offset).map(NotificationResultMapper())
    }

    override fun fetchLocationInfo(
        lat: Double,
        lon: Double,
        radius: Double
    ): Observable<*> {
        return mClient.getNearbyAreas(lat, lon, radius).map(MultipleAreaInformationMapper())
    }

    override fun fetchDevelopment(id: Int): Observable<*> {
        // The single id is wrapped in a one-element list because the client call takes many ids.
        // The flag is always false here.
        val developmentIds = ArrayList<Int>()
        developmentIds.add(id)
        return mClient.getListingsByNumbersFlagged(developmentIds, false).map(ProvinceResponseMapper())
    }

    override fun fetchInPolygon(
        polygon: SearchPolygon?,
        bounds: MapBounds,
        searchCriteria: SearchCriteria,
        zoomLevel: Float,
        pageNumber: Int,
        pageSize: Int,
        flag: Boolean
    ): Observable<*> {
        // This overwrites the caller's searchCriteria.searchPolygon with a copy of the map bounds.
        // The change stays visible to the caller after the call. The polygon argument is passed
        // separately as the points argument of the criteria mapper, and may be null.
        searchCriteria.searchPolygon = bounds.points.toMutableList()
        // Development searches map their pins with DevelopmentMapPinMapper. Listing searches map
        // theirs with ListingMapPinResultMapper. zoomLevel, paging and flag are passed through
        // unchanged.
        return if (searchCriteria.isDevelopmentSearchType) {
            mClient.searchDevelopmentsInPolygon(
                SearchCriteriaMapper.toDevelopmentPolygonCriteria(searchCriteria, polygon?.points),
                zoomLevel,
                pageNumber,
                pageSize,
                flag
            ).map(DevelopmentMapPinMapper())
        } else {
            mClient.searchListingsByPolygonWithRadius(
                SearchCriteriaMapper.toListingPolygonCriteria(searchCriteria, polygon?.points),
                zoomLevel,
                pageNumber,
                pageSize,
                flag
            ).map(ListingMapPinResultMapper())
        }
    }

    override fun fetchSavedSearches(): Observable<*> {
        return mClient.getUserAlerts().map(UserFavouritesMapper2())
    }

    override fun fetchNotifications(): Observable<*> {
        // The client result is returned without a mapper. fetchCategories makes the same call.
        return mClient.getDevelopmentTotals()
    }

    override fun fetchSuggestions(searchText: String): Observable<*> {
        return mClient.getListingsByAgent(searchText).map(DevelopmentAndAreaSuggestionsMapper())
    }

    override fun fetchByDate(date: Date?): Observable<*> {
        // The date is nullable. It is passed as given to formatOffsetDateTime, and that function's
        // result goes straight to getLeadsSince.
        return mClient.getLeadsSince(SearchCriteriaMapper.formatOffsetDateTime(date))
            .map(BondCalculationMapper())
    }

    override fun fetchListingsBatch(savedSearches: List<*>): Observable<*> {
        // The alerts are updated first. The mapped reply is cast to UserAlertsResult, and a value
        // of any other type fails the stream with ClassCastException. Then flatMap starts
        // loadUserAlertsFlow, which loads search areas and emits the alerts with their areas
        // replaced.
        return mClient.updateUserAlerts(SearchCriteriaMapper.toUserAlerts(savedSearches as List<SavedSearch>))
            .map(UserAlertsResponseMapper()).cast(UserAlertsResult::class.java)
            .flatMap { userAlertsResult: UserAlertsResult ->
                loadUserAlertsFlow(
                    userAlertsResult
                )
            }
    }

    override fun fetchFavouriteIds(notificationIds: List<*>): Observable<*> {
        return mClient.markNotificationsRead(notificationIds as List<Number>).map(GoogleAnalyticsMapper())
    }

    override fun fetchPropertyType(
        url: String
    ): Observable<*> {
        // After the cast, routes that carry results get a second request for their search areas.
        // Routes without results are emitted unchanged.
        return mClient.getRouteInformation(url).map(RouteInformationMapper()).cast(RouteInformation::class.java)
            .flatMap { information: RouteInformation? ->
                // Fill in the route's search areas before passing the route on
                if (information?.results != null) {
                    searchAreasForCriteria(information.results!!.criteria)
                        .map { searchAreasResponse ->
                            val criteria = information.results!!.criteria
                            // This replaces the criteria's areas on the same RouteInformation
                            // object that is emitted. A null value in the area response leaves
                            // searchAreas as null.
                            criteria.searchAreas = searchAreasResponse.value?.toMutableList()
                            information
                        }
                } else {
                    Observable.just(information)
                }
            }
    }

    override fun saveFavourite(userFavourite: UserFavouriteSummary): Observable<*> {
        // Makes the same request as addFavourite. Only the mapper applied to the reply differs.
        return mClient.fetchUserAlerts(userFavourite.listingNumber, userFavourite.groupId)
            .map(UserFavouritesMapper())
    }

    override fun addFavourite(userFavourite: UserFavouriteSummary): Observable<*> {
        return mClient.fetchUserAlerts(userFavourite.listingNumber, userFavourite.groupId)
            .map(AddFavouriteResponseMapper())
    }

    override fun fetchSummary(id: Int): Observable<*> {
        return mClient.getAgentById(id).map(AgencyMapper())
    }

    override fun fetchMessages(searchText: String): Observable<*> {
        return mClient.getSuggestions(searchText).map(SearchAreasMapper())
    }

    override fun updateUserDetails(userDetails: UserDetails): Observable<*> {
        return mClient.updateUserProfile(SearchCriteriaMapper.toUserProfileDetails(userDetails))
            .map(UserResultMapper())
    }

    override fun sendListingMessage(
        listingContactMessage: BaseListingMessage,
        logView: LogView
    ): Observable<*> {
        val listingNumber = listingContactMessage.listingNumber
        // Development messages are addressed by developerId turned into a string. Every other
        // message is addressed by its listingNumber. For example, developerId 17 is sent as "17".
        val listingId =
            if (listingContactMessage is DevelopmentContactMessage) listingContactMessage.developerId.toString() else listingNumber
        return mClient.sendContactMessage(listingId, SearchCriteriaMapper.toContactMessage(listingContactMessage, logView))
            .map(ContactMessageMapper())
    }

    override fun fetchPriceRange(min: Int?, max: Int?): Observable<*> {
        return mClient.getLocations(min, max).map(UserEnquiryDetailsMapper())
    }

    override fun logEnquiry(listingNumber: String, action: Int, message: String, firstName: String?, surname: String?, email: String?, logView: LogView): Observable<*> {
        // action is converted with EnumMapper.toLeadType, and logView with toLogViewDetail. The
        // name and email fields may be null and are passed as given.
        return mClient.logLead(listingNumber, EnumMapper.toLeadType(action), message, firstName, surname, email, SearchCriteriaMapper.toLogViewDetail(logView)).map(GoogleAnalyticsMapper())
    }

    override fun fetchPinDetails(
        listingMapPin: IListingMapPin,
        currentZoom: Int
    ): Observable<*> {
        // Both latLong!! assertions run while the mapper is built, before subscription. A pin
        // without latLong therefore throws NullPointerException at call time. fetchPinInfo makes
        // the same request but passes latLong as it is.
        return mClient.getListingsAndDevelopments(
            SearchCriteriaMapper.listingIdentifiers(listingMapPin),
            SearchCriteriaMapper.developmentIdsOfPin(listingMapPin)
        ).map(
            MapPinSearchResultMapper(
                currentZoom,
                Coordinates(listingMapPin.latLong!!.latitude, listingMapPin.latLong!!.longitude)
            )
        )
    }

    override fun fetchByTimestamp(date: Long): Observable<*> {
        return mClient.getLeadById(date).map(GoogleAnalyticsMapper())
    }

    override fun fetchCategories(): Observable<*> {
        return mClient.getDevelopmentTotals()
    }

    override fun fetchTrackingInfo(id: Int, comment: String): Observable<*> {
        return mClient.addSanitizedComment(id, comment).map(GoogleAnalyticsMapper())
    }

    override fun fetchRegion(fcmToken: String): Observable<*> {
        // As in fetchSuburb, the client result is converted with toObservable<Any>() and no mapper
        // is applied.
        return mClient.unregisterPushDevice(fcmToken).toObservable<Any>()
    }

    override fun fetchCount(searchCriteria: SearchCriteria, flag: Boolean): Observable<*> {
        // The criteria is converted with toListingCriteria, the flag is passed through, and the
        // reply is mapped with SuburbsWithCountMapper.
        return mClient.getListingsWithFlag(SearchCriteriaMapper.toListingCriteria(searchCriteria), flag)
            .map(SuburbsWithCountMapper())
    }

    override fun registerUser(userRegistrationDetails: UserRegistrationDetails): Observable<*> {
        return mClient.registerUser(
            TextFormatter.toStringOrNull(userRegistrationDetails.emailAddress),
            TextFormatter.toStringOrNull(userRegistrationDetails.password)
        ).map(UserUpdateResultMapper())
    }

    override fun fetchConfig(): Observable<*> {
        return mClient.getAreaList().map(ZoomLevelListMapper())
    }

    override fun reportListing(reportListing: ReportListing): Observable<*> {
        // reporterType!! throws at call time if the report has no reporter type. Both enum fields
        // go through EnumMapper before the request.
        return mClient.reportListing(
            reportListing.listingNumber,
            EnumMapper.toReportListingReasonType(reportListing.reportListingReason),
            reportListing.comment,
            reportListing.name,
            reportListing.emailAddress,
            EnumMapper.toReportListingReporterType(reportListing.reporterType!!),
            reportListing.groupedListingNumbers
        ).map(ReportListingMapper())
    }

    override fun logView(listingNumber: String, viewType: Int?, logView: LogView): Observable<*> {
        return mClient.logListingView(
            listingNumber,
            viewType,
            SearchCriteriaMapper.toLogViewDetail(logView)
        ).map(GoogleAnalyticsMapper())
    }

    override fun fetchResults(searchCriteria: SearchCriteria): Observable<*> {
        // searchText is sent next to the converted criteria, not inside it.
        return mClient.searchListingsByQuery(
            SearchCriteriaMapper.toListingCriteria(searchCriteria),
            searchCriteria.searchText
        ).map(AreaSuggestionsMapper())
    }

    override fun fetchStatus(listingNumber: String): Observable<*> {
        return mClient.updateUserStatus(listingNumber).map(UserStatusMapper())
    }

    override fun fetchAll(): Observable<*> {
        return mClient.getUserAlerts().map(UserFavouritesMapper2())
    }

    override fun fetchDetails(id: Int, comment: String?): Observable<*> {
        return mClient.addComment(id, comment).map(GoogleAnalyticsMapper())
    }

    override fun deleteFavourites(requests: List<*>): Observable<*> {
        return mClient.getAreasForRequests(SearchCriteriaMapper.toAreaInformationRequests(requests as List<AreaInformationRequest>))
            .map(MultipleAreaInformationMapper())
    }

    override fun fetchByCode(emailAddress: String): Observable<*> {
        return mClient.getUserByEmail(emailAddress).map(GoogleAnalyticsMapper())
    }

    override fun fetchByName(listingNumber: String): Observable<*> {
        // The listing number is searched only in the ListingNumber field. logAction can widen this
        // to Any.
        return mClient.searchListingsByField(listingNumber, ListingSearchField.ListingNumber)
            .map(ListingNotAvailableMapper())
    }

    override fun logPageView(developmentId: Int, developmentType: Int, logView: LogView): Observable<*> {
        // The same developmentType feeds both the request's listing type and DevelopmentMapper.
        return mClient.logDevelopmentView(
            developmentId,
            SearchCriteriaMapper.toListingType(developmentType),
            SearchCriteriaMapper.toLogViewDetail(logView)
        ).map(DevelopmentMapper(developmentType))
    }

    override fun fetchWithKeys(
        currentPassword: String,
        newPassword: String,
        repeatNewPassword: String
    ): Observable<*> {
        // The three password strings are passed unchanged in a UserPassword, and any comparison
        // between them is left to the server.
        return mClient.updatePassword(
            UserPassword(
                currentPassword,
                newPassword,
                repeatNewPassword
            )
        ).map(UserUpdateResultMapper())
    }

    override fun fetchLink(emailAddress: String): Observable<*> {
        return mClient.markUserActive(emailAddress).map(GoogleAnalyticsMapper())
    }

    override fun fetchSearchCount(
        searchCriteria: SearchCriteria,
        offset: Int,
        limit: Int
    ): Observable<*> {
        // Unlike fetchSearchPage, this method passes offset before limit. The polygon branch gives
        // null as the points argument, and both branches map with ListingResultsMapper built from
        // the criteria.
        return if (searchCriteria.hasSearchPolygon()) {
            mClient.searchPolygonPage(
                SearchCriteriaMapper.toListingPolygonCriteria(searchCriteria, null),
                offset,
                limit
            ).map(ListingResultsMapper(searchCriteria))
        } else {
            mClient.searchListingsPage(
                SearchCriteriaMapper.toListingCriteria(searchCriteria),
                offset,
                limit
            ).map(ListingResultsMapper(searchCriteria))
        }
    }

    override fun logAction(listingNumber: String, logView: LogView): Observable<*> {
        // Remote config is read on every call. When isAgencyRefUsed is true, the number is
        // searched in any field instead of only ListingNumber.
        val remoteConfigProvider = RemoteConfigProvider.Factory.obtain()
        return mClient.logListingSearch(
            listingNumber,
            if (remoteConfigProvider.isAgencyRefUsed) ListingSearchField.Any else ListingSearchField.ListingNumber,
            SearchCriteriaMapper.toLogViewDetail(logView)
        ).map(ListingMapper())
    }

    override fun reportDevelopment(reportDevelopment: ReportDevelopment): Observable<*> {
        return mClient.reportDevelopment(
            reportDevelopment.developmentId,
            reportDevelopment.comment,
            reportDevelopment.name,
            reportDevelopment.emailAddress
        ).map(ReportDevelopmentMapper())
    }

    override fun fetchRange(offset: Int, limit: Int): Observable<*> {
        val sessionObserver = AppSessionObserver.getInstance()
        // When eventTracker.isLoggedIn() returns true, favourites come from the server. Otherwise they
        // come from the listing numbers kept in dalService on the device.
        return if (sessionObserver.eventTracker.isLoggedIn()) {
            // The signed-in path sends offset, then limit.
            mClient.getNotifications(offset, limit).map(UserFavouriteDetailsMapper())
        } else {
            // Favourites kept on the device are looked up by their stored listing numbers
            val map = dalService.getFavouritePage(limit, offset)
            if (map.size == 0) {
                // Returning from inside the if-expression gives an Observable that completes with
                // no items, and no request is sent for an empty page.
                return Observable.empty<Any>()
            }
            // The whole map goes to ListingSummariesWithFavouritesMapper, not only the keys sent in the request.
            mClient.getListingsByNumbers(ArrayList(map.keys)).map(ListingSummariesWithFavouritesMapper(map))
        }
    }

    override fun fetchLatest(): Observable<*> {
        return mClient.getListingTotals().map(GoogleAnalyticsMapper())
    }

    override fun fetchByIds(listingNumbers: List<*>): Observable<*> {
        return mClient.getListingsByNumbers(listingNumbers as List<String>).map(ListingSummariesMapper())
    }

    override fun fetchFavouritesPage(
        listingNumbers: ArrayList<*>,
        flag: Boolean
    ): Observable<*> {
        // The unchecked cast only verifies that the argument is a List. The flag is passed to
        // ListingSummariesMapper, not to the request.
        return mClient.getListingsByIds(listingNumbers as List<String>).map(ListingSummariesMapper(flag))
    }

    override fun deleteFavourite(userFavourite: UserFavouriteSummary): Observable<*> {
        val listingNumber = userFavourite.listingNumber
        val groupId = userFavourite.groupId
        // Sends the favourite's listingNumber and groupId through updateUserSettings and maps the
        // reply with GoogleAnalyticsMapper.
        return mClient.updateUserSettings(listingNumber, groupId).map(GoogleAnalyticsMapper())
    }

    override fun fetchPinInfo(
        listingMapPin: IListingMapPin
    ): Observable<*> {
        return mClient.getListingsAndDevelopments(
            SearchCriteriaMapper.listingIdentifiers(listingMapPin),
            SearchCriteriaMapper.developmentIdsOfPin(listingMapPin)
        ).map(MapPinsMapper(listingMapPin.latLong))
    }

    override fun fetchShareLink(url: String?): Observable<*> {
        return mClient.resetPassword(url).map(GoogleAnalyticsMapper())
    }

    override fun fetchWithFilters(
        areaId: Int,
        areaType: Int,
        listingType: Int,
        limit: Int?
    ): Observable<*> {
        // areaType is converted with toDevelopmentLeadType and listingType with toListingType.
        // limit may be null.
        return mClient.getDevelopmentLeads(
            areaId,
            EnumMapper.toDevelopmentLeadType(areaType),
            SearchCriteriaMapper.toListingType(listingType),
            limit
        ).map(GoogleAnalyticsMapper())
    }

    override fun fetchTotal(
        criteria: SearchCriteria
    ): Observable<*> {
        // Both branches build the same value. count is copied, and googleAnalytics is converted
        // only when it is present. For example, a count of 42 with no analytics gives
        // ResponseWithGoogleAnalytics(42, null).
        return if (criteria.hasSearchPolygon()) {
            mClient.searchListingsByPolygon(
                SearchCriteriaMapper.toListingPolygonCriteria(criteria, null)
            ).map { listingsCountResponse: ListingsCountResponse ->
                val googleAnalytics = listingsCountResponse.googleAnalytics
                ResponseWithGoogleAnalytics(
                    listingsCountResponse.count,
                    if (googleAnalytics != null) GoogleAnalyticsMapper().convert(googleAnalytics) else null
                )
            }
        } else {
            mClient.searchListings(SearchCriteriaMapper.toListingCriteria(criteria))
                .map { listingsCountResponse: ListingsCountResponse ->
                    val googleAnalytics = listingsCountResponse.googleAnalytics
                    ResponseWithGoogleAnalytics(
                        listingsCountResponse.count,
                        if (googleAnalytics != null) GoogleAnalyticsMapper().convert(googleAnalytics) else null
                    )
                }
        }
    }

    override fun fetchRecent(): Observable<*> {
        // Uses the same request and mapper as fetchHomeData.
        return mClient.getUserInfo().map(AppExpiredMapper())
    }

    override fun fetchByType(listingNumber: String, propertyType: Int): Observable<*> {
        return mClient.getDevelopmentsByName(listingNumber, SearchCriteriaMapper.toListingType(propertyType))
            .map(DevelopmentSearchResultMapper(propertyType))
    }

    override fun fetchProfileDetails(): Observable<*> {
        return mClient.getProfileDetails().map(UserDetailsMapper())
    }

    override fun deleteUser(): Observable<*> {
        // Calls mClient.getSavedListings and maps the reply with GoogleAnalyticsMapper.
        return mClient.getSavedListings().map(GoogleAnalyticsMapper())
    }

    override fun fetchDefaults(): Observable<*> {
        return mClient.getSummary().map(InitializationDataMapper())
    }

    override fun fetchSimilar(type: Int, suggestionType: Int, criteria: SearchCriteria): Observable<*> {
        // suggestionType is converted with toSuggestionType. The criteria is sent in listing form
        // whatever the search type.
        return mClient.getSuggestionsForType(
            type,
            EnumMapper.toSuggestionType(suggestionType),
            SearchCriteriaMapper.toListingCriteria(criteria)
        ).map(SearchAreasMapper2())
    }

    override fun fetchNearby(coordinates: Coordinates, searchType: Int): Observable<*> {
        // A fresh criteria is built from searchType alone, so no other filters from the caller are
        // included.
        val criteria = SearchCriteria(searchType)

        // The polygon radius and the search radius are two separate remote config values, and each
        // is read at call time.
        val polygon = GeoUtils.createRadiusPolygon(
            coordinates,
            RemoteConfigProvider.Factory.obtain().nearbyPolygonRadius
        )
        // The radius polygon is stored as the criteria's search polygon, and null is passed as the
        // points argument below, so the polygon reaches the request only through the criteria.
        criteria.searchPolygon = polygon.points
        return mClient.getPolygonSuggestions(
            SearchCriteriaMapper.toListingPolygonCriteria(criteria, null),
            RemoteConfigProvider.Factory.obtain().nearbySearchRadius
        ).map(SearchAreasMapper2(true))
    }

    override fun fetchInArea(origin: Coordinates, destination: Coordinates, stops: List<*>?, departureDateTime: Date): Observable<*> {
        val geoLatLongOrigin = SearchCriteriaMapper.toGeoLatLong(origin)
        val geoLatLongDest = SearchCriteriaMapper.toGeoLatLong(destination)
        // stops may be null, as the nullable cast allows. Its elements are not checked against
        // Coordinates at this point.
        val geoLatLongStops = SearchCriteriaMapper.toGeoLatLongList(stops as List<Coordinates>?)
        // The !! throws at call time if formatOffsetDateTime returns null for the departure time.
        val departureDateTimeOffset = SearchCriteriaMapper.formatOffsetDateTime(departureDateTime)!!
        return mClient.getTravelTime(
            geoLatLongOrigin,
            geoLatLongDest,
            geoLatLongStops,
            departureDateTimeOffset
        ).map(TravelTimeMapper())
    }

    private fun loadUserAlertsFlow(result: UserAlertsResult): Observable<*> {
        // Search areas are loaded once for the result's regionCriteria. Every alert is then
        // rewritten against that single set before the alerts are emitted, paired with the
        // analytics from the area response.
        return searchAreasForCriteria(result.regionCriteria).map { searchAreasResponse ->
            val searchAreaMap = toSearchAreaMap(searchAreasResponse.value)
            // This mutates the criteria objects inside result.userAlerts, so any other holder of
            // those objects sees the replaced areas.
            replaceSearchAreas(result.userAlerts, searchAreaMap)
            ResponseWithGoogleAnalytics(result.userAlerts, searchAreasResponse.googleAnalyticsV4)
        }
    }

    // Indexes the loaded search areas by hash code so alert criteria can be matched to them
    private fun toSearchAreaMap(searchAreas: List<SearchArea>?): SparseArrayCompat<SearchArea> {
        val searchAreaMap = SparseArrayCompat<SearchArea>()
        for (area in searchAreas ?: emptyList()) {
            // The map is keyed by hashCode alone. Two areas with equal hash codes keep only the
            // one put last.
            searchAreaMap.put(area.hashCode(), area)
        }
        return searchAreaMap
    }

    // Replaces each alert's search areas with the loaded ones; areas that were not loaded are dropped
    private fun replaceSearchAreas(userAlerts: List<SearchCriteria>, searchAreaMap: SparseArrayCompat<SearchArea>) {
        for (criteria in userAlerts) {
            // Each alert gets a new list, so an alert whose searchAreas is null ends with an empty
            // list instead of null.
            val searchAreas = ArrayList<SearchArea>()
            val currentAreas = criteria.searchAreas
            if (currentAreas != null) {
                for (area in currentAreas) {
                    // Matching is by hashCode only. A current area whose hash is missing from the
                    // loaded set is left out, while a different area with the same hash is
                    // replaced by the loaded one.
                    val loadedArea = searchAreaMap.get(area.hashCode())
                    if (loadedArea != null) {
                        searchAreas.add(loadedArea)
                    }
                }
            }
            criteria.searchAreas = searchAreas
        }
    }
}

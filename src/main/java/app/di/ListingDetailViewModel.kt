/*
 * Keeps the state of a listing's detail screen in LiveData fields that the screen observes. init
 * must run before anything else, because the listing, page state, criteria and calculator model
 * are lateinit and every other member reads them. Paging goes through pageDetails: when a page
 * search is needed, loadAdjacentPage fetches results through the SearchRepository and stores them
 * on pageDetails, and AdjacentListingRequest then posts the move. Contact, favourite and
 * navigation actions all act on the bound listing and carry promotedListingType.
 */
package app.di

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.analytics.Screen
import app.observers.BaseObserver
import app.page.ListingPageState
import app.page.SearchPageResults
import app.viewmodels.BaseViewModel
import com.seltazo.App
import com.seltazo.core.models.AddressParameters
import com.seltazo.core.models.AgencyContactParameters
import com.seltazo.core.models.DateRange
import com.seltazo.core.models.DetailsSectionParameters
import com.seltazo.core.models.ImageGallery
import com.seltazo.core.models.LocationMapParameters
import com.seltazo.core.models.Measurement
import com.seltazo.core.models.MoveToListingParameters
import com.seltazo.core.models.PointOfInterestParameter
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.ShareListingParameters
import com.seltazo.core.models.UserFavouriteSummary
import com.seltazo.core.models.ValleTiaParameters
import com.seltazo.core.models.calculators.BondCalculation
import com.seltazo.core.models.listing.BannersModel
import com.seltazo.core.models.listing.BaseListingMessage
import com.seltazo.core.models.listing.Listing
import com.seltazo.core.models.listing.ListingAttendAuctionMessage
import com.seltazo.core.models.listing.ListingAttendShowDayMessage
import com.seltazo.core.models.listing.ListingContactMessage
import com.seltazo.core.models.listing.ListingValleTiaModel
import com.seltazo.core.models.listing.ShowDay
import com.seltazo.core.utilities.ListingEnquirySender
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.core.utilities.UrlHelper
import app.config.RemoteConfigProvider
import resources.Resource
import resources.SuccessResource
import java.util.Date

/**
 * The listing details screen (ListingFragment). init binds the listing, its page state and the
 * search criteria; onPrepare then pushes every part of the listing into its LiveData.
 */
class ListingDetailViewModel @JvmOverloads constructor(private val searchRepository: SearchRepository = ListingRepository()) :
    BaseViewModel() {

    /**
     * Reading this before init throws UninitializedPropertyAccessException, and every update and
     * action reads it.
     */
    lateinit var listing: Listing
    /**
     * Holds the position within the results. updateListingNavigation writes the current listing
     * into it, and loadAdjacentPage replaces its page details.
     */
    lateinit var pageDetails: ListingPageState
    /**
     * loadAdjacentPage sends these criteria again to load a neighbouring page.
     */
    lateinit var searchCriteria: SearchCriteria
    /**
     * Starts with the defaults built in init and is replaced by onBondCalculated, so
     * openCalculatorLink and the next updateValleTia use the latest calculation.
     */
    lateinit var valleTiaModel: ListingValleTiaModel
    /**
     * May be null; toggleFavourite passes it along with the listing number.
     */
    private var groupedListings: ArrayList<String>? = null
    /**
     * Stays 0 until setPromotedListingType runs. Every message, enquiry and move carries it, as
     * does the pageDetails update.
     */
    private var promotedListingType = 0
    private var trackingTitle: String? = null
    /**
     * When the listing has no address and this is also null, the title falls back to an empty
     * string.
     */
    private var defaultTitle: String? = null

    /**
     * Set by moveTo to ask the screen to open another listing.
     */
    val moveToListing = MutableLiveData<MoveToListingParameters>()
    val mediaTabs = MutableLiveData<ArrayList<Int>?>()
    /**
     * Pairs the details sections with the points of interest, both built in updateDetailsSections.
     */
    val detailsSections = MutableLiveData<Pair<List<DetailsSectionParameters>, PointOfInterestParameter>>()
    /**
     * The first gallery image url paired with the YouTube video id.
     */
    val youtubeImage = MutableLiveData<Pair<String?, String?>>()
    /**
     * The first gallery image url paired with the tour url; the url is null when there is no tour
     * id.
     */
    val virtualTourImage = MutableLiveData<Pair<String?, String?>>()
    val previousEnabled = MutableLiveData<Boolean>()
    val nextEnabled = MutableLiveData<Boolean>()
    /**
     * Posted in place of nextEnabled and previousEnabled when pageDetails hides the paging
     * buttons.
     */
    val hidePaging = MutableLiveData<SuccessResource>()
    val valleTiaResource = MutableLiveData<Resource>()
    val locationMapResource = MutableLiveData<Resource>()
    val imageViewerResource = MutableLiveData<Resource>()
    val addressParameters = MutableLiveData<AddressParameters>()
    /**
     * Set only for contactsType 0; 830 and 831 are set only for 1 and 2.
     */
    val agencyContactParameters = MutableLiveData<AgencyContactParameters>()
    /**
     * Each count is paired with whether the property type is residential.
     */
    val bathrooms = MutableLiveData<Pair<Float?, Boolean?>>()
    val bedrooms = MutableLiveData<Pair<Float?, Boolean?>>()
    val parkingSpaces = MutableLiveData<Pair<Float?, Boolean?>>()
    val valleTiaParameters = MutableLiveData<ValleTiaParameters>()
    val description = MutableLiveData<Pair<String?, String?>>()
    val erfSize = MutableLiveData<Measurement?>()
    /**
     * Mirrors listing.isFavourited, and toggleFavourite flips both.
     */
    val favouriteState = MutableLiveData<Boolean>()
    val galleryImages = MutableLiveData<ImageGallery?>()
    val banners = MutableLiveData<BannersModel?>()
    val showDays = MutableLiveData<ArrayList<ShowDay>?>()
    val price = MutableLiveData<String?>()
    val privateLandlordContacts = MutableLiveData<Pair<Any?, Any?>>()
    val privateSellerContacts = MutableLiveData<Pair<Any?, Any?>>()
    val referenceNumber = MutableLiveData<String?>()
    val title = MutableLiveData<String>()
    val shareResource = MutableLiveData<Resource>()
    val virtualTourId = MutableLiveData<String?>()
    val virtualTourUrl = MutableLiveData<String>()
    val badges = MutableLiveData<Pair<Any?, Any?>>()
    val keyFeatures = MutableLiveData<Pair<Any?, Any?>>()
    /**
     * This and the other hide fields carry no data; posting them is the signal.
     */
    val hideMap = MutableLiveData<SuccessResource>()
    val auctionDetails = MutableLiveData<Pair<Date?, String?>>()
    val hideAuction = MutableLiveData<SuccessResource>()
    val soldPrices = MutableLiveData<Pair<Any?, String?>>()
    val suburb = MutableLiveData<String?>()
    val hideSoldPrices = MutableLiveData<SuccessResource>()
    val requestPriceVisible = MutableLiveData<Boolean?>()
    /**
     * Receives valleTiaModel on every update except for POA listings.
     */
    val listingValleTia = MutableLiveData<ListingValleTiaModel>()

    /**
     * The !! throws NullPointerException when the listing has no number; enquiries and
     * toggleFavourite read it.
     */
    val listingNumber: String
        get() = listing.listingNumber!!

    val listingType: Int
        get() = listing.listingType

    /** The index of this listing in the results it was opened from. */
    val listingPosition: Int
        get() = pageDetails.lastListingIndex

    /** One message for the screen, so a contact person chosen for it stays for later dialogs. */
    val contactMessage: ListingContactMessage by lazy { ListingContactMessage(listing, promotedListingType) }

    /** The link handed to the show-day and auction dialogs. */
    val listingSummary: String?
        get() = listing.getUrl()

    /** The location handed to the show-day and auction dialogs. */
    val trackingParameters: String?
        get() = listing.fullAddress

    /**
     * Null when the listing has no images, as is floorPlanImageIndex.
     */
    val imageGallery: ImageGallery?
        get() = listing.images

    val floorPlanImageIndex: Int?
        get() = listing.images?.floorPlanStartIndex

    /**
     * Calling this again rebinds everything and resets valleTiaModel to defaults, which drops any
     * calculation stored by onBondCalculated.
     */
    fun init(listing: Listing, pageDetails: ListingPageState, searchCriteria: SearchCriteria, groupedListings: ArrayList<String>?) {
        this.listing = listing
        this.pageDetails = pageDetails
        this.searchCriteria = searchCriteria
        this.groupedListings = groupedListings
        // The calculator starts from the listing price with the bond calculation's defaults.
        val calculation = BondCalculation()
        calculation.setPurchaseAmount(listing.price.toLong())
        valleTiaModel = ListingValleTiaModel(
            calculation.purchaseAmountAsLong,
            calculation.depositAmountAsLong,
            calculation.years,
            calculation.customInterestRate
        )
    }

    fun setTrackingTitle(title: String) {
        trackingTitle = title
    }

    /**
     * Must be called before onPrepare, because updateAll reads defaultTitle when it sets title.
     */
    fun setDefaultTitle(title: String) {
        defaultTitle = title
    }

    /**
     * Must be called before contactMessage is first read, because the lazy message keeps the type
     * it had on first access.
     */
    fun setPromotedListingType(type: Int) {
        promotedListingType = type
    }

    /**
     * Needs init to have run, because it fills every field from the bound listing.
     */
    override fun onPrepare() {
        updateAll(listing)
    }

    /**
     * title is set before updateAddress, which copies title.value into AddressParameters.
     */
    private fun updateAll(listing: Listing) {
        // Without a street address the default title is shown.
        title.value = listing.address ?: defaultTitle ?: ""
        price.value = listing.displayPrice
        // True for POA listings; the same check makes updateValleTia return early.
        requestPriceVisible.value = listing.isPOA()
        description.value = listing.descriptionHeader to listing.description
        suburb.value = listing.suburb
        referenceNumber.value = listing.sourceRefOrListingNumber
        erfSize.value = listing.size
        // Null when the listing has no property type, and the three pairs below then carry a null
        // flag.
        val isResidential = listing.propertyType?.isResidential()
        bedrooms.value = listing.bedrooms to isResidential
        bathrooms.value = listing.bathrooms to isResidential
        parkingSpaces.value = listing.parkingSpaces to isResidential
        galleryImages.value = listing.images
        mediaTabs.value = listing.getMediaActions()
        banners.value = listing.banners
        badges.value = listing.badges to listing.propertyType
        keyFeatures.value = listing.keyFeaturesLeft to listing.keyFeaturesRight
        showDays.value = listing.onShowDays
        favouriteState.value = listing.isFavourited
        updateAddress(listing)
        updateContacts(listing)
        updateDetailsSections(listing)
        updateMedia(listing)
        updateAuction(listing)
        updateSoldPrices(listing)
        updateListingNavigation()
        updateValleTia(listing)
    }

    private fun updateAddress(listing: Listing) {
        // Copies title.value, and uses an empty string if title is still null.
        addressParameters.value = AddressParameters(
            listing.address,
            title.value ?: "",
            listing.hasGeographicLocation(),
            listing.hasStreetAddress(),
            listing.contactsType,
            listing.geographicLocation
        )
        // Only a listing with no location of any kind hides the map.
        if (!listing.hasAnyLocation()) {
            hideMap.value = SuccessResource.create()
        }
    }

    /**
     * contactsType 0 is an agency listing, 1 a private landlord and 2 a private seller.
     */
    private fun updateContacts(listing: Listing) {
        // Any other contactsType value leaves all three contact fields unset.
        when (listing.contactsType) {
            0 -> agencyContactParameters.value = AgencyContactParameters(
                listing.agencyName,
                listing.agencyLogoUrl,
                listing.contacts,
                listing.contact,
                listing.propertyType,
                listing.listingType
            )
            1 -> privateLandlordContacts.value = listing.contacts to listing.contact
            2 -> privateSellerContacts.value = listing.contacts to listing.contact
        }
    }

    private fun updateDetailsSections(listing: Listing) {
        // A null details list gives no sections, and a section with no name gets an empty title.
        val sections = listing.details?.map { DetailsSectionParameters(it.name ?: "", it.items, false) } ?: emptyList()
        detailsSections.value = sections to PointOfInterestParameter(listing.pointOfInterestCategories, false)
    }

    private fun updateMedia(listing: Listing) {
        // Null when there are no images or the first image has no url. The same url backs both the
        // video preview and the tour preview.
        val imageUrl = listing.images?.images?.firstOrNull()?.imageUrl
        youtubeImage.value = imageUrl to listing.youTubeVideoTourId
        // Matterport takes priority when both ids are set; for example, a blank matterportSpaceId
        // with an EyeSpy360 id gives the EyeSpy360 id.
        val tourId = if (!TextFormatter.isBlank(listing.matterportSpaceId)) listing.matterportSpaceId else listing.eyeSpy360Id
        virtualTourId.value = tourId
        // buildVirtualTourUrl reads the listing field, which is the same object that updateAll
        // passes in here.
        virtualTourImage.value = imageUrl to buildVirtualTourUrl()
    }

    private fun updateAuction(listing: Listing) {
        if (listing.hasAuction()) {
            auctionDetails.value = listing.auctionDate to listing.auctionVenue
        } else {
            // Without an auction, auctionDetails stays unset and only the hide signal is posted.
            hideAuction.value = SuccessResource.create()
        }
    }

    private fun updateSoldPrices(listing: Listing) {
        // A null list and an empty list both hide the section.
        if (listing.soldPrices.isNullOrEmpty()) {
            hideSoldPrices.value = SuccessResource.create()
        } else {
            soldPrices.value = listing.soldPrices to listing.suburb
        }
    }

    private fun updateListingNavigation() {
        // The current listing is stored on pageDetails before the button state is read.
        pageDetails.setListingNumber(promotedListingType, listing.listingNumber)
        if (pageDetails.hideNextPreviousListingButtons()) {
            hidePaging.value = SuccessResource.create()
        } else {
            // A null button state counts as disabled.
            nextEnabled.value = pageDetails.isNextListingButtonEnabled() ?: false
            previousEnabled.value = pageDetails.isPreviousListingButtonEnabled() ?: false
        }
    }

    /**
     * POA listings have no price to calculate with. A model that already holds a calculation shows
     * its costs again.
     */
    private fun updateValleTia(listing: Listing) {
        if (listing.isPOA()) return
        listingValleTia.value = valleTiaModel
        // Missing once-off cost or minimum income is shown as 0.0.
        val monthlyPayment = valleTiaModel.monthlyPayment ?: return
        valleTiaParameters.value = ValleTiaParameters(
            monthlyPayment,
            valleTiaModel.totalOnceOffCost ?: 0.0,
            valleTiaModel.minGrossMonthlyIncome ?: 0.0,
            valleTiaModel.excludeTransferDuty,
            true
        )
    }

    /**
     * The matterport and EyeSpy360 urls from remote config are patterns taking the tour id.
     */
    private fun buildVirtualTourUrl(): String? {
        // The patterns come from RemoteConfigProvider.obtain; String.format puts the tour id in
        // place of the pattern's format specifier.
        val config = RemoteConfigProvider.obtain()
        return when {
            // Uses the same order as updateMedia: matterport first, then EyeSpy360, otherwise
            // null.
            !TextFormatter.isBlank(listing.matterportSpaceId) -> String.format(config.matterportUrl, listing.matterportSpaceId)
            !TextFormatter.isBlank(listing.eyeSpy360Id) -> String.format(config.eyeSpy360Url, listing.eyeSpy360Id)
            else -> null
        }
    }

    fun isListingFavourite(): Boolean = listing.isFavourited

    /** The attend message a show-day row posts when tapped (DateRangeView.setData). */
    fun isAttending(range: DateRange?): ListingAttendShowDayMessage {
        return ListingAttendShowDayMessage(listing, promotedListingType, range)
    }

    /**
     * Builds an attend-auction message for the date.
     */
    fun getShowDayContactMessage(date: Date?): BaseListingMessage {
        return ListingAttendAuctionMessage(listing, promotedListingType, date)
    }

    fun toggleFavourite() {
        // Sends the new state, the negation of the current flag, before the local flag flips. For
        // example, a favourited listing passes false, and then the flag and favouriteState both
        // become false.
        UserFavouriteSummary.toggleFavourite(listingNumber, groupedListings, !listing.isFavourited, null)
        listing.isFavourited = !listing.isFavourited
        favouriteState.value = listing.isFavourited
    }

    fun showNextListing() {
        // A page search loads the next page first; the move then goes to its first listing.
        if (pageDetails.mustDoPageSearchForNext()) {
            loadAdjacentPage(false)
        } else {
            // When no next number exists, nothing happens.
            pageDetails.tryGetNextListingNumber()?.let { moveTo(it) }
        }
    }

    fun showPreviousListing() {
        // Mirrors the next case, moving to the last listing of the loaded page.
        if (pageDetails.mustDoPageSearchForPrevious()) {
            loadAdjacentPage(true)
        } else {
            pageDetails.tryGetPreviousListingNumber()?.let { moveTo(it) }
        }
    }

    /**
     * Sends the criteria, pageDetails.startIndex and 20 on the io scheduler. On the main thread,
     * doOnNext casts the result to SearchPageResults and stores it on pageDetails before
     * AdjacentListingRequest sees the stream complete. A failed cast becomes a stream error, which
     * that observer ignores.
     */
    private fun loadAdjacentPage(previous: Boolean) {
        searchRepository.fetchSearchCount(searchCriteria, pageDetails.startIndex, 20)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnNext { results -> pageDetails.updatePageDetails(results as SearchPageResults) }
            .subscribe(createAndAddObserver { AdjacentListingRequest(previous) })
    }

    private fun moveTo(listingNumber: String) {
        // Posts the number with the promoted type and the current pageDetails.
        moveToListing.value = MoveToListingParameters(listingNumber, promotedListingType, pageDetails)
    }

    /**
     * Bedrooms are truncated to a whole number; for example, 2.5 is sent as "2". Null bedrooms
     * stay null.
     */
    fun onShareClicked() {
        shareResource.value = Resource.success(
            ShareListingParameters(
                listing.listingNumber,
                listing.getUrl(),
                listing.listingType,
                listing.propertyType,
                listing.suburb,
                listing.bedrooms?.toInt()?.toString()
            )
        )
    }

    fun openGallery(index: Int) {
        // Pairs the gallery, which may be null, with the tapped index.
        imageViewerResource.value = Resource.success(listing.images to index)
    }

    fun openLocationMap() {
        locationMapResource.value = Resource.success(
            LocationMapParameters(listing.geographicLocation, listing.address, listing.fullAddress, listing.contactsType)
        )
    }

    fun openVirtualTour() {
        // Without a tour id, virtualTourUrl is left unchanged.
        buildVirtualTourUrl()?.let { virtualTourUrl.value = it }
    }

    fun openCalculatorLink(calculatorType: Int?) {
        // Sends the current model, the tapped calculator type and the model's transfer-duty flag.
        valleTiaResource.value = Resource.success(Triple(valleTiaModel, calculatorType, valleTiaModel.excludeTransferDuty))
    }

    /**
     * Only replaces the model; the fields change at the next updateValleTia or openCalculatorLink.
     */
    fun onBondCalculated(calculation: ListingValleTiaModel) {
        valleTiaModel = calculation
    }

    fun playVideo() {
        // Does nothing when the listing has no video id.
        val videoId = listing.youTubeVideoTourId ?: return
        NavigatorProvider.getNavigator().openYouTubeVideo(App.requireActivity(), videoId)
    }

    fun onSoldPricesClicked() {
        UrlHelper.openInBrowser(App.requireActivity(), listing.soldPricesSuburbUrl)
    }

    /** Opens the results of the listing's suburb, as ListingRepository builds them. */
    fun onSuburbClicked() {
        // Each call builds fresh criteria from the listing and then narrows the areas to the
        // listing's suburb alone.
        val criteria = listing.getSearchCriteriaForListing()
        criteria.searchAreas = mutableListOf(SearchArea(listing.suburbId, listing.suburb, 1))
        NavigatorProvider.getNavigator().navigateToSearchResults(App.requireActivity(), criteria)
    }

    /** Opens the agency's results (and, on the tablet, its profile beside them). */
    fun onAgencyClicked() {
        NavigatorProvider.getNavigator().navigateToDialog(
            App.requireActivity(), listing.agencyId, listing.agencyName, listing.getSearchCriteriaForListing().searchType
        )
    }

    /**
     * The three contact actions run on the io scheduler and report to a BaseObserver that holds
     * the analytics parameters. This one always reports under SCREEN, while the other two use the
     * screen passed in.
     */
    fun onShowNumberClicked(isPrivate: Boolean, analyticsParameters: Map<String, String?>) {
        ListingEnquirySender.sendEnquiryForListing(
            listingNumber, isPrivate, false, listingPosition, promotedListingType, analyticsParameters, SCREEN
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(createAndAddObserver { BaseObserver(analyticsParams = analyticsParameters, requestInfo = SCREEN) })
    }

    fun callContact(
        context: Context,
        contactNumber: String,
        isPrivate: Boolean,
        sendLead: Boolean,
        screen: Screen,
        analyticsParameters: Map<String, String?>
    ) {
        ListingEnquirySender.sendListingEnquiry(
            context, contactNumber, listingNumber, isPrivate, false, listingPosition, promotedListingType,
            sendLead, analyticsParameters, screen
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(createAndAddObserver { BaseObserver(analyticsParams = analyticsParameters, requestInfo = screen) })
    }

    fun emailContact(
        context: Context,
        emailAddress: String,
        isPrivate: Boolean,
        listingResults: Int,
        analyticsParameters: Map<String, String?>,
        screen: Screen
    ) {
        // Passes the caller's listingResults where the other two contact actions pass
        // listingPosition.
        ListingEnquirySender.sendEmailEnquiry(
            context, emailAddress, listingNumber, isPrivate, false, listingResults, promotedListingType,
            analyticsParameters, screen
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(createAndAddObserver { BaseObserver(analyticsParams = analyticsParameters, requestInfo = screen) })
    }

    /**
     * Errors are ignored. After the page loads, previous moves to its last listing and next to its
     * first.
     */
    private inner class AdjacentListingRequest(private val previous: Boolean) : BaseObserver(requestInfo = SCREEN) {
        override fun handleError(e: Throwable) {
        }

        override fun onPostComplete() {
            // Both numbers come from the page that loadAdjacentPage stored in doOnNext, which runs
            // before completion. A null number leaves the screen where it is.
            val number = if (previous) pageDetails.lastListingNumber else pageDetails.firstListingNumber
            number?.let { moveTo(it) }
        }
    }

    companion object {
        /**
         * The Screen used for analytics and request info by onShowNumberClicked and the paging
         * observer.
         */
        private val SCREEN = Screen("ListingDetails", "listing_listingview")
    }
}

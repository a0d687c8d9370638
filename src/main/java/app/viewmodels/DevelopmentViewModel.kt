/*
 * Holds the state of one development detail screen as LiveData fields that a view observes.
 * bindModel has to run before onPrepare or any other method, because model, pageDetails and
 * searchCriteria are lateinit and reading them earlier throws. onPrepare then spreads the model
 * across the fields through the private update helpers. The gallery, map, share and video actions
 * read the same bound model when they are called. Moving to a neighbouring listing either posts a
 * MoveToDevelopmentState event at once or first fetches another search page and posts from the
 * observer. Repository and enquiry calls subscribe on the io scheduler and deliver on the main
 * thread through createAndAddObserver.
 */
package app.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.analytics.Screen
import app.events.DevelopmentIdHolder
import app.events.MoveToDevelopmentState
import app.observers.BaseObserver
import app.page.ListingPageState
import com.seltazo.App
import com.seltazo.core.models.Address
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.DeveloperContacts
import com.seltazo.core.models.DevelopmentPlan
import com.seltazo.core.models.DevelopmentResults
import com.seltazo.core.models.DevelopmentShareInfo
import com.seltazo.core.models.FacilityCategoryInfo
import com.seltazo.core.models.Image
import com.seltazo.core.models.ImageGallery
import com.seltazo.core.models.MoveToDevelopmentParameters
import com.seltazo.core.models.PlanImageGallery
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.development.Development
import com.seltazo.core.models.development.DevelopmentContactMessage
import com.seltazo.core.utilities.ListingEnquirySender
import com.seltazo.core.utilities.NavigatorProvider
import org.greenrobot.eventbus.EventBus
import resources.Resource
import resources.SuccessResource
import java.util.Locale

/**
 * The repository defaults to ListingRepository, and JvmOverloads also gives Java callers a
 * no-argument constructor; this repository is the only source of search pages for neighbour
 * navigation.
 */
class DevelopmentViewModel @JvmOverloads constructor(private val mSearchRepository: SearchRepository = ListingRepository()) :
    BaseViewModel() {

    val mediaActions = MutableLiveData<ArrayList<Int>?>()
    val facilities = MutableLiveData<ArrayList<FacilityCategoryInfo?>?>()
    val plans = MutableLiveData<ArrayList<DevelopmentPlan>>()
    val address = MutableLiveData<Address>()
    val apartments = MutableLiveData<Int>()
    /**
     * The first value is the description heading and the second is the body text; either may be
     * null.
     */
    val description = MutableLiveData<Pair<String?, String?>?>()
    val listDate = MutableLiveData<java.util.Date?>()
    val developerContacts = MutableLiveData<DeveloperContacts>()
    val houses = MutableLiveData<Int>()
    val images = MutableLiveData<ArrayList<Image>?>()
    val plots = MutableLiveData<Int>()
    /**
     * The first value is priceFrom and the second is priceTo; either may be null.
     */
    val priceRange = MutableLiveData<Pair<com.seltazo.core.models.Price?, com.seltazo.core.models.Price?>>()
    val name = MutableLiveData<String?>()
    val townhouses = MutableLiveData<Int>()
    val listingNumber = MutableLiveData<String?>()
    /**
     * shareInfo, imageGallery, planGallery and mapLocation are never set by onPrepare, only by
     * their matching action methods, so they stay empty until the user triggers one.
     */
    val shareInfo = MutableLiveData<Resource?>()
    val imageGallery = MutableLiveData<Resource?>()
    val planGallery = MutableLiveData<Resource?>()
    val nextListingEnabled = MutableLiveData<Boolean>()
    val previousListingEnabled = MutableLiveData<Boolean>()
    /**
     * Receives a SuccessResource only when the page state hides the next and previous buttons; in
     * that case the two Boolean fields above are left unset.
     */
    val hideListingNavigation = MutableLiveData<Resource?>()
    /**
     * The first value is the unit list and the second is the development id; it is set only when
     * the development has units.
     */
    val units = MutableLiveData<Pair<List<*>?, Int>?>()
    val propertyType = MutableLiveData<String?>()
    val noTransferDuty = MutableLiveData<Boolean?>()
    val mapLocation = MutableLiveData<Resource?>()
    lateinit var model: Development
    lateinit var pageDetails: ListingPageState
    lateinit var searchCriteria: SearchCriteria

    /**
     * Pushes every field of the bound model into its LiveData, then posts the development id, as
     * a string, with EventBus.getDefault().post.
     */
    override fun onPrepare() {
        updateAll(model)
        EventBus.getDefault().post(DevelopmentIdHolder(model.developmentId.toString()))
    }

    /**
     * Only stores the three references and emits nothing, so observers see no values until
     * onPrepare runs.
     */
    fun bindModel(model: Development, pageDetails: ListingPageState, searchCriteria: SearchCriteria) {
        this.model = model
        this.pageDetails = pageDetails
        this.searchCriteria = searchCriteria
    }

    private fun updateAddress(development: Development) {
        // buildTitle reads the bound model, not this argument; onPrepare passes the same object,
        // so both agree. A true hasStreetAddress with a null streetAddress still ends up as an
        // empty string below.
        val streetAddress = if (development.hasStreetAddress()) development.streetAddress else buildTitle()
        address.value = Address(
            streetAddress ?: "",
            development.hasLocation(),
            development.hasStreetAddress(),
            development.location,
            development.developmentSubTypeDescription
        )
    }

    private fun updateDetails(development: Development) {
        name.value = development.name
        apartments.value = development.apartments
        description.value = development.descriptionHeading to development.description
        listDate.value = development.listDate
        houses.value = development.houses
        plots.value = development.plots
        priceRange.value = development.priceFrom to development.priceTo
        // A null listing number leaves any earlier value in place instead of clearing it.
        development.listingNumber?.let { listingNumber.value = it }
        townhouses.value = development.townhouses
        propertyType.value = development.getDevelopmentPropertyTypeDescription()
    }

    /**
     * A null allowWhatsappMessage counts as false.
     */
    private fun updateDeveloperContacts(development: Development) {
        developerContacts.value = DeveloperContacts(
            development.developerName,
            development.developerLogoUrl,
            development.contacts,
            development.contactNumber,
            development.allowWhatsappMessage ?: false,
            development.whatsAppContact
        )
    }

    /**
     * The selected index travels with the whole gallery, and nothing is emitted when the model has
     * no images.
     */
    fun updateImageGallery(selectedImage: Int) {
        if (model.images != null) {
            imageGallery.value = Resource.withoutStatus(model.images!! to selectedImage)
        }
    }

    /**
     * Emits only when getPlanGallery returns a gallery for that plan index, and the plan index is
     * kept alongside the selected image.
     */
    fun updatePlanGallery(currentPlan: Int, selectedImage: Int) {
        model.getPlanGallery(currentPlan)?.let {
            planGallery.value = Resource.withoutStatus(PlanImageGallery(it, selectedImage, currentPlan))
        }
    }

    /**
     * Each named category gets two flags: first (i == 0) and has-next (i < size - 1). For three
     * categories they come out as (true, true), (false, true) and (false, false). Categories with
     * a null name are skipped, but the flags still use their position in the full list. So if
     * category 0 has no name, no emitted entry carries the first flag.
     */
    private fun updateFacilities(development: Development) {
        if (development.hasFacilities()) {
            development.facilities?.let { facilities ->
                val facilityInfoList = ArrayList<FacilityCategoryInfo?>()
                for (i in facilities.indices) {
                    val category = facilities[i]
                    val (categoryName, facilitiesIndex) = category
                    categoryName?.let {
                        facilityInfoList.add(
                            FacilityCategoryInfo(
                                it,
                                facilitiesIndex,
                                i == 0,
                                i < facilities.size - 1
                            )
                        )
                    }
                }
                // This is assigned even when every category was skipped, which gives an empty
                // list. When hasFacilities is false nothing is assigned and the earlier value
                // stays.
                this.facilities.value = facilityInfoList
            }
        }
    }

    private fun updateAll(development: Development) {
        updateDetails(development)
        updateAddress(development)
        // A missing gallery becomes an empty list, so observers of images never get null from this
        // path.
        images.value = development.images?.images ?: ArrayList()
        mediaActions.value = development.mediaActions
        updateFacilities(development)
        updatePlans(development)
        updateUnits(development)
        updateDeveloperContacts(development)
        updateListingNavigation(development)
        noTransferDuty.value = development.noTransferDuty
    }

    /**
     * Emits the location with the street address, using an empty string when there is none.
     * Nothing is emitted when the model has no location.
     */
    fun updateMapLocation() {
        model.takeIf { it.hasLocation() }?.run {
            mapLocation.value = Resource.withoutStatus(Pair(location!!, streetAddress ?: ""))
        }
    }

    private fun updateListingNavigation(development: Development) {
        // The current development id is written into the page state first, so the hide and enabled
        // checks below are judged relative to this listing.
        pageDetails.listingNumber = development.developmentId.toString()
        if (pageDetails.hideNextPreviousListingButtons()) {
            hideListingNavigation.value = SuccessResource.create()
        } else {
            // A null answer from the page state counts as disabled.
            nextListingEnabled.value = pageDetails.isNextListingButtonEnabled() ?: false
            previousListingEnabled.value = pageDetails.isPreviousListingButtonEnabled() ?: false
        }
    }

    /**
     * Each plan gets first and has-next flags the same way facilities do; two plans give (true,
     * true) and (false, false). Every plan also carries the development name, suburb and city
     * description, and listing number.
     */
    private fun updatePlans(development: Development) {
        if (development.hasPlans()) {
            development.plans?.let { plans ->
                val plansList = ArrayList<DevelopmentPlan>()
                for (i in plans.indices) {
                    val smlDevelopmentPlan = plans[i]
                    val globalPlan = DevelopmentPlan(
                        smlDevelopmentPlan,
                        i == 0,
                        i < plans.size - 1,
                        development.name,
                        development.suburbAndCityDescription,
                        development.listingNumber
                    )
                    plansList.add(globalPlan)
                }
                this.plans.value = plansList
            }
        }
    }

    private fun updateUnits(development: Development) {
        if (development.hasUnits()) {
            units.value = development.getDevelopmentUnits() to development.developmentId
        }
    }

    /**
     * When the next listing lies outside the loaded page, 20 results are fetched from
     * pageDetails.startIndex as it stands. doOnNext updates the page state before the observer
     * sees the result, and AdjacentListingRequest(false) then moves to the first id of that page.
     * Otherwise the next number comes from the loaded page and is posted at once.
     */
    fun navigateToNextListing() {
        pageDetails.takeIf { it.mustDoPageSearchForNext() }
            ?.let {
                val request = mSearchRepository.fetchSearchPage(searchCriteria, pageDetails.startIndex, 20)
                request.subscribeOn(BaseViewModel().schedulerProvider.io())
                    .observeOn(BaseViewModel().schedulerProvider.mainThread())
                    .doOnNext { results -> pageDetails.updatePageDetails(results as app.page.SearchPageResults) }
                    .subscribe(createAndAddObserver { AdjacentListingRequest(false) })
            }
            ?: run {
                // With no next listing number the method returns without posting anything.
                val nextListingNumber = pageDetails.tryGetNextListingNumber() ?: return
                EventBus.getDefault().post(
                    MoveToDevelopmentState(
                        MoveToDevelopmentParameters(
                            nextListingNumber.toInt(),
                            pageDetails
                        )
                    )
                )
            }
    }

    /**
     * Mirrors navigateToNextListing. A page fetch is followed by AdjacentListingRequest(true),
     * which takes the last id of the fetched page, because the previous listing closes the earlier
     * page.
     */
    fun navigateToPreviousListing() {
        pageDetails.takeIf { it.mustDoPageSearchForPrevious() }
            ?.let {
                val request = mSearchRepository.fetchSearchPage(searchCriteria, pageDetails.startIndex, 20)
                request.subscribeOn(BaseViewModel().schedulerProvider.io())
                    .observeOn(BaseViewModel().schedulerProvider.mainThread())
                    .doOnNext { results -> pageDetails.updatePageDetails(results as app.page.SearchPageResults) }
                    .subscribe(createAndAddObserver { AdjacentListingRequest(true) })
            }
            ?: run {
                // With no previous listing number the method returns without posting anything.
                val previousListingNumber = pageDetails.tryGetPreviousListingNumber() ?: return
                EventBus.getDefault().post(
                    MoveToDevelopmentState(
                        MoveToDevelopmentParameters(
                            previousListingNumber.toInt(),
                            pageDetails
                        )
                    )
                )
            }
    }

    /**
     * Performs the same page-state write as updateListingNavigation but leaves the button LiveData
     * untouched.
     */
    fun refreshListingNumber() {
        pageDetails.listingNumber = model.developmentId.toString()
    }

    /**
     * Sends an enquiry for the bound development with a fixed true flag, position 0 and the
     * development type from searchCriteria. The observer gets the same parameters and screen as
     * the request.
     */
    fun openListingWithAnalytics(isFromAlert: Boolean, googleAnalyticsParameters: Map<String, String?>) {
        ListingEnquirySender.sendEnquiryForListing(
            model.developmentId.toString(),
            true,
            isFromAlert,
            0,
            searchCriteria.developmentType,
            googleAnalyticsParameters,
            Screen("DevelopmentListingDetails", "newdevelopments_newdevelopment_newdevelopment")
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(createAndAddObserver {
                DevelopmentAnalyticsRequest(
                    googleAnalyticsParameters,
                    Screen("DevelopmentListingDetails", "newdevelopments_newdevelopment_newdevelopment")
                )
            })
    }

    /**
     * Passes every argument through unchanged. The result is handled by a
     * DevelopmentAnalyticsRequest built from the same analytics parameters and screen.
     */
    fun contactByPhone(
        context: Context,
        contactNumber: String,
        developmentId: String,
        isFromMap: Boolean,
        isFromAlert: Boolean,
        listingPosition: Int,
        developmentTypeId: Int,
        createdFromLinkedAlert: Boolean,
        googleAnalyticsParameters: Map<String, String?>,
        screen: Screen
    ) {
        ListingEnquirySender.sendListingEnquiry(
            context, contactNumber, developmentId, isFromMap,
            isFromAlert, listingPosition, developmentTypeId, createdFromLinkedAlert, googleAnalyticsParameters, screen
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(createAndAddObserver { DevelopmentAnalyticsRequest(googleAnalyticsParameters, screen) })
    }

    /**
     * This is the email counterpart of contactByPhone and has no linked-alert flag.
     */
    fun contactByEmail(
        context: Context,
        emailAddress: String,
        developmentId: String,
        fromMap: Boolean,
        fromAlert: Boolean,
        listingPosition: Int,
        developmentTypeId: Int,
        googleAnalyticsParameters: Map<String, String?>,
        screen: Screen
    ) {
        ListingEnquirySender.sendEmailEnquiry(
            context,
            emailAddress,
            developmentId,
            fromMap,
            fromAlert,
            listingPosition,
            developmentTypeId,
            googleAnalyticsParameters,
            screen
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(createAndAddObserver { DevelopmentAnalyticsRequest(googleAnalyticsParameters, screen) })
    }

    /**
     * The video opens in App.currentActivity, so it goes to whatever activity is current when the
     * call is made.
     */
    fun playVideo() {
        // Check if video exists
        if (model.youTubeVideoId == null) return
        // Play video
        NavigatorProvider.getNavigator().openYouTubeVideo(
            App.currentActivity,
            model.youTubeVideoId!!
        )
    }

    fun shareListing() {
        // Inside run, this is the listing number, which may be null, and it becomes the first
        // field of the share info.
        shareInfo.value = model.listingNumber.run {
            Resource.withoutStatus(
                DevelopmentShareInfo(
                    this,
                    model.getDevelopmentUrl(),
                    model.suburb,
                    model.name
                )
            )
        }
    }

    fun createContactMessage(): DevelopmentContactMessage {
        return DevelopmentContactMessage(model)
    }

    /**
     * The value is read through model, so it throws until bindModel has run.
     */
    val developmentId2: Int
        get() = model.developmentId

    private fun buildTitle(): String {
        // With suburb "Northside" this gives "Development in Northside"; a null suburb is
        // formatted as the text "null".
        return String.format(Locale.getDefault(), "Development in %1\$s", model.suburb)
    }

    /**
     * This is an inner class so that onPostComplete can pass the view model's pageDetails on with
     * the new listing number.
     */
    private inner class AdjacentListingRequest constructor(private val next: Boolean) : BaseObserver(
        requestInfo = Screen("DevelopmentListingDetails", "newdevelopments_newdevelopment_newdevelopment")
    ) {

        private var adjacentListingNumber: String? = null

        /**
         * The override has an empty body, so a failed page fetch leaves adjacentListingNumber null
         * and nothing is posted.
         */
        public override fun handleError(e: Throwable) {
        }

        // A flag of true takes the last id of the loaded page, false the first one
        override fun onResultReceived() {
            adjacentListingNumber = if (next) {
                (result as DevelopmentResults?)?.getLastDevelopmentId()
            } else {
                (result as DevelopmentResults?)?.getFirstDevelopmentId()
            }
        }

        override fun onPostComplete() {
            // A move is posted only when the loaded page yielded an id.
            adjacentListingNumber?.let {
                EventBus.getDefault().post(
                    MoveToDevelopmentState(
                        MoveToDevelopmentParameters(
                            it.toInt(),
                            pageDetails
                        )
                    )
                )
            }
        }
    }

    /**
     * Adds no behaviour of its own. It only hands the analytics parameters and screen to
     * BaseObserver, and as a nested class it cannot reach the view model.
     */
    private class DevelopmentAnalyticsRequest constructor(
        map: Map<String, String?>?,
        analyticsScreen: Screen
    ) : BaseObserver(analyticsParams = map, requestInfo = analyticsScreen)

    companion object
}

/*
 * Shows one property listing's detail screen. BaseListingFragment reads the listing, search
 * criteria and page state from its arguments in onCreate and hands them to the view model. After
 * that it mostly reacts to the view model's observed values by filling in, showing and hiding
 * binding views. User actions flow back the other way: click listeners set in onResume and cleared
 * in onPause, plus EventBus subscriptions live between onStart and onStop, call view-model methods
 * or open dialogs, activities and child fragments. Scroll changes drive the sticky contact bar and
 * contact photo loading. ListingFragment narrows the contact-bar rules and navigates to area
 * results instead of posting an event.
 */
package com.seltazo.view.impl

import app.analytics.SearchParamsBuilder
import app.analytics.Screen
import app.analytics.EventTrackerGroup
import app.analytics.ListingTypeMapper
import app.analytics.RequestParameter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.seltazo.App
import com.seltazo.R
import com.seltazo.component.imagePager.ImagePagerView
import com.seltazo.core.models.AddressParameters
import com.seltazo.core.models.AgencyContactParameters
import com.seltazo.core.models.ValleTiaParameters
import com.seltazo.core.models.ContactPerson
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.DateRange
import com.seltazo.core.models.DetailsSectionParameters
import com.seltazo.core.models.Image
import com.seltazo.core.models.ImageGallery
import com.seltazo.core.models.LocationMapParameters
import com.seltazo.core.models.Measurement
import com.seltazo.core.models.MoveToListingParameters
import com.seltazo.core.models.PointOfInterestParameter
import com.seltazo.core.models.PropertyType
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.ShareListingParameters
import com.seltazo.core.models.analytics.GoogleAnalyticsV4Event
import com.seltazo.core.models.listing.BadgesModel
import com.seltazo.core.models.listing.BannersModel
import com.seltazo.core.models.listing.Listing
import com.seltazo.core.models.listing.ListingValleTiaModel
import com.seltazo.core.models.listing.ListingKeyFeatureModel
import com.seltazo.core.models.listing.ShowDay
import com.seltazo.core.models.listing.SoldPricesItem
import com.seltazo.core.utilities.CollectionUtils
import com.seltazo.core.utilities.DateHelper
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.core.utilities.QuantityStrings
import com.seltazo.core.utilities.ShareHelper
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.TouchTargetUtils
import com.seltazo.core.utilities.UrlHelper
import com.seltazo.core.utilities.ViewAnimator
import com.seltazo.view.impl.result.ListingShowDayMessageFragment
import com.seltazo.view.impl.result.ListingContactPersonView
import com.seltazo.view.impl.result.ListingBondCostFragment
import com.seltazo.view.impl.result.ListingContactBar
import com.seltazo.view.impl.result.ListingContactBarListener
import com.seltazo.view.impl.result.ListingContactMessageDialogFragment
import com.seltazo.view.impl.result.ListingDetailsSectionView
import com.seltazo.view.impl.result.ListingShowDayContactDialogFragment
import com.seltazo.view.impl.result.ListingWhatsappContactDialogFragment
import com.seltazo.view.impl.result.PointOfInterestSectionBuilder
import com.seltazo.view.impl.result.ListingPrivateContactPersonView
import config.AppConfig
import databinding.FragmentListingBinding
import viewmodel.ViewModelProviderFactory
import events.AttendShowDayEvent
import events.CalculateEvent
import events.ContactViewedEvent
import events.ListingExitEvent
import events.MediaTabClickEvent
import events.MoveToListingEvent
import events.OpenCalculatorLinksEvent
import events.OpenMediaEvent
import events.RecalculateEvent
import events.ViewMapEvent
import java.util.Date
import javax.inject.Inject
import app.page.ListingPageState
import app.ids.PluralsRes
import app.gallery.GalleryClickEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import session.SessionManager
import app.di.ListingDetailViewModel
import app.listing.views.BadgeDrawableView
import app.listing.views.DateRangeView
import com.seltazo.view.impl.listing.ListingKeyFeatureView
import com.seltazo.core.models.PageDetails
import com.seltazo.core.utilities.DeviceInfo

/**
 * Base detail screen that owns the binding, the view model wiring, and the swap between the bond
 * calculator and bond cost child fragments in one container. It also listens for scroll changes
 * (for the sticky contact bar), contact-bar callbacks and image-pager clicks. Subclasses may
 * override moveToListing and the lifecycle and scroll hooks.
 */
@SuppressLint("NonConstantResourceId")
open class BaseListingFragment :
    BaseViewModelFragment2<ListingDetailViewModel, FragmentListingBinding>(),
    ViewTreeObserver.OnScrollChangedListener,
    ListingContactBarListener,
    ImagePagerView.ImageClickedListener {

    /**
     * Must be injected before createViewModel runs, because that method builds the
     * ViewModelProvider from this factory.
     */
    @Inject
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    /**
     * Cached calculator child fragment. setListingValleTia and reCalculateButtonClicked create it,
     * and showObdaTia clears it so the next recalculation builds a fresh one.
     */
    private var valleTiaFragment: ListingValleTiaFragment? = null
    /**
     * Stored by setAgencyDetails and only loaded into the logo view by checkContactsVisibility,
     * when there is at least one contact child.
     */
    private var agencyLogoUrl: String? = null
    /**
     * One-shot URL consumed in onResume by openPendingUrl. It is cleared there whether or not it
     * was opened.
     */
    private var pendingUrl: String? = null
    /**
     * Image index from the arguments. setGalleryImages applies it once and then sets it to -1, so
     * later gallery emissions keep the user's current position.
     */
    private var defaultImageIndex = 0
    /**
     * Written only by setDescriptionExpanded. It is read to decide whether a tap expands or
     * collapses the description.
     */
    private var isDescriptionExpanded = false
    /**
     * Sticky contact bar supplied from outside through setListingContactBar. Every use is
     * null-safe, so without it the bar logic does nothing.
     */
    protected var contactBar: ListingContactBar? = null
    /**
     * Despite the name, this holds whether the in-page message button was last seen inside the
     * visible scroll area. While it is true, the sticky bar is kept hidden.
     */
    protected var isContactButtonHidden = false
    /**
     * When null, stopMedia and refreshMediaFragment do nothing and isMediaBackHandled returns
     * false.
     */
    private var mediaFragment: ListingMediaFragment? = null
    /**
     * Stays 0 unless the arguments carry exactly 1, 2 or 4 (see onCreate). It is passed to the
     * view model in onViewCreated.
     */
    private var promotedListingType = 0
    /**
     * Set together with the activity title. It is reused as the title of the show-day and auction
     * dialogs and by getScreenTitle, which falls back to an empty string.
     */
    private var currentTitle: String? = null
    /**
     * Read only in onCreateView, so setShowPaging has to be called before the view is created to
     * have any effect.
     */
    private var isPagingShown = false
    private var groupedListings: ArrayList<String>? = null
    /**
     * Read from an integer resource when the fragment is constructed. It is both the collapsed
     * line limit of the description and the threshold above which the show-more toggle appears.
     */
    private val collapsedMaxLines = App.getIntegerRes(R.integer.description_max_lines)
    /**
     * Ids of contacts whose details were opened, collected from ContactViewedEvent. Contact ids
     * are compared as strings (via toString) when rows are bound. The set survives recreation
     * through onSaveInstanceState and onViewStateRestored.
     */
    private var contactsViewed = ArraySet<String?>()
    /**
     * Captured the first time the previous button is disabled, so that re-enabling restores the
     * original colours instead of the disabled one.
     */
    private var previousButtonTextColors: ColorStateList? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentListingBinding {
        // Not attached to the container here; attaching is left to the fragment machinery.
        return FragmentListingBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): ListingDetailViewModel {
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes of the fragment.
        return ViewModelProvider(this, viewModelProviderFactory).get(ListingDetailViewModel::class.java)
    }

    /**
     * Besides answering true, every call posts a ListingExitEvent, but only when the view model
     * already has a listing number. The base result is ignored.
     */
    override fun allowsScreenTracking(): Boolean {
        super.allowsScreenTracking()
        val listingNumber = viewModel.listingNumber
        if (listingNumber != null) {
            EventBus.getDefault().post(ListingExitEvent(listingNumber, viewModel.listingPosition))
        }
        return true
    }

    /**
     * The listingType passed in is ignored. The listing type is taken from the parcelled listing
     * in the arguments, or null when there is none.
     */
    override fun trackScreen(screenName: Screen, listingType: Int?) {
        val listing: Listing? = arguments?.getParcelable(MODEL_KEY)
        super.trackScreen(screenName, listing?.listingType)
    }

    /**
     * Each observer forwards one view-model value to a setter of this class, with the fragment as
     * lifecycle owner. Pairs and triples are unpacked with unchecked casts, so a change in what
     * the view model posts surfaces here as a ClassCastException or NullPointerException at
     * runtime.
     */
    override fun observeViewModel() {
        viewModel.moveToListing.observe(this) { moveToListingParameters: MoveToListingParameters ->
            moveToListing(moveToListingParameters)
        }
        viewModel.mediaTabs.observe(this) { mediaActions ->
            showMediaTabs(mediaActions)
        }
        // The second element is cast to a non-null PointOfInterestParameter, so a null there
        // throws.
        viewModel.detailsSections.observe(this) { pair ->
            @Suppress("UNCHECKED_CAST")
            setDetailsSections(
                pair.first as List<DetailsSectionParameters>,
                pair.second as PointOfInterestParameter
            )
        }
        viewModel.youtubeImage.observe(this) { youtubeImage ->
            setYoutubeImage(youtubeImage)
        }
        viewModel.virtualTourImage.observe(this) { virtualTourImage ->
            setVirtualTourImage(virtualTourImage)
        }
        viewModel.previousEnabled.observe(this) { enable ->
            setPreviousButtonsEnabled(enable)
        }
        viewModel.nextEnabled.observe(this) { enable ->
            setNextButtonsEnabled(enable)
        }
        viewModel.hidePaging.observe(this) {
            hidePaging()
        }
        // handleResource hands over the payload. The triple itself and its Boolean third element
        // must be non-null, while the calculator type may be null.
        viewModel.valleTiaResource.observe(this) { resource ->
            handleResource(resource) { data ->
                val triple = data as Triple<*, *, *>?
                triple!!
                openValleTia(
                    triple.first as ListingValleTiaModel,
                    triple.second as Int?,
                    triple.third as Boolean
                )
            }
        }
        // fullAddress and the parameters object are asserted non-null before LocationActivity is
        // started.
        viewModel.locationMapResource.observe(this) { resource ->
            handleResource(resource) { data ->
                val parameters = data as LocationMapParameters?
                val fullAddress = parameters?.fullAddress
                openLocationActivity(
                    parameters?.location,
                    parameters?.address,
                    fullAddress!!,
                    parameters!!.contactType
                )
            }
        }
        // The index is read through Number, so the view model may post either an Int or a Long.
        viewModel.imageViewerResource.observe(this) { resource ->
            handleResource(resource) { data ->
                val pair = data as Pair<*, *>?
                val gallery = pair?.first as ImageGallery?
                pair!!
                openImageViewerAt(gallery, (pair.second as Number).toInt())
            }
        }
        viewModel.addressParameters.observe(this) { parameters: AddressParameters ->
            setAddressDetails(
                parameters.address,
                parameters.title,
                parameters.hasGeolocation,
                parameters.isStreetAddressAvailable,
                parameters.contactType,
                parameters.location
            )
        }
        viewModel.agencyContactParameters.observe(this) { parameters: AgencyContactParameters ->
            setAgencyDetails(
                parameters.agencyName,
                parameters.agencyLogoUrl,
                parameters.contacts,
                parameters.contact,
                parameters.propertyType,
                parameters.listingType
            )
        }
        // Bathrooms, bedrooms and parking each arrive as a pair of count and residential flag; see
        // updateBathrooms for the display rule.
        viewModel.bathrooms.observe(this) { pair ->
            updateBathrooms(pair.first as Float?, pair.second as Boolean?)
        }
        viewModel.bedrooms.observe(this) { pair ->
            updateBedrooms(pair.first as Float?, pair.second as Boolean?)
        }
        // When show is false, showObdaTia hides the calculator panel, its section and the toggle
        // instead of showing costs.
        viewModel.valleTiaParameters.observe(this) { parameters: ValleTiaParameters ->
            showObdaTia(
                parameters.bondCost,
                parameters.onceOffCosts,
                parameters.grossMonthlyIncomeRequired,
                parameters.transferDutyExcluded,
                parameters.show
            )
        }
        viewModel.description.observe(this) { pair ->
            setDescription(pair.first as String?, pair.second as String?)
        }
        viewModel.erfSize.observe(this) { measurement ->
            setErfSize(measurement)
        }
        viewModel.favouriteState.observe(this) { isFavourite ->
            updateFavouriteIcon(isFavourite)
        }
        viewModel.parkingSpaces.observe(this) { pair ->
            updateGarages(pair.first as Float?, pair.second as Boolean?)
        }
        viewModel.galleryImages.observe(this) { gallery ->
            setGalleryImages(gallery)
        }
        viewModel.banners.observe(this) { banners ->
            showBanners(banners)
        }
        viewModel.showDays.observe(this) { showDays ->
            setShowDays(showDays)
        }
        viewModel.price.observe(this) { price ->
            setPrice(price)
        }
        viewModel.privateLandlordContacts.observe(this) { pair ->
            @Suppress("UNCHECKED_CAST")
            setPrivateLandlordContacts(pair.first as List<ContactPerson>?, pair.second as ContactPerson?)
        }
        viewModel.privateSellerContacts.observe(this) { pair ->
            @Suppress("UNCHECKED_CAST")
            setPrivateSellerContacts(pair.first as List<ContactPerson>?, pair.second as ContactPerson?)
        }
        viewModel.referenceNumber.observe(this) { referenceNumber ->
            setReferenceNumber(referenceNumber)
        }
        viewModel.title.observe(this) { title ->
            setListingTitle(title)
        }
        // listingNumber and listingUrl may be null. The parameters object is asserted non-null
        // before shareListing builds the share text.
        viewModel.shareResource.observe(this) { resource ->
            handleResource(resource) { data ->
                val parameters = data as ShareListingParameters?
                val listingNumber = parameters?.listingNumber
                val listingUrl = parameters?.listingUrl
                parameters!!
                shareListing(
                    listingNumber,
                    listingUrl,
                    parameters.listingType,
                    parameters.propertyType,
                    parameters.suburb,
                    parameters.bedrooms
                )
            }
        }
        viewModel.virtualTourId.observe(this) { tourId ->
            updateVirtualTourVisibility(tourId)
        }
        viewModel.virtualTourUrl.observe(this) { url ->
            openVirtualTourUrl(url)
        }
        viewModel.badges.observe(this) { pair ->
            setBadges(pair.first as BadgesModel?, pair.second as PropertyType?)
        }
        viewModel.keyFeatures.observe(this) { pair ->
            @Suppress("UNCHECKED_CAST")
            setKeyFeatures(
                pair.first as ArrayList<ListingKeyFeatureModel>?,
                pair.second as ArrayList<ListingKeyFeatureModel>?
            )
        }
        viewModel.hideMap.observe(this) {
            hideListingMap()
        }
        viewModel.auctionDetails.observe(this) { pair ->
            setAuctionDetails(pair.first as Date?, pair.second as String?)
        }
        viewModel.hideAuction.observe(this) {
            hideAuctionDetails()
        }
        viewModel.soldPrices.observe(this) { pair ->
            @Suppress("UNCHECKED_CAST")
            setSoldPrices(pair.first as List<SoldPricesItem>?, pair.second as String?)
        }
        viewModel.suburb.observe(this) { suburb ->
            setSuburbText(suburb)
        }
        viewModel.hideSoldPrices.observe(this) {
            hideSoldPrices()
        }
        // A null value here throws, because the flag is asserted non-null.
        viewModel.requestPriceVisible.observe(this) { isRequestPrice ->
            setRequestPriceVisibility(isRequestPrice!!)
        }
        viewModel.listingValleTia.observe(this) { model: ListingValleTiaModel ->
            setListingValleTia(model)
        }
    }

    /**
     * Resolved once in onCreate and handed to the view model; it needs an attached context.
     */
    private fun getDefaultTitle(): String {
        return getString(R.string.listing_default_title)
    }

    private fun getTrackingTitle(): String {
        return getString(R.string.listing_tracking_title)
    }

    /**
     * Analytics entry appended to the position_on_page maps sent with show-number, call and email
     * actions.
     */
    private fun listingTypePair(): Pair<String, String> {
        return Pair("listing_type", ListingTypeMapper.map(viewModel.listingType))
    }

    /**
     * An empty banner list hides the banner view. A null model or a null list leaves the view
     * visible with nothing shown. Otherwise only the first id is shown, so for ids [7, 9] banner 7
     * is displayed with the model's showDate.
     */
    private fun showBanners(banners: BannersModel?) {
        if (banners != null) {
            val bannerIds = banners.banners
            if (bannerIds != null && bannerIds.isEmpty()) {
                binding.media.bannerView.visibility = View.GONE
                return
            }
        }
        binding.media.bannerView.visibility = View.VISIBLE
        if (banners != null) {
            val bannerIds = banners.banners
            if (bannerIds != null) {
                binding.media.bannerView.showBanner(bannerIds[0], banners.showDate)
            }
        }
    }

    /**
     * The count is shown only when the residential flag is exactly true and the count is neither
     * null nor 0. For example, 2.5 is formatted and shown, while 0 or a non-residential listing
     * hides both text and icon.
     */
    private fun updateBathrooms(bathrooms: Float?, isResidential: Boolean?) {
        if (isResidential == true && bathrooms != null && bathrooms != 0.0f) {
            binding.summary.stats.bathroomsText.text = TextFormatter.formatNumber(bathrooms)
            binding.summary.stats.bathroomsText.visibility = View.VISIBLE
            binding.summary.stats.bathroomsIcon.visibility = View.VISIBLE
            return
        }
        binding.summary.stats.bathroomsText.visibility = View.GONE
        binding.summary.stats.bathroomsIcon.visibility = View.GONE
    }

    /**
     * Same display rule as updateBathrooms, applied to the bedroom text and icon.
     */
    private fun updateBedrooms(bedrooms: Float?, isResidential: Boolean?) {
        if (isResidential == true && bedrooms != null && bedrooms != 0.0f) {
            binding.summary.stats.bedroomsText.text = TextFormatter.formatNumber(bedrooms)
            binding.summary.stats.bedroomsText.visibility = View.VISIBLE
            binding.summary.stats.bedroomsIcon.visibility = View.VISIBLE
            return
        }
        binding.summary.stats.bedroomsText.visibility = View.GONE
        binding.summary.stats.bedroomsIcon.visibility = View.GONE
    }

    /**
     * Same display rule as updateBathrooms, applied to the parking text and icon.
     */
    private fun updateGarages(garages: Float?, isResidential: Boolean?) {
        if (isResidential == true && garages != null && garages != 0.0f) {
            binding.summary.stats.garagesText.text = TextFormatter.formatNumber(garages)
            binding.summary.stats.garagesText.visibility = View.VISIBLE
            binding.summary.stats.garagesIcon.visibility = View.VISIBLE
            return
        }
        binding.summary.stats.garagesText.visibility = View.GONE
        binding.summary.stats.garagesIcon.visibility = View.GONE
    }

    /**
     * Does nothing once the activity is gone or finishing, or the fragment is finishing or saved,
     * so no fragment transaction is attempted after state is saved. With show true it pushes the
     * costs into any bond cost fragment found by id and by tag, creating one in the calculator
     * container if none is tagged.
     */
    private fun showObdaTia(
        bondCost: Double,
        onceOffCosts: Double,
        grossMonthlyIncomeRequired: Double,
        transferDutyExcluded: Boolean,
        show: Boolean
    ) {
        if (activity != null && !requireActivity().isFinishing && !isFinishingOrSaved()) {
            if (show) {
                findBondCostFragment()?.showFormattedCosts(
                    bondCost,
                    onceOffCosts,
                    grossMonthlyIncomeRequired,
                    transferDutyExcluded
                )
                // The tag matches the one used in the replace call below, so a second emission
                // updates the existing fragment instead of adding another.
                val existing = childFragmentManager.findFragmentByTag(
                    ListingBondCostFragment::class.java.name
                ) as ListingBondCostFragment?
                if (existing == null) {
                    val fragment: Fragment = ListingBondCostFragment()
                    val bundle = Bundle()
                    // The costs travel as arguments under the companion's ListingBondCostFragment
                    // keys.
                    bundle.putDouble(MONTHLY_COST_KEY, bondCost)
                    bundle.putDouble(ONCE_OFF_COST_KEY, onceOffCosts)
                    bundle.putDouble(GROSS_INCOME_KEY, grossMonthlyIncomeRequired)
                    bundle.putBoolean(TRANSFER_DUTY_EXCLUDED_KEY, transferDutyExcluded)
                    fragment.arguments = bundle
                    // Replacing the calculator container swaps out the calculator.
                    // reCalculateButtonClicked swaps it back.
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.bond_calculator_container,
                            fragment,
                            ListingBondCostFragment::class.java.name
                        )
                        .commit()
                } else {
                    existing.showFormattedCosts(bondCost, onceOffCosts, grossMonthlyIncomeRequired, transferDutyExcluded)
                }
                // Clearing the cached calculator fragment makes the next non-cost recalculation
                // build a fresh ListingValleTiaFragment from the current
                // viewModel.valleTiaModel instead of reusing the old instance.
                valleTiaFragment = null
                return
            }
            // Hiding is only reached when show is false; all three calculator surfaces go away
            // together.
            binding.valleTiaPanel.visibility = View.GONE
            binding.valleTiaSection.container.visibility = View.GONE
            binding.summary.obdaTiaToggle.visibility = View.GONE
        }
    }

    /**
     * Both values are rebuilt on each call. The listing type comes from the view model's contact
     * message, not from viewModel.listingType.
     */
    private fun buildAnalyticsParams(positionOnPage: String): Map<String, String> {
        return mapOf(
            "position_on_page" to positionOnPage,
            "listing_type" to ListingTypeMapper.map(viewModel.contactMessage.listingType)
        )
    }

    /**
     * Sets the agency name in the header and the label of the in-page message button.
     */
    private fun setContactHeader(name: String?, contactButtonLabel: String) {
        binding.agencyContact.agencyNameText.text = name
        binding.contactActions.listingContactsMessageButton.text = contactButtonLabel
    }

    /**
     * Replaces the events list on the view model's own listing object with this single event and
     * returns that same object. If googleAnalyticsV4 is null, no event is attached, but the
     * listing is still returned.
     */
    private fun buildWhatsAppEvent(positionOnPage: String): Listing {
        val event = GoogleAnalyticsV4Event("whatsapp_agent_form_initiated", buildAnalyticsParams(positionOnPage))
        val listing = viewModel.listing
        listing.googleAnalyticsV4?.events = mutableListOf(event)
        return listing
    }

    /**
     * The overflow check is posted because lineCount is only known after the text has been laid
     * out; run synchronously it would see the previous or zero count.
     */
    private fun setDescription(heading: String?, content: String?) {
        binding.description.descriptionHeading.text = heading
        binding.description.descriptionText.text = content
        binding.description.descriptionText.post { checkDescriptionOverflow() }
        binding.description.descriptionText.setOnClickListener { expandDescription() }
    }

    /**
     * Check if the description is longer than [collapsedMaxLines]
     * and show or hide the toggle accordingly.
     */
    private fun checkDescriptionOverflow() {
        // The posted check may run after the view is destroyed, hence the binding guard.
        if (hasBinding()) {
            // For example, with a limit of 6, a 4-line description hides the toggle and fade,
            // while 10 lines collapse it to 6 with a show-more toggle.
            if (binding.description.descriptionText.lineCount <= collapsedMaxLines) {
                binding.description.toggleContainer.visibility = View.GONE
                binding.description.fadeOverlay.visibility = View.GONE
                return
            }
            binding.description.toggleContainer.visibility = View.VISIBLE
            setDescriptionExpanded(showMore = false, updateScroll = false)
        }
    }

    /**
     * Tapping the text only ever expands it; collapsing is left to the toggle, which calls
     * toggleDescription.
     */
    private fun expandDescription() {
        val expanded = isDescriptionExpanded
        if (!expanded) {
            setDescriptionExpanded(!expanded, true)
        }
    }

    private fun toggleDescription() {
        setDescriptionExpanded(!isDescriptionExpanded, true)
    }

    private fun hideAuctionDetails() {
        binding.auctionPanel.visibility = View.GONE
    }

    /**
     * Used for private landlord or seller listings, which show their own contact rows instead of
     * the agency header and action buttons.
     */
    private fun hideContactBars() {
        binding.agencyContact.container.visibility = View.GONE
        binding.contactActions.container.visibility = View.GONE
    }

    private fun hideListingMap() {
        binding.mapPanel.visibility = View.GONE
    }

    private fun hidePaging() {
        binding.pagingPanel.visibility = View.GONE
        binding.pagingDivider.visibility = View.GONE
    }

    private fun hideSoldPrices() {
        binding.soldPricesHeader.visibility = View.GONE
        binding.soldPricesList.visibility = View.GONE
        binding.soldPricesTitle.visibility = View.GONE
        binding.soldPricesDivider.visibility = View.GONE
    }

    private fun updateFavouriteIcon(isFavourite: Boolean) {
        if (isFavourite) {
            binding.summary.favouriteIcon.setImageResource(R.drawable.ic_favourite_selected)
            return
        }
        binding.summary.favouriteIcon.setImageResource(R.drawable.ic_favourite)
    }

    /**
     * Both columns are cleared first, so a repeated emission replaces rows instead of appending. A
     * column with no models is hidden. A null icon is passed as an empty string, and the last
     * argument is the inverse of iconOnly.
     */
    private fun setKeyFeatures(
        keyFeaturesLeft: ArrayList<ListingKeyFeatureModel>?,
        keyFeaturesRight: ArrayList<ListingKeyFeatureModel>?
    ) {
        binding.keyFeaturesLeft.removeAllViews()
        binding.keyFeaturesRight.removeAllViews()

        binding.keyFeaturesLeft.visibility =
            if (CollectionUtils.isNullOrEmpty(keyFeaturesLeft)) View.GONE else View.VISIBLE
        if (!keyFeaturesLeft.isNullOrEmpty()) {
            for (model in keyFeaturesLeft) {
                val view = ListingKeyFeatureView(requireContext())
                view.setFeature(model.icon ?: "", model.label, model.quantity, !model.iconOnly)
                binding.keyFeaturesLeft.addView(view)
            }
        }

        binding.keyFeaturesRight.visibility =
            if (CollectionUtils.isNullOrEmpty(keyFeaturesRight)) View.GONE else View.VISIBLE
        if (!keyFeaturesRight.isNullOrEmpty()) {
            for (model in keyFeaturesRight) {
                val view = ListingKeyFeatureView(requireContext())
                view.setFeature(model.icon ?: "", model.label, model.quantity, !model.iconOnly)
                binding.keyFeaturesRight.addView(view)
            }
        }
    }

    /**
     * The address turns link-coloured when it has a geolocation or a street address. When a note
     * is given, it replaces the title, and the title view is left as it was; without a note the
     * note is hidden and the title shown.
     */
    private fun setAddressViews(
        location: String?,
        title: String?,
        note: String?,
        hasGeolocation: Boolean,
        isStreetAddressAvailable: Boolean
    ) {
        binding.summary.address.addressText.text = location
        if (hasGeolocation || isStreetAddressAvailable) {
            binding.summary.address.addressText.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.link)
            )
        }
        if (!TextFormatter.isEmpty(note)) {
            binding.summary.address.noteText.text = note
            binding.summary.address.noteText.visibility = View.VISIBLE
            return
        }
        binding.summary.address.noteText.visibility = View.GONE
        binding.summary.address.titleText.text = title
        binding.summary.address.titleText.visibility = View.VISIBLE
    }

    private fun showPreviousListing() {
        viewModel.showPreviousListing()
    }

    private fun showNextListing() {
        viewModel.showNextListing()
    }

    private fun setPrice(price: String?) {
        binding.summary.priceText.text = price
    }

    /**
     * Each ListingContactPersonView loads its photo once, guarded by isHasPhoto. The agency logo is
     * loaded lazily here, only when contacts exist and the logo is not already loaded.
     */
    private fun checkContactsVisibility() {
        val childCount = binding.contacts.contactsContainer.childCount
        for (index in 0 until childCount) {
            if (!binding.agencyContact.listingContactsLogo.isImageLoaded()) {
                binding.agencyContact.listingContactsLogo.loadImage(agencyLogoUrl)
            }
            val child = binding.contacts.contactsContainer.getChildAt(index)
            if (child is ListingContactPersonView) {
                if (!child.isHasPhoto) {
                    child.showPhoto()
                }
            }
        }
    }

    /**
     * Landlord and seller contacts render identically; both go through setPrivateContacts.
     */
    private fun setPrivateLandlordContacts(contacts: List<ContactPerson>?, contact: ContactPerson?) {
        setPrivateContacts(contacts, contact)
    }

    private fun setPrivateSellerContacts(contacts: List<ContactPerson>?, contact: ContactPerson?) {
        setPrivateContacts(contacts, contact)
    }

    /**
     * Called on every scroll change. Photos and logo only start loading once the logo view is
     * inside the visible part of the scroll view.
     */
    private fun checkContactsLogoVisibility() {
        if (TouchTargetUtils.isChildVisibleInScroll(
                binding.listingContentScrollView,
                binding.agencyContact.listingContactsLogo
            )
        ) {
            checkContactsVisibility()
        }
    }

    /**
     * Adds at most one ad view: nothing happens when ads are disabled in AppConfig or the panel
     * already holds a child, so repeated toggles do not stack ads.
     */
    private fun loadValleTiaAd() {
        if (!AppConfig.getInstance().isValleTiaAdDisabled()) {
            val adPanel = binding.summary.valleTiaAdPanel
            if (adPanel.childCount != 0) {
                return
            }
            val adView = AdManagerAdView(requireContext())
            // Two sizes are allowed; the ad server picks one of them.
            adView.setAdSizes(
                AppConfig.getInstance().getValleTiaAdSize(),
                AppConfig.getInstance().getBannerAdSize()
            )
            val adUnitId = AppConfig.getInstance().getValleTiaAdUnitId()
            adView.setAdUnitId(adUnitId)
            adView.tag = "ValleTiaActivity.publisherAdView"
            binding.summary.valleTiaAdPanel.addView(adView)
            // Callbacks can arrive after the view is destroyed, so both handlers check hasBinding
            // before touching views.
            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Known error codes get a readable reason for the log; any other code logs an
                    // empty reason. On failure the whole ad panel is hidden.
                    val reason = when (error.code) {
                        0 -> "Internal error loading ad"
                        1 -> "Invalid ad request"
                        2 -> "Network error"
                        3 -> "No Stock for that slot."
                        else -> ""
                    }
                    Log.e("W/Ads", "Failed to load ad $reason - slot - $adUnitId")
                    if (!hasBinding()) return
                    binding.summary.valleTiaAdPanel.visibility = View.GONE
                }

                override fun onAdLoaded() {
                    if (!hasBinding()) return
                    binding.summary.valleTiaAdPanel.visibility = View.VISIBLE
                    val slider = binding.summary.listingObdaTiaSliderContainer
                    val parent = binding.summary.listingObdaTiaSliderContainer.parent as View
                    // Re-measure the slider so its height makes room for the loaded ad
                    slider.measure(
                        View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                        0
                    )
                    // Pinning the container height to the measured value lets the expanded slider
                    // grow to include the loaded ad.
                    binding.summary.listingObdaTiaSliderContainer.layoutParams.height =
                        binding.summary.listingObdaTiaSliderContainer.measuredHeight
                }
            }
            // Targeting is built from the view model's current page and search criteria by
            // buildAdRequest.
            adView.loadAd(buildAdRequest(viewModel.pageDetails.currentPage, viewModel.searchCriteria))
        }
    }

    private fun setSuburbText(suburb: String?) {
        binding.suburbLink.text = requireContext().resources.getString(R.string.more_in_suburb, suburb)
    }

    /**
     * The event listing and the parameter map are built separately from the same position, so both
     * carry identical position_on_page and listing_type values.
     */
    private fun trackWhatsAppEvent(positionOnPage: String) {
        EventTrackerGroup.instance.trackEvent(
            buildWhatsAppEvent(positionOnPage),
            buildAnalyticsParams(positionOnPage),
            getScreenName()
        )
    }

    private fun setReferenceNumber(referenceNumber: String?) {
        binding.referenceNumberText.text = referenceNumber
    }

    private fun setRequestPriceVisibility(isRequestPrice: Boolean) {
        binding.summary.requestPriceButton.visibility = if (isRequestPrice) View.VISIBLE else View.GONE
    }

    /**
     * Rows are rebuilt on each emission. Each show day's first component is its date range, and
     * the view model decides whether the user is already attending that range. An empty or null
     * list hides the panel.
     */
    private fun setShowDays(showDays: ArrayList<ShowDay>?) {
        binding.showDaysList.removeAllViews()
        if (!showDays.isNullOrEmpty()) {
            binding.showDaysPanel.visibility = View.VISIBLE
            for (showDay in showDays) {
                val range = showDay.component1()
                val view = DateRangeView(requireContext())
                view.setData(range, viewModel.isAttending(range))
                binding.showDaysList.addView(view)
            }
            return
        }
        binding.showDaysPanel.visibility = View.GONE
    }

    /**
     * Expanding lifts the line limit and ellipsis and hides the fade. Collapsing restores the
     * limit with end ellipsis, and when updateScroll is set it scrolls to 500 px below the
     * description's top. For example, a description at y 1200 scrolls to 1700.
     */
    private fun setDescriptionExpanded(showMore: Boolean, updateScroll: Boolean) {
        if (showMore) {
            binding.description.toggleText.setText(R.string.show_less)
            binding.description.toggleIcon.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_chevron_up)
            )
            binding.description.fadeOverlay.visibility = View.GONE
            binding.description.descriptionText.maxLines = Int.MAX_VALUE
            binding.description.descriptionText.ellipsize = null
        } else {
            binding.description.toggleText.setText(R.string.show_more)
            binding.description.toggleIcon.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_chevron_down)
            )
            binding.description.fadeOverlay.visibility = View.VISIBLE
            binding.description.descriptionText.maxLines = collapsedMaxLines
            binding.description.descriptionText.ellipsize = TextUtils.TruncateAt.END
            if (updateScroll) {
                binding.listingContentScrollView.scrollTo(
                    binding.description.descriptionText.x.toInt(),
                    binding.description.descriptionText.y.toInt() + 500
                )
            }
        }
        isDescriptionExpanded = showMore
    }

    /**
     * Chooses one of three text and subject templates. "Unclassified" (exact match) uses only the
     * URL. An empty bedroom value uses the description, with "Commercial" becoming "Commercial
     * Property". Otherwise bedrooms lead: for 3, "House" and suburb X, the subject receives 3,
     * House, the listing type string and " in X".
     */
    private fun shareListing(
        listingNumber: String?,
        listingUrl: String?,
        listingType: Int,
        propertyType: PropertyType?,
        suburb: String?,
        bedrooms: String?
    ) {
        var description: String? = propertyType?.description
        // An empty suburb contributes nothing to the subject instead of a dangling " in ".
        val suburbText = if (!TextFormatter.isEmpty(suburb)) {
            String.format(" in %1\$s", suburb)
        } else {
            ""
        }
        val listingTypeString = SearchCriteria.getListingTypeString(listingType)
        val text: String
        val subject: String
        if (description == "Unclassified") {
            text = getString(R.string.share_text_unclassified, listingUrl)
            subject = resources.getString(R.string.share_subject_unclassified)
        } else if (TextFormatter.isEmpty(bedrooms)) {
            if (description == "Commercial") {
                description = "$description Property"
            }
            text = getString(R.string.share_text_without_bedrooms, description, listingUrl)
            subject = getString(R.string.share_subject_without_bedrooms, description, listingTypeString, suburbText)
        } else {
            text = getString(R.string.share_text_with_bedrooms, bedrooms, description, listingUrl)
            subject = getString(
                R.string.share_subject_with_bedrooms,
                bedrooms,
                description,
                listingTypeString,
                suburbText
            )
        }
        ShareHelper.shareText(requireContext(), subject, text)
    }

    /**
     * Only a value above 0 is shown, and only in one row. sizeType 1 fills the erf size row and
     * hides the floor row; any other type fills the floor row and hides the erf row. Null or
     * non-positive values hide both rows.
     */
    private fun setErfSize(erfSize: Measurement?) {
        if (erfSize != null && erfSize.value > 0.0) {
            if (erfSize.sizeType == 1) {
                binding.summary.stats.erfSizeIcon.visibility = View.VISIBLE
                binding.summary.stats.erfSizeText.visibility = View.VISIBLE
                binding.summary.stats.erfSizeText.text = erfSize.toString()
                binding.summary.stats.floorSizeIcon.visibility = View.GONE
                binding.summary.stats.floorSizeText.visibility = View.GONE
                return
            }
            binding.summary.stats.floorSizeIcon.visibility = View.VISIBLE
            binding.summary.stats.floorSizeText.visibility = View.VISIBLE
            binding.summary.stats.floorSizeText.text = erfSize.toString()
            binding.summary.stats.erfSizeIcon.visibility = View.GONE
            binding.summary.stats.erfSizeText.visibility = View.GONE
            return
        }
        binding.summary.stats.erfSizeIcon.visibility = View.GONE
        binding.summary.stats.erfSizeText.visibility = View.GONE
        binding.summary.stats.floorSizeIcon.visibility = View.GONE
        binding.summary.stats.floorSizeText.visibility = View.GONE
    }

    /**
     * A null date leaves the date text empty. The contact button passes the same date, possibly
     * null, to the auction message dialog.
     */
    private fun setAuctionDetails(auctionDate: Date?, auctionVenue: String?) {
        binding.auctionDateText.text = auctionDate?.let { DateHelper.formatDate(it) }
        binding.auctionVenueText.text = auctionVenue
        binding.auctionPanel.visibility = View.VISIBLE
        binding.auctionContactButton.setOnClickListener { openAuctionContactMessage(auctionDate) }
    }

    /**
     * Rows are rebuilt each time, but the title and link texts are set even when the list is
     * empty. Hiding the section is left to hideSoldPrices.
     */
    private fun setSoldPrices(soldPrices: List<SoldPricesItem>?, suburb: String?) {
        binding.soldPricesList.removeAllViews()
        if (!soldPrices.isNullOrEmpty()) {
            for (item in soldPrices) {
                val view = PriceHistoryItemView(requireContext())
                view.bindItem(item.street, item.year, item.month, item.price, item.url)
                binding.soldPricesList.addView(view)
            }
        }
        binding.soldPricesTitle.text = requireContext().getString(R.string.sold_prices_title, suburb)
        binding.soldPricesLink.text = requireContext().getString(R.string.sold_prices_link, suburb)
    }

    /**
     * A non-null auction date becomes an open-ended range with no end date.
     */
    private fun openAuctionContactMessage(date: Date?) {
        ListingShowDayContactDialogFragment.newInstance(
            viewModel.getShowDayContactMessage(date),
            if (date != null) DateRange(date, null) else null,
            currentTitle,
            viewModel.listingSummary,
            viewModel.trackingParameters
        ).show(childFragmentManager, "ListingFragment.contactMessageDialog")
    }

    /**
     * The viewer's chosen index comes back through onActivityResult under REQ_IMAGE_VIEWER.
     */
    private fun openImageViewer() {
        ImageViewerActivity.startGallery(this, viewModel.imageGallery, REQ_IMAGE_VIEWER)
    }

    private fun openSoldPrices() {
        viewModel.onSoldPricesClicked()
    }

    /**
     * An empty tour URL hides the image, but the image URL is still loaded into the hidden view.
     */
    private fun setVirtualTourImage(virtualTourImage: Pair<String?, String?>) {
        val (imageUrl, tourUrl) = virtualTourImage
        if (tourUrl.isNullOrEmpty()) {
            binding.virtualTour.image.visibility = View.GONE
        }
        binding.virtualTour.image.loadImage(imageUrl)
    }

    /**
     * Looks the fragment up by the bond_calculator_fragment id, not by the container. Anything
     * else there, or nothing, gives null.
     */
    private fun findValleTiaFragment(): ListingValleTiaFragment? {
        val fragment = childFragmentManager.findFragmentById(R.id.bond_calculator_fragment)
        if (fragment is ListingValleTiaFragment) {
            return fragment
        }
        return null
    }

    /**
     * An empty video URL hides the whole panel, but the preview image is still loaded.
     */
    private fun setYoutubeImage(youtubeImage: Pair<String?, String?>) {
        val (imageUrl, videoUrl) = youtubeImage
        if (videoUrl.isNullOrEmpty()) {
            binding.youtubePanel.visibility = View.GONE
        }
        binding.youtubeImage.loadImage(imageUrl)
    }

    /**
     * Looks the fragment up by the bond_cost_fragment id. A missing fragment or one of another
     * type gives null.
     */
    private fun findBondCostFragment(): ListingBondCostFragment? {
        val fragment = childFragmentManager.findFragmentById(R.id.bond_cost_fragment)
        if (fragment is ListingBondCostFragment) {
            return fragment
        }
        return null
    }

    /**
     * Shows the sticky bar only while the in-page message button is off screen, and calls
     * setVisible only when that state flips. For example, scrolling the button into view sets the
     * flag to true and hides the bar once.
     */
    private fun updateContactBarVisibility() {
        val visible = TouchTargetUtils.isChildVisibleInScroll(
            binding.listingContentScrollView,
            binding.contactActions.listingContactsMessageButton
        )
        if (visible != isContactButtonHidden) {
            isContactButtonHidden = visible
            contactBar?.setVisible(!visible)
        }
    }

    private fun openVirtualTour() {
        viewModel.openVirtualTour()
    }

    /**
     * The URL opens only for a logged-in user. The finally block clears it even when the user is
     * logged out or opening throws, so each URL is tried at most once.
     */
    private fun openPendingUrl() {
        val url = pendingUrl ?: return
        try {
            if (SessionManager.getInstance().getCurrentUser().isLoggedIn()) {
                UrlHelper.open(requireContext(), url)
            }
        } finally {
            pendingUrl = null
        }
    }

    private fun playVideo() {
        viewModel.playVideo()
    }

    /**
     * Each row is marked viewed when its contact id is already in contactsViewed.
     * checkContactsVisibility runs right after binding, so photos and the logo load as soon as
     * contacts exist, not only on scroll.
     */
    private fun setContactPersons(contacts: List<ContactPerson>?) {
        binding.contacts.contactsContainer.removeAllViews()
        if (!contacts.isNullOrEmpty()) {
            for (person in contacts) {
                val view = ListingContactPersonView(requireContext())
                view.bind(this, person, contactsViewed.contains(person.contactId.toString()))
                binding.contacts.contactsContainer.addView(view)
            }
            checkContactsVisibility()
        }
    }

    /**
     * The container is rebuilt on each emission. Every section is expanded and cannot collapse,
     * rows with a null label are skipped, and a divider is inflated after each section, including
     * the last.
     */
    private fun setDetailsSections(
        detailsSectionParameters: List<DetailsSectionParameters>,
        pointOfInterest: PointOfInterestParameter
    ) {
        binding.detailsContainer.removeAllViews()
        for (parameters in detailsSectionParameters) {
            val context = requireContext()
            val section = ListingDetailsSectionView.ListingDetailsSectionBuilder(context, parameters.heading)
                .setCollapsed(false)
                .setSuppressCollapse(true)
            for (item in parameters.details) {
                val label = item.component1()
                val values = item.component2()
                if (label != null) {
                    section.addRow(label, values)
                }
            }
            binding.detailsContainer.addView(section.build())
            LayoutInflater.from(context).inflate(R.layout.details_divider, binding.detailsContainer)
        }

        // The points-of-interest section is added only when there is at least one category;
        // categories without points are skipped.
        val categories = pointOfInterest.pointOfInterestCategories
        if (categories != null && !categories.isEmpty()) {
            val context = requireContext()
            val section = PointOfInterestSectionBuilder(context, getString(R.string.points_of_interest))
                .setCollapsible(false)
                .setCompact(true)
            for (category in categories) {
                val pointsOfInterest = category.pointsOfInterest
                if (pointsOfInterest != null) {
                    section.addCategory(category, pointsOfInterest)
                }
            }
            binding.detailsContainer.addView(section.build())
            LayoutInflater.from(context).inflate(R.layout.details_divider, binding.detailsContainer)
        }
    }

    /**
     * Does nothing when the tab list is null or empty, or when the activity or fragment is
     * finishing or saved. Otherwise it replaces the tabs container with a new tabs fragment that
     * carries the tab ids as arguments.
     */
    private fun showMediaTabs(supportedMediaTabs: ArrayList<Int>?) {
        if (activity != null &&
            !requireActivity().isFinishing &&
            !isFinishingOrSaved() &&
            !CollectionUtils.isNullOrEmpty(supportedMediaTabs)
        ) {
            val mediaTabsFragment: Fragment = MediaTabsFragment()
            val bundle = Bundle()
            bundle.putIntegerArrayList(MediaTabsFragment.getTabsKey(), supportedMediaTabs)
            mediaTabsFragment.arguments = bundle

            if (!isFinishingOrSaved()) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.media_tabs_container, mediaTabsFragment, "MediaTabsFragment")
                    .commit()
            }
        }
    }

    /**
     * Hides the agency header and action buttons, labels the sticky bar and each row with the
     * contact's type, and rebuilds the rows. A null contact passes a null type into the label
     * strings.
     */
    private fun setPrivateContacts(contacts: List<ContactPerson>?, contact: ContactPerson?) {
        hideContactBars()
        contactBar?.setContact(
            contact,
            getString(R.string.contact_title, contact?.contactType),
            getString(R.string.contact_message, contact?.contactType)
        )
        val messageLabel = getString(R.string.contact_message, contact?.contactType)
        val callLabel = getString(R.string.contact_call, contact?.contactType)
        binding.contacts.contactsContainer.removeAllViews()
        if (!contacts.isNullOrEmpty()) {
            for (person in contacts) {
                val view = ListingPrivateContactPersonView(requireContext())
                view.setup(this, person, contactsViewed.contains(person.contactId.toString()), messageLabel, callLabel)
                binding.contacts.contactsContainer.addView(view)
            }
        }
    }

    /**
     * The virtual tour block is visible only for a non-empty tour id.
     */
    private fun updateVirtualTourVisibility(tourId: String?) {
        binding.virtualTour.container.visibility =
            if (!TextFormatter.isEmpty(tourId)) View.VISIBLE else View.GONE
    }

    /**
     * The calculator opens with the model's purchase amount. A null calculator type is passed
     * through unchanged.
     */
    private fun openValleTia(
        listingValleTiaModel: ListingValleTiaModel,
        calculatorType: Int?,
        excludeTransferDuty: Boolean
    ) {
        NavigatorProvider.get().openValleTia(
            requireContext(),
            listingValleTiaModel.purchaseAmount,
            calculatorType,
            listingValleTiaModel,
            excludeTransferDuty
        )
    }

    private fun openLocationMap() {
        viewModel.openLocationMap()
    }

    private fun openImageViewerAt(imageGallery: ImageGallery?, index: Int) {
        ImageViewerActivity.startViewer(this, imageGallery, index, REQ_IMAGE_VIEWER)
    }

    private fun openAgency() {
        viewModel.onAgencyClicked()
    }

    /**
     * The last argument is the street-address-unavailable text, worded for the landlord, seller or
     * agent as contactTypeName resolves the type.
     */
    private fun openLocationActivity(
        location: Coordinates?,
        address: String?,
        fullAddress: String,
        contactType: Int
    ) {
        val context = requireContext()
        LocationActivity.start(
            context,
            location,
            address,
            fullAddress,
            getString(R.string.street_address_unavailable, contactTypeName(requireContext(), contactType))
        )
    }

    private fun openCalculatorLink(calculatorType: Int?) {
        viewModel.openCalculatorLink(calculatorType)
    }

    /**
     * Opens the same message dialog as the contact button, with a prefilled message and its own
     * position tag for analytics.
     */
    private fun requestPrice() {
        onSendMessageClicked("request_price_card", getString(R.string.request_price_message))
    }

    /**
     * The current visibility of the slider decides the direction: a gone slider expands with an up
     * arrow and triggers the ad load, anything else collapses with a down arrow.
     */
    private fun toggleObdaTia() {
        if (binding.summary.listingObdaTiaSliderContainer.visibility == View.GONE) {
            binding.summary.obdaTiaToggle.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_up),
                null
            )
            ViewAnimator.expand(binding.summary.listingObdaTiaSliderContainer)
            loadValleTiaAd()
            return
        }
        binding.summary.obdaTiaToggle.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_down),
            null
        )
        ViewAnimator.collapse(binding.summary.listingObdaTiaSliderContainer)
    }

    /**
     * The title is read through the application context, so it does not depend on the activity's
     * configuration.
     */
    private fun openVirtualTourUrl(url: String) {
        ListingMediaActivity.start(
            requireContext(),
            url,
            requireActivity().applicationContext.getString(R.string.virtual_tour_title)
        )
    }

    /**
     * Used by the address note, which is only shown when the street address is unavailable.
     */
    private fun requestStreetAddress() {
        onSendMessageClicked("request_street_address_card", getString(R.string.request_street_address_message))
    }

    private fun openSuburb() {
        viewModel.onSuburbClicked()
    }

    /**
     * INVISIBLE keeps the button's space in the layout. Only the top button changes visibility;
     * the top icon and the bottom pair only change their enabled state. The text colour is swapped
     * to the disabled colour and restored from previousButtonTextColors.
     */
    private fun setPreviousButtonsEnabled(enable: Boolean) {
        binding.previousListingButton.visibility = if (enable) View.VISIBLE else View.INVISIBLE
        binding.previousListingButton.isEnabled = enable
        binding.previousListingIcon.isEnabled = enable
        binding.previousListingButtonBottom.isEnabled = enable
        binding.previousListingIconBottom.isEnabled = enable
        if (!enable) {
            if (previousButtonTextColors == null) {
                previousButtonTextColors = binding.previousListingButton.textColors
            }
            binding.previousListingButton.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.disabled_text)
            )
        } else {
            previousButtonTextColors?.let { binding.previousListingButton.setTextColor(it) }
        }
    }

    private fun openValleTiaDialog() {
        NavigatorProvider.get().showValleTiaDialog(childFragmentManager, viewModel.listingNumber)
    }

    /**
     * Same as the previous buttons, but the text colour is left alone.
     */
    private fun setNextButtonsEnabled(enable: Boolean) {
        binding.nextListingButton.isEnabled = enable
        binding.nextListingButton.visibility = if (enable) View.VISIBLE else View.INVISIBLE
        binding.nextListingIcon.isEnabled = enable
        binding.nextListingButtonBottom.isEnabled = enable
        binding.nextListingIconBottom.isEnabled = enable
    }

    /**
     * Skipped when the activity or fragment is going away. An unavailable street address becomes a
     * note naming the contact type; an available one passes null, so setAddressViews shows the
     * title instead.
     */
    private fun setAddressDetails(
        address: String?,
        title: String?,
        hasGeolocation: Boolean,
        isStreetAddressAvailable: Boolean,
        contactType: Int,
        location: Coordinates?
    ) {
        if (activity != null && !requireActivity().isFinishing && !isFinishingOrSaved()) {
            val addressNotAvailable: String? = if (!isStreetAddressAvailable) {
                getString(R.string.street_address_unavailable, contactTypeName(requireContext(), contactType))
            } else {
                null
            }
            setAddressViews(address, title, addressNotAvailable, hasGeolocation, isStreetAddressAvailable)
        }
    }

    /**
     * The icon is refreshed from the view model right after toggling, without waiting for the
     * favouriteState observer.
     */
    private fun toggleFavourite() {
        viewModel.toggleFavourite()
        updateFavouriteIcon(viewModel.isListingFavourite())
    }

    /**
     * Commercial property types use the broker plurals, all others the agent plurals. The message
     * button uses the plural for the contact count (0 when null, so 3 contacts gives the plural
     * form), while the sticky bar always uses the singular. The agency label is hidden when the
     * search already has an agency id, and listing type 1 uses the alternate label text.
     */
    private fun setAgencyDetails(
        agencyName: String?,
        agencyLogoUrl: String?,
        contacts: List<ContactPerson>?,
        contact: ContactPerson?,
        propertyType: PropertyType?,
        listingType: Int
    ) {
        var plurals = R.plurals.agent
        if (propertyType != null && propertyType.isCommercial) {
            plurals = R.plurals.broker
        }
        val singular = QuantityStrings.getQuantityString(requireContext(), plurals, 1)
        val contactLabel = getString(
            R.string.contact_message,
            QuantityStrings.getQuantityString(requireContext(), plurals, contacts?.size ?: 0)
        )
        setContactHeader(agencyName, contactLabel)
        this.agencyLogoUrl = agencyLogoUrl
        contactBar?.setContact(
            contact,
            getString(R.string.contact_title, singular),
            getString(R.string.contact_message, singular)
        )
        setContactPersons(contacts)
        binding.agencyContact.agencyLabel.visibility =
            if (viewModel.searchCriteria.hasAgencyId()) View.GONE else View.VISIBLE
        binding.agencyContact.agencyLabel.text = resources.getString(
            if (listingType == 1) R.string.agency_label_alternate else R.string.agency_label
        )
    }

    /**
     * Each search parameter with a non-null name becomes custom targeting with all its values;
     * unnamed parameters are dropped.
     */
    private fun buildAdRequest(currentPage: Int, criteria: SearchCriteria): AdManagerAdRequest {
        val builder = AdManagerAdRequest.Builder()
        val targeting = SearchParamsBuilder(criteria, currentPage)
        targeting.buildParams()
        @Suppress("UNCHECKED_CAST")
        for (parameter in targeting.params as List<RequestParameter>) {
            val key = parameter.name
            if (key != null) {
                builder.addCustomTargeting(key, parameter.values)
            }
        }
        return builder.build()
    }

    /**
     * Badge ids are converted to Int for the view, and each badge also gets the availability date
     * and property type. The container hides when no badge was added.
     */
    private fun setBadges(badges: BadgesModel?, propertyType: PropertyType?) {
        binding.summary.badgesContainer.removeAllViews()
        if (badges?.badges != null) {
            val badgeIds = badges.badges!!
            for (badgeId in badgeIds) {
                val view = BadgeDrawableView(requireContext())
                view.setBadge(badgeId.toInt(), badges.dateAvailable, propertyType)
                binding.summary.badgesContainer.addView(view)
            }
        }
        binding.summary.badgesContainer.visibility =
            if (binding.summary.badgesContainer.childCount == 0) View.GONE else View.VISIBLE
    }

    /**
     * Does nothing for a null gallery. Otherwise it sets the thumbs panel and view-all button from
     * the gallery's own size checks, feeds both pagers, fills the thumbnail grid, and applies
     * defaultImageIndex once.
     */
    fun setGalleryImages(imageGallery: ImageGallery?) {
        if (imageGallery != null) {
            if (imageGallery.hasMinimumOfThreeImages()) {
                binding.thumbs.thumbsPanel.visibility = View.VISIBLE
            } else {
                binding.thumbs.thumbsPanel.visibility = View.GONE
            }
            if (imageGallery.hasMoreThanNineImages()) {
                binding.thumbs.viewAllButton?.visibility = View.VISIBLE
            } else {
                binding.thumbs.viewAllButton?.visibility = View.GONE
            }
            val images = imageGallery.images
            binding.media.pager.imagePager.setImages(images)
            binding.media.fullWidthPager.imagePager.setImages(images)
            val thumbnails = ArrayList<Image>()
            if (binding.thumbs.thumbsGrid?.gridView != null) {
                if (images != null && !images.isEmpty()) {
                    // One thumbnail slot is kept for the floor plan when there is one
                    val maxImages = if (imageGallery.primaryFloorPlanImage != null) 8 else 9
                    // At most 9 thumbnails in total. For example, 12 images with a floor plan give
                    // images 0 to 7 plus the floor plan, 5 images without one give all 5, and an
                    // empty list gives no thumbnails and no floor plan.
                    val lastIndex = Math.min(images.size, maxImages) - 1
                    for (index in 0..lastIndex) {
                        thumbnails.add(images[index])
                    }
                    if (imageGallery.primaryFloorPlanImage != null) {
                        thumbnails.add(imageGallery.primaryFloorPlanImage!!)
                    }
                }
                binding.thumbs.thumbsGrid?.gridView?.setImages(thumbnails)
            }
            if (images != null && !images.isEmpty()) {
                // A single image keeps the image controls but hides the gallery button. With no
                // images both are hidden.
                if (images.size == 1) {
                    binding.media.pager.galleryButton.visibility = View.GONE
                }
                binding.media.imageControls.visibility = View.VISIBLE
            } else {
                binding.media.imageControls.visibility = View.GONE
                binding.media.pager.galleryButton.visibility = View.GONE
            }
            // The stored index is consumed even when it is out of range for the images; in that
            // case no scroll happens.
            val index = defaultImageIndex
            if (index >= 0) {
                if (images != null && index < images.size) {
                    binding.media.pager.imagePager.scrollToImage(defaultImageIndex)
                }
                defaultImageIndex = -1
            }
        }
    }

    /**
     * The chosen contact is written into the view model's shared contact message before the dialog
     * opens, so later message dialogs see it too. Nothing happens once the fragment is finishing
     * or saved.
     */
    override fun onWhatsAppClicked(positionOnPage: String, contactPerson: ContactPerson?) {
        if (!isFinishingOrSaved()) {
            val contactMessage = viewModel.contactMessage
            if (contactPerson != null) {
                contactMessage.firstContactPerson = contactPerson
            }
            trackWhatsAppEvent(positionOnPage)
            ListingWhatsappContactDialogFragment.newInstance(positionOnPage, contactMessage)
                .show(childFragmentManager, "ListingFragment.contactMessageDialog")
        }
    }

    /**
     * Each emission creates a new calculator with the model under its modelKey and replaces the
     * container, which also removes a bond cost fragment shown there.
     */
    fun setListingValleTia(valleTiaModel: ListingValleTiaModel) {
        valleTiaFragment = ListingValleTiaFragment()
        val bundle = Bundle()
        bundle.putParcelable(valleTiaFragment?.modelKey, valleTiaModel)
        valleTiaFragment?.arguments = bundle
        childFragmentManager.beginTransaction()
            .replace(
                R.id.bond_calculator_container,
                valleTiaFragment!!,
                ListingValleTiaFragment::class.java.name
            )
            .commit()
    }

    /**
     * The bar is stored and given this fragment as its listener. Passing null only drops the
     * reference here.
     */
    fun setListingContactBar(view: ListingContactBar?) {
        contactBar = view
        view?.setListingContactBarListener(this)
    }

    /**
     * True only when a media fragment exists and reports that it consumed the back press.
     */
    fun isMediaBackHandled(): Boolean {
        val fragment = mediaFragment
        return fragment != null && fragment.handleBackPressed()
    }

    /**
     * Analytics place this action at the bottom contact card.
     */
    override fun onShowNumberClicked(isPrivate: Boolean) {
        viewModel.onShowNumberClicked(
            isPrivate,
            mapOf(Pair("position_on_page", "bottom_contact_card"), listingTypePair())
        )
    }

    /**
     * The base posts a MoveToListingEvent for whoever hosts the fragment; ListingFragment
     * overrides this to navigate directly.
     */
    open fun moveToListing(moveToListingParameters: MoveToListingParameters) {
        EventBus.getDefault().post(MoveToListingEvent(moveToListingParameters))
    }

    /**
     * Read only in onCreateView, so calling it after the view exists has no visible effect.
     */
    fun setShowPaging(showPaging: Boolean) {
        isPagingShown = showPaging
    }

    /**
     * Analytics place this action at the sticky contact card.
     */
    override fun onCallClicked(contactNumber: String, isPrivate: Boolean, sendLead: Boolean) {
        viewModel.callContact(
            requireContext(),
            contactNumber,
            isPrivate,
            sendLead,
            getScreenName(),
            mapOf(Pair("position_on_page", "sticky_contact_card"), listingTypePair())
        )
    }

    /**
     * Sets both the host activity's title and the title used for dialogs and getScreenTitle.
     */
    fun setListingTitle(title: String) {
        requireActivity().title = title
        currentTitle = title
    }

    /**
     * Delivered only while the fragment is registered, between onStart and onStop. Opens the
     * attend dialog for the posted date, with the current title and view-model summary.
     */
    @Subscribe
    fun attendButtonClicked(event: AttendShowDayEvent) {
        ListingShowDayMessageFragment.newInstance(
            event.showDayAttendMessage,
            event.onShowDate,
            currentTitle,
            viewModel.listingSummary,
            viewModel.trackingParameters
        ).show(childFragmentManager, "ListingFragment.contactMessageDialog")
    }

    /**
     * Swaps the summary from calculator to cost view and shows the costs as if the view model had
     * emitted them. The three amounts are asserted non-null, so an incomplete calculation throws.
     * The result is then reported to the view model.
     */
    @Subscribe
    fun calculateButtonClicked(event: CalculateEvent) {
        binding.summary.bondCostContainer.visibility = View.VISIBLE
        binding.summary.valleTiaContainer.visibility = View.GONE
        val monthlyPayment = event.listingValleTia.monthlyPayment!!
        val totalOnceOffCost = event.listingValleTia.totalOnceOffCost!!
        val minGrossMonthlyIncome = event.listingValleTia.minGrossMonthlyIncome!!
        showObdaTia(
            monthlyPayment,
            totalOnceOffCost,
            minGrossMonthlyIncome,
            event.listingValleTia.excludeTransferDuty,
            true
        )
        viewModel.onBondCalculated(event.listingValleTia)
    }

    /**
     * The gallery opens at the page the pager currently shows.
     */
    override fun onImageClicked() {
        viewModel.openGallery(binding.media.pager.imagePager.currentIndex)
    }

    /**
     * Called with only a position from the in-page button and with a prefilled text from the
     * request cards. It is ignored once the fragment is finishing or saved.
     */
    override fun onSendMessageClicked(positionOnPage: String, messageText: String?) {
        if (!isFinishingOrSaved()) {
            ListingContactMessageDialogFragment.newInstance(viewModel.contactMessage, positionOnPage, messageText)
                .show(childFragmentManager, "ListingFragment.contactMessageDialog")
        }
    }

    /**
     * Duplicate ids are absorbed by the set; rows bound later use it to show the viewed state.
     */
    @Subscribe
    fun listingContactViewed(event: ContactViewedEvent) {
        contactsViewed.add(event.contactId)
    }

    @Subscribe
    fun listingViewMapEvent(event: ViewMapEvent?) {
        viewModel.openLocationMap()
    }

    /**
     * Analytics place this action at the bottom contact card.
     */
    override fun onEmailClicked(emailAddress: String, isPrivate: Boolean) {
        viewModel.emailContact(
            requireContext(),
            emailAddress,
            isPrivate,
            0,
            mapOf(Pair("position_on_page", "bottom_contact_card"), listingTypePair()),
            getScreenName()
        )
    }

    /**
     * Only a successful image-viewer result moves the pager. A missing index defaults to -1 and is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_IMAGE_VIEWER && resultCode == Activity.RESULT_OK && data != null) {
            val index = data.getIntExtra("ImageViewerActivity.resultIndex", -1)
            if (index >= 0) {
                binding.media.pager.imagePager.scrollToImage(index)
            }
        }
    }

    /**
     * Throws RuntimeException when the arguments, the listing, the search criteria or the page
     * details are missing. viewModel.init runs here, before the view exists and before any
     * observer receives values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        val args: Bundle = arguments ?: throw RuntimeException("Model not provided")
        val listing: Listing = args.getParcelable(MODEL_KEY)
            ?: throw RuntimeException("Model not provided")

        defaultImageIndex = args.getInt(DEFAULT_IMAGE_KEY)
        promotedListingType = 0
        groupedListings = args.getStringArrayList(GROUPED_LISTINGS)
        // Only the values 1, 2 and 4 are kept; any other value leaves promotedListingType at 0.
        when (args.getInt(PROMOTED_LISTING_TYPE)) {
            1 -> promotedListingType = 1
            2 -> promotedListingType = 2
            4 -> promotedListingType = 4
        }

        val searchCriteria = requireArguments().getParcelable<SearchCriteria>(SEARCH_CRITERIA)
            ?: throw RuntimeException("searchCriteria not provided")

        val pageDetails = requireArguments().getParcelable<ListingPageState>(PAGE_DETAILS)
            ?: throw RuntimeException("pageDetails not provided")

        viewModel.init(listing, pageDetails, searchCriteria, groupedListings)
        viewModel.setTrackingTitle(getTrackingTitle())
        viewModel.setDefaultTitle(getDefaultTitle())
    }

    /**
     * A listener is put on every inflated item, but only share is handled. Other items return
     * false so normal menu dispatch continues.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.listing, menu)
        for (menuItem in menu) {
            menuItem.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    if (item.itemId == R.id.action_share) {
                        viewModel.onShareClicked()
                        return true
                    }
                    return false
                }
            })
        }
    }

    /**
     * super creates the binding, so the binding is usable from here on. Paging is hidden unless
     * setShowPaging(true) came first, the calculator button is hidden when AppConfig disables it,
     * and the soft input mode is set again for the activity window.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (!isPagingShown) {
            binding.pagingPanel.visibility = View.GONE
            binding.pagingDivider.visibility = View.GONE
        }
        if (!AppConfig.getInstance().isValleTiaEnabled()) {
            binding.valleTiaButton.visibility = View.GONE
        }
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        return view
    }

    /**
     * Maps the tapped thumbnail back to its index in the full gallery by equality. A thumbnail not
     * found in the images, such as a floor plan outside that list, gives -1, which is passed to
     * the viewer unchanged. An out-of-range position opens nothing.
     */
    @Subscribe
    fun onGalleryClickEvent(event: GalleryClickEvent) {
        val thumbsGrid = binding.thumbs.thumbsGrid
        val gridView = thumbsGrid?.gridView
        val image: Image? = if (thumbsGrid != null && gridView != null) {
            gridView.items.getOrNull(event.position) as Image?
        } else {
            null
        }
        if (image != null) {
            val images = viewModel.imageGallery?.images
            if (images != null) {
                val selectedIndex = images.indexOf(image)
                ImageViewerActivity.startViewer(this, viewModel.imageGallery, selectedIndex, REQ_IMAGE_VIEWER)
            }
        }
    }

    /**
     * Each known tab value maps to one action; any other value, including 5, does nothing.
     */
    @Subscribe
    fun onMediaTabClick(event: MediaTabClickEvent) {
        when (event.tab) {
            1 -> openVirtualTour()
            2 -> playVideo()
            3 -> EventBus.getDefault().post(OpenMediaEvent(0, true, true))
            4 -> viewModel.openLocationMap()
            6 -> viewModel.openGallery(binding.media.pager.imagePager.currentIndex)
            7 -> {
                // With no floor plan index the tab does nothing.
                val index = viewModel.floorPlanImageIndex
                if (index != null) {
                    viewModel.openGallery(index.toInt())
                }
            }
        }
    }

    /**
     * Mirrors onResume so that views do not call back into a paused fragment. The binding guard
     * covers a pause after the view is already gone.
     */
    override fun onPause() {
        if (hasBinding()) {
            binding.listingContentScrollView.viewTreeObserver.removeOnScrollChangedListener(this)
            binding.media.pager.imagePager.setOnImageClickedListener(null)
            binding.summary.obdaTiaToggle.setOnClickListener(null)
            binding.summary.favouriteIcon.setOnClickListener(null)
            binding.suburbLink.setOnClickListener(null)
            binding.valleTiaButton.setOnClickListener(null)
            binding.summary.address.addressText.setOnClickListener(null)
            binding.previousListingButton.setOnClickListener(null)
            binding.previousListingIcon.setOnClickListener(null)
            binding.nextListingButton.setOnClickListener(null)
            binding.nextListingIcon.setOnClickListener(null)
            binding.description.toggleText.setOnClickListener(null)
            binding.summary.address.noteText.setOnClickListener(null)
            binding.contactActions.listingContactsMessageButton.setOnClickListener(null)
            binding.soldPricesLink.setOnClickListener(null)
            binding.virtualTour.image.setOnClickListener(null)
            binding.agencyContact.agencyLabel.setOnClickListener(null)
            binding.agencyContact.listingContactsLogo.setOnClickListener(null)
            binding.media.pager.galleryButton.setOnClickListener(null)
            binding.thumbs.viewAllButton?.setOnClickListener(null)
            binding.youtubeImage.setOnClickListener(null)
        }
        super.onPause()
    }

    /**
     * Listeners are set on every resume because onPause removes them. The pending URL is tried
     * here, and the sticky bar is shown unless the in-page button was last seen on screen.
     */
    override fun onResume() {
        super.onResume()
        binding.listingContentScrollView.viewTreeObserver.addOnScrollChangedListener(this)
        binding.media.pager.imagePager.setOnImageClickedListener(this)
        binding.summary.obdaTiaToggle.setOnClickListener { toggleObdaTia() }
        binding.summary.favouriteIcon.setOnClickListener { toggleFavourite() }
        binding.suburbLink.setOnClickListener { openSuburb() }
        binding.valleTiaButton.setOnClickListener { openValleTiaDialog() }
        binding.summary.address.addressText.setOnClickListener { openLocationMap() }
        binding.previousListingButton.setOnClickListener { showPreviousListing() }
        binding.previousListingIcon.setOnClickListener { showPreviousListing() }
        binding.nextListingButton.setOnClickListener { showNextListing() }
        binding.nextListingIcon.setOnClickListener { showNextListing() }
        binding.description.toggleText.setOnClickListener { toggleDescription() }
        binding.summary.address.noteText.setOnClickListener { requestStreetAddress() }
        binding.contactActions.listingContactsMessageButton.setOnClickListener {
            onSendMessageClicked("bottom_contact_card")
        }
        binding.soldPricesLink.setOnClickListener { openSoldPrices() }
        binding.agencyContact.agencyLabel.setOnClickListener { openAgency() }
        binding.agencyContact.listingContactsLogo.setOnClickListener { openAgency() }
        binding.media.pager.galleryButton.setOnClickListener { openImageViewer() }
        binding.thumbs.viewAllButton?.setOnClickListener { openImageViewer() }
        binding.youtubeImage.setOnClickListener { playVideo() }
        binding.virtualTour.image.setOnClickListener { openVirtualTour() }
        openPendingUrl()
        // isContactButtonHidden starts false, so the sticky bar is shown on the first resume
        // until a scroll proves the in-page button is visible.
        if (!isContactButtonHidden) {
            contactBar?.setVisible(true)
        }
        binding.summary.requestPriceButton.setOnClickListener { requestPrice() }
    }

    /**
     * The set is copied into a HashSet so it can be stored with putSerializable.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(CONTACT_VIEWED_LIST_KEY, HashSet(contactsViewed))
        super.onSaveInstanceState(outState)
    }

    /**
     * Each scroll updates the sticky bar and may start contact photo and logo loading.
     */
    override fun onScrollChanged() {
        updateContactBarVisibility()
        checkContactsLogoVisibility()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limits the @Subscribe handlers to the
        // started state.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        // The sticky bar belongs to the host, so it is hidden explicitly when this fragment stops.
        contactBar?.setVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate's viewModel.init, so the promoted type and favourite state refer to
        // the initialised listing.
        viewModel.setPromotedListingType(promotedListingType)
        updateFavouriteIcon(viewModel.isListingFavourite())
    }

    /**
     * Replaces contactsViewed with the saved set when restoring, so rows bound afterwards keep
     * their viewed state.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            @Suppress("UNCHECKED_CAST")
            val viewed = savedInstanceState.getSerializable(CONTACT_VIEWED_LIST_KEY) as HashSet<String?>?
            contactsViewed = ArraySet(viewed)
        }
    }

    /**
     * Forwards the calculator type to the view model, which decides where the link goes.
     */
    @Subscribe
    fun openCalculatorLinks(event: OpenCalculatorLinksEvent) {
        openCalculatorLink(event.calculatorType)
    }

    @Subscribe
    fun reCalculateButtonClicked(event: RecalculateEvent?) {
        // A recalculation from the cost fragment refills the existing calculator from the view
        // model's model and swaps the summary containers back. Any other source puts the
        // calculator back in the container. The whole handler is skipped when the activity or
        // fragment is going away.
        if (activity != null && !requireActivity().isFinishing && !isFinishingOrSaved()) {
            if (event != null && event.sourceId == R.id.bond_cost_fragment) {
                findValleTiaFragment()?.populateFromModel(viewModel.valleTiaModel)
                binding.summary.bondCostContainer.visibility = View.GONE
                binding.summary.valleTiaContainer.visibility = View.VISIBLE
                return
            }
            // The calculator fragment instance is reused when one exists. It is only rebuilt, with
            // the current model as its argument, after showObdaTia has cleared it.
            if (valleTiaFragment == null) {
                valleTiaFragment = ListingValleTiaFragment()
                val bundle = Bundle()
                bundle.putParcelable(valleTiaFragment!!.modelKey, viewModel.valleTiaModel)
                valleTiaFragment!!.arguments = bundle
            }
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.bond_calculator_container,
                    valleTiaFragment!!,
                    ListingValleTiaFragment::class.java.name
                )
                .commit()
        }
    }

    /**
     * Fixed screen identity used for analytics and for the WhatsApp, call and email tracking
     * above.
     */
    override fun getScreenName(): Screen {
        return Screen("ListingDetails", "listing_listingview")
    }

    fun stopMedia() {
        mediaFragment?.pauseAll()
    }

    fun hasMediaFragment(): Boolean = mediaFragment != null

    /**
     * Takes the media out of fullscreen, as the container asks before it returns to portrait.
     */
    fun refreshMediaFragment() {
        mediaFragment?.pauseAll()
    }

    /**
     * Never null: the title is empty until setListingTitle runs.
     */
    override fun getScreenTitle(): String {
        return currentTitle ?: ""
    }

    /**
     * The argument keys read in onCreate. ListingFragment.newInstance writes several of them as
     * literal strings, which must stay equal to these values.
     */
    companion object {
        private const val PAGE_DETAILS = "PageDetails"
        private const val SEARCH_CRITERIA = "SearchCriteria"
        private const val MODEL_KEY = "ListingFragment.model"
        private const val PROMOTED_LISTING_TYPE = "ListingFragment.promotedListingType"
        private const val DEFAULT_IMAGE_KEY = "ListingFragment.defaultImageUrl"
        private const val GROUPED_LISTINGS = "ListingFragment.groupedListings"
        private const val REQ_IMAGE_VIEWER = 11101
        private const val CONTACT_VIEWED_LIST_KEY = "ListingFragment.contactsViewed"
        private const val MONTHLY_COST_KEY = "ListingBondCostFragment.bondCost"
        private const val ONCE_OFF_COST_KEY = "ListingBondCostFragment.onceOffCost"
        private const val GROSS_INCOME_KEY = "ListingBondCostFragment.grossIncome"
        private const val TRANSFER_DUTY_EXCLUDED_KEY = "ListingBondCostFragment.transferDutyExcluded"

        /** A pin or listing count as text, in the agency-details listing-count plural. */
        fun formatCount(context: Context, count: Int): String {
            return QuantityStrings.getQuantityString(context, PluralsRes.agency_details_listing_count, count)
        }

        /**
         * Contact type 1 gives the singular landlord word, 2 the singular seller word, and any
         * other value the singular agent word.
         */
        fun contactTypeName(context: Context, contactType: Int): String {
            return when (contactType) {
                1 -> QuantityStrings.getQuantityString(context, R.plurals.landlord, 1)
                2 -> QuantityStrings.getQuantityString(context, R.plurals.seller, 1)
                else -> QuantityStrings.getQuantityString(context, R.plurals.agent, 1)
            }
        }

        /**
         * Packs everything onCreate reads. A null listing is stored as it is, and onCreate will
         * then throw.
         */
        fun newInstance(
            listing: Listing?,
            promotedListingType: Int,
            defaultImageIndex: Int,
            pageDetails: ListingPageState,
            searchCriteria: SearchCriteria,
            groupedListings: ArrayList<String>?
        ): BaseListingFragment {
            val fragment = BaseListingFragment()
            val bundle = Bundle()
            bundle.putParcelable(MODEL_KEY, listing)
            bundle.putInt(PROMOTED_LISTING_TYPE, promotedListingType)
            bundle.putInt(DEFAULT_IMAGE_KEY, defaultImageIndex)
            bundle.putParcelable(SEARCH_CRITERIA, searchCriteria)
            bundle.putParcelable(PAGE_DETAILS, pageDetails)
            bundle.putStringArrayList(GROUPED_LISTINGS, groupedListings)
            fragment.arguments = bundle
            return fragment
        }
    }
}

/**
 * Variant of the listing screen that adds a secondary device flag to the sticky bar rule, hides
 * the bar while the image is in view, and navigates to area results when moving to another
 * listing.
 */
class ListingFragment : BaseListingFragment() {
    private var openedFromDevelopment = false
    private var isMapVisible = false

    //Lifecycle Overrides:
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base runs first, so the required arguments are validated before the development flag
        // is read.
        super.onCreate(savedInstanceState)
        //Unpack:
        openedFromDevelopment = arguments!!.getBoolean(OPENED_FROM_DEVELOPMENT, false)
    }

    /**
     * Overrides the base decision made in super.onResume: the bar is shown only when the in-page
     * button is not on screen and DeviceInfo.isSecondaryFlagEnabled is true.
     */
    override fun onResume() {
        super.onResume()

        if (contactBar != null) {
            contactBar!!.setVisible(!isContactButtonHidden && DeviceInfo.isSecondaryFlagEnabled)
        }
    }

    /**
     * Replaces the base handler entirely, so scrolling here does not trigger the base logo and
     * photo check. Two rules run in order, and the second may override the first in the same
     * callback.
     */
    override fun onScrollChanged() {
        //Listing contact bar:
        if (contactBar == null)
            return

        //Hide the contact bar while the image is visible and the description heading is not
        val isImageVisible = TouchTargetUtils.isChildVisibleInScroll(
            binding.listingContentScrollView, binding.media.pager.imagePager
        )
        val isScrollViewVisible = TouchTargetUtils.isChildVisibleInScroll(
            binding.listingContentScrollView, binding.description.descriptionHeading
        )

        // For example, with the image in view and the description heading off screen, the bar
        // hides even if the message button is also off screen.
        if (isImageVisible && !isScrollViewVisible) {
            contactBar!!.setVisible(false)
        } else {
            if (!isContactButtonHidden) {
                contactBar!!.setVisible(true)
            }
        }

        //Show the contact bar only while the contact button is not visible
        val isContactButtonVisible = TouchTargetUtils.isChildVisibleInScroll(
            binding.listingContentScrollView, binding.contactActions.listingContactsMessageButton
        )
        // Acts only when the message button's visibility changes, as in the base
        // updateContactBarVisibility.
        if (isContactButtonVisible != isContactButtonHidden) {
            isContactButtonHidden = isContactButtonVisible
            contactBar!!.setVisible(!isContactButtonVisible)
        }
    }

    //region Helpers:
    override fun moveToListing(moveToListingParameters: MoveToListingParameters) {
        // Navigates directly with the target listing's number, promoted type and page details,
        // reusing this screen's search criteria.
        NavigatorProvider.getNavigator().navigateToAreaResults(
            requireContext(), moveToListingParameters.listingNumber,
            moveToListingParameters.promotedListingType, moveToListingParameters.pageDetails,
            viewModel.searchCriteria, null
        )
    }

    /**
     * Gives hosts the listing number currently held by the view model.
     */
    fun getListingNumber(): String {
        return viewModel.listingNumber
    }
    //endregion

    fun markReady() {
        isMapVisible = true
    }

    companion object {
        //Keys:
        private const val OPENED_FROM_DEVELOPMENT = "ListingFragment.isOpenedFromDevelopment"

        /**
         * Uses the base argument keys. A null defaultImageIndex is simply not stored, so onCreate
         * reads 0. Grouped listings are never stored, so they arrive as null, and the page details
         * start as a fresh PageDetails.
         */
        fun newInstance(
            listing: Listing?,
            promotedListingType: Int,
            isOpenedFromDevelopment: Boolean,
            defaultImageIndex: Int?,
            searchCriteria: SearchCriteria
        ): ListingFragment {
            val fragment = ListingFragment()
            val args = Bundle()
            args.putParcelable("ListingFragment.model", listing)
            args.putInt("ListingFragment.promotedListingType", promotedListingType)
            args.putBoolean(OPENED_FROM_DEVELOPMENT, isOpenedFromDevelopment)
            if (defaultImageIndex != null) args.putInt("ListingFragment.defaultImageUrl", defaultImageIndex)
            args.putParcelable("SearchCriteria", searchCriteria)
            args.putParcelable("PageDetails", PageDetails())
            fragment.arguments = args
            return fragment
        }
    }
}

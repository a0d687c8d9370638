/*
 * Renders one listing search result as a card tile with photo, price, feature counts, size,
 * description, address, banners, badges, branding and favourite and location icons. bindListing
 * first copies identifiers from the result into fields, then runs the bind steps in a fixed order;
 * later taps read those cached fields to open the gallery, a grouped-listings screen or the map.
 * While attached, the tile is registered on the default EventBus, so favourite, listing-loaded and
 * listing-closed events update the heart and the promoted badge on the main thread. Every tap goes
 * through a Debouncer created on attach, and opening a listing needs setPageDetails and
 * setSearchCriteria to have been called first.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.listing.views.BadgeColorView
import com.seltazo.App
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.UserFavouriteSummary
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.core.utilities.CollectionUtils
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.BindingCardView
import com.seltazo.view.impl.PhoneMapActivity
import com.seltazo.view.impl.TabExploreActivity
import com.seltazo.view.impl.listing.BannerView
import com.seltazo.view.impl.savedScreen.SavedScreenActivity
import com.seltazo.view.impl.savedScreen.TabSavedActivity
import androidx.core.content.ContextCompat
import app.data.FavouritesManager
import app.data.RecentListings
import app.data.WorkExecutor
import app.ui.binding.ListingTileBinding
import app.events.FavouriteState
import app.events.ListingClosedEvent
import app.events.ListingPosition
import app.ids.DimenResources
import app.ids.DrawableRes
import app.image.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.page.ListingPageState
import app.page.SearchCallbacks
import debounce.Debouncer
import java.lang.ref.WeakReference

open class ListingTileView(context: Context, attrs: AttributeSet?) :
    BindingCardView<ListingTileBinding>(context, attrs), LifecycleObserver, SearchTileContract {
    /**
     * Stays null until onAttachedToWindow, so the debounced actions are ignored (through ?.run) on
     * a tile that has never been attached.
     */
    protected open var debounce: Debouncer? = null
    /**
     * Held weakly so the tile does not keep its lifecycle owner reachable; setLifecycleOwner and
     * doCleanup use it to remove this observer again.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    /**
     * Both this and mPageDetails must be non-null, or openListing does nothing.
     */
    protected var mSearchCriteria: SearchCriteria? = null
    protected var mPageDetails: ListingPageState? = null
    var listingNumber: String? = null
        protected set
    /**
     * Passed unchanged to the gallery navigation and may be null.
     */
    private var indexLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Mirrors the heart icon; the toggle callback sends the opposite of this value as the new
     * favourite state.
     */
    private var favourite = false
    var promotedListingId: Int? = null
        protected set
    private var groupId: Int? = null
    /**
     * With groupId, decides in hasGroupedListings whether a tap opens the grouped screen instead
     * of the gallery.
     */
    private var groupedListingNumbers: ArrayList<String>? = null
    private var coordinates: Coordinates? = null
    private var streetAddress: String? = null
    private var fullAddress: String? = null
    private var listingDescription: String? = null
    private var showSponsored = false
    /**
     * Copied from the listing's contactsType and passed only to the map navigation.
     */
    private var mContactType = 0

    //region Binding
    val favouriteImage: ImageView
        get() = binding.includedTile.favouriteImage

    val locationImage: ImageView
        get() = binding.includedTile.locationImage

    /**
     * Zero here; subclasses can override it, and the value goes to both the gallery and the map
     * navigation.
     */
    protected open val promotedListingType: Int
        get() = 0
    //endregion

    //region Event Bus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun favouriteUpdated(favouriteState: FavouriteState) {
        // A null listingNumber in the event applies it to every tile; otherwise the tile updates
        // when its number matches or appears in listingNumbers. For example, an event with
        // listingNumbers ["A","B"] updates the tile for "B" but not the tile for "C".
        if (favouriteState.listingNumber == null || TextFormatter.equalsText(
                favouriteState.listingNumber,
                listingNumber
            ) || favouriteState.listingNumbers != null && favouriteState.listingNumbers!!.contains(
                listingNumber
            )
        ) {
            setFavourite(favouriteState.isFavourite)
        }
    }

    //endregion

    //region Android Stuff
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attach can run again after a detach, and EventBus throws if the same subscriber
        // registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Skipped in the layout editor preview so FavouritesManager is not touched there;
        // otherwise the heart is redrawn from the saved favourites on each attach.
        if (!isInEditMode) {
            setFavourite(
                FavouritesManager.instance
                    .containsListing(listingNumber)
            )
        }
        // A new Debouncer replaces any earlier one on every attach.
        debounce = Debouncer()

        // Paired with the listener cleared in onDetachedFromWindow, so a tap on the tile body
        // opens the listing only while it is attached.
        setOnClickListener { openListingDebounced() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every binding access in this class depends on this assignment, so nothing may read
        // binding before inflation finishes.
        binding = ListingTileBinding.bind(this)
    }

    override fun onDetachedFromWindow() {
        // Mirrors the guarded registration in onAttachedToWindow.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        setOnClickListener(null)
        super.onDetachedFromWindow()
    }

    /**
     * Hides the promoted badge when a listing is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListingClosedEvent(event: ListingClosedEvent?) {
        // The event's contents are not read, so every attached tile hides its promoted badge when
        // any listing is closed.
        binding.includedTile.promotedBadge.visibility = View.GONE
    }

    /**
     * Update the promoted status for the loaded listing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListingLoaded(listingPosition: ListingPosition) {
        // Only the tile whose listingNumber matches the loaded position shows the badge; all other
        // tiles hide it.
        bindPromotedBadge(listingPosition.listingNumber, listingPosition.index)
    }

    protected open fun bindBrandingImage(listing: ListingSearchResult) {
        // The branding image starts hidden on each bind. For a private listing without a real
        // image URL, it shows the fixed private-listing drawable.
        binding.includedTile.brandingImage.visibility = View.GONE
        val imageUrl = listing.brandingImageUrl
        if (ImageLoader.isRealImageUrl(imageUrl)) {
            binding.includedTile.brandingImage.loadImage(imageUrl)
        } else if (listing.isPrivateListing) {
            binding.includedTile.brandingImage.setImageDrawable(
                ContextCompat.getDrawable(context, DrawableRes.privateListingBranding)
            )
            binding.includedTile.brandingImage.visibility = View.VISIBLE
        }
    }

    /**
     * Subclasses can override this to show a label; the default keeps it hidden.
     */
    protected open fun bindExtraLabel(listing: ListingSearchResult) {
        binding.includedTile.extraLabel.visibility = View.GONE
    }
    //endregion

    fun bindListing(listing: ListingSearchResult, startForIndexLauncher: ActivityResultLauncher<Intent>?) {
        // Fields are cached before any bind step runs because later steps read them:
        // bindFavouriteState reads listingNumber, and bindLocationIcon reads coordinates.
        indexLauncher = startForIndexLauncher
        mContactType = listing.contactsType
        listingNumber = listing.listingNumber
        promotedListingId = listing.promotedListingId
        groupId = listing.groupId
        groupedListingNumbers = listing.groupedListingNumbers
        showSponsored = listing.showSponsored
        coordinates = listing.coordinates
        bindBanners(listing)
        bindBadges(listing)
        // Only the favourite field is set here; the heart drawable itself changes only through
        // setFavourite.
        bindFavouriteState(listing)
        // Reads mPageDetails, so it has no effect on a bind that comes before setPageDetails, and
        // the badge keeps its previous visibility.
        refreshPromotedBadge()
        bindImageAndPrice(listing)
        bindBedrooms(listing)
        bindBathrooms(listing)
        bindParking(listing)
        bindSize(listing)
        bindDescriptionAndSuburb(listing)
        bindStreetAddress(listing)
        bindBrandingImage(listing)
        bindLocationIcon(listing)
        // Must run after bindStreetAddress and bindLocationIcon, because the margin depends on the
        // visibility those two steps set.
        applySuburbMargin()
        bindExtraLabel(listing)
        // Listeners are attached again on every bind; they call the debounced actions, which read
        // the fields cached above.
        bindClickListeners()
    }

    private fun bindImageAndPrice(listing: ListingSearchResult) {
        binding.includedTile.listingImage.loadImage(listing.imageUrl)
        binding.includedTile.details.price.text = listing.price
    }

    private fun bindFavouriteState(listing: ListingSearchResult) {
        favourite = FavouritesManager.instance
            .containsListing(listingNumber)
    }

    private fun bindBedrooms(listing: ListingSearchResult) {
        // A null propertyType counts as non-residential. The count and its icon show only for a
        // residential listing with a non-null, non-zero value, so 0f or a commercial listing hides
        // both.
        val isResidential = listing.propertyType?.isResidential() == true
        val bedrooms = listing.bedrooms
        if (isResidential && bedrooms != null && bedrooms != 0f) {
            binding.includedTile.details.features.bedroomsText.text =
                TextFormatter.formatFloat(bedrooms)
            binding.includedTile.details.features.bedroomsText.visibility = View.VISIBLE
            binding.includedTile.details.features.bedroomsIcon.visibility = View.VISIBLE
        } else {
            binding.includedTile.details.features.bedroomsText.visibility = View.GONE
            binding.includedTile.details.features.bedroomsIcon.visibility = View.GONE
        }
    }

    private fun bindBathrooms(listing: ListingSearchResult) {
        // Follows the same residential, non-null and non-zero rule as bedrooms.
        val isResidential = listing.propertyType?.isResidential() == true
        val bathrooms = listing.bathrooms
        if (isResidential && bathrooms != null && bathrooms != 0f) {
            binding.includedTile.details.features.bathroomsText.text =
                TextFormatter.formatFloat(bathrooms)
            binding.includedTile.details.features.bathroomsText.visibility = View.VISIBLE
            binding.includedTile.details.features.bathroomsIcon.visibility = View.VISIBLE
        } else {
            binding.includedTile.details.features.bathroomsText.visibility = View.GONE
            binding.includedTile.details.features.bathroomsIcon.visibility = View.GONE
        }
    }

    private fun bindParking(listing: ListingSearchResult) {
        // Follows the same residential, non-null and non-zero rule as bedrooms.
        val isResidential = listing.propertyType?.isResidential() == true
        val parkingSpaces = listing.parkingSpaces
        if (isResidential && parkingSpaces != null && parkingSpaces != 0f) {
            binding.includedTile.details.features.parkingText.text =
                TextFormatter.formatFloat(parkingSpaces)
            binding.includedTile.details.features.parkingText.visibility = View.VISIBLE
            binding.includedTile.details.features.parkingIcon.visibility = View.VISIBLE
        } else {
            binding.includedTile.details.features.parkingText.visibility = View.GONE
            binding.includedTile.details.features.parkingIcon.visibility = View.GONE
        }
    }

    private fun bindSize(listing: ListingSearchResult) {
        val size = listing.size
        // A null size or a value of zero or less hides all four views. Otherwise sizeType 1 uses
        // the primary icon and text pair, and any other type uses the alternate pair while the
        // unused pair is hidden.
        if (size != null && size.value > 0) {
            if (size.sizeType == 1) {
                binding.includedTile.details.features.sizeIcon.visibility = View.VISIBLE
                binding.includedTile.details.features.sizeText.visibility = View.VISIBLE
                binding.includedTile.details.features.sizeText.text = size.toString()
                binding.includedTile.details.features.sizeAltIcon.visibility = View.GONE
                binding.includedTile.details.features.sizeAltText.visibility = View.GONE
            } else {
                binding.includedTile.details.features.sizeAltIcon.visibility = View.VISIBLE
                binding.includedTile.details.features.sizeAltText.visibility = View.VISIBLE
                binding.includedTile.details.features.sizeAltText.text = size.toString()
                binding.includedTile.details.features.sizeIcon.visibility = View.GONE
                binding.includedTile.details.features.sizeText.visibility = View.GONE
            }
        } else {
            binding.includedTile.details.features.sizeIcon.visibility = View.GONE
            binding.includedTile.details.features.sizeText.visibility = View.GONE
            binding.includedTile.details.features.sizeAltIcon.visibility = View.GONE
            binding.includedTile.details.features.sizeAltText.visibility = View.GONE
        }
    }

    private fun bindDescriptionAndSuburb(listing: ListingSearchResult) {
        // streetAddress is cached here for the map title in performSearch, whether or not the
        // address is shown.
        streetAddress = listing.streetAddress
        listingDescription = listing.listingDescription
        // The suburb is shown only together with a non-blank description; a blank description
        // hides both.
        if (!TextFormatter.isBlank(listingDescription)) {
            binding.includedTile.details.description.text = listingDescription
            binding.includedTile.details.description.visibility = View.VISIBLE
            binding.includedTile.details.suburb.text = listing.suburbName
            binding.includedTile.details.suburb.visibility = View.VISIBLE
        } else {
            binding.includedTile.details.description.visibility = View.GONE
            binding.includedTile.details.suburb.visibility = View.GONE
        }
    }

    private fun bindStreetAddress(listing: ListingSearchResult) {
        var newStreetAddressVisibility = View.GONE
        fullAddress = null
        if (!TextFormatter.isBlank(listing.streetAddress)) {
            val trimmedAddress = listing.streetAddress?.trim()
            // A street address that trims to a lone comma counts as empty. fullAddress is cleared
            // above and assigned only when the address is shown.
            if (trimmedAddress != ",") {
                newStreetAddressVisibility = View.VISIBLE
                binding.includedTile.details.streetAddressText.text = listing.streetAddress
                fullAddress = listing.fullAddress
            }
        }
        binding.includedTile.details.streetAddressText.visibility = newStreetAddressVisibility
    }

    private fun bindBanners(listing: ListingSearchResult) {
        // Tiles can be bound more than once, so earlier banner views are removed before the new
        // ones are added.
        binding.includedTile.bannersContainer.removeAllViews()
        val banners = listing.banners
        if (banners != null) {
            val bannerIds = listing.banners?.banners
            if (bannerIds != null) {
                for (badge in bannerIds) {
                    // Each banner entry is converted to an Int id, and every banner shares the
                    // same showDate.
                    val bannerId: Int = badge.toInt()
                    val banner = BannerView(context)
                    banner.showBanner(bannerId, banners.showDate)
                    binding.includedTile.bannersContainer.addView(banner)
                }
            }
        }
        // The container is hidden when no banners were added, which covers null banners and an
        // empty list.
        binding.includedTile.bannersContainer.visibility =
            if (binding.includedTile.bannersContainer.childCount == 0) View.GONE else View.VISIBLE
    }

    private fun bindBadges(listing: ListingSearchResult) {
        // Clears and rebuilds the badges on every bind, as bindBanners does, and passes the shared
        // dateAvailable and the property type to each badge.
        binding.includedTile.badgesContainer.removeAllViews()
        val badges = listing.badges
        if (badges != null) {
            val badgeIds = listing.badges?.badges
            if (badgeIds != null) {
                for (badge in badgeIds) {
                    val badgeId: Int = badge.toInt()
                    val badgeColor = BadgeColorView(context)
                    badgeColor.setBadge(badgeId, badges.dateAvailable, listing.propertyType)
                    binding.includedTile.badgesContainer.addView(badgeColor)
                }
            }
        }
        binding.includedTile.badgesContainer.visibility =
            if (binding.includedTile.badgesContainer.childCount == 0) View.GONE else View.VISIBLE
    }

    private fun bindLocationIcon(listing: ListingSearchResult) {
        // Coordinates always show the icon. Without coordinates, a non-blank street address shows
        // it except on the map, explore and saved tab activities.
        if (coordinates != null) {
            binding.includedTile.locationImage.visibility = View.VISIBLE
        } else if (!TextFormatter.isBlank(listing.streetAddress) && !isOnMapOrExploreScreen) {
            binding.includedTile.locationImage.visibility = View.VISIBLE
        } else {
            binding.includedTile.locationImage.visibility = View.GONE
        }
    }

    private fun hasGroupedListings(): Boolean {
        // Needs a non-empty number list and a groupId above zero, so a groupId of 0 means the
        // listing is opened on its own.
        return groupedListingNumbers != null && groupedListingNumbers!!.size > 0 && groupId != null && groupId!! > 0
    }

    private fun bindPromotedBadge(listingNumber: String?, promotedType: Int) {
        // When the flag is on, the badge stays hidden whatever listing number is passed in.
        if (DeviceInfo.isPrimaryFlagEnabled) {
            binding.includedTile.promotedBadge.visibility = View.GONE
        } else {
            if (listingNumber != null && TextFormatter.equalsText(listingNumber, this.listingNumber)) {
                binding.includedTile.promotedBadge.visibility = View.VISIBLE
            } else {
                binding.includedTile.promotedBadge.visibility = View.GONE
            }
        }
    }

    /**
     * Refresh the current promoted status of the listing.
     */
    private fun refreshPromotedBadge() {
        // Uses the page's current listing number, so after a rebind only the tile for that listing
        // shows the badge.
        if (mPageDetails != null) {
            bindPromotedBadge(mPageDetails!!.listingNumber, mPageDetails!!.promotedListingType)
        }
    }

    private fun bindClickListeners() {
        binding.includedTile.favouriteImage.setOnClickListener { view ->
            onFavouriteClick(
                view
            )
        }
        binding.includedTile.locationImage.setOnClickListener { view ->
            onLocationClick(
                view
            )
        }
    }

    private fun onLocationClick(view: View?) {
        searchDebounced()
    }

    private fun onFavouriteClick(view: View?) {
        toggleFavouriteDebounced()
    }

    fun openListingDebounced() {
        // A tap before the first attach is dropped, because debounce is still null then.
        debounce?.run(Runnable { openListingNow() })
    }

    private val isInSavedScreen: Boolean
        /**
         * Uses an is check, so subclasses of the two saved activities also count, unlike the exact
         * class match in isOnMapOrExploreScreen.
         */
        private get() = context is SavedScreenActivity || context is TabSavedActivity

    private fun extendedPadding(): Int? {
        // Cached in the companion object, so the first tile to ask resolves the dimension once and
        // all tiles share it from then on.
        if (extendedSuburbRightPadding == null) {
            extendedSuburbRightPadding = context.resources
                .getDimension(DimenResources.suburbExtendedRightPadding).toInt()
        }
        return extendedSuburbRightPadding
    }

    private fun standardPadding(): Int? {
        if (standardSuburbRightPadding == null) {
            // Converts 5dp to pixels once and shares the result; at a density of 3.0, for example,
            // this gives 15.
            standardSuburbRightPadding = (5f * context.resources.displayMetrics.density).toInt()
        }
        return standardSuburbRightPadding
    }

    private fun applySuburbMargin() {
        val suburbLayoutParams = binding.includedTile.details.suburb.layoutParams
        // The new params copy only the width and height of the current ones before the right
        // margin is set.
        val layoutParams = LinearLayout.LayoutParams(
            suburbLayoutParams.width, suburbLayoutParams.height
        )
        val rightMargin = computeSuburbRightPadding()
        layoutParams.setMargins(0, 0, rightMargin ?: 0, 0)
        binding.includedTile.details.suburb.layoutParams = layoutParams
    }

    private fun computeSuburbRightPadding(): Int? {
        // Uses the extended padding when the street address is hidden but the location icon is
        // visible, and the standard padding in every other case.
        return if (binding.includedTile.details.streetAddressText.visibility != View.VISIBLE
            && binding.includedTile.locationImage.visibility == View.VISIBLE
        ) {
            extendedPadding()
        } else {
            standardPadding()
        }
    }

    private fun toggleFavourite() {
        // A new executor is created for each toggle and given a callback that refers to this tile.
        val executor = WorkExecutor()
        executor.execute(FavouriteToggleCallback(this))
    }

    /**
     * On success, reads the tile's cached group data, falling back to FavouritesManager's saved
     * listings and groupId when the tile has none, and asks UserFavouriteSummary to set the
     * opposite of the current favourite state.
     */
    private class FavouriteToggleCallback(private val view: ListingTileView) : SearchCallbacks {
        override fun onSearchStarted() {}
        override fun onSearchSucceeded() {
            var groupdListings = view.groupedListingNumbers
            if (CollectionUtils.isNullOrEmpty(groupdListings)) {
                groupdListings = FavouritesManager.instance.savedListings
            }
            var groupId = view.groupId
            if (groupId == null) {
                groupId = FavouritesManager.instance.groupId
            }
            val listingNumber = view.listingNumber
            // A tile with no listing number sends no toggle.
            if (listingNumber != null) {
                UserFavouriteSummary.toggleFavourite(listingNumber, groupdListings, !view.favourite, groupId)
            }
        }

        override fun onSearchFailed() {}
    }

    private fun setFavourite(favourite: Boolean) {
        // The drawable is resolved from App.instance instead of the view's context.
        this.favourite = favourite
        binding.includedTile.favouriteImage.setImageDrawable(
            ContextCompat.getDrawable(
                App.instance,
                if (this.favourite) DrawableRes.favouriteSelected else DrawableRes.favouriteUnselected
            )
        )
    }

    private fun toggleFavouriteDebounced() {
        debounce?.run(Runnable { toggleFavourite() })
    }

    private val isOnMapOrExploreScreen: Boolean
        /**
         * Compares exact classes, so subclasses of these activities do not match; TabSavedActivity
         * is included here as well.
         */
        private get() = context.javaClass == PhoneMapActivity::class.java
                || context.javaClass == TabExploreActivity::class.java
                || context.javaClass == TabSavedActivity::class.java

    /**
     * Hook that subclasses can use; it runs only on the gallery path, before the listing is
     * recorded and opened.
     */
    protected open fun onListingOpening() {}

    private fun searchDebounced() {
        debounce?.run(Runnable { performSearch() })
    }

    private fun performSearch() {
        // Builds the title as street and suburb joined by a comma with no space, for example "1
        // Main St,Northside"; it is empty when there is no street address or the binding is not
        // set.
        val title =
            if (streetAddress != null && bindingIsSet)
                "$streetAddress,${binding.includedTile.details.suburb.text}"
            else
                ""
        NavigatorProvider.getNavigator().navigateToMap(
            context,
            coordinates, title, fullAddress, listingNumber, promotedListingType,
            groupedListingNumbers, mContactType
        )
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // Removes this observer from the previous owner before switching, so only the latest owner
        // observes the tile.
        if (lifecycleOwnerRef != null) {
            lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        }
        lifecycleOwnerRef = WeakReference<LifecycleOwner>(lifecycleOwner)
        lifecycleOwnerRef?.get()?.lifecycle?.addObserver(this)
    }

    override fun setPageDetails(pageDetails: ListingPageState) {
        // Must be set before a tap can open anything, and it is also read by refreshPromotedBadge
        // during bindListing.
        mPageDetails = pageDetails
    }

    override fun setSearchCriteria(searchCriteria: SearchCriteria) {
        // Required by openListing along with the page details.
        mSearchCriteria = searchCriteria
    }

    override fun doCleanup() {
        // Removes the lifecycle observer but keeps the weak reference, so a later
        // setLifecycleOwner still removes it again safely.
        super.doCleanup()
        if (lifecycleOwnerRef != null) {
            lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        }
    }

    protected fun openListing(openWithImageIndex: Int?) {
        // Resets the shared selection with (false, 0) before the guard below, so it happens even
        // when nothing is opened.
        DevelopmentTileView.ListingSelection.instance.setSelection(false, 0)
        if (mPageDetails != null && mSearchCriteria != null) {
            // The grouped path first writes this tile's number into the shared page state. The
            // other path runs the subclass hook, records the listing in RecentListings and opens
            // the gallery at openWithImageIndex.
            if (hasGroupedListings()) {
                mPageDetails?.listingNumber = listingNumber
                NavigatorProvider.getNavigator().openGroupedListings(
                    context, groupedListingNumbers, groupId!!, isInSavedScreen, mPageDetails!!,
                    mSearchCriteria!!, showSponsored
                )
            } else {
                onListingOpening()
                RecentListings.getInstance().add(listingNumber)
                // Navigates with App.instance as the context rather than the view's own context.
                NavigatorProvider.getNavigator().navigateToListingGallery(
                    indexLauncher, App.instance, listingNumber, promotedListingType,
                    openWithImageIndex, 0,
                    mPageDetails!!, mSearchCriteria!!, groupedListingNumbers
                )
            }
        }
    }

    private fun openListingNow() {
        // A null image index is what a plain tap on the tile passes to the gallery.
        openListing(null)
    }

    companion object {
        /**
         * Both padding caches are shared by every tile and are filled lazily the first time they
         * are needed.
         */
        private var standardSuburbRightPadding: Int? = null
        private var extendedSuburbRightPadding: Int? = null
    }

}

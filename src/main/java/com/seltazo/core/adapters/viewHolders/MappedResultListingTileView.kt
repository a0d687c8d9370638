/*
 * Renders a map card for one listing or a group of listings and routes its clicks to navigation,
 * favourite toggling and area events. bindListing copies the listing state into fields and pushes
 * it into the views, and setPageDetails and setSearchCriteria supply what openListingNow needs
 * before a root click can navigate. The view registers with the default EventBus in
 * onFinishInflate and keeps its favourite icon in step through favouriteUpdated. doCleanup
 * unregisters it and removes the lifecycle observer. Deferred actions run through taskQueue, which
 * exists only after inflation.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.model.LatLng
import com.seltazo.App
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.Measurement
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.UserFavouriteSummary
import com.seltazo.core.utilities.QuantityStrings
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.BindingCardView
import app.config.RemoteConfigProvider
import app.data.FavouritesManager
import app.data.WorkExecutor
import debounce.Debouncer
import app.events.AreaPageState
import app.events.FavouriteState
import app.ids.ColorRes
import app.ids.DrawableRes
import app.ids.PluralsRes
import app.ids.ResourceIds
import app.listeners.MapHost
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.page.ListingPageState
import app.page.SearchCallbacks
import app.ui.binding.ListingTileBinding3
import java.lang.ref.WeakReference

class MappedResultListingTileView(context: Context, attrs: AttributeSet?) : BindingCardView<ListingTileBinding3>(context, attrs), SearchTileContract {
    /**
     * Created in onFinishInflate; before that it is null and each ?.execute call skips its work
     * silently.
     */
    private var taskQueue: Debouncer? = null

    private var searchCriteria: SearchCriteria? = null
    private var pageDetails: ListingPageState? = null
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    private var listingNumber: String? = null
    private var groupedNumbers: ArrayList<String>? = null
    /**
     * Null until the first bindListing; after it, setFavourite always leaves a non-null value,
     * which FavouriteToggleCallback requires before toggling.
     */
    private var favourite: Boolean? = null
    private var closeListener: MapHost.MapReadyListener? = null
    private var searchArea: SearchArea? = null
    /**
     * Must be assigned before bindPrice runs, because bindPrice reads it rather than its
     * rentalTerm argument to choose rentalText over priceText.
     */
    private var rental: Boolean = false
    private var groupId: Int = 0
    private var unit: String? = null

    override fun doCleanup() {
        super.doCleanup()

        val eventBus = EventBus.getDefault()
        // Guarded so doCleanup can run on a view that is not registered, for example when it is
        // called a second time.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }

        lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
    }

    /**
     * Delivered on the main thread, so the drawable can be changed here. An event with a null
     * listingNumber updates every tile; otherwise only a tile whose listingNumber matches per
     * TextFormatter.equalsText updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun favouriteUpdated(event: FavouriteState) {
        if (event.listingNumber == null || TextFormatter.equalsText(event.listingNumber, listingNumber)) {
            setFavourite(event.isFavourite)
        }
    }

    fun postSearchAreaAsync() {
        taskQueue?.execute {
            postSearchAreaEvent()
        }
    }

    /**
     * setSuburb sets searchArea to the bound suburb, so after a bind this posts that suburb.
     */
    private fun postSearchAreaEvent() {
        // When the bound suburb was blank, searchArea is null and the posted list is empty.
        val searchAreas = mutableListOf<SearchArea>()
        searchArea?.let { searchAreas.add(it) }
        EventBus.getDefault().post(AreaPageState(searchAreas, 1))
    }

    private fun onSearchAreaClicked() {
        postSearchAreaAsync()
    }

    private fun onFavouriteClicked() {
        toggleFavouriteAsync()
    }

    private fun onMapClicked(location: LatLng, streetAddress: String?) {
        openMap(location, streetAddress)
    }

    /**
     * Uses App.instance rather than the view's context, and copies the LatLng's latitude and
     * longitude into Coordinates.
     */
    private fun openMap(location: LatLng, streetAddress: String?) {
        val navigator = NavigatorProvider.navigator
        navigator.navigateToNearby(
            App.instance,
            Coordinates(location.latitude, location.longitude),
            streetAddress
        )
    }

    private fun openListing() {
        taskQueue?.execute {
            openListingNow()
        }
    }

    private fun openListingNow() {
        val pageDetails = pageDetails
        val searchCriteria = searchCriteria
        // Unless both setPageDetails and setSearchCriteria have been called, a root click does
        // nothing.
        if (pageDetails == null || searchCriteria == null) {
            return
        }

        val groups = groupedNumbers
        // Example: groupedNumbers ["A", "B"] opens the grouped listings with groupId and leaves
        // the close listener untouched; null or an empty list takes the single-listing branch,
        // which also notifies the close listener.
        if (groups?.isNotEmpty() == true) {
            val navigator = NavigatorProvider.navigator
            navigator.openGroupedListings(
                context, groups, groupId, false, pageDetails, searchCriteria, false
            )
        } else {
            val navigator = NavigatorProvider.navigator
            navigator.navigateToAreaResults(
                context, listingNumber, 0, pageDetails, searchCriteria, null
            )
            notifyCloseListener()
        }
    }

    private fun onRootClicked() {
        openListing()
    }

    fun toggleFavouriteAsync() {
        taskQueue?.execute {
            toggleFavouriteNow()
        }
    }

    private fun toggleFavouriteNow() {
        // The toggle itself happens in FavouriteToggleCallback.onSearchSucceeded; onSearchStarted
        // and onSearchFailed do nothing.
        WorkExecutor().execute(FavouriteToggleCallback(this))
    }

    /**
     * Nested rather than inner, so it receives the view explicitly and reads its private
     * listingNumber and favourite when the callback fires, not at click time. It requests the
     * opposite of the current favourite; the icon changes only when setFavourite runs, for
     * instance through favouriteUpdated.
     */
    class FavouriteToggleCallback(private val view: MappedResultListingTileView) : SearchCallbacks {
        override fun onSearchStarted() {
        }

        override fun onSearchSucceeded() {
            val listingNumber: String? = view.listingNumber
            val favourite = view.favourite
            // Skipped before any bind, or when the bound listing number was null.
            if (listingNumber != null && favourite != null) {
                UserFavouriteSummary.toggleFavourite(listingNumber, null, !favourite, null)
            }
        }

        override fun onSearchFailed() {
        }
    }

    fun notifyCloseListener() {
        closeListener?.onMapReady()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnClickListener { onRootClicked() }
    }

    override fun onDetachedFromWindow() {
        setOnClickListener(null)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ListingTileBinding3.bind(this)
        // Paired with the unregister in doCleanup; EventBus keeps a reference to registered
        // subscribers until they are unregistered.
        EventBus.getDefault().register(this)
        taskQueue = Debouncer()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        this.lifecycleOwnerRef = WeakReference(owner)
        lifecycleOwnerRef?.get()?.lifecycle?.addObserver(this)
    }

    override fun setPageDetails(pageDetails: ListingPageState) {
        this.pageDetails = pageDetails
    }

    override fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }

    fun bindListing(
        price: String?, rentalTerm: String?, bedrooms: Double?, bathrooms: Double?, erfSize: Measurement?,
        imageUrl: String?, listingNumber: String?, closeListener: MapHost.MapReadyListener?,
        groupedNumbers: ArrayList<String>?, suburb: String?,
        placeHolderTile: Boolean, groupId: Int, unit: String?,
        latLng: LatLng?, streetAddress: String?, suburbId: Int
    ) {
        this.closeListener = closeListener
        this.listingNumber = listingNumber
        this.groupId = groupId
        this.groupedNumbers = groupedNumbers
        // Immediately passed to setFavourite, which overwrites favourite with a non-null Boolean;
        // a null result shows the unselected icon.
        favourite = FavouritesManager.instance.containsListing(listingNumber)
        // Any non-blank rentalTerm marks the listing as a rental, even when a price is also given.
        rental = !TextFormatter.isBlank(rentalTerm)
        this.unit = unit
        setFavourite(favourite == true)
        bindPrice(price, rentalTerm)
        setBedrooms(bedrooms)
        setBathrooms(bathrooms)
        setErfSize(erfSize)
        setSuburb(suburb, suburbId)
        bindImage(imageUrl, placeHolderTile)
        // Relies on groupedNumbers having been assigned above.
        setGroupCount()

        // unitView is hidden on every bind, whatever unit holds.
        binding.unitView.visibility = View.GONE

        binding.suburbText.setOnClickListener { onSearchAreaClicked() }
        binding.favouriteButton.setOnClickListener { onFavouriteClicked() }
        binding.mapButton.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes.mapIcon))

        // The map button shows only when a location exists and the remote config flag isMapShown
        // is true; in both other cases it is hidden.
        if (latLng != null) {
            if (RemoteConfigProvider.obtain().isMapShown) {
                binding.mapButton.setOnClickListener { onMapClicked(latLng, streetAddress) }
                binding.mapButton.visibility = View.VISIBLE
            } else {
                binding.mapButton.visibility = View.GONE
            }
        } else {
            binding.mapButton.visibility = View.GONE
        }
    }

    private fun setGroupCount() {
        if (groupedNumbers.isNullOrEmpty()) {
            binding.groupCountText.visibility = View.GONE
        } else {
            // For three grouped numbers the format argument is 3; the string is read from
            // App.instance rather than the view's context.
            binding.groupCountText.text = App.instance.getString(ResourceIds.groupedListingsCount, groupedNumbers?.size)
            binding.groupCountText.visibility = View.VISIBLE
        }
    }

    /**
     * If the price is blank and there is no usable rental term, both views are hidden.
     */
    fun bindPrice(priceDescription: String?, rentalTerm: String?) {
        // A non-blank price goes to rentalText for rentals and to priceText otherwise; a blank
        // price on a rental falls back to rentalTerm, e.g. price null with rentalTerm "T" shows
        // "T". rental comes from the last bindListing, not from this rentalTerm.
        if (!TextFormatter.isBlank(priceDescription)) {
            if (rental) {
                binding.rentalText.text = priceDescription
                binding.rentalText.visibility = View.VISIBLE
                binding.priceText.visibility = View.GONE
            } else {
                binding.priceText.text = priceDescription
                binding.priceText.visibility = View.VISIBLE
                binding.rentalText.visibility = View.GONE
            }
        } else if (rental && !TextFormatter.isBlank(rentalTerm)) {
            binding.rentalText.text = rentalTerm
            binding.rentalText.visibility = View.VISIBLE
            binding.priceText.visibility = View.GONE
        } else {
            binding.rentalText.visibility = View.GONE
            binding.priceText.visibility = View.GONE
        }
    }

    fun bindImage(imageURL: String?, isPlaceHolder: Boolean) {
        if (isPlaceHolder) {
            binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes.placeholderImage))
        } else {
            binding.imageView.loadImage(imageURL)
        }
    }

    fun setFavourite(isFavourited: Boolean) {
        this.favourite = isFavourited
        binding.favouriteButton.setImageDrawable(
            ContextCompat.getDrawable(context, if (isFavourited) DrawableRes.favouriteSelected else DrawableRes.favouriteUnselected)
        )
    }

    fun setBathrooms(bathrooms: Double?) {
        // Zero, negative and null counts hide both number and label; e.g. 1.5 shows
        // formatDecimal(1.5) with the plural form chosen for 1.5.
        if (bathrooms != null && bathrooms > 0) {
            binding.bathroomsText.text = TextFormatter.formatDecimal(bathrooms)
            binding.bathroomsLabelText.text = QuantityStrings.getPluralString(context, PluralsRes.bathrooms, bathrooms)
            binding.bathroomsText.visibility = View.VISIBLE
            binding.bathroomsLabelText.visibility = View.VISIBLE
        } else {
            binding.bathroomsText.visibility = View.GONE
            binding.bathroomsLabelText.visibility = View.GONE
        }
    }

    fun setBedrooms(bedrooms: Double?) {
        if (bedrooms != null && bedrooms > 0) {
            binding.bedroomsText.text = TextFormatter.formatDecimal(bedrooms)
            binding.bedroomsLabelText.text = QuantityStrings.getPluralString(context, PluralsRes.bedrooms, bedrooms)
            binding.bedroomsText.visibility = View.VISIBLE
            binding.bedroomsLabelText.visibility = View.VISIBLE
        } else {
            binding.bedroomsText.visibility = View.GONE
            binding.bedroomsLabelText.visibility = View.GONE
        }
    }

    fun setErfSize(erfSize: Measurement?) {
        // Only a positive value is shown, formatted by Measurement.toString.
        if (erfSize != null && erfSize.value > 0) {
            binding.erfSizeText.text = erfSize.toString()
            binding.erfSizeText.visibility = View.VISIBLE
        } else {
            binding.erfSizeText.visibility = View.GONE
        }
    }

    private fun setSuburb(suburb: String?, suburbId: Int) {
        // Reset first so a rebind with a blank suburb drops the previous area; because suburbId is
        // non-null here, every non-blank suburb yields an area.
        searchArea = null
        if (!TextFormatter.isBlank(suburb)) {
            searchArea = SearchArea(suburbId, suburb, 1)
            binding.suburbText.text = suburb
            binding.suburbText.setTextColor(ContextCompat.getColor(context, ColorRes.suburbLink))
            binding.suburbText.visibility = View.VISIBLE
        } else {
            binding.suburbText.visibility = View.GONE
        }
    }
}

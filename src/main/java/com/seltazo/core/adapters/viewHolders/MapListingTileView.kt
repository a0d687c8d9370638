/*
 * A map card for one listing or a group of listings. bindListing stores the listing number, group
 * numbers, group id and close listener, reads the favourite state from FavouritesManager, and
 * fills the price, room counts, erf size, suburb and image. onFinishInflate creates the binding,
 * registers the view on the default EventBus and creates the Debouncer. favouriteUpdated then
 * keeps the heart icon in step with FavouriteState events, and doCleanup unregisters it. Card,
 * suburb and favourite taps all pass through that Debouncer. A favourite tap runs a
 * FavouriteCallback on a WorkExecutor, and the callback's success toggles the favourite using the
 * tile's current state.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.seltazo.App
import com.seltazo.core.models.Measurement
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.UserFavouriteSummary
import com.seltazo.core.utilities.QuantityStrings
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.BindingCardView
import app.data.FavouritesManager
import app.data.WorkExecutor
import databinding.MapListingTileBinding
import debounce.Debouncer
import app.events.AreaPageState
import app.events.FavouriteState
import app.listeners.MapHost
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.page.ListingPageState
import app.page.SearchCallbacks
import java.lang.ref.WeakReference
import java.util.ArrayList

class MapListingTileView(context: Context, attrs: AttributeSet?) : BindingCardView<MapListingTileBinding>(context, attrs), DetailsViewHolder {
    /**
     * Only onSearchSucceeded acts. It reads the tile's fields when the work finishes, not when the
     * tap happened.
     */
    class FavouriteCallback(private val view: MapListingTileView) : SearchCallbacks {

        override fun onSearchStarted() {
        }

        override fun onSearchSucceeded() {
            val listingNumber: String? = view.listingNumber
            // The requested state is the opposite of the current one, but only for an explicit
            // false. A favourite of false asks for true, while true or null both ask for false.
            if (listingNumber != null) UserFavouriteSummary.toggleFavourite(listingNumber, null, view.favourite == false, null)
        }

        override fun onSearchFailed() {
        }
    }

    /**
     * Stays null until onFinishInflate. Each tap handler checks it, so taps before inflation
     * finishes do nothing.
     */
    private var executor: Debouncer? = null
    private var searchCriteria: SearchCriteria? = null
    private var pageDetails: ListingPageState? = null
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    private var listingNumber: String? = null
    /**
     * A non-empty list sends card taps to group results instead of the single listing.
     */
    private var groupedNumbers: ArrayList<String>? = null
    private var favourite: Boolean? = null
    private var closeListener: MapHost.MapReadyListener? = null
    private var searchArea: SearchArea? = null
    /**
     * Derived from rentalTerm in bindListing before setPriceText runs, because setPriceText uses
     * it to choose between the two price views.
     */
    private var hasRentalTerm: Boolean = false
    private var groupId: Int = 0
    private var unit: String? = null

    private fun setDefaultImage() {
        binding.imgIcon.setImageDrawable(ContextCompat.getDrawable(context, app.R.drawable.ic_default_listing))
    }

    private fun showLoadingText() {
        binding.txtLoading.visibility = View.VISIBLE
        binding.txtLoading.text = App.getString(app.R.string.title_loading)
    }

    override fun doCleanup() {
        super.doCleanup()

        // Checked first so that a second cleanup does not try to unregister again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun favouriteUpdated(event: FavouriteState) {
        // An event with a null listing number applies to every tile. Otherwise only the matching
        // tile updates; for example, an event for "A" is ignored by a tile showing "B".
        if (event.listingNumber != null && !TextFormatter.equalsText(event.listingNumber, listingNumber)) return
        setFavourite(event.isFavourite)
    }

    fun requestSearchArea() {
        if (null != executor) {
            // Same as the suburb tap on the development tile: it posts zero or one area, depending
            // on setSuburb.
            executor!!.debounce {
                val areas = mutableListOf<SearchArea>()
                if (searchArea != null) {
                    areas.add(searchArea!!)
                }
                EventBus.getDefault().post(AreaPageState(areas, 1))
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnClickListener { performSearchAsync() }
    }

    override fun onDetachedFromWindow() {
        setOnClickListener(null)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = MapListingTileBinding.bind(this)
        // EventBus register needs at least one @Subscribe method, and favouriteUpdated supplies
        // it. The registration is paired with the unregister in doCleanup.
        EventBus.getDefault().register(this)
        executor = Debouncer()
    }

    fun bindListing(price: String?, rentalTerm: String?, bedrooms: Double?, bathrooms: Double?, erfSize: Measurement?, imageUrl: String?, listingNumber: String?,
                    closeListener: MapHost.MapReadyListener?, groupedNumbers: ArrayList<String>?, suburb: String?, placeHolderTile: Boolean, groupId: Int, unit: String?, suburbId: Int) {
        this.closeListener = closeListener
        this.listingNumber = listingNumber
        this.groupId = groupId
        this.groupedNumbers = groupedNumbers
        // Read again on every bind, so a recycled tile shows the state of the new listing and not
        // the old one.
        favourite = FavouritesManager.instance.containsListing(listingNumber)
        hasRentalTerm = !TextFormatter.isBlank(rentalTerm)
        this.unit = unit
        showLoadingText()
        // An unknown favourite state is shown as not favourited.
        setFavourite(if (favourite != null) favourite!! else false)
        setPriceText(price, rentalTerm)
        setBedrooms(bedrooms)
        setBathrooms(bathrooms)
        setErfSize(erfSize)
        setSuburb(suburb, suburbId)
        setImage(imageUrl, placeHolderTile)
        // Runs on every bind, grouped or not.
        setDefaultImage()
        binding.txtSuburb.setOnClickListener { requestSearchArea() }
        binding.btnFavourite.setOnClickListener { toggleFavourite() }
        binding.btnClose.setOnClickListener { close() }
    }

    fun setBathrooms(bathrooms: Double?) {
        // A null, zero or negative count hides both the number and its label. The plural label is
        // chosen from the same value as the number.
        if (bathrooms != null && bathrooms > 0) {
            binding.txtBathrooms.text = TextFormatter.formatDecimal(bathrooms)
            binding.txtBathroomsLabel.text = QuantityStrings.getPluralString(context, app.R.plurals.bathrooms, bathrooms)
            binding.txtBathrooms.visibility = View.VISIBLE
            binding.txtBathroomsLabel.visibility = View.VISIBLE
        } else {
            binding.txtBathrooms.visibility = View.GONE
            binding.txtBathroomsLabel.visibility = View.GONE
        }
    }

    fun setBedrooms(bedrooms: Double?) {
        if (bedrooms != null && bedrooms > 0) {
            binding.txtBedrooms.text = TextFormatter.formatDecimal(bedrooms)
            binding.txtBedroomsLabel.text = QuantityStrings.getPluralString(context, app.R.plurals.bed_rooms, bedrooms)
            binding.txtBedrooms.visibility = View.VISIBLE
            binding.txtBedroomsLabel.visibility = View.VISIBLE
        } else {
            binding.txtBedrooms.visibility = View.GONE
            binding.txtBedroomsLabel.visibility = View.GONE
        }
    }

    fun setErfSize(erfSize: Measurement?) {
        // A missing erf size or one with no positive value is hidden; otherwise the Measurement's
        // own toString is displayed.
        if (erfSize != null && erfSize.value > 0) {
            binding.txtErfSize.text = erfSize.toString()
            binding.txtErfSize.visibility = View.VISIBLE
        } else {
            binding.txtErfSize.visibility = View.GONE
        }
    }

    /**
     * Keeps the field and the icon together, since FavouriteCallback later reads the field to
     * choose the next state.
     */
    fun setFavourite(isFavourited: Boolean) {
        favourite = isFavourited
        binding.btnFavourite.setImageDrawable(ContextCompat.getDrawable(context, if (isFavourited) app.R.drawable.shape_filled_favourite else app.R.drawable.shape_favourite))
    }

    override fun setLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        lifecycleOwnerRef = WeakReference(owner)
        lifecycleOwnerRef?.get()?.lifecycle?.addObserver(this)
    }

    override fun setPageDetails(pageDetails: ListingPageState) {
        this.pageDetails = pageDetails
    }

    override fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }

    fun close() {
        closeListener?.onMapReady()
    }

    /**
     * Each tap that gets past the debouncer creates a new callback and a new worker.
     */
    fun toggleFavourite() {
        if (null != executor) {
            executor!!.debounce {
                val favourite = FavouriteCallback(this@MapListingTileView)
                val worker = WorkExecutor()
                worker.execute(favourite)
            }
        }
    }

    // Grouped tiles open the results for the whole group; otherwise the single listing is opened and the tile closed
    private fun performSearchAsync() {
        if (null != executor) {
            // Nothing happens unless both pageDetails and searchCriteria are set. Only the
            // single-listing path calls close(), and it passes listingNumber even if that is null.
            executor!!.debounce { if (pageDetails != null && searchCriteria != null) if (groupedNumbers != null && !groupedNumbers!!.isEmpty())
                NavigatorProvider.getNavigator().navigateToGroupResults(context, groupedNumbers!!, groupId, false, pageDetails!!, searchCriteria!!)
            else {
                NavigatorProvider.getNavigator().navigateToAreaResults(context, listingNumber, 0, pageDetails!!, searchCriteria!!, null)
                close()
            }
            }
        }
    }

    fun setImage(imageURL: String?, isPlaceHolder: Boolean) {
        if (isPlaceHolder) {
            // A placeholder tile gets a plain coloured drawable, and the URL is not loaded.
            binding.imgListing.setImageDrawable(ContextCompat.getDrawable(context, app.R.drawable.colored_background_primary))
            return
        }
        binding.imgListing.loadImage(imageURL)
    }

    fun setPriceText(priceDescription: String?, rentalTerm: String?) {
        // The cases are checked in order. A non-blank price with a rental term goes to the rental
        // view. A price without a rental term goes to the plain price view. A blank price with a
        // rental term shows the term text itself. If both are blank, no visibility changes, so the
        // views keep whatever the previous bind left.
        if (!TextFormatter.isBlank(priceDescription) && hasRentalTerm) {
            binding.txtRentalPrice.text = priceDescription
            binding.txtRentalPrice.visibility = View.VISIBLE
            binding.txtPrice.visibility = View.GONE
        } else if (!TextFormatter.isBlank(priceDescription)) {
            binding.txtPrice.text = priceDescription
            binding.txtPrice.visibility = View.VISIBLE
            binding.txtRentalPrice.visibility = View.GONE
        } else if (hasRentalTerm && !TextFormatter.isBlank(rentalTerm)) {
            binding.txtRentalPrice.text = rentalTerm
            binding.txtRentalPrice.visibility = View.VISIBLE
            binding.txtPrice.visibility = View.GONE
        }
    }

    private fun setSuburb(suburb: String?, suburbId: Int) {
        searchArea = null
        if (!TextFormatter.isBlank(suburb)) {
            // suburbId is non-null here, so any non-blank suburb gives a SearchArea.
            searchArea = SearchArea(suburbId, suburb, 1)
            binding.txtSuburb.text = suburb
            binding.txtSuburb.setTextColor(ContextCompat.getColor(context, app.R.color.white))
            binding.txtSuburb.visibility = View.VISIBLE
        } else {
            binding.txtSuburb.visibility = View.GONE
        }
    }

}

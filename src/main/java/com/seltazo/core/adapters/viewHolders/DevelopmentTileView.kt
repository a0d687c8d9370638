/*
 * Tile for a development search result. bindDevelopment fills the logo, price range, suburb, map
 * button and unit list. A map-button tap is debounced and then navigates to the nearby map using
 * the coordinates stored at bind time. A process-wide ListingSelection object records one selected
 * development id: loadContent and the unit-selected event write it, and bindDevelopment and
 * updateContent read it to decide what to highlight. The init block registers the view with the
 * context's lifecycle, which the ON_DESTROY annotation on doCleanup depends on.
 */
package com.seltazo.core.adapters.viewHolders

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.seltazo.App
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.Price
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.development.DevelopmentPriceHelper
import com.seltazo.core.models.searchResults.DevelopmentSearchResult
import com.seltazo.core.utilities.AppHelper
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.result.DevelopmentUnitListView
import app.data.RecentListings
import app.ui.binding.DevelopmentTileBinding2
import app.events.DevelopmentUnitSelectedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ids.ResourceIds

@SuppressLint("NonConstantResourceId")
open class DevelopmentTileView(
        context: Context,
        attrs: AttributeSet?
) : BaseDevelopmentTileView(context, attrs) {

    /**
     * Set on each bind and read when the map opens; null means the map button was hidden.
     */
    protected var mCoordinates: Coordinates? = null

    init {
        // Without this registration the ON_DESTROY annotation on doCleanup would have nothing to
        // observe.
        AppHelper.registerLifecycleObserver(context, this)
    }

    fun showMap() {
        // If debounce is null, the tap does nothing; otherwise navigation runs through the
        // debouncer rather than immediately.
        debounce?.submit { showMap(this) }
    }

    private fun showMap(view: DevelopmentTileView) {
        // Passes the stored coordinates unchanged, so they reflect the last bindDevelopment call.
        NavigatorProvider.getNavigator().navigateToNearbyMap(view.context, view.mCoordinates, developmentId)
    }

    private fun onViewClick(view: DevelopmentTileView, v: View) {
        view.showMap()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun doCleanup() {
        mCoordinates = null
        super.doCleanup()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDevelopmentUnitSelected(event: DevelopmentUnitSelectedEvent) {
        // While the flag is on, the event is ignored entirely, so no tile changes its selection.
        if (DeviceInfo.isPrimaryFlagEnabled) return
        // Every tile receives the same event. For event id 42, tile 42 shows its price and records
        // (true, 42), while tile 7 clears its highlight.
        if (event.developmentId == developmentId) {
            (binding as DevelopmentTileBinding2).priceContainer.visibility = View.VISIBLE
            ListingSelection.instance.setSelection(true, developmentId)
        } else {
            setListingSelected(null)
        }
    }

    override fun updateContent() {
        // Clears the highlight unless the shared selection holds this id with the selected flag
        // set.
        if (!ListingSelection.instance.isSelectedListing(developmentId)) {
            setListingSelected(null)
        }
    }

    override fun loadContent() {
        // Keeps the id but drops the selected flag, so isSelectedListing is false for every id
        // until another unit-selected event arrives.
        ListingSelection.instance.setSelection(false, developmentId)
        RecentListings.getInstance().addId(developmentId)
        // The id is already recorded as recent before these early returns, so a missing page state
        // or criteria skips only navigation.
        var listingDetailState = getMPageDetails() ?: return
        var criteria = getMSearchCriteria() ?: return
        NavigatorProvider.getNavigator().navigateToResultsForResult(
            startForIndexLauncher,
            context, developmentId, listingDetailState, criteria)
    }

    override fun bindDevelopment(development: DevelopmentSearchResult
                       , searchCriteria: SearchCriteria, startForIndexLauncher: ActivityResultLauncher<Intent>?) {
        super.bindDevelopment(development, searchCriteria, startForIndexLauncher)

        (binding as DevelopmentTileBinding2).detailsBinding.logoImage.loadImage(development.developmentLogoUrl)
        // Missing bounds are passed as Price.ZERO; the helper delivers the formatted text through
        // setText.
        DevelopmentPriceHelper.setDevelopmentPrice(
                development.priceFrom ?: Price.ZERO,
                development.priceTo ?: Price.ZERO,
                object : DevelopmentPriceHelper.IViewHandler {
                    override fun setText(s: String) {
                        (binding as DevelopmentTileBinding2).detailsBinding.priceText.setText(s)
                    }
                }
        )

        (binding as DevelopmentTileBinding2).detailsBinding.suburbText.text = App.instance.getString(
                ResourceIds.suburbFormat, development.suburbName)

        mCoordinates = development.coordinates
        // Map button is shown only when coordinates exist, which keeps showMap from being
        // reachable without them after a fresh bind.
        if (mCoordinates != null) {
            (binding as DevelopmentTileBinding2).detailsBinding.mapButton.visibility = View.VISIBLE
        } else {
            (binding as DevelopmentTileBinding2).detailsBinding.mapButton.visibility = View.GONE
        }

        //add development units
        (binding as DevelopmentTileBinding2).detailsBinding.unitsBinding.unitsContainer.removeAllViews()

        // The units container was already emptied above, so without page details a reused tile
        // shows no units.
        getMPageDetails()?.let {
            // With no units, the development's own listing number is highlighted.
            if (development.developmentUnits == null || development.developmentUnits!!.isEmpty()) {
                setListingSelected(it.listingNumber)
            } else {
                val builder = DevelopmentUnitListView.DevelopmentUnitListBuilder(context)
                // The unit list is built only when criteria exist, yet the units section is made
                // visible either way.
                if (getMSearchCriteria() != null) {
                    val childView = builder.build(
                            development.developmentUnits, development.totalListings
                            , development.developmentId, false, it, getMSearchCriteria()!!)
                    (binding as DevelopmentTileBinding2).detailsBinding.unitsBinding.unitsContainer.addView(childView)
                }
                (binding as DevelopmentTileBinding2).detailsBinding.unitsBinding.unitsSection.visibility = View.VISIBLE
                // If this development is the recorded selection, its id is highlighted as a string
                // (id 42 gives "42"); otherwise the page's listing number is.
                if (ListingSelection.instance.isSelectedListing(developmentId)) {
                    setListingSelected("" + developmentId)
                } else {
                    setListingSelected(it.listingNumber)
                }
            }
        }

        (binding as DevelopmentTileBinding2).detailsBinding.mapButton.setOnClickListener{
                // The listener is attached on every bind and replaces the previous one.
                view-> onViewClick(this,view)
        }
    }

    /**
     * Remembers which development is currently selected.
     */
    class ListingSelection {
        /**
         * Starts as 0 with selected false, so nothing matches until setSelection(true, id) is
         * called.
         */
        private var listingId: Int = 0
        private var selected = false

        fun isSelectedListing(id: Int): Boolean {
            // Requires both the flag and a matching id; one stored id means selecting another
            // development replaces it.
            return selected && listingId == id
        }

        fun setSelection(selected: Boolean, listingId: Int) {
            this.listingId = listingId
            this.selected = selected
        }

        companion object {
            private val lazyInstance = lazy { createInstance() }
            val instance: ListingSelection
                @Synchronized
                get() {
                    return lazyInstance.value
                }

            private fun createInstance(): ListingSelection {
                return ListingSelection()
            }
        }
    }
}

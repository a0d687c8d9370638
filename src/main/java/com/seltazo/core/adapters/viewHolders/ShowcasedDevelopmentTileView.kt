/*
 * Displays one showcased development as a card in search results, with images, name, price range,
 * suburb, an optional map button, an optional unit list and a "view all" link. A selection
 * indicator is shown or hidden by EventBus events and by the shared SelectedDevelopment holder,
 * which remembers one selected development id for every tile. The view registers with EventBus
 * while attached to a window and observes a lifecycle owner that it holds only weakly. Taps pass
 * through a Debouncer and then to companion helpers that navigate through NavigatorProvider.
 * onFinishInflate must run before bindDevelopment, and setPageDetails and setSearchCriteria should
 * come before it so the unit list and the view-all count can use them.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.seltazo.App
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.Price
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.development.DevelopmentPriceHelper
import com.seltazo.core.models.searchResults.ShowcasedDevelopmentSearchResult
import com.seltazo.core.utilities.AppHelper
import com.seltazo.core.utilities.CollectionUtils
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.BindingCardView
import com.seltazo.view.impl.result.DevelopmentUnitListView
import app.data.RecentListings
import app.events.DevelopmentIdHolder
import app.events.DevelopmentUnitSelectedEvent
import app.events.DevelopmentsViewAllEvent
import app.events.ListingClosedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.page.ListingPageState
import res.R
import debounce.Debouncer
import ui.ShowcasedDevelopmentBinding
import java.lang.ref.WeakReference

class ShowcasedDevelopmentTileView : BindingCardView<ShowcasedDevelopmentBinding>, SearchTileContract {

    /**
     * Holds one selected flag together with the id it applies to, shared by every tile through
     * instance. isSelected is true only when the flag is set and the ids match: after select(true,
     * 42), isSelected(42) is true and isSelected(7) is false, and select(false, 42) makes both
     * false.
     */
    class SelectedDevelopment {
        private var selected: Boolean = false
        private var developmentId: Int = 0

        fun isSelected(developmentId: Int): Boolean {
            return selected && this.developmentId == developmentId
        }

        fun select(selected: Boolean, developmentId: Int) {
            this.developmentId = developmentId
            this.selected = selected
        }

        companion object {
            private val lazyInstance: Lazy<SelectedDevelopment> = lazy { SelectedDevelopment() }

            /**
             * The getter creates the single holder on first access and returns that same object
             * afterwards.
             */
            val instance: SelectedDevelopment
                @Synchronized get() = lazyInstance.value
        }
    }

    /**
     * Stays 0 until bindDevelopment sets it, and every selection check compares against it.
     */
    var developmentId: Int = 0
        protected set
    private var searchAreaList: List<SearchArea>? = null
    private var coordinates: Coordinates? = null
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    private var searchCriteria: SearchCriteria? = null
    private var pageDetails: ListingPageState? = null
    /**
     * Created in onFinishInflate; the debounce methods submit nothing while it is still null.
     */
    protected var debounce: Debouncer? = null

    /**
     * Read by the companion's showDevelopment to pass the development's coordinates to the nearby
     * map.
     */
    protected var mCoordinates: Coordinates?
        get() = coordinates
        set(coordinates) {
            this.coordinates = coordinates
        }

    protected var mPageDetails: ListingPageState?
        get() = pageDetails
        set(details) {
            pageDetails = details
        }

    protected var mSearchCriteria: SearchCriteria?
        get() = searchCriteria
        set(criteria) {
            searchCriteria = criteria
        }

    /**
     * Fills the view-all text. A search polygon takes precedence, then no areas gives "", more
     * than one area gives the multiple-areas string, and exactly one area gives its name, or "" if
     * that name is null. Two areas with no polygon give the multiple-areas string.
     */
    private val description: String
        get() {
            if (searchCriteria != null && searchCriteria!!.hasSearchPolygon()) {
                return resources.getString(R.string.development_polygon_text).toString()
            }

            val searchAreas = searchCriteria?.searchAreas

            if (CollectionUtils.isNullOrEmpty(searchAreas)) {
                return ""
            } else if ((searchAreas?.size ?: 0) > 1) {
                return resources.getString(R.string.development_multiple_areas).toString()
            } else {
                return searchAreas?.get(0)?.areaName ?: ""
            }
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Passes the context and this view to AppHelper so the view is registered as a lifecycle
        // observer from construction.
        AppHelper.registerLifecycleObserver(context, this)
    }

    /**
     * Drops the cached coordinates and stops observing the current owner if the weak reference
     * still reaches it.
     */
    override fun doCleanup() {
        super.doCleanup()

        searchAreaList = null
        coordinates = null

        if (lifecycleOwnerRef != null) {
            lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        }
    }

    /* Event bus */

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The check prevents a second register call, which EventBus rejects with an exception when
        // the subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        // Unregisters before the superclass detach so that no events reach a view that is no
        // longer in a window.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        super.onDetachedFromWindow()
    }

    /**
     * Runs on the main thread and does nothing when the primary flag is on. A numeric id is
     * compared with this tile's id; any other id falls back to the shared holder through
     * updateSelection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDevelopmentLoaded(event: DevelopmentIdHolder) {
        if (DeviceInfo.isPrimaryFlagEnabled) {
            return
        }

        if (TextFormatter.isNumeric(event.developmentId)) {
            setListingSelected(event.developmentId)
        } else {
            updateSelection()
        }
    }

    /**
     * The matching tile shows its indicator and records itself in the shared holder, and every
     * other tile hides its indicator. The holder is written only by the matching tile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDevelopmentUnitSelected(event: DevelopmentUnitSelectedEvent) {
        if (DeviceInfo.isPrimaryFlagEnabled) {
            return
        }

        if (event.developmentId == developmentId) {
            bindingOf(this).selectedIndicator.visibility = View.VISIBLE
            SelectedDevelopment.instance.select(true, developmentId)
        } else {
            setListingSelected(null)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // binding is assigned here; bindingOf casts it to a non-null type, so any binding call
        // before this point fails.
        binding = ShowcasedDevelopmentBinding.bind(this)

        // Creating the debouncer here enables the click and map navigation paths.
        debounce = Debouncer()
    }

    /**
     * Hides the indicator on every registered tile because the event carries no id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListingClosedEvent(event: ListingClosedEvent?) {
        setListingSelected(null)
    }

    /**
     * Removes this view from the previous owner before observing the new one, so it never observes
     * two owners. The weak reference keeps the view from holding the owner alive.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner) {
        if (lifecycleOwnerRef != null) {
            lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        }

        lifecycleOwnerRef = WeakReference<LifecycleOwner>(owner)
        lifecycleOwnerRef?.get()?.lifecycle?.addObserver(this)
    }

    override fun setPageDetails(pageDetails: ListingPageState) {
        this.pageDetails = pageDetails
    }

    override fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }

    /**
     * Hides the indicator unless the shared holder names this tile, and never shows it.
     */
    fun updateSelection() {
        if (!SelectedDevelopment.instance.isSelected(developmentId)) {
            setListingSelected(null)
        }
    }

    /**
     * Sets developmentId before any setListingSelected call, because those calls compare against
     * it. The searchCriteria argument replaces any value set earlier through setSearchCriteria.
     */
    fun bindDevelopment(development: ShowcasedDevelopmentSearchResult, searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria

        this.developmentId = development.developmentId

        /* Bind views */
        bindingOf(this).content.developmentImage.loadImage(development.imageUrl)

        bindingOf(this).content.developerBrandingLogo.loadImage(development.developerBrandingLogoUrl)

        bindingOf(this).content.developmentName.text = development.developmentName

        // The selection is set again in the unit branches below, so the final indicator state
        // comes from there.
        if (development.developmentUnits == null && pageDetails != null) {
            setListingSelected(pageDetails!!.listingNumber)
        }

        bindingOf(this).content.developmentName.setOnClickListener {
            onNameClicked(this, it)
        }

        bindingOf(this).content.developmentAddress.setOnClickListener {
            onAddressClicked(this, it)
        }

        bindingOf(this).content.suburbText.setOnClickListener {
            onSuburbClicked(this, it)
        }

        bindingOf(this).content.developmentLogo.loadImage(development.developmentLogoUrl)

        // A missing bound defaults to Price.ZERO, and the helper returns its formatted range
        // through the handler into priceText.
        DevelopmentPriceHelper.setDevelopmentPrice(
                development.priceFrom ?: Price.ZERO,
                development.priceTo ?: Price.ZERO,
                object : DevelopmentPriceHelper.IViewHandler {
                    override fun setText(textString: String) {
                        bindingOf(this@ShowcasedDevelopmentTileView).content.priceText.text = textString
                    }
                })

        run {
            bindingOf(this).content.suburbText.text = App.getContext().getString(R.string.suburb_location, development.suburbName)
        }

        coordinates = development.coordinates

        // The map button is shown only when the result has coordinates.
        if (coordinates != null) {
            bindingOf(this).content.mapButton.visibility = View.VISIBLE
        } else {
            bindingOf(this).content.mapButton.visibility = View.GONE
        }

        // Empties the container first so that a rebound tile does not keep a previous
        // development's unit rows.
        bindingOf(this).content.unitsBinding.unitsContainer.removeAllViews()

        if (development.developmentUnits != null && !development.developmentUnits!!.isEmpty()) {
            val developmentUnitListView = DevelopmentUnitListView.DevelopmentUnitListBuilder(context)

            // The unit list is built only when both page details and criteria are present, yet the
            // section below is made visible either way.
            if (pageDetails != null && searchCriteria != null) {
                bindingOf(this).content.unitsBinding.unitsContainer.addView(developmentUnitListView.build(
                        development.developmentUnits,
                        development.totalListings,
                        development.developmentId,
                        false,
                        pageDetails!!,
                        this.searchCriteria!!))
            }

            bindingOf(this).content.unitsBinding.unitsSection.visibility = View.VISIBLE

            // Priority order: the shared holder first, then pageDetails.listingNumber, otherwise
            // hidden.
            if (SelectedDevelopment.instance.isSelected(developmentId)) {
                setListingSelected(developmentId.toString())
            } else {
                if (pageDetails != null) {
                    setListingSelected(pageDetails!!.listingNumber)
                } else {
                    setListingSelected(null)
                }
            }
        } else {
            bindingOf(this).content.unitsBinding.unitsSection.visibility = View.GONE

            if (pageDetails != null) {
                setListingSelected(pageDetails!!.listingNumber)
            } else {
                setListingSelected(null)
            }
        }

        bindingOf(this).content.mapButton.setOnClickListener {
            onCoordinatesClicked(this, it)
        }

        // This is 0 when pageDetails or its total is null. A total of 3 shows the view-all text
        // with description inserted into the development_count format, while a total of 0 or 1
        // hides it.
        val boostedListingCount = if (pageDetails == null) 0 else pageDetails!!.totalShowcasedDevelopments ?: 0

        if (boostedListingCount > 1) {
            bindingOf(this).viewAllText.visibility = View.VISIBLE
            bindingOf(this).viewAllText.text = String.format(App.getContext().getString(R.string.development_count), description)

            bindingOf(this).viewAllText.setOnClickListener {
                postLayoutEvent(it)
            }
        } else {
            bindingOf(this).viewAllText.visibility = View.GONE
        }
    }

    /**
     * The indicator is visible only when the primary flag is off and the id is non-null, numeric
     * and equal to this tile's id. For example "42" on tile 42 shows it, while "41", "abc" or null
     * hides it.
     */
    protected fun setListingSelected(developmentId: String?) {
        if (!DeviceInfo.isPrimaryFlagEnabled && developmentId != null && TextFormatter.isNumeric(developmentId)) {
            if (developmentId.toInt() == this.developmentId) {
                bindingOf(this).selectedIndicator.visibility = View.VISIBLE
            } else {
                bindingOf(this).selectedIndicator.visibility = View.GONE
            }
        } else {
            bindingOf(this).selectedIndicator.visibility = View.GONE
        }
    }

    /**
     * This is the only path that leads to the nearby map. It submits nothing until onFinishInflate
     * has created the debouncer.
     */
    fun scheduleShowDevelopment() {

        if (debounce != null) {
            val view = this
            debounce?.submit(Runnable { ShowcasedDevelopmentTileView.showDevelopment(view) })
        }

    }

    fun openDevelopmentSearch() {
        // The id is recorded as recent even when navigation is skipped because page details or
        // criteria are missing.
        RecentListings.getInstance().addId(developmentId)
        if (pageDetails != null && searchCriteria != null) {
            NavigatorProvider.getNavigator().navigateToListingDetails(context, developmentId, pageDetails!!, searchCriteria!!)
        }
    }

    /* Debounce navigation */

    private fun debounceOpenListing() {
        // The listing, details and map variants all reach openDevelopmentSearch through their
        // companion runners; they differ only in which tap calls them.
        if (debounce != null) {
            val view = this
            // The Runnable captures this view and hands it to the companion runner when the
            // debouncer fires.
            debounce?.submit(Runnable { ShowcasedDevelopmentTileView.runOpenListing(view) })
        }
    }

    private fun debounceOpenDetails() {
        if (debounce != null) {
            val view = this
            debounce?.submit(Runnable { ShowcasedDevelopmentTileView.runOpenDetails(view) })
        }
    }

    private fun debounceOpenMap() {
        if (debounce != null) {
            val view = this
            debounce?.submit(Runnable { ShowcasedDevelopmentTileView.runOpenMap(view) })
        }
    }

    companion object {

        private fun bindingOf(view: ShowcasedDevelopmentTileView): ShowcasedDevelopmentBinding {
            return view.binding as ShowcasedDevelopmentBinding
        }

        /* Events */
        private fun postLayoutEvent(v: View) {
            // Posts an empty DevelopmentsViewAllEvent; the tapped view is not used.
            EventBus.getDefault().post(DevelopmentsViewAllEvent())
        }

        /* Navigation */
        private fun runOpenListing(view: ShowcasedDevelopmentTileView) {
            // Each of the three runners below ends in openDevelopmentSearch.
            view.openDevelopmentSearch()
        }

        private fun runOpenDetails(view: ShowcasedDevelopmentTileView) {
            view.openDevelopmentSearch()
        }

        private fun runOpenMap(view: ShowcasedDevelopmentTileView) {
            view.openDevelopmentSearch()
        }

        private fun showDevelopment(view: ShowcasedDevelopmentTileView) {
            // Passes the coordinates from the last bind, which may be null, together with the
            // development id.
            NavigatorProvider.getNavigator().navigateToNearbyMap(view.context, view.mCoordinates, view.developmentId)
        }

        /* Click listeners */
        private fun onNameClicked(view: ShowcasedDevelopmentTileView, v: View) {
            // A tap on the name leads to openDevelopmentSearch through the details debounce.
            view.debounceOpenDetails()
        }

        private fun onAddressClicked(view: ShowcasedDevelopmentTileView, v: View) {
            // A tap on the address goes through debounceOpenMap, which also ends in
            // openDevelopmentSearch and not the nearby map.
            view.debounceOpenMap()
        }

        private fun onSuburbClicked(view: ShowcasedDevelopmentTileView, v: View) {
            view.debounceOpenListing()
        }

        private fun onCoordinatesClicked(view: ShowcasedDevelopmentTileView, v: View) {
            // A tap on the map button is the only tap that reaches showDevelopment.
            view.scheduleShowDevelopment()
        }
    }
}

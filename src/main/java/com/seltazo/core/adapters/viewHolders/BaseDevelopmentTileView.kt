/*
 * Renders a development search result as a card and manages whether its price row is shown.
 * bindDevelopment fills in the image, logo and name, records the development id, and wires three
 * buttons. Each button queues the subclass's loadContent through the debouncer. While the card is
 * attached to a window it listens on EventBus. A selected-listing event with a numeric id shows
 * the price only when that id matches this development. A closed-listing event hides the price.
 * Lifecycle observation is registered at construction, re-pointed by setLifecycleOwner and removed
 * in doCleanup.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.DevelopmentSearchResult
import com.seltazo.core.utilities.AppHelper
import com.seltazo.core.utilities.DisplayUtils
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.view.impl.BindingCardView
import app.ui.binding.DevelopmentTileBinding2
import debounce.Debouncer
import app.events.DevelopmentIdHolder
import app.events.ListingClosedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.page.ListingPageState
import java.lang.ref.WeakReference

abstract class BaseDevelopmentTileView(context: Context, attrs: AttributeSet?) : BindingCardView<DevelopmentTileBinding2>(
    context, attrs
), SearchTileContract {
    private var units: List<*>? = null

    /**
     * Held weakly so the card does not keep its owner alive. doCleanup and setLifecycleOwner
     * detach from the owner only while it is still reachable.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    /**
     * Stays 0 until bindDevelopment runs, and setListingSelected compares the selected listing number
     * against it.
     */
    var developmentId: Int = 0
        protected set

    private var searchCriteria: SearchCriteria? = null
    private var pageDetails: ListingPageState? = null

    /**
     * Replaced on every bindDevelopment call and may be null. Subclasses use it when opening
     * listings.
     */
    protected var startForIndexLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Stays null until onFinishInflate, so clicks that arrive earlier go through the null-safe
     * submit and are dropped.
     */
    protected var debounce: Debouncer? = null

    /**
     * Subclass access to the same field that setPageDetails and bindDevelopment read and write.
     */
    protected fun getMPageDetails(): ListingPageState? {
        return pageDetails
    }

    protected fun setMPageDetails(pageDetails: ListingPageState?) {
        this.pageDetails = pageDetails
    }

    protected fun getMSearchCriteria(): SearchCriteria? {
        return searchCriteria
    }

    protected fun setMSearchCriteria(searchCriteria: SearchCriteria?) {
        this.searchCriteria = searchCriteria
    }

    init {
        // Registers the card as a lifecycle observer through the context it was built with. This
        // happens before any owner is given to setLifecycleOwner.
        AppHelper.registerLifecycleObserver(context, this)
    }

    // Every tile action opens the development through the debouncer
    private fun scheduleLoad() {
        // With a null debounce, nothing runs and no error is raised.
        debounce?.submit(Runnable { loadContent() })
    }

    private fun scheduleUpdate() {
        debounce?.submit(Runnable { loadContent() })
    }

    private fun scheduleRefresh() {
        debounce?.submit(Runnable { loadContent() })
    }

    protected abstract fun updateContent()
    protected abstract fun loadContent()

    override fun doCleanup() {
        super.doCleanup()
        units = null
        // The owner is only reachable through the weak reference, so a collected owner is skipped
        // silently.
        lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus throws if the same subscriber registers twice, and a card can be attached
        // several times as it is recycled.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        // Unregistering before super.onDetachedFromWindow means no event handler touches views
        // after detach.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDevelopmentLoaded(event: DevelopmentIdHolder) {
        // With the primary flag on, events neither change the price row nor refresh content.
        if (DisplayUtils.isPrimaryFlagEnabled()) {
            return
        }
        // For example, "42" selects listing 42, and a non-numeric id such as "abc" calls
        // updateContent instead.
        if (TextFormatter.isNumeric(event.developmentId)) {
            setListingSelected(event.developmentId)
        } else {
            updateContent()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // setListingSelected and bindDevelopment cast binding to DevelopmentTileBinding2, so they
        // must not run before this point.
        binding = DevelopmentTileBinding2.bind(this)
        debounce = Debouncer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListingClosedEvent(event: ListingClosedEvent?) {
        // A null number always takes the hiding branch of setListingSelected.
        setListingSelected(null)
    }

    override fun setLifecycleOwner(owner: LifecycleOwner) {
        // Leaving the previous owner first keeps the card from being observed by two owners at
        // once.
        lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        lifecycleOwnerRef = WeakReference(owner)
        owner.lifecycle.addObserver(this)
    }

    protected fun setListingSelected(developmentListingNumber: String?) {
        // With developmentId 42: "42" makes the price VISIBLE; "17", "abc", null, or the primary
        // flag being on make it GONE.
        if (!DisplayUtils.isPrimaryFlagEnabled()
            && developmentListingNumber != null
            && TextFormatter.isNumeric(developmentListingNumber)
        ) {
            val isListingSelected = developmentListingNumber.toInt() == developmentId
            val v = if (isListingSelected) VISIBLE else GONE
            (binding as DevelopmentTileBinding2).priceContainer.visibility = v
        } else {
            (binding as DevelopmentTileBinding2).priceContainer.visibility = GONE
        }
    }

    override fun setPageDetails(pageDetails: ListingPageState) {
        this.pageDetails = pageDetails
    }

    override fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }

    open fun bindDevelopment(
        development: DevelopmentSearchResult,
        searchCriteria: SearchCriteria,
        listingsLauncher: ActivityResultLauncher<Intent>?
    ) {
        startForIndexLauncher = listingsLauncher

        this.searchCriteria = searchCriteria
        // This must be set before the setListingSelected call below, which compares against it.
        this.developmentId = development.developmentId
        val b = (binding as DevelopmentTileBinding2).detailsBinding
        b.developmentImage.loadImage(development.imageUrl)
        b.developerLogo.loadImage(development.developerBrandingLogoUrl)
        b.nameView.text = development.developmentName
        // Only development results without units take their price visibility from the page's
        // listing number. Otherwise priceContainer keeps whatever visibility it already had.
        if (development.developmentUnits == null) {
            getMPageDetails()?.let { setListingSelected(it.listingNumber) }
        }
        // Listeners are reassigned on each bind, so a recycled card does not keep handlers from an
        // earlier result.
        b.nameView.setOnClickListener {
            scheduleUpdate()
        }
        b.mapButton.setOnClickListener {
            scheduleRefresh()
        }
        b.detailsButton.setOnClickListener {
            scheduleLoad()
        }
    }
}

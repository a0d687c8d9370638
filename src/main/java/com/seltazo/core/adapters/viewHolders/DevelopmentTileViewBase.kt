/*
 * The base card for a development search result tile. It shows the image, logo and name, and shows
 * a selection indicator when the selected listing number equals its development id. The binding
 * and the debouncer are created in onFinishInflate, so the view must be inflated before bind is
 * called. While attached, it listens on the default EventBus, on the main thread, for loaded
 * developments and closed listings. It observes a lifecycle through AppHelper and, if set, through
 * a weakly held owner. Subclasses hook in through onNoListing and onDataChanged, which runs after
 * every tile click.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.DevelopmentSearchResult
import com.seltazo.view.impl.BaseCardView
import hc.FeatureFlags
import com.seltazo.core.utilities.TextFormatter as ListingValidator
import com.seltazo.core.utilities.AppHelper
import app.ui.binding.DevelopmentTileBinding
import androidx.lifecycle.LifecycleOwner
import app.events.DevelopmentLoadedEvent
import app.events.ListingClosedEvent
import debounce.Debouncer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.seltazo.core.models.PageDetails
import java.lang.ref.WeakReference

abstract class DevelopmentTileViewBase
constructor(context: Context, attrs: AttributeSet?) : BaseCardView<DevelopmentTileBinding>(context, attrs),
                                                             SearchResultView {

    // Null until onFinishInflate; the schedule methods use it with a non-null assertion.
    protected var debounce: Debouncer? = null
    // Compared with the listing number, read as an integer, to decide whether this tile is the
    // selected one.
    var developmentId = 0
        protected set
    // Held weakly so the view does not keep its owner alive; setLifecycleOwner and doCleanup use
    // it to remove this observer.
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    protected var mSearchCriteria: SearchCriteria? = null
    protected var mPageDetails: PageDetails? = null
    private var items: List<*>? = null

    init {
        AppHelper.registerLifecycleObserver(context, this)
    }

    override fun doCleanup() {
        super.doCleanup()
        items = null
        // The owner may already have been collected when this runs.
        if (lifecycleOwnerRef != null) {
            lifecycleOwnerRef!!.get()?.lifecycle?.removeObserver(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is checked in both directions because EventBus throws on a second register
        // for the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)

        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDevelopmentLoaded(developmentLoadedEvent: DevelopmentLoadedEvent) {

        if (FeatureFlags.isSelectionDisabled()) {
            return
        }

        // A listing number that is not numeric goes to onNoListing instead of changing the
        // indicator.
        if (ListingValidator.isNumeric(developmentLoadedEvent.listingNumber)) {
            setListingSelected(developmentLoadedEvent.listingNumber)
        }
        else {
            onNoListing()
        }
    }

    /**
     * Debounced call to [onDataChanged]
     */
    private fun scheduleUpdate() {
        debounce!!.post { onDataChanged() }
    }

    /**
     * Debounced call to [onDataChanged]
     */
    private fun scheduleRefresh() {
        debounce!!.post { onDataChanged() }
    }

    /**
     * Debounced call to [onDataChanged]
     */
    private fun scheduleReset() {
        debounce!!.post { onDataChanged() }
    }

    /**
     * Called when a loaded development has no valid listing number.
     */
    protected open fun onNoListing() {
        // To be overriden
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = DevelopmentTileBinding.bind(this)
        debounce = Debouncer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListingClosedEvent(listingClosedEvent: ListingClosedEvent) {
        // Passing null always hides the indicator.
        setListingSelected(null)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        if (lifecycleOwnerRef != null) {
            lifecycleOwnerRef!!.get()?.lifecycle?.removeObserver(this)
        }
        lifecycleOwnerRef = WeakReference(lifecycleOwner)
        // The owner argument is still strongly held here, so get() cannot return null at this
        // point.
        lifecycleOwnerRef!!.get()!!.lifecycle.addObserver(this)
    }

    protected fun setListingSelected(listingNumber: String?) {

        if (FeatureFlags.isSelectionDisabled()) {
            binding.selectionIndicator.visibility = View.GONE
            return
        }

        if (null == listingNumber || !ListingValidator.isNumeric(listingNumber)) {
            binding.selectionIndicator.visibility = View.GONE
            return
        }

        // For example, listing "1234" on a tile with developmentId 1234 shows the indicator, and
        // "1235" hides it.
        if (listingNumber.toInt() == developmentId) {
            binding.selectionIndicator.visibility = View.VISIBLE
        }
        else {
            binding.selectionIndicator.visibility = View.GONE
        }
    }

    override fun setPageDetails(pageDetails: PageDetails) {
        mPageDetails = pageDetails
    }

    /**
     * Called after one of the tile's click targets is tapped
     */
    protected open fun onDataChanged() {
        // To be overriden by sub-class
    }

    override fun setSearchCriteria(searchCriteria: SearchCriteria) {
        mSearchCriteria = searchCriteria
    }

    open fun bind(development: DevelopmentSearchResult, searchCriteria: SearchCriteria) {
        mSearchCriteria = searchCriteria

        developmentId = development.developmentId

        binding.content.developmentImage.loadUrl(development.imageUrl)
        binding.content.developerLogo.loadUrl(development.developerBrandingLogoUrl)
        binding.content.developmentName.text = development.developmentName

        if (development.developmentUnits == null) {
            // Only tiles without units take the selection from the page details, so setPageDetails
            // must be called before bind for them.
            setListingSelected(mPageDetails!!.listingNumber)
        }

        // Setup click listeners
        binding.content.developmentName.setOnClickListener { scheduleRefresh() }
        // All three click targets end in the same debounced onDataChanged call.
        binding.content.primaryAction.setOnClickListener { scheduleReset() }
        binding.content.secondaryAction.setOnClickListener { scheduleUpdate() }
    }
}

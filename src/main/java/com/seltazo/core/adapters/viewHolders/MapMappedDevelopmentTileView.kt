/*
 * Renders a map card for one development and turns its clicks into navigation or events.
 * bindDevelopment fills the price, suburb, title and image views and stores developmentId and the
 * close listener. setPageDetails and setSearchCriteria supply the state that saveSearchNow needs
 * before a root click can open the search results. Root and suburb clicks run their work through
 * taskQueue, while a content-layout click calls the close listener directly. Lifecycle observer
 * registration follows the owner most recently given to setLifecycleOwner, and doCleanup removes
 * it.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.BindingCardView
import debounce.Debouncer
import app.events.AreaPageState
import app.ids.ColorRes
import app.ids.DrawableRes
import app.ids.ResourceIds
import app.listeners.MapHost
import org.greenrobot.eventbus.EventBus
import app.page.ListingPageState
import app.ui.binding.DevelopmentTileBinding
import java.lang.ref.WeakReference

class MapMappedDevelopmentTileView(context: Context, attrs: AttributeSet?) : BindingCardView<DevelopmentTileBinding>(context, attrs), SearchTileContract {
    /**
     * Set only by setSuburb, and only when the bound suburb is non-blank and its id is non-null;
     * otherwise null, which makes postSearchAreaEvent post an empty list.
     */
    private var searchArea: SearchArea? = null
    private var developmentId: Int = 0
    /**
     * Replaced on every bindDevelopment, so passing null there stops both notifyCloseListener
     * paths from reaching any listener.
     */
    private var closeListener: MapHost.MapReadyListener? = null

    private var searchCriteria: SearchCriteria? = null
    private var pageDetails: ListingPageState? = null

    /**
     * Held weakly so the view does not keep its owner alive; once the owner is collected, get()
     * returns null and the removeObserver calls become no-ops.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    private val taskQueue = Debouncer()

    /**
     * Detaches this view from the last owner passed to setLifecycleOwner, if that owner is still
     * reachable.
     */
    override fun doCleanup() {
        super.doCleanup()
        lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
    }

    fun postSearchAreaAsync() {
        taskQueue.execute {
            postSearchAreaEvent()
        }
    }

    /**
     * Posts a list holding searchArea when it is set and an empty list otherwise. setSuburb sets
     * searchArea to the bound suburb when the bind passes its id; a search result has none.
     */
    private fun postSearchAreaEvent() {
        val searchAreas = mutableListOf<SearchArea>()
        searchArea?.let { searchAreas.add(it) }
        EventBus.getDefault().post(AreaPageState(searchAreas, 1))
    }

    private fun onSuburbClicked() {
        postSearchAreaAsync()
    }

    private fun onCloseClicked() {
        notifyCloseListener()
    }

    private fun onRootClicked() {
        saveSearchAsync()
    }

    fun saveSearchAsync() {
        taskQueue.execute {
            saveSearchNow()
        }
    }

    private fun saveSearchNow() {
        val pageDetails = pageDetails
        val searchCriteria = searchCriteria
        // Both values come from setPageDetails and setSearchCriteria; until both have been called
        // a root click does nothing, and the close listener is not notified either.
        if (pageDetails == null || searchCriteria == null) {
            return
        }

        val navigator = NavigatorProvider.navigator
        // The close listener is notified only after navigation has been requested, never on the
        // early return above.
        navigator.navigateToSearchResultsForResult(context, developmentId, pageDetails, searchCriteria)
        notifyCloseListener()
    }

    private fun setSuburb(suburb: String?, suburbId: Int?) {
        // Cleared first so a rebind with a blank suburb or a null id cannot keep the previous
        // tile's area; e.g. suburb "A" with suburbId null still shows "A", but clicking it posts
        // an empty list.
        this.searchArea = null
        if (!TextFormatter.isBlank(suburb)) {
            this.searchArea = suburbId?.let { SearchArea(it, suburb, 1) }
            binding.sizeText.text = suburb
            binding.sizeText.setTextColor(ContextCompat.getColor(context, ColorRes.suburbLink))
            binding.sizeText.visibility = View.VISIBLE
        } else {
            binding.sizeText.visibility = View.GONE
        }
    }

    private fun setPlaceholderImage() {
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes.developmentIcon))
    }

    private fun setTextOrHide(textView: TextView?, value: String?) {
        if (!TextFormatter.isBlank(value)) {
            textView?.text = value
            textView?.visibility = View.VISIBLE
        } else {
            textView?.visibility = View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The root listener exists only while attached, because onDetachedFromWindow removes it
        // and each attach installs it again.
        setOnClickListener { onRootClicked() }
    }

    override fun onDetachedFromWindow() {
        setOnClickListener(null)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // binding is assigned here, so every binding call in this class assumes inflation has
        // finished.
        binding = DevelopmentTileBinding.bind(this)
    }

    fun notifyCloseListener() {
        closeListener?.onMapReady()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner) {
        // Removing from the previous owner before adding to the new one keeps the view registered
        // with at most one lifecycle.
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

    fun bindImage(imageURL: String?, isPlaceHolder: Boolean) {
        // Placeholder tiles ignore imageURL entirely; otherwise the URL, even null, is handed to
        // loadImage.
        if (isPlaceHolder) {
            binding.customImage.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes.placeholderImage))
        } else {
            binding.customImage.loadImage(imageURL)
        }
    }

    fun bindDevelopment(priceFrom: String?, priceTo: String?,
                        imageUrl: String?, developmentId: Int,
                        description: String?, suburb: String?,
                        closeListener: MapHost.MapReadyListener?,
                        grouped: Boolean, placeHolderTile: Boolean, suburbId: Int?) {
        this.closeListener = closeListener
        this.developmentId = developmentId

        // Without a usable price a single message replaces the price range.
        if ((priceFrom != null && priceFrom != resources.getString(ResourceIds.placeholderPrice))
            || (priceTo != null && priceTo != resources.getString(ResourceIds.placeholderPrice))) {
            // Reached when priceFrom or priceTo is non-null and not the placeholder.
            // For example, priceFrom "X" with priceTo null shows priceFrom
            // and hides subtitleText.
            setTextOrHide(binding.priceText, priceFrom)
            setTextOrHide(binding.subtitleText, priceTo)
        } else {
            // Taken only when each price is null or equal to the placeholder string, e.g.
            // priceFrom equal to the placeholder with priceTo null; this branch alone also fixes
            // width and line count and hides the room counts.
            binding.priceText.setText(ResourceIds.missingPriceMessage)
            binding.priceText.setWidth(20)
            binding.priceText.maxLines = 2
            binding.bathroomsText.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
            binding.bedroomsText.visibility = View.GONE
        }

        setSuburb(suburb, suburbId)
        setTextOrHide(binding.titleText, description)

        bindImage(imageUrl, placeHolderTile)
        // grouped chooses between hiding loadingBar and setting imageView's drawable; customImage
        // was already set by bindImage just before.
        if (grouped) {
            binding.loadingBar.visibility = View.GONE
        } else {
            setPlaceholderImage()
        }
        // Listeners are reassigned on each bind; the suburb click goes through taskQueue while the
        // content-layout click notifies the close listener at once.
        binding.sizeText.setOnClickListener { onSuburbClicked() }
        binding.contentLayout.setOnClickListener { onCloseClicked() }
    }
}

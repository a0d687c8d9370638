/*
 * A map card for a development. bindDevelopment fills the price range, suburb, description and
 * images from plain values, and stores the development id, close listener and a SearchArea built
 * from the suburb; the click handlers read these later. Tapping the card calls runSearchAsync and
 * tapping the suburb calls requestSearchArea, and both go through the one Debouncer. The lifecycle
 * owner is held weakly with this view registered as its observer, and doCleanup removes that
 * observer.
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
import databinding.MapDevelopmentTileBinding
import debounce.Debouncer
import app.events.AreaPageState
import app.listeners.MapHost
import org.greenrobot.eventbus.EventBus
import app.page.ListingPageState
import java.lang.ref.WeakReference

class MapDevelopmentTileView(context: Context, attrs: AttributeSet?) : BindingCardView<MapDevelopmentTileBinding>(context, attrs), DetailsViewHolder {

    /**
     * Set only by setSuburb. It stays null when the suburb is blank or has no id, and then
     * requestSearchArea posts an empty area list.
     */
    private var searchArea: SearchArea? = null
    /**
     * Left at 0 until bindDevelopment runs; runSearchAsync passes it to the navigator as is.
     */
    private var developmentId: Int = 0
    /**
     * close() calls onMapReady on this listener; while it is null, close does nothing.
     */
    private var closeListener: MapHost.MapReadyListener? = null
    private var searchCriteria: SearchCriteria? = null
    private var pageDetails: ListingPageState? = null
    /**
     * A weak reference, so the tile does not keep the owner reachable. Once the owner is
     * collected, get() returns null and every observer call on it is skipped.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    private val executor = Debouncer()

    override fun doCleanup() {
        super.doCleanup()
        // Unregisters from the owner added in setLifecycleOwner, if that owner is still reachable.
        lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
    }

    private fun setDefaultImage() {
        binding.imgIcon.setImageDrawable(ContextCompat.getDrawable(context, app.R.drawable.ic_default_listing))
    }

    /**
     * Posts an AreaPageState holding zero or one area, depending on whether setSuburb built a
     * SearchArea during the last bind.
     */
    fun requestSearchArea() {
        executor.debounce {
            val areas = mutableListOf<SearchArea>()
            searchArea?.let { area -> areas.add(area) }
            EventBus.getDefault().post(AreaPageState(areas, 1))
        }
    }

    fun bindDevelopment(priceFrom: String?, priceTo: String?, imageUrl: String?, developmentId: Int, description: String?, suburb: String?, closeListener: MapHost.MapReadyListener?, grouped: Boolean, placeHolderTile: Boolean, suburbId: Int?) {
        this.closeListener = closeListener
        this.developmentId = developmentId
        // Without a usable price range the contact-price text is shown instead
        if ((priceFrom != null && priceFrom != resources.getString(app.R.string.default_null_range)) || (priceTo != null && priceTo != resources.getString(app.R.string.default_null_range))) {
            // Either value may still be blank here. setTextOrHide hides its own view, while the
            // "to" label and divider are shown regardless.
            setTextOrHide(binding.txtPriceFrom, priceFrom)
            setTextOrHide(binding.txtPriceTo, priceTo)
            binding.txtPriceToLabel.visibility = View.VISIBLE
            binding.priceToDivider.visibility = View.VISIBLE
        } else {
            binding.txtPriceFrom.setText(app.R.string.title_contact_price)
            // These width and line settings are changed only in this branch.
            binding.txtPriceFrom.setWidth(20)
            binding.txtPriceFrom.maxLines = 2
            binding.txtPriceToLabel.setVisibility(View.GONE)
            binding.txtPriceTo.setVisibility(View.GONE)
            binding.priceToDivider.setVisibility(View.GONE)
        }
        // Runs before the listeners below are set, so a suburb tap always sees the area from this
        // bind and not the previous one.
        setSuburb(suburb, suburbId)
        setTextOrHide(binding.txtDescription, description)
        setImage(imageUrl, placeHolderTile)
        // Grouped tiles hide the whole icon container; the others show the default listing icon.
        if (grouped)
            binding.iconContainer.setVisibility(View.GONE)
        else
            setDefaultImage()
        // Each bind replaces the earlier listeners, so they always act on the latest stored
        // fields.
        binding.txtSuburb.setOnClickListener { requestSearchArea() }
        binding.btnClose.setOnClickListener { close() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The card click is set on attach and cleared on detach, so only a tile that is in the
        // window reacts to taps.
        setOnClickListener { runSearchAsync() }
    }

    override fun onDetachedFromWindow() {
        setOnClickListener(null)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every other method reads binding, so it must be created here before bindDevelopment or
        // any click runs.
        binding = MapDevelopmentTileBinding.bind(this)
    }

    /**
     * Navigation needs both setPageDetails and setSearchCriteria to have been called first.
     * close() runs in either case, so the tile is dismissed even when nothing opens.
     */
    fun runSearchAsync() {
        executor.debounce {
            if (pageDetails != null && searchCriteria != null) {
                NavigatorProvider.getNavigator().navigateToSearchResultsForResult(context, developmentId, pageDetails!!, searchCriteria!!)
            }
            close()
        }
    }

    fun close() {
        closeListener?.onMapReady()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner) {
        // Detaches from the previous owner before switching, so the view never stays registered
        // with two lifecycles.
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

    fun setImage(imageURL: String?, isPlaceHolder: Boolean) {
        // A placeholder tile gets a plain coloured drawable, and the image URL is ignored.
        if (isPlaceHolder) {
            binding.imgDevelopment.setImageDrawable(ContextCompat.getDrawable(context, app.R.drawable.colored_background_primary))
            return
        }
        binding.imgDevelopment.loadImage(imageURL)
    }

    private fun setSuburb(suburb: String?, suburbId: Int?) {
        searchArea = null
        if (!TextFormatter.isBlank(suburb)) {
            // The area needs both a non-blank name and an id. For example, a suburb with a null
            // suburbId is displayed, but tapping it posts an empty list.
            searchArea = suburbId?.let { SearchArea(it, suburb, 1) }
            binding.txtSuburb.text = suburb
            binding.txtSuburb.setTextColor(ContextCompat.getColor(context, app.R.color.white))
            binding.txtSuburb.visibility = View.VISIBLE
        } else {
            binding.txtSuburb.visibility = View.GONE
        }
    }

    /**
     * A null view is ignored. Blank or null text hides the view rather than showing an empty
     * field.
     */
    private fun setTextOrHide(view: TextView?, text: String?) {
        if (!TextFormatter.isBlank(text)) {
            view?.text = text
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.GONE
        }
    }
}

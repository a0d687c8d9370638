/*
 * Shows one premium development search result as a card and opens that development's results page
 * when the name, more button or suburb is tapped. bindDevelopment fills the images, name, price
 * block, suburb and badges. Each tap goes through the Debouncer before openDevelopment hands the
 * stored page state and search criteria to the Navigator. While attached to a window, the view
 * listens on the default EventBus and shows or hides its selected indicator when a
 * development-loaded or listing-closed event arrives. A lifecycle owner is held only through a
 * WeakReference, and doCleanup stops observing it.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import app.listing.views.BadgeColorView
import com.seltazo.App
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.searchResults.PremiumDevelopmentSearchResult
import com.seltazo.core.utilities.AppHelper
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.Navigator
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.BindingCardView
import app.data.RecentListings
import databinding.PremiumDevelopmentTileBinding
import app.events.DevelopmentIdHolder
import app.events.ListingClosedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.page.ListingPageState
import app.ids.ResourceIds
import debounce.Debouncer
import java.lang.ref.WeakReference

class PremiumDevelopmentTileView(context: Context, attrs: AttributeSet?) :
    BindingCardView<PremiumDevelopmentTileBinding>(context, attrs), DetailsViewHolder {

    /**
     * Stays 0 until bindDevelopment runs. It is compared against numeric ids from events and is
     * passed to RecentListings and the Navigator.
     */
    var developmentId: Int = 0
    private var items: List<*>? = null
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null
    private var searchCriteria : SearchCriteria? = null
    private var pageDetails: ListingPageState? = null
    private var delayedRunner: Debouncer? = null
    private var startForIndexLauncher: ActivityResultLauncher<Intent>? = null
    private var defaultPriceLabelText: CharSequence? = null

    init {
        AppHelper.registerLifecycleObserver(context, this)
    }

    /**
     * Detaches from the current lifecycle owner so that a cleaned-up view no longer gets lifecycle
     * callbacks.
     */
    override fun doCleanup() {
        super.doCleanup()
        items = null
        if (lifecycleOwnerRef!=null && lifecycleOwnerRef?.get() != null){
            lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The check stops a second register call when the view is attached again, because EventBus
        // rejects a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        // Unregisters before the superclass detaches, so events posted after this point no longer
        // reach a view that is off screen.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val binding = PremiumDevelopmentTileBinding.bind(this)
        this.binding = binding
        // Saves the label text from the layout so that the range branch of bindDevelopment can
        // restore it after the no-price branch has replaced it on a reused view.
        defaultPriceLabelText = binding.content.priceLayout.priceLabel.text
        delayedRunner = Debouncer()
    }

    override fun setLifecycleOwner(owner: LifecycleOwner) {
        // Removes the observer from any earlier owner first, so the view never observes two
        // lifecycles at once.
        if (lifecycleOwnerRef!=null && lifecycleOwnerRef?.get() != null){
            lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        }
        lifecycleOwnerRef = WeakReference(owner)
        lifecycleOwnerRef?.get()?.lifecycle?.addObserver(this)
    }

    override fun setPageDetails(pageDetails: ListingPageState) {
        this.pageDetails = pageDetails
    }

    override fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }

    /**
     * The initial selection check reads pageDetails, so setPageDetails must be called before this
     * method for the indicator to reflect the current listing.
     */
    fun bindDevelopment(development: PremiumDevelopmentSearchResult, searchCriteria: SearchCriteria,
                        startForIndexLauncher: ActivityResultLauncher<Intent>?){
        this.startForIndexLauncher = startForIndexLauncher
        this.searchCriteria = searchCriteria
        developmentId = development.developmentId
        binding.content.mainImage.loadImage(development.imageUrl)
        binding.content.developerBrandingLogo.loadImage(development.developerBrandingLogoUrl)
        binding.content.developmentName.text = development.developmentName
        if (development.developmentUnits == null){
            pageDetails?.also {
                setListingSelected(it.listingNumber)
            }
        }

        binding.content.developmentName.setOnClickListener {
            onDevelopmentNameClick(it)
        }

        binding.content.moreButton.setOnClickListener {
            onDevelopmentMoreClick(it)
        }

        binding.content.suburbName.setOnClickListener {
            onSuburbClick(it)
        }

        binding.developmentLogo.loadImage(development.developmentLogoUrl)

        binding.premiumBackground.setBackgroundColor(Color.parseColor(development.getPremiumBackgroundColour()))
        // Both values must equal 0.0 for the no-price text to show. A missing value never equals
        // 0.0, so it falls through to the price branches.
        if (development.priceFrom?.value == 0.0 && development.priceTo?.value == 0.0){
            binding.content.priceLayout.priceLabel.text = App.getInstance().getString(ResourceIds.noPriceText)
            binding.content.priceLayout.priceLabel.visibility = View.VISIBLE
            binding.content.priceLayout.priceFrom.visibility = View.GONE
            binding.content.priceLayout.priceTo.visibility = View.GONE
            binding.content.priceLayout.priceSeparator.visibility = View.GONE
        }else{
            // Uses equals, so a 500000 to 500000 range shows one price with no label or separator.
            if (development.priceFrom == development.priceTo){
                binding.content.priceLayout.priceFrom.text = development.priceFrom.toString()
                binding.content.priceLayout.priceFrom.visibility = View.VISIBLE
                binding.content.priceLayout.priceTo.visibility = View.GONE
                binding.content.priceLayout.priceLabel.visibility = View.GONE
                binding.content.priceLayout.priceSeparator.visibility = View.GONE
            }else{
                binding.content.priceLayout.priceFrom.text = development.priceFrom.toString()
                binding.content.priceLayout.priceTo.text = development.priceTo.toString()
                binding.content.priceLayout.priceLabel.text = defaultPriceLabelText
                binding.content.priceLayout.priceLabel.visibility = View.VISIBLE
                binding.content.priceLayout.priceFrom.visibility = View.VISIBLE
                binding.content.priceLayout.priceTo.visibility = View.VISIBLE
                binding.content.priceLayout.priceSeparator.visibility = View.VISIBLE
            }
        }
        binding.content.suburbName.setText(development.suburbName)

        // Clears badges left from an earlier binding before adding this result's badges. The
        // container is then hidden when none were added, whether the list was null or empty.
        binding.content.badgesContainer.removeAllViews()
        development.badges?.forEach {
            BadgeColorView(context).also {view ->
                view.setBadge(it.toInt(), null, null)
                binding.content.badgesContainer.addView(view)
            }
        }
        binding.content.badgesContainer.visibility = if( binding.content.badgesContainer.childCount == 0)View.GONE else View.VISIBLE

    }

    /**
     * Shows the indicator only when the primary flag is off and the id is numeric and matches this
     * tile. For example, "123" on a tile bound to 123 shows it, while "abc", null or "124" hide
     * it.
     */
    private fun setListingSelected(developmentId: String?) {
        if (DeviceInfo.isPrimaryFlagEnabled || developmentId == null || !TextFormatter.isNumeric(developmentId)) {
            binding.selectedIndicator.visibility = View.GONE
        } else {
            if (developmentId.toInt() == this.developmentId) {
                binding.selectedIndicator.visibility = View.VISIBLE
            } else {
                binding.selectedIndicator.visibility = View.GONE
            }
        }
    }

    private fun clearSelection() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDevelopmentLoaded(event: DevelopmentIdHolder) {
        // When the primary flag is on, these events are ignored and the indicator keeps its
        // current state.
        if (DeviceInfo.isPrimaryFlagEnabled) {
            return
        }
        if (TextFormatter.isNumeric(event.developmentId)) {
            setListingSelected(event.developmentId)
        } else {
            clearSelection()
        }
    }

    fun openDevelopment() {
        // The id is recorded as recent even when navigation is skipped because page details or
        // search criteria are missing.
        RecentListings.getInstance().addId(developmentId)
        // Copies both fields into locals so the null checks smart-cast and stay valid for the
        // call.
        val pageDetails = pageDetails
        val searchCriteria = searchCriteria
        if (pageDetails != null && searchCriteria != null) {
            val navigator: Navigator = NavigatorProvider.getNavigator()
            navigator.navigateToResultsForResult(
                startForIndexLauncher,
                context,
                developmentId,
                pageDetails,
                searchCriteria
            )

        }
    }

    private fun postOpenDevelopment() {
        // Each tap goes through the same Debouncer, so taps that come close together on different
        // targets are handled by the Debouncer together.
        delayedRunner?.debounce {
            this.openDevelopment()
        }
    }

    private fun postOpenDevelopmentLater() {
        delayedRunner?.debounce {
            this.openDevelopment()
        }
    }

    private fun postOpenDevelopmentDelayed() {
        delayedRunner?.debounce {
            this.openDevelopment()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListingClosedEvent(event: ListingClosedEvent?) {
        // Passing null always hides the indicator when a listing closes.
        setListingSelected(null)
    }

    private fun onDevelopmentNameClick(view: View?) {
        postOpenDevelopmentDelayed()
    }

    private fun onDevelopmentMoreClick(view: View?) {
        postOpenDevelopmentLater()
    }

    private fun onSuburbClick(view: View?) {
        postOpenDevelopment()
    }

}

/*
 * Shows one development unit as a price plus bathroom, bedroom and garage counts, and reacts to
 * taps on it. bindUnit fills the views and stores the listing number, position and search flag,
 * while setPageDetails and setSearchCriteria supply the rest of the navigation state. A tap posts
 * a DevelopmentUnitSelectedEvent and then opens a text search for the unit's listing number, but
 * only once all three of listing number, page details and search criteria have been set. The tap
 * listener is attached in onAttachedToWindow and removed in doCleanup.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.seltazo.core.models.DevelopmentUnit
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.DevelopmentUnitViewBinding
import app.events.DevelopmentUnitSelectedEvent
import org.greenrobot.eventbus.EventBus
import app.page.ListingPageState
import app.ids.DimenResources
import app.ids.ResourceIds

class DevelopmentUnitView(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    BindingLinearLayout<DevelopmentUnitViewBinding>(context, attrs, defStyle) {
    /**
     * Stays null until bindUnit runs, and while it is null a tap never navigates.
     */
    private var listingNumber: String? = null
    /**
     * Sent in the selection event, so listeners can tell which unit in a list was tapped.
     */
    private var position = 0
    private var isFromSearch = false
    private var searchCriteria: SearchCriteria? = null
    private var pageDetails: ListingPageState? = null

    init {
        val binding = DevelopmentUnitViewBinding.inflate(LayoutInflater.from(context), this, true)
        setBinding(binding)
    }

    /**
     * Replaces every margin of the price text: left and right come from dimension resources, and
     * top and bottom become 0. Assigning layoutParams again afterwards is what makes the view
     * apply the changed values.
     */
    fun applyMargins() {
        val params = binding!!.priceText.layoutParams as LinearLayout.LayoutParams
        params.setMargins(
            context.resources.getDimensionPixelOffset(DimenResources.unitPriceMarginLeft),  //left margin
            0,  //top margin
            context.resources.getDimensionPixelOffset(DimenResources.unitPriceMarginRight),  //right margin
            0
        ) //bottom margin
        binding!!.priceText.layoutParams = params
    }

    fun openSearchResults() {
        // The event is posted before the null checks, so it fires even when navigation is skipped.
        EventBus.getDefault().post(DevelopmentUnitSelectedEvent(position))
        if (listingNumber != null && pageDetails != null && searchCriteria != null) {
            NavigatorProvider.getNavigator().navigateToSearchByText(
                context,
                listingNumber!!,
                true,
                isFromSearch,
                pageDetails!!,
                searchCriteria!!
            )
        }
    }

    override fun doCleanup() {
        // Removes the listener set in onAttachedToWindow before the base class cleans up.
        binding!!.unitContainer.setOnClickListener(null)
        super.doCleanup()
    }

    fun bindUnit(unit: DevelopmentUnit, position: Int, isFromSearch: Boolean) {
        listingNumber = unit.listingNumber
        this.position = position
        // A null price is formatted as 0.0, so the price text is always filled.
        binding!!.priceText.text = TextFormatter.formatCurrency(
            resources.getString(ResourceIds.unitPriceFormat), unit.price ?: 0.0
        )
        // A feature is shown only when its count is above 0; a null or zero count leaves that
        // feature's views as they were. For example, bathrooms 2.0 sets the formatted text and
        // makes both text and icon visible. The bedrooms branch changes only the text's
        // visibility.
        if (unit.bathrooms != null && unit.bathrooms!! > 0) {
            binding!!.features.bathroomsText.text = TextFormatter.formatDecimal(unit.bathrooms!!)
            binding!!.features.bathroomsText.visibility = VISIBLE
            binding!!.features.bathroomsIcon.visibility = VISIBLE
        }
        if (unit.bedrooms != null && unit.bedrooms!! > 0) {
            binding!!.features.bedroomsText.text = TextFormatter.formatDecimal(unit.bedrooms!!)
            binding!!.features.bedroomsText.visibility = VISIBLE
        }
        if (unit.garages != null && unit.garages!! > 0) {
            binding!!.features.garagesText.text = TextFormatter.formatDecimal(unit.garages!!)
            binding!!.features.garagesText.visibility = VISIBLE
            binding!!.features.garagesIcon.visibility = VISIBLE
        }
        this.isFromSearch = isFromSearch
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is set here rather than in init, so that each attach pairs with the removal
        // in doCleanup.
        binding!!.unitContainer.setOnClickListener { view -> this.onRootClick(view) }
    }

    private fun onRootClick(view: View) {
        openSearchResults()
    }

    fun setPageDetails(pageDetails: ListingPageState) {
        this.pageDetails = pageDetails
    }

    fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
    }
}

/*
 * Renders a saved property-search filter as a stack of short text rows and hides each row whose
 * filter is unset. setSearchCriteria stores the criteria, then calls the update helpers in a fixed
 * order. The helpers share one StringBuilder: each either clears it first or relies on the caller
 * having cleared it. Some helpers return how many filters they showed, and that total, with
 * whether a price or rental term was shown, decides whether the "no other filters" message
 * appears. Prices are formatted by a repository that is created only outside the layout editor,
 * with a raw-value fallback.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.seltazo.App
import com.seltazo.core.models.CustomPriceRange
import com.seltazo.core.models.Price
import com.seltazo.core.models.PriceRange
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.SizeRange
import com.seltazo.core.models.enums.Availability
import com.seltazo.core.models.enums.FurnishedEnum
import com.seltazo.core.models.enums.ParkingType
import com.seltazo.core.utilities.DateHelper
import app.ui.binding.SearchDetailsBinding
import app.account2.GeneralRepository
import app.account2.SearchRepositoryImpl
import res.StringRes
import app.ids.StyleRes
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.util.Calendar

/**
 * Inflated from XML: the binding exists only after onFinishInflate, and every update helper
 * dereferences it with !!, so setSearchCriteria must not run before inflation finishes.
 */
@SuppressLint("NonConstantResourceId")
class SearchDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BindingLinearLayout<SearchDetailsBinding>(context, attrs, defStyle) {

    /**
     * Set only by setSearchCriteria; the helpers read it with !!, so they are valid only during or
     * after that call.
     */
    private var searchCriteria: SearchCriteria? = null
    /**
     * Stays null in the layout editor, which makes priceFrom and priceTo fall back to
     * CustomPriceRange.
     */
    private var priceRangeCalculator: GeneralRepository? = null
    /**
     * Weak, so this view does not keep the owner alive; if the owner has been collected, get()
     * returns null and the observer calls on it are skipped.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    init {
        // The layout editor preview cannot build the repository, so the view renders there without
        // price formatting.
        if (!isInEditMode) {
            priceRangeCalculator = SearchRepositoryImpl()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to this view's own children, which exist only once inflation has finished.
        binding = SearchDetailsBinding.bind(this)
    }

    /**
     * Joins filter titles into one line: the first title gets the StringRes.suburbs text as its
     * prefix, and later ones get a comma. Starting empty, "Pool" then "Garden" give "<suburbs>
     * Pool, Garden".
     */
    private fun appendFilter(builderArg: StringBuilder, title: String): StringBuilder {
        var builder = builderArg
        builder.append(if (builder.isNotEmpty()) "," else App.getString(StringRes.suburbs)).append(" ").append(title)
        return builder
    }

    /**
     * Appends "from - to" using each SizeRange's string form; a missing bound reaches here as
     * SizeRange(0).
     */
    private fun appendSizeRange(builderArg: StringBuilder, fromSize: SizeRange, toSize: SizeRange): StringBuilder {
        var builder = builderArg
        builder.append(fromSize)
        builder.append(" - ")
        builder.append(toSize)
        return builder
    }

    /**
     * Does not add to the filter count, so availability alone never hides the no-filters message.
     */
    private fun updateAvailability(builder: StringBuilder) {
        if (searchCriteria!!.availability != null) {
            // Clears whatever the previous helper left in the shared builder before writing this
            // row.
            builder.setLength(0)
            builder.append(App.getString(StringRes.availability)).append(": ").append(formatAvailability(searchCriteria!!.availability))
            binding!!.availabilityText.visibility = View.VISIBLE
            binding!!.availabilityText.text = builder.toString()
        } else {
            binding!!.availabilityText.text = null
            binding!!.availabilityText.visibility = View.GONE
        }
    }

    /**
     * Expects an empty builder, because the ", " before bathrooms is added only when a bedrooms
     * part is already present. For bedrooms 2 and bathrooms 1.5 the row reads "2+ <bedrooms>, 1.5+
     * <bathrooms>" and the method returns 2; a zero or null count is left out.
     */
    private fun updateBedroomsBathrooms(builder: StringBuilder): Int {
        var amount = 0
        val bedrooms = searchCriteria!!.bedrooms
        val bathrooms = searchCriteria!!.bathrooms
        if (bedrooms != null && bedrooms > 0 || bathrooms != null && bathrooms > 0) {
            if (bedrooms != null && bedrooms > 0) {
                builder.append(bedrooms).append("+ ").append(App.getString(StringRes.bedrooms))
                amount++
            }
            if (bathrooms != null && bathrooms > 0) {
                if (builder.isNotEmpty()) builder.append(", ")
                // "0.#" drops a trailing zero and keeps one decimal place, so 2.0 prints as "2"
                // and 1.5 as "1.5".
                builder.append(DecimalFormat("0.#").format(bathrooms)).append("+ ").append(App.getString(StringRes.bathrooms))
                amount++
            }
            binding!!.roomsText.text = builder.toString()
            binding!!.roomsText.visibility = View.VISIBLE
        } else {
            binding!!.roomsText.visibility = View.GONE
        }
        return amount
    }

    /**
     * Asks the repository to format the upper price for the current search type; if no formatter
     * exists or it returns null while a raw value is set, the raw value is wrapped in
     * CustomPriceRange instead.
     */
    private val priceTo: PriceRange?
        get() {
            var priceToFormatted: PriceRange? = null
            if (searchCriteria != null) {
                val type = searchCriteria!!.searchType
                if (priceRangeCalculator != null) {
                    priceToFormatted = priceRangeCalculator!!.formatPriceRange(searchCriteria!!.priceTo, type)
                }
            }
            if (priceToFormatted == null && searchCriteria!!.priceTo != null) {
                val value: Double = searchCriteria!!.priceTo ?: Price.ZERO.value!!
                return CustomPriceRange(value)
            }
            return priceToFormatted
        }

    /**
     * Counts as a single filter however many flags are set, so pool plus garden adds 1, not 2. The
     * result is one comma-joined row built through appendIfTrue and appendFilter.
     */
    private fun updateDisplayOnlyFilters(builderArg: StringBuilder): Int {
        var builder = builderArg
        var amount = 0
        if (searchCriteria!!.hasDisplayOnlyFilters()) {
            builder.setLength(0)
            builder = appendIfTrue(builder, searchCriteria!!.onShow, StringRes.home_search_has_on_show)
            builder = appendIfTrue(builder, searchCriteria!!.onAuction, StringRes.home_search_on_auction)
            builder = appendIfTrue(builder, searchCriteria!!.repossessed, StringRes.home_search_has_repossessed)
            builder = appendIfTrue(builder, searchCriteria!!.isRetirement, StringRes.home_search_has_retirement)
            builder = appendIfTrue(builder, searchCriteria!!.isPetFriendly, StringRes.home_search_has_pet_friendly)
            builder = appendIfTrue(builder, searchCriteria!!.hasPool, StringRes.home_search_has_pool)
            builder = appendIfTrue(builder, searchCriteria!!.hasGarden, StringRes.home_search_has_garden)
            builder = appendIfTrue(builder, searchCriteria!!.hasFlatlet, StringRes.home_search_has_flatlet)
            // FurnishedEnum.Any means no preference, so it is excluded along with null; any other
            // value shows its details text.
            if (searchCriteria!!.isFurnished !== FurnishedEnum.Any && searchCriteria!!.isFurnished != null)
                builder = appendFilter(builder, searchCriteria!!.isFurnished!!.details)
            builder = appendIfTrue(builder, searchCriteria!!.isSecurityEstateOrCluster, StringRes.home_search_security_estate_cluster)
            binding!!.displayFiltersText.text = builder.toString()
            binding!!.displayFiltersText.visibility = View.VISIBLE
            // Leaves the shared builder empty for any later use.
            builder.setLength(0)
            amount++
        } else {
            binding!!.displayFiltersText.visibility = View.GONE
        }
        return amount
    }

    /**
     * Builds an "Erf size: from - to" row only when the criteria report an erf size range; a
     * missing bound is shown as SizeRange(0). It does not add to the filter count.
     */
    private fun updateErfSize(builder: StringBuilder) {
        if (searchCriteria!!.hasErfSizeRange()) {
            builder.setLength(0)
            val fromSize = SizeRange(searchCriteria!!.erfSizeFrom ?: 0)
            val toSize = SizeRange(searchCriteria!!.erfSizeTo ?: 0)
            builder.append(App.getString(StringRes.erf_size)).append(": ")
            appendSizeRange(builder, fromSize, toSize)
            binding!!.erfSizeText.text = builder
            binding!!.erfSizeText.visibility = View.VISIBLE
        } else {
            binding!!.erfSizeText.text = null
            binding!!.erfSizeText.visibility = View.GONE
        }
    }

    /**
     * Same pattern as updateErfSize, using the floor-size bounds and label.
     */
    private fun updateFloorSize(builder: StringBuilder) {
        if (searchCriteria!!.hasFloorSizeRange()) {
            builder.setLength(0)
            val fromSize = SizeRange(searchCriteria!!.floorSizeFrom ?: 0)
            val toSize = SizeRange(searchCriteria!!.floorSizeTo ?: 0)
            builder.append(App.getString(StringRes.floor_size)).append(": ")
            appendSizeRange(builder, fromSize, toSize)
            binding!!.floorSizeText.text = builder
            binding!!.floorSizeText.visibility = View.VISIBLE
        } else {
            binding!!.floorSizeText.text = null
            binding!!.floorSizeText.visibility = View.GONE
        }
    }

    /**
     * Shown only when searchType is 1 and includeDevelopments is set; it then adds one to the
     * filter count.
     */
    private fun updateDevelopments(): Int {
        var amount = 0
        if (searchCriteria!!.searchType == 1 && searchCriteria!!.includeDevelopments) {
            binding!!.developmentsText.text = App.getString(StringRes.developments)
            binding!!.developmentsText.visibility = View.VISIBLE
            amount++
        } else binding!!.developmentsText.visibility = View.GONE
        return amount
    }

    /**
     * Combines the space count and the garage choice into one row. For example, 2 spaces with
     * PARKING_TYPE_GARAGE_ONLY gives "<parking>: 2, <garage> only"; with no spaces and any other
     * parking type, the builder stays empty and the row is hidden.
     */
    private fun updateParking(builder: StringBuilder) {
        builder.setLength(0)
        val spaces = searchCriteria!!.parkingSpaces ?: 0
        if (spaces > 0) {
            builder.append(App.getString(StringRes.parking)).append(": ").append(searchCriteria!!.parkingSpaces)
        }
        if (searchCriteria!!.parkingType === ParkingType.PARKING_TYPE_Parking_Garage) {
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }
            builder.append(App.getString(StringRes.parking_garage))
        } else if (searchCriteria!!.parkingType === ParkingType.PARKING_TYPE_GARAGE_ONLY) {
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }
            builder.append(App.getString(StringRes.garage)).append(" only")
        }
        if (builder.isNotEmpty()) {
            binding!!.parkingText.visibility = View.VISIBLE
            binding!!.parkingText.text = builder.toString()
            builder.setLength(0)
        } else {
            binding!!.parkingText.visibility = View.GONE
            binding!!.parkingText.text = null
        }
    }

    /**
     * Adds at most one to the filter count, however many property types are listed.
     */
    private fun updatePropertyTypes(): Int {
        val amount: Int
        val propertyTypes = searchCriteria!!.propertyTypes
        if (propertyTypes != null && !propertyTypes.isEmpty()) {
            binding!!.propertyTypesText.text = TextUtils.join(", ", propertyTypes)
            binding!!.propertyTypesText.visibility = View.VISIBLE
            amount = 1
        } else {
            binding!!.propertyTypesText.visibility = View.GONE
            amount = 0
        }
        return amount
    }

    /**
     * Only an explicit true adds the label; null and false are skipped alike.
     */
    private fun appendIfTrue(builderArg: StringBuilder, value: Boolean?, resId: Int): StringBuilder {
        var builder = builderArg
        if (value == true) builder = appendFilter(builder, App.getString(resId))
        return builder
    }

    /**
     * Type 3 chooses between the new-buy and new-rent labels from developmentType, where 1 means
     * buy. Any type other than 1, 2 or 3 appends nothing.
     */
    private fun appendSearchTypeLabel(builder: StringBuilder) {
        when (searchCriteria!!.searchType) {
            1 -> builder.append(App.getString(StringRes.home_search_buy))
            2 -> builder.append(App.getString(StringRes.home_search_rent))
            3 ->
                if (searchCriteria!!.developmentType == 1)
                    builder.append(App.getString(StringRes.home_search_new_buy))
                else builder.append(App.getString(StringRes.home_search_new_rent))
        }
    }

    /**
     * Builds the summary row: search-type label, then price range, size range and rental terms.
     * Returns true when a price bound above 0 or a rental term was shown; a size range alone does
     * not count. For a rent search with only priceTo set, the row reads "<rent>, <any> -
     * <priceTo>".
     */
    private fun updatePriceAndRental(builder: StringBuilder): Boolean {
        var hasPrice = false
        appendSearchTypeLabel(builder)
        val priceFrom = priceFrom
        val priceTo = priceTo
        // A bound counts only when its value is above 0.0, so a 0 bound alone shows no price part.
        if (priceFrom != null && priceFrom.value > 0.0 || priceTo != null && priceTo.value > 0.0) {
            builder.append(", ").append(priceFrom ?: App.getString(StringRes.any)).append(" - ").append(priceTo ?: App.getString(StringRes.any))
            hasPrice = true
        }
        if (searchCriteria!!.hasSizeFilters() && searchCriteria!!.hasSizeRange()) {
            val from = SizeRange(searchCriteria!!.sizeFrom ?: 0)
            val to = SizeRange(searchCriteria!!.sizeTo ?: 0)
            builder.append(", ")
            appendSizeRange(builder, from, to)
        }
        val rentalTypes = searchCriteria!!.rentalTypes
        if (rentalTypes != null && !rentalTypes.isEmpty()) {
            // After a price, the first rental term follows with a space ("... - Y <monthly>");
            // without a price it is joined by ", ". Later terms are always comma-separated.
            builder.append(if (hasPrice) " " else ", ").append(getRentalTypeLabel(rentalTypes[0].rentalTerm))
            for (i in 1 until rentalTypes.size) {
                builder.append(", ").append(getRentalTypeLabel(rentalTypes[i].rentalTerm))
            }
            hasPrice = true
        }
        binding!!.summaryText.text = builder.toString()
        return hasPrice
    }

    /**
     * Adds the chosen number of months to today's date and shows only the resulting month; NOW,
     * null and any other value read "Now".
     */
    private fun formatAvailability(availability: Availability?): String {
        val calendar = Calendar.getInstance()
        val dateFormatted: String = when (availability) {
            Availability.NOW -> "Now"
            Availability.ONE_MONTHS_TIME -> {
                calendar.add(Calendar.MONTH, 1)
                DateHelper.formatMonth(calendar.time)
            }
            Availability.TWO_MONTHS_TIME -> {
                calendar.add(Calendar.MONTH, 2)
                DateHelper.formatMonth(calendar.time)
            }
            Availability.THREE_MONTHS_TIME -> {
                calendar.add(Calendar.MONTH, 3)
                DateHelper.formatMonth(calendar.time)
            }
            else -> "Now"
        }
        return dateFormatted
    }

    /**
     * Lower-bound counterpart of priceTo, with the same repository formatting and the same
     * CustomPriceRange fallback.
     */
    private val priceFrom: PriceRange?
        get() {
            var priceFromFormatted: PriceRange? = null
            if (searchCriteria != null) {
                val type = searchCriteria!!.searchType
                if (priceRangeCalculator != null) {
                    priceFromFormatted = priceRangeCalculator!!.formatPriceRange(searchCriteria!!.priceFrom, type)
                }
            }
            if (priceFromFormatted == null && searchCriteria!!.priceFrom != null) {
                val value: Double = searchCriteria!!.priceFrom ?: Price.ZERO.value!!
                return CustomPriceRange(value)
            }
            return priceFromFormatted
        }

    /**
     * Maps rental-term codes 1 to 5 to labels; any other code gives null.
     */
    private fun getRentalTypeLabel(rentalType: Int): String? {
        return when (rentalType) {
            1 -> App.getString(StringRes.home_rent_daily)
            2 -> App.getString(StringRes.home_rent_weekly)
            3 -> App.getString(StringRes.home_rent_monthly)
            4 -> App.getString(StringRes.home_rent_yearly)
            5 -> App.getString(StringRes.per_short_night)
            else -> null
        }
    }

    // The message stays hidden once enough other filters are applied
    private fun updateNoFiltersMessage(showNoOtherFiltersMessage: Boolean, hasPriceOrRental: Boolean, otherFiltersApplied: Int) {
        // Outside developments, the message hides when a price or rental is shown and at least 2
        // other filters apply, or when none is shown and at least 3 apply. For example, with a
        // price and 1 other filter it stays visible, and with no price and 3 filters it hides.
        // Passing false always hides it.
        var hideMessage = !showNoOtherFiltersMessage
        val isForDevelopments = searchCriteria!!.searchType == 3
        if (!isForDevelopments) {
            hideMessage = hideMessage or
                (
                    (
                        !hasPriceOrRental ||
                            otherFiltersApplied >= 2
                    ) &&
                        (
                            hasPriceOrRental ||
                                otherFiltersApplied >= 3
                        )
                )
        }
        // For developments (searchType 3), any price, rental or counted filter hides the message.
        if (isForDevelopments) {
            hideMessage = hideMessage or (hasPriceOrRental || otherFiltersApplied != 0)
        }
        binding!!.noOtherFiltersMessage.visibility = if (hideMessage) View.GONE else View.VISIBLE
    }

    /**
     * Calls the helpers in a fixed order, because they share one builder and the counted results
     * feed the final message decision. The builder is cleared after the summary and bedroom steps,
     * since those helpers do not clear it on entry.
     */
    fun setSearchCriteria(searchCriteria: SearchCriteria, showNoOtherFiltersMessage: Boolean) {
        this.searchCriteria = searchCriteria
        val builder = StringBuilder()
        val hasPriceOrRental = updatePriceAndRental(builder)
        builder.setLength(0)
        val bedroomsCount = updateBedroomsBathrooms(builder)
        builder.setLength(0)

        // Counts only bedrooms and bathrooms (up to 2), property types, developments and
        // display-only flags; size, parking and availability rows are not counted.
        var otherFiltersApplied = 0
        otherFiltersApplied += bedroomsCount
        otherFiltersApplied += updatePropertyTypes()
        otherFiltersApplied += updateDevelopments()

        updateErfSize(builder)
        updateFloorSize(builder)
        updateParking(builder)
        updateAvailability(builder)
        otherFiltersApplied += updateDisplayOnlyFilters(builder)

        updateNoFiltersMessage(showNoOtherFiltersMessage, hasPriceOrRental, otherFiltersApplied)
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // Detaches from the previous owner first, so repeated calls leave this view observing only
        // the latest owner.
        if (lifecycleOwnerRef != null) lifecycleOwnerRef!!.get()?.lifecycle?.removeObserver(this)
        lifecycleOwnerRef = WeakReference(lifecycleOwner)
        if (lifecycleOwnerRef != null) lifecycleOwnerRef!!.get()?.lifecycle?.addObserver(this)
    }

    /**
     * Restyles only these four rows; the size, parking, availability, developments and message
     * rows keep their layout styles. Needs the binding to exist.
     */
    fun applyTextAppearance() {
        binding!!.summaryText.setTextAppearance(context, StyleRes.detailsTextAppearance)
        binding!!.roomsText.setTextAppearance(context, StyleRes.detailsTextAppearance)
        binding!!.propertyTypesText.setTextAppearance(context, StyleRes.detailsTextAppearance)
        binding!!.displayFiltersText.setTextAppearance(context, StyleRes.detailsTextAppearance)
    }

}

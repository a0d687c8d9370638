/*
 * Shows a sort-order panel for search results and keeps its rows and radio buttons in step with a
 * shared SearchCriteria. The criteria can come from three places: SearchManager at construction,
 * setSearchCriteria, or SearchCriteriaState events received while the view is attached. Each of
 * these ends in updateViewsFromCriteria, which sets row visibility from searchType and radio
 * checks from orderType. User input goes the other way: a row click checks its radio, the radio's
 * checked change is mapped to an order type, and applyOrderType stores it, saves a recent search
 * and posts a SearchCriteriaCarrier. All clicks and checked changes pass through one Debouncer,
 * and isRefreshing keeps the view's own syncing from being treated as user input.
 */
package com.seltazo.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.PopupMenu
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.SearchManager
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.SortOptionsBinding
import app.events.OptionsSelectedEvent
import app.events.SearchCriteriaCarrier
import app.events.SearchCriteriaState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ids.ViewIds
import app.logging.AppLogger
import debounce.Debouncer

@SuppressLint("NonConstantResourceId")
open class PhoneSortSearchResultsButton constructor(
    context: Context,
    attrs: AttributeSet?
) : BindingLinearLayout<SortOptionsBinding>(
    context, attrs
), PopupMenu.OnMenuItemClickListener {

    /**
     * onMenuItemClick and applyOrderType change this object in place. Any other holder of the same
     * reference sees the change, including the sender of a SearchCriteriaState event.
     */
    private var searchCriteria: SearchCriteria? = null


    /**
     * Created in onFinishInflate. Until then the safe calls skip every debounced block, so input
     * before inflation does nothing.
     */
    private var uiExecutor: Debouncer? = null

    // Set while the views are synced from the criteria so checked-change callbacks are ignored.
    private var isRefreshing = false


    @Subscribe
    fun onSearchCriteriaChanged(event: SearchCriteriaState) {
        searchCriteria = event.searchCriteria
        updateViewsFromCriteria()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated attach from failing.
        if (!EventBus.getDefault()
                .isRegistered(this@PhoneSortSearchResultsButton)
        ) {
            EventBus.getDefault()
                .register(this@PhoneSortSearchResultsButton)
        }
    }

    override fun onDetachedFromWindow() {
        if (EventBus.getDefault()
                .isRegistered(this@PhoneSortSearchResultsButton)
        ) {
            EventBus.getDefault()
                .unregister(this@PhoneSortSearchResultsButton)
        }
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        orientation = LinearLayout.VERTICAL

        // The binding must exist before updateViewsFromCriteria, which reads it directly.
        binding = SortOptionsBinding.bind(this)
        uiExecutor = Debouncer()

        // Skipped in the layout editor. This sync runs before any listener below is attached, so
        // its isChecked assignments never reach postCheckedChange.
        if (!isInEditMode) {
            updateViewsFromCriteria()
        }

        binding.run {
            sortButton.setOnClickListener {
                togglePanel()
            }

            // A row click only checks the matching radio. The order type is applied later by that
            // radio's checked-change listener.
            layoutOption8.setOnClickListener {
                postViewSelection(it)
            }

            layoutOption5.setOnClickListener {
                postViewSelection(it)
            }

            layoutOption6.setOnClickListener {
                postViewSelection(it)
            }

            layoutOption9.setOnClickListener {
                postViewSelection(it)
            }

            layoutOption1.setOnClickListener {
                postViewSelection(it)
            }

            layoutOption7.setOnClickListener {
                postViewSelection(it)
            }

            layoutOption4.setOnClickListener {
                postViewSelection(it)
            }

            radioOption8.setOnCheckedChangeListener { buttonView, isChecked ->
                postCheckedChange(buttonView, isChecked)
            }

            radioOption5.setOnCheckedChangeListener { buttonView, isChecked ->
                postCheckedChange(buttonView, isChecked)
            }

            radioOption6.setOnCheckedChangeListener { buttonView, isChecked ->
                postCheckedChange(buttonView, isChecked)
            }

            radioOption9.setOnCheckedChangeListener { buttonView, isChecked ->
                postCheckedChange(buttonView, isChecked)
            }

            radioOption1.setOnCheckedChangeListener { buttonView, isChecked ->
                postCheckedChange(buttonView, isChecked)
            }

            radioOption7.setOnCheckedChangeListener { buttonView, isChecked ->
                postCheckedChange(buttonView, isChecked)
            }

            radioOption4.setOnCheckedChangeListener { buttonView, isChecked ->
                postCheckedChange(buttonView, isChecked)
            }

            radioOption2.setOnCheckedChangeListener { buttonView, isChecked ->
                postCheckedChange(buttonView, isChecked)
            }

            radioOption3.setOnCheckedChangeListener { buttonView, isChecked ->
                postCheckedChange(buttonView, isChecked)
            }
        }
    }

    /**
     * Maps a menu item to an order type, and both the age-ascending and most-recent-development
     * items give 4. An unknown item returns false before anything changes. The recent search is
     * saved only when the value differs, but every handled click checks the item and posts
     * OptionsSelectedEvent. For example, with orderType 2, menuSortPriceDescending stores 3, saves
     * and posts.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Requires criteria to be set; a null value throws here.
        val searchCriteria = searchCriteria!!
        val existingOrderType = searchCriteria.orderType
        val newOrderType: Int = when (item.itemId) {
            ViewIds.menuSortQuality -> {
                1
            }

            ViewIds.menuSortPriceAscending -> {
                2
            }

            ViewIds.menuSortPriceDescending -> {
                3
            }

            ViewIds.menuSortAgeAscending -> {
                4
            }

            ViewIds.menuSortMostRecentDevelopment -> {
                4
            }

            ViewIds.menuSortPropertyType -> {
                5
            }

            ViewIds.menuSortSizeAscending -> {
                6
            }

            ViewIds.menuSortAvailabilityAscending -> {
                7
            }

            ViewIds.menuSortAvailabilityDescending -> {
                8
            }

            else -> {
                return false
            }
        }
        searchCriteria.orderType = newOrderType
        if (existingOrderType != searchCriteria.orderType) {
            SearchManager
                .instance
                .saveRecentSearch(
                    searchCriteria,
                    true
                )
        }
        item.isChecked = true
        EventBus.getDefault()
            .post(
                OptionsSelectedEvent()
            )
        return true
    }

    fun setSearchCriteria(
        searchCriteria: SearchCriteria
    ) {
        this.searchCriteria = searchCriteria
        updateViewsFromCriteria()
    }

    /**
     * With searchType 3 and orderType 4, layoutOption4 is shown, layoutOption1 and layoutOption7
     * are hidden, and both radioOption1 and radioOption4 are checked, so only the visible one
     * shows the choice. Rows 2 and 3 appear only for searchType 2. The rows for options 8, 5, 6
     * and 9 are never hidden.
     */
    private fun updateViewsFromCriteria() {
        isRefreshing = true
        try {
            // With no criteria nothing changes, and the finally block still clears isRefreshing.
            val searchCriteria: SearchCriteria = searchCriteria ?: return
            binding.run {
                layoutOption7.setVisibility(
                    if (searchCriteria.searchType != 3) View.VISIBLE else View.GONE
                )
                layoutOption4.setVisibility(
                    if (searchCriteria.searchType == 3) View.VISIBLE else View.GONE
                )
                layoutOption1.setVisibility(
                    if (searchCriteria.searchType == 3) View.GONE else View.VISIBLE
                )

                // Every radio is assigned, so any radio not matching orderType is unchecked. An
                // orderType outside 1 to 8 leaves all of them unchecked.
                radioOption8.isChecked = searchCriteria.orderType == 1

                radioOption5.isChecked = searchCriteria.orderType == 2

                radioOption6.isChecked = searchCriteria.orderType == 3

                radioOption1.isChecked = searchCriteria.orderType == 4

                radioOption4.isChecked = searchCriteria.orderType == 4

                radioOption7.isChecked = searchCriteria.orderType == 5

                radioOption9.isChecked = searchCriteria.orderType == 6

                layoutOption2.setVisibility(
                    if (searchCriteria.searchType == 2) View.VISIBLE else View.GONE
                )
                layoutOption3.setVisibility(
                    if (searchCriteria.searchType == 2) View.VISIBLE else View.GONE
                )

                radioOption2.isChecked = searchCriteria.orderType == 7

                radioOption3.isChecked = searchCriteria.orderType == 8
            }
        } finally {
            // Cleared in finally so that the early return or an exception cannot leave user
            // checked changes ignored.
            isRefreshing = false
        }
    }

    fun togglePanel() {
        // Uses the same debouncer as row and radio input. Nothing happens before the binding is
        // set.
        uiExecutor?.debounce {
            if (bindingIsSet) {

                val optionsPanelCard =
                    binding.cardView

                // A shown card is hidden and any other state becomes visible.
                optionsPanelCard.setVisibility(
                    if (optionsPanelCard.getVisibility() == View.VISIBLE) View.GONE else View.VISIBLE
                )
            }
        }
    }

    private fun postViewSelection(view: View?) {
        uiExecutor?.debounce {
            if (view != null && bindingIsSet) {
                checkRadioForViewId(view.id)
            }
        }
    }

    /**
     * Calls setChecked only when the button is unchecked, so clicking an already selected row
     * fires no checked change and saves nothing.
     */
    private fun ensureChecked(
        checkedButton: CompoundButton
    ) {
        if (!checkedButton.isChecked()) {
            checkedButton.setChecked(true)
        }
    }

    /**
     * Ids not listed fall through without effect. Checking a radio fires its listener, which leads
     * to postCheckedChange and then applyOrderType. Other radios are not unchecked here; only
     * updateViewsFromCriteria sets all of them from orderType.
     */
    private fun checkRadioForViewId(viewId: Int) {
        when (viewId) {
            ViewIds.sortOrderQualityRow -> {
                ensureChecked(
                    binding.radioOption8
                )
            }

            ViewIds.sortOrderPriceAscendingRow -> {
                ensureChecked(
                    binding.radioOption5
                )
            }

            ViewIds.sortOrderPriceDescendingRow -> {
                ensureChecked(
                    binding.radioOption6
                )
            }

            ViewIds.sortOrderAgeAscendingRow -> {
                ensureChecked(
                    binding.radioOption1
                )
            }

            ViewIds.sortOrderMostRecentDevelopmentRow -> {
                ensureChecked(
                    binding.radioOption4
                )
            }

            ViewIds.sortOrderPropertyTypeRow -> {
                ensureChecked(
                    binding.radioOption7
                )
            }

            ViewIds.sortOrderSizeAscendingRow -> {
                ensureChecked(
                    binding.radioOption9
                )
            }

            ViewIds.sortAvailabilityAscendingRow -> {
                ensureChecked(
                    binding.radioOption2
                )
            }

            ViewIds.sortAvailabilityDescendingRow -> {
                ensureChecked(
                    binding.radioOption3
                )
            }
        }
    }

    /**
     * Unchecks are ignored, and so is any change seen while isRefreshing is set. If the button
     * maps to no order type, the current orderType is used instead, so applyOrderType finds no
     * difference and does nothing. A NullPointerException inside the block is logged rather than
     * propagated.
     */
    private fun postCheckedChange(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        uiExecutor?.debounce {
            try {
                if (!isRefreshing) {
                    if (isChecked) {

                        var optionId =
                            getOrderTypeForButton(buttonView)
                        if (optionId == null) {
                            optionId = searchCriteria?.orderType
                        }

                        applyOrderType(optionId)
                    }
                }
            } catch (e: NullPointerException) {
                AppLogger.instance.logException(e)
            }
        }
    }

    /**
     * Does nothing when either value is null or the order type is unchanged. For example, with
     * orderType 2, a new value of 6 stores 6, saves the criteria as a recent search and posts a
     * SearchCriteriaCarrier with the same object. A repeat call with 6 then does nothing.
     */
    private fun applyOrderType(newOrderType: Int?) {
        if (newOrderType != null && searchCriteria != null) {
            val currentOrderType = searchCriteria!!.orderType
            if (newOrderType != currentOrderType) {
                searchCriteria!!.orderType = newOrderType
                SearchManager
                    .instance
                    .saveRecentSearch(
                        searchCriteria!!,
                        true
                    )
                EventBus.getDefault()
                    .post(
                        SearchCriteriaCarrier(searchCriteria!!)
                    )
            }
        }
    }

    /**
     * Returns null before the binding is set and for any unknown button. radioOption1 and
     * radioOption4 both give 4, and updateViewsFromCriteria shows their rows one at a time
     * depending on searchType.
     */
    private fun getOrderTypeForButton(
        compoundButton: CompoundButton
    ): Int? {
        if (!bindingIsSet) {
            return null
        } else {
            return binding.run {
                when (compoundButton) {
                    radioOption8 -> {
                        1
                    }

                    radioOption5 -> {
                        2
                    }

                    radioOption6 -> {
                        3
                    }

                    radioOption1, radioOption4 -> {
                        4
                    }

                    radioOption7 -> {
                        5
                    }

                    radioOption9 -> {
                        6
                    }

                    radioOption2 -> {
                        7
                    }

                    radioOption3 -> {
                        8
                    }

                    else -> {
                        null
                    }
                }
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block therefore
     * runs after the null default above, and the criteria read from the context are kept.
     */
    init {
        searchCriteria = SearchManager.instance
            .getCriteriaFromContext(context)
    }
}

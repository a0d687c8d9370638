/*
 * Shows a popup menu of sort orders when the button is clicked and writes the chosen order into a
 * SearchCriteria. setup, called directly or from a SearchCriteriaState event while attached,
 * builds a fresh popup from the criteria's searchType and checks the item matching its orderType.
 * Detaching unregisters from EventBus and drops both the popup and the click listener. setup must
 * therefore run again after reattaching before a click can show the menu.
 */
package com.seltazo.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.AppCompatButton
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.SearchManager
import app.events.OptionsSelectedEvent
import app.events.SearchCriteriaState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ids.MenuIds
import app.ids.ViewIds

class TabSortSearchResultsButton(context: Context, attrs: AttributeSet?) : AppCompatButton(
    context, attrs
), View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Created only by setup. onClick and setMenuItemChecked assume it is present, so both require
     * setup to have run since the last detach.
     */
    private var popupMenu: PopupMenu? = null

    private var searchCriteria: SearchCriteria? = null

    @Subscribe
    fun onSearchCriteriaChanged(event: SearchCriteriaState) {
        setup(event.searchCriteria)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault()
                .isRegistered(this@TabSortSearchResultsButton)
        ) {
            EventBus.getDefault()
                .register(this@TabSortSearchResultsButton)
        }
    }

    override fun onClick(v: View) {
        popupMenu!!.show()
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        setOnClickListener(null)
        if (popupMenu != null) {
            popupMenu!!.setOnMenuItemClickListener(null)
            popupMenu = null
        }
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener(this)
    }

    /**
     * Items outside these eight return false without changes. With null criteria the order is not
     * stored, yet the item is still checked and OptionsSelectedEvent is still posted. The recent
     * search is saved with false here, where the phone panel passes true, and only when the order
     * type changed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (searchCriteria != null) {
            val existingOrderType = searchCriteria!!.orderType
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

                ViewIds.menuSortPropertyType -> {
                    5
                }

                ViewIds.menuSortSizeAscending -> {
                    6
                }

                ViewIds.menuSortRentalAvailabilityAscending -> {
                    7
                }

                ViewIds.menuSortRentalAvailabilityDescending -> {
                    8
                }

                else -> {
                    return false
                }
            }
            searchCriteria!!.orderType = newOrderType
            if (existingOrderType != searchCriteria!!.orderType) {
                SearchManager
                    .instance
                    .saveRecentSearch(
                        searchCriteria!!,
                        false
                    )
            }
        }
        item.isChecked = true
        EventBus.getDefault()
            .post(
                OptionsSelectedEvent()
            )
        return true
    }

    /**
     * findItem returns null when the inflated menu lacks the id, and the safe call then skips it.
     */
    private fun setMenuItemChecked(id: Int) {
        val menuItem = popupMenu!!.menu.findItem(id)
        menuItem?.setChecked(true)
    }

    /**
     * Each call replaces the popup, so checks made on an earlier menu are not carried over.
     * searchType 3 selects the development menu, and any other value selects the standard one.
     */
    fun setup(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
        popupMenu = PopupMenu(
            getContext(), this
        )
        popupMenu!!.menuInflater.inflate(
            if (searchCriteria.searchType != 3) MenuIds.sortResults else MenuIds.sortDevelopmentResults,
            popupMenu!!.menu
        )
        popupMenu!!.setOnMenuItemClickListener(this)
        // onDetachedFromWindow clears the click listener, so the new menu restores it.
        setOnClickListener(this)

        val isForRent = searchCriteria.searchType == 2
        val menu = popupMenu!!.menu
        // Rental availability items are visible only for searchType 2. The safe calls cover a menu
        // that lacks them.
        menu.findItem(ViewIds.menuSortRentalAvailabilityAscending)?.setVisible(isForRent)
        menu.findItem(ViewIds.menuSortRentalAvailabilityDescending)?.setVisible(isForRent)

        // An orderType outside 1 to 8 leaves no item checked.
        when (searchCriteria.orderType) {
            1 -> {
                setMenuItemChecked(
                    ViewIds.menuSortQuality
                )
            }

            2 -> {
                setMenuItemChecked(
                    ViewIds.menuSortPriceAscending
                )
            }

            3 -> {
                setMenuItemChecked(
                    ViewIds.menuSortPriceDescending
                )
            }

            4 -> {
                setMenuItemChecked(
                    ViewIds.menuSortAgeAscending
                )
            }

            5 -> {
                setMenuItemChecked(
                    ViewIds.menuSortPropertyType
                )
            }

            6 -> {
                setMenuItemChecked(
                    ViewIds.menuSortSizeAscending
                )
            }

            7 -> {
                setMenuItemChecked(
                    ViewIds.menuSortRentalAvailabilityAscending
                )
            }

            8 -> {
                setMenuItemChecked(
                    ViewIds.menuSortRentalAvailabilityDescending
                )
            }
        }
    }
}

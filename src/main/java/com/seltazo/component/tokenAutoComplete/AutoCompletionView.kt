/*
 * Connects a chip-editing text field to a suggestion popup and to an AutoCompleteView that
 * supplies suggestions and receives chip events. attachTo has to run first. It stores the fragment
 * view, registers this view as chip listener and input connection wrapper, and builds the popup
 * and its adapter. Until then, filtering, suggestion fetching and chip events do nothing. Typing
 * reaches onSearchTextChanged, which runs the adapter's filter. That filter calls back into
 * fetchSuggestions and getAllowTextSearch, and a picked row comes back through addChipInternal.
 * With no search text, backspace removes the last chip.
 */
package com.seltazo.component.tokenAutoComplete

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import com.seltazo.core.models.DeveloperSummary
import com.seltazo.core.models.DevelopmentSummary
import com.seltazo.core.models.SearchArea
import app.events.ClearPolygonEvent
import org.greenrobot.eventbus.EventBus
import app.listeners.AutoCompleteView

/**
 * Edit text view that shows chips and offers auto-complete suggestions in a popup
 */
open class AutoCompletionView(context: Context, mAttrs: AttributeSet) :
    TokenAutoCompleteView(context, mAttrs), TokenAutoCompleteView.ChipsListener,
    InputEditTextWithKeyIntercept.ConnectionWrapperInterface {

    /**
     * Both stay null until attachTo runs, and only subclasses can reassign them.
     */
    var adapter: AutoCompleteAdapter? = null
        protected set
    var popupWindow: TokenPopupWindow? = null
        protected set
    private var fragmentView: AutoCompleteView? = null


    /**
     * Dispatches a chip event to the viewer (if one is attached)
     */
    private fun dispatchChipEvent(chip: Chip?, eventType: Int) {
        // Text chips only update the search text. Other chips are passed, as a one-element list
        // with the event type, to the fragment method for their type. A placeholder chip posts
        // ClearPolygonEvent only on deletion. Both branches finish by setting the search text to
        // "".
        if (chip is TextChip) {
            if (Chip.EVENT_ADDED == eventType) {
                fragmentView?.setSearchText(chip.text)
            } else if (Chip.EVENT_DELETED == eventType) {
                fragmentView?.setSearchText(null)
            }
            fragmentView?.setSearchText("")
        } else {
            if (chip is SearchAreaChip) {
                val areas = ArrayList<SearchArea>()
                // A null search area still sends the event, with an empty list.
                chip.getSearchArea()?.let { areas.add(it) }
                fragmentView?.showSuggestions(eventType, areas)
            } else if (chip is DeveloperChip) {
                val developers = ArrayList<DeveloperSummary>()
                developers.add(chip.developer)
                fragmentView?.showMarkers(eventType, developers)
            } else if (chip is DevelopmentChip) {
                val develops = ArrayList<DevelopmentSummary>()
                develops.add(chip.development)
                fragmentView?.updateMarkers(eventType, develops)
            } else if (chip is PlaceholderChip) {
                if (Chip.EVENT_DELETED == eventType) {
                    EventBus.getDefault().post(ClearPolygonEvent(true))
                }
            }
            fragmentView?.setSearchText("")
        }
    }


    /**
     * Returns an empty list when no fragment view is attached or when getSuggestions returns null.
     */
    fun fetchSuggestions(text: CharSequence): List<Chip> {
        return fragmentView?.getSuggestions(text) as List<Chip>? ?: ArrayList()
    }

    /** Connects this view to the fragment view and creates the suggestion popup anchored at [parentView] */
    fun attachTo(autocompleteFragmentView: AutoCompleteView?, parentView: View?) {
        // The popup must exist before the adapter, which takes it in its constructor. setAdapter
        // comes after both so the popup can route item clicks to this adapter.
        fragmentView = autocompleteFragmentView
        setChipsListener(this)
        popupWindow = TokenPopupWindow(context, parentView)
        adapter = AutoCompleteAdapter(context, popupWindow, this)
        popupWindow?.setAdapter(adapter)
        setInputConnectionWrapperInterface(this)
    }


    // The auto-complete fragment connects and starts the view under these names.
    fun attach(autocompleteFragmentView: AutoCompleteView?, parentView: View?) = attachTo(autocompleteFragmentView, parentView)

    fun initialize() = resetView()

    /** Removes the first chip equal to [item], if any */
    fun removeChipIfPresent(item: Chip) {
        // Matching uses equals, and only the first equal chip is removed.
        val found = chips.firstOrNull { it == item }
        if (found != null) super.removeChip(found)
    }


    /**
     * Does nothing when there are no chips.
     */
    fun removeLastChip() {
        if (chips.size > 0) {
            removeChipIfPresent(chips[chips.size - 1])
        }
    }


    /**
     * Puts DeleteKeyConnection between the keyboard and the target so it sees key events first.
     */
    override fun wrapInputConnection(target: InputConnection): InputConnection {
        return DeleteKeyConnection(target, this)
    }


    /** Filters the suggestions for the typed text */
    override fun onSearchTextChanged(text: CharSequence?) {
        // Filter runs filtering on a worker thread and publishes the results on the main thread,
        // so the popup updates after this call returns.
        adapter?.filter?.filter(text)
    }


    override fun onChipAdded(chip: Chip?) {
        dispatchChipEvent(chip, Chip.EVENT_ADDED)
        // The popup closes after each added chip, so the next search starts with it hidden.
        popupWindow?.dismiss()
    }


    override fun onChipRemoved(chip: Chip?) {
        dispatchChipEvent(chip, Chip.EVENT_DELETED)
    }


    /**
     * Returns false when the fragment view, its listener or its token config is missing.
     */
    fun getAllowTextSearch(): Boolean {
        fragmentView?.getAutoCompleteListener()?.getTokenConfig()?.let {
            return it.allowTextSearch
        }
        return false
    }


    override fun resetView() {
        // Iterates over a copy so the chip list can change during removal. Only text chips are
        // removed before the superclass reset.
        for (item in this.chips.toList()) {
            if (item is TextChip) {
                super.removeChip(item)
            }
        }
        super.resetView()
    }


    override fun performClick(): Boolean {
        showKeyboardForInput()
        return super.performClick()
    }


    /**
     * fireAddEvent defaults to true, which passes the add event on to the superclass.
     */
    fun addChipInternal(item: Chip, fireAddEvent: Boolean = true) {
        super.addChip(item, fireAddEvent)
    }


    /**
     * Clears the chip list directly rather than going through removeChip for each chip.
     */
    fun clearAll() {
        clearSearchText()
        chips.clear()
        restoreHint()
        refreshChips()
    }


    // Private classes /////////////////////////////////////////////////////////////////////////////

    /**
     * Removes the last inserted token on backspace when there is no search text
     */
    private class DeleteKeyConnection(target: InputConnection, private val view: AutoCompletionView) :
        InputConnectionWrapper(target, true) {

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            val text: CharSequence? = view.searchText
            // Only the ACTION_DOWN of KEYCODE_DEL with null or empty search text is consumed
            // (returns true). The matching key-up and every other key go on to the wrapped
            // connection.
            if ((null == text || text.isNullOrEmpty()) && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                // No text - try and remove last chip if available
                view.removeLastChip()
                return true
            }
            // Default for everything else
            return super.sendKeyEvent(event)
        }
    }
}

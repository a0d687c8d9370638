/*
 * Shows an options button with a badge holding the current filter count, and opens a drop-down
 * popup whose content comes from the options content layout. The current search criteria start
 * from the context, then come from EventBus events or updateSearchCriteria. They drive both the
 * badge and the popup content. The popup is built lazily by createPopup and discarded by
 * dismissPopup, so the next build inflates fresh content from the latest criteria. The view
 * registers with EventBus on inflate or attach and unregisters in doCleanup.
 */
package com.seltazo.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.AppHelper
import com.seltazo.core.utilities.CollectionUtils
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.SearchManager
import com.seltazo.view.impl.BaseBindingLayout
import app.config.RemoteConfigProvider
import app.ui.binding.OptionsButtonBinding
import app.events.OptionsSelectedEvent
import app.events.SearchCriteriaState
import app.events.SearchPageState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import resources.LayoutIds
import app.ids.ViewIds

@SuppressLint("NonConstantResourceId")
class OptionsButton(context: Context, attrs: AttributeSet?) : BaseBindingLayout(context, attrs) {

    /**
     * Must be non-null whenever createPopup builds a new popup, because it is passed on with `!!`.
     */
    private var searchCriteria: SearchCriteria? = null

    /**
     * Null until createPopup runs and again after dismissPopup, which is how a rebuild with newer
     * criteria is triggered.
     */
    private var popupWindow: PopupWindow? = null
    private var filterOptionsView: View? = null
    private var mapOptionsView: View? = null

    /**
     * Read only when a popup is built. It is set to true by the remote config check in
     * onFinishInflate, or set from setMapResultsOptionsVisibility.
     */
    private var hideMapOption: Boolean = false

    init {
        AppHelper.registerLifecycleObserver(context, this)
        searchCriteria = SearchManager.instance.getCriteriaFromContext(context)
    }

    fun dismissPopup() {
        popupWindow?.let {
            it.dismiss()
            popupWindow = null
        }
    }

    /**
     * The badge is hidden first and shown only for a positive count: 3 filters shows "3", while 0,
     * a null count or null criteria leave it hidden.
     */
    private fun updateFilterCount() {
        (binding as OptionsButtonBinding).filterCountBadge.visibility = View.GONE
        searchCriteria?.numberOfFilters?.let { numberOfFilters ->
            if (numberOfFilters > 0) {
                (binding as OptionsButtonBinding).filterCountText.text = numberOfFilters.toString()
                (binding as OptionsButtonBinding).filterCountBadge.visibility = View.VISIBLE
            }
        }
    }

    private fun createPopup() {
        updateFilterCount()
        // A popup is inflated only when none exists, so repeated calls just refresh the badge.
        if (popupWindow == null) {
            val view = LayoutInflater.from(context).inflate(LayoutIds.options_content, null)
            (view as? OptionsContent)?.setSearchCriteria(searchCriteria!!)
            filterOptionsView = view.findViewById(ViewIds.filter_options)
            mapOptionsView = view.findViewById(ViewIds.map_options)
            // The inflated layout must contain the map options view, or `!!` throws here.
            mapOptionsView!!.visibility = when (hideMapOption) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            ViewCompat.setElevation(view, 12.0f)
            val popupWindow = PopupWindow(context).also { this.popupWindow = it }
            popupWindow.contentView = view
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // The transparent background, together with outside-touchable and focusable, lets a
            // touch outside the popup dismiss it.
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow.isOutsideTouchable = true
            popupWindow.isFocusable = true
            (binding as OptionsButtonBinding).optionsButton.setOnClickListener(OnClickListener { setOnClick(it) })
        }
    }

    @Subscribe
    fun criteriaChanged(event: SearchPageState) {
        // Replaces the criteria whatever agencyFlag says, unlike resultsChanged, which receives
        // the same event type.
        searchCriteria = event.searchCriteria
        // As in onFinishInflate: a popup's own header (not attached) builds no popup of its own.
        if (isAttachedToWindow) createPopup()
    }

    override fun doCleanup() {
        super.doCleanup()

        // Guarded because the view may never have been registered, or may already have been
        // unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        val view = popupWindow?.contentView
        (view as? OptionsContent)?.doCleanup()
    }

    /**
     * Dismissing clears popupWindow, so the next click rebuilds the popup content with these
     * criteria.
     */
    fun updateSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
        dismissPopup()
        updateFilterCount()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isRegistered guard is needed because onFinishInflate registers too, and EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (!isInEditMode) {
            createPopup()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = OptionsButtonBinding.bind(this)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // build the options popup (once attached: the popup's own header is an OptionsButton too)
        if (!isInEditMode && isAttachedToWindow){
            createPopup()
        }

        // mapOptionsView is set once createPopup has run.
        if (!RemoteConfigProvider.obtain().isMapOptionEnabled()) {
            hideMapOption = true
            mapOptionsView?.visibility = View.GONE
        }
    }

    @Subscribe
    fun onOptionsItemSelected(event: OptionsSelectedEvent?) {
        // dismiss the popup
        dismissPopup()
    }

    @Subscribe
    fun onSearchCriteriaChanged(event: SearchCriteriaState) {
        updateSearchCriteria(event.searchCriteria)
    }

    @Subscribe
    fun resultsChanged(event: SearchPageState) {
        // Events flagged with agencyFlag are ignored here.
        if (!event.agencyFlag) {
            this.searchCriteria = event.searchCriteria
            dismissPopup();
            updateFilterCount()
        }
    }

    fun setFilterOptionsVisibility(visibility: Int) {
        (filterOptionsView ?: return).visibility = visibility
    }

    fun setMapResultsOptionsVisibility(visibility: Int) {
        // Only GONE sets the flag, so INVISIBLE leaves it false. Passing VISIBLE while the
        // criteria have no search areas hides the current view, but a rebuilt popup still shows
        // the map option.
        hideMapOption = (visibility == View.GONE)
        // the map option stays hidden while the criteria has no search areas
        (mapOptionsView ?: return).visibility =
        when {
            searchCriteria == null -> {
                visibility
            }
            CollectionUtils.isNullOrEmpty(searchCriteria!!.searchAreas)-> {
                View.GONE
            }
            else -> {
                visibility
            }
        }
    }

    fun setOnClick(view: View?) {
        if (popupWindow == null) {
            createPopup()
        }
        // The negative 3dp vertical offset pulls the popup up so it slightly overlaps the anchor
        // view.
        popupWindow!!.showAsDropDown(view, 0, DeviceInfo.dpToPx(-3.0f).toInt())
    }

    fun getHideMapOption() = hideMapOption
}

/*
 * Drives one saved-search tile in a list. bindSavedSearch stores the search and context, fills the
 * description and criteria views, decides whether alert settings show, and wires the root, delete,
 * edit and alert buttons. The push, email and daily/instant toggles change flags on the stored
 * SavedSearch, persist it through SavedSearchRepository, and restyle the MaterialButtons by hand.
 * setLifecycleOwner must be called for the holder to observe the owner's lifecycle and to receive
 * SavedSearchState events from EventBus, and doCleanup undoes both on ON_DESTROY. An incoming
 * event for the same search id copies its alert flags back and redraws the toggles.
 */
package com.seltazo.core.adapters.viewHolders

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.seltazo.App
import com.seltazo.core.models.ISavedSearch
import com.seltazo.core.models.SavedSearch
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.isValidForUserAlert
import com.seltazo.core.utilities.DialogUtils
import com.seltazo.core.utilities.SavedSearchRepository
import com.seltazo.core.utilities.TouchTargetUtils
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.BaseActivity
import app.data.AppSessionObserver
import app.ui.binding.SavedSearchTileBinding
import debounce.Debouncer
import app.events.SavedSearchState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ids.ColorRes
import app.ids.ResourceIds
import app.ids.ViewIds
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

/**
 * Also serves as the PopupMenu listener: onMenuItemClick handles the delete and edit menu items.
 */
class SavedSearchViewHolder(itemView: SavedSearchTileBinding) : ViewBindingViewHolder(itemView), PopupMenu.OnMenuItemClickListener {
    /**
     * Null until bindSavedSearch receives a SavedSearch; the toggle handlers change this same
     * object before persisting it.
     */
    private var savedSearch: SavedSearch? = null

    /**
     * Held weakly so the holder does not keep the owner alive; setLifecycleOwner replaces it after
     * detaching from the previous owner.
     */
    private var lifecycleOwnerRef: WeakReference<LifecycleOwner>? = null

    /**
     * Set by bindSavedSearch and used for the confirmation dialogs; while it is null, delete
     * requests return without showing a dialog.
     */
    private var context: Context? = null

    /**
     * Root clicks reach openSearch through this Debouncer instead of navigating inline.
     */
    private val delayedRunner = Debouncer()

    /**
     * Styles the push button from the stored flag, falling back to the unselected style when no
     * search is bound; the group is checked only in the enabled branch.
     */
    private fun updatePushToggle() {
        if (savedSearch != null && savedSearch!!.pushEnabled) {
            binding<SavedSearchTileBinding>().alertSettings.pushToggleGroup.check(ViewIds.pushButton)
            setSelectedStyle(binding<SavedSearchTileBinding>().alertSettings.pushToggleGroup, ViewIds.pushButton)
        } else {
            setUnselectedStyle(binding<SavedSearchTileBinding>().alertSettings.pushToggleGroup, ViewIds.pushButton)
        }
    }

    /**
     * The popup menu's confirmation runs this; it makes the same repository delete call as
     * removeSavedSearch.
     */
    private fun removeFromMenu() {
        SavedSearchRepository.getInstance().deleteSavedSearch(savedSearch)
    }

    private fun refreshToggles() {
        updateToggles()
    }

    private fun openSearchAsync() {
        delayedRunner.run {
            openSearch()
        }
    }

    /**
     * Does nothing when unbound. The criteria passed on come from cloneCriteria with the saved id,
     * and alertId is copied onto them separately before navigating with the tile's own context.
     */
    private fun openSearch() {
        if (savedSearch != null) {
            val criteria = savedSearch!!.cloneCriteria(savedSearch!!.id)

            criteria.alertId = savedSearch!!.alertId
            NavigatorProvider.getNavigator().navigateToSearchMap(itemView.context, criteria)
        }
    }

    /**
     * In the selected look, background and stroke share one colour and icon and text share
     * another; an id that is not in the group leaves it untouched.
     */
    private fun setSelectedStyle(toggleGroup: MaterialButtonToggleGroup, id: Int) {
        val button: MaterialButton = toggleGroup.findViewById(id) ?: return
        button.backgroundTintList = ContextCompat.getColorStateList(itemView.context, ColorRes.toggleSelectedBackground)
        button.iconTint = ContextCompat.getColorStateList(itemView.context, ColorRes.toggleSelectedContent)
        button.setTextColor(ContextCompat.getColor(itemView.context, ColorRes.toggleSelectedContent))
        button.strokeColor = ContextCompat.getColorStateList(itemView.context, ColorRes.toggleSelectedBackground)
    }

    /**
     * The unselected look uses separate colours for background, icon, text and stroke, and is
     * likewise a no-op for an id not found in the group.
     */
    private fun setUnselectedStyle(toggleGroup: MaterialButtonToggleGroup, id: Int) {
        val button: MaterialButton = toggleGroup.findViewById(id) ?: return
        button.backgroundTintList = ContextCompat.getColorStateList(itemView.context, ColorRes.toggleUnselectedBackground)
        button.iconTint = ContextCompat.getColorStateList(itemView.context, ColorRes.toggleUnselectedIcon)
        button.setTextColor(ContextCompat.getColor(itemView.context, ColorRes.toggleUnselectedText))
        button.strokeColor = ContextCompat.getColorStateList(itemView.context, ColorRes.toggleUnselectedStroke)
    }

    /**
     * There is no null fallback after findViewById, so the daily button must exist in the inflated
     * layout.
     */
    private fun bindDailyClick() {
        val button = binding<SavedSearchTileBinding>().alertSettings.dailyInstantToggleGroup.findViewById<MaterialButton>(ViewIds.dailyButton)
        button.setOnClickListener { v: View -> onDailyClick(v) }
    }

    /**
     * Daily and instant are exclusive: choosing daily sets isSentDaily, persists it, and styles
     * daily as selected and instant as unselected.
     */
    private fun onDailyClick(button: View) {
        savedSearch?.isSentDaily = true
        persistSearch()
        setSelectedStyle(binding<SavedSearchTileBinding>().alertSettings.dailyInstantToggleGroup, ViewIds.dailyButton)
        setUnselectedStyle(binding<SavedSearchTileBinding>().alertSettings.dailyInstantToggleGroup, ViewIds.instantButton)
    }

    private fun bindEmailClick() {
        val button = binding<SavedSearchTileBinding>().alertSettings.emailToggleGroup.findViewById<MaterialButton>(ViewIds.emailButton)
        button.setOnClickListener { v: View -> onEmailClick(v) }
    }

    /**
     * Ignores clicks while unbound; otherwise flips emailEnabled (true becomes false), persists
     * the new value, then styles the button from it.
     */
    private fun onEmailClick(button: View) {
        if (savedSearch == null) {
            return
        }
        savedSearch!!.emailEnabled = !savedSearch!!.emailEnabled
        persistSearch()
        if (savedSearch != null && savedSearch!!.emailEnabled) {
            setSelectedStyle(binding<SavedSearchTileBinding>().alertSettings.emailToggleGroup, ViewIds.emailButton)
        } else {
            setUnselectedStyle(binding<SavedSearchTileBinding>().alertSettings.emailToggleGroup, ViewIds.emailButton)
        }
    }

    private fun bindInstantClick() {
        val button = binding<SavedSearchTileBinding>().alertSettings.dailyInstantToggleGroup.findViewById<MaterialButton>(ViewIds.instantButton)
        button.setOnClickListener { v: View -> onInstantClick(v) }
    }

    /**
     * Mirror of onDailyClick: clears isSentDaily, persists it, and selects instant while
     * unselecting daily.
     */
    private fun onInstantClick(button: View) {
        savedSearch?.isSentDaily = false
        persistSearch()
        setSelectedStyle(binding<SavedSearchTileBinding>().alertSettings.dailyInstantToggleGroup, ViewIds.instantButton)
        setUnselectedStyle(binding<SavedSearchTileBinding>().alertSettings.dailyInstantToggleGroup, ViewIds.dailyButton)
    }

    /**
     * Runs at the end of bindSavedSearch; setOnClickListener replaces any earlier listener, so
     * rebinding a recycled holder does not stack handlers.
     */
    private fun bindAllClicks() {
        bindPushClick()
        bindEmailClick()
        bindDailyClick()
        bindInstantClick()
    }

    private fun bindPushClick() {
        val button = binding<SavedSearchTileBinding>().alertSettings.pushToggleGroup.findViewById<MaterialButton>(ViewIds.pushButton)
        button.setOnClickListener { v: View -> onPushClick(v) }
    }

    /**
     * Same flow as onEmailClick, applied to pushEnabled: ignore while unbound, flip, persist,
     * restyle.
     */
    private fun onPushClick(button: View) {
        if (savedSearch == null) {
            return
        }
        savedSearch!!.pushEnabled = !savedSearch!!.pushEnabled
        persistSearch()
        if (savedSearch != null && savedSearch!!.pushEnabled) {
            setSelectedStyle(binding<SavedSearchTileBinding>().alertSettings.pushToggleGroup, ViewIds.pushButton)
        } else {
            setUnselectedStyle(binding<SavedSearchTileBinding>().alertSettings.pushToggleGroup, ViewIds.pushButton)
        }
    }

    /**
     * Writes the in-memory SavedSearch through the repository; the !! means this must run only
     * after a search is bound.
     */
    private fun persistSearch() {
        SavedSearchRepository.getInstance().persistSavedSearch(savedSearch!!)
    }

    private fun onRootClick(button: View) {
        openSearchAsync()
    }

    private fun onDeleteClick(button: View) {
        confirmRemove()
    }

    /**
     * Wired to the edit button; shareSearch opens the edit-saved-search screen.
     */
    private fun onShareClick(button: View) {
        shareSearch()
    }

    /**
     * Returns silently if no context has been bound; otherwise the delete happens only in the
     * runnable handed to the dialog.
     */
    private fun confirmRemove() {
        (context ?: return).let { c ->
            DialogUtils.showConfirmWithRunnable(c, c.getString(ResourceIds.confirmDeleteTitle), c.getString(ResourceIds.confirmDeleteMessage)) { removeSavedSearch() }
        }
    }

    private fun removeSavedSearch() {
        SavedSearchRepository.getInstance().deleteSavedSearch(savedSearch)
    }

    /**
     * Needs both the app fragment manager and a bound search, and does nothing if either is null.
     */
    private fun shareSearch() {
        (App.getFragmentManager() ?: return).let { fragmentManager ->
            savedSearch?.let { search ->
                NavigatorProvider.getNavigator().navigateToEditSavedSearch(fragmentManager, search)
            }
        }
    }

    /**
     * Exactly one of daily and instant ends up checked and selected: isSentDaily true picks daily,
     * while false or no bound search picks instant.
     */
    private fun updateDailyToggle() {
        if (savedSearch != null && savedSearch!!.isSentDaily) {
            binding<SavedSearchTileBinding>().alertSettings.dailyInstantToggleGroup.check(ViewIds.dailyButton)
            setSelectedStyle(binding<SavedSearchTileBinding>().alertSettings.dailyInstantToggleGroup, ViewIds.dailyButton)
            setUnselectedStyle(binding<SavedSearchTileBinding>().alertSettings.dailyInstantToggleGroup, ViewIds.instantButton)
        } else {
            binding<SavedSearchTileBinding>().alertSettings.dailyInstantToggleGroup.check(ViewIds.instantButton)
            setSelectedStyle(binding<SavedSearchTileBinding>().alertSettings.dailyInstantToggleGroup, ViewIds.instantButton)
            setUnselectedStyle(binding<SavedSearchTileBinding>().alertSettings.dailyInstantToggleGroup, ViewIds.dailyButton)
        }
    }

    /**
     * Same pattern as updatePushToggle: the email button is checked and selected only when
     * emailEnabled is true.
     */
    private fun updateEmailToggle() {
        if (savedSearch != null && savedSearch!!.emailEnabled) {
            binding<SavedSearchTileBinding>().alertSettings.emailToggleGroup.check(ViewIds.emailButton)
            setSelectedStyle(binding<SavedSearchTileBinding>().alertSettings.emailToggleGroup, ViewIds.emailButton)
        } else {
            setUnselectedStyle(binding<SavedSearchTileBinding>().alertSettings.emailToggleGroup, ViewIds.emailButton)
        }
    }

    /**
     * Redraws all three toggle groups from the stored flags, both at bind time and after a
     * SavedSearchState event.
     */
    private fun updateToggles() {
        updatePushToggle()
        updateEmailToggle()
        updateDailyToggle()
    }

    /**
     * Runs when the observed owner is destroyed, removing the lifecycle observer and the EventBus
     * registration made in setLifecycleOwner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun doCleanup() {
        lifecycleOwnerRef?.get()?.lifecycle?.removeObserver(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns false without acting if the host BaseActivity reports itself unusable. The delete
     * item always consumes the click, even with no context to show a dialog. Otherwise the result
     * is true only for the edit item with both a fragment manager and a bound search; for example,
     * edit with no fragment manager yields false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if ((itemView.context is BaseActivity<*> && (itemView.context as BaseActivity<*>).isActivityUnusable)) {
            return false
        }
        if ((item.itemId == ViewIds.menuDelete)) {
            (context ?: return true).let { c ->
                DialogUtils.showConfirmWithRunnable(c, c.getString(ResourceIds.confirmDeleteTitle), c.getString(ResourceIds.confirmDeleteMessage)) { removeFromMenu() }
            }

            return true
        }

        return App.getFragmentManager()?.let { fragmentManager ->
            savedSearch?.let { search ->
                if (item.itemId == ViewIds.menuEdit) {
                    NavigatorProvider.getNavigator().navigateToEditSavedSearch(fragmentManager, search)
                    return@let true
                }
                return@let false
            } ?: false
        } ?: false
    }

    // Restores the alert toggles from the search carried by the event
    @Subscribe
    fun onSyncFailedEvent(event: SavedSearchState) {
        // Events are matched by id, and those for another search leave the tile unchanged. For
        // example, an event for id 7 with pushEnabled false, on a tile bound to id 7, clears push
        // and redraws.
        val syncSuccessful = event.savedSearch
        if (savedSearch != null && (syncSuccessful.id == savedSearch!!.id)) {
            savedSearch?.pushEnabled = syncSuccessful.pushEnabled
            savedSearch?.emailEnabled = syncSuccessful.emailEnabled
            savedSearch?.isSentDaily = syncSuccessful.isSentDaily
            refreshToggles()
        }
    }

    /**
     * Inputs that are not a SavedSearch are ignored, leaving any previous binding in place.
     * Toggles are drawn before the click listeners are attached.
     */
    fun bindSavedSearch(savedSearch: ISavedSearch, context: Context) {
        if (savedSearch !is SavedSearch) return

        this.context = context
        this.savedSearch = savedSearch

        binding<SavedSearchTileBinding>().descriptionText.text = savedSearch.descriptionString
        binding<SavedSearchTileBinding>().searchDetails.searchDetailsView.setSearchCriteria(savedSearch as SearchCriteria, false)
        // Alert settings are only shown to logged-in users for searches that can carry an alert
        binding<SavedSearchTileBinding>().alertSettings.alertSettingsContainer.visibility = if (AppSessionObserver.getInstance().eventTracker.isLoggedIn && savedSearch!!.isValidForUserAlert() && TouchTargetUtils.isAlertsScreen(context)) View.VISIBLE else View.GONE
        binding<SavedSearchTileBinding>().root.setOnClickListener { v: View -> onRootClick(v) }
        binding<SavedSearchTileBinding>().deleteButton.setOnClickListener { v: View -> onDeleteClick(v) }
        binding<SavedSearchTileBinding>().editButton.setOnClickListener { v: View -> onShareClick(v) }
        updateToggles()
        bindAllClicks()
    }

    /**
     * Detaches from any previous owner and unregisters from EventBus before registering again,
     * because EventBus rejects a subscriber that is already registered. The owner is also passed
     * on to the search details view.
     */
    fun setLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwnerRef?.let {
            it.get()?.lifecycle?.removeObserver(this)
            EventBus.getDefault().unregister(this)
        }

        lifecycleOwnerRef = WeakReference(owner)
        lifecycleOwnerRef?.get()?.lifecycle?.addObserver(this)
        EventBus.getDefault().register(this)
        binding<SavedSearchTileBinding>().searchDetails.searchDetailsView.setLifecycleOwner(owner)
    }

}

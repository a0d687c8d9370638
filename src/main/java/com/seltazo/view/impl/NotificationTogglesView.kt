/*
 * Two switches turning push and email alerts on or off for one saved search. A user toggle records
 * an analytics event, updates the bound SavedSearch and sends it to SavedSearchRepository; when a
 * sync failure event arrives for the same search id, both the object and the switches are reset to
 * the event's values. suppressListeners blocks the listeners during these programmatic changes so
 * they trigger no tracking or update.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.seltazo.core.models.SavedSearch
import gc.AnalyticsProvider
import app.account2.SavedSearchRepository
import ic.NotificationTogglesBinding
import mb.SavedSearchSyncFailedEvent
import org.greenrobot.eventbus.Subscribe
import xa.Strings

@SuppressLint("NonConstantResourceId")
class NotificationTogglesView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LifecycleAwareLinearLayout<NotificationTogglesBinding>(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var savedSearch: SavedSearch? = null

    private var suppressListeners = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to children inflated from XML, so binding exists only once inflation finishes.
        binding = NotificationTogglesBinding.bind(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.pushSwitch.setOnCheckedChangeListener { _, isChecked ->
            updatePushAlert(isChecked)
        }
        binding.emailSwitch.setOnCheckedChangeListener { _, isChecked ->
            updateEmailAlert(isChecked)
        }
    }

    override fun doCleanup() {
        binding.pushSwitch.setOnCheckedChangeListener(null)
        binding.emailSwitch.setOnCheckedChangeListener(null)
        super.doCleanup()
    }

    /**
     * Must be called with a non-null search before the user can toggle: null unchecks both
     * switches, but the listeners then throw through savedSearch!!.
     */
    fun bindSavedSearch(ss: SavedSearch?) {
        savedSearch = ss
        binding.emailLabel.text = context.getString(Strings.emailAlertsLabel)
        binding.pushLabel.text = context.getString(Strings.pushAlertsLabel)

        // The finally clears the flag even if setting a switch throws, so later user toggles are
        // not ignored.
        try {
            suppressListeners = true
            binding.pushSwitch.isChecked = ss?.pushEnabled ?: false
            binding.emailSwitch.isChecked = ss?.emailEnabled ?: false
        } finally {
            suppressListeners = false
        }
    }

    private fun updatePushAlert(isChecked: Boolean) {
        if (!suppressListeners) {
            AnalyticsProvider.Companion.getTracker().trackEvent(
                    if(isChecked) {
                        "PushNotificationsOn"
                    } else {
                        "PushNotificationsOff"
                    },
                    savedSearch!!.invalidForUserAlertReason
            )
            // Mutates the shared object in place before handing it to the repository.
            savedSearch!!.pushEnabled = isChecked
            SavedSearchRepository.Companion.getInstance().updateSavedSearch(savedSearch!!)
        }
    }

    private fun updateEmailAlert(isChecked: Boolean) {
        if (!suppressListeners) {
            AnalyticsProvider.Companion.getTracker().trackEvent(
                    if(isChecked) {
                        "AlertNotificationsOn"
                    } else {
                        "AlertNotificationsOff"
                    },
                    savedSearch!!.invalidForUserAlertReason
            )
            savedSearch!!.emailEnabled = isChecked
            SavedSearchRepository.Companion.getInstance().updateSavedSearch(savedSearch!!)
        }
    }

    /**
     * Delivered only while registered with the default EventBus; the base doCleanup unregisters
     * it.
     */
    @Subscribe
    fun onSyncFailedEvent(event: SavedSearchSyncFailedEvent) {
        val ss = event.savedSearch
        // Events for other saved searches are ignored.
        if (ss.id == savedSearch!!.id) {
            try {
                // Suppression keeps the reverted switches from posting another update.
                suppressListeners = true
                savedSearch!!.pushEnabled = ss.pushEnabled
                binding.pushSwitch.isChecked = ss.pushEnabled
                savedSearch!!.emailEnabled = ss.emailEnabled
                binding.emailSwitch.isChecked = ss.emailEnabled
            } finally {
                suppressListeners = false
            }
        }
    }
}

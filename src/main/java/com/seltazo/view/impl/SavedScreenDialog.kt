/*
 * A dialog fragment that hosts a SavedSearchesFragment in a child container, with a toolbar and a
 * browse button. The theme depends on whether the host is a TabAlertsActivity, the dialog window
 * has no title, and the toolbar and browse listeners are attached only while the dialog is
 * resumed. Browsing opens the filter popup through the navigator.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.seltazo.App
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.DeviceInfo
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.savedScreen.SavedSearchesFragment
import events.DialogDismissedEvent
import org.greenrobot.eventbus.EventBus
import layouts.SavedScreenBinding
import app.ids.StyleRes
import app.ids.ViewIds

/**
 * The Saved Items to be displayed inside a Dialog
 */

@SuppressLint("NonConstantResourceId")
class SavedScreenDialog : BindingFragment<SavedScreenBinding>() {

    private var savedScreenFragment: SavedSearchesFragment? = null
    private val navigationClickListener = View.OnClickListener { view: View -> dismissDialog(view) }

    /**
     * Dismisses through dialog, which is null when the fragment is not shown as a dialog, and in
     * that case nothing happens.
     */
    private fun dismissDialog(view: View) {
        dialog?.dismiss()
    }

    private fun onBrowseClicked(view: View) {
        openSearch()
    }

    /**
     * Does nothing when App has no current fragment manager; the last argument is the inverse of
     * DeviceInfo's primary flag.
     */
    fun openSearch() {
        App.currentFragmentManager()?.let {
            NavigatorProvider.getNavigator().showFilterPopup(
                it, SearchCriteria(1), !DeviceInfo.isPrimaryFlagEnabled()
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SavedScreenBinding {
        return SavedScreenBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checks the context the fragment is attached to, which relies on onCreate running after
        // attachment, as the fragment lifecycle ensures.
        if (context is TabAlertsActivity)
            setStyle(STYLE_NORMAL, StyleRes.tabAlertsDialogTheme)
        else
            setStyle(STYLE_NORMAL, StyleRes.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Looks first for a child already in the container, such as one the child fragment manager
        // restored after recreation, so that a second instance is not added on top.
        val fragment = childFragmentManager.findFragmentById(ViewIds.savedScreenContainer)
        if (fragment != null && fragment is SavedSearchesFragment) {
            savedScreenFragment = fragment
        }
        if (savedScreenFragment == null) {
            savedScreenFragment = SavedSearchesFragment.newInstance()
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(ViewIds.savedScreenContainer, savedScreenFragment!!)
            transaction.commit()
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal posts a DialogDismissedEvent on the default EventBus, including
        // dismissals from the toolbar's navigation button.
        EventBus.getDefault().post(DialogDismissedEvent())
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // Listeners are removed on pause and reinstalled in onResume, so toolbar and browse taps
        // only act while the dialog is resumed.
        binding.toolbar.setNavigationOnClickListener(null)
        binding.browseButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding.toolbar.setNavigationOnClickListener(navigationClickListener)
        binding.browseButton.setOnClickListener(::onBrowseClicked)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
}

/*
 * Runs the settings screen: it reflects view-model LiveData into switches, section visibility, the
 * theme label and the version label, and sends user actions back to the view model. Observers are
 * registered once in initViews, while click and toggle listeners are attached in onResume and
 * removed in onPause. The theme chooser shares selectedThemeIndex with setThemeLabel, and the
 * logout, clear-data and delete-account actions each go through a confirm dialog before calling
 * the view model. A long press on the version label opens DevToolsActivity.
 */
package com.seltazo.view.impl

import app.analytics.Screen
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import binding.SettingsBinding
import com.seltazo.core.utilities.ToastUtils
import com.seltazo.core.utilities.NavigatorProvider
import app.data.VersionInfo
import app.ids.ResourceIds
import ids.StyleIds
import app.ids.ViewIds
import viewmodel.ViewModelProviderFactory
import app.logging.AppLogger
import org.apache.commons.lang3.ArrayUtils
import app.viewmodels.SettingsViewModel
import resources.Resource

/**
 * Settings screen.
 *
 * Provides a theme chooser and shows the version number.
 */
@SuppressLint("NonConstantResourceId")
class SettingsActivity : BaseViewModelActivity<SettingsBinding, SettingsViewModel>() {

    /**
     * Must be assigned before createViewModel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    /**
     * Carried across recreation through onSaveInstanceState and onCreate under the key
     * "HAS_LOGGED_TRACK_SCREEN".
     */
    private var hasLoggedTrackScreen = false
    /**
     * Index into themeIds. It is set to -1 by setThemeLabel when the current theme is not in
     * themeIds.
     */
    private var selectedThemeIndex = 0
    /**
     * The order here sets both the order of items in the chooser dialog and the index stored in
     * selectedThemeIndex, so reordering changes which theme an index means.
     */
    private val themeIds = intArrayOf(
        ResourceIds.themeLight,
        ResourceIds.themeDark,
        ResourceIds.themeSystemDefault
    )

    /**
     * A new Screen is built on every read. It carries separate names for analytics and for the
     * other tracker.
     */
    override val screen: Screen
        get() = Screen(
            analyticsScreenName = "Settings",
            ninjaScreenName = "settings"
        )

    override fun createViewModel(): SettingsViewModel =
        ViewModelProvider(this, viewModelProviderFactory)[SettingsViewModel::class.java]

    override fun inflateBinding(inflater: LayoutInflater): SettingsBinding =
        SettingsBinding.inflate(inflater)

    override fun initViews() {
        // Values are cast to nullable types, and each handler ignores null, so an unset LiveData
        // leaves the view unchanged.
        viewModel.userLiveData.observe(this) { onFirstSwitchChanged(it as Boolean?) }
        viewModel.configLiveData.observe(this) { onCardActiveChanged(it) }
        viewModel.profileLiveData.observe(this) { onSecondSwitchChanged(it as Boolean?) }
        viewModel.featureLiveData.observe(this) { onPanelActiveChanged(it) }
        viewModel.preferencesLiveData.observe(this) { onThemeChanged(it as Int?) }
        // The Boolean payload is not used: any handled result just hides the loading indicator.
        viewModel.pendingLiveData.observe(this) { handleResource(it as Resource) { onLoadingFinished(it as Boolean?) } }
        // A handled result refreshes the version label, whatever Boolean it carries.
        viewModel.errorStateLiveData.observe(this) { handleResource(it) { onAccountLabelChanged(it as Boolean?) } }
        // Controls only the banner. The optional section is driven separately by
        // updateBannerVisibility.
        viewModel.loggedInLiveData.observe(this) { setBannerVisible(it) }
    }

    private fun onThemeChanged(value: Int?) {
        if (value != null) {
            setThemeLabel(value)
        }
    }

    private fun onCardActiveChanged(value: Boolean?) {
        if (value != null) {
            setCardActive(value)
        }
    }

    private fun onSecondSwitchChanged(value: Boolean?) {
        if (value != null) {
            setSecondSwitchChecked(value)
        }
    }

    private fun onPanelActiveChanged(value: Boolean?) {
        if (value != null) {
            setPanelActive(value)
        }
    }

    private fun onFirstSwitchChanged(value: Boolean?) {
        if (value != null) {
            setFirstSwitchChecked(value)
        }
    }

    private fun onLoadingFinished(value: Boolean?) {
        hideLoadingIndicator()
    }

    private fun onAccountLabelChanged(value: Boolean?) {
        updateAccountLabel()
    }

    private fun setBannerVisible(visible: Boolean) {
        binding.banner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFirstSwitchChecked(isEnabled: Boolean) {
        binding.pushSwitch.isChecked = isEnabled
    }

    /**
     * Recomputes the optional section, because it depends on both the card and the panel.
     */
    fun setCardActive(active: Boolean) {
        binding.card.visibility = if (active) View.VISIBLE else View.GONE
        updateBannerVisibility()
    }

    fun setSecondSwitchChecked(isEnabled: Boolean) {
        binding.emailSwitch.isChecked = isEnabled
    }

    /**
     * Recomputes the optional section, because it depends on both the card and the panel.
     */
    fun setPanelActive(active: Boolean) {
        binding.panel.visibility = if (active) View.VISIBLE else View.GONE
        updateBannerVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        // Restores the flag only on recreation. On a fresh start it keeps its default of false.
        if (savedInstanceState != null) {
            hasLoggedTrackScreen =
                savedInstanceState.getBoolean("HAS_LOGGED_TRACK_SCREEN")
        }
    }

    override fun onPause() {
        // Listeners are detached while paused, so observer-driven setChecked calls made then do
        // not echo back to the view model as user toggles. LiveData first delivers in onStart,
        // before onResume reattaches them.
        binding.logoutButton.setOnClickListener(null)
        binding.clearDataButton.setOnClickListener(null)
        binding.deleteAccountButton.setOnClickListener(null)
        binding.themeButton.setOnClickListener(null)
        binding.pushSwitch.setOnCheckedChangeListener(null)
        binding.emailSwitch.setOnCheckedChangeListener(null)
        binding.versionLabel.setOnLongClickListener(null)
        binding.consentButton.setOnClickListener(null)
        super.onPause()
    }

    /**
     * Listeners are reattached here, after the initial LiveData values were applied in onStart.
     */
    override fun onResume() {
        super.onResume()
        binding.logoutButton.setOnClickListener { onLogoutClick(it) }
        binding.clearDataButton.setOnClickListener { onClearDataClick(it) }
        binding.deleteAccountButton.setOnClickListener { onDeleteAccountClick(it) }
        binding.themeButton.setOnClickListener { onThemeClick(it) }
        binding.pushSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onTrackingToggled(buttonView, isChecked)
        }
        binding.emailSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onNotificationsToggled(buttonView, isChecked)
        }
        binding.versionLabel.setOnLongClickListener { onDevToolsLongClick(it) }
        binding.consentButton.setOnClickListener { onConsentClick(it) }
    }

    private fun onLogoutClick(view: View) {
        onLogoutClicked()
    }

    private fun onClearDataClick(view: View) {
        onClearDataClicked()
    }

    private fun onDeleteAccountClick(view: View) {
        onDeleteAccountClicked()
    }

    private fun onThemeClick(view: View) {
        onThemeClicked()
    }

    private fun onTrackingToggled(buttonView: CompoundButton, isChecked: Boolean) {
        setTrackingEnabled(isChecked)
    }

    private fun onNotificationsToggled(buttonView: CompoundButton, isChecked: Boolean) {
        setNotificationsEnabled(isChecked)
    }

    /**
     * Returns true so the long click counts as consumed.
     */
    private fun onDevToolsLongClick(view: View): Boolean {
        return openDevTools()
    }

    private fun onConsentClick(view: View) {
        showConsentDialog()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the value is in the bundle when it is saved.
        outState.putBoolean("HAS_LOGGED_TRACK_SCREEN", hasLoggedTrackScreen)
        super.onSaveInstanceState(outState)
    }

    fun hideLoadingIndicator() {
        binding.loadingIndicator.visibility = View.GONE
    }

    fun setThemeLabel(currentTheme: Int) {
        // If the theme is not a string resource, getString throws. The error is logged and the
        // label falls back to "System default".
        try {
            val themeName = getString(currentTheme)
            binding.themeLabel.text = themeName
        } catch (e: Exception) {
            AppLogger.getInstance().logException(e)
            binding.themeLabel.text = "System default"
        }
        // ArrayUtils.indexOf returns -1 when the value is absent. For example, a stored 0 gives a
        // fallback label and index -1, and the chooser then opens with no item checked.
        selectedThemeIndex = ArrayUtils.indexOf(themeIds, currentTheme)
    }

    private fun onThemeClicked() {
        showThemeChooser()
    }

    private fun showThemeChooser() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this, StyleIds.alertDialog)
        builder.setTitle(ResourceIds.chooseThemeTitle)
        val items = getThemeNames()
        // Tapping an item only records the index. Nothing is applied until OK is pressed.
        builder.setSingleChoiceItems(items, selectedThemeIndex) { dialog, which ->
            onThemeSelected(dialog, which)
        }
        builder.setPositiveButton(
            "OK"
        ) { dialog, which ->
            onThemeChooserOk(dialog, which)
        }
        builder.create().show()
    }

    private fun onThemeSelected(dialog: DialogInterface, which: Int) {
        selectedThemeIndex = which
    }

    private fun onThemeChooserOk(dialog: DialogInterface, which: Int) {
        // Guards the -1 left when no valid theme was ever set and the user pressed OK without
        // picking one.
        if (selectedThemeIndex !in themeIds.indices) {
            dialog.dismiss()
            return
        }
        // Updates the label directly instead of waiting for preferencesLiveData, then stores the
        // theme's resource id, not its index.
        binding.themeLabel.setText(themeIds[selectedThemeIndex])
        (viewModel as SettingsViewModel).setStoredInteger(themeIds[selectedThemeIndex])
        dialog.dismiss()
    }

    /**
     * Names are resolved in themeIds order, so dialog position i matches themeIds[i].
     */
    private fun getThemeNames() = Array(themeIds.size) {
        getString(themeIds[it])
    }

    private fun setTrackingEnabled(isChecked: Boolean) {
        (viewModel as SettingsViewModel).setPushEnabled(isChecked)
    }

    private fun setNotificationsEnabled(isChecked: Boolean) {
        (viewModel as SettingsViewModel).setEmailEnabled(isChecked)
    }

    private fun onLogoutClicked() {
        showLogoutDialog()
    }

    private fun showLogoutDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this, StyleIds.alertDialog)
        builder.setTitle(ResourceIds.logoutDialogTitle)
        builder.setMessage(ResourceIds.logoutDialogMessage)
        builder.setPositiveButton(
            ResourceIds.confirm
        ) { dialog, which ->
            onLogoutConfirmed(dialog, which)
        }
        builder.setNegativeButton(
            ResourceIds.cancel
        ) { dialog, which ->
            onLogoutCancelled(dialog, which)
        }
        builder.create().show()
    }

    private fun onLogoutConfirmed(dialog: DialogInterface, which: Int) {
        (viewModel as SettingsViewModel).refreshGeneralData()
        // getSystemService can return null, so the shortcut cleanup is skipped in that case.
        val shortcutManager = getSystemService(ShortcutManager::class.java)
        shortcutManager?.apply {
            // Removes the dynamic "search_results" shortcut, then disables any pinned copy with a
            // message shown when the user taps it.
            removeDynamicShortcuts(listOf("search_results"))
            disableShortcuts(listOf("search_results"), getString(ResourceIds.shortcutDisabledMessage))
        }
        // The toast is shown straight after the view-model call, without waiting for any result
        // from it.
        ToastUtils.showShortToastResource(
            this,
            ResourceIds.confirmationToast
        )
    }

    private fun onLogoutCancelled(dialog: DialogInterface, which: Int) {
        // Do nothing
    }

    private fun onClearDataClicked() {
        showClearDataDialog()
    }

    private fun showClearDataDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this, StyleIds.alertDialog)
        builder.setTitle(ResourceIds.clearDataDialogTitle)
        builder.setMessage(ResourceIds.clearDataDialogMessage)
        builder.setPositiveButton(
            ResourceIds.confirm
        ) { dialog, which ->
            onClearDataConfirmed(dialog, which)
        }
        builder.setNegativeButton(
            ResourceIds.cancel
        ) { dialog, which ->
            onClearDataCancelled(dialog, which)
        }
        builder.create().show()
    }

    private fun onClearDataConfirmed(dialog: DialogInterface, which: Int) {
        (viewModel as SettingsViewModel).refreshAlerts()
        // The toast is shown straight after refreshAlerts, without waiting for any result from it.
        ToastUtils.showShortToastResource(
            this,
            ResourceIds.confirmationToast
        )
    }

    private fun onClearDataCancelled(dialog: DialogInterface, which: Int) {
        // do nothing
    }

    private fun onDeleteAccountClicked() {
        showDeleteAccountDialog()
    }

    private fun showDeleteAccountDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this, StyleIds.alertDialog)
        builder.setTitle(ResourceIds.deleteAccountDialogTitle)
        builder.setPositiveButton(
            ResourceIds.deleteAccount
        ) { dialog, which ->
            onDeleteAccountConfirmed(dialog, which)
        }
        builder.setNegativeButton(
            ResourceIds.cancel
        ) { dialog, which ->
            onDeleteAccountCancelled(dialog, which)
        }
        builder.create().show()
    }

    private fun onDeleteAccountConfirmed(dialog: DialogInterface, which: Int) {
        (viewModel as SettingsViewModel).deleteAccount()
        // The toast reuses the deleteAccount string that also labels the positive button.
        ToastUtils.showShortToastResource(
            this,
            ResourceIds.deleteAccount
        )
    }

    private fun onDeleteAccountCancelled(dialog: DialogInterface, which: Int) {
        // do nothing
    }

    private fun openDevTools(): Boolean {
        val intent = Intent(this, DevToolsActivity::class.java)
        startActivity(intent)
        return true
    }

    fun updateAccountLabel() {
        // The version string goes into versionLabel, the same view whose long press opens the
        // developer tools.
        binding.versionLabel.text =
            VersionInfo.getInstance().getVersionString(context = this)
    }

    private fun updateBannerVisibility() {
        // The section stays visible while either child is visible. For example, card GONE and
        // panel VISIBLE gives VISIBLE, and both GONE hides it.
        val visible =
            binding.card.visibility == View.VISIBLE || binding.panel.visibility == View.VISIBLE
        binding.optionalSection.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showConsentDialog() {
        // Hands the supportFragmentManager to the navigator, which shows its default dialog.
        NavigatorProvider.getNavigator()
            .showDefaultDialog(supportFragmentManager)
    }

    companion object
}

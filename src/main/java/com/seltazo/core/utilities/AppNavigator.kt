/*
 * Gathers the app's navigation and messaging entry points in one abstract class. Methods take a
 * Context or FragmentManager, build the Intent, Bundle or dialog they need, and show or start it
 * at once. The message methods resolve a string resource, take caller text or read remote config,
 * and hand the result to WhatsAppLauncher.launch. The popup methods pass a PromptCardView through
 * the private showPopup, which wires a DismissCallback so the card can close its own AlertDialog.
 * The filter variants all funnel into the six-argument showFilterDialog. The class keeps no state
 * of its own; shared state lives in singletons such as SearchManager and NotificationRuleManager.
 */
package com.seltazo.core.utilities

import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.config.RemoteConfigProvider
import app.data.NotificationRuleManager
import app.ids.ColorRes
import app.ids.ResourceIds
import app.ids.StyleRes
import app.ids.ViewIds
import app.prefs.PreferenceSettings

import com.google.android.material.textfield.TextInputLayout
import com.seltazo.App
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.view.impl.AuthenticationActivity
import com.seltazo.view.impl.BrowseActivity
import com.seltazo.view.impl.EnjoyAppPromptView
import com.seltazo.view.impl.FilterDialogFragment
import com.seltazo.view.impl.LoginPromptFragment
import com.seltazo.view.impl.NegativeFeedbackPrompt
import com.seltazo.view.impl.PhoneMapActivity
import com.seltazo.view.impl.PhoneSearchResultsActivity
import com.seltazo.view.impl.PromptCardView
import com.seltazo.view.impl.QuestionDialogView
import com.seltazo.view.impl.RateAppCardView
import com.seltazo.view.impl.SavedScreenDialog
import com.seltazo.view.impl.SearchCriteriaView
import com.seltazo.view.impl.SettingsActivity
import com.seltazo.view.impl.UpgradeActivity
import com.seltazo.view.impl.WebReferenceSearchActivity
import com.seltazo.view.impl.WebViewActivity
import com.seltazo.view.impl.YouTubeWebViewActivity
import com.seltazo.view.impl.result.ContactUsFragment
import androidx.core.content.ContextCompat

/**
 * Declared abstract but has no abstract members, and no method reads an instance field.
 */
abstract class AppNavigator {
    /**
     * Wraps a PromptCardView in an AlertDialog themed with StyleRes.dialogTheme; setPopup(true) is
     * called before the view is attached to the builder.
     */
    private fun showPopup(context: Context, safeContextView: PromptCardView) {
        val b = AlertDialog.Builder(context, StyleRes.dialogTheme)
        safeContextView.setPopup(true)
        b.setView(safeContextView)

        val dialog = b.create()

        // The listener can only be assigned after create(), because DismissCallback needs the
        // dialog instance; when the card reports onFinished, this dialog is dismissed.
        safeContextView.feedbackListener = DismissCallback(dialog)
        dialog.show()
    }

    fun showBlankPopup(context: Context) {
        this.showPopup(context, NegativeFeedbackPrompt(context))
    }

    fun showShareToast(context: Context) {
        // Resolves the share message resource and passes it to WhatsAppLauncher.launch; the other
        // resource-based message methods below follow the same pattern with a different string.
        WhatsAppLauncher.launch(context, context.getString(ResourceIds.shareMessage))
    }

    fun showFilterDialog(
        fragManager: FragmentManager, criteria: SearchCriteria,
        includeDevelopments: Boolean, isPopup: Boolean, hideAreaSelect: Boolean
    ) {
        // Convenience overload that always passes false for clearCriteria.
        this.showFilterDialog(fragManager, criteria, includeDevelopments, isPopup, hideAreaSelect, false)
    }

    fun showFilterDialog(
        fragManager: FragmentManager, criteria: SearchCriteria,
        includeDevelopments: Boolean, isPopup: Boolean, hideAreaSelect: Boolean, clearCriteria: Boolean
    ) {
        // The options reach FilterDialogFragment as Bundle arguments, which the framework keeps
        // across fragment recreation; the key strings must match the ones the fragment reads.
        val dialogFragment = FilterDialogFragment()
        val args = Bundle()
        args.putBoolean("FilterDialogFragment.INCLUDE_DEVELOPMENTS", includeDevelopments)
        args.putBoolean("FilterDialogFragment.AS_POPUP", isPopup)
        args.putBoolean("FilterDialogFragment.HIDE_AREA_SELECT", hideAreaSelect)
        args.putBoolean("FilterDialogFragment.CLEAR_SEARCH_CRITERIA", clearCriteria)
        args.putParcelable("SearchCriteria", criteria)
        dialogFragment.arguments = args
        // The tag "dialog" is also used for SavedScreenDialog, ContactUsFragment and
        // LoginPromptFragment in this class.
        dialogFragment.show(fragManager, "dialog")
    }

    fun showFilterPopup(fragManager: FragmentManager, criteria: SearchCriteria, isPopup: Boolean) {
        // Fixes includeDevelopments and hideAreaSelect to false and clearCriteria to true; only
        // isPopup comes from the caller.
        this.showFilterDialog(fragManager, criteria, false, isPopup, false, true)
    }

    fun showLoadErrorToast(context: Context) {
        WhatsAppLauncher.launch(context, context.getString(ResourceIds.loadErrorMessage))
    }

    fun showNetworkErrorToast(context: Context) {
        WhatsAppLauncher.launch(context, context.getString(ResourceIds.networkErrorMessage))
    }

    fun showTextToast(context: Context, text: String?) {
        // The nullable text is forwarded without a check, so launch receives whatever the caller
        // passed.
        WhatsAppLauncher.launch(context, text)
    }

    fun showGenericErrorToast(context: Context) {
        WhatsAppLauncher.launch(context, context.getString(ResourceIds.genericErrorMessage))
    }

    fun openWebPage(context: Context) {
        // The URL comes from a string resource; openWebPageLink and showEditHelp work the same way
        // with other resources.
        WebViewActivity.start(context, context.getString(ResourceIds.webPageUrl))
    }

    fun showWarningToast(context: Context) {
        WhatsAppLauncher.launch(context, context.getString(ResourceIds.warningMessage))
    }

    fun showRetryToast(context: Context) {
        WhatsAppLauncher.launch(context, context.getString(ResourceIds.retryMessage))
    }

    /**
     * Deprecation is suppressed for Fragment.startActivityForResult; the result returns to that
     * fragment under request code 101.
     */
    @Suppress("DEPRECATION")
    fun openBrowseWithTransition(context: Context, searchCriteria: SearchCriteria?, fragment: Fragment) {
        val intent = Intent(context, BrowseActivity::class.java)
        if (searchCriteria != null) {
            // The criteria extra is optional here, whereas openSearchResults always sends one.
            intent.putExtra("SearchCriteria", searchCriteria)
        }

        // The area-name key is always set, to an empty string, whereas openBrowseForArea fills it
        // from a SearchArea.
        intent.putExtra("SELECTED_AREA_NAME_KEY", "")
        // Scales up from the fragment's whole root view, origin (0,0) with full width and height;
        // requireView throws IllegalStateException if the fragment has no view yet.
        val opts = ActivityOptionsCompat.makeScaleUpAnimation(
            fragment.requireView(), 0, 0,
            fragment.requireView().width, fragment.requireView().height
        )
        fragment.startActivityForResult(intent, 101, opts.toBundle())
    }

    fun openYouTubeVideo(context: Context, videoId: String) {
        context.startActivity(Intent(
            context,
            YouTubeWebViewActivity::class.java
        ).putExtra("YouTubeWebViewActivity.VideoId", videoId))
    }

    fun showRatingAlert(context: Context) {
        // Records a rating event before the view is built; the event key differs from the one in
        // showRatingPrompt.
        NotificationRuleManager.getInstance().handleRatingEvent("user_rating_alert_popup_displayed_android_app")
        val questionView = QuestionDialogView(context)
        // Writes the alert-update preference as true on every call, before the popup appears.
        PreferenceSettings().setAlertUpdateNotification(true)
        this.showPopup(context, questionView)
    }

    fun showRatingPrompt(context: Context) {
        NotificationRuleManager.getInstance().handleRatingEvent("user_rating_popup_displayed_android_app")
        // Records its own rating event and, unlike showRatingAlert, writes no preference.
        this.showPopup(context, EnjoyAppPromptView(context, false))
    }

    fun showSessionToast(context: Context) {
        WhatsAppLauncher.launch(context, context.getString(ResourceIds.sessionMessage))
    }

    fun openWebReferenceSearch(context: Context) {
        context.startActivity(Intent(context, WebReferenceSearchActivity::class.java))
    }

    fun openSearchResults(context: Context, searchCriteria: SearchCriteria) {
        // Criteria flagged excludeFromRecents are not added to recent searches, but the results
        // screen still opens.
        if (!searchCriteria.excludeFromRecents) {
            SearchManager.getInstance().saveRecentSearch(searchCriteria, true)
        }

        val intent = Intent(context, PhoneSearchResultsActivity::class.java)
        intent.putExtra("SearchCriteria", searchCriteria)
        context.startActivity(intent)
    }

    fun showAppUrlToast(context: Context) {
        // Unlike the other message methods, the text comes from remote configuration rather than a
        // string resource.
        WhatsAppLauncher.launch(context, RemoteConfigProvider.obtain().getAppUrl())
    }

    fun showCustomToast(context: Context, text: String?) {
        WhatsAppLauncher.launch(context, text)
    }

    fun showAccountToast(context: Context) {
        WhatsAppLauncher.launch(context, context.getString(ResourceIds.accountMessage))
    }

    fun openPhoneMap(context: Context) {
        context.startActivity(
            Intent(context, PhoneMapActivity::class.java),
            ActivityOptions.makeCustomAnimation(context, 0, 0).toBundle()
        )
    }

    fun openWebPageLink(context: Context) {
        WebViewActivity.start(context, context.getString(ResourceIds.webPageLinkUrl))
    }

    fun showSignInToast(context: Context) {
        WhatsAppLauncher.launch(context, context.getString(ResourceIds.signInMessage))
    }

    fun showSearchTitleDialog(
        context: Context, searchCriteria: SearchCriteria,
        searchCriteriaView: SearchCriteriaView, callingView: View
    ) {

        // Both buttons get a null listener here; the positive button's real handler is attached
        // once the dialog is shown.
        val dialog = AlertDialog.Builder(context, StyleRes.dialogTheme)
            .setView(searchCriteriaView)
            .setTitle(null)
            .setPositiveButton(ResourceIds.positiveButtonText, null)
            .setNegativeButton(ResourceIds.negativeButtonText, null)
            .create()
        // getButton returns the buttons only after the dialog is shown, so the colours and the
        // validating click handler are set inside this show listener.
        dialog.setOnShowListener { _: DialogInterface ->
            val btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            btnPositive.setTextColor(ContextCompat.getColor(context, ColorRes.dialogButtonText))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, ColorRes.dialogButtonText))
            // Replacing the button's click listener removes AlertDialog's automatic dismiss, so
            // the dialog closes only through the dismiss() in the valid branch.
            btnPositive.setOnClickListener {
                // A blank title puts searchTitleError on the TextInputLayout and moves focus to
                // it, leaving the dialog open for another try.
                if (TextFormatter.isBlank(searchCriteriaView.searchTitle)) {
                    val saveSearchTitle = searchCriteriaView.findViewById<TextInputLayout>(ViewIds.searchTitleLayout)
                    saveSearchTitle.error = context.resources.getString(ResourceIds.searchTitleError)
                    saveSearchTitle.isErrorEnabled = true
                    saveSearchTitle.requestFocus()
                } else {
                    // A valid title is written into the caller's SearchCriteria object and saved
                    // through SearchManager.updateCriteria, and the calling view is hidden before
                    // the dialog closes.
                    searchCriteria.searchTitle = searchCriteriaView.searchTitle
                    SearchManager.getInstance().updateCriteria(searchCriteria)
                    callingView.visibility = View.GONE
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }

    fun showOfflineToast(context: Context) {
        WhatsAppLauncher.launch(context, context.getString(ResourceIds.offlineMessage))
    }

    fun showLoginToast(context: Context) {
        WhatsAppLauncher.launch(context, context.getString(ResourceIds.loginMessage))
    }

    fun showFilterDialogWithPolygon(fragManager: FragmentManager, criteria: SearchCriteria) {
        // The area selector is hidden exactly when the criteria carry a search polygon; the
        // developments and popup flags are both false.
        this.showFilterDialog(fragManager, criteria, false, false, criteria.hasSearchPolygon(), false)
    }

    fun showDefaultDialog(fragManager: FragmentManager) {
        val dialog = SavedScreenDialog()
        dialog.show(fragManager, "dialog")
    }

    fun showSaveToast(context: Context) {
        WhatsAppLauncher.launch(context, context.getString(ResourceIds.saveMessage))
    }

    fun showPromoPopup(context: Context) {
        this.showPopup(context, RateAppCardView(context))
    }

    fun showStringToast(context: Context, text: String?) {
        WhatsAppLauncher.launch(context, text)
    }

    @Suppress("DEPRECATION")
    fun openBrowseForArea(
        context: Context, searchCriteria: SearchCriteria,
        area: SearchArea?, callingView: View, fragment: Fragment
    ) {
        // With a null area the intent carries no extras at all, not even the non-null
        // searchCriteria.
        val intent = Intent(context, BrowseActivity::class.java)
        if (area != null) {
            intent.putExtra("SELECTED_AREA_ID_KEY", area.areaId)
            intent.putExtra("SELECTED_AREA_SUGGESTION_TYPE_KEY", area.areaType)
            intent.putExtra("SELECTED_AREA_NAME_KEY", area.areaName)
            intent.putExtra("SearchCriteria", searchCriteria)
        }

        // Unlike openBrowseWithTransition, the scale-up starts from callingView rather than the
        // fragment's root view; the result still returns to the fragment under request code 101.
        val opts = ActivityOptionsCompat.makeScaleUpAnimation(
            callingView, 0, 0, callingView.width,
            callingView.height
        )
        fragment.startActivityForResult(intent, 101, opts.toBundle())
    }

    fun showErrorDialog(context: Context) {
        DialogUtils.showRetryDialog(context)
    }

    fun showEnquiryDialog(context: Context) {
        // An AppCompatActivity context supplies its own support FragmentManager, and any other
        // context falls back to App.currentFragmentManager(); when that yields null, the contact
        // dialog is not shown and nothing is reported.
        val fragManager = if (context is AppCompatActivity) context.supportFragmentManager else App.currentFragmentManager()
        if (fragManager != null) ContactUsFragment.newInstance().show(fragManager, "dialog")
    }

    fun openAuthentication(context: Context) {
        val intent = Intent(context, AuthenticationActivity::class.java)
        // The Intent is built here and handed to AuthenticationActivity.launch instead of being
        // started directly.
        AuthenticationActivity.launch(context, intent)
    }

    fun openUpgrade(context: Context) {
        val intent = Intent(context, UpgradeActivity::class.java)
        // FLAG_ACTIVITY_REORDER_TO_FRONT and FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(131072)
        intent.addFlags(268435456)
        context.startActivity(intent)
    }

    fun openSettings(context: Context) {
        context.startActivity(Intent(context, SettingsActivity::class.java))
    }

    fun showPremiumInfo(context: Context) {

        // The remote-config download switch chooses between AppNavigator2.downloadFile, with the
        // title and path resources, and opening a WebViewActivity.
        if (RemoteConfigProvider.obtain().isDownloadEnabled()) {
            val premiumListingsTitle = context.getString(ResourceIds.premiumListings)
            val premiumListingsPath = context.getString(ResourceIds.premiumListingsPath)
            AppNavigator2.downloadFile(context, premiumListingsTitle, premiumListingsPath)
        } else {
            WebViewActivity.start(context, context.getString(ResourceIds.premiumListings))
        }
    }

    fun showEditHelp(context: Context) {
        WebViewActivity.start(context, context.getString(ResourceIds.editHelpUrl))
    }

    fun showSimpleDialog(fragManager: FragmentManager, message: String?) {
        // The message is forwarded to LoginPromptFragment.newInstance unchanged and may be null.
        val dialog = LoginPromptFragment.newInstance(message)
        dialog.show(fragManager, "dialog")
    }

    /**
     * Adapts PromptCardView.FeedbackListener to a single AlertDialog; each instance holds only the
     * dialog it was created with, so each popup needs its own instance.
     */
    private class DismissCallback(private val dialog: AlertDialog) : PromptCardView.FeedbackListener {
        override fun onFinished() {
            this.dialog.dismiss()
        }
    }
}

/*
 * Wraps common Android actions in static helpers: dialing, sharing text, downloading a file,
 * opening settings screens and the Play Store page, and showing or hiding the soft keyboard. Most
 * methods build an Intent and pass it to Context.startActivity. dialPhone and shareText log
 * failures through AppLogger and return false, while the other helpers let exceptions from
 * startActivity propagate. The in-app review path is asynchronous: requestInAppReview asks a
 * ReviewManager for a ReviewInfo, and launchInAppReview starts the flow. Every failure branch in
 * that path, and a success that arrives in under a second, ends in openPlayStore.
 */
package com.seltazo.core.utilities

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.seltazo.App
import com.seltazo.view.impl.PhoneSearchActivity
import com.google.android.gms.tasks.Task
import app.ids.ResourceIds
import app.logging.AppLogger
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import androidx.core.content.ContextCompat

object AppNavigator2 {

    @JvmStatic
    fun dialPhone(context: Context, number: String): Boolean {
        // ACTION_DIAL opens the dialer with the number filled in and places no call. Any
        // exception, such as having no dialer app, is logged and turned into a false return.
        return try {
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
            true
        } catch (throwable: Throwable) {
            AppLogger.instance.logException(throwable)
            false
        }
    }

    @JvmStatic
    fun hideKeyboardForActivity(activity: Activity) {
        // currentFocus is null when no view in the window has focus, and hideKeyboard then does
        // nothing.
        hideKeyboard(activity.currentFocus)
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        if (view != null) {
            // The input method service comes from App.requireActivity(), not from the view's own
            // context. Flags value 0 leaves HIDE_IMPLICIT_ONLY unset, so the keyboard hides even
            // if it was shown explicitly.
            val inputMethodManager = App.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @JvmStatic
    fun openPhoneSearch(context: Context) {
        val intent = Intent(context, PhoneSearchActivity::class.java)
        // NEW_TASK lets a non-Activity context start the screen. CLEAR_TOP finishes any activities
        // above an existing PhoneSearchActivity in its task, and EXIT_APP is passed along as true.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("EXIT_APP", true)
        context.startActivity(intent)
    }

    /**
     * Runs from the review flow's success listener and also opens the Play Store page when success
     * arrives less than 1000 ms after launch. Example: launch at 50,000 ms and success at 50,300
     * ms give a diff of 300, so the store opens. Success at 51,500 ms gives 1,500, and nothing
     * more happens.
     */
    private fun handleReviewFlowResult(startTimeMillis: Long, activity: Activity) {
        val currentTimeMillis = System.currentTimeMillis()
        val diff = currentTimeMillis - startTimeMillis
        if (diff < 1000L) {
            openPlayStore(activity)
        }
    }

    /**
     * Receives the finished requestReviewFlow task whether it succeeded or not, and reads
     * task.result only on success, since Task.getResult throws otherwise. The start time is taken
     * just before launchReviewFlow so that handleReviewFlowResult can measure how long the flow
     * took.
     */
    private fun launchInAppReview(task: Task<ReviewInfo>, manager: ReviewManager, activity: Activity) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val startTimeMillis = System.currentTimeMillis()

            val reviewFlow = manager.launchReviewFlow(activity, reviewInfo)
            reviewFlow.addOnSuccessListener { handleReviewFlowResult(startTimeMillis, activity) }
            reviewFlow.addOnFailureListener { openPlayStore(activity) }
        } else {
            openPlayStore(activity)
        }
    }


    @JvmStatic
    fun openSystemSettings(context: Context) {
        val intent = Intent(Settings.ACTION_SETTINGS)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openPlayStore(context: Context) {
        // The store link uses App.instance's package name, not the passed context's.
        val myPackageName = App.instance.packageName
        val urlString = "market://details?id=$myPackageName"
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW)
        // NEW_TASK allows the store to be started from a non-Activity context such as the
        // application.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        myAppLinkToMarket.data = Uri.parse(urlString)
        val packageManager = context.packageManager

        if (myAppLinkToMarket.resolveActivity(packageManager) != null) {
            context.startActivity(myAppLinkToMarket)
        } else {
            ToastUtils.showLongToast(context, "Do you have the Play Store installed?")
        }
    }

    /**
     * Launching the review flow needs an Activity, so any other context goes straight to the Play
     * Store page. The request completes asynchronously, and its listener hands the finished task
     * to launchInAppReview.
     */
    fun requestInAppReview(context: Context) {
        if (context is Activity) {
            val manager = ReviewManagerFactory.create(context)

            val request = manager.requestReviewFlow()
            request.addOnCompleteListener {
                launchInAppReview(it, manager, context)
            }
        } else {
            openPlayStore(context)
        }
    }

    @JvmStatic
    fun shareText(context: Context, subject: String?, message: String?): Boolean {
        return try {
            // EXTRA_SUBJECT is set even when subject is null, while EXTRA_TEXT is added only for a
            // non-empty message.
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject)

            if (!message.isNullOrEmpty()) {
                intent.putExtra(Intent.EXTRA_TEXT, message)
            }

            // The chooser titled "Share via" makes the user pick a target app each time. Any
            // failure is logged and gives false.
            context.startActivity(Intent.createChooser(intent, "Share via"))
            true
        } catch (throwable: Throwable) {
            AppLogger.instance.logException(throwable)
            false
        }
    }


    /**
     * View.post queues the focus and keyboard request on the UI thread, so it runs after the
     * caller's current work on that thread has finished.
     */
    fun focusAndShowKeyboard(context: Context, view: View) {
        view.post { showKeyboard(view, context) }
    }

    private fun showKeyboard(view: View, context: Context) {
        view.requestFocus()
        // SHOW_IMPLICIT marks the request as implicit. The keyboard shows only for a view that
        // holds focus, which requestFocus has just tried to give it.
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun downloadFile(context: Context, url: String, title: String) {
        try {
            // DownloadManager.Request throws IllegalArgumentException for URLs that are not HTTP
            // or HTTPS. That and any other exception in this block is logged, and no toast
            // appears.
            val uri = Uri.parse(url)

            // The file is saved in the public Downloads directory under title as its name, with a
            // system notification during the download and after it completes.
            val requestBuilder = DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title)
                .setTitle(title)
            val downloadManager = ContextCompat.getSystemService(context, DownloadManager::class.java)!!
            // enqueue hands the download to the system service and returns at once, so the toast
            // confirms only that it was queued.
            downloadManager.enqueue(requestBuilder)

            val message = context.getString(ResourceIds.downloadStarted)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

        } catch (err: Exception) {
            AppLogger.instance.logException(err)
        }

    }

    fun openAppNotificationSettings(context: Context) {
        // EXTRA_APP_PACKAGE opens this app's own notification page, and NEW_TASK lets a
        // non-Activity context launch it.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        context.startActivity(intent)
    }

}

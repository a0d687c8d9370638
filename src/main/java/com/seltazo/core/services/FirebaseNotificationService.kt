/*
 * Receives Firebase Cloud Messaging pushes and token changes. For a message with a notification
 * payload, onMessageReceived builds a tap intent from the data map (a listing search, a URL view
 * or none), wraps it in a back-stack PendingIntent, and posts a notification with custom collapsed
 * and expanded layouts whose images Glide loads synchronously. Every message then posts a
 * PushReceivedEvent on the default EventBus. A changed token is stored and triggers saved search
 * fetching and, for a logged-in user, syncing.
 */
package com.seltazo.core.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import app.account2.NotificationRepositoryImpl
import app.data.SavedSearchSyncer
import app.events.PushReceivedEvent
import app.ids.ColorRes
import app.ids.DrawableRes
import app.ids.ResourceIds
import app.ids.ResourceIdsGamma
import app.ids.ViewIds
import app.logging.AppLogger
import app.observers.BaseObserver
import app.page.PushDeviceManager
import app.prefs.PreferenceSettings
import app.session.CredentialsManagerImpl
import app.session.UserSession
import app.util.scheduler.AppSchedulerProvider
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.LoggerProvider
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.threeten.bp.Instant

/**
 * Every parameter has a default, so Kotlin also emits the no-argument constructor the platform
 * uses to create the service.
 */
class FirebaseNotificationService(private val credentialsManager: UserSession = CredentialsManagerImpl(), private val pushDeviceManager: PushDeviceManager = SavedSearchSyncer.getInstance())
    : FirebaseMessagingService()
{
    /**
     * Requires remoteMessage.notification to be non-null because each title and body read uses !!;
     * onMessageReceived checks this before calling.
     */
    private fun showNotification(remoteMessage: RemoteMessage, pendingIntent: PendingIntent?)
    {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel is created only when absent, and its id must match the one given to the
        // builder below.
        if (notificationManager.getNotificationChannel("P24.alerts") == null)
        {
            notificationManager.createNotificationChannel(NotificationChannel("P24.alerts", "Alerts", NotificationManager.IMPORTANCE_DEFAULT))
        }

        val packageName = getString(ResourceIds.appPackageName)

        val lowerLayoutSmall = RemoteViews(packageName, ResourceIdsGamma.notificationCollapsed)
        val lowerLayout = RemoteViews(packageName, ResourceIdsGamma.notificationExpanded)
        val titleViewId = ViewIds.notificationTitle
        val bodyViewId = ViewIds.notificationBody
        val bigPictureViewId = ViewIds.notificationImage

        // fill title, body and image of the collapsed and the expanded layout
        lowerLayoutSmall.setTextViewText(titleViewId, remoteMessage.notification!!.title)
        lowerLayoutSmall.setTextViewText(bodyViewId, remoteMessage.notification!!.body)
        // The collapsed view's image comes from the data key large_icon at 512 by 256, cropped to
        // a circle; the expanded view below uses the notification's image URL at 1440 by 720
        // without the crop.
        loadImageIntoView(this, lowerLayoutSmall, bigPictureViewId, remoteMessage.data["large_icon"], 512, 256, true)

        lowerLayout.setTextViewText(titleViewId, remoteMessage.notification!!.title)
        lowerLayout.setTextViewText(bodyViewId, remoteMessage.notification!!.body)
        loadImageIntoView(this, lowerLayout, bigPictureViewId, remoteMessage.notification?.imageUrl.toString(), 1440, 720, false)

        val builder = NotificationCompat.Builder(this, "P24.alerts")
                .setSmallIcon(DrawableRes.notificationIcon)
                .setColor(ResourcesCompat.getColor(resources, ColorRes.notificationAccent, null))
                .setCustomContentView(lowerLayoutSmall)
                .setCustomBigContentView(lowerLayout)
                .setGroup(remoteMessage.collapseKey)
                .setAutoCancel(true)

        if (pendingIntent != null)
        {
            builder.setContentIntent(pendingIntent)
        }

        // Uses the nanosecond-of-second of the current instant, between 0 and 999,999,999, as the
        // id; notify replaces an earlier notification only when an id repeats.
        notificationManager.notify(Instant.now().nano, builder.build())
    }

    /**
     * A JSONException from createIntent is logged and treated as no intent, so the notification
     * still shows, just without a tap action.
     */
    private fun buildContentIntent(remoteMessage: RemoteMessage): PendingIntent? = with(remoteMessage.data)
    {
        val intent = try
        {
            createIntent(this@FirebaseNotificationService, this["listingId"],
                    this["listingUrl"], this["notificationId"])
        }
        catch (e: JSONException)
        {
            AppLogger.getInstance().logException(e)
            // do nothing and continue to showing notification
            null
        }

        wrapWithBackStack(intent)
    }

    /**
     * Null in gives null out; otherwise the target goes on top of its declared parent activities
     * so Back leads into the app.
     */
    private fun wrapWithBackStack(intent: Intent?) =
            if (intent == null)
            {
                null
            }
            else TaskStackBuilder.create(this)
                    .run {
                        addNextIntentWithParentStack(intent)
                        // FLAG_IMMUTABLE is mandatory from Android 12. A per-push request code (the
                        // time in milliseconds) keeps each notification's PendingIntent and its
                        // extras separate.
                        getPendingIntent(System.currentTimeMillis().toInt(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    }

    /**
     * Blocks the calling thread until Glide returns the bitmap, which works because
     * onMessageReceived runs off the main thread. A null or empty URL leaves visibility unchanged;
     * a failed load is logged and hides the view, giving a text-only layout.
     */
    private fun loadImageIntoView(
        context: Context,
        removeViews: RemoteViews,
        viewId: Int,
        imageUrl: String?,
        width: Int,
        height: Int,
        circularImage: Boolean
    )
    {
        if (imageUrl?.isNotEmpty() == true)
        {
            removeViews.setViewVisibility(viewId, View.VISIBLE)
            try
            {
                var bitmap = Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .submit(width, height)
                    .get()

                if(circularImage)
                {
                    bitmap = toCircularBitmap(bitmap)
                }

                removeViews.setImageViewBitmap(viewId, bitmap)
            }
            catch (e: Exception)
            {
                AppLogger.getInstance().logException(e)
                removeViews.setViewVisibility(viewId, View.GONE)
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage)
    {
        val messageType = remoteMessage.messageType

        if (remoteMessage.data.isNotEmpty())
        {
            remoteMessage.data.toString()
        }

        if (remoteMessage.notification != null)
        {
            remoteMessage.notification!!.body

            // Only messages with a notification payload are shown; data-only messages just post
            // the event below.
            showNotification(remoteMessage, buildContentIntent(remoteMessage))
        }

        EventBus.getDefault().post(PushReceivedEvent())
    }

    override fun onNewToken(token: String)
    {
        val preferenceSettings = PreferenceSettings()
        // An unchanged token causes no fetch, store or sync.
        if (preferenceSettings.fcmToken != token)
        {
            pushDeviceManager.fetchSavedSearches()
            preferenceSettings.setFcmToken(token)
            // A logged-out user still gets the fetch and the stored token, but no sync.
            if (credentialsManager.isLoggedIn())
            {
                pushDeviceManager.syncSavedSearches()
            }
        }
    }

    /**
     * Draws a circle of diameter equal to the bitmap height on a transparent square, then SRC_IN
     * paints the source only inside it. The source region is the top-left height-by-height square,
     * so a 512 by 256 bitmap yields a 256 by 256 circle cut from its left 256 columns.
     */
    fun toCircularBitmap(bitmap: Bitmap): Bitmap
    {
        val output = Bitmap.createBitmap(bitmap.height, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint()
        val rect = Rect(0, 0, bitmap.height, bitmap.height)

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        // This colour only forms the mask; SRC_IN replaces it with the bitmap's pixels.
        paint.color = 0xFF424242.toInt()
        canvas.drawCircle(
            (bitmap.height / 2).toFloat(), (bitmap.height / 2).toFloat(),
            (bitmap.height / 2).toFloat(), paint
        )
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }

    companion object
    {
        private var tag = FirebaseNotificationService::class.java.simpleName

        // A non-empty listingId wins over listingUrl, and with neither the result is null. A
        // listingId also marks the notification read when notificationId parses as a Long: "42"
        // marks id 42, while "abc" skips marking but still returns the search intent.
        fun createIntent(
            context: Context,
            listingId: String?,
            listingUrl: String?,
            notificationId: String?
        ): Intent? =
                if (!listingId.isNullOrEmpty())
                {
                    notificationId?.toLongOrNull()?.let { markNotificationAsRead ->
                        tag
                        val repository = NotificationRepositoryImpl()
                        val notificationIds = listOf(markNotificationAsRead)
                        if (notificationIds.isNotEmpty())
                        {
                            // Runs on the io scheduler with an empty completion handler, so the
                            // intent is returned without waiting for the result.
                            repository.markNotificationsAsRead(notificationIds)
                                    .subscribeOn(AppSchedulerProvider.getInstance().io())
                                    .observeOn(AppSchedulerProvider.getInstance().mainThread())
                                    .subscribe(object : BaseObserver()
                                    {
                                        override fun onPostComplete()
                                        {
                                        }
                                    })
                        }
                    }
                    LoggerProvider.getLogger().createSearchResultsIntent(context, listingId, 5, 0, true,
                            true, PageDetails(), SearchCriteria(1))
                }
                else if (!listingUrl.isNullOrEmpty())
                {
                    tag
                    // A non-empty listingUrl is parsed as a URI and opened with ACTION_VIEW, so
                    // the system chooses the handling app.
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(listingUrl)
                    }
                }
                else
                {
                    null
                }
    }
}

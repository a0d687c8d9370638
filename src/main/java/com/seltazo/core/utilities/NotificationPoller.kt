/*
 * Keeps an unread-notification count and publishes it as a NotificationCountChanged EventBus
 * event. forcePoll checks a cooldown, the login state and the current count. It then either asks
 * the notification repository for the unread count on the io scheduler or re-posts the existing
 * count. PollTask receives the result on the main thread and stores it through
 * setNotificationCount. The count lives in the companion object, so all access goes through the
 * single lazily created instance.
 */
package com.seltazo.core.utilities

import app.account2.INotificationRepository
import app.account2.NotificationRepositoryImpl
import app.data.AppSessionObserver
import app.events.NotificationCountChanged
import app.observers.BaseObserver
import app.util.scheduler.AppSchedulerProvider
import java.util.Date
import java.util.Timer
import java.util.concurrent.TimeUnit

class NotificationPoller private constructor() {

    private var pollLimit = 20
    private var minPollDelayMillis: Long = 0
    private var pollCooldownMillis: Long = 0
    private var lastPollTime: Date? = null
    private var timer = Timer()
    private val notificationStore: INotificationRepository

    init {

        this.notificationStore = NotificationRepositoryImpl()
        setMinPollDelay(5)
        setPollCooldown(2)
    }

    private fun poll(forced: Boolean) {
        val withinCooldown = isWithinCooldown
        // A fetch happens only when the count is zero or less, so a positive count stops polling
        // until the count returns to zero, for example through clearNotificationCount.
        val shouldPoll = !withinCooldown && isLoggedIn && notificationCount <= 0

        logMessage(buildPollReason(forced, shouldPoll))
        if (shouldPoll) {
            fetchNotifications()
        } else {
            if (withinCooldown) {
                // Inside the cooldown the current count is re-posted, so subscribers still receive
                // an event.
                setNotificationCount(notificationCount)
            }
        }
    }

    private fun fetchNotifications() {
        // The time is recorded before the request, so the cooldown runs from the attempt even if
        // the fetch fails.
        lastPollTime = Date()

        val result = this.notificationStore.getUnreadCount()

        result
            .subscribeOn(AppSchedulerProvider.getInstance().io())
            .observeOn(AppSchedulerProvider.getInstance().mainThread())
            .subscribe(PollTask())
    }

    private fun buildPollReason(forced: Boolean, shouldPoll: Boolean): String {
        val types = if (forced) "Forced" else "Timer"
        val result = if (!shouldPoll)
            "Cancelled Poll to close to last poll so not checking"
        else
            ""
        return String.format(
            "Notification Polling... - Reason =%s,Result=%s",
            types,
            result
        )
    }

    private val isWithinCooldown: Boolean
        get() {
            if (lastPollTime == null)
                return false

            val millis = Date().time
            val diff = millis - lastPollTime!!.time
            // With the 2-minute cooldown of 120000 ms, a poll 90000 ms after the last one gives
            // true and is skipped.
            return diff < pollCooldownMillis
        }

    fun forcePoll() {
        poll(true)
    }

    fun clearNotificationCount() {
        setNotificationCount(0)
    }

    val isLoggedIn: Boolean
        get() = AppSessionObserver.getInstance().eventTracker.isLoggedIn()

    fun logMessage(message: String?) {
        // The message is only null-checked; nothing is written out.
        message!!
    }

    fun setMinPollDelay(mins: Int) {
        this.minPollDelayMillis = TimeUnit.MINUTES.toMillis(mins.toLong())
    }

    fun setNotificationCount(count: Int) {
        notificationCount = count
        // Every call posts an event, even when the count is unchanged.
        org.greenrobot.eventbus.EventBus.getDefault().post(NotificationCountChanged(notificationCount))
    }

    fun setPollCooldown(mins: Int) {
        pollCooldownMillis = TimeUnit.MINUTES.toMillis(mins.toLong())
    }

    private inner class PollTask : BaseObserver() {

        override fun onPostComplete() {
            if (result != null) {
                logMessage("Polled for notification - " + result)
                setNotificationCount(result as Int)
            }

        }

        /**
         * Errors are dropped: the count stays as it was and nothing is posted.
         */
        override fun onError(e: Throwable) {

        }
    }

    companion object {

        private var notificationCount = 0
        private var notificationChannel = "P24Notifications"

        private val instanceLazy: Lazy<NotificationPoller> = lazy { NotificationPoller() }

        /**
         * The lazy builds the poller only once, on the first call.
         */
        @Synchronized
        fun getInstance(): NotificationPoller =
            instanceLazy.value

    }
}

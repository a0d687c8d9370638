/*
 * Schedules a repeating, inexact broadcast to UpdateMatrixAlarmReceiver every nextUpdate hours,
 * unless one is already registered. isAlarmSet looks for an existing matching PendingIntent
 * without creating one, and setMatrixUpdateAlarm calls it first so a second schedule is never
 * added.
 */
package com.solrarel.clm.clm_android_ninja_base.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.text.format.DateUtils
import com.solrarel.clm.clm_android_ninja_base.utils.Logger

object NinjaAlarmsManager {
    @JvmStatic
    fun setMatrixUpdateAlarm(context: Context?, nextUpdate: Int) {
        // A null context takes this branch too and is logged as if the alarm existed. Once an
        // alarm is set, later calls with a different nextUpdate leave its interval unchanged.
        if (context == null || isAlarmSet(context)) {
            Logger.d(
                "NinjaAlarmsManager",
                "Not setting alarm to update matrix, since it exists"
            )
        } else {
            Logger.d(
                "NinjaAlarmsManager", "Setting alarm to update matrix at the next: " +
                        nextUpdate + " hours"
            )
            // The Int is multiplied by a Long, so the result is a Long. For example, nextUpdate 6
            // gives 6 × 3,600,000 = 21,600,000 ms.
            val INTERVAL = nextUpdate * DateUtils.HOUR_IN_MILLIS
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val receiverIntent = Intent(context, UpdateMatrixAlarmReceiver::class.java)
            // Request code, intent and mutability must match those built in isAlarmSet, or the
            // check misses this alarm.
            val alarmIntent = PendingIntent.getBroadcast(context, 0, receiverIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
            // ELAPSED_REALTIME does not wake the device. The first delivery comes about one
            // interval from now, then it repeats, and the system may shift the times.
            am.setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + INTERVAL,
                INTERVAL,
                alarmIntent
            )
        }
    }

    /**
     * Checks whether the matrix update broadcast is already registered.
     */
    fun isAlarmSet(context: Context?): Boolean {
        // FLAG_NO_CREATE makes getBroadcast return null when there is no match. FLAG_IMMUTABLE on
        // S and later mirrors the flags used when the alarm is set.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_NO_CREATE
        return PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, UpdateMatrixAlarmReceiver::class.java),
            flags
        ) != null
    }
}

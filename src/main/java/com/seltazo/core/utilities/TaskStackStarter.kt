/*
 * Starts an intent on top of its parent activity chain as one fresh task, and the intent must not
 * be null.
 */
package com.seltazo.core.utilities

import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

object TaskStackStarter {
    @JvmStatic
    fun startIntentWithBackStack(context: Context, intent: Intent?, title: String?) {
        val resultIntents = TaskStackBuilder.create(context)
            .addNextIntentWithParentStack(intent!!)
            .getIntents()

        // Setting flags on the root intent replaces its flags and clears any existing task first.
        resultIntents[0].flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK

        ContextCompat.startActivities(context, resultIntents, null)
    }
}

/*
 * Acts as a pass-through entry point: onCreate copies the launch intent's action, data URI and
 * referrer into fields, and onResume hands them with the extras to the navigator's deep-link
 * handler.
 */
package com.seltazo.view.impl

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.seltazo.core.utilities.NavigatorProvider
import java.util.Objects

class LauncherActivityStart : AppCompatActivity() {
    private var dataUri: Uri? = null
    private var action: String? = null
    private var referrer: Uri? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val intent = intent
        if (intent != null) {
            action = intent.action
            dataUri = intent.data
            referrer = intent.getParcelableExtra(Intent.EXTRA_REFERRER)
            dataUri?.let { Objects.toString(it) }
            referrer?.let { Objects.toString(it) }
        }

    }

    /**
     * finish() removes this activity right after the hand-off, so it never stays on screen or in
     * the back stack.
     */
    override fun onResume() {
        super.onResume()
        NavigatorProvider.getNavigator()
            .navigateToDeepLink(
                this,
                action,
                dataUri,
                referrer,
                intent.extras
            )
        finish()
    }
}

/*
 * Shows the listing report as a full-screen dialog, with the style set before the dialog exists.
 */
package com.seltazo.view.impl

import android.os.Bundle
import app.ids.StyleRes

class StyledDialogFragment : ListingReportFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, StyleRes.fullScreenDialog)
    }
}

/*
 * Shows the development report screen as a full-screen dialog, with the style set in onCreate
 * before the dialog is built.
 */
package com.seltazo.view.impl

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ids.StyleRes

class ReportDevelopmentDialogFragment : BaseReportDevelopmentFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes.fullScreenDialog)
    }
}

/*
 * Shows the contact form as a dialog fragment over this activity's layout, but not when the
 * activity is already finishing.
 */
package com.seltazo

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.seltazo.view.impl.result.ContactUsFragment
import xa.R

class ContactUsActivity : FragmentActivity() {

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        if (!isFinishing) {
            ContactUsFragment.newInstance().show(supportFragmentManager, "dialog")
        }
    }
}

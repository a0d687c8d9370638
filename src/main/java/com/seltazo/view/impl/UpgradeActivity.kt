/*
 * A blocking upgrade screen whose message comes from ExpiryChecker's expired application. When the
 * OS is unsupported it shows a fixed message and hides the upgrade button; otherwise it shows the
 * expired application's message or a default. The button's listener, which calls
 * AppNavigator2.openPlayStore, exists only between onResume and onPause.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ids.ResourceIds
import databinding.UpgradeBinding
import com.seltazo.core.utilities.AppNavigator2
import com.seltazo.core.utilities.ExpiryChecker

@SuppressLint("NonConstantResourceId")
class UpgradeActivity : BaseActivity<UpgradeBinding>() {

    private var allowBack = false

    override fun inflateBinding(inflater: LayoutInflater): UpgradeBinding {
        return UpgradeBinding.inflate(inflater)
    }

    /**
     * Back presses are ignored unless allowBack is true, and nothing in this class sets it.
     */
    override fun onBackPressed() {
        if (allowBack) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (ExpiryChecker.getInstance().expiredApplication != null) {
            val expiredApplication = ExpiryChecker.getInstance().expiredApplication
            if (expiredApplication != null && !expiredApplication.isOsSupported) {
                binding.message.text = getString(ResourceIds.upgradeOsNotSupported)
                binding.upgradeButton.visibility = View.GONE
                // Returning here keeps the unsupported-OS text from being overwritten below.
                return
            }
        }
        // A null expired application or a null message both fall back to the upgradeRequired
        // string.
        val message = ExpiryChecker.getInstance().expiredApplication?.message
            ?: getString(ResourceIds.upgradeRequired)
        binding.message.text = message
    }

    override fun onPause() {
        binding.upgradeButton.setOnClickListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.upgradeButton.setOnClickListener { onUpgradeClick(this, it) }
    }

    companion object {

        private fun onUpgradeClick(activity: UpgradeActivity, v: View) {
            AppNavigator2.openPlayStore(activity)
        }

    }

}

package com.seltazo.view.impl.result

/**
 * Taps on a development's plan cards and contact cards. It is a contact-bar listener, so the
 * development contact cards hand it to their base card as well.
 */
interface DevelopmentPlanListener : ListingContactBarListener {
    fun onDevelopmentPlanSelected(positionOnPage: String, message: String)
}

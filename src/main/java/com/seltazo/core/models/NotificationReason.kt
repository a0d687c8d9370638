/*
 * Integer codes 1 to 5 naming why a notification was raised, kept only in source because of SOURCE
 * retention.
 */
package com.seltazo.core.models

@Retention(AnnotationRetention.SOURCE)
annotation class NotificationReason {
    companion object {

        /** * New listing* */
        const val NewListing = 1

        /** * On Show* */
        const val OnShow = 2

        /** * Promotion* */
        const val Promotion = 3

        /** * Advert* */
        const val Advert = 4

        /** * Price reduced* */
        const val PriceReduced = 5
    }
}

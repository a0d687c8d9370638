/*
 * Integer codes distinguishing mobile, office and VoIP contact numbers.
 */
package com.seltazo.core.models

@Retention(AnnotationRetention.SOURCE)
annotation class ContactNumberType {
    companion object {
        const val MOBILE = 1
        const val OFFICE = 2
        const val VOIP = 3
    }
}

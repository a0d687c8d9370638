/*
 * Integer codes, one through three, for South Africa, Kenya and the Philippines.
 */
package com.seltazo.core.models

@Retention(AnnotationRetention.SOURCE)
annotation class CountryType {
    companion object {
        const val SouthAfrica = 1
        const val Kenya = 2
        const val Phillipines = 3
    }
}

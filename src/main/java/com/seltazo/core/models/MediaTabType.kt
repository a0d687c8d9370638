/*
 * Integer codes for the kinds of media tab; the value 5 is not assigned.
 */
package com.seltazo.core.models

/**
 * The media tab type constants.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MediaTabType {
    companion object {
    const val VirtualTour = 1

    const val Video = 2

        const val SlideShow = 3

        const val Map = 4

        const val Photos = 6

        const val FloorPlans = 7
    }
}

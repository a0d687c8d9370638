/*
 * Wraps one MediaTabType code and maps it to the matching drawable id and string resource id for
 * drawing a tab. Both mappings cover the same six codes, and equality and hashing depend on the
 * code alone.
 */
package com.seltazo.core.models

import com.seltazo.core.exceptions.NotSupportedException
import ids.DrawableIds
import app.ids.ResourceIds

/**
 * A class that represents the construct of a MediaTab.
 */
class MediaTab(val mediaTabType: Int) {

    @MediaTabType
    val type: Int
        get() {
            // Returns the constructor code unchanged; the annotation marks it as a MediaTabType
            // value.
            return mediaTabType
        }

    val iconId:Int
        @Throws(NotSupportedException::class)
        get() {
            // Any code outside the six handled types, such as 5, throws NotSupportedException
            // rather than returning a default icon.
            return when (mediaTabType) {
                MediaTabType.Map -> DrawableIds.MediaTabIcon_Map
                MediaTabType.Photos -> DrawableIds.MediaTabIcon_Photos
                MediaTabType.SlideShow -> DrawableIds.MediaTabIcon_Slideshow
                MediaTabType.Video -> DrawableIds.MediaTabIcon_Video
                MediaTabType.VirtualTour -> DrawableIds.MediaTabIcon_Tour
                MediaTabType.FloorPlans -> DrawableIds.MediaTabIcon_FloorPlans
                else -> throw NotSupportedException("{mMediaTabType} not supported - MediaTab.getIconId")
            }
        }

    val tabStringId:Int
        @Throws(NotSupportedException::class)
        get() {
            // This uses the same six cases as iconId, so any code that has an icon also has a
            // label.
            return when (mediaTabType) {
                MediaTabType.Map -> ResourceIds.MediaTab_Map
                MediaTabType.Photos -> ResourceIds.MediaTab_Photos
                MediaTabType.SlideShow -> ResourceIds.MediaTab_Slideshow
                MediaTabType.Video -> ResourceIds.MediaTab_Video
                MediaTabType.VirtualTour -> ResourceIds.MediaTab_Tour
                MediaTabType.FloorPlans -> ResourceIds.MediaTab_FloorPlans
                else -> {
                    throw NotSupportedException("{mMediaTabType} not supported - MediaTab.getTabStringId")
                }
            }
        }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is MediaTab)
            return false

        // Only the type codes are compared, so two instances built from the same code are equal.
        return this.type == other.type
    }

    override fun hashCode(): Int {
        // Using the code itself as the hash keeps hashCode consistent with equals.
        return type
    }
}

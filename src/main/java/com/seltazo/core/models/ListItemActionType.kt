package com.seltazo.core.models

import androidx.annotation.IntDef

/**
 * A set representing the actions that can be performed on items in a ListItem.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
        ListItemActionType.ADDED,
        ListItemActionType.REMOVED
)
/**
 * Only 1 and 2 are members. A zero-initialised Int is not a valid value.
 */
annotation class ListItemActionType {
    companion object {
        const val ADDED = 1
        const val REMOVED = 2
    }
}

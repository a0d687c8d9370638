/*
 * Bottom navigation tab item that shows a small oval badge while highlighted. The highlight is
 * remembered by title in a companion set shared by all instances, so a newly created item whose
 * title is already in the set starts highlighted and shows its badge.
 */
package ui.notification

import androidx.collection.ArraySet
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.ShapeBadgeItem
import app.ids.ColorRes
import com.seltazo.App
import com.seltazo.core.utilities.NotificationPoller

class NotificationTabItem(
    labelResource: Int, private val title: String
) : BottomNavigationItem(labelResource, title) {

    private var highlighted = false
    private val badge: ShapeBadgeItem = ShapeBadgeItem().apply {
        setShape(ShapeBadgeItem.SHAPE_OVAL)
        setSizeInDp(App.getInstance(), 8, 8)
        setShapeColorResource(ColorRes.notificationBadge)
        setHideOnSelect(false)
        hide()
    }

    companion object {
        /**
         * Shared by every instance, so items with equal titles share highlight state.
         */
        private val notifiedTitles = ArraySet<String>()
    }

    init {
        setHighlighted(notifiedTitles.contains(title))
    }

    fun setHighlighted(newValue: Boolean) {
        // Only actual changes reach updateBadge, so repeating the same value does nothing.
        if (highlighted != newValue) {
            if(newValue) NotificationPoller.getInstance().logMessage("Notification Button should be red.")
            highlighted = newValue
            updateBadge()
        }
    }

    private fun updateBadge() {
        if (highlighted) {
            notifiedTitles.add(title)
            setBadgeItem(badge)
            badge.setShapeColorResource(ColorRes.notificationBadge)
            badge.show()
        } else {
            notifiedTitles.remove(title)
            badge.setShapeColorResource(ColorRes.notificationBadge)
            badge.hide()
        }
    }
}

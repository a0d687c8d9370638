package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIdsGamma
import app.viewmodels.NotificationsViewModel
import com.seltazo.core.adapters.viewHolders.NotificationListingTileView
import com.seltazo.core.adapters.viewHolders.NotificationListingViewHolder
import com.seltazo.core.models.homeFeed.NotificationSearchResult
import com.seltazo.view.impl.PhoneAlertsFragment

/**
 * Also serves as AlertsCallback, passing refresh requests on to the fragment.
 */
class NotificationsAdapter(private val fragment: PhoneAlertsFragment,
                           private val viewModel: NotificationsViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>(), AlertsCallback {

    /** Returns the loaded notifications, if any. */
    var notifications: MutableList<NotificationSearchResult?>? = ArrayList()
        private set

    // Tracks which item IDs have already been added, to prevent duplicates when
    // notifications are fetched multiple times without clearing existing data.
    private val seenIds = ArraySet<Any?>()


    /** Returns `true` if any loaded notifications exist. */
    fun hasNotifications(): Boolean {
        val notifications = this.notifications
        return !(notifications == null || notifications.isEmpty())
    }

    fun release() {
    }

    // region Recycler View
    override fun getItemCount(): Int {
        return if (notifications != null) notifications!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val tileView = LayoutInflater.from(parent.context)
            .inflate(ResourceIdsGamma.notificationListingTile, parent, false) as NotificationListingTileView

        // Holders take the lifecycle owner, page state and criteria from the fragment when created, not
        // the viewModel passed to this adapter.
        return NotificationListingViewHolder(tileView, fragment.lifecycleOwner, fragment.pageState, fragment.searchCriteria)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val notification = if (notifications != null) notifications!![position] else null
        if (notification != null) {
            (viewHolder as NotificationListingViewHolder).bind(notification)
        }
    }

    /**
     * Adds new notifications to the set. Items whose IDs were already added
     * are skipped.
     *
     * @param newNotifications New notifications to add.
     */
    fun addNotifications(newNotifications: MutableList<NotificationSearchResult?>) {
        // Size is read before adding so the inserted range starts at the old end: 10 rows plus 3
        // new gives notifyItemRangeInserted(10, 3).
        val oldSize = if (notifications != null) notifications!!.size else 0
        val filteredNotifications: MutableList<NotificationSearchResult?> = filterNew(newNotifications)
        if (!filteredNotifications.isEmpty()) {
            notifications?.addAll(filteredNotifications)
            notifyItemRangeInserted(oldSize, filteredNotifications.size)
        }
    }

    private fun filterNew(
        newNotifications: MutableList<NotificationSearchResult?>,
    ): MutableList<NotificationSearchResult?> {
        val deduped: MutableList<NotificationSearchResult?> = ArrayList<NotificationSearchResult?>()
        for (item in newNotifications) {
            // ArraySet.add returns false for an id already present, so repeats within one batch
            // are dropped too; a null item throws NullPointerException.
            if (seenIds.add(item!!.id)) {
                deduped.add(item)
            }
        }

        return deduped
    }

    /**
     * Leaves loaded notifications in place; ids already shown can be added again afterwards.
     */
    fun clearSeenIds() {
        seenIds.clear()
    }


    /**
     * Asks the fragment to load the next page if needed.
     */
    override fun refreshAlerts() {
        fragment.loadNextPageIfNeeded()
    }

    companion object
}

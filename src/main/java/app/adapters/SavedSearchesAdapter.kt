/*
 * Lists saved searches in a RecyclerView, with an optional prompt row at the top that asks the
 * user to enable notifications. The prompt is a SavedSearchPushNotification kept in the same list.
 * It is added only to an empty list, only when the flag is set and the system reports
 * notifications disabled. getItemViewType returns 1 for the prompt and 0 for real searches, and
 * the create and bind methods switch on that code. addSearches appends and re-sorts by date, while
 * replaceSearches rebuilds the list without sorting.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonRowBinding
import app.ui.binding.SavedSearchTileBinding
import com.seltazo.core.adapters.viewHolders.ListingActionViewHolder
import com.seltazo.core.adapters.viewHolders.SavedSearchViewHolder
import com.seltazo.core.models.ISavedSearch
import com.seltazo.core.models.SavedSearchPushNotification
import java.lang.ref.WeakReference

class SavedSearchesAdapter(owner: LifecycleOwner, private val context: Context,
                           private val showNotificationTile: Boolean) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var savedSearches = ArrayList<ISavedSearch>()
    private val ownerRef = WeakReference<LifecycleOwner>(owner)

    /**
     * Later dates sort first. Entries with a null date sort before dated ones.
     */
    private fun compareSearchDates(ss1: ISavedSearch, ss2: ISavedSearch): Int {
        if (ss1.searchDate == null && ss2.searchDate != null) {
            return -1
        }
        if (ss1.searchDate != null && ss2.searchDate == null) {
            return 1
        }
        // Equal dates and two null dates fall through to 0. sortWith is stable, so such entries
        // keep their insertion order.
        if (ss1.searchDate != null && ss2.searchDate != null && ss1.searchDate!!.compareTo(ss2.searchDate) > 0) {
            return -1
        }
        if (ss1.searchDate != null && ss2.searchDate != null && ss1.searchDate!!.compareTo(ss2.searchDate) < 0) {
            return 1
        }
        return 0
    }

    // Adds a prompt tile at the top when notifications are disabled
    private fun ensurePushNotificationTile(){
        // The empty-list check is what places the tile at index 0, so this must run before any
        // searches are added.
        if(savedSearches.size == 0 && showNotificationTile){
            val pushNotificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            if(!pushNotificationEnabled){
                val savedSearchPushNotification = SavedSearchPushNotification()
                savedSearches.add(savedSearchPushNotification)
            }
        }
    }

    /**
     * Runs after savedSearches is initialised, because property initialisers and init blocks run
     * in declaration order.
     */
    init {
        ensurePushNotificationTile()
    }

    fun addSearches(savedSearches: List<ISavedSearch>) {
        this.savedSearches.addAll(savedSearches)
        // The sort covers every entry, the prompt tile included, so the tile's place follows its
        // own searchDate.
        this.savedSearches.sortWith(Comparator { ss1, ss2 ->
            compareSearchDates(ss1, ss2)
        })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return savedSearches.size
    }

    override fun getItemViewType(position: Int): Int {
        val savedSearch = savedSearches[position]
        if(savedSearch is SavedSearchPushNotification){
            return 1
        }
        return 0
    }

    fun replaceSearches(savedSearches: List<ISavedSearch>) {
        // Clearing first lets ensurePushNotificationTile see an empty list; the new searches then
        // keep the order they were given in.
        this.savedSearches.clear()
        ensurePushNotificationTile()
        this.savedSearches.addAll(savedSearches)
        notifyDataSetChanged()
    }

    fun removeSearchById(id: Int) {
        var position: Int? = null
        // If several entries share the id, only the last one found is removed.
        for (i in 0 until savedSearches.size) {
            if (savedSearches[i].id == id) {
                position = i
            }
        }
        if (position != null) {
            savedSearches.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == 1) {
            val holder = viewHolder as ListingActionViewHolder
            holder.bindClickListener(context)
        } else {
            val holder = viewHolder as SavedSearchViewHolder
            holder.bindSavedSearch(savedSearches[position], context)
            // The owner is held weakly, so it is set only while it is still reachable.
            val owner = ownerRef.get()
            if (owner != null) {
                holder.setLifecycleOwner(owner)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Code 1 is the prompt tile, matching getItemViewType.
        if(viewType == 1){
            val buttonBinding = ButtonRowBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
            return ListingActionViewHolder(buttonBinding)
        }
        val binding = SavedSearchTileBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return SavedSearchViewHolder(binding)
    }
}

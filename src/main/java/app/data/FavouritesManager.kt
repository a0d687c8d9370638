/*
 * Keeps an in-memory set of favourite listing numbers and mirrors each change to a repository.
 * Every change is announced as a FavouriteState event on the default EventBus. The set is a
 * companion field shared by all instances, and it is first loaded when an instance is constructed,
 * so the non-null assertions on it need an instance to exist, for example through instance. A
 * separate group id and group set are filled by addListingsToGroup and reset by reloadListings.
 * addListings changes the set only later, when the repository emits.
 */
package app.data

import androidx.collection.ArraySet
import app.account2.FavouritesRepository
import app.account2.FavouritesRepositoryImpl
import app.events.FavouriteState
import app.observers.BaseObserver
import app.page.SavedListings
import com.seltazo.core.models.AddFavouriteResult
import com.seltazo.core.utilities.CollectionUtils
import org.greenrobot.eventbus.EventBus

class FavouritesManager constructor(private val repository: FavouritesRepository = FavouritesRepositoryImpl()) : SavedListings {

    private var groupId: Int? = null
    private var groupSet: ArraySet<String>? = null

    init {
        initFavourites()
    }

    /**
     * Returns a copy, so callers cannot change the group set; it returns null until a group has
     * been added.
     */
    override fun getSavedListings(): java.util.ArrayList<String>? {
        if (groupSet == null) return null
        return java.util.ArrayList(groupSet!!)
    }

    override fun containsListing(listingNumber: String?): Boolean {
        return favourites!!.contains(listingNumber)
    }

    /**
     * With an account id and a non-empty list, only the list entries are removed locally, and
     * listingNumber itself is not. The event always names listingNumber alone.
     */
    override fun removeListings(listingNumber: String, listingNumbers: java.util.ArrayList<String>?, accountId: Int?) {
        if (accountId != null && !listingNumbers.isNullOrEmpty()) {
            for (i in listingNumbers) {
                favourites!!.remove(i)
                favourites!!.remove(i.removePrefix("P24-")) // a saved group's numbers come as stored, with "P24-"
            }

        } else {
            favourites!!.remove(listingNumber)
        }

        repository.deleteFavourites(listingNumber, listingNumbers, accountId)
        EventBus.getDefault().post(FavouriteState(listingNumber, null, false))
    }

    /**
     * Empties the shared set in place, so references already handed out by getSelectedIds also
     * become empty.
     */
    override fun clearListings() {
        clearCache()
        repository.clearFavourites()
    }

    override fun addListings(listingNumber: String, listingNumbers: ArrayList<String>?, accountId: Int?) {
        // The local set changes only once the repository emits; on Added the entry is stored as
        // the plain listing number.
        repository.addFavourite(listingNumber, listingNumbers, accountId)
                .doOnNext { result ->
                    publishResult(listingNumber, result)
                }.subscribe(BaseObserver())
    }

    /**
     * After clearListings has emptied the set, the next call here reloads it from the repository.
     */
    override fun getSelectedIds(): ArraySet<String>? {
        if (CollectionUtils.isNullOrEmpty(favourites)) {
            initFavourites()
        }
        return favourites
    }

    override fun addListingsToGroup(listingNumbers: java.util.ArrayList<String>?, groupId: Int?) {
        // Calls with a group id of 0 or less, or with a missing or empty list, change nothing.
        // Numbers from later calls merge into the existing set, while groupId keeps only the
        // latest value.
        if (groupId != null && groupId > 0 && listingNumbers != null && listingNumbers.size > 0) {
            this.groupId = groupId
            if (groupSet == null) {
                groupSet = ArraySet()
            }
            for (listingNumber in listingNumbers) {
                groupSet!!.add(listingNumber)
            }
        }
    }

    override fun getGroupId(): Int? {
        return groupId
    }

    /**
     * Same branching as removeListings, but numbers are added unchanged, with no prefix handling.
     */
    override fun updateListings(listingNumber: String, listingNumbers: java.util.ArrayList<String>?, accountId: Int?) {
        if (accountId != null && !listingNumbers.isNullOrEmpty()) {
            for (i in listingNumbers) {
                favourites!!.add(i)
            }

        } else {
            favourites!!.add(listingNumber)
        }

        repository.saveFavourites(listingNumber, listingNumbers, accountId)
        EventBus.getDefault().post(FavouriteState(listingNumber, null, true))
    }

    /**
     * Resets only the group state; the favourites set is left untouched.
     */
    override fun reloadListings() {
        groupId = null
        groupSet = null
    }

    /**
     * Returns true as soon as any one number is saved; for example, ["1", "2"] with only "2" saved
     * gives true. An empty list gives false.
     */
    override fun hasAllListings(listingNumbers: java.util.ArrayList<String>): Boolean {
        listingNumbers.forEach { value ->
            if (favourites != null && favourites!!.contains(value)) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the shared set with a new object built from the repository, called with 3000 and
     * false; sets handed out earlier keep their old contents.
     */
    private fun initFavourites() {
        favourites = ArraySet(repository.getFavourites(3000, false))
    }

    companion object {

        private val lazyInstance: Lazy<SavedListings> = lazy { createInstance() }
        /**
         * Lives in the companion object, so every instance and publishResult read and write the
         * same set; it can only be set from this class.
         */
        var favourites: ArraySet<String>? = null
            private set

        @get:JvmName("instance")
        val instance: SavedListings
            @Synchronized get() = lazyInstance.value

        // Callers reach it in the call form too.
        fun getInstance(): SavedListings = instance

        private fun createInstance(): FavouritesManager {
            return FavouritesManager()
        }

        fun clearCache() {
            favourites?.clear()
        }

        /**
         * Added stores the plain number and posts true. Any other result leaves the set unchanged
         * and posts false together with that result.
         */
        private fun publishResult(listingNumber: String, result: AddFavouriteResult) {
            when (result) {
                AddFavouriteResult.Added -> {
                    favourites!!.add(listingNumber)
                    EventBus.getDefault().post(FavouriteState(listingNumber, null, true, null))
                }
                else -> EventBus.getDefault().post(FavouriteState(listingNumber, null, false, result))
            }
        }
    }

}

/*
 * Reconciles the favourites in the local store with the server's copy fetched through the property
 * API. sync() reads the stored favourites and resets the per-run caches. When the fetch emits, it
 * indexes the server favourites by listing number and by id, then deletes, creates, removes or
 * re-keys each stored favourite against those indexes. Finally it stores locally any server
 * favourite that no stored entry matched. Server saves and deletes block inside the map step, and
 * each local add or removal is recorded as true or false against its listing number.
 */
package favourites

import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.collection.SparseArrayCompat
import androidx.core.util.Pair
import app.localstore.DalService
import app.network.PropertyApi
import app.page.AnalyticsTracker
import app.session.UserSession
import com.seltazo.core.models.SyncFavouritesResult
import com.seltazo.core.models.UserFavouriteSummary
import com.seltazo.core.models.analytics.GoogleAnalyticsModel
import com.seltazo.core.models.analytics.GoogleAnalyticsV4
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.models.authentication.UserCredentials
import io.reactivex.Observable
import scheduling.SchedulerProvider

internal class FavouritesSynchronizer(
        private val dalService: DalService,
        private val mCredentialManager: UserSession,
        private val mSearchServiceManager: PropertyApi,
        private val analyticsLogger: AnalyticsTracker
) {

    /**
     * Server favourites keyed by listing number; null until initState() runs, so every helper
     * assumes sync() has started.
     */
    private var listingCache: ArrayMap<String, UserFavouriteSummary>? = null

    private var idCache: SparseArrayCompat<UserFavouriteSummary>? = null

    private var seenListings: ArraySet<String>? = null

    private var credentials: UserCredentials? = null

    /**
     * Listing numbers added (true) or removed (false) locally during this run, returned as the
     * sync result.
     */
    private var changedFavourites: MutableList<Pair<String, Boolean>>? = null

    /**
     * Stored favourites are read before the caches are reset, and the caches fill only when the
     * fetch emits, so all reconciliation happens inside the map.
     */
    fun sync(): Observable<SyncFavouritesResult> {
        credentials = mCredentialManager.credentials
        val storedFavourites = dalService.allFavourites

        return initState().map { analyticsResponse ->
            applyRemoteResult(storedFavourites, analyticsResponse as ResponseWithGoogleAnalytics<List<UserFavouriteSummary>>)
        }
    }

    private fun applyRemoteResult(storedFavourites: List<UserFavouriteSummary>, analyticsResponse: ResponseWithGoogleAnalytics<List<UserFavouriteSummary>>): SyncFavouritesResult {
        // Every server favourite needs a non-null id, or this throws.
        analyticsResponse.value!!.forEach {
            listingCache!!.put(it.listingNumber, it)
            idCache!!.put(it.id!!, it)
        }

        applyAll(storedFavourites)
        // Must follow applyAll, which fills seenListings and drops server-deleted entries from
        // listingCache so they are not stored again.
        addUnseen()

        return SyncFavouritesResult().apply {
            this.favouritesUpdatedLocally = changedFavourites
        }
    }

    private fun applyAll(storedFavourites: List<UserFavouriteSummary>) {
        storedFavourites.forEach { this.applyUpdate(it) }
    }

    private fun addUnseen() {
        for (favourite in listingCache!!.values) {
            if (!seenListings!!.contains(favourite.listingNumber)) {
                storeNew(favourite)
            }
        }
    }

    private fun applyUpdate(favourite: UserFavouriteSummary) {
        seenListings!!.add(favourite.listingNumber)
        // Order matters: a delete mark wins even when the id is unknown on the server, and a
        // grouped favourite without an id that is not the group primary is left untouched.
        when {
            // Favourite was deleted locally
            favourite.isMarkedForDelete() -> applyFavourite(favourite)
            // Remove an id that is no longer known in server cache
            favourite.hasId() && idCache!!.get(favourite.id!!) == null -> removeFavourite(favourite)
            // Favourite without id was created locally
            !favourite.hasId() -> if (isTopLevel(favourite)) createNew(favourite)
            else -> keepNewerId(favourite)
        }
    }

    /**
     * For example, local id 5 and server id 7 for the same listing store the favourite again with
     * id 7; this change is not added to changedFavourites.
     */
    private fun keepNewerId(newFavourite: UserFavouriteSummary) {
        if (listingCache!!.containsKey(newFavourite.listingNumber)) {
            val previousFav = listingCache!![newFavourite.listingNumber]

            // If the server copy has a higher id, set it and store
            if (previousFav != null && previousFav.hasId() && newFavourite.hasId() && previousFav.id!! > newFavourite.id!!) {
                newFavourite.id = previousFav.id
                dalService.addFavourite(newFavourite)
            }
        }
    }

    // Apply a locally stored favourite that is marked for delete
    private fun applyFavourite(favToApply: UserFavouriteSummary) {

        // A server copy with another id counts as unknown, so only the local row is dropped and
        // addUnseen later stores the server copy.
        val cachedFavourite = listingCache!![favToApply.listingNumber]
        // Is the same favourite (by id) known in the cloud?
        if (cachedFavourite == null || cachedFavourite.id != favToApply.id) {
            // Remove the favourite as it is not known in the cloud
            removeFavourite(favToApply)
        } else {
            // Delete it in the cloud as well
            syncFavourite(cachedFavourite)
        }
    }

    // Create a new favourite in the cloud that was created locally
    private fun createNew(favToCreate: UserFavouriteSummary) {

        // Reuses the server id when the listing already exists there; either path records the
        // listing as added.
        val cachedListing = listingCache!![favToCreate.listingNumber]
        if (cachedListing != null && cachedListing.hasId()) {
            favToCreate.id = cachedListing.id
            dalService.addFavourite(favToCreate)
        } else {
            fetchAndStore(favToCreate)
        }

        changedFavourites!!.add(Pair(favToCreate.listingNumber, true))
    }

    private fun fetchAndStore(favToCreate: UserFavouriteSummary) {
        // Blocks until the save emits, throwing if it completes empty; each favourite in the
        // response is stored locally.
        mSearchServiceManager.saveFavourite(favToCreate)
                .subscribeOn(SchedulerProvider.background())
                .blockingFirst().apply {
            analyticsLogger.trackEvent(this as ResponseWithGoogleAnalytics<List<UserFavouriteSummary>>, null, null)
            this.value?.forEach { dalService.addFavourite(it) }
        }
    }

    private fun storeNew(favToCreate: UserFavouriteSummary) {
        dalService.addFavourite(favToCreate)
        changedFavourites!!.add(Pair(favToCreate.listingNumber, true))
    }

    // Delete a favourite in the cloud, then remove it (or its whole group) locally
    private fun syncFavourite(favouriteToSync: UserFavouriteSummary) {
        // Non-top-level favourites are neither deleted on the server nor removed locally; an empty
        // delete response falls back to a blank GoogleAnalyticsV4.
        if (isTopLevel(favouriteToSync)) {
            mSearchServiceManager.deleteFavourite(favouriteToSync)
                    .subscribeOn(SchedulerProvider.background())
                    .blockingFirst(GoogleAnalyticsV4()).run {
                analyticsLogger.trackEvent(GoogleAnalyticsModel(this as GoogleAnalyticsV4), null, null)
                if (favouriteToSync.isGroupPrimary) {
                    // Deleting a group primary removes every member of its group that the local
                    // store returns.
                    val children = dalService.getFavouritesByGroup(favouriteToSync.groupId!!)
                    children.forEach { this@FavouritesSynchronizer.removeCached(it) }
                } else {
                    removeCached(favouriteToSync)
                }
            }
        }
    }

    private fun removeFavourite(favToRemove: UserFavouriteSummary) {
        // Unmarking the listing lets addUnseen store the server copy still in listingCache, e.g.
        // local id 3 missing from idCache while the server lists that listing under id 9.
        seenListings!!.remove(favToRemove.listingNumber)
        dalService.removeFavourite(favToRemove)
        changedFavourites!!.add(Pair(favToRemove.listingNumber, false))
    }

    private fun removeCached(favouriteToSync: UserFavouriteSummary) {
        // Clearing both caches stops addUnseen from re-storing a favourite just deleted on the
        // server; the id must be non-null.
        listingCache!!.apply { if (this.containsKey(favouriteToSync.listingNumber)) remove(favouriteToSync.listingNumber) }
        idCache!!.apply { if (this.get(favouriteToSync.id!!) != null) remove(favouriteToSync.id!!) }
        removeFavourite(favouriteToSync)
    }

    private fun initState(): Observable<Any> {
        listingCache = ArrayMap()
        idCache = SparseArrayCompat()
        seenListings = ArraySet()
        changedFavourites = ArrayList<Pair<String, Boolean>>()
        return mSearchServiceManager.fetchSavedSearches()
    }

    private fun isTopLevel(summary: UserFavouriteSummary): Boolean {
        // Only ungrouped favourites and group primaries are created or deleted on the server.
        return summary.groupId == null || summary.isGroupPrimary
    }
}

package app.account2

import io.reactivex.Observable

/**
 * The sync ServiceWorker runs: subscribing reconciles the stored favourites with the account's.
 */
interface FavouritesSyncRepository {
    val favourites: Observable<*>
}

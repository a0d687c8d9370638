/*
 * Wraps one ListingRepository behind a lazily created singleton and exposes two listing fetches as
 * Observables of ResponseWithGoogleAnalytics. Each method only picks and forwards arguments to the
 * repository and casts the stream it returns, so subscribing, threading and error handling stay
 * with the caller.
 */
package app.analytics

import app.account2.ListingRepository
import app.account2.SearchRepository
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import io.reactivex.Observable

class ListingSearchTracker private constructor() {

    private val repository: SearchRepository = ListingRepository()

    fun fetchListingByNumber(number: String?, filter: Int?, mode: Int):
            Observable<ResponseWithGoogleAnalytics<*>> {
        // number must not be null, because the !! throws NullPointerException before the
        // repository is called.
        return repository.fetchByNumber(number!!, filter, mode) as Observable<ResponseWithGoogleAnalytics<*>>
    }

    fun fetchListingWithAnalytics(searchViewType: Int, listingNumber: String,
                                  metaTag: String?, title: String?, defaultQuery: String?, columnProvenance: Int?,
                                  isById: Boolean, params: Int, filterModePrice: Int,
                                  googleAnalyticsParameters: Map<String, String?>, screen: Screen):
            Observable<ResponseWithGoogleAnalytics<*>> {
        // When isById is true, listingNumber must parse as an Int ("42" works, "A42" throws
        // NumberFormatException) and columnProvenance is passed as is. The other branch passes the
        // string and turns a null columnProvenance into 0.
        return (if (isById) {
            repository.fetchListingById(
                listingNumber.toInt(), searchViewType, filterModePrice, columnProvenance
            )
        } else repository.fetchListing(listingNumber, searchViewType, "", metaTag, title, defaultQuery,
            columnProvenance ?: 0, params)) as Observable<ResponseWithGoogleAnalytics<*>>
    }

    companion object {
        private val TAG = ListingSearchTracker::class.java.simpleName

        @get:Synchronized
        @get:JvmName("instance")
        val instance: ListingSearchTracker by lazy { ListingSearchTracker() }

        // Callers reach it in the call form too.
        fun getInstance(): ListingSearchTracker = instance
    }
}

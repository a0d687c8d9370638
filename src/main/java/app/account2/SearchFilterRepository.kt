package app.account2

import app.network.PropertyApi
import com.seltazo.core.restservice.PropertyRestService
import io.reactivex.Observable

/**
 * The search filter options (property types, price and size ranges) the server hands out with the
 * initialization data.
 */
interface SearchFilterRepository {
    fun loadFilters(): Observable<*>
}

class DefaultSearchFilterRepository(private val mRestServiceManager: PropertyApi = PropertyRestService()) : SearchFilterRepository {
    override fun loadFilters(): Observable<*> = mRestServiceManager.fetchDefaults()
}

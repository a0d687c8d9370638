package app.account2

import app.analytics.EventTrackerGroup
import app.localstore.DalService
import app.localstore.LocalDataSource
import app.network.PropertyApi
import app.observers.BaseObserver
import app.session.CredentialsManagerImpl
import app.session.UserSession
import app.util.scheduler.AppSchedulerProvider
import com.seltazo.core.models.AddFavouriteResult
import com.seltazo.core.models.UserFavouriteSummary
import com.seltazo.core.restservice.PropertyRestService
import favourites.FavouritesSynchronizer
import io.reactivex.Observable
import java.util.Date

/**
 * Changes are stored on the device first: a new favourite has no id and a removed one is marked
 * for delete, and the next sync (FavouritesSynchronizer) sends both to the account. Signed in, an
 * added or removed favourite also goes to the account at once.
 */
class FavouritesRepositoryImpl(
    private val mRestServiceManager: PropertyApi = PropertyRestService(),
    private val dalService: DalService = LocalDataSource(),
    private val mCredentialsManager: UserSession = CredentialsManagerImpl()
) : FavouritesRepository, FavouritesSyncRepository {

    override val favourites: Observable<*>
        get() = FavouritesSynchronizer(dalService, mCredentialsManager, mRestServiceManager, EventTrackerGroup.instance).sync()

    override fun fetchFavourites(): Observable<*> = favourites

    /**
     * Pages are 1-based: the account's favourites when signed in, else the stored ones.
     */
    override fun getPage(page: Int, pageSize: Int): Observable<*> = mRestServiceManager.fetchRange(page, pageSize)

    override fun getFavourites(pageSize: Int): Observable<*> = getPage(1, pageSize)

    override fun getAllFavourites(): Observable<*> = mRestServiceManager.fetchAll()

    override fun getFavourites(pageSize: Int, includeOnlyFirstInGroup: Boolean): List<String> =
        dalService.getFavouriteListingNumbers(pageSize, includeOnlyFirstInGroup)

    override fun addFavourite(listingNumber: String, listingNumbers: ArrayList<String>?, groupId: Int?): Observable<AddFavouriteResult> =
        if (mCredentialsManager.isLoggedIn())
            // Signed in, the account answers (Added, Exists or InvalidListingNumber); an added one is
            // stored on the device too
            sendToAccount(listingNumber, groupId)
                .doOnNext { if (it == AddFavouriteResult.Added) storeFavourites(listingNumber, listingNumbers, groupId) }
                .observeOn(AppSchedulerProvider.getInstance().mainThread())
        else Observable.fromCallable {
            if (dalService.getFavourite(listingNumber) != null) AddFavouriteResult.Exists
            else {
                storeFavourites(listingNumber, listingNumbers, groupId)
                AddFavouriteResult.Added
            }
        }

    override fun saveFavourites(listingNumber: String, listingNumbers: ArrayList<String>?, groupId: Int?) {
        storeFavourites(listingNumber, listingNumbers, groupId)
        // Signed in, it goes to the account as well
        if (mCredentialsManager.isLoggedIn()) sendToAccount(listingNumber, groupId).subscribe(BaseObserver())
    }

    override fun deleteFavourites(listingNumber: String, listingNumbers: ArrayList<String>?, groupId: Int?) {
        for (number in numbersOf(listingNumber, listingNumbers, groupId)) {
            dalService.getFavourite(number)?.let {
                it.markForDelete()
                dalService.addFavourite(it)
            }
        }
        // Signed in, the account's favourite goes as well
        if (mCredentialsManager.isLoggedIn()) dalService.getFavourite(listingNumber)?.let {
            mRestServiceManager.deleteFavourite(it).subscribeOn(AppSchedulerProvider.getInstance().io()).subscribe(BaseObserver())
        }
    }

    /** POST users/favourites/{n} for the number as the device stores it, on the io scheduler. */
    @Suppress("UNCHECKED_CAST")
    private fun sendToAccount(listingNumber: String, groupId: Int?): Observable<AddFavouriteResult> =
        (mRestServiceManager.addFavourite(UserFavouriteSummary(null, if (listingNumber.startsWith("P24-")) listingNumber else "P24-$listingNumber", groupId, true, Date())) as Observable<AddFavouriteResult>)
            .subscribeOn(AppSchedulerProvider.getInstance().io())

    private fun storeFavourites(listingNumber: String, listingNumbers: ArrayList<String>?, groupId: Int?) {
        for (number in numbersOf(listingNumber, listingNumbers, groupId)) {
            dalService.addFavourite(UserFavouriteSummary(null, number, groupId, number == listingNumber, Date()))
        }
    }

    override fun clearFavourites() {
        dalService.clearFavourites()
    }

    // A group (groupId with listing numbers) is handled by its listing numbers, else listingNumber alone
    private fun numbersOf(listingNumber: String, listingNumbers: ArrayList<String>?, groupId: Int?): List<String> =
        if (groupId != null && !listingNumbers.isNullOrEmpty()) listingNumbers else listOf(listingNumber)
}

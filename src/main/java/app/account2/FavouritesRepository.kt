package app.account2

import com.seltazo.core.models.AddFavouriteResult
import io.reactivex.Observable

/**
 * Favourites kept on the device and synced with the user's account. A group is added or removed
 * through its listing numbers and groupId; without them only listingNumber is used.
 */
interface FavouritesRepository {
    fun fetchFavourites(): Observable<*>
    fun getFavourites(pageSize: Int): Observable<*>
    fun getFavourites(pageSize: Int, includeOnlyFirstInGroup: Boolean): List<String>
    fun addFavourite(listingNumber: String, listingNumbers: ArrayList<String>?, groupId: Int?): Observable<AddFavouriteResult>
    fun saveFavourites(listingNumber: String, listingNumbers: ArrayList<String>?, groupId: Int?)
    fun deleteFavourites(listingNumber: String, listingNumbers: ArrayList<String>?, groupId: Int?)
    fun clearFavourites()
    fun getPage(page: Int, pageSize: Int): Observable<*>
    fun getAllFavourites(): Observable<*>
}

package repository

import io.reactivex.Observable

/**
 * The favourites list screen's pages; app.account2.FavouritesRepositoryImpl serves it.
 */
interface FavouritesRepository {
    fun getPage(page: Int, pageSize: Int): Observable<*>
    fun getAllFavourites(): Observable<*>
}

package viewmodels

import app.account2.FavouritesRepository
import app.account2.FavouritesRepositoryImpl
import app.account2.SearchRepository
import app.account2.SearchRepositoryImpl
import app.search3.BaseSearchViewModel

/**
 * Map of the user's favourites: the overlay screen places the current location and the favourite
 * listings, which it loads through favouritesRepository.
 */
class MapOverlayViewModel(val favouritesRepository: FavouritesRepository, searchRepository: SearchRepository) :
    BaseSearchViewModel(searchRepository) {

    constructor() : this(FavouritesRepositoryImpl(), SearchRepositoryImpl())
}

package viewmodels

import app.account2.SearchRepository
import app.account2.SearchRepositoryImpl
import app.search3.BaseSearchViewModel

/**
 * Map of a result list: the screen zooms to the criteria's search areas.
 */
class MappedResultsViewModel(searchRepository: SearchRepository) : BaseSearchViewModel(searchRepository) {

    constructor() : this(SearchRepositoryImpl())
}

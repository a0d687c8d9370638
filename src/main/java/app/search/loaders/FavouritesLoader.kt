/*
 * Loads up to pageSize favourites and turns them into one map action. There is no session check
 * before the request. run subscribes on the io scheduler and observes on the main thread.
 * FavouritesObserver collects coordinates from listings that have them and suburb areas from those
 * that do not. One coordinate moves the camera, several go to failureEvent, areas alone go to
 * SearchAreaLocator, and otherwise loading is hidden. mapReadyEvent is set afterwards in every
 * case.
 */
package app.search.loaders

import app.account2.FavouritesRepository
import app.account2.SearchRepository
import app.observers.BaseObserver
import app.search3.BaseSearchViewModel
import app.util.scheduler.SchedulerProvider
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.models.searchResults.ListingSearchResult
import com.seltazo.core.utilities.MapPreferences
import resources.SuccessResource

internal class FavouritesLoader
constructor(private val viewModel: BaseSearchViewModel,
            private val favouritesRepository: FavouritesRepository,
            private val searchRepository: SearchRepository,
            private val schedulerProvider: SchedulerProvider,
            private val searchCriteria: SearchCriteria) : AreaSource
{
    private val pageSize = 50

    override fun hasAreas(): Boolean
    {
        return true
    }

    override fun run()
    {
        favouritesRepository.getFavourites(pageSize)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread()).subscribe(FavouritesObserver())
    }

    private inner class FavouritesObserver
    internal constructor() : BaseObserver()
    {
        private val coordinates = mutableListOf<Coordinates>()
        private val areas = mutableListOf<SearchArea>()


        override fun onPostComplete()
        {
            if (result != null)
            {
                // The result must be a ResponseWithGoogleAnalytics whose value is a list of
                // ListingSearchResult. The list cast is unchecked, so a wrong element type only
                // fails when the loop reads that item. A null value makes listings!! throw.
                val files = result as ResponseWithGoogleAnalytics<*>?
                @Suppress("UNCHECKED_CAST")
                val listings = files?.value as List<ListingSearchResult>?

                for (detail in listings!!)
                    if (detail.coordinates != null)
                        coordinates.add(detail.coordinates!!)
                    else
                    {
                        val area = SearchArea(detail.suburbId, detail.suburbName, 1)
                        if (!areas.contains(area))
                            areas.add(area)
                    }

                // A single coordinate wins over any areas. Two or more coordinates go to
                // failureEvent paired with true, and areas are used only when no listing had
                // coordinates.
                if (coordinates.size == 1)
                {
                    val coordinates = coordinates[0]
                    viewModel.moveCameraEvent.setValue(Triple(Coordinates(coordinates.latitude, coordinates.longitude), MapPreferences.getZoomLevel(), true))
                }
                else if (coordinates.size > 1)
                    viewModel.failureEvent.setValue(Pair(coordinates, true))
                else if (areas.size > 0)
                    SearchAreaLocator(null, viewModel, areas, true, searchRepository, schedulerProvider, searchCriteria).run()
                else
                    HideLoadingTask(viewModel).run()
            }
            else
                HideLoadingTask(viewModel).run()
            viewModel.mapReadyEvent.setValue(SuccessResource.create())
        }
    }
}

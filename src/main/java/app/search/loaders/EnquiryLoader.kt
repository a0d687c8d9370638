/*
 * Loads a page of the user's enquiries and turns their listings into a single map action. run
 * fetches on the io scheduler and delivers on the main thread to EnquiryObserver. Its
 * onPostComplete splits the listings into those with coordinates and suburb areas for those
 * without. One coordinate moves the camera, several go to failureEvent, areas alone go to
 * SearchAreaLocator, and nothing at all hides loading. mapReadyEvent is then set in every case.
 */
package app.search.loaders

import app.account2.SearchRepository
import app.account2.UserRepository
import app.analytics.Screen
import app.data.AppSessionObserver
import app.observers.BaseObserver
import app.search3.BaseSearchViewModel
import app.util.scheduler.SchedulerProvider
import com.seltazo.core.models.Coordinates
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.UserEnquiryDetailsResponse
import com.seltazo.core.utilities.MapPreferences
import resources.SuccessResource

internal class EnquiryLoader
constructor(private val viewModel: BaseSearchViewModel,
            private val userRepository: UserRepository,
            private val searchRepository: SearchRepository,
            private val schedulerProvider: SchedulerProvider,
            private val searchCriteria: SearchCriteria,
            private val page: Int) : AreaSource
{

    override fun hasAreas(): Boolean
    {
        return true
    }

    override fun run()
    {
        // An expired session returns before any request, so neither a camera event nor
        // mapReadyEvent is sent. Otherwise 20 items of the given page are requested.
        if (AppSessionObserver.getInstance().eventTracker.isSessionExpired())
            return

        userRepository.fetchRange(page, 20)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread()).subscribe(EnquiryObserver())
    }

    private inner class EnquiryObserver
    internal constructor()
        : BaseObserver(requestInfo = Screen("EnquiredProperties", "myproperty24_userfavourites_viewenquiries"))
    {
        private val coordinates = mutableListOf<Coordinates>()
        private val areas = mutableListOf<SearchArea>()


        override fun onPostComplete()
        {
            if ((result as UserEnquiryDetailsResponse?)?.userEnquiryDetails != null)
            {
                for (detail in (result as UserEnquiryDetailsResponse?)?.userEnquiryDetails!!)
                    if (detail.listing?.coordinates != null)
                        coordinates.add(detail.listing?.coordinates!!)
                    else
                    {
                        // Listings without coordinates must still have a non-null listing, or the
                        // !! throws. Areas are de-duplicated with contains, so SearchArea equality
                        // decides what counts as a repeat.
                        val area = SearchArea(detail.listing!!.suburbId, detail.listing!!.suburbName, 1)
                        if (!areas.contains(area))
                            areas.add(area)
                    }

                // Coordinates take priority: if any listing had them, the collected areas are
                // ignored. For example, two pinned listings and three suburb-only ones send just
                // the two pins to failureEvent.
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

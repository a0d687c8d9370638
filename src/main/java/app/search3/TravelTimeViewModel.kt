/*
 * Loads a travel-time model for a location, saves it and fetches directions for it, reporting each
 * outcome through four LiveData fields. loadTravelTime has to succeed first, because
 * setDepartureHour, setTravelLocations and fetchDirections dereference model with !!. refreshRoute
 * saves the model and, when the model and its destination are valid, fetches directions.
 * DirectionsObserver then publishes the route or its absence, and on error it drops the last
 * waypoint and saves again.
 */
package app.search3

import androidx.lifecycle.MutableLiveData
import app.account2.GeneralRepository
import app.account2.GeneralRepositoryImpl
import app.analytics.Screen
import app.config.RemoteConfigProvider
import app.events.ThrowableHolder
import app.observers.BaseObserver
import resources.Resource
import resources.SuccessResource
import app.util.scheduler.AppSchedulerProvider
import app.viewmodels.BaseViewModel
import com.seltazo.core.exceptions.DatabaseException
import com.seltazo.core.models.travelTime.TravelTimeLocation
import com.seltazo.core.models.travelTime.TravelTimeModel
import com.seltazo.core.utilities.DayOfWeekUtils
import org.greenrobot.eventbus.EventBus
import io.reactivex.disposables.Disposable
import java.util.Calendar

class TravelTimeViewModel(private val mGeneralRepository: GeneralRepository) : BaseViewModel() {

    private val refreshed : MutableLiveData<Any> = MutableLiveData()
    private val directions : MutableLiveData<Any> = MutableLiveData()
    private val routeUnavailable : MutableLiveData<Any> = MutableLiveData()
    private val locationLoaded : MutableLiveData<Any> = MutableLiveData()

    /**
     * Null until loadTravelTime succeeds, and replaced by each later load.
     */
    private var model: TravelTimeModel? = null

    private var locationDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null

    constructor() : this(GeneralRepositoryImpl())

    fun directionsData() = directions

    fun routeUnavailableData() = routeUnavailable

    fun refreshedData() = refreshed

    fun locationLoadedData() = locationLoaded

    fun travelTimeModel() = model

    private fun saveTravelTime() {
        model?.let {
            // The id returned by the repository is written back into the model. Failures go out on
            // EventBus as a DatabaseException rather than through LiveData.
            saveDisposable = mGeneralRepository.getTravelTimeFromModel(model = it)
                .subscribeOn(AppSchedulerProvider.getInstance().io())
                .observeOn(AppSchedulerProvider.getInstance().mainThread())
                .subscribe({ id ->
                    model?.id = id
                }, { err ->
                    EventBus.getDefault().post(ThrowableHolder(DatabaseException(err.message)))
                })
        }
    }

    fun setDepartureHour(hours: Int?) {
        if (hours != null) {
            val date = Calendar.getInstance()
            // Keeps the date and minutes of departureTime and replaces only the hour: 08:30 with
            // hours 17 gives a custom time of 17:30 on the same day. A null hour removes the
            // custom time.
            date.time = model!!.departureTime
            date.set(Calendar.HOUR_OF_DAY, hours)
            model!!.customDepartureTime = date.time
        } else {
            model!!.customDepartureTime = null
        }
        // Always saves and refetches, with isComingFromAnalytics true.
        refreshRoute(true, true)
    }

    fun setTravelLocations(locations: List<TravelTimeLocation>?) {
        model!!.setTravelLocations(locations)
    }

    fun loadTravelTime(location: TravelTimeLocation?) {
        if (location == null) return

        locationDisposable = mGeneralRepository.getTravelTimeFromLocation(location = location)
            .subscribeOn(AppSchedulerProvider.getInstance().io())
            .observeOn(AppSchedulerProvider.getInstance().mainThread())
            .subscribe({ result ->
                model = result
                // Only signals the load. Observers read the new model through travelTimeModel.
                locationLoaded.setValue(SuccessResource.create())
            }, { err ->
                EventBus.getDefault().post(ThrowableHolder(DatabaseException(err.message)))
            })
    }

    override fun onFirstLoadDone() {
        refreshed.setValue(SuccessResource.create())

        super.onFirstLoadDone()
    }

    override fun onCleared() {
        // Only the latest load and save subscriptions are held, so only those are disposed here.
        locationDisposable?.dispose()
        saveDisposable?.dispose()

        super.onCleared()
    }

    fun refreshRoute(haveTravelTimesLoaded: Boolean, isComingFromAnalytics: Boolean) {
        // Does nothing without a model or when remote config turns travel time off. Otherwise the
        // save runs before the validity check, so an invalid model is still saved.
        if (model != null && RemoteConfigProvider.obtain().isTravelTimeSupported) {
            if (haveTravelTimesLoaded) {
                saveTravelTime()
            }
            // The !! on destination is reached only after model.isValid() returns true.
            if (model?.isValid() == true && model!!.destination!!.isValid) {
                fetchDirections(isComingFromAnalytics)
            } else {
                routeUnavailable.setValue(SuccessResource.create())
            }
        }
    }

    private fun fetchDirections(isComingFromAnalytics: Boolean) {
        val calendar = Calendar.getInstance()
        // Starts from departureTime, not customDepartureTime, and steps forward a day at a time
        // until the weekday equals the number for departureDay. A Monday (Calendar.MONDAY, 2) with
        // a target of 4 (Calendar.WEDNESDAY) adds two days, a matching day adds none, and a value
        // that never matches stops after eight days.
        calendar.time = model!!.departureTime
        val daysToAdd = DayOfWeekUtils.getDayOfWeekNumber(model!!.departureDay!!)
        // Move the date forward until it falls on the departure day
        var i = 0
        while (calendar[Calendar.DAY_OF_WEEK] != daysToAdd && i < 8) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            i++
        }
        TravelTimeViewModel::class.simpleName
        // The start, the destination and their locations must all be non-null, or the !! throws
        // before any request is made.
        mGeneralRepository.getDirections(
            model!!.startLocation!!.location!!,
            model!!.destination!!.location!!,
            model!!.tryGetWayPointsCoordinates(),
            calendar.time
        )
            .subscribeOn(AppSchedulerProvider.getInstance().io())
            .observeOn(AppSchedulerProvider.getInstance().mainThread())
            .subscribe(createAndAddObserver { DirectionsObserver(isComingFromAnalytics) })
    }

    private inner class DirectionsObserver(private var isComingFromAnalytics: Boolean) : BaseObserver(false, requestInfo = Screen("ListingDetailsMapLocation", "listing_map")) {

        override fun onStart() {
            super.onStart()

            directionsData().setValue(Resource.loading())
        }

        override fun onPostComplete() {
            if (result != null) {
                // Success carries the route together with the isComingFromAnalytics flag of the
                // call that fetched it. A null result posts routeUnavailable instead.
                directionsData().setValue(Resource.success(Pair(result!!, isComingFromAnalytics)))
            } else {
                routeUnavailableData().setValue(SuccessResource.create())
            }
        }

        override fun onError(e: Throwable) {
            // Removes the last waypoint and saves the shortened model before the error is
            // published, so the stored model no longer holds that waypoint.
            travelTimeModel()?.let {
                it.removeLastWayPoint()
                saveTravelTime()
            }

            directionsData().setValue(Resource.errorFrom(e))
        }
    }
}

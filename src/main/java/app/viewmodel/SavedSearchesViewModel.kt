/*
 * Lists the user's saved searches and their suburb results, and refreshes them when app events
 * arrive on the EventBus. The view model registers on the bus at first load and unregisters when
 * cleared. A refresh publishes the locally held saved searches when any exist. Otherwise it
 * fetches through the repository on the io scheduler and turns the outcome into a result list, an
 * empty state or a posted error. Several handlers pass a callback to the view through
 * criteriaState, and a fetch runs only when that callback is invoked with 0.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.seltazo.core.exceptions.DatabaseException
import com.seltazo.core.models.SavedSearch
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.SearchManager
import app.config.RemoteConfigProvider
import app.events.SavedSearchChanges
import app.events.SavedSearchRemovedEvent
import app.events.SearchCriteriaState
import app.events.ThrowableHolder
import app.events.UserLoggedOutEvent
import app.logging.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.account2.GeneralRepository
import app.account2.SearchRepositoryImpl
import resources.DelegatingResource
import resources.SuccessResource
import app.util.scheduler.AppSchedulerProvider
import app.viewmodels.BaseViewModel

class SavedSearchesViewModel(private val generalRepository: GeneralRepository) : BaseViewModel() {
    private var savedOnly: Boolean? = null
    val loadingState = MutableLiveData<Any>()
    val savedSearches = MutableLiveData<Any>()
    val savedSearchEvent = MutableLiveData<Any>()
    val searchResults = MutableLiveData<Any>()
    val emptyState = MutableLiveData<Any>()
    val searchIds = MutableLiveData<Any>()
    val messageState = MutableLiveData<String>()
    val criteriaState = MutableLiveData<Any>()

    constructor() : this(SearchRepositoryImpl())

    override fun onFirstLoadDone() {
        // The registration check keeps a repeated first-load call from registering twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        super.onFirstLoadDone()
    }

    fun onSavedSearchFetched(event: SavedSearchRemovedEvent?) {
        searchIds.value = event!!.searchIds
        val resource = DelegatingResource.create { i ->
            if (i == 0) {
                loadingState.value = SuccessResource.create()
                fetchSavedSearches()
            }
        }
        criteriaState.setValue(resource)
    }

    fun setSavedOnly(savedOnly: Boolean) {
        this.savedOnly = savedOnly
    }

    fun refreshSearches() {
        loadingState.value = SuccessResource.create()
        // setSavedOnly must be called first; while savedOnly is still null, the !! throws.
        val userSavedSearches = generalRepository.getSavedSearches(savedOnly!!)
        if (!userSavedSearches.isEmpty()) {
            savedSearches.value = userSavedSearches
        } else {
            fetchSavedSearches()
        }
        // Clearing user alerts is controlled by remote config and runs whichever branch was taken
        // above.
        if (RemoteConfigProvider.obtain().shouldClearUserAlerts()) SearchManager.instance
            .clearUserAlerts()
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoggedOut(event: UserLoggedOutEvent?) {
        refreshSearches()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSavedSearchesUpdated(event: SavedSearchChanges) {
        if (!event.hasChanges()) return

        // Each deleted id is set in turn, so only the last one remains as the LiveData value.
        for (search in event.searchesToDelete) searchIds.value = search!!.id
        savedSearchEvent.value = event.searchesToAdd
        val resource = DelegatingResource.create { i ->
            if (i == 0) {
                loadingState.value = SuccessResource.create()
                fetchSavedSearches()
            }
        }
        criteriaState.setValue(resource)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchCriteriaChanged(state: SearchCriteriaState?) {
        refreshSearches()
    }

    fun deleteSearchCriteria(listSelectedSavedSearch: MutableList<SearchCriteria>?) {
        var message = "Please select at least one recent search"
        if (!listSelectedSavedSearch!!.isEmpty()) {
            // Walks the list from last to first. A failing update is logged and the loop goes on,
            // so one bad criterion does not stop the rest.
            for (i in listSelectedSavedSearch.size - 1 downTo 0) {
                try {
                    SearchManager.instance.updateCriteria(listSelectedSavedSearch[i])
                } catch (e: Exception) {
                    AppLogger.instance.logException(e)
                }
            }
            refreshSearches()
            // The success message is set whenever the list is non-empty, even if some updates
            // above failed.
            message = "Saved"
        }
        messageState.value = message
    }

    /**
     * Each emitted list either fills searchResults or, when empty, signals the empty state. A
     * failure is rewrapped as a DatabaseException and posted on the bus.
     */
    private fun fetchSavedSearches() {
        val disposable = generalRepository.getSuburbs(null)
            .subscribeOn(AppSchedulerProvider.getInstance().io())
            .observeOn(AppSchedulerProvider.getInstance().mainThread())
            .subscribe({ list ->
                if (!(list as List<*>).isEmpty()) searchResults.setValue(list)
                else emptyState.value = SuccessResource.create()
            }, { throwable: Throwable ->
                EventBus.getDefault().post(
                    ThrowableHolder(
                        DatabaseException(
                            throwable.message
                        )
                    )
                )
            }, {
                // On completion, the empty state is also signalled if searchResults holds no list
                // or an empty one.
                val data =
                    searchResults.value as MutableCollection<*>?
                if (data == null || data.isEmpty()) emptyState.value = SuccessResource.create()
            })
        // The subscription is tracked by the base view model's disposables rather than held here.
        addDisposable(disposable)
    }
}

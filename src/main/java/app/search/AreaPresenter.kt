/*
 * Loads a page of search areas through a repository call that runs on the io scheduler and reports
 * back on the main thread, keeping the last result for callers of getData. The page, page size and
 * search mode are mutable fields that load reads when it is called, so the setters must run before
 * load to take effect. On success the inner observer stores the list, tracks a screen view and
 * posts AreasLoadedEvent so listeners know to read getData; on error it shows a dialog in the
 * current activity.
 */
package app.search

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.account2.ListingRepository
import app.account2.SearchRepository
import app.analytics.Screen
import app.analytics.EventTrackerGroup
import app.events.AreasLoadedEvent
import app.ids.ResourceIds
import app.ids.StyleRes
import app.observers.BaseObserver
import app.util.scheduler.AppSchedulerProvider
import app.util.scheduler.SchedulerProvider
import com.seltazo.App
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.utilities.NavigatorProvider
import org.greenrobot.eventbus.EventBus

class AreaPresenter(private var page: Int, private var pageSize: Int) : SearchAreaSource {
    private var searchMode = 0
    private val scheduler: SchedulerProvider = AppSchedulerProvider.getInstance()
    private val repository: SearchRepository = ListingRepository()
    /**
     * Starts empty, so getData returns an empty list until a load completes.
     */
    private var data: List<SearchArea> = ArrayList()

    private fun setData(data: List<SearchArea>) {
        this.data = data
    }

    fun load() {
        repository.fetchSimilar(page, pageSize, SearchCriteria(searchMode))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .subscribe(LoadObserver())
    }

    override fun getData(): List<SearchArea> {
        return data
    }

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    fun setPage(page: Int) {
        this.page = page
    }

    fun setSearchMode(searchMode: Int) {
        this.searchMode = searchMode
    }

    private inner class LoadObserver : BaseObserver() {

        override fun onPostComplete() {
            // A null result or a null value stores an empty list, replacing any earlier data;
            // otherwise the list is copied before it is stored.
            setData(((result as ResponseWithGoogleAnalytics<*>?)?.value as List<SearchArea>?)?.toMutableList() ?: ArrayList())

            EventTrackerGroup.instance.trackScreen(
                    Screen("BrowseAreasByProvince", "home_browse_area"), null
            )

            EventBus.getDefault().post(AreasLoadedEvent())
        }

        override fun handleError(e: Throwable) {
            val currentActivity = App.getCurrentActivity() as Activity
            // No dialog is built for an activity that is finishing.
            if (!currentActivity.isFinishing) {
                AlertDialog.Builder(currentActivity, StyleRes.AlertDialogTheme)
                        .setTitle(ResourceIds.error_title)
                        .setMessage(ResourceIds.error_message)
                        .setPositiveButton(ResourceIds.error_button) { _, _ -> NavigatorProvider.getNavigator().onErrorDialogConfirmed(currentActivity) }
                        .show()
            }
        }
    }
}

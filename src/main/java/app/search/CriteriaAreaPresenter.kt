/*
 * Loads search areas for the criteria object given at construction, running the repository call on
 * the io scheduler and delivering the result on the main thread. The inner observer stores the
 * returned list for getData and posts AreasLoadedEvent; a failure shows an error dialog instead.
 * Each call to load sends the same criteria object again.
 */
package app.search

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.account2.ListingRepository
import app.account2.SearchRepository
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

class CriteriaAreaPresenter(private val criteria: SearchCriteria) : SearchAreaSource {
    private val scheduler: SchedulerProvider = AppSchedulerProvider.getInstance()
    private val repository: SearchRepository = ListingRepository()
    /**
     * Empty until the first successful load; getData hands out this reference as is.
     */
    private var data: List<SearchArea> = ArrayList()

    private fun setData(data: List<SearchArea>) {
        this.data = data
    }

    fun load() {
        repository.fetchResults(criteria)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .subscribe(LoadObserver())
    }

    override fun getData(): List<SearchArea> {
        return data
    }

    private inner class LoadObserver : BaseObserver() {
        override fun onPostComplete() {
            // A null result or value yields an empty list; otherwise the list is copied before
            // being stored.
            setData(((result as ResponseWithGoogleAnalytics<*>?)?.value as List<SearchArea>?)?.toMutableList() ?: ArrayList())
            EventBus.getDefault().post(AreasLoadedEvent())
        }

        override fun handleError(e: Throwable) {
            val currentActivity = App.getCurrentActivity() as Activity
            // Skips the dialog when the current activity is finishing; the confirm button passes
            // that activity to the navigator.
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

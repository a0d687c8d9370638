/*
 * Forwards search-area page events to the view. Non-empty areas are first posted to
 * pendingAreaChanges with forceAdd true, then every event goes to areaChanges as a (page, areas)
 * pair. destroyEvent is posted when the first load finishes.
 */
package app.search3

import androidx.lifecycle.MutableLiveData
import com.seltazo.core.utilities.CollectionUtils
import resources.SuccessResource
import app.events.AreaPageState
import app.viewmodels.BaseViewModel

class SearchAreaViewModel : BaseViewModel() {
    val destroyEvent = MutableLiveData<Any>()
    val areaChanges = MutableLiveData<Any>()
    val pendingAreaChanges = MutableLiveData<Any>()

    private fun postPendingAreas(areas: List<Any?>?, forceAdd: Boolean) {
        pendingAreaChanges.value = Pair(areas, forceAdd)
    }

    override fun onFirstLoadDone() {
        destroyEvent.value = SuccessResource.create()
        super.onFirstLoadDone()
    }

    fun changeSearchAreas(event: AreaPageState) {
        if (CollectionUtils.isNullOrEmpty(event.areas).not()) {
            postPendingAreas(event.areas, true)
        }

        areaChanges.value = Pair(event.page, event.areas)
    }
}

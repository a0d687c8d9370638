/*
 * Shows a saved search's description and, when tapped, opens the save-search screen for that
 * criteria through the navigator, routing the call through a Debouncer. The click listener is
 * installed only in setSearchCriteria, after the criteria field is assigned.
 */
package app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.SearchCriteriaViewBinding
import debounce.Debouncer
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.BoundRelativeLayout

class SearchCriteriaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BoundRelativeLayout<SearchCriteriaViewBinding>(context, attrs) {

    private val debouncer = Debouncer()

    private var searchCriteria: SearchCriteria? = null

    init {
        binding = SearchCriteriaViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
        binding.descriptionView.text = searchCriteria.descriptionString

        // Taps do nothing until this is called. Calling it again replaces both the criteria and
        // the listener.
        binding.root.setOnClickListener {
            scheduleSearch()
        }
    }

    private fun scheduleSearch() {
        // The `!!` cannot fail here, since the listener is only set after searchCriteria is
        // assigned.
        debouncer.debounce {
            NavigatorProvider.navigator.navigateToSaveSearch(
                context,
                searchCriteria!!
            )
        }
    }

}

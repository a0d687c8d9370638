package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.ids.R
import app.page.SearchCriteriaStore
import com.seltazo.core.models.SuggestionItem

/**
 * Each item in the list is a SuggestionItem. If the highlightAreas is set, we are highlighting the items
 * in the given list, otherwise its normal
 * @constructor
 * @param context the context for the Adapter
 *
 * @param list the array list of SuggestionItems we have to populate the view
 */
class SearchSuggestionAdapter(context: Context, list: ArrayList<SuggestionItem>?) : ArrayAdapter<SuggestionItem>(context, R.layout.search_results_list, list ?: ArrayList()) {
    // Areas whose items are shown highlighted
    var highlightAreas: SearchCriteriaStore? = null

    /**
     * A single view type, since each SuggestionItem builds its own view from the inflater and may
     * reuse any convertView.
     */
    override fun getViewTypeCount(): Int = 1
    override fun getItemViewType(position: Int): Int = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val currentItem = getItem(position)!!
        val inflater = LayoutInflater.from(context)

        // Highlighting is off when highlightAreas is unset or does not contain the item's area.
        return currentItem.getView(inflater, convertView, highlightAreas?.contains(currentItem.searchArea) ?: false)
    }
}

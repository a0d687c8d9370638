package com.seltazo.component.tokenAutoComplete

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ListPopupWindow
import android.widget.TextView
import com.seltazo.core.utilities.TextFormatter
import ids.AttrRes
import ids.LayoutRes
import app.ids.ViewIds

/**
 * Lists chip suggestions in the completion popup
 */
class AutoCompleteAdapter(
    context: Context,
    private val popupWindow: ListPopupWindow?,
    areaCompletionViewV2: AutoCompletionView
) : ArrayAdapter<Chip?>(context, LayoutRes.component_auto_complete_popup) {



    /**
     * Caches the result of the last fetch so that longer prefixes can be matched locally without a
     * new fetch.
     */
    inner class CompletionFilter : Filter() {

        /** Store results here so that re-search only occurs when needed */
        private var suggestionList: MutableList<Chip?> = ArrayList()


        /**
         * performFiltering runs on the Filter worker thread; this lock serialises reads and writes
         * of suggestionList.
         */
        @Synchronized
        private fun filterChips(filterText: CharSequence): MutableList<Chip?> {
            // If free text is allowed, this will exist on list, otherwise expect a list of candidates
            if (completionView.getAllowTextSearch() && TextFormatter.isDigits(filterText.toString())) {
                return ArrayList(listOf(TextChip(context, filterText.toString())))
            }
            // For example, "ca" clears the cache, "cap" fetches and caches, and "cape" filters the
            // cached list by case-insensitive prefix.
            if (filterText.length < 3) {
                suggestionList = ArrayList()
            } else if (3 == filterText.length) {
                suggestionList = completionView.fetchSuggestions(filterText) as MutableList<Chip?>
            } else {
                // Local in-memory filter
                val matches: MutableList<Chip?> = ArrayList()
                for (chip in suggestionList) {
                    if (null != chip!!.text && chip.text?.startsWith(filterText, true) == true) {
                        matches.add(chip)
                    }
                }
                // No matches found in current cache, perform new search
                return if (matches.isEmpty()) {
                    // A fallback fetch is returned but not stored, so the cache stays tied to the
                    // 3-character prefix.
                    completionView.fetchSuggestions(filterText) as MutableList<Chip?>
                } else {
                    matches
                }
            }
            return suggestionList
        }


        override fun performFiltering(prefix: CharSequence): FilterResults {
            val suggestions = filterChips(prefix)
            val filterResults = FilterResults()
            filterResults.values = suggestions
            filterResults.count = suggestions.size
            return filterResults
        }


        /**
         * Runs on the UI thread. Results are dropped when the activity is finishing, changing
         * configuration or destroyed, or when there is no popup. Non-activity contexts always
         * proceed.
         */
        override fun publishResults(prefix: CharSequence, results: FilterResults) {
            // De-reference to avoid null pointers etc
            val ctx = context
            if (ctx is Activity) {
                if (ctx.isFinishing
                    || ctx.isChangingConfigurations
                    || ctx.isDestroyed
                    || null == popupWindow
                ) return
            }
            // Change notification is switched off in init, so clear and addAll do not notify; the
            // adapter is notified explicitly below.
            clear()
            if (results.count > 0) {
                addAll(results.values as ArrayList<Chip?>)
                notifyDataSetChanged()
                // The height is set before show so the popup opens at its final size.
                adjustPopupHeight(results.count)
                popupWindow?.inputMethodMode = ListPopupWindow.INPUT_METHOD_NEEDED
                popupWindow?.show()
                popupWindow?.listView?.overScrollMode = View.OVER_SCROLL_NEVER
            } else {
                notifyDataSetInvalidated()
                popupWindow?.dismiss()
            }
        }
    }



    // Impl ////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Holds the cached inflater instance
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val completionView: AutoCompletionView = areaCompletionViewV2
    private var completionFilter: CompletionFilter? = null


    /**
     * Adjusts `ListView` view height for up to [MAX_VISIBLE_POPUP_ITEMS] entries
     * before the scrollbar is activated
     */
    private fun adjustPopupHeight(count: Int) {
        if (context is Activity) {
            val value = TypedValue()
            context.theme.resolveAttribute(AttrRes.list_item_height, value, true)
            val metrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
            // For example, if the row height resolves to 96 px and there are 10 results, the
            // height becomes 96 × 7 = 672 px. With 7 or fewer results, the list wraps its content.
            val rowHeightInPixels = value.getDimension(metrics).toInt()
            if (count > MAX_VISIBLE_POPUP_ITEMS) {
                popupWindow?.height = rowHeightInPixels * MAX_VISIBLE_POPUP_ITEMS
            } else {
                popupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            // Context was not an activity
            popupWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }


    /**
     * Adds the chip at [position] to the completion view
     *
     * @param position  record index in result set
     */
    fun selectItem(position: Int) {
        val chip = getItem(position)
        if (chip != null) {
            completionView.addChipInternal(chip)
        }
    }


    /** @inheritDoc */
    override fun getFilter(): Filter {
        // Created once and then reused, so the suggestion cache survives between filter calls.
        if (null == completionFilter) {
            completionFilter = CompletionFilter()
        }
        return completionFilter!!
    }


    /**
     * Increase `Listview` view recycle capacity
     */
    override fun getItemViewType(position: Int): Int {
        // The returned type must lie in 0 until getViewTypeCount, which is 3. Null items map to
        // type 0.
        return getItem(position)?.getViewType() ?: 0
    }


    /**
     * @param[position] Index of requested result row/cursor position
     */
    override fun getView(position: Int, reuse: View?, parent: ViewGroup): View {
        val view: View = reuseOrInflate(inflater, reuse)
        val chip = getItem(position)
        if (null != chip) {
            val chipName = view.findViewById<TextView>(ViewIds.chip_title)
            chipName.text = chip.title
            val chipDetail = view.findViewById<TextView>(ViewIds.chip_subtitle)
            chipDetail.text = chip.subtitle
        }
        return view
    }


    /**
     * Increase `Listview` view recycle capacity
     */
    override fun getViewTypeCount(): Int {
        return MAX_VIEW_TYPES
    }


    private fun reuseOrInflate(inflater: LayoutInflater, reuse: View?): View {
        // A recycled view is reused whatever its type, because every row inflates the same layout.
        return if (null == reuse) inflater.inflate(LayoutRes.component_auto_complete_popup, null) else reuse
    }


    /** #companion */
    companion object {

        /**
         * Holds number of entries visible item rows popup window - exceeding this entry count
         * will switch the view into scroll mode.
         */
        private const val MAX_VISIBLE_POPUP_ITEMS: Int = 7
        /** Specifies number of view types */
        private const val MAX_VIEW_TYPES: Int = 3
    }


    // Init ////////////////////////////////////////////////////////////////////////////////////////

    init {
        // You must issue NotifyDataSetChanged manually at the end of the method.
        setNotifyOnChange(false)
    }
}

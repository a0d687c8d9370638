/*
 * Lists saved SearchCriteria as checkbox rows and keeps the checked ones in selectedCriteria.
 * setCriteria replaces the list and starts with every entry selected. onBindViewHolder sets each
 * checkbox from selectedCriteria and attaches a listener, and updateCriteria adds or removes
 * entries as boxes are toggled.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.seltazo.core.adapters.viewHolders.RecentSearchViewHolder
import com.seltazo.core.models.SearchCriteria
import app.ui.binding.CheckBoxRowBinding

class SavedSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * The criteria shown, in display order; it is replaced only through setCriteria.
     */
    private var criteriaList: MutableList<SearchCriteria?> = ArrayList()

    /**
     * Returns the currently selected [SearchCriteria] matching the checkboxes that
     * are checked.
     */
    var selectedCriteria: MutableList<SearchCriteria?> = ArrayList<SearchCriteria?>()
        private set

    /**
     * Updates the list of available [SearchCriteria] to be used in the list.
     *
     * @param criteria The new criteria.
     */
    fun setCriteria(criteria: MutableList<SearchCriteria?>?) {
        // Both lists are emptied first, so passing null leaves no rows and no selection. Otherwise
        // every criterion starts checked.
        criteriaList.clear()
        selectedCriteria.clear()
        if (criteria != null) {
            criteriaList.addAll(criteria)
            selectedCriteria.addAll(criteria)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return criteriaList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: CheckBoxRowBinding =
            CheckBoxRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentSearchViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val criteria = criteriaList.get(position)
        val vh = viewHolder as RecentSearchViewHolder

        // The listener is removed before bind so that setting the checked state of a recycled row
        // does not call updateCriteria with that row's previous criterion.
        vh.getCheckBox().setOnCheckedChangeListener(null)
        vh.bind(
            selectedCriteria.contains(criteria),
            criteria!!.searchType,
            criteria.descriptionString
        )

        // The new listener captures this row's criterion, so a toggle updates the entry now shown.
        vh.getCheckBox().setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            updateCriteria(criteria, buttonView, isChecked)
        })
    }

    private fun updateCriteria(
        criteria: SearchCriteria?,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // Checking adds the criterion only when no selected entry has the same hash code.
        // Unchecking removes the first entry that is equal to it.
        if (isChecked) {
            // Criteria count as already selected when their hash codes match.
            var alreadySelected = false
            for (selected in selectedCriteria) {
                if (selected.hashCode() == criteria.hashCode()) {
                    alreadySelected = true
                }
            }
            if (!alreadySelected) {
                selectedCriteria.add(criteria)
            }
        } else {
            selectedCriteria.remove(criteria)
        }
    }
}

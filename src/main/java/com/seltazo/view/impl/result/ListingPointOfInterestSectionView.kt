package com.seltazo.view.impl.result

import android.content.Context
import android.util.Pair
import android.view.View
import com.seltazo.component.view.ExpandablePanelView
import com.seltazo.core.models.listing.PointOfInterest
import com.seltazo.core.models.listing.PointOfInterestCategory
import res.R

/**
 * Builds a collapsible section of points of interest grouped by category. Callers add categories
 * with their entries, set the flags, then call build. build returns a ListingDetailsSectionView
 * rather than this class, filled with the title, padding, one header per category and one row per
 * entry. In each category, rows after the third are hidden, and a ListingShowMoreView holding all
 * of that category's rows is appended. The startCollapsed flag collapses the section only after
 * every child has been added.
 */
class ListingPointOfInterestSectionView protected constructor(context: Context) : ExpandablePanelView(context, false) {
    class Builder(private val mContext: Context, private var mTitle: String) {
        private var expanded = false
        private var startCollapsed = false
        /**
         * LinkedHashMap keeps categories in the order they were added, which sets the header
         * order; adding the same category again replaces its earlier list.
         */
        private val categoryValues: MutableMap<PointOfInterestCategory, List<Pair<String, String>>> = LinkedHashMap()
        fun addCategory(
            category: PointOfInterestCategory,
            values: List<PointOfInterest>
        ): Builder {
            val list: MutableList<Pair<String, String>> = ArrayList()
            var i = 0
            // Each entry is destructured into name and value; since i always equals the list size,
            // add(i, ...) appends.
            for ((name, value) in values) {
                list.add(i, Pair(name, value))
                i++
            }
            categoryValues[category] = list
            return this
        }

        fun build(): ListingDetailsSectionView {
            // The expanded flag goes to the section's constructor, while startCollapsed is applied
            // separately at the end.
            val view = ListingDetailsSectionView(mContext, expanded)
            view.setTitle(mTitle)
            view.setPadding(
                0, mContext.resources.getDimension(R.dimen.pointOfInterestSectionPaddingTop).toInt(),
                0, mContext.resources.getDimension(R.dimen.pointOfInterestSectionPaddingBottom).toInt()
            )
            for (category in categoryValues.keys) {
                val headerView = ListingPointOfInterestItemHeaderView(mContext)
                headerView.setHeading(category.name)
                view.addView(headerView)
                // The key comes from the map's own key set, so the lookup is never null.
                val values = categoryValues[category]!!
                var i = 0
                val items: ArrayList<ListingPointOfInterestItemView> = ArrayList()
                for (nameValue in values) {
                    val itemView = ListingPointOfInterestItemView(mContext)
                    itemView.setName(nameValue.first)
                    itemView.setValue(nameValue.second)
                    i++
                    view.addView(itemView)
                    items.add(itemView)
                    // items beyond the first three start hidden behind a show-more view
                    if (i > 3) {
                        itemView.visibility = View.GONE
                    }
                }
                // For example, five entries leave rows four and five hidden, and the show-more
                // view receives all five rows.
                if (i > 3) {
                    view.addView(ListingShowMoreView(mContext, items))
                }
            }
            if (startCollapsed) {
                view.collapse()
            }
            return view
        }

        fun setStartCollapsed(startCollapsed: Boolean): Builder {
            this.startCollapsed = startCollapsed
            return this
        }

        fun setExpanded(expanded: Boolean): Builder {
            this.expanded = expanded
            return this
        }
    }
}

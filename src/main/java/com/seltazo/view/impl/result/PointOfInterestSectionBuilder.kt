/*
 * Builds a ListingDetailsSectionView that lists points of interest grouped by category.
 * addCategory stores each point as a name–distance pair, kept per category in insertion order, and
 * setCompact and setCollapsible are chained before build. build adds a heading and rows per
 * category, hides rows past the third and adds a CollapsibleViewGroupView for them. It then
 * collapses the whole section if asked.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.util.Pair
import android.view.View
import com.seltazo.core.models.listing.PointOfInterest
import com.seltazo.core.models.listing.PointOfInterestCategory
import app.ids.DimenResources

class PointOfInterestSectionBuilder(private val context: Context, private var title: String) {

    private var isCompact: Boolean = false
    private var isCollapsible = false
    /**
     * LinkedHashMap keeps categories in the order they were first added, which is the display
     * order; adding a category again replaces its list but keeps its place.
     */
    private val categories: MutableMap<PointOfInterestCategory, ArrayList<Pair<String, String>>> = LinkedHashMap()

    fun addCategory(category: PointOfInterestCategory, values: List<PointOfInterest>): PointOfInterestSectionBuilder {
        val keyValuePairList = ArrayList<Pair<String, String>>()
        for ((i, pointOfInterest) in values.withIndex()) {
            val (name, distance) = pointOfInterest
            // Inserting at index i is the same as appending, because i counts up from 0.
            keyValuePairList.add(i, Pair(name, distance))
        }
        categories[category] = keyValuePairList
        return this
    }

    fun build(): ListingDetailsSectionView {
        // Compactness is read only here, so setCompact must be called before build.
        val section = ListingDetailsSectionView(context, isCompact)
        section.setTitle(title)
        section.setPadding(0,
                context.resources.getDimension(DimenResources.section_padding_top).toInt(), 0, context.resources.getDimension(DimenResources.section_padding_bottom).toInt())

        for (category in categories.keys) {
            val heading = HeadingView(context)
            heading.setHeading(category.name)
            section.addView(heading)
            val pairs = categories[category]!!
            val views = ArrayList<NameValueRowView>()
            var i = 0
            for (pair in pairs) {
                val row = NameValueRowView(context)
                row.setName(pair.first)
                row.setValue(pair.second)
                // i counts rows so far; with five points, rows four and five are hidden, and since
                // i ends at 5, a collapsible group is added.
                i++
                section.addView(row)
                views.add(row)
                // Only the first three rows are shown until the category is expanded
                if (i > 3) {
                    row.visibility = View.GONE
                }
            }
            if (i > 3) {
                // The group receives every row of the category, including the three that stay
                // visible.
                section.addView(CollapsibleViewGroupView(context, views))
            }
        }

        // Collapsing is applied to the whole section after all categories are added.
        if (isCollapsible) {
            section.collapse()
        }
        return section
    }

    fun setCollapsible(collapsible: Boolean): PointOfInterestSectionBuilder {
        isCollapsible = collapsible
        return this
    }

    fun setCompact(compact: Boolean): PointOfInterestSectionBuilder {
        isCompact = compact
        return this
    }
}

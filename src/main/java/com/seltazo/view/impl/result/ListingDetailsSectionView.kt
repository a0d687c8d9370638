/*
 * Renders a titled, collapsible section of name/value rows for a listing's details. Rows are
 * collected in ListingDetailsSectionBuilder, with each row's values joined into one string, and
 * build creates the view, pads it, adds one row view per entry and collapses it if asked. A row
 * named "street address" (any case) becomes a ShowContactButtonView instead of a plain
 * NameValueView, and rows at even positions are highlighted.
 */
package com.seltazo.view.impl.result

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import app.ids.DimenResources
import app.ids.StyleRes
import app.ui.binding.DetailsSectionBinding
import app.ui.views.CollapsibleView
import com.seltazo.core.utilities.TextFormatter

class ListingDetailsSectionView : CollapsibleView {

    constructor(context: Context, suppressCollapse: Boolean) : super(
        context,
        suppressCollapse
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun updateTitleAppearance() {
        // update style
        (binding as DetailsSectionBinding).title.setTextAppearance(context, StyleRes.sectionTitle)
    }

    class ListingDetailsSectionBuilder(
        private val context: Context,
        private var title: String
    ) {

        private var collapsed: Boolean = false
        private var suppressCollapse: Boolean = false

        /**
         * Rows are kept in insertion order, which fixes both display order and which rows get
         * highlighted.
         */
        private val rows = ArrayList<Pair<String, String>>()

        companion object {
            private const val ADDRESS = "street address"
        }

        fun build(): ListingDetailsSectionView {
            // suppressCollapse must be set before build, because it is only passed to the
            // constructor.
            val view = ListingDetailsSectionView(context, suppressCollapse)
            view.setTitle(title)
            val verticalPadding = context.resources.getDimension(DimenResources.sectionPaddingTop).toInt()
            val topPadding = verticalPadding
            val bottomPadding = context.resources.getDimension(DimenResources.sectionPaddingBottom).toInt()
            view.setPadding(0, topPadding, 0, bottomPadding)

            for ((position, cell) in rows.withIndex()) {
                var row: NameValueView
                if (cell.first.equals(ADDRESS, ignoreCase = true)) {
                    row = ShowContactButtonView(context)
                } else {
                    row = NameValueView(context)
                }

                row.setName(cell.first)
                row.setValue(cell.second)

                // highlight even cells
                val index = position

                // Positions count from 0, so the 1st, 3rd, 5th rows are highlighted; with rows A,
                // B, C, A and C get the highlight.
                if (index % 2 == 0) {
                    row.applyHighlight()
                }

                view.addView(row)
            }

            if (collapsed) {
                // Collapse is applied after all rows are added, so the section starts collapsed
                // with its rows already inside.
                view.collapse()
            }

            return view
        }

        fun setCollapsed(collapsed: Boolean): ListingDetailsSectionBuilder {
            this.collapsed = collapsed
            return this
        }

        fun setSuppressCollapse(suppressCollapse: Boolean): ListingDetailsSectionBuilder {
            this.suppressCollapse = suppressCollapse
            return this
        }

        fun addRow(name: String, values: Collection<*>?): ListingDetailsSectionBuilder {
            // values must not be null; the !! throws a NullPointerException otherwise.
            val value = TextFormatter.join(values!!)
            rows.add(Pair(name, value))
            return this
        }
    }


}

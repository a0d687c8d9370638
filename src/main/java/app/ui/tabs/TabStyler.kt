/*
 * Gives each tab of a TabLayout a single-line, centered TextView as its custom view, and switches
 * that view's text appearance between the selected and unselected styles.
 */
package app.ui.tabs

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.seltazo.App
import lower.R

object TabStyler {

    fun styleTabs(tabLayout: TabLayout?, width: Int?) {
        // A null tabLayout throws here, and a tab that getTabAt returns as null is skipped.
        for (i in 0 until tabLayout!!.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            val view = LayoutInflater.from(App.getCurrentActivity())
                .inflate(R.layout.view_category_tab_text, tabLayout, false) as TextView
            view.maxLines = 1
            view.text = tab.text
            // When width is null, the view falls back to -2, which is
            // ViewGroup.LayoutParams.WRAP_CONTENT, for its width. The height is always wrap
            // content.
            view.layoutParams = ViewGroup.MarginLayoutParams(width ?: -2, -2)
            view.gravity = Gravity.CENTER
            view.setTextAppearance(
                if (tab.isSelected) R.style.selected else R.style.unselected
            )
            tab.customView = view
        }
    }

    /**
     * This requires the TextView custom view set by styleTabs, otherwise the cast and !! throw.
     */
    fun styleSelectedTab(tabLayout: TabLayout?, tab: TabLayout.Tab) {
        (tab.customView as TextView?)!!.maxLines = 1
        (tab.customView as TextView?)!!.setTextAppearance(R.style.selected)
    }

    /**
     * This also requires the TextView custom view from styleTabs, and it leaves maxLines
     * unchanged.
     */
    fun styleUnselectedTab(tabLayout: TabLayout?, tab: TabLayout.Tab) {
        (tab.customView as TextView?)!!.setTextAppearance(R.style.unselected)
    }
}

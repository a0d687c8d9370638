/*
 * Feeds a tab pager from fragments and titles registered in pairs through addFragment. The pager
 * sizes itself from the title list, and getItem reads the fragment list at the same index, so both
 * lists have to stay the same length.
 */
package app.adapters

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.listeners.VisibilityControl

class FragmentTabsAdapter internal constructor(manager: FragmentManager, parentClass: String, initialSize: Int) : FragmentPagerAdapter(manager) {

    private val fragments = ArrayList<Fragment>(initialSize)
    private var titles: MutableList<String?>? = null

    init {
        titles = ArrayList(initialSize)
    }

    /**
     * Counts titles rather than fragments; addFragment appends to both lists.
     */
    override fun getCount(): Int {
        return if (titles != null) titles!!.size else 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (titles != null) titles!![position] else null
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        if (position > fragments.size - 1 && fragments.size > 0) {
            fragments.add(position, fragment)
        }
        return fragment
    }

    /**
     * Once the base class has removed the page, a page implementing VisibilityControl has show()
     * called on it.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        super.destroyItem(container, position, item)
        if (item is VisibilityControl) {
            item.show()
        }
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Both appends happen together so that each title and its fragment share one index.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles?.add(title)
    }
}

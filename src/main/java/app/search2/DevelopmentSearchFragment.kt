/*
 * Search screen for type 3 that keeps the host's filter panel hidden. Every visibility request
 * sends false to the listener, and filtering is reported as not allowed, so the base class's
 * scroll and expander handlers skip the panel. onStart also hides the header content while keeping
 * its space.
 */
package app.search2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class DevelopmentSearchFragment : BaseSearchFragment() {

    override fun getSearchType(): Int {
        return 3
    }

    /**
     * Ignores the argument and does not update the base class's saved filterVisible flag.
     */
    override fun setFilterVisible(visible: Boolean) {
      getListener()?.setPanelVisible(false)
    }


    override fun updateFilterVisibility() {
        getListener()?.setPanelVisible(false)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }



    override fun onStart() {
        super.onStart()
        binding.headerBinding.contentLayout.visibility = View.INVISIBLE
    }

    @Override
    override  fun  isFilterAllowed(): Boolean {
       return false
    }
}

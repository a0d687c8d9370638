/*
 * Search screen for search type 1; every other behaviour comes from BaseSearchFragment.
 */
package app.search2

class BuySearchFragment : BaseSearchFragment() {
    override fun getSearchType(): Int {
        return 1
    }
}

/*
 * Reports search type 2 to BaseSearchFragment and adds nothing else.
 */
package app.search2

class SearchTabFragment : BaseSearchFragment() {
    override fun getSearchType(): Int {
        return 2
    }
}

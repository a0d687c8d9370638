/*
 * Holds the state behind an autocomplete search field whose chips stand for search areas,
 * developments and developers. bindListener must run before criteria is set, before suggestions
 * are requested and before the update methods are called, because each of these reads the
 * listener's token config. Setting criteria either clears the multiple-items flag or recomputes it
 * and publishes a deferred resource that builds the criteria chips once it is given a Context.
 * getSuggestions blocks on the repository, turns the results into chips filtered by the token
 * config, and may append the typed text as a chip.
 */
package app.search.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.account2.ListingRepository
import app.adapters.DeveloperSearchItem
import app.adapters.DevelopmentSearchItem
import app.adapters.SearchAreaItem
import app.adapters.SearchItem
import app.logging.AppLogger
import io.reactivex.schedulers.Schedulers
import app.text.Language
import app.viewmodels.BaseViewModel
import com.seltazo.R
import com.seltazo.component.tokenAutoComplete.Chip
import com.seltazo.component.tokenAutoComplete.DeveloperChip
import com.seltazo.component.tokenAutoComplete.DevelopmentChip
import com.seltazo.component.tokenAutoComplete.PlaceholderChip
import com.seltazo.component.tokenAutoComplete.SearchAreaChip
import com.seltazo.component.tokenAutoComplete.TextChip
import com.seltazo.core.models.DeveloperSummary
import com.seltazo.core.models.DevelopmentSummary
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.analytics.ResponseWithGoogleAnalytics
import com.seltazo.core.utilities.TextFormatter
import com.seltazo.view.impl.AutoCompleteFragment
import resources.DelegatingResource
import resources.SuccessResource

class SearchSuggestionsViewModel(private val searchRepository: ListingRepository) : BaseViewModel() {
    /**
     * Reading this before bindListener throws UninitializedPropertyAccessException.
     */
    lateinit var listener: AutoCompleteFragment.AutoCompleteInteractionListener

    val searchEnabledState = MutableLiveData<Boolean>()
    val areaSuggestions = MutableLiveData<List<Chip>>()
    val developmentSuggestions = MutableLiveData<List<Chip>>()
    val developerSuggestions = MutableLiveData<List<Chip>>()

    val suggestionItems = MutableLiveData<List<Chip>>()
    val multipleItems = MutableLiveData<Boolean>()
    val polygonState = MutableLiveData<Boolean>()

    var criteria: SearchCriteria? = null
        set(value) {
            field = value
            val tokenConfig = listener.getTokenConfig()
            value?.let {
                if (tokenConfig.isSearchEnabled()) {
                    multipleItems.value = false
                } else {
                    // The flag is computed before publishing, so observers receive it before the
                    // deferred chip list is built.
                    updateItemCountFlag()
                    publishCriteria(it)
                }
            }
        }

    val status = MutableLiveData<Any>()
    val criteriaState = MutableLiveData<Any>()

    private fun addDeveloperItems(criteria: SearchCriteria, context: Context, targetList: MutableList<Chip>) {
        criteria.developerSummaries?.forEach { targetList.add(DeveloperChip(context, it)) }
    }

    private fun addDevelopmentItems(criteria: SearchCriteria, context: Context, targetList: MutableList<Chip>) {
        criteria.developmentSummaries?.forEach { targetList.add(DevelopmentChip(context, it)) }
    }

    private fun addSearchAreaItems(criteria: SearchCriteria, context: Context, targetList: MutableList<Chip>) {
        criteria.searchAreas?.forEach { targetList.add(SearchAreaChip(context, SearchAreaItem(it))) }
    }

    /**
     * blockingFirst blocks the calling thread until the first emission; subscribeOn only moves the
     * upstream work onto io. Any exception, including a null value, is logged and whatever was
     * added is returned, which is normally an empty list.
     */
    private fun fetchSuggestions(option: Int, query: String): List<SearchItem> {
        val suggestions = ArrayList<SearchItem>()
        try {
            // option 3 is served by a separate repository search
            if (option == 3) {
                suggestions.addAll((searchRepository.fetchSuggestions(query).subscribeOn(Schedulers.io()).blockingFirst() as ResponseWithGoogleAnalytics<List<SearchItem>>).value!!)
            } else {
                // Every other option value, unknown ones included, goes to fetchMessages.
                suggestions.addAll((searchRepository.fetchMessages(query).subscribeOn(Schedulers.io()).blockingFirst() as ResponseWithGoogleAnalytics<List<SearchItem>>).value!!)
            }
        } catch (e: Exception) {
            AppLogger.instance.logException(e)
        }
        return suggestions
    }

    /**
     * Area items are kept when the config shows development areas, or else only when their type
     * label differs from both the localized development and developer labels. Other items become
     * chips only when development search is allowed, and items that are neither developers nor
     * developments are dropped.
     */
    private fun buildSuggestionItems(context: Context, searchItems: List<SearchItem>): ArrayList<Chip> {
        val chipItems = ArrayList<Chip>()
        val tokenConfig = listener.getTokenConfig()
        searchItems.forEach {
            if (it is SearchAreaItem) {
                if (tokenConfig.showsDevelopmentAreas() ||
                        (it.typeLabel() != context.resources.getString(R.string.common_search_result_development) &&
                                it.typeLabel() != context.resources.getString(R.string.common_search_result_developer))) {
                    chipItems.add(SearchAreaChip(context, it))
                }
            } else if (tokenConfig.allowsDevelopmentSearch()) {
                when (it) {
                    is DeveloperSearchItem -> DeveloperChip(context, it.toSummary())
                    is DevelopmentSearchItem -> DevelopmentChip(context, it.toSummary())
                    else -> null
                }?.let { chipItems.add(it) }
            }
        }

        return chipItems
    }

    private fun refreshState() {
        updateItemCountFlag()
    }

    private fun publishCriteria(criteria: SearchCriteria) {
        // Chips need a Context, so the resource carries a builder that the observer runs with its
        // context. That context must be a Context, or the cast throws.
        criteriaState.value = DelegatingResource.create { context -> buildCriteriaItems(criteria, this, context as Context) }
    }

    private fun buildCriteriaItems(criteria: SearchCriteria,
                                   viewModel: SearchSuggestionsViewModel,
                                   context: Context) {
        val chipItems = ArrayList<Chip>()
        // A polygon replaces all chips with a single placeholder and switches polygonState off.
        // Otherwise chips come in this order: areas, then developments, then developers.
        if (criteria.hasSearchPolygon()) {
            chipItems.add(PlaceholderChip(context))
            viewModel.polygonState.value = false
        } else {
            viewModel.addSearchAreaItems(criteria, context, chipItems)
            viewModel.addDevelopmentItems(criteria, context, chipItems)
            viewModel.addDeveloperItems(criteria, context, chipItems)
        }
        // This assignment goes through the LiveData value setter, so it expects the main thread.
        viewModel.suggestionItems.value = chipItems
    }

    /**
     * The flag is true only when search is disabled, there is no polygon and more than one item is
     * counted. For example, two areas with search disabled give true, and one area gives false.
     * Nothing changes when criteria is null.
     */
    private fun updateItemCountFlag() {
        val tokenConfig = listener.getTokenConfig()
        criteria?.let {
            if (!tokenConfig.isSearchEnabled() &&
                    !it.hasSearchPolygon()) {
                multipleItems.value = it.searchItemsCount() > 1
            } else {
                multipleItems.value = false
            }
        }
    }

    override fun onFirstLoadDone() {
        // The config-driven flags are set only on the first load, while status becomes success on
        // every call.
        if (isFirstLoad) {
            val tokenConfig = listener.getTokenConfig()
            searchEnabledState.value = tokenConfig.isSearchEnabled()
            polygonState.value = tokenConfig.isPolygonEnabled()
        }
        status.value = SuccessResource.create()
        // Assigning criteria to itself reruns its setter, which recomputes the count flag and
        // republishes the chips.
        criteria?.let { criteria = it }
        super.onFirstLoadDone()
    }

    /**
     * criteria must already be set, or !! throws NullPointerException. An action other than ADD or
     * REMOVE changes nothing but still refreshes the flag. No chips are republished.
     */
    fun updateDevelopers(action: Int, developerSummaries: List<DeveloperSummary>) {
        when (action) {
            ADD -> criteria!!.addDeveloper(developerSummaries)
            REMOVE -> criteria!!.removeDeveloper(developerSummaries)
        }
        refreshState()
    }

    /**
     * Same rules as updateDevelopers: criteria is required, and only the count flag is refreshed.
     */
    fun updateDevelopments(action: Int, developmentSummaries: List<DevelopmentSummary>) {
        when (action) {
            ADD -> criteria!!.addDevelopment(developmentSummaries)
            REMOVE -> criteria!!.removeDevelopment(developmentSummaries)
        }
        refreshState()
    }

    /**
     * REMOVE maps to deleteSearchAreas. As in the other update methods, criteria is required.
     */
    fun updateSearchAreas(action: Int, searchAreas: List<SearchArea>) {
        when (action) {
            ADD -> criteria!!.addSearchAreas(searchAreas)
            REMOVE -> criteria!!.deleteSearchAreas(searchAreas)
        }
        refreshState()
    }

    fun getSuggestions(option: Int, query: CharSequence?, context: Context): List<Chip> {
        // trim drops every leading and trailing character up to the space code, control characters
        // included. A blank result skips the repository and starts from an empty list.
        val sequenceState = (query ?: "").toString().trim { it <= ' ' }
        val suggestionState = if (!TextFormatter.isBlank(sequenceState)) {
            fetchSuggestions(option, sequenceState).run {
                buildSuggestionItems(context, this)
            }
        } else {
            ArrayList<Chip>()
        }

        listener.getTokenConfig().run {
            if (allowsDevelopmentSearch() &&
                    Language.isValidSearchText(sequenceState)) {
                // The typed text is appended last, so it can be the only chip when the repository
                // returns nothing.
                suggestionState.add(TextChip(context, sequenceState))
            }
        }

        return suggestionState
    }

    fun bindListener(listener: AutoCompleteFragment.AutoCompleteInteractionListener) {
        this.listener = listener
    }

    abstract class SearchBindings {

    }

    abstract class SearchEvents {

    }

    abstract class SearchTracker {

    }

    /**
     * Action codes for the update methods: 1 adds and 2 removes.
     */
    companion object {
        private const val ADD = 1
        private const val REMOVE = 2
    }

    /**
     * The no-argument constructor creates its own ListingRepository.
     */
    constructor() : this(ListingRepository())
}

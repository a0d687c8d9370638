/*
 * Hosts a chip-based autocomplete search box and keeps its search criteria in a
 * SearchSuggestionsViewModel. Typed text and chip changes reported by the view go through the
 * AutoCompleteView callbacks to the view model and then to the host listener. The view model's
 * LiveData flows back into chip, button and hint updates. Criteria come from three sources: saved
 * instance state, SearchCriteriaState events and the token config's defaults. restoreCriteria
 * picks among them after the status LiveData reports, so the first value saved in onCreateView is
 * applied only then.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.seltazo.component.tokenAutoComplete.Chip
import com.seltazo.component.tokenAutoComplete.SearchOptions
import com.seltazo.component.view.MaxHeightScrollView
import com.seltazo.core.models.PageDetails
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.models.DeveloperSummary
import com.seltazo.core.models.DevelopmentSummary
import com.seltazo.core.models.SearchArea
import com.seltazo.core.utilities.DialogUtils
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.core.utilities.TextFormatter
import app.listeners.AutoCompleteView
import databinding.FragmentAutoCompleteBinding
import viewmodel.ViewModelProviderFactory
import app.events.ClearSearchAreasEvent
import app.events.SearchCriteriaState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import resources.DelegatingResource
import resources.SuccessResource
import app.search.viewmodel.SearchSuggestionsViewModel

/**
 * Fragment that also serves as the AutoCompleteView the token view calls back into; subclasses may
 * override the open button and criteria hooks.
 */
@SuppressLint("NonConstantResourceId")
open class AutoCompleteFragment : BaseViewModelFragment2<SearchSuggestionsViewModel, FragmentAutoCompleteBinding>(),
    AutoCompleteView {

    /**
     * Last value given to setCriteria; restoreCriteria reapplies it when criteria are not synced.
     */
    private var lastCriteria: SearchCriteria? = null
    /**
     * Criteria read from saved state; restoreCriteria applies it once and then sets it back to
     * null.
     */
    private var restoredCriteria: SearchCriteria? = null
    private var listener: AutoCompleteInteractionListener? = null

    /**
     * Must be assigned before createViewModel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAutoCompleteBinding {
        return FragmentAutoCompleteBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getAutoCompleteListener calls requireContext, so this only works once the fragment is
        // attached.
        viewModel.bindListener(getAutoCompleteListener())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // onCreateView can run again when the view is recreated, while unregistering waits for
        // onDestroy; EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.autoCompletionView.attach(this, view)
        binding.autoCompletionView.initialize()
        val tokenConfig = getAutoCompleteListener().getTokenConfig()
        // The alternate hint wins over the others: with both flags true, hint text 2 is shown.
        // Otherwise hint text 1 appears unless the extended hint is on, which gives text 3.
        when {
            tokenConfig.usesAlternateHint() -> binding.autoCompletionView.setHintText(
                requireContext().resources.getString(com.seltazo.R.string.mainActivityAutoCompleteSearchHintText2)
            )
            !tokenConfig.usesExtendedHint() -> binding.autoCompletionView.setHintText(
                requireContext().resources.getString(com.seltazo.R.string.mainActivityAutoCompleteSearchHintText1)
            )
            else -> binding.autoCompletionView.setHintText(
                requireContext().resources.getString(com.seltazo.R.string.mainActivityAutoCompleteSearchHintText3)
            )
        }
        // onSaveInstanceState always writes this key, even for null criteria, so restoredCriteria
        // may still end up null here.
        if (savedInstanceState != null && savedInstanceState.containsKey(ARG_CRITERIA)) {
            restoredCriteria = savedInstanceState.get(ARG_CRITERIA) as SearchCriteria?
        }
        return view
    }

    override fun observeViewModel() {
        // Area suggestions add chips, development suggestions remove them, and each developer
        // suggestion replaces every chip with itself.
        viewModel.areaSuggestions.observe(this) { it.forEach(::insertChip) }
        viewModel.developmentSuggestions.observe(this) { it.forEach(::removeChip) }
        viewModel.developerSuggestions.observe(this) { it.forEach { chip -> addChipAndNotify(chip, true) } }
        viewModel.suggestionItems.observe(this) { applyChipList(it) }
        viewModel.multipleItems.observe(this) { setClearButtonVisible(it) }
        viewModel.searchEnabledState.observe(this) { setSearchIconVisible(it) }
        viewModel.polygonState.observe(this) { setMenuIconHidden(it) }
        // restoreCriteria is the block handed to handleResource for each status value.
        viewModel.status.observe(this) { observeRefreshEvent(it as SuccessResource) }
        viewModel.criteriaState.observe(this) { observeSearchResult(it as DelegatingResource) }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            // Paired with the guarded register in onCreateView, which may have run several times.
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Click and touch listeners exist only while resumed, so the buttons do nothing between
        // onPause and onResume.
        binding.autoCompletionView.popupWindow?.dismiss()
        binding.autoCompletionView.setOnTouchListener(null)
        binding.focusButton.setOnClickListener(null)
        binding.saveButton.setOnClickListener(null)
        binding.clearButton.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding.autoCompletionView.popupWindow?.dismiss()
        binding.autoCompletionView.setOnTouchListener(MaxHeightScrollView.scrollTouchListener())
        binding.focusButton.setOnClickListener {
            // Clicks are dropped while coordinator is null, and hasBinding is rechecked because
            // the posted block runs later, when the view may be gone.
            coordinator?.post {
                if (hasBinding())
                    binding.autoCompletionView.requestFocus()
            }
        }
        binding.saveButton.setOnClickListener {
            // Navigation happens only when the view model holds criteria.
            coordinator?.post { viewModel.criteria?.also { searchCriteria ->
                NavigatorProvider.getNavigator().navigateToSearchAreaFromFragment(requireContext(), searchCriteria, requireParentFragment())
            } }
        }
        binding.clearButton.setOnClickListener {
            coordinator?.post {
                if (hasBinding()) {
                    context?.let {
                        // Only after confirmation are the view's chips and the criteria's items
                        // cleared, the button hidden and ClearSearchAreasEvent posted.
                        DialogUtils.showConfirmDialog(it) { _, _ ->
                            binding.autoCompletionView.clearAll()
                            viewModel.criteria?.clearSearchItems()
                            setClearButtonVisible(false)
                            EventBus.getDefault()
                                .post(ClearSearchAreasEvent())
                        }
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // May store null; onCreateView still finds the key and casts it to a nullable
        // SearchCriteria.
        outState.putParcelable(ARG_CRITERIA, viewModel.criteria)
    }


    /**
     * Keeps the view model and lastCriteria in step so non-synced restores can reapply the same
     * value.
     */
    fun setCriteria(value: SearchCriteria?) {
        viewModel.criteria = value
        lastCriteria = value
        value?.searchType
    }
    /**
     * In synced mode, existing view-model criteria are left alone. Otherwise saved criteria are
     * preferred and used once, then the config default, which may be null and then changes
     * nothing. In non-synced mode lastCriteria overwrites whatever the view model holds.
     */
    open fun restoreCriteria() {
        if (getAutoCompleteListener().getTokenConfig().isCriteriaSynced()) {
            if (viewModel.criteria == null) {
                restoredCriteria?.let {
                    setCriteria(it)
                    restoredCriteria = null
                } ?: run {
                    getAutoCompleteListener().getTokenConfig().getDefaultCriteria()?.let {
                        setCriteria(it)
                    }
                }
            }
        } else {
            lastCriteria?.let {
                setCriteria(it)
            }
        }
    }
    fun getSearchText():String{
        return  binding.autoCompletionView.searchText
    }
    override fun setSearchText(searchText: String?) {
        // If listing-number search is off, or the text is null or empty, the text goes straight to
        // the view when a binding exists.
        if (    !getAutoCompleteListener().getTokenConfig().isListingNumberSearchEnabled() ||  searchText.isNullOrEmpty()) {
            if (hasBinding())
                binding.autoCompletionView.setSearchText(searchText)
            return
        }

        // When the feature is on, non-empty text is checked as a number with any web prefix
        // removed. Non-numeric text is not passed to the view.
        val value = TextFormatter.removeWebPrefix(searchText)

        if (TextFormatter.isNumeric(value)) {
            // Search type 3 opens property details using the stripped value as an Int. Other types
            // open city listings with the original text, prefix included.
            if(getAutoCompleteListener().getSearchType2() == 3) {
                viewModel.criteria?.also { it ->
                    NavigatorProvider.getNavigator().navigateToPropertyDetails(requireContext(), value.toInt(), PageDetails(), it)
                }
            }
            else {
                viewModel.criteria?.also { it ->
                    NavigatorProvider.getNavigator().navigateToListingsByCity(requireContext(), searchText, 0, true, PageDetails(), it)
                }
            }
            // Runs after either navigation branch, even if no criteria were present and nothing
            // navigated.
            binding.autoCompletionView.resetView()
        }
    }
    fun clearChips() {
        binding.autoCompletionView.chips.clear()
        binding.autoCompletionView.resetView()
    }

    fun insertChip(chip: Chip) {
        binding.autoCompletionView.addChipInternal(chip)
        binding.autoCompletionView.resetView()
    }
    /**
     * Replaces every existing chip with this one. fireAddEvent is passed through to the view.
     */
    fun addChipAndNotify(chip: Chip, fireAddEvent: Boolean) {
        clearChips()
        binding.autoCompletionView.addChipInternal(chip, fireAddEvent)
    }
    fun removeChip(chip: Chip) {
        binding.autoCompletionView.removeChip(chip)
    }

    /**
     * The parent fragment is checked before the host context. The result is cached, so a later
     * parent change is not seen.
     */
    override fun getAutoCompleteListener(): AutoCompleteInteractionListener{
        if (listener == null) {
            val context = requireContext()
            val parent = parentFragment
            listener = parent as? AutoCompleteInteractionListener
                ?: context as? AutoCompleteInteractionListener
            ?: throw RuntimeException("${context} must implement IAutoCompleteInteractionListener")
        }
        return listener!!
    }
    /**
     * The listener's search type selects how the view model looks up suggestions.
     */
    override fun getSuggestions(text: CharSequence): List<*>  = viewModel.getSuggestions(getAutoCompleteListener().getSearchType2(), text, requireContext())

    override fun showSuggestions(changeType: Int, searchAreas: List<*>) {
        // The view model is updated before the host is told about the change.
        viewModel.updateSearchAreas(changeType, searchAreas as List<SearchArea>)
        getAutoCompleteListener().notifySearchAreasChanged(changeType, searchAreas)
    }
    override fun showMarkers(changeType: Int, developerSummaries: List<*>) {
        viewModel.updateDevelopers( changeType, developerSummaries as List<DeveloperSummary>)
        getAutoCompleteListener().notifyDeveloperChanged(changeType, developerSummaries)
    }
    override fun updateMarkers(changeType: Int, developmentSummaries: List<*>) {
        viewModel.updateDevelopments(changeType, developmentSummaries as List<DevelopmentSummary>)
        getAutoCompleteListener().notifyDevelopmentChanged(changeType, developmentSummaries)
    }
    open fun getNonNullContext(): Context {
        return requireContext()
    }
    override fun createViewModel(): SearchSuggestionsViewModel {
        return ViewModelProvider(this, viewModelProviderFactory).get(SearchSuggestionsViewModel::class.java)
    }
    /**
     * Runs on the poster's thread under EventBus's default mode. Events are ignored unless
     * criteria are synced.
     */
    @Subscribe
    fun searchCriteriaChanged(event: SearchCriteriaState) {
        if (getAutoCompleteListener().getTokenConfig().isCriteriaSynced()) {
            setCriteria(event.searchCriteria)
        }
    }
    /**
     * Clears first, then adds each chip without add events, so the list replaces the chips rather
     * than merging.
     */
    open fun applyChipList(value: List<Chip>) {
        binding.autoCompletionView.clearAll()
        for (chip in value) {
            binding.autoCompletionView.addChipInternal(chip, false)
        }
    }
    open fun setClearButtonVisible(visible: Boolean) {
        // INVISIBLE keeps the button's layout space, unlike the GONE used for the other buttons.
        binding.clearButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
    private fun observeRefreshEvent(event: SuccessResource) {
          handleResource(event) {
              restoreCriteria()
          }
    }

    open fun setMenuIconHidden(hideIcon: Boolean) {
        binding.focusButton.visibility = if (hideIcon) View.GONE else View.VISIBLE
    }

    open fun setSearchIconVisible(isVisible: Boolean) {
        binding.saveButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


    private fun observeSearchResult(result: DelegatingResource) {
        // Goes through getNonNullContext so subclasses can supply a different context.
        observeResource(result, getNonNullContext())
    }

    /**
     * Implemented by the parent fragment or the host activity, as getAutoCompleteListener
     * requires.
     */
    interface AutoCompleteInteractionListener {
        fun notifySearchAreasChanged(changeType: Int, searchAreas: List<*>)
        fun notifyDeveloperChanged(changeType: Int, developerSummaries: List<*>)
        fun notifyDevelopmentChanged(changeType: Int, developmentSummaries: List<*>)
        fun getSearchType2(): Int
        fun getTokenConfig(): SearchOptions
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onCreateView.
         */
        private const val ARG_CRITERIA = "AutoCompleteFragment.Criteria"
    }
}

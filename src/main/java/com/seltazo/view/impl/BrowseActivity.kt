/*
 * Hosts one fragment container for picking a search area and fills it from the launch intent's
 * extras. initFromIntent is the entry point and runs again each time the view model's loading
 * state delivers a handled resource. A non-blank selected area name leads to showAreaFragment;
 * otherwise showSearchFragment shows suggestions for the criteria's search text. Both paths first
 * look at the fragment already in the container and return early when it is already the wanted
 * type, so rerunning initFromIntent does not recreate the fragment. searchCriteria, areaName and
 * currentFragment are shared between the two paths.
 */
package com.seltazo.view.impl

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelProvider
import com.seltazo.core.models.SearchArea
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.FragmentLookup
import com.seltazo.core.utilities.TextFormatter
import viewmodel.ViewModelProviderFactory
import javax.inject.Inject
import layouts.BrowseBinding
import res.R
import resources.SuccessResource
import app.search4.SearchViewModel
import app.search.SearchAreaSelection

@SuppressLint("NonConstantResourceId")
class BrowseActivity : BaseViewModelActivity<BrowseBinding, SearchViewModel>() {

	@Inject
	lateinit var viewModelProviderFactory: ViewModelProviderFactory
	private var areaName: String? = null
	private var areaId = 0
	private var suggestionType = 0
	private var searchCriteria: SearchCriteria? = null
	private var currentFragment: SearchAreaListFragment? = null
	/**
	 * Builds a SearchArea from the id, name and suggestion-type extras; the "SearchCriteria" extra
	 * must be present because it is force-unwrapped below.
	 */
	private fun showAreaFragment(extras: Bundle) {
		@IdRes val id = R.id.fragment_container
		// Reuse check: an area fragment already in the container is kept and none of the extras
		// are re-read.
		currentFragment = FragmentLookup.findFragment(supportFragmentManager, id) as SearchAreaListFragment?
		if (currentFragment != null && currentFragment is SearchAreaFragment) {
			return
		}
		suggestionType = extras.getInt("SELECTED_AREA_SUGGESTION_TYPE_KEY")
		areaName = extras.getString("SELECTED_AREA_NAME_KEY")
		searchCriteria =
				extras.getParcelable("SearchCriteria")
		areaId = extras.getInt("SELECTED_AREA_ID_KEY")
		currentFragment = SearchAreaFragment.create(
				searchCriteria!!,
				SearchArea(areaId, areaName, suggestionType),
				SearchAreaSelection(),
				id
		)
		val fragmentManager = supportFragmentManager
		fragmentManager.beginTransaction().replace(id, currentFragment!!).commit()
	}

	private fun showSearchFragment(extras: Bundle) {
		// searchCriteria is set by initFromIntent just before this call, so this path shows
		// nothing when the intent has no criteria or the criteria have no search text.
		if (searchCriteria != null && searchCriteria!!.searchText != null) {
			@IdRes val id = R.id.fragment_container
			currentFragment = FragmentLookup.findFragment(supportFragmentManager, id) as SearchAreaListFragment?
			if (currentFragment == null || currentFragment !is SuggestionListFragment) {
				// The search text doubles as the area name handed to the suggestion list.
				areaName = searchCriteria!!.searchText
				currentFragment = SuggestionListFragment.newInstance(
						searchCriteria!!,
						areaName,
						SearchAreaSelection(),
						id
				)
				val fragmentManager = supportFragmentManager
				fragmentManager.beginTransaction().replace(id, currentFragment!!).commit()
			}
		}
	}

	override fun inflateBinding(inflater: LayoutInflater): BrowseBinding {
		return BrowseBinding.inflate(inflater)
	}

	override fun createViewModel(): SearchViewModel {
		return ViewModelProvider(this, viewModelProviderFactory)[SearchViewModel::class.java]
	}

	fun setToolbarTitle(title: String) {
		binding.toolbarTitle.text = title
	}

	fun initFromIntent() {
		// Reloads can arrive after the activity is closing, so fragment transactions are skipped
		// then.
		if (isFinishing || isActivityUnusable) {
			return
		}
		val extras = intent.extras
		if (extras != null) {
			searchCriteria =
					extras.getParcelable("SearchCriteria")
			// Chooses the path, for example a name extra of "" or no name extra at all leads to
			// the suggestion list instead of the area fragment.
			if (!TextFormatter.isBlank(extras.getString("SELECTED_AREA_NAME_KEY"))) {
				showAreaFragment(extras)
			} else {
				showSearchFragment(extras)
			}
		}
	}

	override fun onPause() {
		super.onPause()
		// The listener is attached only between onResume and onPause, so back clicks are handled
		// only while the activity is resumed.
		binding.backButton.setOnClickListener(null)
	}

	override fun onResume() {
		super.onResume()
		binding.backButton.setOnClickListener { view -> onNavigationClick(view) }
	}

	public override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
	}

	private fun onNavigationClick(view: View?) {
		navigateBack()
	}

	override fun initViews() {
		// Each loading-state emission is cast to SuccessResource and, once handled, rebuilds the
		// container from the intent.
		viewModel.loadingState.observe(this) { resource -> observeReload(resource as SuccessResource) }
	}

	private fun observeReload(resource: SuccessResource) {
		handleResource(resource) { success -> onReloadEvent(success as Boolean?) }
	}

	private fun onReloadEvent(success: Boolean?) {
		// The success value is ignored; every handled reload simply re-reads the intent.
		initFromIntent()
	}

	private fun navigateBack() {
		onBackPressed()
	}

	companion object
}

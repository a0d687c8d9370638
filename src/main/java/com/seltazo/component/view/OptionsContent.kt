/*
 * Forms the body of the options popup: a header holding its own OptionsButton, a footer button,
 * and three clickable rows. It keeps its own copy of the search criteria, which come from the
 * context, from events not flagged with agencyFlag, or from setSearchCriteria, which also pushes
 * them to the header and footer. Every click handler goes through a single Debouncer created in
 * onFinishInflate. Applying the criteria posts OptionsSelectedEvent and then navigates to the
 * search results.
 */
package com.seltazo.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.seltazo.core.models.SearchCriteria
import com.seltazo.core.utilities.SearchManager
import com.seltazo.core.utilities.NavigatorProvider
import com.seltazo.view.impl.BindingLinearLayout
import app.ui.binding.OptionsContentBinding
import app.events.OptionsSelectedEvent
import app.events.SearchCriteriaState
import app.events.SearchPageState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import debounce.Debouncer

@SuppressLint("NonConstantResourceId")
class OptionsContent(context: Context, attrs: AttributeSet?) : BindingLinearLayout<OptionsContentBinding>(context, attrs) {

    /**
     * Null until onFinishInflate, so every schedule call made before inflation finishes does
     * nothing.
     */
    private var debouncer: Debouncer? = null
    private var searchCriteria: SearchCriteria? = null

    init {
        searchCriteria = SearchManager.instance.getCriteriaFromContext(context)
    }

    private fun applySearchCriteria() {
        // Default EventBus delivery is synchronous on the posting thread, so OptionsButton
        // dismisses its popup before navigation starts. Navigation then requires non-null criteria
        // because of `!!`.
        EventBus.getDefault().post(OptionsSelectedEvent())
        NavigatorProvider.getNavigator().navigateToSearchResults(context, searchCriteria!!)
    }

    fun dismissFilterPopup() {
        debouncer?.debounce(Runnable {
            if (bindingIsSet) {
                binding.header.optionsButton.dismissPopup()
            }
        })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = OptionsContentBinding.bind(this)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        debouncer = Debouncer()
        // The main button and the second row both apply the criteria, the first row only closes
        // the header's popup, and the third row refreshes the footer's results.
        binding.button.setOnClickListener(OnClickListener { scheduleRefresh() })
        binding.secondLayout.setOnClickListener(OnClickListener { scheduleApply() })
        binding.firstLayout.setOnClickListener(OnClickListener { dismissFilterPopup() })
        binding.thirdLayout.setOnClickListener(OnClickListener { scheduleResultsRefresh() })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        // While the view is detached, criteria events are missed until onAttachedToWindow
        // registers it again.
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe
    fun onSearchCriteriaChanged(event: SearchCriteriaState) {
        if (!event.agencyFlag) {
            this.searchCriteria = event.searchCriteria
        }
    }

    @Subscribe
    fun resultsChanged(event: SearchPageState) {
        if (!event.agencyFlag) {
            this.searchCriteria = event.searchCriteria
        }
    }

    fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.searchCriteria = searchCriteria
        // Keeps the header's OptionsButton badge and the footer button in step with the criteria
        // held here.
        binding.header.optionsButton.updateSearchCriteria(searchCriteria)
        binding.footer.button.setSearchCriteria(searchCriteria)
    }

    fun scheduleApply() {
        debouncer?.debounce(Runnable {
            applySearchCriteria()
        })
    }

    fun scheduleRefresh() {
        debouncer?.debounce(Runnable {
            applySearchCriteria()
        })
    }

    fun scheduleResultsRefresh() {
        debouncer?.debounce(Runnable {
            if (bindingIsSet) {
                binding.footer.button.refreshResults()
            }
        })
    }
}

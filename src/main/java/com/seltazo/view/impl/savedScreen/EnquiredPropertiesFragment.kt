/*
 * Shows the user's enquired properties as a paged list, driven by six LiveData states from
 * EnquiriesViewModel. Each state maps to one visibility change, except the error state, whose
 * Resource is rendered by bindEnquiries. The view model comes from the injected
 * viewModelProviderFactory, which must be set before createViewModel runs. The adapter is a
 * lateinit field set in onViewCreated, and the handlers that touch it throw if they run before
 * that. Page and logout events arrive through EventBus only between onStart and onStop, and each
 * is forwarded to the view model.
 */
package com.seltazo.view.impl.savedScreen

import app.adapters.EnquiriesAdapter
import app.analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.ContentLoadingProgressBar
import app.ui.binding.EnquiriesHeaderBinding
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltazo.core.utilities.Navigator
import com.seltazo.core.utilities.NavigatorProvider
import app.listeners.VisibilityControl
import com.seltazo.view.impl.BaseViewModelFragment2
import databinding.EnquiredPropertiesBinding
import app.events.NextPageEvent
import app.events.PreviousPageEvent
import app.events.UserLoggedOutEvent
import viewmodel.ViewModelProviderFactory
import res.R
import resources.Resource
import app.viewmodel.EnquiriesViewModel

class EnquiredPropertiesFragment :
    BaseViewModelFragment2<EnquiriesViewModel, EnquiredPropertiesBinding>(),
    VisibilityControl {
    /**
     * This field is public and assigned from outside; createViewModel throws if it is still unset.
     */
    lateinit var viewModelProviderFactory: ViewModelProviderFactory
    private lateinit var propertyEnquiriesAdapter: EnquiriesAdapter
    private fun showProgress() {
        binding.recyclerView.setVisibility(View.GONE)
        binding.progressLayout.progress.show()
    }

    private fun hideEnquiriesHeader() {
        binding
            .enquiriesHeader.container.setVisibility(View.GONE)
    }

    /**
     * SavedScreenActivity calls show and then hide on tab selection, so the screen is tracked in
     * hide while show does nothing.
     */
    override fun show() {}
    override fun hide() {
        trackScreen(Screen("EnquiredProperties", "myaccount_userfavourites_viewenquiries"))
    }

    override fun observeViewModel() {
        // errorState2 delivers the Resource that bindEnquiries renders, while the other five
        // observers ignore their value and only change visibility.
        viewModel.errorState2.observe(this, Observer { userEnquires ->
            bindEnquiries(
                userEnquires as Resource
            )
        })
        viewModel.loadingState2.observe(this, Observer { userEnquires -> showProgress() })
        viewModel.resultsState2.observe(this, Observer { userEnquires -> hideProgress() })
        viewModel.emptyState2.observe(this, Observer { userEnquires -> showEmptyMessage() })
        viewModel.refreshState2.observe(this, Observer { userEnquires -> showEnquiriesHeader() })
        viewModel.progressState2.observe(this, Observer { userEnquires -> hideEnquiriesHeader() })
    }

    private fun bindEnquiries(userEnquires: Resource) {
        if (userEnquires.isSuccess) {
            binding
                .recyclerView.scrollToPosition(0)
            // For example, three enquiries give a list of four, with viewModel.pageDetails
            // appended last as the paging row. Null data gives an empty list without the page row.
            val items: MutableList<Any?> = java.util.ArrayList<Any?>()
            val enquiries = userEnquires.data as List<*>?
            if (enquiries != null) {
                items.addAll(enquiries)
                items.add(viewModel.pageDetails)
            }
            propertyEnquiriesAdapter.setEnquiries(items)
        } else
            showErrorDialog()
    }

    /**
     * The header container and loginGroup both start hidden. showEnquiriesHeader later reveals the
     * container, but nothing here makes loginGroup visible again.
     */
    private fun setupEmptyState() {
        binding.enquiriesHeader.container
            .visibility = View.GONE
        binding.enquiriesHeader.loginMessage
            .text = requireContext().getString(R.string.text_login_prompt)
        binding
            .enquiriesHeader.loginButton
            .setOnClickListener { startLoginFlow() }
        binding.enquiriesHeader.loginGroup.visibility = View.GONE
    }

    /**
     * The dismiss button has an empty handler because an AlertDialog button closes the dialog on
     * its own.
     */
    private fun showErrorDialog() {
        AlertDialog.Builder(requireContext(), R.style.AppTheme_Dialog)
            .setTitle(R.string.dialog_generic_service_error_title)
            .setMessage(R.string.dialog_generic_service_error_message)
            .setPositiveButton(R.string.action_dismiss) { dialog, which -> }
            .show()
    }

    private fun showEmptyMessage() {
        binding.recyclerView.visibility = View.GONE
        binding
            .emptyMessage.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.progressLayout.progress.hide()
    }

    private fun showEnquiriesHeader() {
        binding.enquiriesHeader.container.visibility =
            View.VISIBLE
        // Revealing the header also empties the adapter, so a refresh state removes the list that
        // is currently shown.
        propertyEnquiriesAdapter.clearEnquiries()
    }

    override fun createViewModel(): EnquiriesViewModel {
        return ViewModelProvider(this, viewModelProviderFactory).get(EnquiriesViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EnquiredPropertiesBinding {
        return EnquiredPropertiesBinding.inflate(inflater, container, false)
    }

    fun refreshEnquiries() {
        viewModel.resetPage()
    }

    @org.greenrobot.eventbus.Subscribe
    fun onLoggedOut(event: UserLoggedOutEvent) {
        viewModel.refresh()
    }

    @org.greenrobot.eventbus.Subscribe
    fun onNextPageClicked(event: NextPageEvent) {
        viewModel.nextPage()
    }

    @org.greenrobot.eventbus.Subscribe
    fun onPreviousPageClicked(event: PreviousPageEvent) {
        viewModel.previousPage()
    }

    private fun startLoginFlow() {
        val navigator: Navigator = NavigatorProvider.getNavigator()
        navigator.openAuthentication(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // Every resume asks the view model to reload, the first one included.
        viewModel.reload()
    }

    override fun onStart() {
        super.onStart()
        // The check avoids a second register call, which EventBus rejects with an exception.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Because the fragment unregisters here, page and logout events sent while it is stopped
        // are not received.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext()
        )
        binding.recyclerView.visibility = View.VISIBLE
        binding.emptyMessage.visibility = View.GONE
        // A new adapter is created on each view creation and replaces any earlier one.
        propertyEnquiriesAdapter = EnquiriesAdapter(requireContext())
        binding.recyclerView.adapter = propertyEnquiriesAdapter
        setupEmptyState()
    }

    companion object {
        /**
         * The Bundle is empty, and nothing in this fragment reads it.
         */
        fun newInstance(): EnquiredPropertiesFragment {
            val fragment = EnquiredPropertiesFragment()
            val arguments = Bundle()
            fragment.arguments = arguments
            return fragment
        }
    }
}

// The progress bar in its frame and the header's login button under the names this screen reads them by.
private val FrameLayout.progress: ContentLoadingProgressBar get() = findViewById(R.id.progress)
private val EnquiriesHeaderBinding.loginButton: View get() = root.findViewById(R.id.loginButton)

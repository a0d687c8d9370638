/*
 * Base for fragments that own a view model V and a view binding VB. onCreate injects dependencies
 * before anything else, then creates the view model through the subclass, subscribes to its
 * loading flag and calls observeViewModel, so those hooks can rely on injected fields and a ready
 * viewModel. Lifecycle callbacks are forwarded to the view model: onStart calls onFirstLoadDone,
 * onResume calls onPrepare, and onStop calls onReset. The resource helpers route data to handlers,
 * loading flags to showLoading or hideLoading, and errors to a dialog.
 */
package com.seltazo.view.impl

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.viewmodels.BaseViewModel
import com.seltazo.core.utilities.DialogUtils
import dagger.android.support.AndroidSupportInjection
import resources.DelegatingResource
import resources.ErrorResource
import resources.ListingResource
import resources.Resource

abstract class BaseViewModelFragment2<V : BaseViewModel, VB : ViewBinding> : ViewBindingFragment<VB>() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: V

    /**
     * Held only from onAttach until onDetach.
     */
    private var hostCallbacks: HostCallbacks? = null

    /**
     * When no delegate is set, o is simply dropped.
     */
    protected fun observeResource(resource: DelegatingResource, o: Any?) {
        if (resource.hasDelegate()) {
            resource.delegate.invoke(o)
        }
    }

    protected fun showError(errorResource: ErrorResource?) {
        // A null errorResource throws here.
        DialogUtils.showErrorResourceDialog(requireContext(), errorResource!!)
    }

    abstract fun createViewModel(): V

    protected open fun onError(error: ErrorResource) = showError(error)

    protected fun updateLoadingState(isLoading: Boolean) {
        when (isLoading) {
            true -> showLoading()
            false -> hideLoading()
        }
    }

    private fun showLoadingState(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }

    protected abstract fun observeViewModel()

    //generic helper for non delegated live data
    protected fun handleResource(resource: Resource, handler: (Any?) -> Unit) {
        //update loading state
        updateLoadingState(resource.isLoading)
        // A ListingResource is judged only by hasValue. The handler gets its data whenever a value
        // exists, whatever its success, empty or error flags, and no error dialog is shown for it.
        if (resource is ListingResource) {
            if (resource.hasValue()) {
                handler(resource.data)
            }
        } else {
            // Only the first matching branch runs: success passes the data, empty passes null, and
            // error casts to ErrorResource, which throws ClassCastException for any other type.
            when {
                resource.isSuccess -> handler(resource.data)
                resource.isEmpty -> handler(null)
                resource.isError -> onError(resource as ErrorResource)
            }
        }
    }

    // One-shot view model events: the action runs once the event resource succeeds.
    protected fun consumeEvent(event: Resource, action: () -> Unit) = handleResource(event) {
        // The handler only runs for a success (data), an empty result (null) or a ListingResource
        // with a value. An empty non-success event therefore skips the action.
        if (event.isSuccess || !event.isEmpty) action()
    }

    protected open fun hideLoading() = Unit

    protected open fun showLoading() = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only hosts implementing HostCallbacks are notified, and this happens on every attach.
        if (context is HostCallbacks) {
            hostCallbacks = context
            context.onHostReady()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and createViewModel so injected factories exist
        // when the view model is built.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        viewModel.loading.observe(this) { showLoadingState(it) }
        observeViewModel()
    }

    override fun onDetach() {
        hostCallbacks = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onPrepare()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onFirstLoadDone()
    }

    override fun onStop() {
        // The view model is reset before the framework's own stop handling.
        viewModel.onReset()
        super.onStop()
    }

    /**
     * Implemented by host activities that want to be told when the fragment attaches
     */
    interface HostCallbacks {

        /**
         * On fragment attached to activity
         */
        fun onHostReady()
    }
}

/*
 * Base fragment that injects dependencies, creates its view model through the subclass and
 * forwards lifecycle events to it. Because onStart comes before onResume, each return to the
 * foreground calls onFirstLoadDone before onPrepare, and onStop calls onReset. needsRefresh is set
 * on create and cleared once the first-load call has run. handleResource maps a Resource to the
 * loading hooks, then to the handler or to onError.
 */
package com.seltazo.view.impl

import android.os.Bundle
import com.seltazo.core.utilities.DialogUtils
import resources.ErrorResource
import resources.ListingResource
import resources.Resource
import dagger.android.support.AndroidSupportInjection
import androidx.viewbinding.ViewBinding
import app.viewmodels.BaseViewModel

abstract class BaseViewModelFragment<V : BaseViewModel, VB : ViewBinding> :
    BindingFragment<VB>() {

    protected lateinit var viewModel: V

    private var needsRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The flag is raised here and lowered in refreshViewModel, which runs on every start.
        needsRefresh = true
        viewModel = createViewModel()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onPrepare()
    }

    override fun onStart() {
        super.onStart()
        refreshViewModel()
    }

    override fun onStop() {
        viewModel.onReset()
        super.onStop()
    }

    abstract fun createViewModel(): V

    protected abstract fun initViews()

    protected open fun onError(error: ErrorResource) {
        showErrorDialog(error)
    }

    protected open fun onLoadingShown() {}

    protected open fun onLoadingHidden() {}

    private fun refreshViewModel() {
        viewModel.onFirstLoadDone()
        needsRefresh = false
    }

    protected fun showErrorDialog(errorResource: ErrorResource?) {
        // requireContext needs the fragment to be attached, and errorResource must be non-null.
        DialogUtils.showErrorResourceDialog(requireContext(), errorResource!!)
    }

    protected fun handleLoading(loading: Boolean) {
        if (loading) {
            onLoadingShown()
        } else {
            onLoadingHidden()
        }
    }

    protected fun handleResource(resource: Resource, handler: (Any?) -> Unit) {
        handleLoading(resource.isLoading)
        // A ListingResource calls the handler only when it holds a value and never reaches onError
        // here.
        if (resource is ListingResource) {
            if (resource.hasValue()) {
                handler.invoke(resource.data)
            }
        } else {
            if (resource.isSuccess) {
                handler.invoke(resource.data)
            } else if (resource.isEmpty) {
                handler.invoke(null)
            } else if (resource.isError) {
                onError(resource as ErrorResource)
            }
        }
    }
}

/*
 * Base activity that injects dependencies, asks the subclass for its view model and turns the view
 * model's loading LiveData into the onLoadingShown and onLoadingHidden hooks. onCreate runs in a
 * fixed order: injection, super, createViewModel, the loading observer, then initViews, so
 * subclasses can use viewModel when building views. The view model gets onFirstLoadDone on every
 * start and onReset on every stop. handleResource sends a Resource to the loading hooks, then to
 * the caller's handler or to onError, which shows an error dialog unless overridden.
 */
package com.seltazo.view.impl

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.seltazo.core.utilities.DialogUtils
import dagger.android.AndroidInjection
import resources.DelegatingResource
import resources.ErrorResource
import resources.Resource
import resources.SuccessResource
import app.viewmodels.BaseViewModel

abstract class BaseViewModelActivity<B : ViewBinding, VM : BaseViewModel> : BaseActivity<B>(), BaseViewModelFragment2.HostCallbacks {

    protected lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before the rest of
        // creation.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The view model must exist before the observer and initViews below, since both read it.
        viewModel = createViewModel()
        viewModel.loading
            .observe(this) { loading -> handleLoading(loading!!) }
        initViews()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onFirstLoadDone()
    }

    override fun onStop() {
        viewModel.onReset()
        super.onStop()
    }

    fun hasViewModel(): Boolean {
        // Reports whether onCreate has assigned viewModel yet, so callers can check before reading
        // it.
        return ::viewModel.isInitialized
    }

    protected abstract fun createViewModel(): VM

    protected abstract fun initViews()

    override fun onHostReady() {}

    protected open fun onError(error: ErrorResource) {
        showErrorDialog(error)
    }

    private fun handleLoading(loading: Boolean) {
        if (loading) {
            onLoadingShown()
        } else {
            onLoadingHidden()
        }
    }

    protected open fun onLoadingShown() {}

    protected open fun onLoadingHidden() {}

    protected fun showErrorDialog(errorResource: ErrorResource?) {
        DialogUtils.showErrorResourceDialog(this, errorResource!!)
    }

    protected open fun handleLoadingChanged(loading: Boolean, data: Any?) {
        if (loading) {
            onLoadingShown()
        } else {
            onLoadingHidden()
        }
    }

    /**
     * Loading state is reported first. A SuccessResource with a value invokes the handler with
     * its data. Other resources pass data on success or go to onError.
     */
    protected fun handleResource(resource: Resource, handler: (Any?) -> Unit) {
        // The loading hooks always run first, even when the handler or onError follows.
        handleLoadingChanged(resource.isLoading, resource.data)
        if (resource is SuccessResource) {
            // A SuccessResource without a value reaches neither the handler nor onError.
            if ((resource as SuccessResource).hasValue()) {
                handler.invoke(resource.data)
            }
        } else {
            // isSuccess is checked before isError. If neither is set, only the loading hooks have
            // run.
            if (resource.isSuccess) {
                handler.invoke(resource.data)
            } else if (resource.isError) {
                onError(resource as ErrorResource)
            }
        }
    }

    protected fun handleSuccess(resource: DelegatingResource, o: Any?) {
        if (resource.hasDelegate()) {
            // The delegate gets o only when one is present; otherwise nothing happens.
            resource.delegate.invoke(o)
        }
    }
}

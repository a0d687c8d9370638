/*
 * Base fragment that, right after super.onCreate, gets the app component from the hosting
 * activity's App instance and hands it to onInject, which each subclass implements to receive its
 * dependencies.
 */
package com.seltazo.view.impl

import android.os.Bundle
import app.injection.AppComponent
import com.seltazo.App
import androidx.viewbinding.ViewBinding

abstract class InjectableBindingFragment<VB: ViewBinding> : BaseBindingFragment<VB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectComponent()
    }

    protected abstract fun onInject(appComponent: AppComponent)

    private fun injectComponent() {
        val activity = requireActivity()
        // The cast throws if the activity's application is not App, so this fragment is only
        // usable inside that application.
        val application = activity.application as App
        onInject(application.getAppComponent())
    }

}

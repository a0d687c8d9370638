/*
 * Assigns the given view model factory directly to a ReportBaseFragment's viewModelProviderFactory
 * field, nothing more.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class ReportBaseFragmentInjector {

    public static void injectViewModelFactory(
            ReportBaseFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

/*
 * Writes the given view model factory straight into a DevelopmentInfoWindowFragment's
 * viewModelProviderFactory field, with no checks.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class DevelopmentInfoWindowFragmentInjector {

    public static void injectViewModelFactory(
            DevelopmentInfoWindowFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

/*
 * Writes the given factory into an AutoCompleteFragment's viewModelProviderFactory field directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class AutoCompleteFragmentInjector {

    public static void injectViewModelFactory(
            AutoCompleteFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

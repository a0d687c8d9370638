/*
 * Writes the given factory into a PhoneMappedResultsActivity's viewModelProviderFactory field
 * directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class PhoneMappedResultsActivityInjector {

    public static void injectViewModelFactory(
            PhoneMappedResultsActivity instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

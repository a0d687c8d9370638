/*
 * Writes the given factory into a SearchResultsFragment's viewModelProviderFactory field directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class SearchResultsFragmentInjector {

    public static void injectViewModelFactory(
            SearchResultsFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class RowViewInjector {

    /**
     * Sets viewModelFactory directly. A later call replaces the earlier factory.
     */
    public static void injectViewModelFactory(
            ListingNotAvailableFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

/*
 * Sets a MapAreaSearchFragment's viewModelProviderFactory field to the given view model factory,
 * with no other work.
 */
package com.seltazo.view.impl.map;

import viewmodel.ViewModelProviderFactory;

public abstract class MapAreaSearchFragmentInjector {

    public static void injectViewModelFactory(
            MapAreaSearchFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

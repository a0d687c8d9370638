/*
 * Puts the given view model factory into a BaseMapFragment's viewModelProviderFactory field, for
 * any type argument.
 */
package com.seltazo.view.impl.map;

import viewmodel.ViewModelProviderFactory;

public abstract class BaseMapFragmentInjector {

    public static void injectViewModelFactory(
            BaseMapFragment<?> instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

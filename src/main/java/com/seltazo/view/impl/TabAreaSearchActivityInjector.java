/*
 * Writes the given factory into a TabAreaSearchActivity's viewModelProviderFactory field directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class TabAreaSearchActivityInjector {

    public static void injectViewModelFactory(
            TabAreaSearchActivity instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

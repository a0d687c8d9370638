/*
 * Writes the given factory into a DevToolsActivity's viewModelProviderFactory field directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class DevToolsActivityInjector {

    public static void injectViewModelFactory(
            DevToolsActivity instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

/*
 * Writes the given factory into a LauncherActivity's viewModelProviderFactory field directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class LauncherActivityInjector {

    public static void injectViewModelFactory(
            LauncherActivity instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

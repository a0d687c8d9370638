/*
 * Writes the given factory into a TabAreaSearchDialogActivity's viewModelProviderFactory field
 * directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class TabAreaSearchDialogActivityInjector {

    public static void injectViewModelFactory(
            TabAreaSearchDialogActivity instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

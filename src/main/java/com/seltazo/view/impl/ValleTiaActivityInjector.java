/*
 * Writes the given factory into a ValleTiaActivity's viewModelProviderFactory field directly.
 */
package com.seltazo.view.impl;

import viewmodel.ViewModelProviderFactory;

public abstract class ValleTiaActivityInjector {

    public static void injectViewModelFactory(
            ValleTiaActivity instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

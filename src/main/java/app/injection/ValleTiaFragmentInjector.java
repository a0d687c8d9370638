/*
 * Writes the given ViewModelProviderFactory straight into a ValleTiaFragment's field; a later call
 * replaces the earlier one.
 */
package app.injection;

import valletia.ValleTiaFragment;

import viewmodel.ViewModelProviderFactory;

public abstract class ValleTiaFragmentInjector {

    public static void injectViewModelFactory(
            ValleTiaFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

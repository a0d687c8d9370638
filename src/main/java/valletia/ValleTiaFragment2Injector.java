/*
 * Writes the factory into a ValleTiaFragment2 field directly; no other state is touched, and null
 * is accepted.
 */
package valletia;

import viewmodel.ViewModelProviderFactory;

public abstract class ValleTiaFragment2Injector {

    public static void injectViewModelFactory(
            ValleTiaFragment2 instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

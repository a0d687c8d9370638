/*
 * Assigns viewModelProviderFactory on a ValleTiaFragment3 instance, overwriting any factory
 * already set.
 */
package valletia;

import viewmodel.ViewModelProviderFactory;

public abstract class ValleTiaFragment3Injector {

    public static void injectViewModelFactory(
            ValleTiaFragment3 instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

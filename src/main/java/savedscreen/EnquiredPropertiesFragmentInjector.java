/*
 * Writes the given ViewModelProviderFactory straight into an EnquiredPropertiesFragment's field,
 * replacing any earlier value; the fragment must be non-null.
 */
package savedscreen;

import com.seltazo.view.impl.savedScreen.EnquiredPropertiesFragment;

import viewmodel.ViewModelProviderFactory;

public abstract class EnquiredPropertiesFragmentInjector {

    public static void injectViewModelFactory(
            EnquiredPropertiesFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

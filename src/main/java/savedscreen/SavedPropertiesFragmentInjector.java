/*
 * Assigns the ViewModelProviderFactory to a SavedPropertiesFragment's field directly, with no
 * check, so a null factory is stored as it is.
 */
package savedscreen;

import com.seltazo.view.impl.savedScreen.SavedPropertiesFragment;

import viewmodel.ViewModelProviderFactory;

public abstract class SavedPropertiesFragmentInjector {

    public static void injectViewModelFactory(
            SavedPropertiesFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

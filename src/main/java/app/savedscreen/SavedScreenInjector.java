/*
 * Sets the view model factory field on a SavedSearchesFragment directly; the class is abstract and
 * only offers this static helper.
 */
package app.savedscreen;

import com.seltazo.view.impl.savedScreen.SavedSearchesFragment;

import viewmodel.ViewModelProviderFactory;

public abstract class SavedScreenInjector {

    public static void injectViewModelFactory(
            SavedSearchesFragment instance, ViewModelProviderFactory viewModelProviderFactory) {
        instance.viewModelProviderFactory = viewModelProviderFactory;
    }
}

package app.subcomponents;

import dagger.android.AndroidInjector;

/**
 * Subcomponent contract for BondAffordabilityFragment, under the name the app component's
 * provider for it uses. The app component's injector map holds its Factory.
 */
public interface FragmentSubcomponentContract extends AndroidInjector<Object> {

    interface Factory extends AndroidInjector.Factory<Object> {
    }
}

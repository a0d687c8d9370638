package app.subcomponents;

import dagger.android.AndroidInjector;

/**
 * Subcomponent contract for DevelopmentSearchFragment. The injector ActivityInjectors builds for it
 * implements this contract, and the app component's injector map holds its Factory.
 */
public interface DevelopmentSearchFragmentSubcomponentContract extends AndroidInjector<Object> {

    interface Factory extends AndroidInjector.Factory<Object> {
    }
}

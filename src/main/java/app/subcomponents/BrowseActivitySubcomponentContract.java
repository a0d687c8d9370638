package app.subcomponents;

import dagger.android.AndroidInjector;

/**
 * Subcomponent contract for BrowseActivity. The injector ActivityInjectors builds for it
 * implements this contract, and the app component's injector map holds its Factory.
 */
public interface BrowseActivitySubcomponentContract extends AndroidInjector<Object> {

    interface Factory extends AndroidInjector.Factory<Object> {
    }

    interface BrowseActivitySubcomponentFactoryContract extends Factory {
    }
}
